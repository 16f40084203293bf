/*
 * Resolves string resource ids through the Android Context it was given, which AppModule sets to
 * the App.
 */
package app.di;

import android.content.Context;

public final class ContextStringProvider implements StringProvider {
    private final Context context;

    public ContextStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        return this.context.getString(resId);
    }
}
