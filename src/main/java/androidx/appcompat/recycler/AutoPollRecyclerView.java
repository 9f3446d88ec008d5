/*
 * RecyclerView that schedules a PollRunnable on itself while its polling flag is true. Setting an
 * adapter starts polling, a touch down stops it, and lifting, cancelling or an outside touch
 * starts it again. stop clears the flag and removes any pending post, so no queued run fires
 * afterwards. The public step and poll-time fields sit alongside the flag as plain mutable state.
 */
package androidx.appcompat.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PollRunnable;

public class AutoPollRecyclerView extends RecyclerView {

    private static final long pollDelayMs = 16;
    private static final int defaultScrollStep = 2;

    public long pollTime = pollDelayMs;
    public int scrollStepX = defaultScrollStep, scrollStepY = 0;
    public boolean polling;

    public AutoPollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final PollRunnable pollRunnable = new PollRunnable(this);

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);

        start();
    }

    public void setScrollStep(int x, int y) {
        this.scrollStepX = x;
        this.scrollStepY = y;
    }

    /**
     * Zero or negative values are ignored and the previous time is kept.
     */
    public void setTimePoll(long timePoll) {
        if (timePoll > 0) {
            this.pollTime = timePoll;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Read once per event; when SimpleRecyclerAdapter.sharedFlag is true, a touch down stops
        // polling and immediately restarts it instead of pausing it.
        final boolean isClicking = SimpleRecyclerAdapter.sharedFlag;

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (polling) {

                    stop();
                    if (isClicking) {
                        if (!polling) {
                            start();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:

                if (!polling) {
                    start();
                }
                break;
        }

        return super.onTouchEvent(e);
    }

    /**
     * Stopping first removes any pending post, so a repeated start does not queue a second copy;
     * the first run is posted after pollDelayMs, 16 ms.
     */
    public void start() {
        if (polling) {
            stop();
        }

        polling = true;

        postDelayed(pollRunnable, pollDelayMs);
    }

    public void stop() {
        polling = false;

        removeCallbacks(pollRunnable);
    }
}
