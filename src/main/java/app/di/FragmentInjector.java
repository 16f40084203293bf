package app.di;

import com.drarilix.ade.data.analytics.AnalyticsHandler;
import session.SessionRepository;

/**
 * Static field setters. They must run before getSession() or getAnalytics(), which throw until
 * then.
 */
public abstract class FragmentInjector {

    public static void setSession(BaseFragment target, SessionRepository session) {
        target.session = session;
    }

    public static void setAnalytics(BaseFragment target, AnalyticsHandler analytics) {
        target.analytics = analytics;
    }
}
