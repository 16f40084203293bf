package settings;

import fuel.FuelFragment;

/**
 * Members-injection entry point for FuelFragment.
 */
public interface SettingsInjector {
    void inject(FuelFragment fragment);
}
