/*
 * Builds the currency pickers for the converter screen. Each bind method sets a click listener on
 * one currency field. Every tap builds a new ListPopupWindow anchored to holderView, fills it
 * through createCurrencyAdapter and attaches a CurrencyItemListener over the same list, which
 * passes the picked item on and closes the popup. createCurrencyAdapter shows each CurrenciesDTO
 * as a title row and a "value - symbol" row. createDollarCurrency builds a dollar entry with one
 * rate of 1.0.
 */
package app.currency;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import app.ui.binding.ConverterBinding;
import app.ui.binding.ItemCustomDropdownCarsBinding;

import com.drarilix.ade.R;
import com.drarilix.ade.data.api.dto.CurrenciesDTO;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class CurrencyPickerKt {
    // Tapping the field opens a rounded popup with the currencies; the chosen one is passed on and the popup closes.
    public static final void bindFromPicker(final CurrencyFragment fragment, final List data, final Function1 onCurrencySelected) {
        // getEditText can return null when the layout holds no EditText; then no listener is set
        // and this field never opens a popup.
        EditText editText = ((ConverterBinding) fragment.getBinding()).fromCurrencyLayout.getEditText();
        if (editText != null) {
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The binding and context are read when the tap happens, not when the listener
                    // is bound, and a new popup is built for each tap, so no popup state carries
                    // over between openings.
                    ListPopupWindow popup = new ListPopupWindow(fragment.requireContext());
                    // The soft keyboard is not needed for the popup, and setModal(false) leaves
                    // the popup non-focusable.
                    popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
                    popup.setAnchorView(((ConverterBinding) fragment.getBinding()).holderView);
                    popup.setModal(false);
                    // The corner size of 36 is in pixels and applies to all four corners; the fill
                    // color comes from the colorTwo resource.
                    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(36.0f).build());
                    materialShapeDrawable.setFillColor(fragment.requireContext().getColorStateList(R.color.colorTwo));
                    popup.setBackgroundDrawable(materialShapeDrawable);
                    popup.setAdapter(CurrencyPickerKt.createCurrencyAdapter(fragment, data));
                    // The listener gets the same data list as the adapter, so a tapped position
                    // maps to the row that was shown.
                    popup.setOnItemClickListener(new CurrencyItemListener(onCurrencySelected, data, popup));
                    popup.show();
                }
            });
        }
    }

    /**
     * Same as bindFromPicker but for the to-currency field.
     */
    public static final void bindToPicker(final CurrencyFragment fragment, final List data, final Function1 onCurrencySelected) {
        EditText editText = ((ConverterBinding) fragment.getBinding()).toCurrencyLayout.getEditText();
        if (editText != null) {
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // This popup setup repeats the one in bindFromPicker line for line, so a
                    // change to how one picker looks needs the same edit in the other.
                    ListPopupWindow popup = new ListPopupWindow(fragment.requireContext());
                    popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
                    popup.setAnchorView(((ConverterBinding) fragment.getBinding()).holderView);
                    popup.setModal(false);
                    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(36.0f).build());
                    materialShapeDrawable.setFillColor(fragment.requireContext().getColorStateList(R.color.colorTwo));
                    popup.setBackgroundDrawable(materialShapeDrawable);
                    popup.setAdapter(CurrencyPickerKt.createCurrencyAdapter(fragment, data));
                    popup.setOnItemClickListener(new CurrencyItemListener(onCurrencySelected, data, popup));
                    popup.show();
                }
            });
        }
    }

    /**
     * All three name slots hold the same localized dollar string, and the only Rate has value 1.0,
     * so the adapter shows this entry as "1.0 - " followed by its symbol; the fields passed as
     * null stay null.
     */
    public static final CurrenciesDTO createDollarCurrency(CurrencyFragment fragment) {
        CurrenciesDTO.Name name = new CurrenciesDTO.Name(fragment.getString(R.string.dollar), fragment.getString(R.string.dollar), fragment.getString(R.string.dollar));
        List<CurrenciesDTO.Rate> rates = CollectionsKt.mutableListOf(new CurrenciesDTO.Rate[]{new CurrenciesDTO.Rate(null, null, null, null, "$", Double.valueOf(1.0d))});
        return new CurrenciesDTO(null, null, null, name, null, rates, "$", null);
    }

    /**
     * The rows come from data by position, the same list the popup's item listener indexes.
     */
    public static final ArrayAdapter createCurrencyAdapter(CurrencyFragment fragment, final List data) {
        return new ArrayAdapter<CurrenciesDTO>(fragment.requireContext(), R.layout.item_custom_dropdown_cars, data) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Dropdown rows are drawn by getView, so both paths produce the same row.
                return getView(position, convertView, parent);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemCustomDropdownCarsBinding binding;
                // A recycled convertView is rebound and reused. Otherwise a row is inflated
                // without attaching it to parent, because the AdapterView adds the returned root
                // itself.
                if (convertView == null || (binding = ItemCustomDropdownCarsBinding.bind(convertView)) == null) {
                    binding = ItemCustomDropdownCarsBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                }
                TextView titleText = binding.titleText;
                CurrenciesDTO.Name name = ((CurrenciesDTO) data.get(position)).getName();
                String title = name != null ? name.getName() : null;
                // If the name object or the name string is missing, the title is left empty
                // instead of showing "null".
                if (title == null) {
                    title = "";
                }
                titleText.setText(title);
                TextView priceText = binding.priceText;
                List<CurrenciesDTO> list = data;
                // First rate's value, or "null" when the currency has no rates
                Double value = null;
                List<CurrenciesDTO.Rate> rates = list.get(position).getRates();
                if (rates != null && !rates.isEmpty()) {
                    CurrenciesDTO.Rate rate = rates.get(0);
                    if (rate != null) {
                        value = rate.getValue();
                    }
                }
                // String.valueOf prints a null value or symbol as "null". For example, value 1.5
                // with symbol "€" gives "1.5 - €", and a currency with no rates gives "null - €".
                StringBuilder builder = new StringBuilder().append(String.valueOf(value));
                builder.append(" - ").append(String.valueOf(list.get(position).getSymbol()));
                priceText.setText(builder.toString());
                return binding.getRoot();
            }
        };
    }
}
