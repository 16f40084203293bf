package app.imageloader;

import decoder.DefaultDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One initializer with no state, shared by all builders; each Lazy built on it makes its own
 * DefaultDecoder.
 */
final class DefaultLazyFactory extends Lambda implements Function0 {
    public static final DefaultLazyFactory INSTANCE = new DefaultLazyFactory();

    DefaultLazyFactory() {
        super(0);
    }

    @Override
    public final DefaultDecoder invoke() {
        return new DefaultDecoder();
    }
}
