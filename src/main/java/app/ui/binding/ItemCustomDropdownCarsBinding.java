/*
 * Wraps item_custom_dropdown_cars, a ConstraintLayout holding a price and a title TextView;
 * inflate creates the tree, bind finds both children or throws, and the private constructor stores
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarilix.ade.R;

/**
 * تطابق: item_custom_dropdown_cars.xml
 */
public final class ItemCustomDropdownCarsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TextView priceText;

    @NonNull public final TextView titleText;

    private ItemCustomDropdownCarsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView priceText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomDropdownCarsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; attaching happens through addView.
        View root = inflater.inflate(R.layout.item_custom_dropdown_cars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomDropdownCarsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // R.id.priceTv is also looked up by ItemFuelBinding and ItemGoldBinding;
            // findChildViewById searches only below this rootView, so the shared ID resolves to
            // this layout's view.
            id = R.id.priceTv;
            TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceTv);
            if (priceText == null) break missingId;

            // titleTv is checked second, so if both IDs are missing the error names priceTv.
            id = R.id.titleTv;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleTv);
            if (titleText == null) break missingId;

            // ClassCastException here if the layout's root is not a ConstraintLayout; both
            // children were already found by then.
            return new ItemCustomDropdownCarsBinding(
                    (ConstraintLayout) rootView,
                    priceText,
                    titleText
            );
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
