package com.cyvofen.liveclass.http;

import android.os.SystemClock;

import com.cyvofen.liveclass.utils.LogHelper;

import exceptions.RetryException;

abstract class RetryableRequest {

  protected abstract void doRequest();

  private static final int MAX_RETRY = 2;

  /**
   * On RetryException it sleeps the suggested delay and calls doRequest again, at most MAX_RETRY
   * times; false when the last attempt failed too.
   */
  public boolean runWithRetry() {
    int retry = 0;
    while (true) {
      try {
        doRequest();
        return true;
      } catch (RetryException e) {
        if (retry >= MAX_RETRY) {
          return false;
        }
        retry++;
        long sleep = e.getRetryDelay();
        LogHelper.logFor(this, "sleep %s millis, will retry for %s-th time", sleep, retry);
        SystemClock.sleep(sleep);
      }
    }
  }

}
