package app.currency;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

final class CurrencyItemListenerAlt implements AdapterView.OnItemClickListener {
    final List data;
    final ListPopupWindow popup;
    final Function1 onCurrencySelected;

    CurrencyItemListenerAlt(Function1 onCurrencySelected, List data, ListPopupWindow popup) {
        this.onCurrencySelected = onCurrencySelected;
        this.data = data;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Used by the to-currency picker; it passes on the item at the clicked position, then
        // closes the popup.
        this.onCurrencySelected.invoke(this.data.get(position));
        this.popup.dismiss();
    }
}
