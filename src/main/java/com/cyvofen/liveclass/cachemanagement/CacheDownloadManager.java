/*
 * A singleton that runs video downloads on the shared executor and tracks one Future per final
 * cache path in tasks. It relays callbacks from each VideoDownloadTask to weakly held listeners on
 * the main-thread handler. startDownload, getCacheStatus, cancelTask and the completion handlers
 * all build the same key through getCachePath. A task is removed from the map when it completes or
 * is cancelled. networkReceiver cancels every task when the active network changes to mobile from
 * another type while hasActiveTasks is set.
 */
package com.cyvofen.liveclass.cachemanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.cyvofen.liveclass.models.ClassDownloadInfo;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.MainThreadHandler;
import com.cyvofen.liveclass.utils.NetworkUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * 视频缓存下载,
 *
 * 1. 通过注册 NETWORK 广播, 避免切换到流量模式, 却还下载的问题
 *
 * 内存中维护了一组数据, 用来跟踪下载状态和进度
 */
public class CacheDownloadManager {
    /**
     * -100 means no connectivity broadcast has been seen yet. Any value below zero makes the next
     * broadcast only record its type.
     */
    private int networkType = -100;
    /**
     * Set by startDownload when it runs on mobile data. Recomputed from hasTasks() on each Wi-Fi
     * broadcast.
     */
    private boolean hasActiveTasks = false; // 是否有下载任务, 切换到流量时据此暂停下载
    public boolean receiverRegistered = false;
    public static  boolean initialized;


    private ExecutorService executor = ExecutorHolder.getInstance().getExecutorService();

    /**
     * Unregisters only while the registered flag is set, then clears the receiver field, so a
     * second call returns early.
     */
    public static void unregisterNetworkReceiver(Context context){
        CacheDownloadManager manager = getInstance();
        if(manager != null && manager.networkReceiver != null && manager.receiverRegistered){
            context.unregisterReceiver(manager.networkReceiver);
            manager.receiverRegistered = false;
            manager.networkReceiver = null;
        }
    }

    /**
     * Example: a first Wi-Fi broadcast only stores TYPE_WIFI. A later mobile broadcast with tasks
     * running shows a toast, cancels each Future with interruption and empties the map. A
     * broadcast from mobile to mobile changes nothing.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm == null){
                return;
            }

            NetworkInfo info = cm.getActiveNetworkInfo();
            if(info == null){
                return;
            }

            int type = info.getType();
            if(type == ConnectivityManager.TYPE_WIFI){
                hasActiveTasks = hasTasks();
            }
            if(networkType < 0){ //第一次接收到广播
                networkType = type;
                return;
            }
            if(type == ConnectivityManager.TYPE_MOBILE
                    && networkType != ConnectivityManager.TYPE_MOBILE
                    && hasActiveTasks){
                UiUtils.showShortToast(context, "检测到网络切换到流量数据，已暂停下载,如需继续下载请到视频缓存管理页面恢复");
                for(Future task : tasks.values()){
                    task.cancel(true);
                }
                tasks.clear();
            }
            networkType = type;
        }
    };

    /**
     * InstanceHolder already creates the instance when the class is first touched. The locked
     * branch runs only if that field is null.
     */
    public static CacheDownloadManager getInstance() {
        if (InstanceHolder.instance == null) {
            synchronized (InstanceHolder.class) {
                if (InstanceHolder.instance == null) {
                    InstanceHolder.instance = new CacheDownloadManager();
                }
            }
        }
        return InstanceHolder.instance;
    }

    /**
     * Keys are absolute paths of final files in the main cache directory. The map is concurrent
     * because completion callbacks remove entries outside the synchronized methods.
     */
    private Map<String, Future> tasks = new ConcurrentHashMap<>();
    /**
     * Listeners are held weakly, so a screen that is never removed does not stay reachable.
     * Cleared references are pruned lazily.
     */
    private List<WeakReference<DownloadListener>> listeners = new ArrayList<>();

    /**
     * Passed to every VideoDownloadTask. Each event is re-posted per listener to the main-thread
     * handler, and the dispatch helpers re-read the weak reference at delivery time because the
     * listener may be collected between post and run.
     */
    private final DownloadListener downloadCallback = new DownloadListener() {

        Handler handler = MainThreadHandler.getInstance().getHandler();

        private void dispatchCompleted(WeakReference weakReference, File file){
            DownloadListener listener = (DownloadListener) weakReference.get();
            if (listener != null) {
                listener.onCompleted(file);
            }
        }

        private void dispatchCancelled(WeakReference weakReference, File file){
            DownloadListener listener = (DownloadListener) weakReference.get();
            if (listener != null) {
                listener.onCancelled(file);
            }
        }

        private void dispatchProgress(WeakReference weakReference,
                                      File file, long downloadedSize, double progress, long speed){
            DownloadListener listener = (DownloadListener) weakReference.get();
            if (listener != null) {
                listener.onProgress(file,downloadedSize,progress,speed);
            }
        }

        @Override
        public void onProgress(File f, long downloadedSize,
                               double progress, long speed) {
            // Iterates the live list and stops at the first cleared reference after removing it,
            // so listeners after it miss that progress event.
            for (WeakReference weakReference : listeners) {
                if(weakReference.get() == null) {
                    listeners.remove(weakReference);
                    return;
                }
                handler.post(() -> dispatchProgress(weakReference, f, downloadedSize, progress, speed));
            }
        }

        @Override
        public void onCancelled(File f) {
            // Iterates a copy so that cleared references can be removed from listeners inside the
            // loop.
            for (WeakReference weakReference : new ArrayList<>(listeners)) {
                if(weakReference.get() == null) {
                    listeners.remove(weakReference);
                    continue;
                }
                handler.post(()-> dispatchCancelled(weakReference, f));
            }
            // f carries the target file name, which is mapped back to the main-directory key used
            // in startDownload.
            tasks.remove(getCachePath(f.getName()));
        }

        @Override
        public void onCompleted(File f) {
            for (WeakReference weakReference : new ArrayList<>(listeners)) {
                if(weakReference.get() == null){
                    listeners.remove(weakReference);
                    continue;
                }
                handler.post(()-> dispatchCompleted(weakReference, f));
            }
            tasks.remove(getCachePath(f.getName()));
        }
    };


    /**
     * Always resolves against the main video cache directory, even for files that live in today's
     * directory.
     */
    private String getCachePath(String fName) {
        File f = new File(FileUtil.getVideoCacheDir(), fName);
        return f.getAbsolutePath();
    }

    /**
     * Each listener is added at most once, compared by identity after dead entries are pruned.
     */
    public void addListener(DownloadListener l) {
    	removeDeadListeners();
        for (WeakReference weakReference : listeners) {
        	if(weakReference.get() == l) {
        		return;
        	}
        }
        listeners.add(new WeakReference(l));
    }

    /**
     * The null or empty-URL guard returns without side effects. destDir falls back to the main
     * cache directory when null. If a task for the same final name is already queued, no second
     * task is submitted.
     */
    public synchronized void startDownload(ClassDownloadInfo classDownloadInfo, File destDir) {
        if (classDownloadInfo == null || ContainerUtil.isEmpty(classDownloadInfo.getUrl())) {
            return;
        }
        if(NetworkUtil.isMobileConnected()){  //当前正在用流量
            hasActiveTasks = true;
        }
        try {
            String name = FileUtil.getCacheFileName(classDownloadInfo.getUrl());
            if (destDir == null) {
                destDir = FileUtil.getVideoCacheDir();
            }
            File downloading = new File(destDir, FileUtil.getTempFileName(classDownloadInfo.getUrl()));
            File finalFile = new File(destDir, name);
            // The tmp file is created only when neither the final nor the tmp file exists. A false
            // result is logged and the task is still submitted.
            if (!finalFile.exists() && !downloading.exists()) {
                boolean result = downloading.createNewFile();
                if (!result) {
                    LogHelper.error("VideoCacheDownloadTool", "Error creating download tmp file");
                }
            }

            Set<String> keys = tasks.keySet();
            if (keys.contains(getCachePath(name))) {
                LogHelper.info("VideoCacheDownloadTool", "Task already in queue");
                return;
            }

            // The key uses the main cache directory, the same path as the duplicate check and the
            // removal, whatever destDir is.
            tasks.put(getCachePath(name), executor.submit(
                    new VideoDownloadTask(classDownloadInfo, downloadCallback, destDir)));

        } catch (Exception e) {
            LogHelper.logException("VideoCacheDownloadTool", "Creating file failed", e);
        }
    }

    /**
     * Futures are cancelled with interruption and the map is emptied. Completion callbacks that
     * arrive later find no entry to remove.
     */
    public synchronized void cancelAll() {
        if (ContainerUtil.sizeOf(tasks) > 0) {
            for (Future f : tasks.values()) {
                f.cancel(true);
            }
            tasks.clear();
        }

    }

    /**
     * 删除对应url的缓存
     */
    public final void deleteCache(String url) {
        // Deletes files only in the main cache directory and does not cancel a running task for
        // this URL.
        if (ContainerUtil.isEmpty(url)) {
            return;
        }

        File videoCacheDir = FileUtil.getVideoCacheDir();
        File downloadedFile = new File(videoCacheDir, FileUtil.getCacheFileName(url));
        File downloadingFile = new File(videoCacheDir, FileUtil.getTempFileName(url));

        try {
            if (downloadedFile.exists()) {
                boolean result = downloadedFile.delete();
                LogHelper.info("VideoCacheDownloadTool", "Delete mp4 file in deleteCacheFileWithUrl result %s", result);
            }
            if (downloadingFile.exists()) {
                boolean result = downloadingFile.delete();
                LogHelper.info("VideoCacheDownloadTool", "Delete downloading tmp file in deleteCacheFileWithUrl result %s", result);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 判断缓存情况
     * @return 0 未缓存, 1 url为空或未下载完成, 2 下载中, 4 已完成
     */
    public synchronized int getCacheStatus(String url) {

        if (ContainerUtil.isEmpty(url)) {
            return 1;
        }

        int status;
        String name = FileUtil.getCacheFileName(url);

        // 正在下载队列中
        Set<String> keys = tasks.keySet();
        if (keys.contains(getCachePath(name))) {
            status = 2;
        } else {
            File file = new File(FileUtil.getVideoCacheDir(), name);
            if (file.exists()) {
                status = 4;
            }else {
                String dlingName = FileUtil.getTempFileName(url);
                File dling = new File(FileUtil.getVideoCacheDir(), dlingName);
                if (dling.exists()) {
                    status = 1;
                } else {
                    status = 0;
                }
            }
        }
        return status;
    }

    /**
     * 从视频ModelClass 查找缓存的文件
     * @return 缓存的文件 或 null
     */
    public synchronized File findCachedFile(ModelClass modelClass) {
        if (modelClass == null || modelClass.getPlayUrlList() == null || modelClass.getPlayUrlList().size() <= 0){
            return null;
        }

        File videoCacheDir = FileUtil.getVideoCacheDir();
        File todayVideoCacheDir = FileUtil.getTodayVideoCacheDir();
        for (ModelClass.PlayUrl playUrl : modelClass.getPlayUrlList()) {
            if (ContainerUtil.isEmpty(playUrl.getUrl())) {
                continue;
            }

            String name = FileUtil.getCacheFileName(playUrl.getUrl());

            File file = new File(videoCacheDir, name);
            File todayFile = new File(todayVideoCacheDir, name);
            if (file.exists()) {
                return file;
            } else if (todayFile.exists()) {
                return todayFile;
            }
        }

        return null;
    }

    public boolean hasTasks(){
        return ContainerUtil.isMapNotEmpty(tasks);
    }

    public void removeListener(DownloadListener l) {
    	removeDeadListeners();
        for (WeakReference weakReference : listeners) {
        	if(weakReference.get() == l) {
        		listeners.remove(weakReference);
        		return;
        	}
        }
    }
    
    private void removeDeadListeners() {
    	// Walks backwards so that removing an index does not shift entries that have not been
    	// checked yet.
    	for(int i = listeners.size() - 1; i >= 0; i--) {
    		if(listeners.get(i).get() == null) {
    			listeners.remove(i);
    		}
    	}
    }

    /**
     * The argument goes straight to getCachePath, so it must be the cache file name, not the URL.
     * Returns this to allow chaining.
     */
    public synchronized CacheDownloadManager cancelTask(String uri) {

        if (ContainerUtil.isEmpty(uri)) {
            return this;
        }

        Future task = tasks.remove(getCachePath(uri));
        if (task != null) {
            task.cancel(true);
        }
        return this;
    }

    private static class InstanceHolder {
        private static CacheDownloadManager instance = new CacheDownloadManager();
    }

    private CacheDownloadManager() {};
}
