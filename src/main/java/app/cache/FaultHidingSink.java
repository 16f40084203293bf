/*
 * Wraps an okio Sink used for cache writes so that I/O failures reach a callback instead of the
 * caller. After the first failure, the hasErrors flag makes later writes drain and discard their
 * bytes. Flush and close still reach the delegate either way.
 */
package app.cache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * Sink whose write, flush and close never pass on an IOException from the delegate; each failure
 * goes to onException instead.
 */
public final class FaultHidingSink extends ForwardingSink {

    private boolean hasErrors;
    private final Function1 onException;

    public FaultHidingSink(Sink delegate, Function1 onException) {
        super(delegate);
        this.onException = onException;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (hasErrors) {
            // skip consumes byteCount bytes from source, so the caller's buffer drains as if the
            // write had worked, even though nothing reaches the delegate.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            // The callback can fire more than once, for example after a failed write and then a
            // failed close.
            onException.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }
}
