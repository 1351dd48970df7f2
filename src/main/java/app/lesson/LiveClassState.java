/*
 * Process-wide holder for the live-class session, created on first getInstance through
 * InstanceHolder. It wraps a SessionState with the selected category and class, flags and
 * progress, which loadState and saveState move to and from CommonPrefUtil as Gson JSON. It also
 * keeps data fed from the server, such as banners, mini class, URLs and category lists, plus an
 * in-memory string cache. Most access to SessionState and currentCategory is synchronized on the
 * instance; the list and URL fields and the cache have no locking.
 */
package app.lesson;

import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.google.gson.Gson;

import app.prefs.CommonPrefUtil;
import app.norvavik.ActivityInfo;
import app.norvavik.Banner;
import app.norvavik.CategoryInfo;
import app.norvavik.ClassLinkInfo;
import app.norvavik.SessionState;
import app.norvavik.VideoInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveClassState {
    private SessionState state;
    /**
     * volatile, so a status written on one thread is seen by readers without locking. -1 is set by
     * the constructor and by reset.
     */
    private volatile int currentStatus;
    private CategoryInfo currentCategory;
    private boolean paused;
    private boolean enabled;

    private List<Banner> banners;
    private ClassLinkInfo miniClass;
    private String recommendUrl;
    private String courseIntroUrl;
    private List<CategoryInfo> categories;
    private List<CategoryInfo> myCategories;
    private List<VideoInfo> notices;

    private List<Object> bannerList;

    private Map<String, String> cache;

    /**
     * Private, so the holder's single instance is the only one. It starts with an empty
     * SessionState, status -1 and an empty cache.
     */
    private LiveClassState() {
        this.state = new SessionState();
        this.currentStatus = -1;
        this.paused = false;
        this.enabled = true;
        this.cache = new HashMap<>();
    }

    public static LiveClassState getInstance() {
        return InstanceHolder.instance;
    }

    public void setPaused(boolean p) {
        this.paused = p;
    }

    /**
     * category must be non-null. The ids go to CommonPrefUtil at once, while the SessionState
     * itself is written only by saveState.
     */
    public synchronized void selectCategory(CategoryInfo category) {
        state.setCategory(category);
        state.setCategoryId(category.getCategoryId());
        state.setCategoryIssueId(category.getCategoryIssueId());

        CommonPrefUtil.setCurrentCategory(category.getCategoryId(), category.getCategoryIssueId());
    }

    /**
     * modelClass must be non-null. Its id is kept next to the object, and nothing is written to
     * prefs here.
     */
    public synchronized void selectClass(ModelClass modelClass) {
        state.setCurrentClass(modelClass);
        state.setClassId(modelClass.getClassId());
    }

    // getter and setters
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    /**
     * Stores into SessionState, so it is saved with saveState. The separate miniClass field, set
     * by setMiniClass from the category reply, is a different value.
     */
    public void setSubscription(MiniClass miniClass) {
        state.setMiniClass(miniClass);
    }

    public void setRecommendUrl(String url) {
        this.recommendUrl = url;
    }

    public void setCourseIntroUrl(String url) {
        this.courseIntroUrl = url;
    }

    public void setCurrentStatus(int status) {
        this.currentStatus = status;
    }

    public void setMiniClass(ClassLinkInfo miniClass) {
        this.miniClass = miniClass;
    }

    public void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    public void setMyCategories(List<CategoryInfo> categories) {
        this.myCategories = categories;
    }

    public void setNotices(List<VideoInfo> notices) {
        this.notices = notices;
    }

    public synchronized void setPurchaseGate(boolean b) {
        state.setPurchaseGate(b);
    }

    public synchronized void setAutoRenew(boolean b) {
        state.setAutoRenew(b);
    }

    public synchronized void setTrialFlag(boolean b) {
        state.setTrial(b);
    }

    public synchronized void setPromoFlag(boolean b) {
        state.setPromo(b);
    }

    public synchronized void setProgress(List<ActivityInfo> progress) {
        state.setProgress(progress);
    }

    public synchronized boolean isPurchaseGate() {
        return state.isPurchaseGate();
    }

    public synchronized boolean isAutoRenew() {
        return state.isAutoRenew();
    }

    public synchronized boolean isTrial() {
        return state.isTrial();
    }

    /**
     * Clears the session and the current category. The cache and the server-fed lists and URLs
     * stay as they are.
     */
    public void reset() {
        state.reset();
        currentStatus = -1;
        currentCategory = null;
    }

    public void clearCache() {
        cache.clear();
    }

    public synchronized CategoryInfo getCurrentCategory() {
        return currentCategory;
    }

    public synchronized int getSessionScore() {
        return state.getSessionScore();
    }

    public synchronized CategoryInfo getLastCategory() {
        return state.getLastCategory();
    }

    public synchronized ModelClass getCurrentClass() {
        return state.getCurrentClass();
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public MiniClass getSubscription() {
        return state.getMiniClass();
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public String getCacheValue(String key) {
        return cache.get(key);
    }

    public String getCourseIntroUrl() {
        return courseIntroUrl;
    }

    public synchronized int getSessionFlags() {
        return state.getSessionFlags();
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public ClassLinkInfo getMiniClass() {
        return miniClass;
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    public List<CategoryInfo> getMyCategories() {
        return myCategories;
    }

    public synchronized List<ActivityInfo> getProgress() {
        return state.getProgress();
    }

    /**
     * Replaces the whole SessionState with the stored JSON, dropping anything set before the call.
     * Missing or empty JSON leaves the current state.
     */
    public synchronized void loadState() {
        final String json = CommonPrefUtil.getCurrentUserStatus();
        if (ContainerUtil.isEmptyString(json)) {
            return;
        }

        this.state = new Gson().fromJson(json, SessionState.class);
    }

    /**
     * True when the current class starts at the latest start time among the last category's
     * lessons, so a class sharing that time also counts as last. It uses getLastCategory, not
     * currentCategory, and returns false when either value or the lesson list is missing.
     */
    public boolean isCurrentClassLast() {
        final CategoryInfo category = getLastCategory();
        final ModelClass cls = getCurrentClass();
        if (category == null || cls == null) {
            return false;
        }

        final List<ModelClass> classes = category.getLessons();
        if (ContainerUtil.isEmpty(classes)) {
            return false;
        }

        long lastClassTime = 0;
        for (ModelClass item : classes) {
            final long time = item.getStartFrom();
            lastClassTime = Math.max(lastClassTime, time);
        }

        return lastClassTime == cls.getStartFrom();
    }

    public synchronized boolean isSessionActive() {
        return state.isSessionActive();
    }

    public void putCacheValue(String key, String object) {
        cache.put(key, object);
    }

    /**
     * Saves only SessionState; currentCategory, the cache and the server-fed fields are not
     * persisted.
     */
    public synchronized void saveState() {
        CommonPrefUtil.setCurrentUserStatus(new Gson().toJson(state));
    }

    public void setBannerList(List<Object> list) {
        bannerList = list;
    }

    public synchronized void setCurrentCategory(CategoryInfo category) {
        this.currentCategory = category;
    }

    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    /**
     * The JVM initializes this nested class only when getInstance first reads it, which gives the
     * lazy, one-time creation.
     */
    private static class InstanceHolder {
        private static LiveClassState instance = new LiveClassState();
    }
}
