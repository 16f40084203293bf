/*
 * Returns a constant class-name string for looking up the settings view model's provider.
 */
package settingskeys;

public abstract class SettingsViewModelKey {
    /**
     * Fully qualified class name of the settings view model, the key of its provider.
     */
    public static String provide() {
        return "com.drarilix.ade.features.settings.SettingsViewModel";
    }
}
