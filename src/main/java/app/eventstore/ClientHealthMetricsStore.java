/*
 * Contract for client health counters. Dropped-event counts are recorded per log source and
 * reason, read back as one ClientMetrics, and cleared by resetClientMetrics.
 */
package app.eventstore;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface ClientHealthMetricsStore {
    /**
     * Records a count of log events dropped for a log source, with the reason.
     */
    void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);

    void resetClientMetrics();

    ClientMetrics loadClientMetrics();
}
