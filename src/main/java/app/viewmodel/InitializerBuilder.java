package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Collects initializers and builds a {@link ViewModelFactory} from them.
 */
public final class InitializerBuilder {
    private final List<InitializerEntry> initializers = new ArrayList<>();

    public <T extends ViewModel> void addInitializer(KClass<T> clazz, Function1<? super CreationExtras, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");

        // The Java Class stored here is what ViewModelFactory later compares with modelClass by
        // equality. Entries keep insertion order, so adding the same class again makes the later
        // entry win in the factory.
        initializers.add(new InitializerEntry(JvmClassMappingKt.getJavaClass(clazz), initializer));
    }

    public ViewModelProvider.Factory build() {
        // The zero-length array only gives toArray its element type.
        InitializerEntry[] array = initializers.toArray(Arrays.copyOf(new InitializerEntry[0], 0));
        // The factory gets its own copy, so later addInitializer calls do not change an already
        // built factory.
        return new ViewModelFactory(Arrays.copyOf(array, array.length));
    }
}
