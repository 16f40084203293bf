package app.imageloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

/**
 * One initializer with no state, shared by all builders; each Lazy built on it makes its own
 * OkHttpClient, the call factory that fetches network images.
 */
final class DefaultLazyFactory extends Lambda implements Function0 {
    public static final DefaultLazyFactory INSTANCE = new DefaultLazyFactory();

    DefaultLazyFactory() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        return new OkHttpClient();
    }
}
