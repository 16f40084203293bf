/*
 * Shows a list of metal prices held by MainViewModel. The ViewModel is resolved lazily through
 * viewModelLazy and only reached through getViewModel. onViewCreated first registers an observer
 * on the ViewModel's metal resource and then starts the fetch, so the view is already listening
 * when data arrives. Each list the observer receives gets a new BindingListAdapter, built from
 * ItemInflater and ItemBinder, and that adapter replaces the one on the goldList RecyclerView.
 */
package app.gold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.drarilix.ade.data.api.dto.FuelMetalDTO;
import com.drarilix.ade.features.main.MainViewModel;

import app.di.BaseBindingFragment;
import app.ui.adapter.BindingListAdapter;
import app.ui.binding.GoldBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import lifecycle.FragmentCreationExtras;
import lifecycle.FragmentViewModelFactory;
import lifecycle.FragmentViewModelStore;
import lifecycle.ObserveResourceKt;

public final class GoldFragment extends InjectableFragment<GoldBinding> {

    private final Lazy viewModelLazy;

    public GoldFragment() {
        // getCanonicalName returns null only for local and anonymous classes, which ViewModels may
        // not be. MainViewModel is a named class, so this check passes.
        if (MainViewModel.class.getCanonicalName() == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // ViewModelLazy builds nothing here; it looks up or creates the ViewModel on the first
        // getValue, using the store, factory and creation extras supplied from this fragment.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new FragmentViewModelStore(this), new FragmentViewModelFactory(this), new FragmentCreationExtras(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return BaseBindingFragment.createViewBindingDefault(this, container, GoldInflater.INSTANCE, true, null, 8, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The observer is registered before fetchMetal runs, so the observer is in place when the
        // fetch begins.
        observeItems();
        getViewModel().fetchMetal();
    }

    private void observeItems() {
        ObserveResourceKt.observeResourceInView(
                this,
                getViewModel().getMetal(),
                new Function1<List<? extends FuelMetalDTO>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends FuelMetalDTO> it) {
                        // The observer receives the unwrapped list; how loading and error states
                        // are handled is left to observeResourceInView.
                        Intrinsics.checkNotNullParameter(it, "it");
                        GoldBinding binding = (GoldBinding) GoldFragment.this.getBinding();
                        final RecyclerView recyclerView = binding.goldList;
                        // toMutableList copies the received list, so the adapter keeps its own
                        // list and does not share the one it was handed.
                        final BindingListAdapter adapter = new BindingListAdapter(ItemInflater.INSTANCE, CollectionsKt.toMutableList(it));
                        // ItemBinder is given the fragment because it reads the session and string
                        // resources while filling each row.
                        adapter.onBindItem(adapter, new ItemBinder(GoldFragment.this));
                        // A new adapter is set on each emission, replacing the whole list.
                        recyclerView.setAdapter(adapter);
                        return Unit.INSTANCE;
                    }
                });
    }

    private MainViewModel getViewModel() {
        // The first call triggers the lazy lookup; later calls return the same instance.
        return (MainViewModel) this.viewModelLazy.getValue();
    }
}
