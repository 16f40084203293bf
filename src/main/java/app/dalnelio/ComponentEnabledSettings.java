/*
 * Wraps construction of PackageManager.ComponentEnabledSetting, an API 33 class that AliasManager
 * reaches only behind a TIRAMISU version check.
 */
package app.dalnelio;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public abstract class ComponentEnabledSettings {
  public static PackageManager.ComponentEnabledSetting create(
      ComponentName componentName, int newState, int flags) {
    return new PackageManager.ComponentEnabledSetting(componentName, newState, flags);
  }
}
