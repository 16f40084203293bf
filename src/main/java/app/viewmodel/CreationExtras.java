package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key-value store of extra values passed to a view model factory.
 */
public abstract class CreationExtras {
    /**
     * Keeps insertion order. getMap hands out this live map rather than a copy, so subclasses read
     * and write it directly.
     */
    private final Map<Key<?>, Object> map = new LinkedHashMap<>();

    /**
     * A key of lifecycle's own CreationExtras too, so the factory can look it up in the extras
     * that ViewModelProvider passes.
     *
     * @param <T> value type associated with given key
     */
    public interface Key<T> extends androidx.lifecycle.viewmodel.CreationExtras.Key<T> {
    }

    /**
     * Extras that hold no values; every lookup returns null.
     */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T get(Key<T> key) {
            Intrinsics.checkNotNullParameter(key, "key");

            // Ignores the key entirely, so lookups never consult the map.
            return null;
        }
    }

    public final Map<Key<?>, Object> getMap() {
        return map;
    }

    public abstract <T> T get(Key<T> key);
}
