/*
 * Checks and requests runtime permissions for recording audio and writing external storage. Each
 * request* method checks first and, only when something is missing, shows a PermissionDialog
 * listing the wanted permissions. For AAReallBaseActivity hosts it also stores that dialog in the
 * activity's progressDialog field. requestPermissions instead goes straight to the system prompt.
 */
package com.cyvofen.liveclass.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.cyvofen.liveclass.activitys.AAReallBaseActivity;

import android.support.v4.content.ContextCompat;

import app.ui.dialog.PermissionDialog;

public class PermissionUtil {

  /**
   * Media needs both permissions, and the dialog lists both even when only one is missing.
   */
  public static void requestMediaPermissions(Activity activity) {
    if (!hasMediaPermissions(activity)) {
      PermissionDialog progressDialog = new PermissionDialog(activity, new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
      UiUtils.showDialog(progressDialog);

      // Other activity types still get the dialog shown, but nothing keeps a reference to it.
      if (activity instanceof AAReallBaseActivity) {
        ((AAReallBaseActivity) activity).progressDialog = progressDialog;
      }
    }
  }

  public static void requestRecordPermission(Activity activity) {
    if (!hasRecordPermission(activity)) {
      PermissionDialog progressDialog = new PermissionDialog(activity, new String[] {Manifest.permission.RECORD_AUDIO});
      UiUtils.showDialog(progressDialog);

      if (activity instanceof AAReallBaseActivity) {
        ((AAReallBaseActivity) activity).progressDialog = progressDialog;
      }
    }
  }

  public static void requestStoragePermission(Activity activity) {
    if (!hasStoragePermission(activity)) {
      PermissionDialog progressDialog = new PermissionDialog(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
      UiUtils.showDialog(progressDialog);

      if (activity instanceof AAReallBaseActivity) {
        ((AAReallBaseActivity) activity).progressDialog = progressDialog;
      }
    }
  }

  /**
   * True only when both storage and record permissions are granted.
   */
  public static boolean hasMediaPermissions(Context context) {
    return hasStoragePermission(context) && hasRecordPermission(context);
  }

  public static boolean hasPermission(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean hasRecordPermission(Context context) {
    return hasPermission(context, Manifest.permission.RECORD_AUDIO);
  }

  public static boolean hasStoragePermission(Context context) {
    return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /**
   * A null array is ignored; otherwise the system prompt opens, and its result reaches the
   * activity with request code 990.
   */
  public static void requestPermissions(Activity activity, String... permissions) {
    if (permissions == null) {
      return;
    }

    ActivityCompat.requestPermissions(activity, permissions, 990);
  }

}
