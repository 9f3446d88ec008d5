/*
 * Supplies Gson objects for one type or fails with a fixed message, chosen by the mode given at
 * construction. For modes 0, 1 and 2 the token is the error text. Any other mode treats the token
 * as the class to allocate.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.io.Serializable;

/**
 * An object constructor that either fails with a stored message (types 0 to 2)
 * or instantiates the stored class using the Unsafe allocator.
 */
public final class InstanceConstructor<T> implements ObjectConstructor<T> {
    public final int mType;
    public final Serializable mTypeToken;

    public InstanceConstructor(Serializable typeToken, int type) {
        this.mType = type;
        this.mTypeToken = typeToken;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T construct() {
        // All three failing modes behave alike; the token must be a String here, or the cast
        // throws ClassCastException.
        switch(mType) {
            case 0:
                throw new JsonIOException((String)this.mTypeToken);
            case 1:
                throw new JsonIOException((String)this.mTypeToken);
            case 2:
                throw new JsonIOException((String)this.mTypeToken);
        }

        // Reached for any mode outside 0 to 2; the token must be a Class, or this cast throws
        // ClassCastException.
        final Class<? super T> rawType = (Class<? super T>) this.mTypeToken;
        try {
            return (T) UnsafeAllocator.INSTANCE.newInstance(rawType);
        } catch (Exception e) {
            // Allocation failures are rethrown unchecked, with the type named and the original
            // exception kept as the cause.
            throw new RuntimeException("Unable to create instance of " + rawType + ". "
                    + "Registering an InstanceCreator or a TypeAdapter for this type, "
                    + "or adding a no-args constructor may fix this problem.", e);
        }
    }
}
