package app.res;

// Resource ids referenced by number.
public final class ResourceIds {
  public static final int RES_ID_1;
  public static final int RES_ID_2;
  public static final int RES_ID_3;

  static {
    RES_ID_1 = 2131820614;
    RES_ID_2 = 2131820615;
    RES_ID_3 = 2131820616;
  }
}
