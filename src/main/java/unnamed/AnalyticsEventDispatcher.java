/*
 * Holds one event time and an integer selector, so that a listener set can later deliver that
 * event to an analytics listener. When invoked, it forwards the event time and the listener to one
 * of eight static AnalyticsCollector methods, chosen by the selector.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    /**
     * Values 0 through 6 each select their own method. Any other value, including a negative one,
     * falls to the default branch, so no value is rejected.
     */
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int type) {
        this.type = type;
        this.eventTime = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int type = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        switch (type) {
            case 0:
                AnalyticsCollector.K(eventTime, (AnalyticsListener) obj);
                return;
            case 1:
                AnalyticsCollector.A(eventTime, (AnalyticsListener) obj);
                return;
            case 2:
                AnalyticsCollector.E(eventTime, (AnalyticsListener) obj);
                return;
            case 3:
                AnalyticsCollector.y(eventTime, (AnalyticsListener) obj);
                return;
            case 4:
                AnalyticsCollector.o(eventTime, (AnalyticsListener) obj);
                return;
            case 5:
                AnalyticsCollector.x(eventTime, (AnalyticsListener) obj);
                return;
            case 6:
                AnalyticsCollector.X(eventTime, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsCollector.L(eventTime, (AnalyticsListener) obj);
                return;
        }
    }
}
