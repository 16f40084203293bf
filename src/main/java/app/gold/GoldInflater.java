/*
 * Wraps GoldBinding.inflate as a three-argument Kotlin function so it can be passed to the binding
 * helper. It keeps no state, so one INSTANCE is shared.
 */
package app.gold;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GoldBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class GoldInflater extends FunctionReferenceImpl implements Function3 {
    public static final GoldInflater INSTANCE = new GoldInflater();

    public final GoldBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return GoldBinding.inflate(inflater, parent, attachToParent);
    }

    GoldInflater() {
        // Records arity 3, the owning class, the method name and its JVM signature, which describe
        // this function reference.
        super(3, GoldBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/drarilix/ade/databinding/FragmentGoldBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null attachToParent fails when it is unboxed to boolean.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
