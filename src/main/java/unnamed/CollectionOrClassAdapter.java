/*
 * Gson type adapter with two modes picked by kind, reusing the same two fields for both. Kind 0
 * maps a JSON array to a collection made by an ObjectConstructor, reading and writing each element
 * through a runtime-type wrapper adapter. Kind 1 hands reads and writes to the adapter held by a
 * TypeHierarchyAdapterFactory and rejects any non-null result that is not an instance of the
 * stored class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TypeAdapterRuntimeTypeWrapper;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionOrClassAdapter extends TypeAdapter {
    // 0: collection adapter, 1: type-checking hierarchy adapter
    public final int kind;
    /**
     * Holds the element adapter in kind 0 and the expected Class in kind 1; read and write cast it
     * by kind.
     */
    public final Object adapterOrType;
    /**
     * Holds the ObjectConstructor in kind 0 and the TypeHierarchyAdapterFactory in kind 1.
     */
    public final Object constructorOrFactory;

    public CollectionOrClassAdapter(Gson gson, Type type, TypeAdapter typeAdapter, ObjectConstructor objectConstructor) {
        this.kind = 0;
        // On write, the wrapper can pick an adapter for an element's runtime type rather than the
        // declared element type.
        this.adapterOrType = new TypeAdapterRuntimeTypeWrapper(gson, typeAdapter, type);
        this.constructorOrFactory = objectConstructor;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        Collection collection;
        int i = this.kind;
        Object constructorOrFactory = this.constructorOrFactory;
        Object adapterOrType = this.adapterOrType;
        switch (i) {
            case 0:
                // A JSON null becomes a null collection; the token is still consumed so the reader
                // stays in step.
                if (jsonReader.peek() == JsonToken.NULL) {
                    collection = null;
                    jsonReader.nextNull();
                } else {
                    // A new collection is built for each array read, and elements are added in
                    // array order.
                    collection = (Collection) ((ObjectConstructor) constructorOrFactory).construct();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        TypeAdapter typeAdapter = (TypeAdapter) adapterOrType;
                        collection.add(typeAdapter.read(jsonReader));
                    }
                    jsonReader.endArray();
                }
                return collection;
            default:
                // Any kind other than 0 reaches this branch; the factory's adapter does the actual
                // parsing.
                Object read = ((TypeHierarchyAdapterFactory) constructorOrFactory).typeAdapter.read(jsonReader);
                // Null passes the check, so a JSON null yields null whatever the stored class is.
                if (read == null || ((Class) adapterOrType).isInstance(read)) {
                    return read;
                }
                // For example, expecting java.lang.Integer but reading a String throws a
                // JsonSyntaxException naming both classes and the reader's previous path.
                throw new JsonSyntaxException("Expected a " + ((Class) adapterOrType).getName() + " but was " + read.getClass().getName() + "; at path " + jsonReader.getPreviousPath());
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        int i = this.kind;
        Object adapterOrType = this.adapterOrType;
        switch (i) {
            case 0:
                Collection collection = (Collection) obj;
                // A null collection is written as JSON null, which matches what read returns for a
                // null token.
                if (collection == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginArray();
                java.util.Iterator it = collection.iterator();
                while (it.hasNext()) {
                    ((TypeAdapter) adapterOrType).write(jsonWriter, it.next());
                }
                jsonWriter.endArray();
                return;
            // No instance check is done on write; the value goes straight to the factory's
            // adapter.
            default:
                ((TypeHierarchyAdapterFactory) this.constructorOrFactory).typeAdapter.write(jsonWriter, obj);
                return;
        }
    }

    public CollectionOrClassAdapter(TypeHierarchyAdapterFactory factory, Class cls) {
        this.kind = 1;
        this.constructorOrFactory = factory;
        this.adapterOrType = cls;
    }
}
