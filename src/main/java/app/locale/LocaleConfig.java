package app.locale;

/** Supported languages: codes and their native display names, in matching order. */
public abstract class LocaleConfig {

  public static final Boolean ENABLED = true;
  /**
   * Follows ENABLED, so changing ENABLED changes the default too.
   */
  public static final Boolean DEFAULT_ENABLED = ENABLED;

  /** Language codes. */
  public static final String[] LANGUAGE_CODES = {"en", "ar"};

  /** Native-language display names, in the same order as LANGUAGE_CODES. */
  public static final String[] LANGUAGE_NAMES = {"English", "العربية"};
}
