/*
 * Wraps a fragment as a Kotlin zero-argument function that returns its host activity's default
 * ViewModel creation extras instead of the fragment's own.
 */
package lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityCreationExtras extends Lambda implements Function0 {
    public FragmentActivityCreationExtras(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final BaseFragment fragment;

    @Override
    public final CreationExtras invoke() {
        // The host is resolved on each invoke, not at construction, so building this needs no
        // attached activity.
        CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
