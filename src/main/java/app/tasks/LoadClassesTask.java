/*
 * Loads little classes, regular classes and user activities for a category in the background, then
 * passes all three lists to the listener. Each load is independent, so one failure does not stop
 * the others.
 */
package app.tasks;

import app.lesson.ClassManager;
import app.lesson.LittleClassManager;
import app.lesson.UserActivityManager;
import app.norvavik.Banner;
import app.norvavik.ActivityInfo;
import app.norvavik.CategoryInfo;

import com.cyvofen.liveclass.models.ModelClass;

import java.util.ArrayList;
import java.util.List;

public class LoadClassesTask extends PooledAsyncTask<Void, Void, Void> {

    public interface LoadListener {
        void onLoaded(List<ModelClass> classes, List<Banner> wordItems, List<ActivityInfo> reviewItems);
    }

    private List<Banner> wordItems;
    private List<ActivityInfo> reviewItems;
    private List<ModelClass> classes;
    private CategoryInfo session;
    private LoadListener listener;

    public LoadClassesTask(CategoryInfo session, LoadListener listener) {
        this.listener = listener;
        this.session = session;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // With no session nothing is loaded, yet onPostExecute still calls the listener with three
        // null lists.
        if (null == session) {
            return null;
        }

        try {
            wordItems = LittleClassManager.loadLittleClasses(session.getCategoryId());
        } catch (Exception ex) {
            // A failed little-class load leaves its list null; the other loads still run.
            wordItems = null;
        }

        classes = ClassManager.fetchClassesSafe(session.getCategoryId(),
                session.getCategoryIssueId());

        try {
            reviewItems = UserActivityManager.fetchUserActivities();
        } catch (Exception e) {
            // A failed activity fetch yields an empty list, unlike the null used for little
            // classes.
            reviewItems = new ArrayList<>();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // AsyncTask runs onPostExecute on the main thread, so the listener may update the UI.
        if (null != listener) {
            listener.onLoaded(classes,
                    wordItems,
                    reviewItems);
        }
    }
}
