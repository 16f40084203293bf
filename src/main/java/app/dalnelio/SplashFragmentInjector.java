/*
 * Injection entry point that fills the dependencies of a SplashFragment.
 */
package app.dalnelio;

import com.drarilix.ade.features.launch.SplashFragment;

public interface SplashFragmentInjector {
  void inject(SplashFragment fragment);
}
