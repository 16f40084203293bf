/*
 * Declares everything the app reads and writes about the session, the user's settings and cached
 * server data. Callers see plain getters and setters, while the way values are stored stays behind
 * the interface.
 */
package session;

import com.drarilix.ade.data.api.dto.LatestPriceDTO;

/**
 * The user's session and stored settings, as SessionPrefs keeps them in preferences.
 */
public interface SessionRepository {
    String getAccessToken();

    void setAccessToken(String accessToken);

    boolean hasAccessToken();

    void clearAuth();

    String getBaseUrl();

    void setBaseUrl(String baseUrl);

    String getLanguage();

    void setLanguage(String language);

    void resetPreferences();

    boolean getHasRefusedNotificationsPermission();

    void setHasRefusedNotificationsPermission(boolean refused);

    boolean isNotificationEnabled();

    void setNotificationEnabled(boolean enabled);

    void setFcmToken(String token);

    boolean isEgypt();

    void setEgypt(boolean egypt);

    boolean isCountrySelected();

    void setCountrySelected(boolean selected);

    boolean getShouldShowGuide();

    void setShouldShowGuide(boolean show);

    long getAdConfigValue();

    void setAdConfigValue(long value);

    /**
     * The latest price is passed as an object, while the cached lists below are passed as raw JSON
     * text that the caller parses.
     */
    LatestPriceDTO getLatestPriceDTO();

    void setLatestPriceDTO(LatestPriceDTO latestPriceDTO);

    String getCurrenciesDTO();

    void setCurrenciesDTO(String json);

    String getCryptoCurrenciesDTO();

    void setCryptoCurrenciesDTO(String json);

    String getFuelDTO();

    void setFuelDTO(String json);

    String getGoldDTO();

    void setGoldDTO(String json);

    void setAdsDTO(String json);
}
