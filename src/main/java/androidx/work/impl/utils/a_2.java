/*
 * A Runnable that does one of three jobs chosen by the integer in a. With 0 it runs a task queued
 * on a serial executor and then has the executor schedule the next task. With 1 it reads
 * ForegroundInfo from a finished future and passes it to the foreground updater, chaining the
 * updater's future into the worker's own future. With any other value it runs a mapping function
 * and posts the result only when it changes. The meaning of b and c depends on that selector.
 */
package androidx.work.impl.utils;

import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import unnamed.LiveDataMapper;

public final class a_2 implements Runnable {

    /**
     * Selects the branch in run(): 0 runs a serial-executor task, 1 runs the foreground update,
     * and any other value runs a().
     */
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * The caller must pass objects that match the casts in run() for taskType, or run() throws
     * ClassCastException.
     */
    public a_2(int taskType, Object target, Object payload) {
        this.a = taskType;
        this.c = target;
        this.b = payload;
    }

    /**
     * Fixes the selector at 0 and stores the executor in b and the task in c, which is where case
     * 0 reads them.
     */
    public a_2(SerialExecutorImpl executor, Runnable task) {
        this.a = 0;
        this.b = executor;
        this.c = task;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 0:
                // Runs the queued task, then lets the serial executor schedule the next one
                SerialExecutorImpl executor = (SerialExecutorImpl) this.b;
                Runnable task = (Runnable) this.c;

                // The finally block makes scheduleNext run even when the task throws, so the queue
                // keeps moving; the task's exception still propagates afterwards.
                try {
                    task.run();
                } finally {
                    // scheduleNext runs while holding the executor's mLock, so it cannot overlap
                    // other code that synchronizes on the same lock.
                    synchronized (executor.mLock) {
                        executor.scheduleNext();
                    }
                }
                return;
            case 1:
                // Forwards the worker's ForegroundInfo to the foreground updater
                WorkForegroundRunnable foregroundRunnable = (WorkForegroundRunnable) this.c;
                SettableFuture future = (SettableFuture) this.b;
                // If the worker's future was already cancelled, the ForegroundInfo future is never
                // read and nothing is set.
                if (!foregroundRunnable.mFuture.isCancelled()) {
                    try {
                        // get() blocks until the future completes and rethrows its failure; the
                        // catch below turns that failure into the worker future's exception.
                        ForegroundInfo info = (ForegroundInfo) future.get();
                        // A null ForegroundInfo is treated as an error, and the catch below
                        // reports it through mFuture.
                        if (info == null) {
                            String workerClassName = ((WorkForegroundRunnable) this.c).mWorkSpec.workerClassName;
                            throw new IllegalStateException("Worker was marked important (" + workerClassName + ") but did not provide ForegroundInfo");
                        }

                        Logger.get().debug(WorkForegroundRunnable.TAG, "Updating notification for " + ((WorkForegroundRunnable) this.c).mWorkSpec.workerClassName);
                        WorkForegroundRunnable runnable = (WorkForegroundRunnable) this.c;
                        // The future returned by setForegroundAsync is handed to
                        // mFuture.setFuture, so mFuture completes only when the update finishes.
                        ListenableFuture foregroundFuture = runnable.mForegroundUpdater.setForegroundAsync(runnable.mContext, runnable.mWorker.getId(), info);
                        ((WorkForegroundRunnable) this.c).mFuture.setFuture(foregroundFuture);
                    } catch (Throwable throwable) {
                        // Catches every Throwable, including the IllegalStateException thrown
                        // above, and fails the worker future with it.
                        foregroundRunnable.mFuture.setException(throwable);
                    }
                }
                return;
            default:
                a();
        }
    }

    // Maps the input and posts the result only when it differs from the last posted value
    private void a() {
        // The mapping, the comparison and the post all run under the mapper's lock, so two
        // concurrent runs cannot both see the old output and post twice.
        synchronized (((LiveDataMapper) this.c).lock) {
            final Object appliedVal = ((LiveDataMapper) this.c).mappingFunction.apply(b);
            // A value is posted only when it differs from the last one. If the output is null and
            // the result is non-null, it is posted. If the output is "x" and the result is "y" or
            // null, the result is posted. If both are null, or the result equals "x", nothing
            // happens.
            if (((LiveDataMapper) c).currentOutput == null && appliedVal != null) {
                ((LiveDataMapper) c).currentOutput = appliedVal;
                ((LiveDataMapper) c).outputLiveData.postValue(appliedVal);
            } else if (((LiveDataMapper) c).currentOutput != null && !((LiveDataMapper) c).currentOutput.equals(appliedVal)) {
                ((LiveDataMapper) c).currentOutput = appliedVal;
                ((LiveDataMapper) c).outputLiveData.postValue(appliedVal);
            }
        }
    }
}
