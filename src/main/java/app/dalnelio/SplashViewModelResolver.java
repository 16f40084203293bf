/*
 * Supplies the splash view model class name and rejects null through Dagger's provides-method null
 * check.
 */
package app.dalnelio;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class SplashViewModelResolver implements Provider {
  public static String getViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelClassName.getClassName());
  }
}
