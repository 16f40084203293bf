/*
 * Injection entry point that fills the dependencies of a RootActivity.
 */
package app.dalnelio;

import com.drarilix.ade.features.launch.RootActivity;

public interface RootActivityInjector {
  void inject(RootActivity activity);
}
