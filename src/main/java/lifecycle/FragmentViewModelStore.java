/*
 * Wraps a fragment as a Kotlin zero-argument function that returns the fragment's own
 * ViewModelStore, which scopes anything built from it to the fragment rather than to its activity.
 */
package lifecycle;

import androidx.lifecycle.ViewModelStore;

import app.di.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStore extends Lambda implements Function0 {
    public FragmentViewModelStore(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final BaseFragment fragment;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = fragment.getViewModelStore();
        // Throws on a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
