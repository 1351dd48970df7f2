/*
 * Base activity for the web-game screens. Subclasses queue statistic strings in pendingStatistics,
 * and each onStop joins the queue into one JSON array and submits it on the shared executor.
 * onStart and onStop also time how long the screen stays visible.
 */
package com.cyvofen.liveclass.freecontent;

import android.text.TextUtils;

import app.tasks.SubmitGameStatisticsTask;

import com.cyvofen.liveclass.activitys.LiveBaseActivity;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * Base class for free content activities
 */

public abstract class BaseFreeContentActivity extends LiveBaseActivity {
    protected long stayStartTime;
    protected List<String> pendingStatistics;

    public BaseFreeContentActivity() {
        pendingStatistics = new LinkedList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stayStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each queued string is one array element, so two entries {"a":1} and {"b":2} become
        // [{"a":1},{"b":2}].
        if (ContainerUtil.hasElements(pendingStatistics)) {
            // 如果有未提交的统计数据，立刻提交
            String requestData = "[" + TextUtils.join(",", pendingStatistics.toArray()) + "]";
            ExecutorHolder.getInstance().getExecutor().submit(new SubmitGameStatisticsTask(requestData));
            pendingStatistics.clear();
        }
        // From here on, stayStartTime holds elapsed milliseconds rather than a start instant; for
        // example, a start at 1000 and a stop at 6000 leave 5000. Subclasses read it after calling
        // super.onStop().
        stayStartTime = System.currentTimeMillis() -stayStartTime;
    }
}
