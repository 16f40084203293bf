/*
 * Injection entry point that fills the dependencies of a ChangeIconService.
 */
package app.dalnelio;

import com.drarilix.ade.features.launch.ChangeIconService;

public interface ChangeIconServiceInjector {
  void inject(ChangeIconService service);
}
