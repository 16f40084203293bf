/*
 * Builds a new loader with every default on each call; nothing here keeps it.
 */
package app.imageloader;

import android.content.Context;

public abstract class ImageLoaderFactory {
    public static final ImageLoader createImageLoader(Context context) {
        return new ImageLoader.Builder(context).build();
    }
}
