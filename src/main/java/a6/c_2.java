package a6;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface c_2 {
    /**
     * Records a count of log events dropped for a log source, with the reason.
     */
    void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);

    void resetClientMetrics();

    ClientMetrics loadClientMetrics();
}
