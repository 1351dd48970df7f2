package app.norvavik;

import app.lesson.BannerManager;
import app.lesson.CategoryManager;
import app.lesson.ClassManager;
import app.lesson.LittleClassManager;
import app.lesson.LiveClassState;
import app.lesson.MiniClassManager;
import app.lesson.UserActivityManager;
import app.tasks.PooledAsyncTask;

import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the home data into LiveClassState: the user's categories and the one to study, its
 * classes, little classes and activities, the mini class link with its mini classes, and the
 * banners. One load runs at a time; listeners added while it runs are told once when it ends, on
 * the main thread, and then dropped.
 */
public class CategoryHolder {

    /**
     * Tag of this class's log lines.
     */
    private static final String TAG = "CategoryHolder";

    public interface CategoryListener {
        void onGetDataSucceed();

        void onGetDataFailed();
    }

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final CategoryHolder instance = new CategoryHolder();

    /**
     * Guarded by this object's monitor. It holds only the listeners waiting for the current load.
     */
    private final List<CategoryListener> listeners = new ArrayList<>();

    /**
     * The categories seen by earlier loads; CategoryManager.pickCategory keeps the user's choice
     * only while this set matches the loaded list.
     */
    private final Set<CategoryInfo> topCategories = new HashSet<>();

    /**
     * Guarded by this object's monitor, because setCategory runs on the caller's thread while the
     * load reads it in the background.
     */
    private CategoryInfo category;

    /**
     * Non-null exactly while a load runs. It is cleared in onLoadFinished before any listener is
     * told.
     */
    private LoadTask loadTask;

    private CategoryHolder() {
    }

    public static CategoryHolder getInstance() {
        return instance;
    }

    public synchronized boolean isRefreshing() {
        return loadTask != null;
    }

    /**
     * Waits for the load that is running; nothing is loaded for it.
     */
    public synchronized void addListener(CategoryListener listener) {
        // A null or repeated listener is ignored, so each listener is told at most once per load.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Adds the listener and starts a load unless one is running already.
     */
    public synchronized void registerListener(CategoryListener listener) {
        addListener(listener);
        if (loadTask == null) {
            loadTask = new LoadTask();
            // The work runs off the calling thread. Results come back through onPostExecute.
            loadTask.executeOnPool(new Void[0]);
        }
    }

    public void requestCategories(CategoryListener listener) {
        registerListener(listener);
    }

    /**
     * Forgets the categories of the user before, so the next load starts from the server's pick.
     */
    public synchronized void reset() {
        // topCategories has its own lock because the load thread takes it without holding this
        // object's lock. Code here always takes this lock first and topCategories second.
        synchronized (topCategories) {
            topCategories.clear();
        }
        LiveClassState.getInstance().setCategories(null);
        LiveClassState.getInstance().setMyCategories(null);
        LiveClassState.getInstance().setMiniClass(null);
        LiveClassState.getInstance().setBanners(null);
        LiveClassState.getInstance().setBannerList(null);
    }

    /**
     * The category to study; a load keeps it when the server still lists it.
     */
    public synchronized void setCategory(CategoryInfo category) {
        this.category = category;
    }

    private synchronized void onLoadFinished(boolean succeed) {
        loadTask = null;
        // loadTask is already null and the list is copied and cleared, so a listener that
        // registers again from its callback starts a fresh load. It also lands in the new list
        // rather than the one being walked.
        final List<CategoryListener> toNotify = new ArrayList<>(listeners);
        listeners.clear();
        for (CategoryListener listener : toNotify) {
            if (succeed) {
                listener.onGetDataSucceed();
            } else {
                listener.onGetDataFailed();
            }
        }
    }

    private class LoadTask extends PooledAsyncTask<Void, Void, Boolean> {
        private CategoryInfo picked;
        private List<CategoryInfo> categories;
        private List<ModelClass> classes;
        private List<Banner> littleClasses;
        private List<ActivityInfo> activities;
        private List<MiniClass> miniClasses;
        private List<Object> banners;

        @Override
        protected Boolean doInBackground(Void... params) {
            final LiveClassState state = LiveClassState.getInstance();
            int categoryId;
            int issueId;
            synchronized (CategoryHolder.this) {
                // With no chosen category, the saved session is used: id -1 and issue 0 when there
                // is none.
                categoryId = category != null ? category.getCategoryId() : state.getSessionScore();
                issueId = category != null ? category.getCategoryIssueId() : state.getSessionFlags();
            }

            try {
                synchronized (topCategories) {
                    picked = CategoryManager.pickCategory(categoryId, issueId, topCategories);
                }
                // pickCategory has just requested the list; this reads the cached reply.
                categories = CategoryManager.loadCategories(false, false, true);
            } catch (Exception e) {
                LogHelper.E(TAG, "Error loading categories: %s", e);
                // Only a failure here fails the whole load. Listeners get onGetDataFailed and
                // LiveClassState is left as it was.
                return false;
            }

            // With no picked category, classes and littleClasses stay null.
            if (picked != null) {
                classes = ClassManager.fetchClassesSafe(picked.getCategoryId(), picked.getCategoryIssueId());
                try {
                    littleClasses = LittleClassManager.loadLittleClasses(picked.getCategoryId());
                } catch (Exception e) {
                    // The load still succeeds. littleClasses stays null and the banners are
                    // cleared in apply.
                    LogHelper.E(TAG, "Error loading little classes: %s", e);
                }
            }

            activities = UserActivityManager.fetchUserActivitiesSafe();

            final ClassLinkInfo miniClass = state.getMiniClass();
            // Mini classes are loaded only for status 2. For status 0 and 1 miniClasses stays
            // null.
            if (miniClass != null && miniClass.getStatus() == 2) {
                miniClasses = MiniClassManager.fetchMiniClassesSync();
            }

            banners = BannerManager.getBanners();
            // Classes, activities, mini classes and banners may be null here. Success depends only
            // on the categories.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean succeed) {
            super.onPostExecute(succeed);
            if (succeed) {
                // State is applied before the listeners are told, so their callbacks read the new
                // data.
                apply();
            }
            onLoadFinished(succeed);
        }

        private void apply() {
            final LiveClassState state = LiveClassState.getInstance();
            state.setCategories(categories);
            state.setMyCategories(categories);
            state.setBannerList(banners);
            if (activities != null) {
                state.setProgress(activities);
            }

            synchronized (CategoryHolder.this) {
                // A null pick clears the chosen category as well.
                category = picked;
            }
            state.setCurrentCategory(picked);
            // A category counts only with its classes, as when the user switches to one.
            if (picked != null && ContainerUtil.isNotEmpty(classes)) {
                picked.setLessons(classes);
                state.selectCategory(picked);
                state.setBanners(littleClasses);

                // classes is non-empty here, which pickCurrentClass needs.
                final ModelClass current = ClassManager.pickCurrentClass(classes);
                state.setCurrentStatus(current.getClassId());
                state.selectClass(current);
            }

            final ClassLinkInfo miniClass = state.getMiniClass();
            // Status 1 or 2 counts as having a mini class.
            final boolean hasMiniClass = miniClass != null && miniClass.getStatus() != 0;
            // Only a status 2 link had its mini classes loaded, so only that one gets a list and a
            // current mini class.
            if (miniClass != null && ContainerUtil.isNotEmpty(miniClasses)) {
                miniClass.setMiniClasses(miniClasses);
                state.setSubscription(MiniClassManager.pickCurrentMiniClass(miniClasses));
            }
            // The mini class is the session when there is no category, or when it was chosen
            // before and is still there.
            state.setPromoFlag(hasMiniClass && (state.getLastCategory() == null || state.isSessionActive()));
        }
    }
}
