package fuel;

import fuel.FuelFragment;

/**
 * Members-injection entry point for FuelFragment.
 */
public interface FuelInjector {
    void inject(FuelFragment fragment);
}
