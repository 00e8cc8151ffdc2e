/*
 * Gson adapter for Long that works like the integer adapter. An empty JSON string becomes 0L,
 * anything else goes through getAsLong, and serialize writes a JSON number.
 */
package com.wellador.org.ff.http.converter;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Long类型的Gson的适配器，如果Json中该字段为空字符串，转换后为0
 */
public class LongAdapter implements JsonDeserializer, JsonSerializer<Long> {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseLong(json, typeOfT, context);
    }

    //    如果得到的字符串为空，则返回0
    public Long parseLong(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Log.e("Tag", "LongDefault0Adapter");
        // Unlike the integer adapter, getAsString is not wrapped in a try here, so an element with
        // no string form throws out of this method.
        if (json.getAsString().equals("")) {//定义为long类型,如果后台返回"",则返回0
            return 0L;
        }
        try {
            // Both "42" and 42 yield 42L. The string "4.2" fails Long parsing and is rethrown as
            // JsonSyntaxException.
            return json.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
