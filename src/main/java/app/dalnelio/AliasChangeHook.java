/*
 * prepare has an empty body, so calling it changes no state.
 */
package app.dalnelio;

/**
 * Hook run before each launcher alias change is applied; nothing needs preparing yet.
 */
public abstract class AliasChangeHook {
    public static void prepare() {
    }
}
