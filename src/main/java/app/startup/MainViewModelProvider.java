package app.startup;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class MainViewModelProvider implements Provider {

    public static String getMainViewModel() {

        // The result of Preconditions.checkNotNullFromProvides is cast to String unchecked; any
        // other type throws ClassCastException.
        return (String) Preconditions.checkNotNullFromProvides(MainViewModelName.getViewModelClassName());
    }
}
