/*
 * Writes objects declared by an interface or base type as a JSON wrapper with two members, and
 * reads them back. serialize stores the runtime class name under "type" and the object's own tree
 * under "data". deserialize reads both members, loads the named class through this class's loader,
 * and checks it against the declared type. It then passes "data" to Gson as that concrete class.
 */
package com.selrivio.b2b.data.Utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import logging.ErrorLogger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class InterfaceAdapter<T> implements JsonSerializer, JsonDeserializer
{
    private static final String DATA = "data";
    private static final String TYPE = "type";

    /**
     * Returns the named member, or throws JsonParseException when it is absent. A member holding
     * JSON null comes back as JsonNull rather than being rejected here.
     */
    public static JsonElement getRequiredMember(JsonObject o, String memberName) {
        JsonElement member = o.get(memberName);
        if (member == null) throw new JsonParseException(ErrorLogger.concat("no '", memberName, "' member found in what was expected to be an interface wrapper"));
        return member;
    }

    /**
     * Strips generics so the subtype check can work on a Class, e.g. List<String> resolves to
     * List. Wildcards, generic arrays and type variables are rejected.
     */
    private static Class<?> rawType(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawType(((ParameterizedType) type).getRawType());
        throw new JsonParseException("unsupported interface type " + type);
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The element must be a JSON object; the cast throws ClassCastException otherwise.
        JsonObject wrapper = (JsonObject) json;
        JsonElement typeName = getRequiredMember(wrapper, TYPE);
        JsonElement data     = getRequiredMember(wrapper, DATA);
        Class<?> expectedType = rawType(type);
        Class<?> actualType;
        try {
            // With initialize=false the class is loaded without running its static initializer, so
            // this code never initializes a class that then fails the check below.
            actualType = Class.forName(typeName.getAsString(), false, InterfaceAdapter.class.getClassLoader());
        } catch (ClassNotFoundException cnfe) {
            throw new JsonParseException(cnfe);
        }
        // Example: if the declared type is Shape and "type" names a class implementing Shape,
        // deserialization continues; if "type" names String, it throws.
        if (!expectedType.isAssignableFrom(actualType)) {
            throw new JsonParseException("type '" + typeName.getAsString() + "' is not a subtype of " + expectedType.getName());
        }
        return context.deserialize(data, actualType);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject retVal = new JsonObject();
        // getName gives the binary name, e.g. Outer$Inner for a nested class, which is the form
        // Class.forName in deserialize accepts.
        String typeName = src.getClass().getName();
        retVal.add(TYPE, new JsonPrimitive(typeName));
        // Serialize the wrapped object into a JSON tree using the actual runtime class
        retVal.add(DATA, context.serialize(src, src.getClass()));
        return retVal;
    }
}
