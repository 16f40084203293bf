/*
 * ImageLoader adapter that holds one coil.RealImageLoader and forwards enqueue, getMemoryCache and
 * getComponents to it unchanged. The constructor passes its nine arguments to Coil in the same
 * order, so the Lazy caches and call factory reach Coil unevaluated.
 */
package app.imageloader;

import android.content.Context;

import coil.ComponentRegistry;
import coil.EventListener;
import coil.memory.MemoryCache;
import coil.request.DefaultRequestOptions;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.util.ImageLoaderOptions;
import coil.util.Logger;
import kotlin.Lazy;

/**
 * The loader ImageLoader.Builder makes: Coil's own RealImageLoader, built from the same nine parts,
 * does the work.
 */
final class RealImageLoader implements ImageLoader {
    private final coil.ImageLoader loader;

    RealImageLoader(Context context, DefaultRequestOptions defaults, Lazy memoryCacheLazy, Lazy diskCacheLazy,
            Lazy callFactoryLazy, EventListener.Factory eventListenerFactory, ComponentRegistry componentRegistry,
            ImageLoaderOptions options, Logger logger) {
        loader = new coil.RealImageLoader(context, defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy,
                eventListenerFactory, componentRegistry, options, logger);
    }

    @Override
    public Disposable enqueue(ImageRequest request) {
        // The returned Disposable is Coil's own, so disposing it cancels the request in the
        // wrapped loader.
        return loader.enqueue(request);
    }

    @Override
    public MemoryCache getMemoryCache() {
        return loader.getMemoryCache();
    }

    @Override
    public ComponentRegistry getComponents() {
        return loader.getComponents();
    }
}
