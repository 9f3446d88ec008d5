package unnamed;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/**
 * Runs a rating dialog's callback after the click that asked for it: 1 rating and 2 exit of
 * SmartAppRatingDialog1, 3 rating and 4 exit of SmartAppRatingDialog2.
 */
public final class CallbackRunnable implements Runnable {
    public final Object dialog;
    public final int kind;

    public CallbackRunnable(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                SmartAppRatingDialog1.runRatingCallback((SmartAppRatingDialog1) dialog);
                break;
            case 2:
                SmartAppRatingDialog1.runExitAppCallback((SmartAppRatingDialog1) dialog);
                break;
            case 3:
                SmartAppRatingDialog2.runRatingCallback((SmartAppRatingDialog2) dialog);
                break;
            case 4:
                SmartAppRatingDialog2.runExitAppCallback((SmartAppRatingDialog2) dialog);
                break;
            default:
                break;
        }
    }
}
