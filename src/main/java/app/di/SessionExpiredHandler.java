/*
 * Ends a session after an expiry error: it clears stored auth, shows the error text in a long
 * toast and restarts the app at RootActivity as a fresh task. A static flag shared by all
 * instances lets only the first redirect start, until resetRedirecting or setRedirecting(false)
 * clears it.
 */
package app.di;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.drarilix.ade.exception.AppException;
import com.drarilix.ade.features.launch.RootActivity;

import session.SessionRepository;

public final class SessionExpiredHandler {
    public static final class Companion {

        private Companion() {
        }

        public final void resetRedirecting() {
            SessionExpiredHandler.setRedirecting(false);
        }
    }

    public static final Companion Companion = new Companion();
    // Set once a redirect to the root screen has been started, so it only happens once.
    private static volatile boolean redirecting;
    private final Application application;
    private final SessionRepository session;

    public SessionExpiredHandler(SessionRepository session, Application application) {
        this.session = session;
        this.application = application;
    }

    public static final void setRedirecting(boolean redirecting) {
        SessionExpiredHandler.redirecting = redirecting;
    }

    public final void handleException(AppException exceptionToShow) {
        this.session.clearAuth();
        Toast.makeText(this.application, exceptionToShow.getMessageText(), Toast.LENGTH_LONG).show();
        redirectToRoot();
    }

    public final void redirectToRoot() {
        if (!redirecting) {
            redirecting = true;
            Intent intent = new Intent(this.application, RootActivity.class);
            // NEW_TASK is required because the intent is started from the Application context, not
            // an activity; together with CLEAR_TASK it also clears the existing task before
            // RootActivity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.application.startActivity(intent);
        }
    }
}
