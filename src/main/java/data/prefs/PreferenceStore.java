package data.prefs;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import settings.Preference;
import settings.PreferenceSource;

/**
 * Holds the app's stored settings
 */
public final class PreferenceStore {
    /**
     * Each field wraps one stored key with its default. The key strings are the storage names:
     * changing one makes reads fall back to the default and leaves the old value stored.
     */
    private final Preference accessToken;
    private final Preference adConfigValue;
    private final Preference adsDto;
    private final Preference baseUrl;
    private final Preference countrySelected;
    private final Preference cryptoCurrenciesDto;
    private final Preference currenciesDto;
    private final Preference fcmToken;
    private final Preference fuelDto;
    private final Preference goldDto;
    private final Preference refusedNotificationsPermission;
    private final Preference language;
    private final Preference latestPriceDto;
    private final Preference notificationEnabled;
    private final Preference shouldShowGuide;
    private final Preference user;
    private final Preference usingDeviceLanguage;
    private final Preference legacyValue;
    private final Preference isEgypt;

    public PreferenceStore(PreferenceSource preferences) {

        // Every Intrinsics check below throws if the source returns null for a key.
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        
        Preference preference = preferences.getString("access_token", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"access_token\", \"\")");
        this.accessToken = preference;

        // The default is taken from Locale.getDefault() once, at construction. A later locale
        // change does not alter the default this instance uses.
        preference = preferences.getString("pref_language", Locale.getDefault().getLanguage());
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"p\u2026le.getDefault().language)");
        this.language = preference;

        // This default applies only until a value is stored under "baseUrl".
        preference = preferences.getString("baseUrl", "https://www.rates-service.example");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"baseUrl\", BASE_URL)");
        this.baseUrl = preference;

        // Defaults to true, while the other boolean flags here default to false, except
        // shouldShowGuide.
        preference = preferences.getBoolean("pref_using_device_language", true);
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getBoolean(\"\u2026g_device_language\", true)");
        this.usingDeviceLanguage = preference;

        preference = preferences.getString("pref_user", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"pref_user\", \"\")");
        this.user = preference;

        preference = preferences.getBoolean("has_refused_notifications_permission", false);
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getBoolean(\"\u2026tions_permission\", false)");
        this.refusedNotificationsPermission = preference;

        preference = preferences.getBoolean("isNotificationEnable", false);
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getBoolean(\"\u2026tificationEnable\", false)");
        this.notificationEnabled = preference;

        // The key must stay exactly as written to keep reading values already stored under it.
        preference = preferences.getString("abcde__1", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"abcde__1\", \"\")");
        this.legacyValue = preference;

        preference = preferences.getString("fcmToken", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"fcmToken\", \"\")");
        this.fcmToken = preference;

        // Defaults to false until a value is stored.
        preference = preferences.getBoolean("isEgypt", false);
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getBoolean(\"isEgypt\", false)");
        this.isEgypt = preference;

        preference = preferences.getBoolean("isCountrySelected", false);
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getBoolean(\"isCountrySelected\", false)");
        this.countrySelected = preference;

        // Defaults to true until a value is stored.
        preference = preferences.getBoolean("shouldShowGuide", true);
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getBoolean(\"shouldShowGuide\", true)");
        this.shouldShowGuide = preference;

        // Stored as a long with a default of 0.
        preference = preferences.getLong("adConfigValue", 0L);
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getLong(\"adConfigValue\", 0L)");
        this.adConfigValue = preference;

        // The keys keep the uppercase "DTO" suffix even though the fields use "Dto". A lowercase
        // key would read a different, empty entry.
        preference = preferences.getString("latestPriceDTO", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"latestPriceDTO\", \"\")");
        this.latestPriceDto = preference;

        preference = preferences.getString("currenciesDTO", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"currenciesDTO\", \"\")");
        this.currenciesDto = preference;

        preference = preferences.getString("cryptoCurrenciesDTO", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"cryptoCurrenciesDTO\", \"\")");
        this.cryptoCurrenciesDto = preference;

        preference = preferences.getString("fuelDTO", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"fuelDTO\", \"\")");
        this.fuelDto = preference;

        preference = preferences.getString("goldDTO", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"goldDTO\", \"\")");
        this.goldDto = preference;

        preference = preferences.getString("adsDTO", "");
        Intrinsics.checkNotNullExpressionValue(preference, "preferences.getString(\"adsDTO\", \"\")");
        this.adsDto = preference;

    }

    public final Preference getAccessToken() {
        return this.accessToken;
    }

    public final Preference getAdConfigValue() {
        return this.adConfigValue;
    }

    public final Preference getAdsDto() {
        return this.adsDto;
    }

    public final Preference getBaseUrl() {
        return this.baseUrl;
    }

    public final Preference getCryptoCurrenciesDto() {
        return this.cryptoCurrenciesDto;
    }

    public final Preference getCurrenciesDto() {
        return this.currenciesDto;
    }

    public final Preference getFcmToken() {
        return this.fcmToken;
    }

    public final Preference getFuelDto() {
        return this.fuelDto;
    }

    public final Preference getGoldDto() {
        return this.goldDto;
    }

    public final Preference getRefusedNotificationsPermission() {
        return this.refusedNotificationsPermission;
    }

    public final Preference getLanguage() {
        return this.language;
    }

    public final Preference getLatestPriceDto() {
        return this.latestPriceDto;
    }

    public final Preference getShouldShowGuide() {
        return this.shouldShowGuide;
    }

    public final Preference getUser() {
        return this.user;
    }

    public final Preference getUsingDeviceLanguage() {
        return this.usingDeviceLanguage;
    }

    public final Preference getCountrySelected() {
        return this.countrySelected;
    }

    public final Preference getIsEgypt() {
        return this.isEgypt;
    }

    public final Preference getNotificationEnabled() {
        return this.notificationEnabled;
    }
}
