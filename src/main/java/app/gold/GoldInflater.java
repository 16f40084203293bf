package app.gold;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GoldBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to GoldBinding.inflate for the fragment's own layout. It is stateless, so a
 * single INSTANCE is reused.
 */
final class GoldInflater extends FunctionReferenceImpl implements Function3 {
    public static final GoldInflater INSTANCE = new GoldInflater();

    public final GoldBinding inflate4(
            LayoutInflater p0,
            ViewGroup p1,
            boolean attachToParent
    ) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return GoldBinding.inflate(p0, p1, attachToParent);
    }

    GoldInflater() {
        super(3, GoldBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/drarilix/ade/databinding/FragmentGoldBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // A null p3 fails when it is unboxed to boolean.
        return inflate4((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }
}
