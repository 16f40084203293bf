package app.di;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.network.RestApiWrapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Special BaseFragment class based on Android's View Binding
 *
 * See [BaseFragment]
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseFragment {

    /**
     * Set by WrapperInjector.setWrapper. getWrapper() throws until then.
     */
    public RestApiWrapper wrapper;
    private boolean loadingEnabled;
    private ViewBinding binding;
    private ViewBinding secondaryBinding;

    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns null by default, which makes onCreateView return no view unless a subclass
        // overrides this.
        return null;
    }

    /**
     * Returns null when there is no binding. Otherwise it wraps the binding root with a loading
     * overlay if enabled and a toolbar overlay if a secondary binding exists.
     */
    private View createRootView(ViewBinding binding) {
        View result = null;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                Context context = root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                boolean withLoading = this.loadingEnabled;
                ViewBinding secondaryBinding = this.secondaryBinding;
                View secondaryRoot;
                if (secondaryBinding != null) {
                    secondaryRoot = secondaryBinding.getRoot();
                } else {
                    secondaryRoot = null;
                }

                // Mask 16 makes the 0 passed here be replaced by R.id.toolbar.
                result = BaseFragment.wrapWithOverlaysDefault(this, context, root, withLoading, secondaryRoot, 0, 16, null);
            }
        }

        return result;
    }

    /**
     * Returns an inflated view for the fragment with the specified primary binding
     *
     * @param container                The view group that will hold the inflated view
     * @param withLoading              Whether this view should support creation of loading by the end of inflation
     * @param primaryBindingInflater   The inflater lambda for the fragment's primary view binding
     * @param secondaryBindingInflater The inflater lambda for the fragment's secondary view binding
     */
    protected final View createViewBinding(ViewGroup container, Function3 primaryBindingInflater, boolean withLoading, Function1 secondaryBindingInflater) {
        // The binding, loadingEnabled and secondaryBinding fields must all be set before
        // createRootView, because it reads all three.
        ViewBinding inflated;
        if (primaryBindingInflater != null) {
            LayoutInflater inflater = this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
            // attachToParent is false because the fragment manager attaches the returned view to
            // the container itself.
            inflated = (ViewBinding) primaryBindingInflater.invoke(inflater, container, Boolean.FALSE);
        } else {
            inflated = null;
        }

        this.binding = inflated;
        this.loadingEnabled = withLoading;
        if (secondaryBindingInflater != null) {
            LayoutInflater inflater = this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
            // The secondary binding is inflated without a container.
            inflated = (ViewBinding) secondaryBindingInflater.invoke(inflater);
        } else {
            inflated = null;
        }

        this.secondaryBinding = inflated;
        return this.createRootView(this.binding);
    }

    /**
     * Calls [createViewBinding], defaulting withLoading when bit 4 and the secondary inflater when bit 8 of the mask is set
     */
    public static View createViewBindingDefault(BaseBindingFragment fragment, ViewGroup container, Function3 primaryBindingInflater, boolean withLoading, Function1 secondaryBindingInflater, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createViewBinding");
        } else {
            // Mask 4 forces withLoading to false and mask 8 drops the secondary inflater. For
            // example, a mask of 12 applies both defaults.
            if ((mask & 4) != 0) {
                withLoading = false;
            }

            if ((mask & 8) != 0) {
                secondaryBindingInflater = null;
            }

            return fragment.createViewBinding(container, primaryBindingInflater, withLoading, secondaryBindingInflater);
        }
    }

    /**
     * See [Fragment.onCreateView]
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A subclass that builds its view through createViewBinding instead must override
        // onCreateView. Otherwise this path replaces the binding.
        this.binding = this.inflateBinding(inflater, container, savedInstanceState);
        return this.createRootView(this.binding);
    }

    /**
     * See [BaseFragment.onDestroyView]
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both bindings are cleared after teardown so the destroyed view is not kept. getBinding()
        // throws until the next onCreateView.
        this.binding = null;
        this.secondaryBinding = null;
    }

    public final ViewBinding getBindingOrNull() {
        return this.binding;
    }

    /**
     * Throws IllegalArgumentException when no view is present; use getBindingOrNull() to avoid
     * this.
     */
    public final ViewBinding getBinding() {
        return this.requireBindingOrThrow();
    }

    public final RestApiWrapper getWrapper() {
        RestApiWrapper current = this.wrapper;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wrapper");
            return null;
        }
    }

    public final ViewBinding requireBindingOrThrow() {
        ViewBinding current = this.binding;
        if (current == null) {
            throw new IllegalArgumentException("View Binding required and was not found.".toString());
        } else {
            return current;
        }
    }
}
