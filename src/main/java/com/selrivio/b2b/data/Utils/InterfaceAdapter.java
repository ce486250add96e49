package com.selrivio.b2b.data.Utils;

import com.selrivio.b2b.ui.activities.JsonContext;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.internal.bind.TreeTypeAdapter;

import util.ErrorLogger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class InterfaceAdapter<T> implements JsonSerializer, JsonDeserializer
{
    private static final String DATA = "data";
    private static final String TYPE = "type";

    public static JsonElement getRequiredMember(JsonObject o, String memberName) {
        JsonElement member = o.get(memberName);
        if (member == null) throw new JsonParseException(ErrorLogger.concat("no '", memberName, "' member found in what was expected to be an interface wrapper"));
        return member;
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawType(((ParameterizedType) type).getRawType());
        throw new JsonParseException("unsupported interface type " + type);
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonContext context) {
        JsonObject wrapper = (JsonObject) json;
        JsonElement typeName = getRequiredMember(wrapper, TYPE);
        JsonElement data     = getRequiredMember(wrapper, DATA);
        Class<?> expectedType = rawType(type);
        Class<?> actualType;
        try {
            actualType = Class.forName(typeName.getAsString(), false, InterfaceAdapter.class.getClassLoader());
        } catch (ClassNotFoundException cnfe) {
            throw new JsonParseException(cnfe);
        }
        if (!expectedType.isAssignableFrom(actualType)) {
            throw new JsonParseException("type '" + typeName.getAsString() + "' is not a subtype of " + expectedType.getName());
        }
        return context.deserialize(data, actualType);
    }

    @Override
    public final JsonElement serialize(Object src, JsonContext context) {
        JsonObject retVal = new JsonObject();
        String typeName = src.getClass().getName();
        retVal.add(TYPE, new JsonPrimitive(typeName));
        Gson gson = ((TreeTypeAdapter) context.adapter).gson;
        // Serialize the wrapped object into a JSON tree using the actual runtime class
        JsonTreeWriter writer = new JsonTreeWriter();
        gson.toJson(src, src.getClass(), writer);
        retVal.add(DATA, writer.get());
        return retVal;
    }
}
