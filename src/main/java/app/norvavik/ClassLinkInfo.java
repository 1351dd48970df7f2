package app.norvavik;

import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ServerClock;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's link to the mini class, read by Gson from the "mini_class" node of the category list
 * and kept in LiveClassState. status is 0 when the user has no mini class (nothing to show, the
 * sell page), 1 when one is bought but no class has been chosen yet (url opens the choice page)
 * and 2 when the user is in a class whose mini classes can be loaded. The screens read that one
 * value under the names getStatus, getState, getType, getClassType and getLinkType.
 * miniClasses is transient: it is not in the JSON and is filled from the mini class list.
 */
public class ClassLinkInfo {

    @SerializedName("status")
    private int status;

    @SerializedName("url")
    private String url;

    @SerializedName("cover_url")
    private String coverUrl;

    @SerializedName("teacher_avatar")
    private String teacherAvatar;

    @SerializedName("teacher_url")
    private String teacherUrl;

    /**
     * transient, so Gson neither reads nor writes it. It stays null until setMiniClasses or
     * setMiniLessons is called.
     */
    private transient List<MiniClass> miniClasses;

    /**
     * True for a user who is in a class (status 2) but has no mini classes loaded, so there is no
     * class to show; false for null, which the callers treat as "no mini class at all".
     */
    public static boolean hasNoClass(ClassLinkInfo info) {
        // A null or empty list both count as no mini classes.
        return info != null && info.status == 2 && ContainerUtil.isEmpty(info.miniClasses);
    }

    /**
     * Graduated once the day of the latest mini class is over by the server clock. With no mini
     * classes nobody has graduated.
     */
    public static boolean isGraduated(ClassLinkInfo info) {
        if (info == null || ContainerUtil.isEmpty(info.miniClasses)) {
            return false;
        }

        // Start times are in seconds. Both values go to daysBetween in milliseconds, e.g.
        // 1700000000 s becomes 1700000000000 ms.
        long lastStartSec = 0;
        for (MiniClass miniClass : info.miniClasses) {
            // Starting from 0, a list whose start times are all 0 or less compares against the
            // epoch.
            lastStartSec = Math.max(lastStartSec, miniClass.getStartFrom());
        }

        return CommonUtil.daysBetween(lastStartSec * 1000L, ServerClock.getInstance().getNowSec() * 1000L) > 0;
    }

    public int getStatus() {
        return status;
    }

    /**
     * getState, getType, getClassType and getLinkType all return status, so a new status value
     * reaches callers of every name.
     */
    public int getState() {
        return status;
    }

    public int getType() {
        return status;
    }

    public int getClassType() {
        return status;
    }

    public int getLinkType() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherUrl() {
        return teacherUrl;
    }

    public List<MiniClass> getMiniClasses() {
        return miniClasses;
    }

    /**
     * The class data a study screen draws from; the same list as getMiniClasses.
     */
    public List<MiniClass> getClassInfos() {
        return miniClasses;
    }

    public void setMiniClasses(List<MiniClass> miniClasses) {
        this.miniClasses = miniClasses;
    }

    /**
     * Writes the same field as setMiniClasses.
     */
    public void setMiniLessons(List<MiniClass> miniClasses) {
        this.miniClasses = miniClasses;
    }

    @Override
    public String toString() {
        // Only the count of mini classes is printed, not their contents.
        return "ClassLinkInfo{" +
                "status=" + status +
                ", url='" + url + '\'' +
                ", miniClasses=" + ContainerUtil.size(miniClasses) +
                '}';
    }
}
