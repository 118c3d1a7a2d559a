// Stand-in for the vendor SDK's JSON helper (sdk.internal.core.util.JsonUtils), over Gson.
package sdk.internal.core.util;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
