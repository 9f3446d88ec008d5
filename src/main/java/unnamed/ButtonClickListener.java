/*
 * Click listener that casts its dialog by kind and runs one of two matching static handlers, one
 * per dialog class. A clicked view is compared by identity, first with the star image views and
 * then with the Rate, Close and Exit views. Any other view is ignored. Rate saves the rating
 * before dismissing, starts the store or mail intent, and sends the rating callback last.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/**
 * The clicks of a rating dialog (kind 0 SmartAppRatingDialog1, kind 1 SmartAppRatingDialog2).
 * A star sets the rating. Rate saves the chosen rating, closes the dialog and opens the app's
 * store page when the rating reaches the dialog's Google Play level, otherwise a feedback mail;
 * with no star chosen it does nothing. Close closes; Exit closes and runs the exit callback.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object dialog;
    public final int kind;

    public ButtonClickListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // Any kind other than 0 is cast to SmartAppRatingDialog2.
            onClick((SmartAppRatingDialog1) dialog, view);
        } else {
            onClick((SmartAppRatingDialog2) dialog, view);
        }
    }

    private static void onClick(SmartAppRatingDialog1 d, View view) {
        // indexOf returns -1 when the view is not a star.
        final int star = indexOf(d.imageStar, view);
        if (star >= 0) {
            // The index is zero-based, so tapping the third star sets rating 3.
            d.rating = star + 1;
            d.updateStars();
            d.changeRating();
            // Only the top rating, for example 5 with five stars, runs the scale animation.
            if (d.rating == d.imageStar.length) {
                d.scaleFiveStar();
            }
        } else if (view == d.tvRate) {
            // A rating of 0 means no star was chosen yet, so Rate ignores the click.
            if (d.rating > 0) {
                d.saveAppRating();
                d.internalDismiss();
                // With a Google Play level of 4, a rating of 4 or 5 opens the store page and a
                // rating of 1 to 3 opens a feedback mail.
                rateOrFeedback(d.getContext(), d.rating >= d.getNumRateOnGooglePlay(), d.ratingParams);
                d.sendRatingCallback();
            }
        } else if (view == d.btnClose) {
            d.internalDismiss();
        } else if (view == d.btnExitApp) {
            d.internalDismiss();
            d.sendExitAppCallback();
        }
    }

    private static void onClick(SmartAppRatingDialog2 d, View view) {
        final int star = indexOf(d.imageStar, view);
        if (star >= 0) {
            d.rating = star + 1;
            d.updateStars();
            d.changeRating();
            if (d.rating == d.imageStar.length) {
                d.scaleFiveStar();
            }
        } else if (view == d.tvRate) {
            if (d.rating > 0) {
                d.saveAppRating();
                d.internalDismiss();
                rateOrFeedback(d.getContext(), d.rating >= d.getNumRateOnGooglePlay(), d.ratingParams);
                d.sendRatingCallback();
            }
        } else if (view == d.btnClose) {
            d.internalDismiss();
        } else if (view == d.btnExitApp) {
            d.internalDismiss();
            d.sendExitAppCallback();
        }
    }

    /**
     * A linear search that compares by identity; it returns -1 when nothing matches, including for
     * an empty array.
     */
    private static int indexOf(ImageView[] stars, View view) {
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] == view) {
                return i;
            }
        }
        return -1;
    }

    // Opens the store page of this app, or a mail to the feedback address.
    private static void rateOrFeedback(Context context, boolean onGooglePlay, RatingParams params) {
        // Any throwable raised while starting either intent is caught and ignored, so the click
        // handler continues with the rating callback.
        try {
            if (onGooglePlay) {
                final String packageName = context.getPackageName();
                try {
                    // The market scheme targets the Play Store app; if no activity handles it, the
                    // https store page is opened instead.
                    startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else {
                // With no params or no address, the mailto URI has an empty recipient.
                final String emailTo = params != null && params.emailTo != null ? params.emailTo : "";
                final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailTo));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
                if (params != null && params.subject != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, params.subject);
                }
                startActivity(context, intent);
            }
        } catch (Throwable ignore) {
        }
    }

    private static void startActivity(Context context, Intent intent) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
