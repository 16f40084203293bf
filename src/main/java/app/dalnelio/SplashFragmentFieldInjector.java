/*
 * Stores the given AliasManager directly in the SplashFragment's aliasManager field.
 */
package app.dalnelio;

import com.drarilix.ade.features.launch.SplashFragment;

public abstract class SplashFragmentFieldInjector {
  public static void injectAliasManager(SplashFragment instance, AliasManager aliasManager) {
    instance.aliasManager = aliasManager;
  }
}
