/*
 * Stores the given AliasManager directly in the RootActivity's aliasManager field.
 */
package app.dalnelio;

import com.drarilix.ade.features.launch.RootActivity;

public abstract class RootActivityFieldInjector {
  public static void injectAliasManager(RootActivity instance, AliasManager aliasManager) {
    instance.aliasManager = aliasManager;
  }
}
