package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that creates view models through the registered initializers.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final InitializerEntry[] initializers;

    /**
     * A collection of {@link InitializerEntry} to be used in {@link #create(Class, CreationExtras)}
     * to retrieve an initializer for a given view model class.
     */
    public ViewModelFactory(InitializerEntry... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        // Keeps the caller's array itself, so later changes to that array are seen here.
        this.initializers = initializers;
    }

    /**
     * ViewModelProvider passes lifecycle's own extras; the initializers read them through this
     * package's CreationExtras.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass,
            androidx.lifecycle.viewmodel.CreationExtras extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        return create(modelClass, new CreationExtras() {
            @Override
            public <V> V get(Key<V> key) {
                return extras.get(key);
            }
        });
    }

    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");

        // The last initializer registered for the class wins.
        for (InitializerEntry initializer : initializers) {
            // Only an exact class match counts; a subclass or superclass of modelClass does not
            // match.
            if (Intrinsics.areEqual(initializer.getClazz(), modelClass)) {
                Object result = initializer.getInitializer().invoke(extras);
                // A result that is not a ViewModel resets viewModel to null, discarding an earlier
                // match.
                viewModel = result instanceof ViewModel ? (ViewModel) result : null;
            }
        }

        if (viewModel != null) return (T) viewModel;

        // Thrown when no entry matches, and also when the last matching entry returned null or a
        // non-ViewModel.
        throw new IllegalArgumentException("No initializer set for given class "
                + modelClass.getName());
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return ViewModelProvider.Factory.super.create(modelClass);
    }
}
