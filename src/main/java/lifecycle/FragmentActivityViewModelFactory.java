/*
 * Wraps a fragment as a Kotlin zero-argument function that returns its host activity's default
 * ViewModelProvider.Factory, not the fragment's own.
 */
package lifecycle;

import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityViewModelFactory extends Lambda implements Function0 {
    public FragmentActivityViewModelFactory(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final BaseFragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity() runs at invoke time, so only invoking needs the host activity, and
        // construction only stores the fragment.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
