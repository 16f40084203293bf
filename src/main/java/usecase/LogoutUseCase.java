/*
 * Only collects its dependencies. The constructor keeps the API, the session repository and the
 * analytics and crash-reporting handlers in final fields, and passes the schedulers to
 * RxPresenter's constructor.
 */
package usecase;

import com.drarilix.ade.data.analytics.AnalyticsHandler;
import com.drarilix.ade.data.api.RestApi;
import com.drarilix.ade.data.crashlytics.CrashlyticsHandler;

import app.di.RxPresenter;
import app.di.Schedulers;
import session.SessionRepository;

/**
 * The logout use case that the settings view model is built with.
 */
public final class LogoutUseCase extends RxPresenter {
    private final RestApi restApi;
    private final SessionRepository session;
    private final AnalyticsHandler analytics;
    private final CrashlyticsHandler crashlytics;

    /**
     * All five arguments are stored exactly as given; no null check is made here.
     */
    public LogoutUseCase(RestApi restApi, SessionRepository session, AnalyticsHandler analytics, CrashlyticsHandler crashlytics, Schedulers schedulers) {
        super(schedulers);
        this.restApi = restApi;
        this.session = session;
        this.analytics = analytics;
        this.crashlytics = crashlytics;
    }
}
