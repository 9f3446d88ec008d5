/*
 * Wraps a given reflection Type in a Guava TypeToken subclass.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;

public final class SimpleTypeToken extends TypeToken {
    public SimpleTypeToken(Type type) {
        super(type, null);
    }
}
