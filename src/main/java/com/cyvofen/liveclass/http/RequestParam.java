/*
 * Builds descriptors for the app's HTTP calls. Each static factory reads the saved login token
 * (often also the device id), formats a URL on the host from WebViewHelper.getHost(), and returns
 * a RequestParam for callers to read through the getters. GET factories put every argument in the
 * query string, while POST factories put them in a ParamBuilder and keep the URL bare. A few
 * factories also pass a cache key made by the path helpers here, and many set the use-cache flag
 * from whether the token is empty. Type, URL, builder and key are final once built; only the
 * use-cache flag and retry count change later.
 */
package com.cyvofen.liveclass.http;

import android.text.TextUtils;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.AppVersionUtil;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.google.gson.annotations.SerializedName;

import app.prefs.LatestTimePrefUtil;
import app.prefs.LoginPrefs;

import app.web.ParamBuilder;
import app.web.WebViewHelper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each static factory below ends in the public constructor. The Gson names on the fields fix the
 * JSON keys when an instance is written out with Gson.
 */
public class RequestParam {
    public static RequestParam createOnsellCategoryRequest() {
        String url = String.format(Locale.CHINA, "http://%s%s?token=%s&device_id=%s", WebViewHelper.getHost(), "/api/live_get_onsell_category_v3.json", getUserToken(), getDeviceId());
        return new RequestParam(HttpUtils.RequestType.GET, buildOnsellCategoryPath(), url, null);
    }

    /**
     * created_time is read from the clock here and truncated to whole seconds, so 12,345 ms
     * becomes "12". The button-click twin further down builds its body the same way.
     */
    public static RequestParam createPageEnterStatRequest(String mass) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("created_time", "" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
                .put("mass_page", mass);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/persona_app_page_enter_mass"), builder);
        // The flag is true only when the token is empty. A request built before login carries
        // useCache=true, and one built with a token carries false. What the flag does is up to the
        // code that reads isUseCache.
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * String.format without a locale is used only with %s and string arguments here, so the device
     * locale cannot change the output.
     */
    public static RequestParam createUserSettingRequest() {
        String url = String.format("http://%s%s?token=%s&device_id=%s", WebViewHelper.getHost(), "/api/get_user_setting_v2.json", getUserToken(), getDeviceId());
        return new RequestParam(HttpUtils.RequestType.GET, null, url, null);
    }

    /**
     * The five numeric and text arguments travel in the POST body, each int turned into decimal
     * text with String.valueOf. The extension string is put in as given.
     */
    public static RequestParam createVoiceUploadTokenRequest(int categoryId, int issueId, int classId, int fileCount, String extension) {
        String url = String.format("http://%s%s", WebViewHelper.getHost(), "/api/pk_gen_voice_upload_token.json?");
        ParamBuilder builder = new ParamBuilder()
                .put("token", getUserToken())
                .put("cate_id", String.valueOf(categoryId))
                .put("issue_id", String.valueOf(issueId))
                .put("class_id", String.valueOf(classId))
                .put("file_count", String.valueOf(fileCount))
                .put("file_extension", extension);
        return new RequestParam(HttpUtils.RequestType.POST, null, url, builder);
    }

    /**
     * Same body layout as the voice upload token request, keyed by mini_cls_id instead of the
     * category, issue and class triple.
     */
    public static RequestParam createMiniClsVoiceUploadTicketRequest(int miniClsId, int fileCount, String extension) {
        String url = String.format("http://%s%s", WebViewHelper.getHost(), "/api/gen_minicls_pk_voice_upload_auth_ticket.json");
        ParamBuilder builder = new ParamBuilder()
                .put("token", getUserToken())
                .put("mini_cls_id", String.valueOf(miniClsId))
                .put("file_count", String.valueOf(fileCount))
                .put("file_extension", extension);
        return new RequestParam(HttpUtils.RequestType.POST, null, url, builder);
    }

    /**
     * Returns only the path, with no scheme, host or query, so a caller must add the host itself.
     */
    public static String getRecommendVideoListPath() {
        return "/api/video_square/recommend_video_list.json";
    }

    /**
     * Sends no token or device id; the URL is just host and path, and the use-cache flag stays at
     * its false default.
     */
    public static RequestParam createBczAudioEvaluateTokenRequest() {
        return new RequestParam(HttpUtils.RequestType.GET,
                null, String.format(Locale.CHINA, "http://%s%s", WebViewHelper.getHost(), "/api/user/get_bcz_audio_evaluate_token.json"), null);
    }

    /**
     * Unlike the page-enter stat, created_time comes from the caller rather than the clock, so the
     * caller decides which moment is reported.
     */
    public static RequestParam createOralPracticeTimeRequest(int classId, long createdTime, String detail) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("class_id", String.valueOf(classId))
                .put("created_time", String.valueOf(createdTime))
                .put("detail", detail);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/homework_oral_practice_time"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Every value goes in the query string. The int and long arguments are formatted with %s,
     * which uses their toString, so the digits stay ASCII whatever the default locale is. A null
     * token would appear as the text "null".
     */
    public static RequestParam createUserErrorReportRequest(int catId, int issueId, int classId, int errorType, long createdTime) {
        String token = getUserToken();
        String url = String.format("http://%s%s?token=%s&cat_id=%s&issue_id=%s&class_id=%s&error_type=%s&created_time=%s",
                WebViewHelper.getHost(), "/stat/app/user_error_report", token, catId, issueId, classId, errorType, createdTime);

        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, url, null);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Only the events text is passed through Uri.encode, so characters such as '&', '=' or '#'
     * inside it stay in that one parameter instead of splitting the query. The token is inserted
     * as is.
     */
    public static RequestParam createFreeGameRecordRequest(String events) {
        String token = getUserToken();
        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, String.format(Locale.CHINA, "http://%s%s?events=%s&token=%s", WebViewHelper.getHost(), "/api/stat/api_save_free_game_record.json", android.net.Uri.encode(events), token), null);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * The ParamBuilder is built inline as the constructor's last argument. Its content matches the
     * other category and issue POSTs: token, cate_id and issue_id.
     */
    public static RequestParam createWillpowerCouponRequest(int categoryId, int issueId) {
        String token = getUserToken();
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format(Locale.CHINA, "http://%s%s", WebViewHelper.getHost(), "/api/request_willpower_coupon.json"), new ParamBuilder()
                .put("token", token)
                .put("cate_id", String.valueOf(categoryId))
                .put("issue_id", String.valueOf(issueId))
        );
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * GET or POST, as chosen by each factory; serialized under "requestType".
     */
    @SerializedName("requestType")
    private final HttpUtils.RequestType requestType;

    /**
     * Null for most requests. Only the onsell category, category detail, my category and my mini
     * class list factories pass a key, and each such key is built by a helper in this class.
     */
    @SerializedName("cacheKey")
    private final String cacheKey;

    @SerializedName("url")
    private final String url;

    /**
     * Every POST factory here passes a builder (the mini-course event one passes an empty one),
     * and every GET factory passes null, with its arguments already in the URL.
     */
    @SerializedName("builder")
    private final ParamBuilder builder;

    private boolean useCache = false;
    /**
     * Transient, so Gson neither writes nor reads it. An instance restored by Gson starts with the
     * int default of 0 attempts.
     */
    private transient int retryCount;

    /**
     * Decimal text of url.hashCode(), serialized under the key "id". It depends only on the URL,
     * not on the builder body or the cache key.
     */
    @SerializedName("id")
    private final String urlHash;

    public HttpUtils.RequestType getRequestType() {
        return requestType;
    }

    public ParamBuilder getBuilder() {
        return builder;
    }

    public String getUrl() {
        return url;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Adds one and returns the new count, so the first call on a fresh instance returns 1.
     */
    public int incrementRetryCount() {
        retryCount += 1;
        return retryCount;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Lets a caller put back a count that Gson did not restore, or reset it, since the transient
     * field is skipped on serialization.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * The url must be non-null, because its hashCode is taken here. The hash can be negative,
     * giving text such as "-1234", and two different URLs can share it. Two page-enter POSTs share
     * one id because created_time sits in the body, while two error-report GETs with different
     * created_time values get different ids.
     */
    public RequestParam(HttpUtils.RequestType type, String cacheKey, String url, ParamBuilder builder) {
        requestType = type;
        this.cacheKey = cacheKey;
        this.url = url;
        this.builder = builder;
        this.urlHash = "" + url.hashCode();
        retryCount = 0;
    }

    /**
     * Same body shape as the oral practice request (token, class_id, created_time, detail), sent
     * to a different stat path.
     */
    public static RequestParam createScenceReviewTimeRequest(int classId, long createdTime, String detail) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("class_id", String.valueOf(classId))
                .put("created_time", String.valueOf(createdTime))
                .put("detail", detail);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/homework_scence_review_time"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }
    /**
     * Locale.CHINA with %d keeps the ids in ASCII digits whatever the device locale is. The token
     * decides the use-cache flag as elsewhere.
     */
    public static RequestParam createVideoCaptionRequest(int categoryId, int classId, int version, int issueId) {
        String token = getUserToken();
        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, String.format(Locale.CHINA, "http://%s%s?token=%s&device_id=%s&category_id=%d&class_id=%d&version=%d&issue_id=%d", WebViewHelper.getHost(), "/api/live_get_video_caption2.json", token, getDeviceId(), categoryId, classId, version, issueId), null);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Returns a full URL string rather than a RequestParam, so the caller loads it itself. The ids
     * are formatted with Locale.CHINA like the factories.
     */
    public static String getShowTeacherOfIssueUrl(int categoryId, int issueId) {
        return String.format(Locale.CHINA, "http://%s%s?token=%s&cat_id=%d&issue_id=%d", WebViewHelper.getHost(), "/api/live_show_teacher_of_issue", RequestParam.getUserToken(), categoryId, issueId);
    }

    /**
     * POST with token and class_id only. The use-cache flag is left at its false default whatever
     * the token is.
     */
    public static RequestParam createDakaDoneRequest(int classId) {
        String path = String.format("http://%s%s", WebViewHelper.getHost(), "/api/live_daka_done2.json");
        ParamBuilder builder = new ParamBuilder()
                .put("token", getUserToken())
                .put("class_id", String.valueOf(classId));
        return new RequestParam(HttpUtils.RequestType.POST, null, path, builder);
    }

    /**
     * The feedback text goes into the body as given. Stars is sent as decimal text, so a value of
     * 5 is sent as "5".
     */
    public static RequestParam createNpsFeedbackRequest(int categoryId, int issueId, int stars, String feedback) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("cat_id", String.valueOf(categoryId))
                .put("issue_id", String.valueOf(issueId))
                .put("stars", String.valueOf(stars))
                .put("feedback", feedback);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format(Locale.CHINA, "http://%s%s", WebViewHelper.getHost(), "/api/save_user_nps_feedback.json"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * The push setting is nested JSON inside a form field. With alarmSwitch "on" and alarmTime
     * 1800, the field holds {"alarm_switch":"on","alarm_time":1800} as a single string.
     */
    public static RequestParam createSubmitPushSettingRequest(int alarmTime, String alarmSwitch) {
        ParamBuilder builder = new ParamBuilder()
                .put("token", getUserToken())
                .put("device_id", getDeviceId());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("alarm_switch", alarmSwitch);
            jsonObject.put("alarm_time", alarmTime);
        } catch (JSONException e) {
            // A JSONException is only logged. The request is still built with whatever the object
            // holds at that point, possibly "{}".
            LogHelper.i("RequestParam", "Error creating submit push setting param");
        }
        // JSONObject.toString() turns the object into text, so the server gets it as one string
        // value rather than separate form fields.
        builder.put("weixin_notify_setting", jsonObject.toString());
        return new RequestParam(HttpUtils.RequestType.POST, null, String.format(Locale.CHINA, "http://%s%s", WebViewHelper.getHost(), "/api/save_user_setting_v2.json"), builder);
    }

    /**
     * Duration is an int sent as decimal text alongside the token and device id.
     */
    public static RequestParam createHomeworkSpeakTimeRequest(int duration, int cateId) {
        String path = String.format("http://%s%s", WebViewHelper.getHost(), "/api/homework_speak_time.json");
        ParamBuilder builder = new ParamBuilder()
                .put("token", getUserToken())
                .put("device_id", getDeviceId())
                .put("duration", String.valueOf(duration))
                .put("cate_id", String.valueOf(cateId));
        return new RequestParam(HttpUtils.RequestType.POST, null, path, builder);
    }

    /**
     * seconds is a long, so String.valueOf keeps values above the int range intact. spend_type is
     * passed through unchanged.
     */
    public static RequestParam createLiveTimeSpentRequest(int cateId, int issueId, int classId, long seconds, int spendType) {
        String path = String.format("http://%s%s", WebViewHelper.getHost(), "/api/live_time_spent.json");
        ParamBuilder builder = new ParamBuilder()
                .put("token", getUserToken())
                .put("device_id", getDeviceId())
                .put("cate_id", String.valueOf(cateId))
                .put("issue_id", String.valueOf(issueId))
                .put("class_id", String.valueOf(classId))
                .put("seconds", String.valueOf(seconds))
                .put("spend_type", String.valueOf(spendType));
        return new RequestParam(HttpUtils.RequestType.POST, null, path, builder);
    }

    /**
     * The body has the same token, cat_id and issue_id as the NPS feedback request, without stars
     * or text.
     */
    public static RequestParam createNpsPopedRequest(int categoryId, int issueId) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("cat_id", String.valueOf(categoryId))
                .put("issue_id", String.valueOf(issueId));
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format(Locale.CHINA, "http://%s%s", WebViewHelper.getHost(), "/api/save_user_nps_poped.json"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Sends no device id, unlike the live time spent request, and leaves the use-cache flag at
     * false.
     */
    public static RequestParam createVideoScoreStatisticRequest(int cateId, int issueId, int classId, int score) {
        String path = String.format("http://%s%s", WebViewHelper.getHost(), "/api/video_score_statistic.json");
        ParamBuilder builder = new ParamBuilder()
                .put("token", getUserToken())
                .put("cate_id", String.valueOf(cateId))
                .put("issue_id", String.valueOf(issueId))
                .put("class_id", String.valueOf(classId))
                .put("score", String.valueOf(score));
        return new RequestParam(HttpUtils.RequestType.POST, null, path, builder);
    }

    /**
     * Uses Locale.CHINA, but the pattern has only %s with strings, so the locale has no effect on
     * this URL.
     */
    public static RequestParam createLiveVideoViewedRequest(int classId) {
        String path = String.format(Locale.CHINA, "http://%s%s", WebViewHelper.getHost(), "/api/live_video_viewed.json");
        ParamBuilder builder = new ParamBuilder()
                .put("token", getUserToken())
                .put("device_id", getDeviceId())
                .put("class_id", String.valueOf(classId));
        return new RequestParam(HttpUtils.RequestType.POST, null, path, builder);
    }

    /**
     * Same four-field body as the oral practice and review-time requests, sent to the weekend
     * report path.
     */
    public static RequestParam createWeekendReportTimeRequest(int classId, long createdTime, String detail) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("class_id", String.valueOf(classId))
                .put("created_time", String.valueOf(createdTime))
                .put("detail", detail);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/homework_weekend_report_time_spent"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Carries the app version instead of a token, and always sets useCache to true, independent of
     * login state.
     */
    public static RequestParam createValidBannersRequest() {
        String path = String.format("http://%s%s?cur_ver=%s", WebViewHelper.getHost(), "/api/banner/get_valid_banners.json", AppVersionUtil.getCurrentVersion());
        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, path, null);
        param.setUseCache(true);
        return param;
    }

    /**
     * No token, device id or query at all; the URL is host plus path.
     */
    public static RequestParam createTomatoAppSettingsRequest() {
        String path = String.format(Locale.CHINA, "http://%s%s", WebViewHelper.getHost(), "/api/get_tomato_app_settings.json");
        return new RequestParam(HttpUtils.RequestType.GET, null, path, null);
    }

    /**
     * The token is the only query parameter.
     */
    public static RequestParam createBindWeixinGhRequest() {
        String url = String.format(Locale.CHINA, "http://%s%s?token=%s", WebViewHelper.getHost(), "/api/query_user_bind_weixin_gh.json", getUserToken());
        return new RequestParam(HttpUtils.RequestType.GET, null, url, null);
    }

    /**
     * Reads the token from LoginPrefs on every call. Each factory bakes the value current at build
     * time into its URL or body, and a later login does not update requests already built.
     */
    public static String getUserToken() {
        return LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
    }

    /**
     * The query carries a fixed platform=android, the current app version and the token.
     */
    public static RequestParam createCheckUpdateRequest() {
        String url = String.format("http://%s%s?platform=android&cur_ver=%s&token=%s", WebViewHelper.getHost(), "/api/live_check_update.json", AppVersionUtil.getCurrentVersion(), getUserToken());
        return new RequestParam(HttpUtils.RequestType.GET, null, url, null);
    }
    /**
     * Same clock-based created_time as the page-enter stat, with mass_btn in place of mass_page.
     */
    public static RequestParam createAppBtnClickMassRequest(String btn) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("created_time", "" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
                .put("mass_btn", btn);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/app_btn_click_mass"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }
    /**
     * The percents list is joined into a bracketed string, so [10, 50, 90] becomes "[10,50,90]"
     * and an empty list becomes "[]".
     */
    public static RequestParam createSaveVideoPercentsRequest(int cateId, int issueId, int classId, List<Integer> percents) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("cate_id", String.valueOf(cateId))
                .put("issue_id", String.valueOf(issueId))
                .put("class_id", String.valueOf(classId))
                .put("percents", "[" + TextUtils.join(",", percents) + "]");
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format(Locale.CHINA, "http://%s%s", WebViewHelper.getHost(), "/api/user/save_video_percents.json"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }
    /**
     * All six ids and the timestamp go through %s into the query, like the error report above.
     */
    public static RequestParam createAppBtnClickRequest(int catId, int issueId, int classId, int btnId, int extraId, long createdTime) {
        String token = getUserToken();
        String url = String.format("http://%s%s?token=%s&cat_id=%s&issue_id=%s&class_id=%s&btn_id=%s&extra_id=%s&created_time=%s",
                WebViewHelper.getHost(), "/stat/app/app_btn_click", token, catId, issueId, classId, btnId, extraId, createdTime);

        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, url, null);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }
    /**
     * The token is the only query parameter, so this returns data for the logged-in user.
     */
    public static RequestParam createUserActivitiesRequest() {
        String url = String.format("http://%s%s?token=%s", WebViewHelper.getHost(), "/api/get_user_activities_v2.json", getUserToken());
        return new RequestParam(HttpUtils.RequestType.GET, null, url, null);
    }

    /**
     * Category and issue use %d under Locale.CHINA, keeping ASCII digits.
     */
    public static RequestParam createCatBoughtResultRequest(int categoryId, int issueId) {
        String url = String.format(Locale.CHINA, "http://%s%s?token=%s&cat_id=%d&issue_id=%d", WebViewHelper.getHost(), "/api/query_cat_bought_result.json",getUserToken(),categoryId, issueId);
        return new RequestParam(HttpUtils.RequestType.GET, null, url, null);
    }

    /**
     * A GET whose use-cache flag follows the token: true when it is empty, false otherwise.
     */
    public static RequestParam createTomatoUserProfilesRequest() {
        String token = getUserToken();
        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, String.format(Locale.CHINA, "http://%s%s?token=%s", WebViewHelper.getHost(), "/api/user/get_tomato_user_profiles.json", token), null);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Builds a URL string like the teacher-of-issue helper, for the procedure endpoint.
     */
    public static String getShowProcedureOfClassUrl(int categoryId, int issueId) {
        return String.format(Locale.CHINA, "http://%s%s?token=%s&cat_id=%d&issue_id=%d", WebViewHelper.getHost(), "/api/live_show_procedure_of_class", RequestParam.getUserToken(), categoryId, issueId);
    }

    /**
     * Uses the same empty-token rule for the cache flag as the other stat GETs.
     */
    public static RequestParam createNpsPopedListRequest() {
        String token = getUserToken();
        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, String.format(Locale.CHINA, "http://%s%s?token=%s", WebViewHelper.getHost(), "/api/get_user_nps_poped_list.json", token), null);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Relative path plus query with no host and no lct, used as the cache key in
     * createCategoryDetailRequest. For category 3 and issue 7 it gives
     * "/api/live_get_category_detail_v3.json?token=t&device_id=d&category_id=3&issue_id=7".
     */
    public static String getCategoryDetailPath(int categoryId, int issueId) {
        return String.format(Locale.CHINA, "%s?token=%s&device_id=%s&category_id=%d&issue_id=%d",
                "/api/live_get_category_detail_v3.json", RequestParam.getUserToken(), RequestParam.getDeviceId(), categoryId, issueId);
    }

    /**
     * Both bounds are longs formatted with %s and passed as given; the code does not check that
     * fromTime is at most toTime.
     */
    public static RequestParam createAppTimeSpentRequest(long fromTime, long toTime) {
        String token = getUserToken();
        RequestParam requestParam = new RequestParam(HttpUtils.RequestType.GET, null, String.format("http://%s%s?from_time=%s&to_time=%s&token=%s", WebViewHelper.getHost(), "/stat/app/app_time_spent", fromTime, toTime, token), null);
        requestParam.setUseCache(ContainerUtil.isEmpty(token));
        return requestParam;
    }

    /**
     * The URL adds lct, the latest time stored for this category by LatestTimePrefUtil, but the
     * cache key from getCategoryDetailPath leaves it out. So the key stays the same while lct
     * changes, and only the token, device id, category and issue change it.
     */
    public static RequestParam createCategoryDetailRequest(int categoryId, int issueId) {
        String webViewHost = WebViewHelper.getHost();
        String cachePath = getCategoryDetailPath(categoryId, issueId);
        return new RequestParam(HttpUtils.RequestType.GET, cachePath, String.format(Locale.CHINA, "http://%s%s?token=%s&device_id=%s&category_id=%d&issue_id=%d&lct=%d", webViewHost, "/api/live_get_category_detail_v3.json", RequestParam.getUserToken(), RequestParam.getDeviceId(), categoryId, issueId, LatestTimePrefUtil.getLatestTime(LiveApplication.appContext, categoryId)), null);
    }

    /**
     * time_spent is passed in as a string and sent as given; created_time is taken from the clock
     * in whole seconds.
     */
    public static RequestParam createVideoWatchStatusRequest(int categoryId, int issueId, int classId, String timeSpent) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("cat_id", String.valueOf(categoryId))
                .put("issue_id", String.valueOf(issueId))
                .put("class_id", String.valueOf(classId))
                .put("time_spent", timeSpent)
                .put("created_time", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/video_watch_status"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Same body layout as the other homework stats, with question_correct carrying the caller's
     * string.
     */
    public static RequestParam createHomeworkCultureCorrectRequest(int classId, long createdTime, String questionCorrect) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("class_id", String.valueOf(classId))
                .put("created_time", String.valueOf(createdTime))
                .put("question_correct", questionCorrect);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/homework_culture_correct"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * score_detail is the caller's string, put in the body unchanged.
     */
    public static RequestParam createWeekendSectionScoreRequest(int classId, long createdTime, String scoreDetail) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("class_id", String.valueOf(classId))
                .put("created_time", String.valueOf(createdTime))
                .put("score_detail", scoreDetail);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/homework_weekend_section_score"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Every device_id in this class comes from here, through CommonUtil with the application
     * context.
     */
    private static String getDeviceId() {
        return CommonUtil.getDeviceId(LiveApplication.appContext);
    }

    /**
     * Same as the culture-correct request, with word_correct as the last field.
     */
    public static RequestParam createHomeworkWordCorrectRequest(int classId, long createdTime, String wordCorrect) {
        String token = getUserToken();
        ParamBuilder builder = new ParamBuilder()
                .put("token", token)
                .put("class_id", String.valueOf(classId))
                .put("created_time", String.valueOf(createdTime))
                .put("word_correct", wordCorrect);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/homework_word_correct"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * The body carries only the video id, with no token, and useCache is always true.
     */
    public static RequestParam createVideoClickedRequest(int id) {
        ParamBuilder builder = new ParamBuilder()
                .put("id", String.valueOf(id));
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/api/video_square/video_clicked.json"), builder);
        param.setUseCache(true);
        return param;
    }

    /**
     * Sends only the app version as cur_ver; no user token is included.
     */
    public static RequestParam createGameCenterEntranceRequest() {
        String url = String.format(Locale.CHINA, "http://%s%s?cur_ver=%s", WebViewHelper.getHost(), "/api/games/game_center_entrance.json", AppVersionUtil.getCurrentVersion());
        return new RequestParam(HttpUtils.RequestType.GET, null, url, null);
    }
    /**
     * Fills the builder with separate put calls rather than a chain, giving the same six fields as
     * the other homework stats plus cat_id and issue_id.
     */
    public static RequestParam createHomeworkTimeSpentRequest(int categoryId, int issueId, int classId, long createdTime, String detail) {
        ParamBuilder builder = new ParamBuilder();
        String token = getUserToken();
        builder.put("token", token);
        builder.put("cat_id", String.valueOf(categoryId));
        builder.put("issue_id", String.valueOf(issueId));
        builder.put("class_id", String.valueOf(classId));
        builder.put("created_time", String.valueOf(createdTime));
        builder.put("detail", detail);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/stat/app/homework_time_spent"), builder);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Sets useCache to false, the same as the field's default, so the login state never affects
     * it.
     */
    public static RequestParam createVisitMiniClassRequest(int miniClassId) {
        ParamBuilder builder = new ParamBuilder()
                .put("token", getUserToken())
                .put("mini_class_id", String.valueOf(miniClassId));
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/api/mini_class/visit_mini_class.json"), builder);
        param.setUseCache(false);
        return param;
    }

    /**
     * Same query layout as the video caption request, sent to the test points endpoint.
     */
    public static RequestParam createVideoTestPointsRequest(int categoryId, int classId, int version, int issueId) {
        String token = getUserToken();
        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, String.format(Locale.CHINA, "http://%s%s?token=%s&device_id=%s&category_id=%d&class_id=%d&version=%d&issue_id=%d", WebViewHelper.getHost(), "/api/live_get_video_test_points2.json", token, getDeviceId(), categoryId, classId, version, issueId), null);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Relative path plus query for the little-classes endpoint, with cate_id formatted by %d under
     * Locale.CHINA.
     */
    public static String getLittleClassesPath(int categoryId) {
        return String.format(Locale.CHINA, "%s?token=%s&device_id=%s&cate_id=%d", "/api/live_get_little_classes2.json", getUserToken(), getDeviceId(), categoryId);
    }

    /**
     * isPlayedAudio is sent as 1 or 0 rather than true or false. The other numbers go in through
     * %s.
     */
    public static RequestParam createLittleClassWatchRequest(int categoryId, int issueId, int classId, long timeSpent, int quitPercent, int maxPercent, boolean isPlayedAudio, long createdTime) {
        String token = getUserToken();
        String url = String.format("http://%s%s?token=%s&cat_id=%s&issue_id=%s&class_id=%s&time_spent=%s&quit_percent=%s&max_percent=%s&is_played_audio=%s&created_time=%s", WebViewHelper.getHost(), "/stat/app/app_little_class_watch",
                token, categoryId, issueId, classId, timeSpent, quitPercent, maxPercent, isPlayedAudio ? 1 : 0, createdTime);

        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, url, null);
        param.setUseCache(ContainerUtil.isEmpty(token));
        return param;
    }

    /**
     * Posts to a fixed https host instead of WebViewHelper.getHost(), with the event name as the
     * last path segment. It uses the parameter names accessToken and timeStamp instead of token,
     * and its body builder is empty.
     */
    public static RequestParam createMiniCourseEventRequest(String eventName) {
        // Current time truncated to whole seconds, put in the query rather than the body.
        final String timeStamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        final String accessToken = getUserToken();
        final ParamBuilder builder = new ParamBuilder();

        String url = String.format("https://%s%s%s?accessToken=%s&timeStamp=%s", "stats.example", "/api/mini_course_stat/event/", eventName, accessToken, timeStamp);
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, url, builder);
        param.setUseCache(false);
        return param;
    }

    /**
     * The cate_id name and device id match getLittleClassesPath, but the path here is the v3
     * endpoint.
     */
    public static RequestParam createLittleClassesV3Request(int categoryId) {
        String url = String.format(Locale.CHINA, "http://%s%s?token=%s&device_id=%s&cate_id=%d", WebViewHelper.getHost(), "/api/live_get_little_classes_v3.json", getUserToken(), getDeviceId(), categoryId);
        return new RequestParam(HttpUtils.RequestType.GET, null, url, null);
    }
    /**
     * seconds is a long and spend_type is an int, both sent as decimal text.
     */
    public static RequestParam createMiniClassLearnTimeRequest(int miniClassId, long timeSpent, int type) {
        ParamBuilder builder = new ParamBuilder();
        builder.put("token", getUserToken());
        builder.put("spend_type", String.valueOf(type));
        builder.put("seconds", String.valueOf(timeSpent));
        builder.put("mini_class_id", String.valueOf(miniClassId));
        RequestParam param = new RequestParam(HttpUtils.RequestType.POST, null, String.format("http://%s%s", WebViewHelper.getHost(), "/api/mini_class/mini_class_learn_time.json"), builder);
        param.setUseCache(false);
        return param;
    }

    /**
     * The phone number is put into the query as given, without encoding.
     */
    public static RequestParam createSellAppointmentRequest(int categoryId, int issueId, String phoneNum) {
        String url = String.format(Locale.CHINA, "http://%s%s?token=%s&cate_id=%d&issue_id=%d&phonenum=%s", WebViewHelper.getHost(), "/api/live_sell_appointment.json", getUserToken(), categoryId, issueId, phoneNum);
        return new RequestParam(HttpUtils.RequestType.GET, null, url, null);
    }

    public static String getMyMiniClassListCacheUrl() {
        return String.format("cache://%s%s?token=%s", WebViewHelper.getHost(), "/api/mini_class/my_mini_class_list.json", getUserToken());
    }

    /**
     * No token; the mini class id and version alone pick the data, and useCache is always true.
     */
    public static RequestParam createMiniClassVideoTestPointRequest(int miniClassId, int version) {
        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, String.format("http://%s%s?mini_class_id=%s&version=%s", WebViewHelper.getHost(), "/api/mini_class/mini_class_video_test_point.json", miniClassId, version), null);
        param.setUseCache(true);
        return param;
    }

    /**
     * Passes a cache key but sets useCache to false, which shows that the key and the flag are set
     * independently.
     */
    public static RequestParam createMyMiniClassListRequest() {
        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, RequestParam.getMyMiniClassListCacheUrl(), String.format("http://%s%s?token=%s", WebViewHelper.getHost(), "/api/mini_class/my_mini_class_list.json", RequestParam.getUserToken()), null);
        param.setUseCache(false);
        return param;
    }

    /**
     * Same shape as the video test point request, for the script endpoint.
     */
    public static RequestParam createMiniClassVideoScriptRequest(int miniClassId, int version) {
        RequestParam param = new RequestParam(HttpUtils.RequestType.GET, null, String.format("http://%s%s?mini_class_id=%s&version=%s", WebViewHelper.getHost(), "/api/mini_class/mini_class_video_script.json", miniClassId, version), null);
        param.setUseCache(true);
        return param;
    }

    /**
     * Cache key for createMyCategoryRequest. It holds only the token and device id, so different
     * mcc, mnc or app version values map to the same key.
     */
    public static String getMyCategoryPath() {
        return String.format("%s?token=%s&device_id=%s", "/api/live_get_my_category_v3.json", RequestParam.getUserToken(), RequestParam.getDeviceId());
    }

    /**
     * Reads mcc and mnc from the first two elements, so getMobileNetworkCode must return an array
     * of at least two elements or this throws ArrayIndexOutOfBoundsException.
     */
    public static RequestParam createMyCategoryRequest() {
        int[] mccMnc = CommonUtil.getMobileNetworkCode(LiveApplication.appContext);
        return new RequestParam(HttpUtils.RequestType.GET, RequestParam.getMyCategoryPath(), String.format(Locale.CHINA, "http://%s%s?token=%s&device_id=%s&mcc=%d&mnc=%d&platform=android&cur_ver=%s", WebViewHelper.getHost(), "/api/live_get_my_category_v3.json", RequestParam.getUserToken(), RequestParam.getDeviceId(), mccMnc[0], mccMnc[1], AppVersionUtil.getCurrentVersion()), null);
    }

    /**
     * Key paired with createOnsellCategoryRequest; its query text matches that request's URL after
     * the host.
     */
    public static String buildOnsellCategoryPath() {
        return String.format("%s?token=%s&device_id=%s", "/api/live_get_onsell_category_v3.json", RequestParam.getUserToken(), RequestParam.getDeviceId());
    }

    /**
     * Includes retryCount even though Gson does not serialize it, and labels urlHash as id to
     * match its JSON key.
     */
    @Override
    public String toString() {
        return "RequestParam{" +
                "requestType=" + requestType +
                ", url='" + url + '\'' +
                ", cacheKey='" + cacheKey + '\'' +
                ", builder=" + builder +
                ", retryCount=" + retryCount +
                ", id='" + urlHash + '\'' +
                '}';
    }
}
