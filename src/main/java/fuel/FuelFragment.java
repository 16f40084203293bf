/*
 * Shows the fuel price list. When the view is created, it observes the fuel resource of
 * MainViewModel, builds a list adapter from each delivered list and asks the view model to fetch.
 * The binding and the injection step come from the base classes, and the view model comes from the
 * providers built around this fragment.
 */
package fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.di.BaseBindingFragment;
import app.gold.InjectableFragment;
import app.startup.NotificationSetup;
import app.ui.adapter.BindingListAdapter;
import app.ui.binding.FuelBinding;
import app.ui.binding.ItemFuelBinding;

import com.drarilix.ade.data.api.dto.FuelMetalDTO;
import com.drarilix.ade.features.main.MainViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

import lifecycle.FragmentCreationExtras;
import lifecycle.FragmentViewModelFactory;
import lifecycle.FragmentViewModelStore;
import lifecycle.ObserveResourceKt;


/**
 * The fuel page: one row per fuel with its name and price, built like the gold page on the same
 * Hilt base.
 */
public final class FuelFragment extends InjectableFragment<FuelBinding> {
    /**
     * Creates the view model on the first getValue from the store, factory and extras providers
     * around this fragment, then returns the same instance on later calls.
     */
    private final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new FragmentViewModelStore(this), new FragmentViewModelFactory(this), new FragmentCreationExtras(this));
    private boolean injected;

    private MainViewModel getViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }

    /**
     * The base injects GoldFragment; this page has its own injector, run once like the base's.
     */
    @Override
    protected void inject() {
        // The flag limits injection to one run per fragment instance; generatedComponent must
        // implement FuelInjector or the cast fails.
        if (!injected) {
            injected = true;
            ((FuelInjector) generatedComponent()).inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Function3<LayoutInflater, ViewGroup, Boolean, FuelBinding> bindingInflater = FuelBinding::inflate;
        // The fragment's view comes from FuelBinding::inflate through the base helper.
        return BaseBindingFragment.createViewBindingDefault(this, container, bindingInflater, true, null, 8, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new list builds a fresh adapter that replaces the old one, so the rows always match
        // the latest data.
        ObserveResourceKt.observeResourceInView(this, getViewModel().getFuel(), (Function1<List<FuelMetalDTO>, Unit>) items -> {
            Function3<LayoutInflater, ViewGroup, Boolean, ItemFuelBinding> rowInflater = ItemFuelBinding::inflate;
            // Only the row binding and the item are used; holder and position are ignored.
            Function4<RecyclerView.ViewHolder, ItemFuelBinding, FuelMetalDTO, Integer, Unit> bindRow = (holder, row, item, position) -> {
                bindRow(row, item);
                return Unit.INSTANCE;
            };
            BindingListAdapter adapter = new BindingListAdapter(rowInflater, items);
            adapter.onBindItem(adapter, bindRow);
            ((FuelBinding) getBinding()).fuelList.setAdapter(adapter);
            return Unit.INSTANCE;
        });
        // The fetch starts after the observer is registered, and it runs again each time the view
        // is created, such as on return from the back stack.
        getViewModel().fetchFuel();
    }

    /**
     * The first rate's value in its base currency, e.g. "13.75 EGP".
     */
    private void bindRow(ItemFuelBinding row, FuelMetalDTO item) {
        row.nameText.setText(item.getName());
        List<FuelMetalDTO.Rate> rates = item.getRates();
        // Only the first rate counts; with no rates the text is formatPrice of null, with no
        // currency suffix.
        FuelMetalDTO.Rate rate = rates != null && !rates.isEmpty() ? rates.get(0) : null;
        String base = rate != null && rate.getBase() != null ? " " + rate.getBase() : "";
        row.priceText.setText(NotificationSetup.formatPrice(this, rate != null ? rate.getValue() : null) + base);
    }
}
