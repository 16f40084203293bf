package app.main.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentMainBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton reference to FragmentMainBinding.inflate, typed as a three-argument function so the
 * binding helper can call it with the inflater, the parent and the attach flag.
 */
final class InflateBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public final FragmentMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentMainBinding.inflate(layoutInflater, viewGroup, z2);
    }

    InflateBindingFunction() {
        super(3, FragmentMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/drarilix/ade/databinding/FragmentMainBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The third argument is unboxed to boolean, so a null value throws.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
