/*
 * Wraps a fragment as a Kotlin zero-argument function that returns the fragment's own default
 * ViewModel creation extras, read anew on each invoke; FragmentActivityCreationExtras reads the
 * host activity's instead.
 */
package lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtras extends Lambda implements Function0 {
    public FragmentCreationExtras(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final BaseFragment fragment;

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
        // Throws instead of passing a null on.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
