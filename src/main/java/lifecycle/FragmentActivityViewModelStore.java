/*
 * Wraps a fragment as a Kotlin zero-argument function that returns its host activity's
 * ViewModelStore, so whatever uses it shares the activity-scoped store instead of the fragment's.
 */
package lifecycle;

import androidx.lifecycle.ViewModelStore;

import app.di.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityViewModelStore extends Lambda implements Function0 {
    public FragmentActivityViewModelStore(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final BaseFragment fragment;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        // A null store throws here, with the expression named in the message.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
