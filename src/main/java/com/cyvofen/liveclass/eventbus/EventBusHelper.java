/*
 * Holds one process-wide EventBus with strict subscriber-method checks, which delivers background
 * and async events on the shared ExecutorHolder executor. Callers reach it through getEventBus.
 */
package com.cyvofen.liveclass.eventbus;

import com.cyvofen.liveclass.utils.ExecutorHolder;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
  public static enum ActivityRegisterType {
    ALWAYS,
    DURING_VISIBLE,
    NEVER
  }

  private static final EventBus eventBus = EventBus.builder()
      .strictMethodVerification(true)
      .executorService(ExecutorHolder.getInstance().getExecutor())
      .build();

  public static EventBus getEventBus() {
    return eventBus;
  }

}
