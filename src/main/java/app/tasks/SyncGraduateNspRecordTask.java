/*
 * Reconciles the graduate NPS records kept on this device with the server's record, both as maps
 * from category id to issue id. run fetches the server map through NspRecordParser and records
 * every loaded category locally. It then uploads each local pair that differs from the server and
 * appends the server pairs left over to local preferences. The sync day is stored only when no
 * upload failed.
 */
package app.tasks;

import android.util.SparseIntArray;

import exceptions.ParseException;
import app.lesson.CategoryManager;
import app.prefs.CommonPrefUtil;
import app.norvavik.CategoryInfo;
import app.web.BooleanResultParser;
import app.web.JsonResultParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncGraduateNspRecordTask implements Runnable {

    /**
     * Any exception counts as a failed upload. A null parser result also counts as a failed
     * upload.
     */
    private Boolean uploadShownRecord(int categoryId, int issueId, JsonResultParser<Boolean> parser) {
        try {
            return Boolean.TRUE.equals(HttpUtils.requestWithRetry(RequestParam.createNpsPopedRequest(categoryId, issueId), parser, "SyncGraduateNSPShownRecordTask"));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void run() {
        try {
            final SparseIntArray sparseIntArray =
                    HttpUtils.requestWithRetry(RequestParam.createNpsPopedListRequest(), new NspRecordParser(), "SyncGraduateNSPShownRecordTask");

            // Local map of category to issue already recorded; it is updated in memory together
            // with the preferences so the upload loop below also sees newly recorded categories.
            final SparseIntArray shownGraduate = CommonPrefUtil.getShownGraduateNps();

            final List<CategoryInfo> all = CategoryManager.loadCategories(false, false, true);
            for (final CategoryInfo categoryInfo : all) {
                // Only loaded categories are recorded, and a category is written again only when
                // it is new or its issue id changed.
                if (!categoryInfo.isLoaded()) {
                    continue;
                }

                if (shownGraduate.indexOfKey(categoryInfo.getCategoryId()) == -1 || shownGraduate.get(categoryInfo.getCategoryId()) != categoryInfo.getCategoryIssueId()) {
                    shownGraduate.put(categoryInfo.getCategoryId(), categoryInfo.getCategoryIssueId());
                    CommonPrefUtil.markGraduateNpsShown(categoryInfo.getCategoryId(), categoryInfo.getCategoryIssueId());
                }
            }

            boolean upLoadSuccess = true;
            // When the server map is null, nothing is uploaded or appended, yet upLoadSuccess
            // stays true, so the sync day is still stored.
            if (sparseIntArray != null) {
                final BooleanResultParser parser = new BooleanResultParser();
                for (int i = 0; i < shownGraduate.size(); i++) {
                    final int keyAt = shownGraduate.keyAt(i);
                    final int valueAt = shownGraduate.get(keyAt);
                    // Records already known to the server need no upload
                    if (valueAt == sparseIntArray.get(keyAt, -1)) {
                        sparseIntArray.removeAt(sparseIntArray.indexOfKey(keyAt));
                    } else {
                        if (!uploadShownRecord(keyAt, valueAt, parser)) {
                            upLoadSuccess = false;
                            LogHelper.logError("SyncGraduateNSPShownRecordTask", "Upload shown graduate record failed");
                        }
                    }
                }

                CommonPrefUtil.appendShownGraduateNps(sparseIntArray);
            }

            if (upLoadSuccess) {
                // Only the day of the year is kept, e.g. 1 February is 32, so the value carries no
                // year.
                CommonPrefUtil.setLastSyncShownGraduateNps(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            }
        } catch (Exception e) {
            LogHelper.logException("SyncGraduateNSPShownRecordTask", "Error sync shown graduate nps record", e);
        }
    }

    private static class NspRecordParser implements JsonResultParser<SparseIntArray> {

        @Override
        public SparseIntArray parse(JSONObject jsonObject) throws ParseException {
            // A missing object or a code other than 0 throws ParseException instead of returning
            // null, which keeps a bad response apart from one with no data.
            if (jsonObject == null || jsonObject.optInt("code", -1) != 0) {
                LogHelper.logError("SyncGraduateNSPShownRecordTask", "Invalid data when parsing graduate nps shown record, data %s", jsonObject);
                throw new ParseException("Invalid data");
            }

            final JSONArray data = jsonObject.optJSONArray("data");
            // No data array gives null, which run treats as having no server map.
            if (data == null) {
                return null;
            }

            final SparseIntArray ret = new SparseIntArray();
            for (int i = 0; i < data.length(); i++) {
                final JSONObject json = data.optJSONObject(i);
                if (json == null) {
                    continue;
                }

                final int categoryId = json.optInt("cate_id", -1);
                // A missing issue_id defaults to 0 and is kept, while a missing cate_id defaults
                // to -1 and is skipped below.
                final int issueId = json.optInt("issue_id");

                // Entries with a negative id are skipped; a later entry for the same category
                // replaces an earlier one.
                if (categoryId < 0 || issueId < 0) {
                    continue;
                }

                ret.put(categoryId, issueId);
            }
            return ret;
        }
    }
}
