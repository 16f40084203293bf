/*
 * Keeps one lazily built image loader per process using double-checked locking. The unlocked read
 * serves the usual case, and the synchronized method makes sure at most one loader is built.
 */
package app.imageloader;

import android.content.Context;

public final class ImageLoaderHolder {

    public static final ImageLoaderHolder instance = new ImageLoaderHolder();

    // Volatile, so the unlocked read below sees a loader only once it is fully built.
    private static volatile ImageLoader imageLoader;

    private ImageLoaderHolder() {
    }

    public static final ImageLoader getImageLoader(Context context) {
        ImageLoader current = imageLoader;
        return current == null ? instance.createImageLoader(context) : current;
    }

    private final synchronized ImageLoader createImageLoader(Context context) {
        // Re-read under the lock: if two threads both saw null, the second one in returns the
        // loader the first one built.
        ImageLoader current = imageLoader;
        if (current != null) {
            return current;
        }
        context.getApplicationContext();
        imageLoader = ImageLoaderFactory.createImageLoader(context);
        return imageLoader;
    }
}
