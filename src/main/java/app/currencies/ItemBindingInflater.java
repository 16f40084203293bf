/*
 * Wraps the static ItemCurrencyBinding.inflate method as a three-argument Kotlin function. The
 * currencies screen passes its shared INSTANCE to BindingListAdapter to inflate list rows. invoke
 * casts the untyped arguments, unboxing the attach flag, and calls inflate.
 */
package app.currencies;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ItemCurrencyBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ItemBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final ItemBindingInflater INSTANCE = new ItemBindingInflater();

    ItemBindingInflater() {
        super(3, ItemCurrencyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/drarilix/ade/databinding/ItemCurrencyBinding;", 0);
    }

    public final ItemCurrencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is null-checked; a null attach flag would already have failed while
        // unboxing in invoke.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ItemCurrencyBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
