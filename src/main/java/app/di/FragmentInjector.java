package app.di;

import com.drarilix.ade.data.analytics.AnalyticsHandler;
import session.SessionRepository;

/**
 * Static field setters. They must run before getSession() or getAnalytics(), which throw until
 * then.
 */
public abstract class FragmentInjector {

    public static void setSession(BaseFragment target, SessionRepository component) {
        target.session = component;
    }

    public static void setAnalytics(BaseFragment target, AnalyticsHandler component) {
        target.analytics = component;
    }
}
