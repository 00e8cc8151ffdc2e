/*
 * Gson adapter for Integer that accepts an empty string. deserialize delegates to parseInteger,
 * which returns 0 for "" and otherwise uses Gson's numeric conversion. serialize writes the value
 * as a JSON number.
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
 * 自定义的Int类型的Gson适配器
 */
public class IntegerAdapter implements JsonDeserializer, JsonSerializer<Integer> {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseInteger(json, typeOfT, context);
    }

    //        如果得到的字符串为空，则返回0
    public Integer parseInteger(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Log.e("Tag", "IntegerDefault0Adapter");
        // Any exception from getAsString is ignored, so the element is still tried by getAsInt
        // below.
        try {
            if (json.getAsString().equals("")) {
                return 0;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
