/*
 * Lets the dependency graph fill CurrencyFragment's injected members in one call.
 */
package currency;

import app.currency.CurrencyFragment;

/**
 * Members-injection entry point for CurrencyFragment.
 */
public interface CurrencyInjector {
    void inject(CurrencyFragment fragment);
}
