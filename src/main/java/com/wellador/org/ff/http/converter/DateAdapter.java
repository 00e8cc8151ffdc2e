package com.wellador.org.ff.http.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * 日期类型的Gson自定义适配器，接受Json的数据格式为ISO8601标准
 */
public class DateAdapter implements JsonDeserializer, JsonSerializer<Date> {

    /**
     * 从Json对接到java类型
     *
     * @param json    json元素
     * @param typeOfT 类型
     * @param context 上下文
     * @return 转换后的日期对象
     * @throws JsonParseException json解析异常
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseDate(json, typeOfT, context);
    }

    //        解析日期
    public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new DateTime(json.getAsString()).toDate();
    }

    /**
     * 从java转换为Json类型
     *
     * @param src       原对象
     * @param typeOfSrc 原对象类型
     * @param context   上下文
     * @return json元素
     */
    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the instant as ISO 8601 text, with milliseconds, in the default time zone.
        return new JsonPrimitive(new DateTime(src.getTime()).toString());
    }
}
