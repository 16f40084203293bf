/*
 * Supplies the app's crash-reporting handler by trying each backing service in a fixed order.
 */
package modules;

import android.app.Application;

import com.drarilix.ade.data.crashlytics.CrashlyticsHandler;
import com.drarilix.ade.data.crashlytics.EmptyCrashlyticsHandler;
import com.drarilix.ade.data.crashlytics.GMSCrashlyticsHandler;
import com.drarilix.ade.data.crashlytics.HMSCrashlyticsHandler;

import dagger.internal.Preconditions;

public abstract class CrashlyticsModule {
    /**
     * GMS crash reporting where Play services can serve it, else HMS, else the no-op handler.
     */
    public static CrashlyticsHandler provideCrashlyticsHandler(Application application) {
        // The first non-null result wins, and the later services are not tried.
        CrashlyticsHandler handler = GMSCrashlyticsHandler.newInstanceIfAvailable(application);
        if (handler == null) {
            handler = HMSCrashlyticsHandler.newInstanceIfAvailable(application);
        }
        if (handler == null) {
            handler = EmptyCrashlyticsHandler.newInstanceIfAvailable(application);
        }
        // Each newInstanceIfAvailable may return null; if all three do, this throws
        // NullPointerException and the graph cannot provide a handler.
        return Preconditions.checkNotNullFromProvides(handler);
    }
}
