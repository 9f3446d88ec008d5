/*
 * Broadcast receiver that passes each received intent, together with its context, to
 * AdjustTracking and does nothing else.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.event_tracking.AdjustTracking;

/**
 * 接收安装广播
 */
public class AppInstallReceiver extends BroadcastReceiver {


    /**
     * 将安装广播交给Adjust处理
     *
     * @param context .
     * @param intent  .
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AdjustTracking.onAdjustInstallReceiver(context, intent);
    }
}
