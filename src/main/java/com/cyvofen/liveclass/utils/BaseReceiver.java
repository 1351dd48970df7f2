/*
 * Receiver base class adding a public registered flag that starts false.
 */
package com.cyvofen.liveclass.utils;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
  public boolean registered = false;
}
