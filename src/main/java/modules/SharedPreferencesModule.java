/*
 * Supplies the app's private preferences file.
 */
package modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferencesModule {
    /**
     * The app's one preferences file.
     */
    public static SharedPreferences provideSharedPreferences(Application application) {
        // The name, the package name plus "_preferences", is the same file that
        // PreferenceManager's default preferences use.
        return application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
