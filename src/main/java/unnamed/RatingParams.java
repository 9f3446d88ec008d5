package unnamed;

import android.content.Context;

import com.android.smartratingdialog.RatingDialogListener;

/**
 * The settings of a rating dialog, filled by SmartAppRatingDialog.Builder and read by the dialog
 * when it is created.
 */
public final class RatingParams {
    public final Context context;
    /** The dialog theme; 0 for the default. */
    public final int style;
    /** Key of the saved rating. */
    public long id;
    public String emailTo;
    public String subject;
    /** Star animation length in ms; 0 or less for the default. */
    public long duration;
    public boolean hideNavigationBar;
    /** The lowest rating that offers rating on Google Play; lower ones offer feedback. */
    public int numRateOnGooglePlay = 5;
    public int emojiIndex;
    public RatingDialogListener rateListener;
    public RatingDialogListener exitListener;
    public boolean exitButtonEnabled;

    public RatingParams(Context context, int style) {
        this.context = context;
        this.style = style;
    }
}
