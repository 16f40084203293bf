package app.currencies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.di.BaseBindingFragment;
import app.ui.adapter.AdsListAdapter;
import app.ui.binding.CurrenciesBinding;
import app.ui.binding.ItemCurrencyBinding;

import com.drarilix.ade.data.api.dto.CurrenciesDTO;
import com.drarilix.ade.features.main.MainViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import lifecycle.FragmentCreationExtras;
import lifecycle.FragmentViewModelFactory;
import lifecycle.FragmentViewModelStore;
import lifecycle.ObserveResourceKt;

/**
 * Shows the currency and crypto-currency lists in one RecyclerView; two buttons pick which list is
 * loaded.
 */
public final class CurrenciesFragment extends InjectableFragment<CurrenciesBinding> {
    private final Lazy viewModel$delegate;
    private final DecimalFormat decimalFormat;

    public CurrenciesFragment() {
        // Throws IllegalArgumentException when the view-model class has no canonical name, as
        // local and anonymous classes do.
        if (MainViewModel.class.getCanonicalName() == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // Nothing is resolved here; getViewModel() reads the lazy's value.
        Lazy lazy = new ViewModelLazy(viewModelClass, new FragmentViewModelStore(this), new FragmentViewModelFactory(this), new FragmentCreationExtras(this));
        this.viewModel$delegate = lazy;
        // Locale.ENGLISH keeps '.' as the decimal point and ',' for grouping on every device
        // locale. Output has exactly six decimals and at least one integer digit: 1234.5 gives
        // "1,234.500000", 0.5 gives "0.500000".
        this.decimalFormat = new DecimalFormat("###,##0.000000", new DecimalFormatSymbols(Locale.ENGLISH));
    }

    /**
     * Static accessors like this one let the anonymous listeners and binder reach private members.
     */
    public static final DecimalFormat access$getDecimalFormat$p(CurrenciesFragment currenciesFragment) {
        return currenciesFragment.decimalFormat;
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel$delegate.getValue();
    }

    // Each list is shown only while its tab indicator is visible.
    private final void observeLists() {
        ObserveResourceKt.observeResourceInView(this, getViewModel().getCurrencies(), new Function1() {
            public final void onItems(List<CurrenciesDTO> items) {
                Intrinsics.checkNotNullParameter(items, "it");
                View currencyIndicator = ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).currenciesDivider;
                Intrinsics.checkNotNullExpressionValue(currencyIndicator, "bindingR.currencyIndicator");
                if (currencyIndicator.getVisibility() == 0) {
                    // toMutableList builds a new list, so the adapter never holds the list the
                    // view model emitted.
                    CurrenciesFragment.access$submitRates(CurrenciesFragment.this, CollectionsKt.toMutableList((Collection) items));
                }
            }

            @Override
            public Object invoke(Object obj) {
                onItems((List) obj);
                return Unit.INSTANCE;
            }
        });
        ObserveResourceKt.observeResourceInView(this, getViewModel().getCrypto(), new Function1() {
            public final void onItems(List<CurrenciesDTO> items) {
                Intrinsics.checkNotNullParameter(items, "it");
                View cryptoIndicator = ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).cryptoDivider;
                Intrinsics.checkNotNullExpressionValue(cryptoIndicator, "bindingR.cryptoIndicator");
                if (cryptoIndicator.getVisibility() == 0) {
                    CurrenciesFragment.access$submitRates(CurrenciesFragment.this, CollectionsKt.toMutableList((Collection) items));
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
     * Builds a new adapter on every call and swaps it in, so each emission replaces the whole
     * list.
     */
    private final void submitRates(List<CurrenciesDTO> list) {
        RecyclerView currenciesList = ((CurrenciesBinding) getBinding()).currenciesList;
        AdsListAdapter adapter = new AdsListAdapter(ItemBindingInflater.INSTANCE, list);
        adapter.onBindItem(adapter, new Function4() {
            // Only the first rate is used. An empty rates list makes get(0) throw, and a null
            // change percent makes format() throw IllegalArgumentException. The catch then ends
            // binding, and the row's remaining fields stay empty.
            public final void bindItem(RecyclerView.ViewHolder onBindItem, ItemCurrencyBinding bind, CurrenciesDTO item, int position) {
                Intrinsics.checkNotNullParameter(onBindItem, "$this$onBindItem");
                Intrinsics.checkNotNullParameter(bind, "bind");
                Intrinsics.checkNotNullParameter(item, "item");
                CurrenciesDTO.Name name = item.getName();
                bind.currencyNameText.setText(name != null && name.getName() != null ? name.getName() : "");
                TextView textView = bind.currencyCodeText;
                String symbol = item.getSymbol();
                // A missing symbol shows as empty text.
                textView.setText(symbol == null ? "" : symbol);
                try {
                    // A recycled row keeps nothing of its previous item: no rate, change, color
                    // or arrow.
                    bind.currencyPriceText.setText("");
                    bind.changeRateText.setText("");
                    bind.changeRateText.setTextColor(bind.currencyCodeText.getTextColors());
                    bind.arrowUpIcon.setVisibility(8);
                    bind.arrowDownIcon.setVisibility(8);
                    List<CurrenciesDTO.Rate> rates = item.getRates();
                    CurrenciesDTO.Rate rate = rates != null ? rates.get(0) : null;
                    bind.currencyPriceText.setText(String.valueOf(rate != null ? rate.getValue() : null));
                    TextView textView2 = bind.changeRateText;
                    Format format = CurrenciesFragment.access$getDecimalFormat$p(CurrenciesFragment.this);
                    List<CurrenciesDTO.Rate> formatRates = item.getRates();
                    CurrenciesDTO.Rate formatRate = formatRates != null ? formatRates.get(0) : null;
                    // The sign is kept: a change of -2.5 shows "-2.500000".
                    textView2.setText(format.format(formatRate != null ? formatRate.getChangePercent() : null).toString());
                    List<CurrenciesDTO.Rate> signRates = item.getRates();
                    CurrenciesDTO.Rate signRate = signRates != null ? signRates.get(0) : null;
                    Double percent = signRate != null ? signRate.getChangePercent() : null;
                    Intrinsics.checkNotNull(percent);
                    // -16711936 is opaque green (0xFF00FF00) and -65536 opaque red (0xFFFF0000).
                    // Visibility 0 is VISIBLE and 8 is GONE.
                    if (percent.doubleValue() > 0.0d) {
                        bind.changeRateText.setTextColor(-16711936);
                        bind.arrowUpIcon.setVisibility(0);
                        bind.arrowDownIcon.setVisibility(8);
                    } else {
                        // Reached only when the first rate above had a non-null change percent.
                        Double changePercent = item.getRates().get(0).getChangePercent();
                        Intrinsics.checkNotNull(changePercent);
                        if (changePercent.doubleValue() < 0.0d) {
                            bind.changeRateText.setTextColor(-65536);
                            bind.arrowUpIcon.setVisibility(8);
                            bind.arrowDownIcon.setVisibility(0);
                        } else {
                            // A change of exactly zero shows the up icon in the plain text color.
                            bind.arrowUpIcon.setVisibility(0);
                            bind.arrowDownIcon.setVisibility(8);
                        }
                    }
                } catch (Exception unused) {
                }
            }

            @Override
            public Object invoke(Object oVar, Object itemCurrencyBinding, Object currenciesDTO, Object num) {
                bindItem((RecyclerView.ViewHolder) oVar, (ItemCurrencyBinding) itemCurrencyBinding, (CurrenciesDTO) currenciesDTO, ((Number) num).intValue());
                return Unit.INSTANCE;
            }
        });
        currenciesList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // In this Kotlin $default call, mask 8 makes the fourth argument, the null, take its
        // declared default.
        return BaseBindingFragment.createViewBindingDefault(this, viewGroup, CurrenciesBindingInflater.INSTANCE, true, null, 8, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((CurrenciesBinding) getBinding()).currenciesDivider.setVisibility(0);
        ((CurrenciesBinding) getBinding()).cryptoDivider.setVisibility(4);
        // Observers are registered before the first load so its result reaches submitRates.
        observeLists();
        getViewModel().fetchCurrencies();
        // The currency tab starts active. Indicators switch between VISIBLE (0) and INVISIBLE (4),
        // so the hidden one keeps its space and the layout does not shift.
        View currencyBtn = ((CurrenciesBinding) getBinding()).currencyBtn;
        Intrinsics.checkNotNullExpressionValue(currencyBtn, "bindingR.currencyBtn");
        // Each tap reloads its list, even when that tab is already active.
        currencyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                Intrinsics.checkNotNullExpressionValue(view2, "it");
                ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).currenciesDivider.setVisibility(0);
                ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).cryptoDivider.setVisibility(4);
                CurrenciesFragment.access$getViewModel(CurrenciesFragment.this).fetchCurrencies();
            }
        });
        View cryptoBtn = ((CurrenciesBinding) getBinding()).cryptoBtn;
        Intrinsics.checkNotNullExpressionValue(cryptoBtn, "bindingR.cryptoBtn");
        cryptoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                Intrinsics.checkNotNullExpressionValue(view2, "it");
                ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).currenciesDivider.setVisibility(4);
                ((CurrenciesBinding) CurrenciesFragment.this.getBinding()).cryptoDivider.setVisibility(0);
                CurrenciesFragment.access$getViewModel(CurrenciesFragment.this).fetchCryptoCurrencies();
            }
        });
    }

    public static final void access$submitRates(CurrenciesFragment currenciesFragment, List list) {
        currenciesFragment.submitRates(list);
    }

    public static final MainViewModel access$getViewModel(CurrenciesFragment currenciesFragment) {
        return currenciesFragment.getViewModel();
    }
}
