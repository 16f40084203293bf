/*
 * Passes the class name from MainViewModelName through Dagger's provides-method null check and
 * returns it unchanged.
 */
package app.startup;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class MainViewModelProvider implements Provider {

    public static String getMainViewModel() {
        return Preconditions.checkNotNullFromProvides(MainViewModelName.getViewModelClassName());
    }
}
