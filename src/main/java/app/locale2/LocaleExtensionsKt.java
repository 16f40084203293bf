package app.locale2;

import androidx.core.os.j_2;

import java.util.Locale;

import app.locale.LocaleConfig;

import ua.n_2;

public abstract class LocaleExtensionsKt {
    /**
     * Returns the first locale matching the app's language codes, or English if none matches.
     */
    public static final Locale getLocale(j_2 locale) {
        n_2.f(locale, "<this>");
        Locale firstMatch = locale.f(LocaleConfig.LANGUAGE_CODES);
        if (firstMatch == null) {
            // Never returns null; with no match, English is used.
            firstMatch = Locale.ENGLISH;
        }
        return firstMatch;
    }
}
