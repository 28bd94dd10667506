package com.jess.arms.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * For BaseDataBean.data: the server sends "" instead of null for an empty payload. A JSON string
 * where an object or array is expected is read as null; everything else goes to the normal
 * adapter of the field's type.
 */
public class BaseJsonDataEmptyStringAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Used only on a field, so the type's own adapter is the one to hand on to.
        final TypeAdapter<T> delegate = gson.getAdapter(type);
        final Class<? super T> rawType = type.getRawType();
        final boolean stringLike = rawType == String.class || rawType == Object.class
                || rawType.isPrimitive() || Number.class.isAssignableFrom(rawType)
                || rawType == Boolean.class || rawType == Character.class || rawType.isEnum();
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (!stringLike && in.peek() == JsonToken.STRING) {
                    in.skipValue();
                    return null;
                }
                return delegate.read(in);
            }
        };
    }
}
