/*
 * Holds app-wide settings and small records in the single private preference file "commonpref";
 * each getter and setter pair shares one key and opens the file through the application context.
 * Most values are plain booleans, ints, longs or strings, and a default is returned when a value
 * is unset. A few records are packed into delimited strings that the paired methods parse and
 * rebuild: comma-joined "category_issue_chapter" items, "_"-joined "id&value" award and graduate
 * entries, and a JSON map of game urls written with Gson. Writes mostly use apply, which returns
 * before the data reaches disk; the setters carrying the lint suppression use commit, which writes
 * before returning.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.google.gson.reflect.TypeToken;

import app.norvavik.CategoryInfo;
import http.HttpResponse;
import app.json.GsonHolder;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class CommonPrefUtil {
    private static final String TAG = "CommonPrefUtil";
    /**
     * Name of the one preference file that every method in this class reads and writes.
     */
    private static final String PREF_NAME = "commonpref";

    private static final String KEY_UPDATED_VERSION = "updated_version";

    private static final String KEY_SHOWN_DAKA_HINT = "key_shown_daka_hint";
    private static final String KEY_FAST_PRACTICE = "key_fast_practice";
    private static final String KEY_FORCE_USE_MINI = "key_force_use_mini";

    /**
     * Public key; getUnreadCount reads it as an int and gets 0 when it is unset.
     */
    public static final String KEY_UNREAD = "key_unread";

    public static int getUnreadCount() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_UNREAD, 0);
    }

    public static boolean isShownDakaHint() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SHOWN_DAKA_HINT, false);
    }

    public static void setShownDakaHint(boolean shown) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(KEY_SHOWN_DAKA_HINT, shown);
        editor.apply();
    }

    /**
     * -1 marks that no version has been stored yet.
     */
    public static long getUpdatedVersion() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_UPDATED_VERSION, -1);
    }

    public static void setUpdatedVersion(long version) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putLong(KEY_UPDATED_VERSION, version);
        editor.apply();
    }

    private static final String KEY_CHANGE_PLAY_SPEED = "change_play_speed";

    /**
     * Defaults to true, so this flag counts as on until it is explicitly set to false.
     */
    public static boolean isChangePlaySpeed() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_CHANGE_PLAY_SPEED, true);
    }

    public static void setChangePlaySpeed(boolean changePlaySpeed) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(KEY_CHANGE_PLAY_SPEED, changePlaySpeed);
        editor.apply();
    }

    private static final String KEY_3RD_PARTY_CONNECTION = "key_3rd_party_connection";

    public static void set3rdPartyConnection(String uri) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_3RD_PARTY_CONNECTION, uri)
                .apply();
    }

    /**
     * Returns an empty string, not null, when no uri has been saved.
     */
    public static String get3rdPartyConnection() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_3RD_PARTY_CONNECTION, "");
    }

    private static final String KEY_RECEIVE_GAME_UPDATE = "key_receive_game_update";

    public static void setReceiveGameUpdate(boolean receive) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_RECEIVE_GAME_UPDATE, receive)
                .apply();
    }

    /**
     * Defaults to true until a value is stored.
     */
    public static boolean isReceiveGameUpdate() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_RECEIVE_GAME_UPDATE, true);
    }

    public static void markVideoUserGuideShown() {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("video_user_guide", true);
        editor.apply();
    }

    public static boolean isVideoUserGuide() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean("video_user_guide", false);
    }

    public static void setPreviewUserGuide(boolean preUserGuide) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("preview_user_guide", preUserGuide);
        editor.apply();
    }

    public static boolean isPreviewUserGuide() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean("preview_user_guide", false);
    }

    /**
     * Stored as "categoryId_issueId"; for example, 12 and 3 become "12_3", which
     * getCurrentCategory splits back.
     */
    public static void setCurrentCategory(int categoryId, int issueId) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putString("key_current_category", categoryId + "_" + issueId);
        editor.apply();
    }

    public static Pair<Integer, Integer> getCurrentCategory() {
        String idpair = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString("key_current_category", "");
        // When nothing has been saved yet, the result is null instead of a pair.
        if (ContainerUtil.isEmpty(idpair)) {
            return null;
        }

        String[] tmp = idpair.split("_");
        // "12_3" gives the pair (12, 3); text with no underscore or with a non-number part throws
        // inside the try and yields null.
        try {
            return new Pair<>(Integer.parseInt(tmp[0]), Integer.parseInt(tmp[1]));
        } catch (Exception e) {
            return null;
        }
    }

    // Caution: the history record for each class will not be deleted.
    public static void saveLastClickedClassItem(int categoryId, int issueId, int chapterNum) {
        // The history is one comma-joined string of "category_issue_chapter" items, one item per
        // saved category and issue pair.
        SharedPreferences APPLICATION_PREF = LiveApplication.appContext.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        String classItemHistory = APPLICATION_PREF
                .getString("key_last_clicked_class_item", "");
        String classItemId = formatClassItemKey(categoryId, issueId, chapterNum);
        if (ContainerUtil.isNotEmpty(classItemHistory)) {
            String[] historyArray = classItemHistory.split(",");
            String categoryIssuePair = categoryId + "_" + issueId;
            boolean hit = false;
            // The first item containing the category and issue text is overwritten with the new
            // item.
            for (int idx = 0; idx < historyArray.length; idx++) {
                if (historyArray[idx].contains(categoryIssuePair)) {
                    historyArray[idx] = classItemId;
                    hit = true;
                    break;
                }
            }
            classItemHistory = TextUtils.join(",", historyArray);
            // Worked case: with history "4_1_7", a save of (5, 2, 3) misses, so a comma is added
            // and "5_2_3" is appended, giving "4_1_7,5_2_3". A later save of (4, 1, 9) hits,
            // rewrites that item in place and clears classItemId so nothing is appended, giving
            // "4_1_9,5_2_3".
            if (!hit) {
                classItemHistory += ",";
            } else {
                classItemId = "";
            }
        }
        SharedPreferences.Editor editor = APPLICATION_PREF.edit();
        // With empty history the item is written alone, for example "5_2_3".
        editor.putString("key_last_clicked_class_item", classItemHistory + classItemId);
        editor.apply();
    }

    /**
     * Builds the "series_issue_class" item text used by the clicked-class history.
     */
    private static String formatClassItemKey(int xseriesId, int issue, int clazz) {
        return xseriesId + "_" + issue + "_" + clazz;
    }

    private static final String KEY_FREE_VIDEO_TAGS = "key_free_video_tags";

    public static void setFreeVideoTags(String tags) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_FREE_VIDEO_TAGS, tags)
                .apply();
    }

    private static final String KEY_LAST_GET_DATA_TIME = "key_last_get_data_time";

    public static void setLastGetDataTime(long time) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putLong(KEY_LAST_GET_DATA_TIME, time);
        editor.apply();
    }

    /**
     * -1 means no fetch time has been stored.
     */
    public static long getLastGetDataTime() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_LAST_GET_DATA_TIME, -1);
    }

    /**
     * Returns the chapter number that saveLastClickedClassItem stored for a category and issue
     * pair, or -1 when there is none.
     */
    public static int getLastClickedClassId(int categoryId, int issueId) {
        SharedPreferences APPLICATION_PREF = LiveApplication.appContext.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        String classItemHistory = APPLICATION_PREF
                .getString("key_last_clicked_class_item", "");
        if (ContainerUtil.isEmpty(classItemHistory)) {
            return -1;
        }

        String categoryIssuePair = categoryId + "_" + issueId;
        // With history "4_1_9,5_2_3" and arguments (5, 2), the second item matches, and its third
        // field gives 3.
        for (String history : classItemHistory.split(",")) {
            if (history.contains(categoryIssuePair)) {
                String[] targetClassHistory = history.split("_");
                // A non-numeric third field, or an item with fewer than three fields, is logged
                // and reported as -1 rather than thrown.
                try {
                    return Integer.valueOf(targetClassHistory[2]);
                } catch (NumberFormatException nfe) {
                    LogHelper.E(TAG, "Wrong class id in last clicked class list item record %s", targetClassHistory[1]);
                    return -1;
                } catch (Exception e) {
                    LogHelper.E(TAG, "LastClickId Data corruption");
                    return -1;
                }
            }
        }
        // no such classId
        return -1;
    }

    private static final String KEY_VIDEO_PLAYER_CACHE = "key_video_player_cache";

    /**
     * Tri-state: null means the flag was never written, which is distinct from a stored false.
     */
    public static Boolean getVideoPlayerCache() {
        if (!LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .contains(KEY_VIDEO_PLAYER_CACHE)) {
            return null;
        }
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_VIDEO_PLAYER_CACHE, false);
    }

    public static void setVideoPlayerCache(boolean useOrNot) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_VIDEO_PLAYER_CACHE, useOrNot)
                .apply();
    }

    private static final String KEY_SHOWN_MINI_ADD_TEACHER = "key_shown_mini_add_teacher";

    /**
     * commit writes synchronously before returning; the annotation only silences the lint hint
     * that prefers apply.
     */
    @SuppressLint("ApplySharedPref")
    public static void setShownMiniAddTeacher(boolean isShown) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_SHOWN_MINI_ADD_TEACHER, isShown)
                .commit();
    }

    public static boolean isShownMiniAddTeacher() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SHOWN_MINI_ADD_TEACHER, false);
    }

    public static void setFastPractice(boolean useOrNot) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_FAST_PRACTICE, useOrNot)
                .apply();
    }

    public static boolean isFastPractice() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_FAST_PRACTICE, false);
    }

    private static final String KEY_HOME_HINT_SHOWN = "key_home_hint_shown";

    public static boolean isHomeHintShown() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_HOME_HINT_SHOWN, false);
    }

    public static void setHomeHintShown(boolean shown) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_HOME_HINT_SHOWN, shown)
                .apply();
    }

    private static final String CURRENT_USER_STATUS = "current_user_status";

    /**
     * Uses commit, so the status is on disk before the method returns.
     */
    @SuppressLint("ApplySharedPref")
    public static void setCurrentUserStatus(String pretend) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putString(CURRENT_USER_STATUS, pretend);
        editor.commit();
    }

    /**
     * 未设置时返回 null
     */
    public static String getCurrentUserStatus() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(CURRENT_USER_STATUS, null);
    }

    @SuppressLint("ApplySharedPref")
    public static void setForceUseMini(boolean shown) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_FORCE_USE_MINI, shown)
                .commit();
    }

    public static boolean isForceUseMini() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_FORCE_USE_MINI, false);
    }

    private static final String KEY_AWARDS = "key_show_awards";

    /**
     * Awards are stored as "_"-joined "id&value" entries, for example "3&1_7&0".
     */
    public static int getAwardValue(int awardId) {
        String val = LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                   .getString(KEY_AWARDS, "");

        // This is a text search for the id: for awardId 7 in "3&1_7&0" it finds index 4, the next
        // '&' is at index 5, and so valStart becomes 6.
        int idStart = val.indexOf(awardId + "");
        if (idStart == -1) {
            return -1;
        }

        int valStart = val.indexOf('&', idStart + 1) + 1;
        // One character is taken as the value, so the example reads "0" and returns 0; a non-digit
        // or an out-of-range index gives -1.
        int valEnd = valStart + 1;
        try {
            return Integer.valueOf(val.substring(valStart, valEnd));
        } catch (Exception e) {
            return -1;
        }
    }

    public static void updateShowAwards(int award_id, int new_value) {
        Context context = LiveApplication.getAppContext();
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        String awardsStr = pref.getString(KEY_AWARDS, "");

        String result = "";
        // The first award is written alone as "id&value", for example "3&1".
        if (ContainerUtil.isEmpty(awardsStr)) {
            result = award_id + "&" + new_value;
        } else {
            boolean hit = false;
            String[] awards = awardsStr.split("_");
            // The first entry whose text contains the id gets the new value; "3&1_7&0" with (7, 1)
            // becomes "3&1_7&1".
            for (int idx = 0; idx < awards.length; ++idx) {
                if (awards[idx].contains(String.valueOf(award_id))) {
                    awards[idx] = award_id + "&" + new_value;
                    hit = true;
                    break;
                }
            }

            if (hit) {
                result = TextUtils.join("_", awards);
            } else {
                // When no entry matched, the new pair is appended after a "_"; "3&1" plus (9, 2)
                // gives "3&1_9&2".
                result = awardsStr + "_" + award_id + "&" + new_value;
            }
        }

        pref.edit().putString(KEY_AWARDS, result).apply();
    }

    public static void clearShowAwards() {
        Context context = LiveApplication.getAppContext();
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Stores an empty string rather than removing the key; both getAwardValue and
        // updateShowAwards treat an empty string as no awards.
        pref.edit().putString(KEY_AWARDS, "").apply();
    }

    private static final String KEY_VIDEO_SOURCE_TYPE = "video_source_type";
    private static final String KEY_VIDEO_SOURCE_FROM_SREVER = "video_source_from_server";

    public static void setVideoSourceType(int code) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putInt(KEY_VIDEO_SOURCE_TYPE, code);
        editor.apply();
    }

    // switches between source types 1 and 2, returns the previous type
    public static int toggleVideoSourceType() {
        // An unset value reads as 0, which is not 2, so the first toggle stores 2 and returns 0.
        int last = getVideoSourceType();
        if (last == 2) {
            setVideoSourceType(1);
        } else {
            setVideoSourceType(2);
        }
        return last;
    }

    public static int getVideoSourceType() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_VIDEO_SOURCE_TYPE, 0);
    }


    public static void setVideoSourceFromServer(int code) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putInt(KEY_VIDEO_SOURCE_FROM_SREVER, code);
        editor.apply();
    }


    /**
     * Defaults to 2 when no server value has been stored.
     */
    public static int getVideoSourceFromServer() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_VIDEO_SOURCE_FROM_SREVER, 2);
    }

    private static final String KEY_SWITCH_CLASS_HINT = "key_show_switch_class_hint";

    public static boolean isShowSwitchClassHint() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SWITCH_CLASS_HINT, false);
    }

    public static void setShowSwitchClassHint(boolean show) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_SWITCH_CLASS_HINT, show)
                .apply();
    }

    public static String getRecommendUrl() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_RECOMMEND_URL, "");
    }

    private static final String KEY_RECOMMEND_URL = "key_recommend_url";

    /**
     * Uses commit, so the url is written before the method returns.
     */
    @SuppressLint("ApplySharedPref")
    public static void setRecommendUrl(String url) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_RECOMMEND_URL, url)
                .commit();
    }

    private static final String KEY_COMMUNITY_LINK = "key_game_url";

    public static void setGameUrl(Map<String, String> urls) {
        // The map is serialized to JSON with the shared Gson instance and stored as one string.
        String jsonUrl = GsonHolder.getGson().toJson(urls);
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_COMMUNITY_LINK, jsonUrl)
                .apply();
    }

    public static Map<String, String> getGameUrl() {
        String jsonUrl = LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_COMMUNITY_LINK, "");
        // When nothing is stored, the result is null rather than an empty map.
        if (ContainerUtil.isEmpty(jsonUrl)) {
            return null;
        } else {
            // The TypeToken keeps the Map<String, String> type arguments that erasure would drop,
            // so Gson builds a map of strings.
            Type targetClassType = new TypeToken<Map<String, String>>() {} .getType();
            return GsonHolder.getGson().fromJson(jsonUrl, targetClassType);
        }
    }

    private static final String KEY_USE_SAFELINK = "usesafelink";
    private static final String KEY_USEALIYUN_CDN_FOR_PRACTICE = "usealiyuncdn_for_practice";

    public static void setUseSafeLink(boolean use) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(KEY_USE_SAFELINK, use);
        editor.apply();
    }

    /**
     * Defaults to true when unset.
     */
    public static boolean isUseSafeLink() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_USE_SAFELINK, true);
    }

    public static void setUseAliyunCdnForPractice(boolean use) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(KEY_USEALIYUN_CDN_FOR_PRACTICE, use);
        editor.apply();
    }

    /**
     * Defaults to true when unset.
     */
    public static boolean isUseAliyunCdnForPractice() {
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_USEALIYUN_CDN_FOR_PRACTICE, true);
    }


    private static final String KEY_SHOW_GRADUATE_NPS = "shown_graduate_nps";
    private static final String KEY_LAST_SYNC_GRADUATE_NPS_RESULT_TIME = "last_sync_shown_graduate_nps";


    public static final String KEY_BIND_WECHAT = "key_bind_wechat";

    private static final String KEY_USER_ANALYSIS = "key_user_analysis";
    private static final String KEY_OTA_INFO = "ota_info";
    private static final String KEY_USEISSUE_43 = "key_use_issue_43";

    private static final String KEY_GOTO_MALL_TIP_SNAPSHOT = "goto_mall_tip_snapshot";

    public static void setUserAnalysis(boolean value) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_USER_ANALYSIS, value)
                .apply();
    }

    public static boolean isUserAnalysis() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_USER_ANALYSIS, false);
    }

    public static boolean isUseIssue43() {
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_USEISSUE_43, false);
    }

    public static void setUseIssue43(boolean use) {
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_USEISSUE_43, use)
                .apply();
    }


    public static void setOtaInfo(HttpResponse info) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        // The response is stored in its Gson JSON form, which getOtaInfo reads back with the same
        // Gson instance.
        editor.putString(KEY_OTA_INFO, GsonHolder.getGson().toJson(info));
        editor.apply();
    }

    public static HttpResponse getOtaInfo() {
        SharedPreferences SHAREDPREF =
                LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String otaInfoStr = SHAREDPREF.getString(KEY_OTA_INFO, "");
        return GsonHolder.getGson().fromJson(otaInfoStr, HttpResponse.class);
    }

    public static void bindWechatAccount() {
        Context context = LiveApplication.getAppContext();
        // The current user's id from LoginPrefs, as text, is the unit recorded in the binding
        // string.
        String account = String.valueOf(LoginPrefs.getUserUniqId(context));
        SharedPreferences pref = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        String accounts = pref.getString(KEY_BIND_WECHAT, "");
        // An id already found in the stored text is not appended again; otherwise it is
        // concatenated directly onto the existing text.
        if (accounts.contains(account)) {
            return;
        }

        editor.putString(KEY_BIND_WECHAT, accounts + account);
        editor.apply();
    }

    public static boolean isWechatBound() {
        Context context = LiveApplication.getAppContext();
        String account = String.valueOf(LoginPrefs.getUserUniqId(context));
        SharedPreferences pref = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);


        String accounts = pref.getString(KEY_BIND_WECHAT, "");
        // True when the current user's id text appears in the stored string.
        return accounts.contains(account);
    }

    public static boolean isGraduateNpsShown(int xseriesId, int issue) {
        // Records are "series&issue" text; for example, 2 and 5 give "2&5", which is looked up in
        // the "_"-joined list.
        String nps = xseriesId + "&" + issue;
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_SHOW_GRADUATE_NPS, "").contains(nps);
    }

    public static void markGraduateNpsShown(int xseriesId, int issue) {
        SharedPreferences pref = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String npsshown = pref.getString(KEY_SHOW_GRADUATE_NPS, "");
        String nps = xseriesId + "&" + issue;

        if (npsshown.contains(nps)) {
            return;
        }

        // A "_" separator is added only when something is already stored: "" becomes "2&5", and
        // then "2&5" becomes "2&5_3&1".
        if (!ContainerUtil.isEmpty(npsshown)) {
            npsshown += "_" + nps;
        } else {
            npsshown = nps;
        }

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_SHOW_GRADUATE_NPS, npsshown);
        editor.apply();
    }


    public static void setLastSyncShownGraduateNps(int newval) {
        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_LAST_SYNC_GRADUATE_NPS_RESULT_TIME, newval);
        editor.apply();
    }

    public static int getLastSyncShownGraduateNps() {
        // -1 when no sync value has been stored.
        return LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_LAST_SYNC_GRADUATE_NPS_RESULT_TIME, -1);
    }

    public static SparseIntArray getShownGraduateNps() {
        SharedPreferences pref = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String npsshown = pref.getString(KEY_SHOW_GRADUATE_NPS, "");
        if (ContainerUtil.isEmpty(npsshown)) {
            return new SparseIntArray();
        }

        SparseIntArray xseriesIssues = new SparseIntArray();
        boolean needRefreshLocalData = false;
        // Parses the "_"-joined list into a map from series to issue; "2&5_3&1" gives {2: 5, 3:
        // 1}, and a later record with the same series overwrites the earlier one.
        String[] nps = npsshown.split("_");
        for (String nt : nps) {
            String[] cells = nt.split("&");
            // A record lacking '&' or holding a non-number throws here; it is logged and its text
            // is cut from the stored string, which is rewritten once after the loop.
            try {
                xseriesIssues.put(Integer.valueOf(cells[0]), Integer.valueOf(cells[1]));
            } catch (Exception e) {
                LogHelper.E(TAG, "Error parsing local shown graduate record");
                npsshown = npsshown.replace(nt, "");
                needRefreshLocalData = true;
            }
        }

        if (needRefreshLocalData) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_SHOW_GRADUATE_NPS, npsshown);
            editor.apply();
        }

        return xseriesIssues;
    }

    public static void appendShownGraduateNps(SparseIntArray xseriesIssues) {
        SharedPreferences pref = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String npsshown = pref.getString(KEY_SHOW_GRADUATE_NPS, "");
        StringBuilder sb = new StringBuilder();

        // Each pair is written as "key&value"; with "2&5" stored and {3: 1, 4: 2} passed, the
        // stored result becomes "2&5_3&1_4&2".
        for (int idx = 0; idx < xseriesIssues.size(); ++idx) {
            // records are separated by '_'
            if (sb.length() > 0 || !ContainerUtil.isEmpty(npsshown)) {
                sb.append("_");
            }
            sb.append(xseriesIssues.keyAt(idx));
            sb.append("&");
            sb.append(xseriesIssues.get(xseriesIssues.keyAt(idx)));
        }

        npsshown = npsshown + sb.toString();

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_SHOW_GRADUATE_NPS, npsshown);
        editor.apply();
    }


    public static void saveGotoMallTipSnapshot(List<CategoryInfo> cateforyList) {
        // An empty list writes nothing, so any earlier snapshot stays in place.
        if (ContainerUtil.isEmptyList(cateforyList)) {
            return;
        }

        StringBuilder sbuilder = new StringBuilder();
        boolean isFirst = true;
        // Category ids are joined by "_" with no leading separator; for example, ids 4 and 9 give
        // "4_9".
        for (CategoryInfo info : cateforyList) {
            String id = isFirst ? String.valueOf(info.getCategoryId()) : "_" + info.getCategoryId();
            sbuilder.append(id);
            isFirst = false;
        }

        SharedPreferences.Editor editor = LiveApplication.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putString(KEY_GOTO_MALL_TIP_SNAPSHOT, sbuilder.toString());
        editor.apply();
    }

}
