/*
 * Returns TRUE only when the reply's "code" field is 0. A null reply, a missing or non-numeric
 * code (read as -1) and any exception all give FALSE.
 */
package app.web;

import org.json.JSONObject;

public class BooleanResultParser implements JsonResultParser<Boolean> {
    @Override
    public Boolean parse(JSONObject returnedData) {
        try {
            int returnCode = (returnedData != null) ? returnedData.optInt("code", -1) : -1;
            //服务器端传回的参数正确
            if (returnCode == 0) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }

        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
