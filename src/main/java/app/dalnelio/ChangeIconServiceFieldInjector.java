/*
 * Stores the given AliasManager directly in the ChangeIconService's aliasManager field.
 */
package app.dalnelio;

import com.drarilix.ade.features.launch.ChangeIconService;

public abstract class ChangeIconServiceFieldInjector {
  public static void injectAliasManager(ChangeIconService instance, AliasManager aliasManager) {
    instance.aliasManager = aliasManager;
  }
}
