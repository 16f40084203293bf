/*
 * Wraps the item_currency layout. inflate builds it with the given parent's layout params and
 * hands the root to bind, which finds two arrow ImageViews and four TextViews under the
 * LinearLayout root. bind passes them to the private constructor, or throws if one is missing. The
 * fields are final and set once, so a binding stays tied to one inflated item, and callers update
 * that item by writing into its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarilix.ade.R;

/**
 * تطابق: item_currency.xml
 */
public final class ItemCurrencyBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Both arrows come from separate IDs, arrowDownIv and arrowUpIv; which one shows is left to
     * the code using the binding.
     */
    @NonNull public final ImageView arrowDownIcon;

    @NonNull public final ImageView arrowUpIcon;

    @NonNull public final TextView changeRateText;

    /**
     * currencyCodeText and currencyNameText come from R.id.currency_code and R.id.currency_name,
     * the only snake_case IDs among this layout's lookups.
     */
    @NonNull public final TextView currencyCodeText;

    @NonNull public final TextView currencyNameText;

    @NonNull public final TextView currencyPriceText;

    /**
     * Four TextView parameters sit side by side, so reordering them at the call site compiles but
     * puts, for example, the price view into changeRateText.
     */
    private ItemCurrencyBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView arrowDownIcon,
            @NonNull ImageView arrowUpIcon,
            @NonNull TextView changeRateText,
            @NonNull TextView currencyCodeText,
            @NonNull TextView currencyNameText,
            @NonNull TextView currencyPriceText) {
        this.rootView = rootView;
        this.arrowDownIcon = arrowDownIcon;
        this.arrowUpIcon = arrowUpIcon;
        this.changeRateText = changeRateText;
        this.currencyCodeText = currencyCodeText;
        this.currencyNameText = currencyNameText;
        this.currencyPriceText = currencyPriceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrencyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrencyBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in a fixed order. A missing currency_name, say, stops the search there
        // with id still set to it, so currencyPriceTv is never checked and the message names
        // currency_name.
        missingId:
        {
            id = R.id.arrowDownIv;
            ImageView arrowDownIcon = ViewBindings.findChildViewById(rootView, R.id.arrowDownIv);
            if (arrowDownIcon == null) break missingId;

            id = R.id.arrowUpIv;
            ImageView arrowUpIcon = ViewBindings.findChildViewById(rootView, R.id.arrowUpIv);
            if (arrowUpIcon == null) break missingId;

            id = R.id.changeRateTv;
            TextView changeRateText = ViewBindings.findChildViewById(rootView, R.id.changeRateTv);
            if (changeRateText == null) break missingId;

            id = R.id.currency_code;
            TextView currencyCodeText = ViewBindings.findChildViewById(rootView, R.id.currency_code);
            if (currencyCodeText == null) break missingId;

            id = R.id.currency_name;
            TextView currencyNameText = ViewBindings.findChildViewById(rootView, R.id.currency_name);
            if (currencyNameText == null) break missingId;

            id = R.id.currencyPriceTv;
            TextView currencyPriceText = ViewBindings.findChildViewById(rootView, R.id.currencyPriceTv);
            if (currencyPriceText == null) break missingId;

            return new ItemCurrencyBinding(
                    (LinearLayout) rootView,
                    arrowDownIcon,
                    arrowUpIcon,
                    changeRateText,
                    currencyCodeText,
                    currencyNameText,
                    currencyPriceText
            );
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
