package com.cyvofen.online.unified_user_service;

import org.apache.thrift.TEnum;

/**
 * What a captcha sent by send_captcha is for.
 */
public enum SendCaptchaAction implements TEnum {
  /**
   * 1 is the number that goes on the wire. Changing it breaks peers that still send or expect 1.
   */
  BIND_PHONE(1);

  private final int value;

  private SendCaptchaAction(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static SendCaptchaAction findByValue(int value) {
    // An unknown number gives null, and send_captcha_args keeps that null as its action.
    for (SendCaptchaAction item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
