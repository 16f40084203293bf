/*
 * Looks up a localized string by resource id, keeping the Context away from callers.
 */
package app.di;

public interface StringProvider {
    String getString(int resId);
}
