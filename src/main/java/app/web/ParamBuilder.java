/*
 * Collects string request parameters in a map that Gson serializes under the name hashMap, putting
 * placeholders in place of empty keys or values.
 */
package app.web;

import com.cyvofen.liveclass.utils.ContainerUtil;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ParamBuilder {
    @SerializedName("hashMap")
    private HashMap<String, String> map;

    public ParamBuilder() {
        map = new HashMap<>();
    }


    /**
     * An empty key becomes NULL_KEY and an empty value NULL_VALUE, so two puts with empty keys
     * overwrite each other. Returns this so calls can be chained.
     */
    public ParamBuilder put(String key, String value) {
        if (ContainerUtil.isEmpty(key)) {
            key = "NULL_KEY";
        }

        if (ContainerUtil.isEmpty(value)) {
            value = "NULL_VALUE";
        }

        map.put(key, value);
        return this;
    }

    /**
     * Returns the builder's own map, so later puts still show up in it.
     */
    public HashMap<String, String> getMap() {
        return map;
    }
}
