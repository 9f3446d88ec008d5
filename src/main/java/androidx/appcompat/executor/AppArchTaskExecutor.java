/*
 * Lazily creates one shared pool of four daemon threads named app_arch_io and hands it to every
 * caller.
 */
package androidx.appcompat.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台 IO 任务的线程池
 */
public class AppArchTaskExecutor {

    private static volatile ExecutorService ioExecutor;

    public static Executor getIOThreadExecutor() {
        // Double-checked under the class lock with a volatile field, so concurrent first callers
        // create only one pool.
        if (ioExecutor == null) {
            synchronized (AppArchTaskExecutor.class) {
                if (ioExecutor == null) {
                    ioExecutor = Executors.newFixedThreadPool(4, runnable -> {
                        Thread thread = new Thread(runnable, "app_arch_io");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
        }
        return ioExecutor;
    }
}
