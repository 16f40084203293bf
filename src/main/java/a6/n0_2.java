package a6;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class n0_2 implements Factory {
    private final Provider a;
    private final Provider b;
    private final Provider c;
    private final Provider d;
    private final Provider e;

    public n0_2(Provider workSchedulerProvider, Provider eventStoreProvider, Provider clockProvider, Provider configProvider, Provider schedulerCallbackProvider) {
        this.a = workSchedulerProvider;
        this.b = eventStoreProvider;
        this.c = clockProvider;
        this.d = configProvider;
        this.e = schedulerCallbackProvider;
    }

    public static n0_2 a(Provider workSchedulerProvider, Provider eventStoreProvider, Provider clockProvider, Provider configProvider, Provider schedulerCallbackProvider) {
        return new n0_2(workSchedulerProvider, eventStoreProvider, clockProvider, configProvider, schedulerCallbackProvider);
    }

    public static SQLiteEventStore c(Clock workScheduler, Clock eventStore, Object clock, Object config, Provider schedulerCallbackProvider) {
        // The clock must be an EventStoreConfig and the config a SchemaManager, or the casts in
        // the library throw ClassCastException.
        return SQLiteEventStore_Factory.newInstance(workScheduler, eventStore, clock, config, schedulerCallbackProvider);
    }

    @Override
    public SQLiteEventStore get() {
        // Four providers are resolved on every call, but the scheduler-callback provider is passed
        // as is, so SQLiteEventStore resolves it later.
        return c((Clock) this.a.get(), (Clock) this.b.get(), this.c.get(), this.d.get(), this.e);
    }
}
