package com.cyvofen.online.bs_users;

import org.apache.thrift.TEnum;

/**
 * Where a BBRedirectInfo leads. No code names a constant, so none is declared here;
 * findByValue answers null for every code.
 */
public enum BBRedirectType implements TEnum {
  /**
   * The lone semicolon ends an empty constant list. values() is empty, so the loop in findByValue
   * never runs.
   */
  ;

  private final int value;

  private BBRedirectType(int value) {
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
  public static BBRedirectType findByValue(int value) {
    for (BBRedirectType item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
