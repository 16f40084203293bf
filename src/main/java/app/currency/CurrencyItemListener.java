/*
 * Routes a tap on a row of a currency popup: the item at the tapped position in the shared list
 * goes to the callback, and then the popup closes.
 */
package app.currency;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

final class CurrencyItemListener implements AdapterView.OnItemClickListener {
    final List data;
    final ListPopupWindow popup;
    final Function1 onCurrencySelected;

    CurrencyItemListener(Function1 onCurrencySelected, List data, ListPopupWindow popup) {
        this.onCurrencySelected = onCurrencySelected;
        this.data = data;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes data directly, so this must be the same list that backs the popup's
        // adapter.
        this.onCurrencySelected.invoke(this.data.get(position));
        this.popup.dismiss();
    }
}
