/*
 * Supplies the App through AppModule, failing with a NullPointerException if the module returns
 * null.
 */
package app.di;

import android.app.Application;

import com.drarilix.ade.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppProvider implements Factory {
    public static App provideApp(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApp(application));
    }
}
