/*
 * Wraps item_gold: an AndroidX CardView root holding a name and a price TextView. bind finds them
 * after inflate creates the tree, and the private constructor stores them; a missing child ends in
 * a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarilix.ade.R;

/**
 * تطابق: item_gold.xml
 */
public final class ItemGoldBinding implements ViewBinding {
    @NonNull private final CardView rootView;

    /**
     * Filled from R.id.name, not a nameTv ID as in ItemFuelBinding.
     */
    @NonNull public final TextView nameText;

    @NonNull public final TextView priceText;

    private ItemGoldBinding(
            @NonNull CardView rootView,
            @NonNull TextView nameText,
            @NonNull TextView priceText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoldBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same attach rule: a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoldBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The name view is searched first; if it is absent, priceTv is not searched and the
            // message names R.id.name.
            id = R.id.name;
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name);
            if (nameText == null) break missingId;

            id = R.id.priceTv;
            TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceTv);
            if (priceText == null) break missingId;

            // The root must be a CardView or a subclass of it such as MaterialCardView; otherwise
            // this cast throws ClassCastException.
            return new ItemGoldBinding(
                    (CardView) rootView,
                    nameText,
                    priceText
            );
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
