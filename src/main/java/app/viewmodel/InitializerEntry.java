package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a view model class with the initializer that creates it.
 *
 * clazz: class of the [ViewModel] to be created.
 * initializer: initializer used for the creation of the view model instance.
 */
public final class InitializerEntry {
    private final Class clazz;
    /**
     * Raw Function1; getInitializer returns it unchecked as a function from CreationExtras to
     * ViewModel.
     */
    private final Function1 initializer;

    public InitializerEntry(Class clazz, Function1<? super CreationExtras, ? extends ViewModel> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Both fields are required; the constructor throws on a null argument before assigning
        // them.
        this.clazz = clazz;
        this.initializer = initializer;
    }

    public Class getClazz() {
        return this.clazz;
    }

    public Function1<CreationExtras, ViewModel> getInitializer() {
        return this.initializer;
    }
}
