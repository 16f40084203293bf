/*
 * Shows a list of currency or crypto rates, with two tab buttons whose indicator views mark which
 * list is active. On view creation the currency indicator is made visible, both view-model lists
 * are observed, and a currency fetch starts; each tab click swaps the indicators and requests the
 * matching list. A list that arrives while its own indicator is visible is copied and passed to
 * submitRates. submitRates builds a fresh adapter whose bind callback fills in the name, code and
 * price, and a formatted change percent with a color and an arrow. The view model is resolved
 * lazily through ViewModelLazy, and one DecimalFormat instance is reused by every bind.
 */
package app.currencies;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.di.BaseBindingFragment;
import app.ui.adapter.BindingListAdapter;
import app.ui.binding.CurrenciesBinding;
import app.ui.binding.ItemCurrencyBinding;

import com.drarilix.ade.data.api.dto.CurrenciesDTO;
import com.drarilix.ade.features.main.MainViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import lifecycle.FragmentCreationExtras;
import lifecycle.FragmentViewModelFactory;
import lifecycle.FragmentViewModelStore;
import lifecycle.ObserveResourceKt;

public final class CurrenciesFragment extends InjectableFragment<CurrenciesBinding> {
    /**
     * Holds the shared MainViewModel; nothing is created until getViewModel first reads it, and
     * later reads return the same cached instance.
     */
    private final Lazy viewModelLazy;
    /**
     * Fixed to English symbols, so grouping uses a comma and the decimal mark is a dot on any
     * device; for example 1234.5 formats as 1,234.500000 and 0.12345678 as 0.123457.
     */
    private final DecimalFormat decimalFormat;

    public CurrenciesFragment() {
        // getCanonicalName returns null for local and anonymous classes, so this guard rejects
        // them before the lazy is built.
        if (MainViewModel.class.getCanonicalName() == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The store, factory and creation extras are built from this fragment now but used only
        // when the lazy is first read, so constructing the fragment does not create the view
        // model.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new FragmentViewModelStore(this), new FragmentViewModelFactory(this), new FragmentCreationExtras(this));
        this.decimalFormat = new DecimalFormat("###,##0.000000", new DecimalFormatSymbols(Locale.ENGLISH));
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    // Each list is shown only while its tab indicator is visible.
    private final void observeLists() {
        // The two observers run independently. A list that arrives while the other tab's indicator
        // is visible is dropped, not kept, so showing a tab depends on its click handler fetching
        // again.
        ObserveResourceKt.observeResourceInView(this, getViewModel().getCurrencies(), new Function1() {
            public final void onItems(List<CurrenciesDTO> items) {
                Intrinsics.checkNotNullParameter(items, "it");
                View currencyIndicator = ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).currenciesDivider;
                Intrinsics.checkNotNullExpressionValue(currencyIndicator, "bindingR.currencyIndicator");
                if (currencyIndicator.getVisibility() == View.VISIBLE) {
                    // toMutableList copies the incoming list, so the adapter gets its own list
                    // rather than the one the view model emitted.
                    submitRates(CollectionsKt.toMutableList(items));
                }
            }

            @Override
            public Object invoke(Object obj) {
                onItems((List) obj);
                return Unit.INSTANCE;
            }
        });
        // Same gate for the crypto list, keyed on cryptoDivider instead of currenciesDivider.
        ObserveResourceKt.observeResourceInView(this, getViewModel().getCrypto(), new Function1() {
            public final void onItems(List<CurrenciesDTO> items) {
                Intrinsics.checkNotNullParameter(items, "it");
                View cryptoIndicator = ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).cryptoDivider;
                Intrinsics.checkNotNullExpressionValue(cryptoIndicator, "bindingR.cryptoIndicator");
                if (cryptoIndicator.getVisibility() == View.VISIBLE) {
                    submitRates(CollectionsKt.toMutableList(items));
                }
            }

            @Override
            public Object invoke(Object obj) {
                onItems((List) obj);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Builds a new adapter for every submitted list and replaces the current one, so each update
     * rebinds every row from scratch rather than diffing against the old list.
     */
    private final void submitRates(List<CurrenciesDTO> list) {
        RecyclerView currenciesList = ((CurrenciesBinding) getBinding()).currenciesList;
        BindingListAdapter adapter = new BindingListAdapter(ItemBindingInflater.INSTANCE, list);
        adapter.onBindItem(adapter, new Function4() {
            // Only the first rate is used. An empty rates list makes get(0) throw, and a null
            // change percent makes format() throw IllegalArgumentException. The catch then ends
            // binding, and the row's remaining fields stay empty.
            public final void bindItem(RecyclerView.ViewHolder holder, ItemCurrencyBinding bind, CurrenciesDTO item, int position) {
                Intrinsics.checkNotNullParameter(holder, "$this$onBindItem");
                Intrinsics.checkNotNullParameter(bind, "bind");
                Intrinsics.checkNotNullParameter(item, "item");
                CurrenciesDTO.Name name = item.getName();
                // A missing name object and a null name inside it both show as an empty string.
                bind.currencyNameText.setText(name != null && name.getName() != null ? name.getName() : "");
                String symbol = item.getSymbol();
                bind.currencyCodeText.setText(symbol == null ? "" : symbol);
                try {
                    // A recycled row keeps nothing of its previous item: no rate, change, color
                    // or arrow.
                    bind.currencyPriceText.setText("");
                    bind.changeRateText.setText("");
                    bind.changeRateText.setTextColor(bind.currencyCodeText.getTextColors());
                    bind.arrowUpIcon.setVisibility(View.GONE);
                    bind.arrowDownIcon.setVisibility(View.GONE);
                    List<CurrenciesDTO.Rate> rates = item.getRates();
                    CurrenciesDTO.Rate rate = rates != null ? rates.get(0) : null;
                    // The price is the first rate's value shown through String.valueOf, without
                    // the decimal format used for the change percent.
                    bind.currencyPriceText.setText(String.valueOf(rate != null ? rate.getValue() : null));
                    List<CurrenciesDTO.Rate> formatRates = item.getRates();
                    CurrenciesDTO.Rate formatRate = formatRates != null ? formatRates.get(0) : null;
                    // Example: a change percent of 1.5 shows as 1.500000.
                    bind.changeRateText.setText(decimalFormat.format(formatRate != null ? formatRate.getChangePercent() : null));
                    List<CurrenciesDTO.Rate> signRates = item.getRates();
                    CurrenciesDTO.Rate signRate = signRates != null ? signRates.get(0) : null;
                    Double percent = signRate != null ? signRate.getChangePercent() : null;
                    Intrinsics.checkNotNull(percent);
                    if (percent.doubleValue() > 0.0d) {
                        // Positive change, such as 2.1: green text and only the up arrow.
                        bind.changeRateText.setTextColor(Color.GREEN);
                        bind.arrowUpIcon.setVisibility(View.VISIBLE);
                        bind.arrowDownIcon.setVisibility(View.GONE);
                    } else {
                        // By this point the rates list is non-null and non-empty. Otherwise get(0)
                        // above, or the format call on a null rate, would already have thrown, so
                        // this direct get(0) is reached only when a rate is present.
                        Double changePercent = item.getRates().get(0).getChangePercent();
                        Intrinsics.checkNotNull(changePercent);
                        // Example: -0.8 shows as -0.800000 in red, with only the down arrow
                        // visible.
                        if (changePercent.doubleValue() < 0.0d) {
                            bind.changeRateText.setTextColor(Color.RED);
                            bind.arrowUpIcon.setVisibility(View.GONE);
                            bind.arrowDownIcon.setVisibility(View.VISIBLE);
                        } else {
                            // A change of exactly zero shows the up icon in the plain text color.
                            bind.arrowUpIcon.setVisibility(View.VISIBLE);
                            bind.arrowDownIcon.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception unused) {
                }
            }

            @Override
            public Object invoke(Object holder, Object binding, Object item, Object position) {
                // The position arrives boxed and is unboxed through Number before bindItem runs.
                bindItem((RecyclerView.ViewHolder) holder, (ItemCurrencyBinding) binding, (CurrenciesDTO) item, ((Number) position).intValue());
                return Unit.INSTANCE;
            }
        });
        currenciesList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view comes from CurrenciesBindingInflater with container as parent; the inflater
        // argument is only null-checked here and not passed on.
        return BaseBindingFragment.createViewBindingDefault(this, container, CurrenciesBindingInflater.INSTANCE, true, null, 8, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((CurrenciesBinding) getBinding()).currenciesDivider.setVisibility(View.VISIBLE);
        ((CurrenciesBinding) getBinding()).cryptoDivider.setVisibility(View.INVISIBLE);
        // The indicators are set before the observers are registered and before the first fetch,
        // so the first currency list already finds currenciesDivider visible and passes its gate.
        observeLists();
        getViewModel().fetchCurrencies();
        // The currency tab starts active. Indicators switch between VISIBLE and INVISIBLE, so the
        // hidden one keeps its space and the layout does not shift.
        View currencyBtn = ((CurrenciesBinding) getBinding()).currencyBtn;
        Intrinsics.checkNotNullExpressionValue(currencyBtn, "bindingR.currencyBtn");
        currencyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                Intrinsics.checkNotNullExpressionValue(clicked, "it");
                ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).currenciesDivider.setVisibility(View.VISIBLE);
                ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).cryptoDivider.setVisibility(View.INVISIBLE);
                // Fetches again even when this tab was already active, so each click requests
                // fresh currency data.
                getViewModel().fetchCurrencies();
            }
        });
        View cryptoBtn = ((CurrenciesBinding) getBinding()).cryptoBtn;
        Intrinsics.checkNotNullExpressionValue(cryptoBtn, "bindingR.cryptoBtn");
        cryptoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                Intrinsics.checkNotNullExpressionValue(clicked, "it");
                ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).currenciesDivider.setVisibility(View.INVISIBLE);
                ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).cryptoDivider.setVisibility(View.VISIBLE);
                // After the swap above, only the crypto observer's gate passes, so the currency
                // observer ignores any list it receives.
                getViewModel().fetchCryptoCurrencies();
            }
        });
    }
}
