package app.di;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity base class built on Android's View Binding
 */
public abstract class ViewBindingActivity extends BaseActivity {

    private ViewBinding binding;
    private ViewBinding secondaryBinding;

    /**
     * Throws IllegalArgumentException when bindViews was never called or after onDestroy.
     */
    public final ViewBinding requireBindingInternal() {
        ViewBinding current = this.binding;
        if (current == null) {
            throw new IllegalArgumentException("View Binding required and was not found.".toString());
        } else {
            return current;
        }
    }

    public final void bindViews(ViewBinding viewBinding, boolean wrap, ViewBinding toolbar) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.secondaryBinding = toolbar;
        // Both bindings are stored before setContentViewWith runs, so code triggered from it can
        // already read them.
        this.binding = viewBinding;
        this.setContentViewWith(viewBinding.getRoot(), wrap, toolbar != null ? toolbar.getRoot() : null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the primary binding is cleared; secondaryBinding keeps its last value.
        this.binding = null;
    }

    public final ViewBinding requireBinding() {
        return this.requireBindingInternal();
    }
}
