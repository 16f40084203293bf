package main;

import app.main.ui.MainFragment;

/**
 * Members-injection entry point for MainFragment.
 */
public interface MainFragmentInjector {
    void inject(MainFragment fragment);
}
