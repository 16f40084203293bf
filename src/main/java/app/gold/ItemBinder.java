/*
 * Fills one gold row from a FuelMetalDTO. It sets the name, then builds a price label from the
 * first rate's value and a currency taken from the fragment's session. invoke unboxes the Kotlin
 * Function4 arguments and hands them to bindItem.
 */
package app.gold;

import androidx.recyclerview.widget.RecyclerView;

import com.drarilix.ade.R;
import com.drarilix.ade.data.api.dto.FuelMetalDTO;

import app.startup.NotificationSetup;
import app.ui.binding.ItemGoldBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemBinder extends Lambda implements Function4 {
    final GoldFragment fragment;

    public final void bindItem(
            RecyclerView.ViewHolder holder,
            ItemGoldBinding bind,
            FuelMetalDTO item,
            int index
    ) {
        Intrinsics.checkNotNullParameter(holder, "$this$onBindItem");
        Intrinsics.checkNotNullParameter(bind, "bind");
        Intrinsics.checkNotNullParameter(item, "item");
        bind.nameText.setText(item.getName());
        List<FuelMetalDTO.Rate> rates = item.getRates();
        // Only the first rate is shown. A null or empty rates list gives a null rate, and so a
        // null value.
        FuelMetalDTO.Rate rate = rates != null && !rates.isEmpty() ? rates.get(0) : null;
        Double value = rate != null ? rate.getValue() : null;
        // For EGP the raw value is printed, and a null value as empty text.
        String valueText = fragment.getSession().isEgypt()
                ? (value != null ? String.valueOf(value) : "")
                : NotificationSetup.formatPrice(fragment, value);
        // For Egypt the label uses the EGP string resource; otherwise it uses the literal dollar
        // sign.
        String currencySymbolOrText = fragment.getSession().isEgypt()
                ? fragment.getString(R.string.EGP)
                : "$";
        // For example, an Egypt session with value 2450.5 gives "2450.5 " followed by the EGP
        // string. Otherwise the label is formatPrice's result followed by " $".
        String priceLabel = new StringBuilder().append(valueText).append(" ").append(currencySymbolOrText).toString();
        Intrinsics.checkNotNullExpressionValue(priceLabel, "toString(...)");
        bind.priceText.setText(priceLabel);
    }

    ItemBinder(GoldFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(
            Object holder,
            Object binding,
            Object item,
            Object index
    ) {
        bindItem(
                (RecyclerView.ViewHolder) holder,
                (ItemGoldBinding) binding,
                (FuelMetalDTO) item,
                ((Number) index).intValue()
        );
        return Unit.INSTANCE;
    }
}
