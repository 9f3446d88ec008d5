package com.android.smartratingdialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.RatingParams;

/**
 * A dialog to show beautiful rating dialog.
 */
public interface SmartAppRatingDialog {

    /**
     * Dismiss this dialog, removing it from the screen.
     */
    void dismiss();

    /**
     * Get the rating
     *
     * @return the rating
     */
    int getRating();

    /**
     * Show this dialog.
     */
    void show();

    /**
     * Collects settings in one RatingParams. build() hands that same instance to the dialog
     * through apply(), so setters called after build() still change what the dialog reads when it
     * is created.
     */
    class Builder {
        private final RatingParams params;

        /**
         * Creates a builder for a rating dialog that uses the default theme.
         *
         * @param context the parent context
         */
        public Builder(@Nullable Context context) {
            // A theme id of 0 means the default theme.
            this(context, 0);

        }

        /**
         * Creates a builder for a rating dialog that uses an explicit theme resource.
         *
         * @param context the parent context
         * @param themeResId the resource ID of the theme against which to inflate this dialog, or {@code 0} to use the default
         *         theme.
         */
        public Builder(@Nullable Context context, int themeResId) {
            // A null context fails here, at build time, rather than later inside the dialog.
            if (context == null) throw new NullPointerException("Context must be not null");
            this.params = new RatingParams(context, themeResId);
        }

        /**
         * Create the SmartAppRatingDialog with theme.
         *
         * @return the dialog
         */
        @NonNull
        public SmartAppRatingDialog build() {
            // A style of 0 is passed through, so AlertDialog resolves its own default dialog
            // theme.
            SmartAppRatingDialog dialog = new SmartAppRatingDialog1(params.context, params.style);
            ((SmartAppRatingDialog1) dialog).apply(params);
            return dialog;
        }

        /**
         * Create the SmartAppRatingDialog at the bottom with theme.
         *
         * @return the dialog
         */
        @NonNull
        public SmartAppRatingDialog buildAtBottom() {
            // Unlike build(), a style of 0 falls back to SmdBottomSheetDialog instead of the
            // default dialog theme.
            int theme = params.style == 0 ? R.style.SmdBottomSheetDialog : params.style;
            SmartAppRatingDialog2 dialog = new SmartAppRatingDialog2(params.context, theme);
            dialog.apply(params);
            return dialog;
        }

        /**
         * Set this smart rating dialog ID which is used to save local rating.
         *
         * @param id the id
         * @return this <code>Builder</code> object to allow for chaining of calls to set methods
         */
        public Builder setId(long id) {
            // Used as the key when the chosen rating is passed to RatingPreferences.saveRating.
            // Without a call, params.id keeps its initial value.
            params.id = id;
            return this;
        }

        /**
         * Set the smart rating dialog email address which is used for email address.
         *
         * @param emailTo the email address
         * @return this <code>Builder</code> object to allow for chaining of calls to set methods
         */
        public Builder setEmailTo(@NonNull String emailTo) {
            params.emailTo = emailTo;
            return this;
        }

        /**
         * Set the smart rating dialog email subject which is used for email subject.
         *
         * @param subject the email subject
         * @return this <code>Builder</code> object to allow for chaining of calls to set methods
         */
        public Builder setSubject(@Nullable String subject) {
            params.subject = subject;
            return this;
        }

        /**
         * Set the length of the animation in milliseconds
         *
         * @param duration The length of the animation, in milliseconds. Values of 0 or less use the default length.
         * @return this <code>Builder</code> object to allow for chaining of calls to set methods
         */
        public Builder setDuration(long duration) {
            // No check here. SmartAppRatingDialog1 replaces 0 or negative values with 350 ms.
            params.duration = duration;
            return this;
        }

        /**
         * Set hide system navigation bar.
         *
         * @param hide true to hide, otherwise <code>false</code>
         * @return this <code>Builder</code> object to allow for chaining of calls to set methods
         */
        public Builder setHideNavigationBar(boolean hide) {
            params.hideNavigationBar = hide;
            return this;
        }

        /**
         * Set the minimal rating at which the rate button offers rating on Google Play; lower ratings offer feedback.
         * The minimal value is 1 and maximum value is 5; other values are ignored.
         *
         * @param numRate the value
         * @return this <code>Builder</code> object to allow for chaining of calls to set methods
         */
        public Builder setNumRateOnGooglePlay(int numRate) {
            // Out-of-range values such as 0 or 6 keep the previous setting rather than clamping.
            if (numRate > 0 && numRate <= 5) {
                params.numRateOnGooglePlay = numRate;
            }
            return this;
        }

        /**
         * Set the emoji set of the smart rating. Indices 1 and 2 select alternative sets; any other value uses the
         * default set.
         *
         * @param index the emoji indexes
         * @return this <code>Builder</code> object to allow for chaining of calls to set methods
         */
        public Builder setEmojiIndex(@SmartAppRatingEmoji int index) {
            // Not range-checked. The dialog treats any value other than 1 or 2 as the default set.
            params.emojiIndex = index;
            return this;
        }

        /**
         * Set rate listener, called with the rating callback
         *
         * @param listener the button listener
         * @return this <code>Builder</code> object to allow for chaining of calls to set methods
         */
        public Builder setRateButton(@Nullable RatingDialogListener listener) {
            // With null, the rating callback runs no listener.
            params.rateListener = listener;
            return this;
        }

        /**
         * Enable the exit button and set its listener, called with the exit app callback.
         *
         * @param listener the exit listener
         * @return this <code>Builder</code> object to allow for chaining of calls to set methods
         */
        public Builder setExitButton(@Nullable RatingDialogListener listener) {
            // Passing null still makes the exit button visible. Its click then finds no listener
            // to run.
            params.exitButtonEnabled = true;
            params.exitListener = listener;
            return this;
        }

        /**
         * Create the smart rating dialog with theme and show it.
         */
        public void show() {
            // Builds a new dialog on each call and discards the reference, so the caller cannot
            // dismiss it later.
            build().show();
        }

        /**
         * Create the smart rating dialog at the bottom with theme and show it.
         */
        public void showAtBottom() {
            buildAtBottom().show();
        }
    }
}
