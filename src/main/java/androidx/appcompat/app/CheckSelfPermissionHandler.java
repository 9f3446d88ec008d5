/*
 * Polls a check supplied by the subclass on the handler's thread until it returns true, the
 * timeout passes or cancel is called. start stamps the start time, clears pending messages and
 * posts the first one. Each message runs onCheckSelfPermission and, when it returns false, posts
 * itself again after mDelay. The handler callback, start and cancel all lock the same instance, so
 * a cancel is seen before the next check runs.
 */
package androidx.appcompat.app;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

public abstract class CheckSelfPermissionHandler {
  private static final int MSG = 1;
  @SuppressLint("HandlerLeak")
  private final Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      synchronized (CheckSelfPermissionHandler.this) {
        if (mCancelled) {
          return;
        }
        // Example with the defaults: the check runs about every 200 ms. The first message handled
        // more than 20000 ms after start calls onTimeout instead of checking.
        if ((System.currentTimeMillis() - mStartTime) > mTimeout) {
          onTimeout();
          return;
        }
        if (!onCheckSelfPermission()) {
          sendMessageDelayed(obtainMessage(MSG), mDelay);
        }
      }
    }
  };

  private long mStartTime;
  private long mDelay = 200L;
  private long mTimeout = 20000L;
  private boolean mCancelled = false;
  public int what;

  public void onTimeout() {

  }

  public abstract boolean onCheckSelfPermission();

  public final synchronized void cancel() {
    mCancelled = true;
    mHandler.removeMessages(MSG);
  }

  public CheckSelfPermissionHandler setDelay(long delay) {
    this.mDelay = delay;
    return this;
  }

  public CheckSelfPermissionHandler setTimeout(long timeout) {
    this.mTimeout = timeout;
    return this;
  }

  public final synchronized CheckSelfPermissionHandler start() {
    mStartTime = System.currentTimeMillis();
    mCancelled = false;
    mHandler.removeMessages(MSG);
    mHandler.sendMessage(mHandler.obtainMessage(MSG));
    return this;
  }
}
