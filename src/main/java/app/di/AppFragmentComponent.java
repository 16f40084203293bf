package app.di;

import currencies.CurrenciesInjector;
import currency.CurrencyInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import gold.GoldInjector;
import app.dalnelio.SplashFragmentInjector;
import main.MainFragmentInjector;
import fuel.FuelInjector;

/**
 * The fragment-level component. It joins the fragment injectors with
 * Hilt's fragment view-model entry point.
 */
public abstract class AppFragmentComponent implements SplashFragmentInjector, CurrencyInjector, CurrenciesInjector, FuelInjector, GoldInjector, MainFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
