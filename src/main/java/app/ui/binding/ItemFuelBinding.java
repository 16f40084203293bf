/*
 * Wraps item_fuel, whose root is a MaterialCardView with a name and a price TextView; inflate
 * feeds bind, and bind either returns a binding holding both or throws for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarilix.ade.R;
import com.google.android.material.card.MaterialCardView;

/**
 * تطابق: item_fuel.xml
 */
public final class ItemFuelBinding implements ViewBinding {
    @NonNull private final MaterialCardView rootView;

    /**
     * Filled from R.id.nameTv, unlike ItemGoldBinding, whose name field comes from R.id.name.
     */
    @NonNull public final TextView nameText;

    @NonNull public final TextView priceText;

    private ItemFuelBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView nameText,
            @NonNull TextView priceText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fuel, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFuelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order is nameTv then priceTv, and id follows along, so a missing nameTv is
            // reported even if priceTv is missing too.
            id = R.id.nameTv;
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameTv);
            if (nameText == null) break missingId;

            id = R.id.priceTv;
            TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceTv);
            if (priceText == null) break missingId;

            // The root must be a MaterialCardView; a plain AndroidX CardView root, as
            // ItemGoldBinding accepts, would fail this cast.
            return new ItemFuelBinding(
                    (MaterialCardView) rootView,
                    nameText,
                    priceText
            );
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
