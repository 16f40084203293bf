package gold;

import app.gold.GoldFragment;

/**
 * Members-injection entry point for GoldFragment.
 */
public interface GoldInjector {
    void inject(GoldFragment fragment);
}
