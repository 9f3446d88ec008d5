/*
 * Forwards every call to a single-period timeline but marks each window it fills as a placeholder.
 * The flag is set after the delegate fills the window, so the delegate's own values cannot
 * overwrite it.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;

public final class PlaceholderTimeline extends ForwardingTimeline {
    public PlaceholderTimeline(SinglePeriodTimeline singlePeriodTimeline) {
        super(singlePeriodTimeline);
    }

    @Override // com.google.android.exoplayer2.source.ForwardingTimeline, com.google.android.exoplayer2.Timeline
    public final Timeline.Window getWindow(int i, Timeline.Window window, long j) {
        super.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
