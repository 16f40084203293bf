package app.dalnelio;

/**
 * Supplies the fully qualified class name of the splash view model.
 */
public abstract class SplashViewModelClassName {
  /**
   * A fixed string, so renaming or moving SplashViewModel does not update it.
   */
  public static String getClassName() {
    return "com.drarilix.ade.features.launch.SplashViewModel";
  }
}
