// Stand-in for the SingSound speech SDK's OffLineSourceEnum, which no registry serves: which offline evaluation resources to use (Chinese, English or both).
package com.constraint;

public enum OffLineSourceEnum {
    SOURCE_CH,
    SOURCE_EN,
    SOURCE_BOTN
}
