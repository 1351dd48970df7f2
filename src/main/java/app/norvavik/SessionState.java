package app.norvavik;

import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;

import java.util.List;

/**
 * The study session LiveClassState keeps and saves as JSON: the chosen category and class, the
 * chosen mini class, the activity list and the session flags. categoryId is -1 until a category
 * is chosen or a saved session is loaded; it is the "session score" the home screen and the class
 * switch read. promo marks that the mini class (not a category) is the active session.
 */
public class SessionState {

    private CategoryInfo category;
    /**
     * -1 means no category. A test for a chosen category must compare with -1, not 0.
     */
    private int categoryId;
    private int categoryIssueId;
    private ModelClass currentClass;
    private int classId;
    private MiniClass miniClass;
    private List<ActivityInfo> progress;

    private boolean purchaseGate;
    private boolean autoRenew;
    private boolean trial;
    private boolean promo;

    /**
     * Defaults live only in reset. Gson uses this no-arg constructor, so fields absent from saved
     * JSON keep them (categoryId -1).
     */
    public SessionState() {
        reset();
    }

    /**
     * Back to no category, no class and no flags.
     */
    public void reset() {
        category = null;
        categoryId = -1;
        categoryIssueId = 0;
        currentClass = null;
        classId = 0;
        miniClass = null;
        progress = null;
        purchaseGate = false;
        autoRenew = false;
        trial = false;
        promo = false;
    }

    /**
     * Sets only the object. categoryId and categoryIssueId are set separately and are not derived
     * from it.
     */
    public void setCategory(CategoryInfo category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIssueId(int categoryIssueId) {
        this.categoryIssueId = categoryIssueId;
    }

    public void setCurrentClass(ModelClass currentClass) {
        this.currentClass = currentClass;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setMiniClass(MiniClass miniClass) {
        this.miniClass = miniClass;
    }

    public void setProgress(List<ActivityInfo> progress) {
        this.progress = progress;
    }

    public void setPurchaseGate(boolean purchaseGate) {
        this.purchaseGate = purchaseGate;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    /**
     * Returns the category field; null when none is chosen.
     */
    public CategoryInfo getLastCategory() {
        return category;
    }

    /**
     * The chosen category id, -1 when none.
     */
    public int getSessionScore() {
        return categoryId;
    }

    /**
     * The chosen category issue id, 0 when none.
     */
    public int getSessionFlags() {
        return categoryIssueId;
    }

    public ModelClass getCurrentClass() {
        return currentClass;
    }

    public MiniClass getMiniClass() {
        return miniClass;
    }

    public List<ActivityInfo> getProgress() {
        return progress;
    }

    public boolean isPurchaseGate() {
        return purchaseGate;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public boolean isTrial() {
        return trial;
    }

    /**
     * True while the mini class is the chosen session.
     */
    public boolean isSessionActive() {
        // Returns promo, the flag setPromo writes.
        return promo;
    }
}
