/*
 * Builds AppCompat alert dialogs through its own Builder, which fills an
 * AlertController.AlertParams and applies it to a WeakAlertDialog in create. Each dialog finds its
 * host by unwrapping its context, and show checks that host first. Builder.show returns the dialog
 * even when that check stops it from appearing, which leaves isShowing false.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import java.lang.ref.WeakReference;

/**
 * An AlertDialog that holds its host activity only weakly. show() does nothing once the host is
 * finishing or destroyed, and the static dismiss() is null-safe and swallows the errors of a window
 * that is already gone.
 */
public class WeakAlertDialog extends AlertDialog {
    /**
     * Weak, so a dialog kept in a field does not keep a finished activity reachable.
     */
    private final WeakReference<Activity> hostRef;

    protected WeakAlertDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The Builder passes a ContextThemeWrapper, hence the unwrapping in findActivity.
        this.hostRef = new WeakReference<>(findActivity(context));
    }

    @Nullable
    private static Activity findActivity(Context context) {
        // Walks getBaseContext down the wrapper chain, e.g. a ContextThemeWrapper around an
        // Activity yields that Activity; a chain ending in a non-Activity base such as the
        // application context yields null, and then show never displays.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private boolean isHostAlive() {
        Activity host = hostRef.get();
        // Null covers both a host that was never an Activity and one already collected.
        return host != null && !host.isFinishing() && !host.isDestroyed();
    }

    @Override
    public void show() {
        if (isHostAlive()) {
            try {
                // Any Throwable from super.show is dropped and the dialog simply stays hidden.
                super.show();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void dismiss(@Nullable DialogInterface dialog) {
        if (dialog != null) {
            try {
                // A plain DialogInterface is dismissed without a check; a Dialog only while it is
                // showing.
                if (!(dialog instanceof Dialog) || ((Dialog) dialog).isShowing()) {
                    dialog.dismiss();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static class Builder {
        private final AlertController.AlertParams P;
        private final int mTheme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, @StyleRes int themeResId) {
            // The params use a theme wrapper built from the resolved dialog theme, while mTheme
            // keeps the id exactly as passed, for create.
            P = new AlertController.AlertParams(new ContextThemeWrapper(
                    context, resolveDialogTheme(context, themeResId)));
            // Builders start cancelable.
            P.mCancelable = true;
            mTheme = themeResId;
        }

        public Builder setView(View view) {
            P.mView = view;
            // Clears the layout-id and spacing settings so only this View is applied.
            P.mViewLayoutResId = 0;
            P.mViewSpacingSpecified = false;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            P.mTitle = P.mContext.getText(titleId);
            return this;
        }

        public Builder setTitle(@Nullable CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setCustomTitle(@Nullable View customTitleView) {
            P.mCustomTitleView = customTitleView;
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            P.mMessage = P.mContext.getText(messageId);
            return this;
        }

        public Builder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(textId);
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(textId);
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            P.mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * Marks the items as a single-choice list with checkedItem as the initial selection.
         */
        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mIsSingleChoice = true;
            return this;
        }

        @NonNull
        public WeakAlertDialog create() {
            final WeakAlertDialog dialog = new WeakAlertDialog(P.mContext, mTheme);
            // Copies the builder's settings into the dialog's controller before anything is shown.
            P.apply(dialog.mAlert);
            dialog.setCancelable(P.mCancelable);
            // A cancelable dialog also closes on a touch outside it; a non-cancelable one keeps
            // the default.
            if (P.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(P.mOnCancelListener);
            dialog.setOnDismissListener(P.mOnDismissListener);
            if (P.mOnKeyListener != null) {
                dialog.setOnKeyListener(P.mOnKeyListener);
            }
            return dialog;
        }

        public WeakAlertDialog show() {
            // Goes through WeakAlertDialog.show, so the host check applies here too.
            final WeakAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
