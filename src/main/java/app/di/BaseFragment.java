package app.di;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drarilix.ade.R;
import com.drarilix.ade.data.analytics.AnalyticsHandler;
import com.drarilix.ade.ui.blocks.LoadingView;
import com.google.android.material.snackbar.Snackbar;

import cleanup.Releasable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import overlay.LoadingOverlay;
import overlay.ToolbarOverlay;
import session.SessionRepository;

/**
 * Base Fragment class with utility useful methods
 */
public abstract class BaseFragment extends Fragment {

    public AnalyticsHandler analytics;
    public SessionRepository session;

    /**
     * Resolved on the first getActionBar() call and then cached. A call made before the fragment
     * is attached to an activity caches null for this fragment's lifetime.
     */
    private final Lazy actionBarLazy = LazyKt.lazy(new Function0<ActionBar>() {
        @Override
        public ActionBar invoke() {
            return BaseFragment.this.resolveActionBar();
        }
    });
    private LoadingOverlay loadingContainer;
    private ToolbarOverlay contentWrapper;
    private Releasable resourceHolder;

    /**
     * The callback may be null, in which case a click does nothing.
     */
    private static void invokeOnClick(Function0 callback, View view) {
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * A null callback makes the action tap a no-op. Snackbar still dismisses itself on the action
     * click.
     */
    private static void invokeOnSnackbarAction(Function0 callback, View view) {
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * No null check here. Callers must pass a non-null callback; showSnackbarOn only wires this up
     * when callback is non-null.
     */
    private static void invokeOnAction(Function0 callback, View view) {
        callback.invoke();
    }

    /**
     * Yields the support action bar only when the host is an AppCompatActivity. A detached
     * fragment or any other activity type yields null.
     */
    private ActionBar resolveActionBar() {
        ActionBar result;
        ActionBar actionBar;
        resolve:
        {
            FragmentActivity activity = getActivity();
            AppCompatActivity appCompat = null;
            if (activity != null) {
                if (activity instanceof AppCompatActivity) {
                    appCompat = (AppCompatActivity) activity;
                }

                if (appCompat != null) {
                    actionBar = appCompat.getSupportActionBar();
                    break resolve;
                }
            }

            actionBar = null;
        }

        // instanceof is also false for null, so a missing action bar comes through as null.
        if (actionBar instanceof ActionBar) {
            result = actionBar;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Call when view is ready to be used
     */
    public void onViewReady() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released only when present. Detaching with no holder is a no-op.
        if (resourceHolder != null) {
            resourceHolder.release();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists and the activity is created, so subclasses can touch both the
        // view and getActivity() here.
        this.onViewReady();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Any exception, including analytics not yet injected, is swallowed so that screen
        // tracking can never break view creation.
        try {
            String name = this.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(name, "this::class.java.simpleName");
            AnalyticsHandler handler = this.getAnalytics();
            String screenClass = this.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(screenClass, "this::class.java.simpleName");
            // Both the screen name and the screen class are the runtime subclass's simple name.
            // For example, a subclass named HomeFragment reports "HomeFragment" twice.
            handler.trackScreen(name, screenClass);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The overlays hold the destroyed view, so they are not kept either.
        this.loadingContainer = null;
        this.contentWrapper = null;

        // Tracking runs after super, and any failure is swallowed so view teardown always
        // completes.
        try {
            AnalyticsHandler handler = this.getAnalytics();
            String name = this.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(name, "this::class.java.simpleName");
            handler.endScreen(name);
        } catch (Exception ignored) {
        }

    }

    /**
     * Wrapping order is fixed: the loading overlay goes around the content first, then the toolbar
     * overlay goes around that. With both enabled the tree is ToolbarOverlay > LoadingOverlay >
     * view. With neither, the view itself is returned. Each call overwrites the stored overlays
     * only for the layers it builds.
     */
    public final View wrapWithOverlays(Context context, View view, boolean isLoadingWrapped, View toolbarWrapped, int toolbarId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        if (isLoadingWrapped) {
            LoadingOverlay loadingOverlay = new LoadingOverlay(context);
            this.loadingContainer = loadingOverlay;
            // Index 0 makes the content the first child, so it draws beneath anything else the
            // overlay holds.
            loadingOverlay.addView(view, 0);
            view = loadingOverlay;
        }

        if (toolbarWrapped != null) {
            ToolbarOverlay toolbarOverlay = new ToolbarOverlay(context, toolbarWrapped, toolbarId);
            this.contentWrapper = toolbarOverlay;
            // The wrapped content fills the toolbar overlay in both directions.
            toolbarOverlay.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = toolbarOverlay;
        }

        return view;
    }

    /**
     * Calls [wrapWithOverlays], using R.id.toolbar as the toolbar id when bit 16 of the mask is set
     */
    public static View wrapWithOverlaysDefault(BaseFragment fragment, Context context, View view, boolean isLoadingWrapped, View toolbarWrapped, int toolbarId, int mask, Object superCall) {
        // A non-null superCall always throws.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wrap");
        } else {
            // Mask value 16 replaces toolbarId with R.id.toolbar. With a mask of 0, the caller's
            // toolbarId is kept.
            if ((mask & 16) != 0) {
                toolbarId = R.id.toolbar;
            }

            return fragment.wrapWithOverlays(context, view, isLoadingWrapped, toolbarWrapped, toolbarId);
        }
    }

    /**
     * Returns a possible action bar for this fragment, if it exists
     */
    protected final ActionBar getActionBar() {
        return (ActionBar) this.actionBarLazy.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException until FragmentInjector.setAnalytics has run. The
     * return after the throw is never reached.
     */
    public final AnalyticsHandler getAnalytics() {
        AnalyticsHandler handler = this.analytics;
        if (handler != null) {
            return handler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            return null;
        }
    }

    protected final LoadingView getLoadingView() {
        LoadingOverlay overlay = this.loadingContainer;
        // Null whenever wrapWithOverlays was not asked for a loading overlay. Every loading method
        // below then does nothing.
        return overlay != null ? overlay.getLoadingView() : null;
    }

    /**
     * Return the session manager where user session data can be accessed
     */
    public final SessionRepository getSession() {
        SessionRepository repository = this.session;
        if (repository != null) {
            return repository;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            return null;
        }
    }

    public final void dismissLoading() {
        LoadingOverlay overlay = this.loadingContainer;
        if (overlay != null) {
            overlay.dismiss();
        }

    }

    /**
     * Unlike dismissLoading, this resets the overlay and shows the spinner.
     */
    public final void showLoading() {
        LoadingOverlay overlay = this.loadingContainer;
        if (overlay != null) {
            overlay.reset();
        }

        LoadingView loadingView = this.getLoadingView();
        if (loadingView != null) {
            loadingView.setSpinnerHidden(false);
        }

    }

    public final void showLoadingMessage(CharSequence message) {
        Intrinsics.checkNotNullParameter(message, "message");
        LoadingOverlay overlay = this.loadingContainer;
        if (overlay != null) {
            overlay.reset();
        }

        LoadingView loadingView = this.getLoadingView();
        if (loadingView != null) {
            // Each setter returns a LoadingView, and a null result stops the rest of the chain.
            // The loading state is non-cancelable and shows no action.
            LoadingView withSpinner = loadingView.setSpinnerHidden(false);
            if (withSpinner != null) {
                LoadingView withMessage = withSpinner.setMessage(message);
                if (withMessage != null) {
                    LoadingView withCancelable = withMessage.setCancelable(false);
                    if (withCancelable != null) {
                        withCancelable.setActionVisible(false);
                    }
                }
            }
        }

    }

    /**
     * callback may be null; the action is still shown, but tapping it does nothing.
     */
    public final void showLoadingWithAction(CharSequence message, String actionName, Function0 callback) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(actionName, "actionName");
        LoadingOverlay overlay = this.loadingContainer;
        if (overlay != null) {
            overlay.reset();
        }

        LoadingView loadingView = this.getLoadingView();
        if (loadingView != null) {
            LoadingView withSpinner = loadingView.setSpinnerHidden(false);
            if (withSpinner != null) {
                LoadingView withMessage = withSpinner.setMessage(message);
                if (withMessage != null) {
                    LoadingView withAction = withMessage.setActionVisible(true);
                    if (withAction != null) {
                        LoadingView withActionText = withAction.setActionText(actionName);
                        if (withActionText != null) {
                            withActionText.setActionListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View clicked) {
                                    BaseFragment.invokeOnClick(callback, clicked);
                                }
                            });
                        }
                    }
                }
            }
        }

    }

    public final void showSnackbar(CharSequence message) {
        Intrinsics.checkNotNullParameter(message, "message");
        View view = this.getView();
        if (view != null) {
            // 0 is Snackbar.LENGTH_LONG. Nothing is shown when the fragment has no view, either
            // before creation or after destruction.
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }

    }

    public final void showSnackbarOn(View view, String message, String actionName, Function0 callback) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(message, "message");
        Snackbar snackbar = Snackbar.make(view, (CharSequence) message, Snackbar.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(view, message, Snackbar.LENGTH_LONG)");
        // The action is attached only when both actionName and callback are non-null. This is what
        // makes invokeOnAction's missing null check hold.
        if (actionName != null && callback != null) {
            snackbar.setAction((CharSequence) actionName, new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    BaseFragment.invokeOnAction(callback, clicked);
                }
            });
        }

        snackbar.show();
    }

    public final void showSnackbarWithAction(CharSequence message, CharSequence actionName, Function0 callback) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(actionName, "actionName");
        View view = this.getView();
        if (view != null) {
            // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until the action is tapped or it
            // is dismissed or replaced.
            Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(actionName, new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    BaseFragment.invokeOnSnackbarAction(callback, clicked);
                }
            }).show();
        }

    }
}
