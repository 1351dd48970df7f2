/*
 * Exposes three string resource ids from the generated R class as public constants, assigned once
 * in a static initializer.
 */
package app.res;

import com.cyvofen.liveclass.R;

// Resource ids referenced by number.
public final class ResourceIds {
  public static final int RES_ID_1;
  public static final int RES_ID_2;
  public static final int RES_ID_3;

  static {
    RES_ID_1 = R.string.alipay_standard_sdk_loading;
    RES_ID_2 = R.string.alipay_standard_sdk_loading_go_auth;
    RES_ID_3 = R.string.alipay_standard_sdk_loading_go_pay;
  }
}
