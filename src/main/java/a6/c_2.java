package a6;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface c_2 {
    /**
     * Records an impression for a content id at a nanosecond timestamp.
     */
    void e(long timestampNs, LogEventDropped.Reason impression, String contentId);

    void a();

    ClientMetrics c();
}
