/*
 * Hands a SubmitDakaResultTask for the homework id to the shared executor and returns without
 * waiting.
 */
package com.cyvofen.liveclass.html5homework;

import app.tasks.SubmitDakaResultTask;

import com.cyvofen.liveclass.utils.ExecutorHolder;

public class TaskSubmitter {

  public void submitTask(int homeworkId) {
    ExecutorHolder.getInstance().getExecutor().submit(new SubmitDakaResultTask(homeworkId));
  }
}
