/*
 * AppActivityComponent implements this, giving MainActivity its injected fields through
 * injectMainActivity.
 */
package app.startup;

import com.drarilix.ade.features.main.MainActivity;

/**
 * Single abstract method, so it can be implemented with a lambda.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
