/*
 * Keeps the signed-in session and app settings in preferences behind the SessionRepository
 * interface. The constructor builds one store per value over the matching PreferenceStore entry.
 * The user and the latest price are JsonStore instances given Gson and a target class, the access
 * token store is the only one handed the Encryptor, and the rest are plain ValueStore instances.
 * Every getter and setter forwards to its store with this instance and a property reference from
 * delegatedProperties, adding nothing beyond casting or boxing. clearAuth and resetPreferences
 * combine several writes into one operation.
 */
package app.session;

import com.drarilix.ade.data.api.dto.LatestPriceDTO;
import com.drarilix.ade.data.entity.User;
import com.google.gson.Gson;

import crypto.Encryptor;

import data.prefs.PreferenceStore;

import delegate.AccessTokenStore;
import delegate.JsonStore;
import delegate.ValueStore;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import session.SessionRepository;

/**
 * Session values kept in preferences, one store per value. Each accessor passes the property
 * reference at a fixed index of delegatedProperties. A new value must be appended to that array,
 * and its accessors must use the new index so that no existing index shifts.
 */
public final class SessionPrefs implements SessionRepository {
    // Property references handed to the preference delegates, one per stored value
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "user", "getUser()Lcom/drarilix/ade/data/entity/User;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "baseUrl", "getBaseUrl()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "language", "getLanguage()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "_usingDeviceLanguage", "get_usingDeviceLanguage()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "hasRefusedNotificationsPermission", "getHasRefusedNotificationsPermission()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "isNotificationEnable", "isNotificationEnable()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "fcmToken", "getFcmToken()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "isEgypt", "isEgypt()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "isCountrySelected", "isCountrySelected()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "shouldShowGuide", "getShouldShowGuide()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "adConfigValue", "getAdConfigValue()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "latestPriceDTO", "getLatestPriceDTO()Lcom/drarilix/ade/data/api/dto/LatestPriceDTO;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "currenciesDTO", "getCurrenciesDTO()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "cryptoCurrenciesDTO", "getCryptoCurrenciesDTO()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "fuelDTO", "getFuelDTO()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "goldDTO", "getGoldDTO()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionPrefs.class, "adsDTO", "getAdsDTO()Ljava/lang/String;", 0))};
    private final AccessTokenStore accessTokenStore;
    private final ValueStore adConfigStore;
    private final ValueStore adsStore;
    private final ValueStore baseUrlStore;
    private final ValueStore countrySelectedStore;
    private final ValueStore cryptoCurrenciesStore;
    private final ValueStore currenciesStore;
    private final Encryptor encryptor;
    private final ValueStore egyptStore;
    private final ValueStore fcmTokenStore;
    private final ValueStore fuelStore;
    private final ValueStore goldStore;
    private final ValueStore languageStore;
    private final JsonStore latestPriceStore;
    private final ValueStore notificationEnabledStore;
    private final ValueStore refusedNotificationsStore;
    /**
     * Kept beside the per-value stores because resetPreferences removes the language entry through
     * it directly.
     */
    private final PreferenceStore prefUtils;
    private final ValueStore shouldShowGuideStore;
    private final JsonStore userStore;
    private final ValueStore usingDeviceLanguageStore;

    /**
     * Each store is built here over its own PreferenceStore entry, and the order of construction
     * matches no other order the class relies on.
     */
    public SessionPrefs(PreferenceStore prefUtils, Gson gson, Encryptor encryptor) {
        this.prefUtils = prefUtils;
        this.encryptor = encryptor;
        this.accessTokenStore = new AccessTokenStore(this.prefUtils.getAccessToken(), encryptor);
        // Each JsonStore receives the shared Gson plus a target class: User here, and
        // LatestPriceDTO for the latest price.
        this.userStore = new JsonStore(this.prefUtils.getUser(), gson, User.class);
        this.baseUrlStore = new ValueStore(this.prefUtils.getBaseUrl());
        this.languageStore = new ValueStore(this.prefUtils.getLanguage());
        this.usingDeviceLanguageStore = new ValueStore(this.prefUtils.getUsingDeviceLanguage());
        this.refusedNotificationsStore = new ValueStore(this.prefUtils.getRefusedNotificationsPermission());
        this.notificationEnabledStore = new ValueStore(this.prefUtils.getNotificationEnabled());
        this.fcmTokenStore = new ValueStore(this.prefUtils.getFcmToken());
        this.egyptStore = new ValueStore(this.prefUtils.getIsEgypt());
        this.countrySelectedStore = new ValueStore(this.prefUtils.getCountrySelected());
        this.shouldShowGuideStore = new ValueStore(this.prefUtils.getShouldShowGuide());
        this.adConfigStore = new ValueStore(this.prefUtils.getAdConfigValue());
        this.latestPriceStore = new JsonStore(this.prefUtils.getLatestPriceDto(), gson, LatestPriceDTO.class);
        this.currenciesStore = new ValueStore(this.prefUtils.getCurrenciesDto());
        this.cryptoCurrenciesStore = new ValueStore(this.prefUtils.getCryptoCurrenciesDto());
        this.fuelStore = new ValueStore(this.prefUtils.getFuelDto());
        this.goldStore = new ValueStore(this.prefUtils.getGoldDto());
        this.adsStore = new ValueStore(this.prefUtils.getAdsDto());
    }

    @Override
    public String getAccessToken() {
        // The store returns Object, so each getter casts; index 0 is the accessToken reference.
        return (String) this.accessTokenStore.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void setAccessToken(String accessToken) {
        // clearAuth reuses this setter with an empty string to drop the token.
        this.accessTokenStore.setValue(this, delegatedProperties[0], accessToken);
    }

    @Override
    public boolean hasAccessToken() {
        // Blank means empty or whitespace only, so after clearAuth stores "" this returns false,
        // and a token of " " also counts as absent.
        return !StringsKt.isBlank(getAccessToken());
    }

    @Override
    public void clearAuth() {
        // Writes the token first and the user second, each through its own store; the user store
        // receives null rather than an empty object.
        setAccessToken("");
        setUser(null);
    }

    public void setUser(User user) {
        this.userStore.setValue(this, delegatedProperties[1], user);
    }

    @Override
    public String getBaseUrl() {
        return (String) this.baseUrlStore.getValue(this, delegatedProperties[2]);
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        // Index 2, stored as a plain string with no check of its form here.
        this.baseUrlStore.setValue(this, delegatedProperties[2], baseUrl);
    }

    @Override
    public String getLanguage() {
        return (String) this.languageStore.getValue(this, delegatedProperties[3]);
    }

    @Override
    public void setLanguage(String language) {
        // Writing the language here leaves the usingDeviceLanguage flag unchanged; in this class
        // only resetPreferences changes that flag.
        this.languageStore.setValue(this, delegatedProperties[3], language);
    }

    /**
     * Private, and within this class only resetPreferences writes it, at index 4, the
     * _usingDeviceLanguage reference.
     */
    private final void setUsingDeviceLanguage(boolean usingDeviceLanguage) {
        this.usingDeviceLanguageStore.setValue(this, delegatedProperties[4], usingDeviceLanguage);
    }

    @Override
    public void resetPreferences() {
        // Removes the language entry through prefUtils instead of writing through languageStore,
        // so the next getLanguage sees whatever the store yields for an absent entry. The
        // device-language flag is then set to true.
        this.prefUtils.getLanguage().remove();
        setUsingDeviceLanguage(true);
    }

    @Override
    public boolean getHasRefusedNotificationsPermission() {
        // Boolean values come back boxed and are unboxed here. Boolean entries sit at indexes 4,
        // 5, 6, 8, 9 and 10, while fcmToken at index 7 is a string.
        return ((Boolean) this.refusedNotificationsStore.getValue(this, delegatedProperties[5])).booleanValue();
    }

    @Override
    public void setHasRefusedNotificationsPermission(boolean hasRefused) {
        this.refusedNotificationsStore.setValue(this, delegatedProperties[5], hasRefused);
    }

    @Override
    public boolean isNotificationEnabled() {
        return ((Boolean) this.notificationEnabledStore.getValue(this, delegatedProperties[6])).booleanValue();
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        this.notificationEnabledStore.setValue(this, delegatedProperties[6], enabled);
    }

    @Override
    public void setFcmToken(String fcmToken) {
        // Writes index 7, the fcmToken reference.
        this.fcmTokenStore.setValue(this, delegatedProperties[7], fcmToken);
    }

    @Override
    public boolean isEgypt() {
        return ((Boolean) this.egyptStore.getValue(this, delegatedProperties[8])).booleanValue();
    }

    @Override
    public void setEgypt(boolean isEgypt) {
        // isEgypt at index 8 and isCountrySelected at index 9 are separate entries, so setting one
        // does not change the other.
        this.egyptStore.setValue(this, delegatedProperties[8], isEgypt);
    }

    @Override
    public boolean isCountrySelected() {
        return ((Boolean) this.countrySelectedStore.getValue(this, delegatedProperties[9])).booleanValue();
    }

    @Override
    public void setCountrySelected(boolean selected) {
        this.countrySelectedStore.setValue(this, delegatedProperties[9], selected);
    }

    @Override
    public boolean getShouldShowGuide() {
        return ((Boolean) this.shouldShowGuideStore.getValue(this, delegatedProperties[10])).booleanValue();
    }

    @Override
    public void setShouldShowGuide(boolean shouldShowGuide) {
        this.shouldShowGuideStore.setValue(this, delegatedProperties[10], shouldShowGuide);
    }

    @Override
    public long getAdConfigValue() {
        // The setter boxes with Long.valueOf, and this getter unboxes through Number.longValue. If
        // the store returns what it was given, a value of 3000 set there reads back here as 3000.
        return ((Number) this.adConfigStore.getValue(this, delegatedProperties[11])).longValue();
    }

    @Override
    public void setAdConfigValue(long value) {
        this.adConfigStore.setValue(this, delegatedProperties[11], Long.valueOf(value));
    }

    @Override
    public LatestPriceDTO getLatestPriceDTO() {
        // Index 12 is the only entry besides the user that goes through a JsonStore; the result is
        // cast to LatestPriceDTO.
        return (LatestPriceDTO) this.latestPriceStore.getValue(this, delegatedProperties[12]);
    }

    @Override
    public void setLatestPriceDTO(LatestPriceDTO latestPriceDTO) {
        this.latestPriceStore.setValue(this, delegatedProperties[12], latestPriceDTO);
    }

    @Override
    public String getCurrenciesDTO() {
        // The currency, crypto, fuel, gold and ads entries at indexes 13 to 17 are kept as raw
        // strings through ValueStore, not JsonStore, so any parsing is left to the caller.
        return (String) this.currenciesStore.getValue(this, delegatedProperties[13]);
    }

    @Override
    public void setCurrenciesDTO(String currenciesDTO) {
        this.currenciesStore.setValue(this, delegatedProperties[13], currenciesDTO);
    }

    @Override
    public String getCryptoCurrenciesDTO() {
        return (String) this.cryptoCurrenciesStore.getValue(this, delegatedProperties[14]);
    }

    @Override
    public void setCryptoCurrenciesDTO(String cryptoCurrenciesDTO) {
        this.cryptoCurrenciesStore.setValue(this, delegatedProperties[14], cryptoCurrenciesDTO);
    }

    @Override
    public String getFuelDTO() {
        return (String) this.fuelStore.getValue(this, delegatedProperties[15]);
    }

    @Override
    public void setFuelDTO(String fuelDTO) {
        this.fuelStore.setValue(this, delegatedProperties[15], fuelDTO);
    }

    @Override
    public String getGoldDTO() {
        return (String) this.goldStore.getValue(this, delegatedProperties[16]);
    }

    @Override
    public void setGoldDTO(String goldDTO) {
        this.goldStore.setValue(this, delegatedProperties[16], goldDTO);
    }

    @Override
    public void setAdsDTO(String adsDTO) {
        // Index 17 is the last entry of delegatedProperties, so the next stored value would take
        // index 18.
        this.adsStore.setValue(this, delegatedProperties[17], adsDTO);
    }
}
