/*
 * Gson adapter for String that maps empty values to "" in both directions. deserialize returns ""
 * when the element's string form is empty, and the primitive's text otherwise. serialize writes ""
 * for a null source instead of JSON null.
 */
package com.wellador.org.ff.http.converter;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 自定义String类型的Gson适配器
 */
public class StringAdapter implements JsonDeserializer, JsonSerializer<String> {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseString(json, typeOfT, context);
    }

    //如果返回的字符串为空，则返回空字符串
    public String parseString(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON string "" returns "" here. A number such as 5 takes the other branch and becomes
        // "5".
        if (json.getAsString() == null || TextUtils.isEmpty(json.getAsString())) {
            return "";
        } else {
            return json.getAsJsonPrimitive().getAsString();
        }
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return new JsonPrimitive("");
        }
        return new JsonPrimitive(src);
    }
}
