/*
 * Passes a server reply through unchanged only when it has a "code" field equal to 0. Otherwise,
 * including for null input, it returns null.
 */
package app.web;

import org.json.JSONObject;

public class JsonObjectParser implements JsonResultParser<JSONObject> {

    @Override
    public JSONObject parse(JSONObject returnedData) {
        if ((returnedData == null) || (!returnedData.has("code"))) {
            return null;
        }

        int returnCode = returnedData.optInt("code", -1);
        if (returnCode != 0) {
            return null;
        }

        return returnedData;
    }
}
