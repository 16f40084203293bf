/*
 * Lets the dependency graph fill CurrenciesFragment's injected members in one call.
 */
package currencies;

import app.currencies.CurrenciesFragment;

/**
 * Members-injection entry point for CurrenciesFragment.
 */
public interface CurrenciesInjector {
    void inject(CurrenciesFragment fragment);
}
