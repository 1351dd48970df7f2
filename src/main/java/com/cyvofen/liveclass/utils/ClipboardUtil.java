/*
 * Copies text to the system clipboard as an unlabeled plain-text clip via the application context,
 * returning false only when no clipboard service is available.
 */
package com.cyvofen.liveclass.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cyvofen.liveclass.LiveApplication;

public class ClipboardUtil {
  public static boolean copyText(String content) {
    ClipboardManager clipboardManager = (ClipboardManager) LiveApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboardManager == null) {
      return false;
    } else {
      clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));
      return true;
    }
  }

}
