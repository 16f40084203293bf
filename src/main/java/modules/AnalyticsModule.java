/*
 * Supplies the app's analytics handler by trying each backing service in a fixed order.
 */
package modules;

import android.app.Application;

import com.drarilix.ade.data.analytics.AnalyticsHandler;
import com.drarilix.ade.data.analytics.EmptyAnalyticsHandler;
import com.drarilix.ade.data.analytics.GMSAnalyticsHandler;
import com.drarilix.ade.data.analytics.HMSAnalyticsHandler;

import dagger.internal.Preconditions;

public abstract class AnalyticsModule {
    /**
     * GMS analytics where Play services can serve it, else HMS, else the no-op handler.
     */
    public static AnalyticsHandler provideAnalyticsHandler(Application application) {
        // The first non-null result wins, and the later services are not tried.
        AnalyticsHandler handler = GMSAnalyticsHandler.newInstanceIfAvailable(application);
        if (handler == null) {
            handler = HMSAnalyticsHandler.newInstanceIfAvailable(application);
        }
        if (handler == null) {
            handler = EmptyAnalyticsHandler.newInstanceIfAvailable(application);
        }
        // Each newInstanceIfAvailable may return null; if all three do, this throws
        // NullPointerException and the graph cannot provide a handler.
        return Preconditions.checkNotNullFromProvides(handler);
    }
}
