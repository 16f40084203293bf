/*
 * Dagger factory for SQLiteEventStore. The five providers are kept in constructor order, and get
 * resolves them into the library's SQLiteEventStore_Factory.newInstance. No store is kept here, so
 * any sharing of one store has to come from the scope around this factory.
 */
package app.eventstore;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class SQLiteEventStoreFactory implements Factory {
    /**
     * wallClockProvider and clockProvider both yield Clock, so swapping them compiles yet gives
     * the store each clock in the other's place.
     */
    private final Provider wallClockProvider;
    private final Provider clockProvider;
    private final Provider configProvider;
    private final Provider schemaManagerProvider;
    private final Provider packageNameProvider;

    public SQLiteEventStoreFactory(Provider wallClockProvider, Provider clockProvider, Provider configProvider, Provider schemaManagerProvider, Provider packageNameProvider) {
        this.wallClockProvider = wallClockProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.schemaManagerProvider = schemaManagerProvider;
        this.packageNameProvider = packageNameProvider;
    }

    /**
     * Same as the constructor, with the arguments in the same order.
     */
    public static SQLiteEventStoreFactory create(Provider wallClockProvider, Provider clockProvider, Provider configProvider, Provider schemaManagerProvider, Provider packageNameProvider) {
        return new SQLiteEventStoreFactory(wallClockProvider, clockProvider, configProvider, schemaManagerProvider, packageNameProvider);
    }

    /**
     * Static, so a component can build a store from already-resolved values without a factory
     * instance.
     */
    public static SQLiteEventStore newInstance(Clock wallClock, Clock clock, Object config, Object schemaManager, Provider packageNameProvider) {
        // The config must be an EventStoreConfig and the schemaManager a SchemaManager, or the
        // casts in the library throw ClassCastException.
        return SQLiteEventStore_Factory.newInstance(wallClock, clock, config, schemaManager, packageNameProvider);
    }

    @Override
    public SQLiteEventStore get() {
        // Four providers are resolved on every call, but the package-name provider is passed
        // as is, so SQLiteEventStore resolves it later.
        return newInstance((Clock) this.wallClockProvider.get(), (Clock) this.clockProvider.get(), this.configProvider.get(), this.schemaManagerProvider.get(), this.packageNameProvider);
    }
}
