/*
 * Runnable that defers one call, chosen by kind, until it is run. Kind 0 delivers a result code
 * and Bundle to a ResultReceiver. Kind 1 forwards them to a holder's navigation callback. Kind 2
 * adds an Intent with an int to a SystemAlarmDispatcher. Any other kind starts a
 * BottomSheetBehavior settling a view. The fields target, argument and code take different types
 * per kind, and run casts them according to kind.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int code;

    /**
     * The kind is taken as given, and run casts target and argument by it, so kind must be 0 or 1
     * to match a Bundle argument.
     */
    public DispatchRunnable2(Object target, int code, Bundle bundle, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.argument = bundle;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ResultReceiver) target).onReceiveResult(code, (Bundle) argument);
                return;
            case 1:
                ((NavigationCallbackHolder) target).callback.onNavigationEvent(code, (Bundle) argument);
                return;
            // Here target holds the Intent and argument the dispatcher, which is the reverse of
            // the other kinds' roles.
            case 2:
                ((SystemAlarmDispatcher) argument).add((Intent) target, code);
                return;
            // Any kind other than 0 to 2 lands here; the last startSettling argument is always
            // false.
            default:
                ((BottomSheetBehavior) target).startSettling((View) argument, code, false);
                return;
        }
    }

    /**
     * Sets kind 3, which run handles in its default branch.
     */
    public DispatchRunnable2(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.kind = 3;
        this.target = bottomSheetBehavior;
        this.argument = view;
        this.code = i;
    }

    /**
     * Sets kind 2; the dispatcher is stored as the argument and the Intent as the target.
     */
    public DispatchRunnable2(Intent intent, int i, SystemAlarmDispatcher systemAlarmDispatcher) {
        this.kind = 2;
        this.argument = systemAlarmDispatcher;
        this.target = intent;
        this.code = i;
    }
}
