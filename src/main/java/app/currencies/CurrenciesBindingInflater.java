/*
 * Adapts the static CurrenciesBinding.inflate method into a three-argument Kotlin function object,
 * so code that expects an inflater function can build the currencies screen binding. One shared
 * INSTANCE is used, and invoke casts its untyped arguments and forwards them to inflate.
 */
package app.currencies;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.CurrenciesBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CurrenciesBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final CurrenciesBindingInflater INSTANCE = new CurrenciesBindingInflater();

    CurrenciesBindingInflater() {
        super(3, CurrenciesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/drarilix/ade/databinding/FragmentCurrenciesBinding;", 0);
    }

    public final CurrenciesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is checked for null here; parent is passed on unchecked.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return CurrenciesBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean to the primitive flag, so a null there throws
        // NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
