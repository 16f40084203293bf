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
    private final List<InitializerEntry> initializers = new ArrayList();

    public <T extends ViewModel> void addInitializer(KClass<T> clazz, Function1<? super CreationExtras, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");

        List initializers = this.initializers;
        // The Java Class stored here is what ViewModelFactory later compares with modelClass by
        // equality.
        Class javaClass = JvmClassMappingKt.getJavaClass(clazz);
        Function1<? super CreationExtras, ? extends ViewModel> initializer1 = (Function1) initializer;
// Entries keep insertion order, so adding the same class again makes the later entry win in the
// factory.
initializers.add(new InitializerEntry(javaClass, initializer1));
    }

    public ViewModelProvider.Factory build() {
        List initializers = this.initializers;
        // The zero-length array only gives toArray its element type.
        InitializerEntry[] list = (InitializerEntry[]) Arrays.copyOf(new InitializerEntry[0],
                0);
        InitializerEntry[] array = (InitializerEntry[]) initializers.toArray(list);
        // The factory gets its own copy, so later addInitializer calls do not change an already
        // built factory.
        return new ViewModelFactory(Arrays.copyOf(array, array.length));
    }
}
