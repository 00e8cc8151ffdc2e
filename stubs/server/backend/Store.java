package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The replacement backend's in-memory data: named collections of JSON records, seeded from the
 * .json files of a folder (one a job area; a collection named in several files is joined).
 */
public class Store {

    private final JsonObject data = new JsonObject();

    public Store(File seedDir) throws IOException {
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File f : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                all(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
    }

    /** The field's value as text; "" when the record or the field is missing or null. */
    public static String str(JsonObject record, String field) {
        JsonElement v = record == null ? null : record.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    public JsonArray all(String collection) {
        if (!data.has(collection)) {
            data.add(collection, new JsonArray());
        }
        return data.getAsJsonArray(collection);
    }

    /** Records of the collection whose fields equal all the given values. */
    public List<JsonObject> where(String collection, Map<String, String> fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(collection)) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, String> f : fields.entrySet()) {
                JsonElement v = o.get(f.getKey());
                if (v == null || v.isJsonNull() || !v.getAsString().equals(f.getValue())) {
                    match = false;
                    break;
                }
            }
            if (match) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first record whose field equals the value, or null. */
    public JsonObject find(String collection, String field, String value) {
        for (JsonElement e : all(collection)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public void add(String collection, JsonObject record) {
        all(collection).add(record);
    }
}
