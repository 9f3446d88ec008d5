/*
 * Gets the sun.misc.Unsafe instance by reflecting over Unsafe's declared fields and returning the
 * first whose static value is an Unsafe. It can be called directly or run as a
 * PrivilegedExceptionAction.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            // get(null) reads the field as static; fields holding other values fail the next check
            // and are skipped.
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return (Unsafe) Unsafe.class.cast(obj);
            }
        }
        // Null is returned when no declared field holds an Unsafe instance.
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
