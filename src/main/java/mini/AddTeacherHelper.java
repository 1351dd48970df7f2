package mini;

import android.content.Context;

import app.prefs.CommonPrefUtil;

/**
 * Whether the mini class "add your teacher" entry has been dealt with; while it is not, the mini
 * class screen shows the entry.
 */
public class AddTeacherHelper {

    /**
     * The context is unused. The flag is stored through CommonPrefUtil alone.
     */
    public static void setAddTeacherShown(Context context, boolean shown) {
        CommonPrefUtil.setShownMiniAddTeacher(shown);
    }
}
