/*
 * Turns the semicolon-separated "name" field of a JSON action into a list of ActionItem objects.
 * Only commands that a_2.a maps to something other than a_2.None are kept. parseList splits the
 * text with splitNames, classifies each piece, and attaches the arguments that parseParams pulls
 * from between the outermost parentheses. applyTid then handles one parsed item: when it has
 * exactly three arguments and the first is "tid", the other two are stored through the TidStore
 * built from the shared SDK context.
 */
package app.action;

import android.text.TextUtils;

import com.alipay.sdk.m.v.a_2;

import java.util.ArrayList;
import java.util.List;

import app.sdk.SdkHolder;
import app.tid.TidStore;

import org.json.JSONObject;

public class ActionItem {
    public a_2 type;
    public String name;
    public String[] params;

    public ActionItem(String name, a_2 type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Returns an empty list, never null, when the action is null or its name is missing or empty;
     * unrecognised commands are dropped silently.
     */
    public static List<ActionItem> parseList(JSONObject action) {
        List<ActionItem> list = new ArrayList<>();
        if (action == null) {
            return list;
        }
        String names = action.optString("name", "");
        String[] command = splitNames(names);
        if (command == null) {
            return list;
        }
        for (int i = 0; i < command.length; i++) {
            a_2 type = a_2.a(command[i]);
            if (type != a_2.None) {
                ActionItem item = new ActionItem(command[i], type);
                // Params stay null when the command has no parenthesised part.
                item.params = parseParams(command[i]);
                list.add(item);
            }
        }
        return list;
    }

    public a_2 getType() {
        return type;
    }

    public String[] getParams() {
        return params;
    }

    public static String[] splitNames(String name) {
        String[] command = null;
        if (!TextUtils.isEmpty(name)) {
            command = name.split(";");
        }
        return command;
    }

    /**
     * Example: for "set('tid', 'a', 'b')" the text inside the parentheses splits into "'tid", "a"
     * and "b'", and trimming and quote removal give tid, a, b. Returns null when either
     * parenthesis is missing or ')' does not come after '('.
     */
    public static String[] parseParams(String name) {
        List<String> result = new ArrayList<>();
        int startIndex = name.indexOf('(');
        int endIndex = name.lastIndexOf(')');
        if (startIndex == -1 || endIndex == -1 || endIndex <= startIndex) {
            return null;
        }
        String params = name.substring(startIndex + 1, endIndex);
        // A negative limit keeps trailing empty pieces, so every separator found adds one
        // argument.
        String[] list = params.split("' *, *'", -1);
        for (String p : list) {
            p = p.trim();
            p = p.replaceAll("'", "");
            p = p.replaceAll("\"", "");
            result.add(p);
        }
        return result.toArray(new String[0]);
    }

    public static void applyTid(ActionItem item) {
        String[] params = item.getParams();
        // Only the exact three-argument form is acted on, and an empty second or third argument
        // leaves the store untouched.
        if (params.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", params[0])) {
            TidStore store = TidStore.getInstance(SdkHolder.getInstance().getContext());
            if (!TextUtils.isEmpty(params[1]) && !TextUtils.isEmpty(params[2])) {
                store.saveTid(params[1], params[2]);
            }
        }
    }
}
