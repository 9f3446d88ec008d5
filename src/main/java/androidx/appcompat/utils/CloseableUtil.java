/*
 * Closes a Closeable that may be null and discards any Throwable from close, so it fits in finally
 * blocks.
 */
package androidx.appcompat.utils;

import java.io.Closeable;

public class CloseableUtil {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
