/*
 * Declares the single hook that injects dependencies into the App object.
 */
package app.di;

import com.drarilix.ade.app.App;

public interface AppInjector {
    void inject(App app);
}
