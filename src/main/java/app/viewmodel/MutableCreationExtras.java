/*
 * Adds put to the map-backed extras, so values written by key are read back with get; constructors
 * start empty or copy another extras' map.
 */
package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras{

    public <T> void put(CreationExtras.Key<T> key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMap().put(key, value);
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (T) getMap().get(key);
    }


    public MutableCreationExtras() {
        this(null, 1, null);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        getMap().putAll(initialExtras.getMap());
    }

    public MutableCreationExtras(CreationExtras initialExtras, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 set, as the no-arg constructor passes, substitutes Empty.INSTANCE and ignores
        // initialExtras; for example, mask 1 starts with no entries.
        this((mask & 1) != 0 ? CreationExtras.Empty.INSTANCE : initialExtras);
    }
}
