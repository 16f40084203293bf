package app.viewmodel;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that creates view models through the registered initializers.
 */
public final class ViewModelFactory implements x0_2.b_2 {
    private final InitializerEntry[] initializers;

    /**
     * A collection of {@link InitializerEntry} to be used in {@link #b(Class, CreationExtras)}
     * to retrieve an initializer for a given view model class.
     */
    public ViewModelFactory(InitializerEntry... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        // Keeps the caller's array itself, so later changes to that array are seen here.
        this.initializers = initializers;
    }

        @Override
    public <T extends v0_2> T b(Class<T> modelClass, CreationExtras extras) {
        v0_2 viewModel = null;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");

        // The last initializer registered for the class wins.
        for (InitializerEntry initializer : initializers) {
            // Only an exact class match counts; a subclass or superclass of modelClass does not
            // match.
            if (Intrinsics.areEqual(initializer.getClazz(), modelClass)) {
                Object result = initializer.getInitializer().invoke(extras);
                // A result that is not a v0_2 resets viewModel to null, discarding an earlier
                // match.
                viewModel = result instanceof v0_2 ? (v0_2) result : null;
            }
        }

        if (viewModel != null) return (T) viewModel;

        // Thrown when no entry matches, and also when the last matching entry returned null or a
        // non-v0_2.
        throw new IllegalArgumentException("No initializer set for given class "
                + modelClass.getName());
    }

    @Override
    public <T extends v0_2> T a(Class<T> modelClass) {
        return (T) y0_2.a(this, modelClass);
    }
}
