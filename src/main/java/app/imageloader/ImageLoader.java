/*
 * Builds Coil-backed image loaders. Builder takes the application context and default request
 * options, and build fills in each part left unset before handing them all to RealImageLoader.
 * Those parts are the memory cache, disk cache, network call factory, listener factory and
 * component registry. ImageLoaderHolder keeps one loader per process, while ImageLoaderFactory
 * makes a new one on each call.
 */
package app.imageloader;

import android.content.Context;

import coil.ComponentRegistry;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;
import coil.request.DefaultRequestOptions;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.util.ImageLoaderOptions;
import coil.util.SingletonDiskCache;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Loader entry point: enqueue starts a request and returns a Disposable for it.
 */
public interface ImageLoader {
    Disposable enqueue(ImageRequest request);

    MemoryCache getMemoryCache();

    ComponentRegistry getComponents();

    final class Builder {
        /**
         * Taken from getApplicationContext, so the loader and its caches hold the application
         * rather than the activity or view that was passed in.
         */
        private final Context appContext;
        private DefaultRequestOptions defaults;
        /**
         * A null in any of these fields means the default applies: the constructor leaves them
         * null, and build substitutes a default for each one it finds null.
         */
        private Lazy callFactoryLazy;
        private RequestListener.ListenerFactory eventListenerFactory;
        private ComponentRegistry componentRegistry;
        private ImageLoaderOptions options;
        private Lazy memoryCacheLazy;
        private Lazy diskCacheLazy;

        public Builder(Context context) {
            this.appContext = context.getApplicationContext();
            this.defaults = new DefaultRequestOptions();
            callFactoryLazy = null;
            eventListenerFactory = null;
            componentRegistry = null;
            // All policy values left at their defaults.
            options = new ImageLoaderOptions();

            this.memoryCacheLazy = null;
            this.diskCacheLazy = null;
        }

        /**
         * The caches and the call factory are wrapped in Lazy, so build creates none of them. Each
         * one is made on first access and then reused by that loader. Every build call returns a
         * separate loader, and any part left unset gets a fresh lazy.
         */
        public final ImageLoader build() {
            // Captures appContext, so each build gets its own memory cache, sized by Coil's
            // defaults for that context.
            final class MemoryCacheInit extends Lambda implements Function0 {
                MemoryCacheInit() {
                    super(0);
                }

                @Override
                public final MemoryCache invoke() {
                    return new MemoryCache.Builder(appContext).build();
                }
            }
            Lazy memoryCacheLazy = this.memoryCacheLazy;
            if (memoryCacheLazy == null) {
                // LazyKt.lazy uses synchronized mode, so even if two threads reach the cache first
                // at the same moment, the initializer runs only once.
                memoryCacheLazy = LazyKt.lazy(new MemoryCacheInit());
            }
            final class DiskCacheInit extends Lambda implements Function0 {
                DiskCacheInit() {
                    super(0);
                }

                @Override
                public final DiskCache invoke() {
                    // Unlike the memory cache, this returns Coil's single process-wide disk cache,
                    // so every loader built here shares one disk cache.
                    return SingletonDiskCache.INSTANCE.get(appContext);
                }
            }
            Lazy diskCacheLazy = this.diskCacheLazy;
            if (diskCacheLazy == null) {
                diskCacheLazy = LazyKt.lazy(new DiskCacheInit());
            }
            Lazy callFactoryLazy = this.callFactoryLazy;
            if (callFactoryLazy == null) {
                callFactoryLazy = LazyKt.lazy(DefaultLazyFactory.INSTANCE);
            }
            RequestListener.ListenerFactory eventListenerFactory = this.eventListenerFactory;
            if (eventListenerFactory == null) {
                // The default factory hands back RequestListener.NONE for every request, so no
                // events are observed unless a factory is set.
                eventListenerFactory = RequestListener.ListenerFactory.DEFAULT;
            }
            ComponentRegistry componentRegistry = this.componentRegistry;
            if (componentRegistry == null) {
                // An empty registry, so no extra components are registered for this loader.
                componentRegistry = new ComponentRegistry();
            }
            return new RealImageLoader(appContext, defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy, eventListenerFactory, componentRegistry, options, null);
        }
    }
}
