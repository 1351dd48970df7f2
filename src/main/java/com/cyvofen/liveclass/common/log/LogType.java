/*
 * Sorts log files into three categories, and each constant captures its File list once, when the
 * enum class first loads. APP keeps regular files that are not zips, IJK_PLAYER keeps every entry
 * that is not a zip, and XUN_FEI wraps a single file. getFiles hands out a read-only view.
 */
package com.cyvofen.liveclass.common.log;

import com.cyvofen.liveclass.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 日志的几种类型
 */
public enum LogType {
    APP(FileUtil.getRealLogDir().listFiles(pathname -> !pathname.isDirectory()
            && pathname.exists() && !pathname.getAbsolutePath().endsWith("zip"))),
    IJK_PLAYER(FileUtil.getIjkplayerLogDir()
            .listFiles(pathname -> pathname.exists() && !pathname.getAbsolutePath().endsWith("zip"))),
    XUN_FEI(FileUtil.getMscLogFile());

    private List<File> files;

    /**
     * A null array becomes an empty list. Otherwise the list is fixed-size and backed by the given
     * array.
     */
    LogType(File... files) {
        if (files == null) {
            this.files = new ArrayList<>();
        } else {
            this.files = Arrays.asList(files);
        }
    }

    public List<File> getFiles() {
        return Collections.unmodifiableList(files);
    }
}
