package com.cyvofen.liveclass.http;

import android.os.SystemClock;

import com.cyvofen.liveclass.utils.LogHelper;

import exceptions.RetryException;

abstract class RetryableRequest {

  protected abstract void doRequest();

  /**
   * Only one attempt is made: on RetryException it sleeps the suggested delay and returns false
   * without calling doRequest again.
   */
  public boolean runWithRetry() {
    try {
      doRequest();
      return true;
    } catch (RetryException e) {
      int retry = 0;
      long sleep = e.getRetryDelay();
      LogHelper.logFor(this, "sleep %s millis, will retry for %s-th time", sleep, retry);
      SystemClock.sleep(sleep);
      return false;
    }
  }

}
