/*
 * Starts an AsyncTask on AsyncTask.THREAD_POOL_EXECUTOR, so tasks can run in parallel instead of
 * one after another on the default serial executor. A null task is rejected with an
 * IllegalArgumentException whose message is decoded when the class loads.
 */
package androidx.appcompat.utils;

import android.os.AsyncTask;

import unnamed.CharUtil;

/**
 * AsyncTask 工具类
 */
@Deprecated
public class AsyncTaskUtil {

    private static final String errorMessage;

    static {
        // 逐字符异或解码
        char[] chars = "".toCharArray();
        int index = 0;

        while (chars.length > index) { // encoded data absent: nothing to decode
            int k = index % 7;
            // Each char is XORed with a key picked by its index mod 7. The key order is 112, 10,
            // 106, 9, 51, 94, 9, because index 3 falls through to the final 9.
            int key = k == 0 ? 112 : k == 1 ? 10 : k == 2 ? 106 : k == 4 ? 51 : k == 5 ? 94 : 9;
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }

        errorMessage = CharUtil.asString(chars);
    }

    private AsyncTaskUtil() {

    }

    /**
     * 并行执行 AsyncTask
     *
     * @param task   继承于 AsyncTask 的任务对象
     * @param params 执行任务时的参数
     * @return 返回任务对象
     */
    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeParallel(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        if (task == null) {
            throw new IllegalArgumentException(errorMessage);
        }

        try {
            // A failure here, such as executing a task that has already run, is printed rather
            // than thrown. The same task object is returned either way.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return task;
    }
}
