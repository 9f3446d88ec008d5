/*
 * Base seek bar listener whose start callback is empty; subclasses override onFinishTracking to
 * act when a drag ends, and can read isFromUser there.
 */
package androidx.appcompat.widget;

import android.widget.SeekBar;

/**
 * SeekBar 监听：记录最近一次变化是否来自用户，松手时回调 {@link #onFinishTracking(SeekBar)}
 */
public class SimpleOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    private boolean isFromUser;

    public boolean isFromUser() {
        return isFromUser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Overwritten on every change, so it reflects only the latest one; programmatic
        // setProgress calls set it to false.
        isFromUser = fromUser;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onFinishTracking(seekBar);
    }

    /**
     * Empty hook for subclasses; within this class it is called only from onStopTrackingTouch.
     */
    public void onFinishTracking(SeekBar seekBar) {
    }
}
