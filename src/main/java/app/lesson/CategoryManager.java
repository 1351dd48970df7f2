/*
 * Loads the user's categories and the on-sale categories from the server through a shared
 * CategoryListParser, and sorts each category by time into not started, enterable or ended. The
 * parser checks the result code and pushes the server time, intro URL, mini class and recommend
 * URL into ServerClock, LiveClassState and CommonPrefUtil. It then stamps every parsed category
 * with VIP data and a loaded flag. pickCategory combines the freshly loaded list with the caller's
 * set of top categories and a stored last-fetch time to choose which category to open, falling
 * back to the CategoryPriorityComparator order. canEnter reads LiveClassState and stored award
 * values, so its answer depends on shared state that is set elsewhere.
 */
package app.lesson;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.models.UserLearnStatus;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ServerClock;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.course.prompt.AwardCalculator;
import exceptions.ParseException;
import app.exception.ResultCodeException;
import app.json.GsonHolder;
import app.prefs.CommonPrefUtil;
import app.norvavik.CategoryInfo;
import app.norvavik.ClassLinkInfo;
import app.web.JsonResultParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryManager {
    /**
     * Uses HttpUtils.loadCachedResult with the on-sale path and declares no checked exceptions.
     * fetchCategories instead uses requestWithRetry and lets ResultCodeException and
     * ParseException reach the caller.
     */
    public static List<CategoryInfo> getAllCategories() {
        return HttpUtils.loadCachedResult(
                RequestParam.buildOnsellCategoryPath(),
                new CategoryListParser()
        );
    }

    public static List<CategoryInfo> fetchCategories() throws ResultCodeException, ParseException {
        return HttpUtils.requestWithRetry(
                RequestParam.createOnsellCategoryRequest(),
                new CategoryListParser(),
                "CategoryManager"
        );
    }

    /**
     * 构造一个可用于判断course试听/在读/结课状态的key
     */
    public static String buildCategoryKey(CategoryInfo categoryInfo) {
        // A null category gets a key whose state part is the same "0" used for not started.
        if (categoryInfo == null)
            return "0_0_0";

        // The key has the form categoryId_issueId_state. For example, category 12, issue 3, whose
        // issue start is still after server time, gives "12_3_0".
        StringBuilder builder = new StringBuilder();
        builder.append(categoryInfo.getCategoryId());
        builder.append("_");
        builder.append(categoryInfo.getCategoryIssueId());

        // The order matters. A not-started category never reaches canEnter, so canEnter only
        // decides between 2 (enterable) and 1 (ended) for categories that have started.
        if (isNotStarted(categoryInfo)) {
            //未开始，试听
            builder.append("_0");
        } else if (canEnter(categoryInfo, categoryInfo.getLessons())) {
            //可以上课
            builder.append("_2");
        } else {
            //结课
            builder.append("_1");
        }

        return builder.toString();
    }

    public static List<CategoryInfo> loadCategories(boolean hasEnded, boolean increaseMode, boolean testMode) throws ResultCodeException, ParseException {
        // When both flags are set, an empty list is returned without any request. Otherwise
        // hasEnded and increaseMode play no further part.
        if (hasEnded && increaseMode) {
            return new ArrayList<>();
        }

        List<CategoryInfo> result = new ArrayList<>();
        List<CategoryInfo> loadedCategories = null;

        // testMode reads the my-category path through loadCachedResult. Normal mode sends the
        // my-category request through requestWithRetry, whose checked exceptions pass to the
        // caller.
        if (testMode) {
            loadedCategories = HttpUtils.loadCachedResult(
                    RequestParam.getMyCategoryPath(),
                    new CategoryListParser()
            );
        } else {
            loadedCategories = HttpUtils.requestWithRetry(
                    RequestParam.createMyCategoryRequest(),
                    new CategoryListParser(),
                    "CategoryManager"
            );
        }

        // When nothing is thrown, the result is a new non-null list, so callers may change it;
        // pickTopCategory sorts it in place.
        if (ContainerUtil.isNotEmpty(loadedCategories)) {
            result.addAll(loadedCategories);
        }

        return result;
    }

    /**
     * Matches on category id only. If the user has several issues of one category, the first in
     * server order wins. A failed load and an empty list both give null.
     */
    public static CategoryInfo findCategory(int categoryId, boolean testMode) {
        final List<CategoryInfo> cats = getMyCategories(false, false, testMode);
        if (ContainerUtil.isEmpty(cats)) {
            return null;
        }

        for (CategoryInfo cat: cats) {
            if (cat.getCategoryId() == categoryId) {
                return cat;
            }
        }

        return null;
    }

    public static List<CategoryInfo> getMyCategories(boolean hasEnded, boolean increaseMode, boolean testMode) {
        // Same early exit as loadCategories. Here any exception is logged and becomes null, so
        // null means failure, while an empty list means nothing was found or both flags were set.
        if (hasEnded && increaseMode) {
            return new ArrayList<>();
        }

        try {
            return loadCategories(hasEnded, increaseMode, testMode);
        } catch (Exception e) {
            LogHelper.E("CategoryManager","Error getting my category");
        }

        return null;
    }

    /**
     * 获取应进入的course：top category有变化或已过期时按优先级选取，否则进入外部指定的course
     * @param curCategory 当前外部指定进入的course
     * @return selected CategoryInfo
     */
    public static CategoryInfo pickCategory(int curCategory, int curIssueId,Set<CategoryInfo> topCategories) throws ResultCodeException, ParseException {
        boolean topCategoryExpired = false;

        // This goes to the server (testMode false), so its checked exceptions propagate out of
        // pickCategory.
        final List<CategoryInfo> allCategories = loadCategories(false, false, false);
        if (ContainerUtil.isEmpty(allCategories)) {
            return null;
        }

        // update getDataTime.
        long lastGetDataTime = CommonPrefUtil.getLastGetDataTime();
        long nowSec = ServerClock.getInstance().getNowIn(TimeUnit.SECONDS);
        CommonPrefUtil.setLastGetDataTime(nowSec);

        // 上次拉取时距结课不足一天、现在距结课已超过一天的top category视为已过期
        if (lastGetDataTime > 0) {
            final long oneDaySec = TimeUnit.DAYS.toSeconds(1L);

            for (CategoryInfo topCat : topCategories) {
                final long issueEnd = topCat.getCategoryIssueEnd();
                // Example: issue end 1,000,000, last fetch 1,050,000 (50,000 s after the end,
                // under 86,400) and now 1,100,000 (100,000 s after the end) marks the category
                // expired. A last fetch before the end also passes the first test, since the
                // difference is negative. A stored time of 0 skips the whole check.
                if (lastGetDataTime - issueEnd < oneDaySec && nowSec - issueEnd > oneDaySec) {
                    topCategoryExpired = true;
                    break;
                }
            }
        }

        // top category与当前列表不一致时使用默认category
        boolean useDefaultCategory = true;
        // With no expiry: if the sizes differ, the set is emptied and the default pick is used. If
        // the sizes match and adding the loaded categories adds nothing under CategoryInfo's
        // equality, the caller's requested category is honoured.
        if (!topCategoryExpired) {
            if (ContainerUtil.sizeOf(allCategories) != topCategories.size()) {
                topCategories.clear();
            } else {
                topCategories.addAll(allCategories);
                if (topCategories.size() == allCategories.size()) {
                    useDefaultCategory = false;
                }
            }
        }

        // add all category to topCategory
        topCategories.addAll(allCategories);
        if (useDefaultCategory) {
            return pickTopCategory(allCategories);
        }

        CategoryInfo result = null;
        // Looks for the exact category and issue the caller asked for. If it is not in the loaded
        // list, the default pick is used instead.
        for (CategoryInfo category : allCategories) {
            if (category.getCategoryId() == curCategory && category.getCategoryIssueId() == curIssueId) {
                result = category;
                break;
            }
        }

        if (result == null) {
            return pickTopCategory(allCategories);
        }

        return result;
    }

    public static boolean canEnter(CategoryInfo categoryInfo, List<ModelClass> classes) {
        // The starting answer is whether the issue end is still more than zero days ahead of
        // server time, per CommonUtil.daysBetweenWithUnits; a null category counts as true. The
        // detailed checks below run only when that is false and classes exist. Otherwise this
        // starting value is returned: true while the issue is still days from its end, false when
        // there are no classes.
        boolean useDefaultCategory = categoryInfo != null ?
                CommonUtil.daysBetweenWithUnits(ServerClock.getInstance().getNowSec(), TimeUnit.SECONDS, categoryInfo.getCategoryIssueEnd(), TimeUnit.SECONDS) > 0
                : true;

        if (!useDefaultCategory && !ContainerUtil.isEmpty(classes)) {
            // 找到开课时间最晚的class
            ModelClass candidate = null;
            for (ModelClass cls : classes) {
                if (candidate == null || cls.getStartFrom() > candidate.getStartFrom()) {
                    candidate = cls;
                }
            }

            // On the last class, for an auto-renew or trial user, a non-zero award level that
            // differs from the value stored for this category blocks entry.
            if (LiveClassState.getInstance().isCurrentClassLast()
                    && (LiveClassState.getInstance().isAutoRenew() || LiveClassState.getInstance().isTrial())) {
                final UserLearnStatus status = UserLearnStatus.loadForRange(
                        categoryInfo.getCategoryId(), categoryInfo.getCategoryIssueId()
                );

                if (status != null) {
                    final int awardValue = AwardCalculator.getPromptLevel(categoryInfo, status);

                    if (awardValue != 0) {
                        if (CommonPrefUtil.getAwardValue(categoryInfo.getCategoryId()) != awardValue) {
                            return false;
                        }
                    }
                }
            }

            // Otherwise entry needs the latest-starting class to fall on today's date (daysBetween
            // of 0, times converted from seconds to milliseconds). It also needs homework stars on
            // that class: either a star level above 0 or a positive star0 time.
            if (candidate == null
                    || CommonUtil.daysBetween(ServerClock.getInstance().getNowSec() * 1000L, candidate.getStartFrom() * 1000L) != 0
                    || (candidate.getHomeworkStarLevel() <= 0 && (candidate.getHomeworkStarsInfo() == null || candidate.getHomeworkStarsInfo().getStar0GotSec() <= 0))) {
                return false;
            } else {
                return true;
            }
        }

        return useDefaultCategory;
    }

    public static boolean isNotStarted(CategoryInfo category) {
        // A null category counts as not started. getCategoryIssue is compared with server time in
        // seconds, as the issue start.
        return category == null || category.getCategoryIssue() > ServerClock.getInstance().getNowSec();
    }

    public static boolean isCurrent(CategoryInfo categoryInfo) {
        if (categoryInfo == null) {
            return false;
        }

        final long now = ServerClock.getInstance().getNowSec();
        // Both ends are inclusive: a now equal to the issue start or the issue end counts as
        // current.
        if (categoryInfo.getCategoryIssue() <= now && now <= categoryInfo.getCategoryIssueEnd()) {
            return true;
        }

        return false;
    }

    public static boolean isExpired(CategoryInfo category) {
        // True when server now and the issue end are zero days apart per CommonUtil.daysBetween,
        // with both values converted to milliseconds.
        return CommonUtil.daysBetween(ServerClock.getInstance().getNowSec() * 1000L, category.getCategoryIssueEnd() * 1000L) == 0;
    }

    /**
     * Same code rule as the banner parser: a missing "code" or any non-zero code other than 1
     * raises ParseException, and code 1 raises ResultCodeException.
     */
    private static class CategoryListParser implements JsonResultParser<List<CategoryInfo >> {
        @Override
        public List<CategoryInfo> parse(JSONObject root) throws ResultCodeException, ParseException {
            if (root == null) {
                return null;
            }

            if (!root.has("code")) {
                throw new ParseException("Didn't find code");
            }

            final int code = root.optInt("code");
            if (code == 1) {
                throw new ResultCodeException();
            } else if (code != 0) {
                throw new ParseException("code=" + code);
            }

            final Gson gson = new Gson();
            // The server time is read as an int and widened to long; an absent field reads as 0,
            // which never passes the newer-than check.
            final long serverTimeInSec = (long)root.optInt("server_time_sec");
            // The side effects in this block run only when this reply's server time is newer than
            // the last sync, so an older reply that arrives late does not overwrite them.
            // ClassListParser, by contrast, sets the sync time on every reply.
            if (ServerClock.getInstance().getLastSyncSec() < serverTimeInSec) {
                ServerClock.getInstance().setLastSyncSec(serverTimeInSec);

                // optString returns an empty string rather than null for an absent field, so the
                // intro URL can be reset to empty by a reply without it.
                final String courseIntroUrl = root.optString("common_intro_page_url");
                LiveClassState.getInstance().setCourseIntroUrl(courseIntroUrl);

                final JSONObject miniClass = root.optJSONObject("mini_class");
                if (miniClass != null) {
                    ClassLinkInfo miniClassInfo = GsonHolder.getGson().fromJson(miniClass.toString(), ClassLinkInfo.class);
                    LiveClassState.getInstance().setMiniClass(miniClassInfo);
                }

                // 仅在有值时保存推荐url
                final String recommendUrl = root.optString("rcmd_url");
                if (ContainerUtil.isNotEmptyString(recommendUrl)) {
                    CommonPrefUtil.setRecommendUrl(recommendUrl);
                }
            }

            // The VIP flag and term start are top-level fields copied onto every category. When
            // absent they read as false and "".
            final boolean isVip = root.optBoolean("is_vip");
            final String vipTermStart = root.optString("vip_term_start", "");

            final JSONArray categoryList = root.optJSONArray("cat_list");
            if (categoryList != null) {
                final List<CategoryInfo> result = gson.fromJson(categoryList.toString(), new TypeToken<List<CategoryInfo >>(){}.getType());

                if (ContainerUtil.isNotEmpty(result)) {
                    for (CategoryInfo categoryInfo : result) {
                        categoryInfo.setVip(isVip);
                        categoryInfo.setVipTermStart(vipTermStart);

                        // A category is marked loaded while its issue end is still more than zero
                        // days away. This is the same test canEnter starts with, and
                        // CategoryPriorityComparator sorts on it.
                        categoryInfo.setLoaded(CommonUtil.daysBetweenWithUnits(ServerClock.getInstance().getNowSec(), TimeUnit.SECONDS, categoryInfo.getCategoryIssueEnd(), TimeUnit.SECONDS) > 0);
                    }
                }

                // A present but empty "cat_list" gives an empty list; an absent one gives null.
                return result;
            }

            return null;
        }
    }

    /**
     * Not-loaded categories sort before loaded ones. Among not-loaded categories, those already
     * started (now at or after issue start) come before those not yet started. Ties are broken by
     * the later issue start first. Example: with now 300, A starting at 100 has priority 1 and B
     * starting at 500 has priority 0, so signum(0 - 1) = -1 puts A first.
     */
    private static class CategoryPriorityComparator implements Comparator<CategoryInfo> {
        @Override
        public int compare(CategoryInfo lhs, CategoryInfo rhs) {
            if (lhs.isLoaded() && !rhs.isLoaded())  {
                return 1;
            }

            if (!lhs.isLoaded() && rhs.isLoaded()) {
                return -1;
            }

            final long now = ServerClock.getInstance().getNowIn(TimeUnit.SECONDS);
            // Two loaded categories both get -1 here, so they are ordered only by start time
            // below.
            final int lhsPriority = lhs.isLoaded() ? -1 : (now >= lhs.getCategoryIssue() ? 1 : 0);
            final int rhsPriority = rhs.isLoaded() ? -1 : (now >= rhs.getCategoryIssue() ? 1 : 0);
            if (lhsPriority != rhsPriority) {
                return Integer.signum(rhsPriority - lhsPriority);
            }

            // The subtraction is done in long, and signum keeps the result within compare's sign
            // contract.
            return Long.signum(rhs.getCategoryIssue() - lhs.getCategoryIssue());
        }
    }

    /**
     * Orders by descending priorityOf, then descending orderPriority, then ascending difficulty,
     * then descending category id.
     */
    public static class CategoryComparator implements Comparator<CategoryInfo> {
        /**
         * 排序值：
         *
         * 0、不在售
         * 1、库存为0
         * 2、购买状态为2002或2003
         * 3、其他情况
         *
         * 数值越高，排序越靠前
         */
        private static int priorityOf(CategoryInfo category) {
            if (!category.isOnSale()) {
                return 0;
            }

            if (category.getStock() == 0) {
                return 1;
            }

            if (category.getBoughtStatus() == 2003
                    || category.getBoughtStatus() == 2002) {
                return 2;
            }

            return 3;
        }

        @Override
        public int compare(CategoryInfo lhs, CategoryInfo rhs) {
            final int lp = priorityOf(lhs);
            final int rp = priorityOf(rhs);
            if (lp != rp) {
                // Priorities lie between 0 and 3, so the difference cannot overflow.
                return Long.signum(rp - lp);
            }

            if (lhs.getOrderPriority() != rhs.getOrderPriority()) {
                return Long.signum(rhs.getOrderPriority() - lhs.getOrderPriority());
            }

            if (lhs.getDifficulty() != rhs.getDifficulty()) {
                // The lower difficulty sorts first, the opposite direction from the other keys.
                return lhs.getDifficulty() > rhs.getDifficulty() ? 1 : -1;
            }

            return Long.signum(rhs.getCategoryId() - lhs.getCategoryId());
        }
    }

    /**
     * Sorts the caller's list in place and takes its head, so the list must not be empty. Both
     * callers in pickCategory reach this only after the empty check.
     */
    private static CategoryInfo pickTopCategory(final List<CategoryInfo> categories) {
        Collections.sort(categories, new CategoryPriorityComparator());
        return categories.get(0);
    }

}
