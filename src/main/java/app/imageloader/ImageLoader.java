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
 * Loader entry point: newRequest starts a request and returns a Disposable for it.
 */
public interface ImageLoader {
    Disposable newRequest(ImageRequest request);

    MemoryCache getRegistry();

    ComponentRegistry getComponents();

    /**
     * Collects optional parts; build replaces any part left null with a default.
     */
    final class Builder {
        private final Context appContext;
        private DefaultRequestOptions defaults;
        private Lazy decoderLazy;
        private RequestListener.ListenerFactory eventListenerFactory;
        private ComponentRegistry componentRegistry;
        private ImageLoaderOptions policies;
        private Lazy memoryCacheLazy;
        private Lazy diskCacheLazy;

        public Builder(Context context) {
            // Only the application context is kept, so a loader that outlives the caller does not
            // hold on to an Activity or other short-lived context.
            this.appContext = context.getApplicationContext();
            this.defaults = new DefaultRequestOptions();
            decoderLazy = null;
            eventListenerFactory = null;
            componentRegistry = null;
            // All policy values left at their defaults.
            policies = new ImageLoaderOptions();

            this.memoryCacheLazy = null;
            this.diskCacheLazy = null;
        }

        /**
         * The caches and the decoder are wrapped in Lazy, so build creates none of them. Each one
         * is made on first access and then reused by that loader. Every build call returns a
         * separate loader, and any part left unset gets a fresh lazy.
         */
        public final ImageLoader build() {
            final class MemoryCacheInit extends Lambda implements Function0 {
                MemoryCacheInit() {
                    super(0);
                }

                @Override
                public final MemoryCache invoke() {
                    return new MemoryCache.Builder(Builder.getAppContext(Builder.this)).build();
                }
            }
            Lazy memoryCacheLazy = this.memoryCacheLazy;
            if (memoryCacheLazy == null) {
                memoryCacheLazy = LazyKt.lazy(new MemoryCacheInit());
            }
            final class DiskCacheInit extends Lambda implements Function0 {
                DiskCacheInit() {
                    super(0);
                }

                @Override
                public final DiskCache invoke() {
                    return SingletonDiskCache.INSTANCE.get(Builder.getAppContext(Builder.this));
                }
            }
            Lazy diskCacheLazy = this.diskCacheLazy;
            if (diskCacheLazy == null) {
                diskCacheLazy = LazyKt.lazy(new DiskCacheInit());
            }
            Lazy decoderLazy = this.decoderLazy;
            if (decoderLazy == null) {
                decoderLazy = LazyKt.lazy(DefaultLazyFactory.INSTANCE);
            }
            RequestListener.ListenerFactory eventListenerFactory = this.eventListenerFactory;
            if (eventListenerFactory == null) {
                eventListenerFactory = RequestListener.ListenerFactory.DEFAULT;
            }
            ComponentRegistry componentRegistry = this.componentRegistry;
            if (componentRegistry == null) {
                componentRegistry = new ComponentRegistry();
            }
            return new RealImageLoader(appContext, defaults, memoryCacheLazy, diskCacheLazy, decoderLazy, eventListenerFactory, componentRegistry, policies, null);
        }

        /**
         * Static accessor the initializers above use to reach the outer builder's context.
         */
        public static final Context getAppContext(Builder builder) {
            return builder.appContext;
        }
    }
}
