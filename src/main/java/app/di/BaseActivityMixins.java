package app.di;

import currencies.CurrenciesInjector;
import currency.CurrencyInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import gold.GoldInjector;
import app.dalnelio.SplashFragmentInjector;
import main.MainUiInjector;
import settings.SettingsInjector;

/**
 * Despite its name, this is the fragment-level component. It joins the fragment injectors with
 * Hilt's fragment view-model entry point.
 */
public abstract class BaseActivityMixins implements SplashFragmentInjector, CurrencyInjector, CurrenciesInjector, SettingsInjector, GoldInjector, MainUiInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
