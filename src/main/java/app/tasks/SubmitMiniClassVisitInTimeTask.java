/*
 * Tells the server that a mini class was visited. On confirmation it records that class id in
 * MiniClassVisitPrefs as the last timely visit.
 */
package app.tasks;

import app.prefs.MiniClassVisitPrefs;
import app.web.BooleanResultParser;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;

public class SubmitMiniClassVisitInTimeTask implements Runnable{

    private int classId;

    public SubmitMiniClassVisitInTimeTask(int miniClassId) {
        this.classId = miniClassId;
    }

    @Override
    public void run() {
        try {
            Boolean result = HttpUtils.requestWithRetry(
                    RequestParam.createVisitMiniClassRequest(classId),
                    new BooleanResultParser(),
                    "SubmitMiniClassVisitInTimeTask");
            // A false or null result, or a thrown exception, leaves the stored preference
            // unchanged.
            if (result != null && result) {
                MiniClassVisitPrefs.setLastVisitInTime(classId);
            }

        } catch (Exception e) {
            LogHelper.error("SubmitMiniClassVisitInTimeTask", "Failed to mark mini class visit in time", e);
        }
    }
}
