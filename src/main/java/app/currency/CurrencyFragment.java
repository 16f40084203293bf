/*
 * Converter page that shows MainViewModel's currency list in two pickers and keeps a result line
 * in step with the amount field. onViewCreated registers the currency observer and the text
 * listener before asking the view model to fetch, so the fetched list reaches showCurrencies. The
 * chosen pair lives in fromCurrency and toCurrency. Every picker change, list arrival and
 * keystroke ends in convert, which recomputes the result from the current text and both rates.
 */
package app.currency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.TextViewKt;
import androidx.lifecycle.ViewModelLazy;

import app.di.BaseBindingFragment;
import app.ui.binding.ConverterBinding;

import com.drarilix.ade.data.api.dto.CurrenciesDTO;
import com.drarilix.ade.features.main.MainViewModel;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import lifecycle.FragmentCreationExtras;
import lifecycle.FragmentViewModelFactory;
import lifecycle.FragmentViewModelStore;
import lifecycle.ObserveResourceKt;

/**
 * The converter page: pick two currencies from MainViewModel's list, type an amount, and the
 * amount in the second currency is shown. Each rate is a currency's value in dollars (the dollar
 * itself is 1.0), so the result is amount * from / to.
 */
public final class CurrencyFragment extends HiltBaseFragment<ConverterBinding> {
    /**
     * Resolved through the fragment's store and factory, so getViewModel returns the same
     * MainViewModel on every call rather than a new one.
     */
    private final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new FragmentViewModelStore(this), new FragmentViewModelFactory(this), new FragmentCreationExtras(this));
    /**
     * At least one integer digit, commas between thousands and up to four decimals, with English
     * symbols whatever the device locale: 1234.56789 prints as 1,234.5679.
     */
    private final DecimalFormat resultFormat = new DecimalFormat("###,##0.####", new DecimalFormatSymbols(Locale.ENGLISH));
    private CurrenciesDTO fromCurrency;
    private CurrenciesDTO toCurrency;

    private MainViewModel getViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Function3<LayoutInflater, ViewGroup, Boolean, ConverterBinding> bindingInflater = ConverterBinding::inflate;
        return BaseBindingFragment.createViewBindingDefault(this, container, bindingInflater, true, null, 8, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ObserveResourceKt.observeResourceInView(this, getViewModel().getCurrencies(), (Function1<List<CurrenciesDTO>, Unit>) currencies -> {
            showCurrencies(currencies);
            return Unit.INSTANCE;
        });
        EditText amountText = ((ConverterBinding) getBinding()).converterLayout.getEditText();
        if (amountText != null) {
            TextViewKt.doAfterTextChanged(amountText, text -> {
                convert();
                return Unit.INSTANCE;
            });
        }
        getViewModel().fetchCurrencies();
    }

    /**
     * The dollar leads the pickers' list; until the user picks, it is the "from" currency and the
     * first listed currency is the "to" currency.
     */
    private void showCurrencies(List<CurrenciesDTO> currencies) {
        List<CurrenciesDTO> data = new ArrayList<>();
        data.add(CurrencyPickerKt.createDollarCurrency(this));
        data.addAll(currencies);
        CurrencyPickerKt.bindFromPicker(this, data, (Function1<CurrenciesDTO, Unit>) currency -> {
            fromCurrency = currency;
            showSelection();
            return Unit.INSTANCE;
        });
        CurrencyPickerKt.bindToPicker(this, data, (Function1<CurrenciesDTO, Unit>) currency -> {
            toCurrency = currency;
            showSelection();
            return Unit.INSTANCE;
        });
        // Existing picks survive a new list, so a refreshed emission does not reset the user's
        // choice.
        if (fromCurrency == null) {
            fromCurrency = data.get(0);
        }
        if (toCurrency == null) {
            // The dollar is always at index 0, so with no fetched currencies both sides fall back
            // to it.
            toCurrency = data.get(data.size() > 1 ? 1 : 0);
        }
        showSelection();
    }

    private void showSelection() {
        ConverterBinding binding = (ConverterBinding) getBinding();
        showCurrency(binding.fromCurrencyLayout, fromCurrency);
        showCurrency(binding.toCurrencyLayout, toCurrency);
        convert();
    }

    private static void showCurrency(TextInputLayout layout, CurrenciesDTO currency) {
        EditText editText = layout.getEditText();
        // A layout without an edit text, or a side with no selection yet, leaves the field as it
        // is.
        if (editText != null && currency != null) {
            CurrenciesDTO.Name name = currency.getName();
            String title = name != null ? name.getName() : null;
            // A missing or empty name shows the symbol instead.
            editText.setText(title == null || title.isEmpty() ? currency.getSymbol() : title);
        }
    }

    /**
     * Clears the result while the amount is not a number or a currency has no rate.
     */
    private void convert() {
        ConverterBinding binding = (ConverterBinding) getBinding();
        EditText amountText = binding.converterLayout.getEditText();
        // Trimmed before parsing, so " 12 " reads as 12; empty or non-numeric text gives null.
        Double amount = amountText != null ? StringsKt.toDoubleOrNull(amountText.getText().toString().trim()) : null;
        Double fromValue = rateOf(fromCurrency);
        Double toValue = rateOf(toCurrency);
        // A zero target rate is cleared here too, which keeps the division below from running on
        // it.
        if (amount == null || fromValue == null || toValue == null || toValue == 0.0) {
            binding.resultText.setText("");
            return;
        }
        String symbol = toCurrency.getSymbol();
        // For amount 10, from rate 1.0 (the dollar) and to rate 0.5, this shows 20 followed by the
        // target symbol.
        binding.resultText.setText(resultFormat.format(amount * fromValue / toValue) + (symbol != null ? " " + symbol : ""));
    }

    private static Double rateOf(CurrenciesDTO currency) {
        List<CurrenciesDTO.Rate> rates = currency != null ? currency.getRates() : null;
        // Only the first rate entry is used. A null currency, null list or empty list gives null,
        // which convert treats as no rate.
        CurrenciesDTO.Rate rate = rates != null && !rates.isEmpty() ? rates.get(0) : null;
        return rate != null ? rate.getValue() : null;
    }
}
