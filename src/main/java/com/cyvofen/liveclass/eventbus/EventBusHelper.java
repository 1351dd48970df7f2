package com.cyvofen.liveclass.eventbus;

import com.cyvofen.liveclass.utils.ExecutorHolder;

import events.EventDispatcher;

public class EventBusHelper {
  public static enum ActivityRegisterType {
    ALWAYS,
    DURING_VISIBLE,
    NEVER
  }

  private static final EventDispatcher eventBus = EventDispatcher.builder()
      .strictMode(true)
      .executorService(ExecutorHolder.getInstance().getExecutor())
      .build();

  public static EventDispatcher getEventBus() {
    return eventBus;
  }

}
