/*
 * Wraps screen content in an optional loading overlay and an optional toolbar wrapper, then shows
 * loading, error or hidden states on that overlay. Content goes in through setContentView(int),
 * setLayoutContent or setContentViewWith. Each of these builds the wrapper chain and stores the
 * overlay, its loading view and the toolbar wrapper in fields, which the state methods later act
 * on. On a screen built without the overlay, those fields stay null and the state methods do
 * nothing.
 */
package app.di;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.drarilix.ade.R;
import com.drarilix.ade.ui.blocks.LoadingView;

import kotlin.jvm.functions.Function0;
import overlay.LoadingOverlay;
import overlay.ToolbarOverlay;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set only by the wrap methods when useOverlay is true, together with loadingView; otherwise
     * both stay null.
     */
    private LoadingOverlay loadingContainer;
    private LoadingView loadingView;
    private ToolbarOverlay toolbarView;

    /**
     * Resets the overlay, then turns the loading view into an error with a tappable action. Each
     * setter returns a LoadingView, and the chain stops at the first null, so a missing loading
     * view skips every step including the click listener.
     */
    public final void showErrorWithAction(CharSequence message, String actionName, Function0 callback) {
        LoadingOverlay loadingContainer = this.loadingContainer;
        if (loadingContainer != null) {
            loadingContainer.reset();
        }
        LoadingView loadingView = this.loadingView;
        LoadingView loading = loadingView != null ? loadingView.setLoading(false) : null;
        LoadingView withMessage = loading != null ? loading.setMessage(message) : null;
        LoadingView actionVisible = withMessage != null ? withMessage.setActionVisible(true) : null;
        LoadingView withActionText = actionVisible != null ? actionVisible.setActionText(actionName) : null;
        if (withActionText != null) {
            withActionText.setActionClickListener(view -> onActionClick(callback, view));
        }
    }

    /**
     * Runs on tap of the action; a null callback makes the tap do nothing.
     */
    private static final void onActionClick(Function0 callback, View view) {
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Returns the outermost wrapper for setContentView. Example: useOverlay true and a non-null
     * toolbar give ToolbarOverlay around LoadingOverlay around view; with both off, view comes
     * back unchanged.
     */
    public final View wrapWithToolbarView(View view, boolean useOverlay, View toolbar, int idInActivity) {
        View result = view;
        if (useOverlay) {
            loadingContainer = new LoadingOverlay(this);
            loadingView = loadingContainer.getLoadingView();
            // Index 0 makes the content the overlay's first child, ahead of the overlay's own
            // views.
            this.loadingContainer.addView(view, 0);
            result = this.loadingContainer;
        }
        if (toolbar != null) {
            this.toolbarView = new ToolbarOverlay(this, toolbar, idInActivity);
            this.toolbarView.addView(result, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // getToolbar reads toolbarView, so this call must come after the assignment above, or
            // the action bar would be set from a null toolbar.
            setSupportActionBar(getToolbar());
            result = this.toolbarView;
        }
        return result;
    }

    /**
     * Same chain as wrapWithToolbarView, except the toolbar wrapper is built from a layout
     * resource and only when showToolbar is true.
     */
    public final View wrapWithToolbarLayout(View view, boolean useOverlay, boolean showToolbar, int toolbarLayout, int idInActivity) {
        View result = view;
        if (useOverlay) {
            loadingContainer = new LoadingOverlay(this);
            loadingView = loadingContainer.getLoadingView();
            this.loadingContainer.addView(view, 0);
            result = this.loadingContainer;
        }
        if (showToolbar) {
            this.toolbarView = new ToolbarOverlay(this, toolbarLayout, idInActivity);
            this.toolbarView.addView(result, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setSupportActionBar(getToolbar());
            result = this.toolbarView;
        }
        return result;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Copies the incoming context's configuration as this activity's override configuration;
        // it sits here so it runs before the activity first reads its resources.
        applyOverrideConfiguration(context.getResources().getConfiguration());
    }

    public final void setContentViewWith(View view, boolean useOverlay, View toolbar) {
        setContentView(wrapWithToolbarView(view, useOverlay, toolbar, R.id.toolbar));
    }

    public final void setLayoutContent(int layoutResID, boolean useOverlay, boolean showToolbar, int toolbarLayout) {
        // Inflated with no parent, so the layout root's layout_ attributes are not applied; the
        // wrappers around it set its size instead.
        View view = getLayoutInflater().inflate(layoutResID, (ViewGroup) null);
        // Calls the View overload of setContentView, so the int override at the bottom is not
        // entered again.
        setContentView(wrapWithToolbarLayout(view, useOverlay, showToolbar, toolbarLayout, R.id.toolbar));
    }

    /**
     * Resets the overlay before switching the loading view to its loading state; this does nothing
     * on a screen built without the overlay.
     */
    public final void showLoading() {
        LoadingOverlay loadingContainer = this.loadingContainer;
        if (loadingContainer != null) {
            loadingContainer.reset();
        }
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.setLoading(true);
        }
    }

    /**
     * Like showErrorWithAction, but it also turns off indeterminate mode and hides the action, and
     * it stops at the first setter that returns null.
     */
    public final void showErrorMessage(CharSequence message) {
        LoadingOverlay loadingContainer = this.loadingContainer;
        if (loadingContainer != null) {
            loadingContainer.reset();
        }
        LoadingView loadingView = this.loadingView;
        LoadingView loading = loadingView != null ? loadingView.setLoading(false) : null;
        LoadingView withMessage = loading != null ? loading.setMessage(message) : null;
        LoadingView indeterminate = withMessage != null ? withMessage.setIndeterminate(false) : null;
        if (indeterminate != null) {
            indeterminate.setActionVisible(false);
        }
    }

    /**
     * Only the container is hidden; the loading view keeps whatever state it was last given.
     */
    public final void hideLoading() {
        LoadingOverlay loadingContainer = this.loadingContainer;
        if (loadingContainer != null) {
            loadingContainer.hide();
        }
    }

    /**
     * Returns null when no toolbar wrapper was built, for example when showToolbar was false.
     */
    protected final Toolbar getToolbar() {
        ToolbarOverlay toolbarOverlay = this.toolbarView;
        if (toolbarOverlay != null) {
            return toolbarOverlay.getToolbar();
        }
        return null;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the up button as closing this activity, running any return transition first;
        // returning true marks the event as handled.
        finishAfterTransition();
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every screen set from a layout resource gets the overlay and the default toolbar layout;
        // to turn either off, call setLayoutContent directly.
        setLayoutContent(layoutResID, true, true, R.layout.toolbar_default);
    }
}
