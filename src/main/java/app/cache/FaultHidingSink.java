package app.cache;

import ec.e_2;
import ec.m_2;
import ec.x0_2;

import java.io.IOException;

import ta.l_2;

/**
 * Sink whose write, flush and close never throw IOException; each failure goes to onException
 * instead.
 */
public final class FaultHidingSink extends m_2 {

    private boolean hasErrors;
    private final l_2 onException;

    public FaultHidingSink(x0_2 delegate, l_2 onException) {
        super(delegate);
        this.onException = onException;
    }

    @Override
    public void X(e_2 source, long byteCount) {
        // After the first failure, writes are dropped by skipping byteCount bytes of source, so
        // the caller sees them consumed.
        if (hasErrors) {
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.X(source, byteCount);
        } catch (IOException e) {
            // flush and close still forward after a failure, so onException can run more than
            // once.
            hasErrors = true;
            onException.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }

    @Override
    public void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }
}
