/*
 * Wraps the generated binding's static inflate method as a three-argument function object, shared
 * through a single instance, so code that takes a Function3 can inflate the main screen layout.
 */
package app.main.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentMainBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class InflateBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public final FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentMainBinding.inflate(inflater, parent, attachToParent);
    }

    InflateBindingFunction() {
        // Arity 3 matches the three inflate parameters that this reference forwards.
        super(3, FragmentMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/drarilix/ade/databinding/FragmentMainBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is cast to Boolean and then unboxed, so a null value there would
        // throw NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
