/*
 * Supplies one fixed, fully qualified class name as a string.
 */
package app.startup;

public abstract class MainViewModelName {
    public static String getViewModelClassName() {
        return "com.drarilix.ade.features.main.MainViewModel";
    }
}
