package app.dalnelio;

/**
 * Hook run before each launcher alias change is applied; nothing needs preparing yet.
 */
public abstract class AdsHostFragment {
    public static void prepare() {
    }
}
