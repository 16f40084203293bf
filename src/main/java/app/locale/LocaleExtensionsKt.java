package app.locale;

import androidx.core.os.LocaleListCompat;

import java.util.Arrays;
import java.util.Locale;

import app.locale.LocaleConfig;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleExtensionsKt {
    /**
     * Returns the first locale matching the app's language codes, or English if none matches.
     */
    public static final Locale getLocale(LocaleListCompat locales) {
        Intrinsics.checkNotNullParameter(locales, "<this>");
        Locale firstMatch = locales.getFirstMatch(LocaleConfig.LANGUAGE_CODES);
        // getFirstMatch gives the list's first locale when none matches, so check its language too
        if (firstMatch != null && !Arrays.asList(LocaleConfig.LANGUAGE_CODES).contains(firstMatch.getLanguage())) {
            firstMatch = null;
        }
        if (firstMatch == null) {
            // Never returns null; with no match, English is used.
            firstMatch = Locale.ENGLISH;
        }
        return firstMatch;
    }
}
