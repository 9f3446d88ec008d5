/*
 * Moves a work item to the foreground, then completes a future. It looks up the work spec by id
 * and fails if the spec is missing or finished. It then tells the foreground processor to start,
 * sends a notify intent built from the spec's generational id, and sets the future to null. Any
 * Throwable fails the future instead.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

public final class b implements Runnable {
    public final WorkForegroundUpdater e;
    public final SettableFuture a;
    public final UUID b;
    public final ForegroundInfo c;
    public final Context d;

    public b(
            WorkForegroundUpdater foregroundUpdater,
            SettableFuture future,
            UUID workId,
            ForegroundInfo foregroundInfo,
            Context context
    ) {
        this.e = foregroundUpdater;
        this.a = future;
        this.b = workId;
        this.c = foregroundInfo;
        this.d = context;
    }


    @Override
    public final void run() {
        Context ctx = this.d;
        ForegroundInfo fgInfo = this.c;
        WorkForegroundUpdater foregroundUpdater = this.e;
        SettableFuture f = this.a;
        try {
            // When the future is already cancelled, the lookup and service start are skipped and
            // control goes straight to f.set(null).
            if (!f.isCancelled()) {
                String id = this.b.toString();
                WorkSpec workSpec = foregroundUpdater.mWorkSpecDao.getWorkSpec(id);
                // A missing spec or a finished state throws, and the catch below turns that into
                // the future's exception.
                if (workSpec == null || workSpec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // The processor is told to start the foreground before the notify intent is sent
                // to the service.
                foregroundUpdater.mForegroundProcessor.startForeground(id, fgInfo);
                // The intent carries the spec's generational id, not only the string id used for
                // the lookup.
                Intent intent = SystemForegroundDispatcher.createNotifyIntent(ctx, WorkSpecKt.generationalId(workSpec), fgInfo);
                ctx.startService(intent);
            }
            f.set(null);
        } catch (Throwable throwable) {
            f.setException(throwable);
        }
    }
}
