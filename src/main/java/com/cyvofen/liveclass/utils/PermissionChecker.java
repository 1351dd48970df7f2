/*
 * Checks one permission for the current process and user id through Context.checkPermission,
 * returning true only when it is granted.
 */
package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
  public static boolean isPermissionGranted(Context context, String permission) {
    int perm = context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    return perm == PackageManager.PERMISSION_GRANTED;
  }
}
