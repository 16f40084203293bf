package app.gold;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ItemGoldBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ItemGoldBinding.inflate, used as the row inflater for BindingListAdapter. It
 * holds no state, so one INSTANCE is shared.
 */
final class ItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final ItemInflater INSTANCE = new ItemInflater();

    public final ItemGoldBinding inflateItem(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ItemGoldBinding.inflate(inflater, parent, attachToParent);
    }

    ItemInflater() {
        super(3, ItemGoldBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/drarilix/ade/databinding/ItemGoldBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // attachToParent is unboxed from Boolean, so a null one throws NullPointerException.
        return inflateItem((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
