/*
 * Wraps a fragment as a Kotlin zero-argument function that returns the fragment's own default
 * ViewModelProvider.Factory, fetched each time invoke runs.
 */
package lifecycle;

import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactory extends Lambda implements Function0 {
    public FragmentViewModelFactory(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final BaseFragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
        // A null is rejected with an exception naming the expression rather than being returned.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
