/*
 * Loads captions and knowledge data for a recorded video off the UI thread, and first decides how
 * playback starts. onPreExecute runs first on the UI thread: it plays a cached file if one exists,
 * otherwise asks for confirmation on mobile data or switches straight to a stream URL.
 * doInBackground fills the script controller from a cached or local caption, replaces it with a
 * newer fetched one when online, then calls the knowledge controller. Failures are kept in two
 * fields that onPostExecute reads to show a network error or a toast. A non-null lesson selects
 * the category-based path; otherwise the mini-class record model is used.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.view.View;

import app.norvavik.CategoryInfo;
import app.tasks.PooledAsyncTask;

import com.cyvofen.liveclass.cachemanagement.CacheDownloadManager;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.NetworkUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import app.ui.AspectRatioDefaults;

import exceptions.NetworkException;
import exceptions.ParseException;

import video.tools.VideoCaptionTool;

public class GetVideoInfoAsyncTask extends PooledAsyncTask<Void, Void, Boolean> {

    /**
     * Held weakly; onPreExecute and onPostExecute read it and stop early when it has been cleared.
     */
    private final WeakReference<WatchRecordVideoActivity> activityRef;

    private final CategoryInfo lesson;

    private final MiniClass recordModel;

    private final ModelClass model;

    private final VideoKnowledgeController knowledgeController;

    private final VideoScriptController scriptController;

    /**
     * Set when a fetch throws NetworkException; onPostExecute checks it before errorMessage, so it
     * wins when both are set.
     */
    private boolean networkError = false;

    /**
     * Message of a ParseException; shown as a long toast only when networkError is false and the
     * message is not empty.
     */
    private String errorMessage = null;

    public GetVideoInfoAsyncTask(WatchRecordVideoActivity activity,
                                 CategoryInfo lesson,
                                 ModelClass model,
                                 MiniClass recordModel,
                                 VideoScriptController scriptController,
                                 VideoKnowledgeController knowledgeController) {
        super();
        this.activityRef = new WeakReference<>(activity);
        this.lesson = lesson;
        this.recordModel = recordModel;
        this.model = model;
        this.scriptController = scriptController;
        this.knowledgeController = knowledgeController;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // -1 stands for no cached caption; it is passed to the fetch call, and a fetched response
        // only replaces the script when its version is greater than this value.
        int version = -1;

        VideoCaptionTool.CaptionResponse response = null;
        // A non-null lesson selects the category and class lookup; otherwise the record model's
        // mini-class id is used, so recordModel must be non-null in that case.
        if (lesson != null) {
            response = VideoCaptionTool.loadCachedCaption(lesson.getCategoryId(), model.getClassId());
        } else {
            response = VideoCaptionTool.loadLocalCaption(recordModel.getMiniClassId());
        }

        if (response != null) {
            version = response.getVersion();
            // The duo caption takes precedence over the plain one, and the second argument to
            // setScript is true only for the duo caption.
            if (ContainerUtil.isNotEmpty(response.getCaptionDuo())) {
                scriptController.setScript(response.getCaptionDuo(), true);
            } else if (ContainerUtil.isNotEmpty(response.getCaption())) {
                scriptController.setScript(response.getCaption(), false);
            }
        }

        // Offline, the cached script stays as set above and the method goes on to the knowledge
        // step.
        if (NetworkUtil.isNetworkConnected()) {
            try {
                if (lesson != null) {
                    response = VideoCaptionTool.fetchCaptionRange(lesson.getCategoryId(),
                            lesson.getCategoryIssueId(), model.getClassId(), version);
                } else {
                    response = VideoCaptionTool.fetchCaption(recordModel.getMiniClassId(), version);
                }
            } catch (NetworkException e) {
                networkError = true;
                return false;
            } catch (ParseException e) {
                errorMessage = e.getMessage();
                return false;
            }

            // Example: cached version 3 with fetched version 3 keeps the cached script, while
            // fetched version 4 replaces it; with no cache the version is -1, so any non-negative
            // fetched version wins.
            if (response != null && response.getVersion() > version) {
                if (ContainerUtil.isNotEmpty(response.getCaptionDuo())) {
                    scriptController.setScript(response.getCaptionDuo(), true);
                } else if (ContainerUtil.isNotEmpty(response.getCaption())) {
                    scriptController.setScript(response.getCaption(), false);
                }
            }
        }

        // Runs whether or not the network was available above; its exceptions are recorded the
        // same way as those of the caption fetch.
        try {
            if (lesson != null) {
                knowledgeController.recordProgress(lesson.getCategoryId(),
                        lesson.getCategoryIssueId(), model.getClassId());
            } else {
                knowledgeController.startQuiz(recordModel.getMiniClassId());
            }
        } catch (NetworkException e) {
            networkError = true;
            return false;
        } catch (ParseException e) {
            LogHelper.error("GetVideoInfoAsyncTask", "Failed to get video knowledge", e);
            errorMessage = e.getMessage();
            return false;
        }

        // True only if the network is still connected at the end; onPostExecute does not read this
        // value and reacts only to the error fields.
        return NetworkUtil.isNetworkConnected();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        WatchRecordVideoActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // A cancelled task shows no error even if one was recorded.
        if (isCancelled()) {
            return;
        }

        if (networkError) {
            AspectRatioDefaults.showNetworkError(activity);
        } else if (ContainerUtil.isNotEmpty(errorMessage)) {
            UiUtils.showLongToast(activity, errorMessage);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (activityRef.get() == null) {
            return;
        }

        WatchRecordVideoActivity activity = activityRef.get();

        // 检测本地缓存
        File videoFile = CacheDownloadManager.getInstance().findCachedFile(model);
        // A cached download is played from its path and skips the connection checks; otherwise the
        // stream choice depends on the connection type.
        if (videoFile == null) {
            // On mobile data, playback waits for the user's choice in the dialog: continue calls
            // startPlayback, exit finishes the activity.
            if (NetworkUtil.isMobileConnected()) {
                UiUtils.showConfirmDialog(activity, null,
                        "检测到您现在正在使用手机流量，确定要继续播放吗？",
                        "继续播放", view -> {
                            startPlayback(activity, view);
                        },
                        "退出播放", view -> {
                            exitActivity(activity, view);
                        },
                        false);
            } else {
                // A non-null model picks its URL by the lesson's category id, with its default URL
                // as the second argument; otherwise the record model chooses its own URL.
                if (model != null) {
                    activity.switchVideo(model.getPlayUrlByQuality(lesson.getCategoryId()),
                            model.getDefaultPlayUrl());
                } else {
                    activity.switchVideo(recordModel.selectPlayUrl(),
                            recordModel.getDefaultPlayUrl());
                }
            }
        } else {
            activity.playLocalVideo(videoFile.getAbsolutePath());
        }
    }

    /**
     * Same URL choice as the direct path in onPreExecute, followed by telling the activity the
     * network switch has been handled.
     */
    private void startPlayback(WatchRecordVideoActivity activity, View view) {
        if (model != null) {
            activity.switchVideo(model.getPlayUrlByQuality(lesson.getCategoryId()),
                    model.getDefaultPlayUrl());
        } else {
            activity.switchVideo(recordModel.selectPlayUrl(),
                    recordModel.getDefaultPlayUrl());
        }

        activity.markNetworkSwitchHandled();
    }

    /**
     * Bound to the exit button of the mobile-data dialog; it only finishes the activity.
     */
    private static void exitActivity(WatchRecordVideoActivity activity, View view) {
        activity.finish();
    }
}
