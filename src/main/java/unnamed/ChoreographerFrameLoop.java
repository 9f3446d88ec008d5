/*
 * Drives frames by posting the same FrameCallback, which holds this loop, to the Choreographer
 * each time scheduleFrame is called.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerFrameLoop extends ChoreographerBase {
    /**
     * Bound to the constructing thread's Choreographer, which needs that thread to have a Looper.
     */
    public final Choreographer choreographer = Choreographer.getInstance();
    public final FrameCallback frameCallback = new FrameCallback(this);

    public ChoreographerFrameLoop(TypedWrapper runnable) {
        super(runnable);
    }

    @Override
    public final void scheduleFrame() {
        choreographer.postFrameCallback(frameCallback);
    }
}
