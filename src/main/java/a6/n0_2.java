package a6;

public final class n0_2 implements u5.b_2 {
    private final fa.a_2 a;
    private final fa.a_2 b;
    private final fa.a_2 c;
    private final fa.a_2 d;
    private final fa.a_2 e;

    public n0_2(fa.a_2 workSchedulerProvider, fa.a_2 eventStoreProvider, fa.a_2 clockProvider, fa.a_2 configProvider, fa.a_2 schedulerCallbackProvider) {
        this.a = workSchedulerProvider;
        this.b = eventStoreProvider;
        this.c = clockProvider;
        this.d = configProvider;
        this.e = schedulerCallbackProvider;
    }

    public static n0_2 a(fa.a_2 workSchedulerProvider, fa.a_2 eventStoreProvider, fa.a_2 clockProvider, fa.a_2 configProvider, fa.a_2 schedulerCallbackProvider) {
        return new n0_2(workSchedulerProvider, eventStoreProvider, clockProvider, configProvider, schedulerCallbackProvider);
    }

    public static m0_2 c(c6.a_2 workScheduler, c6.a_2 eventStore, Object clock, Object config, fa.a_2 schedulerCallbackProvider) {
        // The clock must be an e_2 and the config a t0_2, or the casts throw ClassCastException.
        return new m0_2(workScheduler, eventStore, (e_2) clock, (t0_2) config, schedulerCallbackProvider);
    }

    @Override
    public m0_2 get() {
        // Four providers are resolved on every call, but the scheduler-callback provider is passed
        // as is, so m0_2 resolves it later.
        return c((c6.a_2) this.a.get(), (c6.a_2) this.b.get(), this.c.get(), this.d.get(), this.e);
    }
}
