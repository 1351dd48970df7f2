/*
 * Holds a day count and up to five image strings, and converts the record to and from the Thrift
 * wire format. Callers fill it through chained setters or through setFieldValue. read() and
 * write() then pick either a tagged-field (standard) or a positional (tuple) encoder from the
 * static schemes map, chosen by the protocol's scheme class. Presence is tracked two ways: bit 0
 * of __isset_bitfield for the int count, and non-null for each string. The encoders, equals,
 * compareTo and toString all consult those presence checks, and validate() requires show_image to
 * be non-null before every standard write and after every standard read.
 */
package com.cyvofen.online.bs_users;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class BBDakaShowInfo implements Serializable, Cloneable, Comparable<BBDakaShowInfo>, TBase<BBDakaShowInfo, BBDakaShowInfo._Fields> {

  /**
   * Struct name that the standard writer passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BBDakaShowInfo");

  /**
   * Each descriptor pairs a wire name and type with a field id; ids 1 to 6 must match the cases in
   * findByThriftId and in the standard reader's switch, or fields would be skipped as unknown on
   * read.
   */
  private static final TField TOTAL_DAKA_DAYS_FIELD_DESC = new TField("total_daka_days", TType.I32, (short)1);
  private static final TField SHOW_IMAGE_FIELD_DESC = new TField("show_image", TType.STRING, (short)2);
  private static final TField SHOW_IMG_DAY_H_URL_FIELD_DESC = new TField("show_img_day_h_url", TType.STRING, (short)3);
  private static final TField SHOW_IMG_DAY_V_URL_FIELD_DESC = new TField("show_img_day_v_url", TType.STRING, (short)4);
  private static final TField SHOW_IMG_NIGHT_H_URL_FIELD_DESC = new TField("show_img_night_h_url", TType.STRING, (short)5);
  private static final TField SHOW_IMG_NIGHT_V_URL_FIELD_DESC = new TField("show_img_night_v_url", TType.STRING, (short)6);

  /**
   * read() and write() look up this map with the protocol's getScheme(). Only the standard and
   * tuple classes are registered, so a protocol reporting any other scheme class gets null here
   * and fails with a NullPointerException when the scheme is requested.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BBDakaShowInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BBDakaShowInfoTupleSchemeFactory());
  }

  /**
   * A primitive cannot be null, so 0 here does not mean absent; its presence lives in bit 0 of
   * __isset_bitfield.
   */
  public int totalDakaDays; // required
  /**
   * Required on the wire, but presence is only "non-null"; validate() rejects a null value.
   */
  public String showImage; // required
  /**
   * Each optional string counts as set exactly when it is non-null, and only set ones are written
   * by either encoder.
   */
  public String showImgDayHUrl; // optional
  public String showImgDayVUrl; // optional
  public String showImgNightHUrl; // optional
  public String showImgNightVUrl; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs the numeric wire id with the wire name. The EnumMap built below iterates
     * in this declaration order.
     */
    TOTAL_DAKA_DAYS((short)1, "total_daka_days"),
    SHOW_IMAGE((short)2, "show_image"),
    SHOW_IMG_DAY_H_URL((short)3, "show_img_day_h_url"),
    SHOW_IMG_DAY_V_URL((short)4, "show_img_day_v_url"),
    SHOW_IMG_NIGHT_H_URL((short)5, "show_img_night_h_url"),
    SHOW_IMG_NIGHT_V_URL((short)6, "show_img_night_v_url");

    /**
     * Keyed by wire name such as "show_image", not by the Java field name, so
     * findByName("showImage") returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Any id outside 1 to 6 yields null, which fieldForId passes on to callers unchanged.
      switch(fieldId) {
        case 1: // TOTAL_DAKA_DAYS
          return TOTAL_DAKA_DAYS;
        case 2: // SHOW_IMAGE
          return SHOW_IMAGE;
        case 3: // SHOW_IMG_DAY_H_URL
          return SHOW_IMG_DAY_H_URL;
        case 4: // SHOW_IMG_DAY_V_URL
          return SHOW_IMG_DAY_V_URL;
        case 5: // SHOW_IMG_NIGHT_H_URL
          return SHOW_IMG_NIGHT_H_URL;
        case 6: // SHOW_IMG_NIGHT_V_URL
          return SHOW_IMG_NIGHT_V_URL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, findByThriftIdOrThrow(7) throws with the message "Field 7 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __TOTALDAKADAYS_ISSET_ID = 0;
  /**
   * One byte, of which only bit 0 (__TOTALDAKADAYS_ISSET_ID) is used. For example,
   * setTotalDakaDays(5) turns 0 into 1, and unsetTotalDakaDays() turns it back to 0 while the
   * field still holds 5.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.SHOW_IMG_DAY_H_URL,_Fields.SHOW_IMG_DAY_V_URL,_Fields.SHOW_IMG_NIGHT_H_URL,_Fields.SHOW_IMG_NIGHT_V_URL};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Per-field requirement and wire type, keyed by _Fields. The map is wrapped as unmodifiable
    // and registered with FieldMetaData under this class, so lookups by class return this same
    // map.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TOTAL_DAKA_DAYS, new FieldMetaData("total_daka_days", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SHOW_IMAGE, new FieldMetaData("show_image", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SHOW_IMG_DAY_H_URL, new FieldMetaData("show_img_day_h_url", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SHOW_IMG_DAY_V_URL, new FieldMetaData("show_img_day_v_url", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SHOW_IMG_NIGHT_H_URL, new FieldMetaData("show_img_night_h_url", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SHOW_IMG_NIGHT_V_URL, new FieldMetaData("show_img_night_v_url", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BBDakaShowInfo.class, metaDataMap);
  }

  /**
   * Starts with every field absent: the count's bit is clear and all strings are null. validate()
   * fails until showImage is assigned.
   */
  public BBDakaShowInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BBDakaShowInfo(BBDakaShowInfo other) {
    // The bitfield is copied first so the count's presence carries over even when the copied value
    // is 0. Strings are shared by reference, and since Java strings are immutable, later changes
    // to either instance do not affect the other.
    __isset_bitfield = other.__isset_bitfield;
    this.totalDakaDays = other.totalDakaDays;
    if (other.isSetShowImage()) {
      this.showImage = other.showImage;
    }
    if (other.isSetShowImgDayHUrl()) {
      this.showImgDayHUrl = other.showImgDayHUrl;
    }
    if (other.isSetShowImgDayVUrl()) {
      this.showImgDayVUrl = other.showImgDayVUrl;
    }
    if (other.isSetShowImgNightHUrl()) {
      this.showImgNightHUrl = other.showImgNightHUrl;
    }
    if (other.isSetShowImgNightVUrl()) {
      this.showImgNightVUrl = other.showImgNightVUrl;
    }
  }

  /**
   * Same result as the copy constructor; the return type lets callers avoid a cast.
   */
  public BBDakaShowInfo deepCopy() {
    return new BBDakaShowInfo(this);
  }

  @Override
  public void clear() {
    // Clears the bit as well as zeroing the value, so afterwards every isSet call returns false.
    setTotalDakaDaysIsSet(false);
    this.totalDakaDays = 0;
    this.showImage = null;
    this.showImgDayHUrl = null;
    this.showImgDayVUrl = null;
    this.showImgNightHUrl = null;
    this.showImgNightVUrl = null;
  }

  public int getTotalDakaDays() {
    return this.totalDakaDays;
  }

  /**
   * Stores the value and marks it present. Returning this allows chaining such as new
   * BBDakaShowInfo().setTotalDakaDays(3).setShowImage("a").
   */
  public BBDakaShowInfo setTotalDakaDays(int total_daka_days) {
    this.totalDakaDays = total_daka_days;
    setTotalDakaDaysIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored int is kept and is still what getTotalDakaDays
   * returns.
   */
  public void unsetTotalDakaDays() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TOTALDAKADAYS_ISSET_ID);
  }

  /** Returns true if field totalDakaDays is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalDakaDays() {
    return EncodingUtils.testBit(__isset_bitfield, __TOTALDAKADAYS_ISSET_ID);
  }

  public void setTotalDakaDaysIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TOTALDAKADAYS_ISSET_ID, value);
  }

  public String getShowImage() {
    return this.showImage;
  }

  public BBDakaShowInfo setShowImage(String showImage) {
    this.showImage = showImage;
    return this;
  }

  public void unsetShowImage() {
    this.showImage = null;
  }

  /** Returns true if field showImage is set (has been assigned a value) and false otherwise */
  public boolean isSetShowImage() {
    return this.showImage != null;
  }

  /**
   * Passing true does nothing, because presence comes only from a non-null value; a value must be
   * assigned first, as both readers do before calling this.
   */
  public void setShowImageIsSet(boolean value) {
    if (!value) {
      this.showImage = null;
    }
  }

  public String getShowImgDayHUrl() {
    return this.showImgDayHUrl;
  }

  public BBDakaShowInfo setShowImgDayHUrl(String showImgDayHUrl) {
    this.showImgDayHUrl = showImgDayHUrl;
    return this;
  }

  public void unsetShowImgDayHUrl() {
    this.showImgDayHUrl = null;
  }

  /** Returns true if field showImgDayHUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetShowImgDayHUrl() {
    return this.showImgDayHUrl != null;
  }

  /**
   * Same rule as setShowImageIsSet: only false has an effect, nulling the string.
   */
  public void setShowImgDayHUrlIsSet(boolean value) {
    if (!value) {
      this.showImgDayHUrl = null;
    }
  }

  public String getShowImgDayVUrl() {
    return this.showImgDayVUrl;
  }

  public BBDakaShowInfo setShowImgDayVUrl(String showImgDayVUrl) {
    this.showImgDayVUrl = showImgDayVUrl;
    return this;
  }

  public void unsetShowImgDayVUrl() {
    this.showImgDayVUrl = null;
  }

  /** Returns true if field showImgDayVUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetShowImgDayVUrl() {
    return this.showImgDayVUrl != null;
  }

  public void setShowImgDayVUrlIsSet(boolean value) {
    if (!value) {
      this.showImgDayVUrl = null;
    }
  }

  public String getShowImgNightHUrl() {
    return this.showImgNightHUrl;
  }

  public BBDakaShowInfo setShowImgNightHUrl(String showImgNightHUrl) {
    this.showImgNightHUrl = showImgNightHUrl;
    return this;
  }

  public void unsetShowImgNightHUrl() {
    this.showImgNightHUrl = null;
  }

  /** Returns true if field showImgNightHUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetShowImgNightHUrl() {
    return this.showImgNightHUrl != null;
  }

  public void setShowImgNightHUrlIsSet(boolean value) {
    if (!value) {
      this.showImgNightHUrl = null;
    }
  }

  public String getShowImgNightVUrl() {
    return this.showImgNightVUrl;
  }

  public BBDakaShowInfo setShowImgNightVUrl(String showImgNightVUrl) {
    this.showImgNightVUrl = showImgNightVUrl;
    return this;
  }

  public void unsetShowImgNightVUrl() {
    this.showImgNightVUrl = null;
  }

  /** Returns true if field showImgNightVUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetShowImgNightVUrl() {
    return this.showImgNightVUrl != null;
  }

  public void setShowImgNightVUrlIsSet(boolean value) {
    if (!value) {
      this.showImgNightVUrl = null;
    }
  }

  /**
   * A null value routes to the matching unset method; any other value is cast, so a wrong type,
   * for example a Long for TOTAL_DAKA_DAYS, throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TOTAL_DAKA_DAYS:
      if (value == null) {
        unsetTotalDakaDays();
      } else {
        setTotalDakaDays((Integer)value);
      }
      break;

    case SHOW_IMAGE:
      if (value == null) {
        unsetShowImage();
      } else {
        setShowImage((String)value);
      }
      break;

    case SHOW_IMG_DAY_H_URL:
      if (value == null) {
        unsetShowImgDayHUrl();
      } else {
        setShowImgDayHUrl((String)value);
      }
      break;

    case SHOW_IMG_DAY_V_URL:
      if (value == null) {
        unsetShowImgDayVUrl();
      } else {
        setShowImgDayVUrl((String)value);
      }
      break;

    case SHOW_IMG_NIGHT_H_URL:
      if (value == null) {
        unsetShowImgNightHUrl();
      } else {
        setShowImgNightHUrl((String)value);
      }
      break;

    case SHOW_IMG_NIGHT_V_URL:
      if (value == null) {
        unsetShowImgNightVUrl();
      } else {
        setShowImgNightVUrl((String)value);
      }
      break;

    }
  }

  /**
   * The count is always returned boxed, even when its bit is clear (0 if never set); absent
   * strings come back as null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TOTAL_DAKA_DAYS:
      return Integer.valueOf(getTotalDakaDays());

    case SHOW_IMAGE:
      return getShowImage();

    case SHOW_IMG_DAY_H_URL:
      return getShowImgDayHUrl();

    case SHOW_IMG_DAY_V_URL:
      return getShowImgDayVUrl();

    case SHOW_IMG_NIGHT_H_URL:
      return getShowImgNightHUrl();

    case SHOW_IMG_NIGHT_V_URL:
      return getShowImgNightVUrl();

    }
    // Reached only if the switch matches no constant.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected explicitly here, before the switch dispatches on it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TOTAL_DAKA_DAYS:
      return isSetTotalDakaDays();
    case SHOW_IMAGE:
      return isSetShowImage();
    case SHOW_IMG_DAY_H_URL:
      return isSetShowImgDayHUrl();
    case SHOW_IMG_DAY_V_URL:
      return isSetShowImgDayVUrl();
    case SHOW_IMG_NIGHT_H_URL:
      return isSetShowImgNightHUrl();
    case SHOW_IMG_NIGHT_V_URL:
      return isSetShowImgNightVUrl();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Instances of other types, and null, are never equal; matching objects go to the typed
    // overload.
    if (that == null)
      return false;
    if (that instanceof BBDakaShowInfo)
      return this.equals((BBDakaShowInfo)that);
    return false;
  }

  public boolean equals(BBDakaShowInfo that) {
    if (that == null)
      return false;

    // Both presence flags are fixed true, so the raw ints are compared and the presence bit plays
    // no part in equality.
    boolean this_present_total_daka_days = true;
    boolean that_present_total_daka_days = true;
    if (this_present_total_daka_days || that_present_total_daka_days) {
      if (!(this_present_total_daka_days && that_present_total_daka_days))
        return false;
      if (this.totalDakaDays != that.totalDakaDays)
        return false;
    }

    // A string field matches when both sides are null, or both are non-null and equal; if only one
    // side is null, the result is false.
    boolean this_present_show_image = true && this.isSetShowImage();
    boolean that_present_show_image = true && that.isSetShowImage();
    if (this_present_show_image || that_present_show_image) {
      if (!(this_present_show_image && that_present_show_image))
        return false;
      if (!this.showImage.equals(that.showImage))
        return false;
    }

    boolean this_present_show_img_day_h_url = true && this.isSetShowImgDayHUrl();
    boolean that_present_show_img_day_h_url = true && that.isSetShowImgDayHUrl();
    if (this_present_show_img_day_h_url || that_present_show_img_day_h_url) {
      if (!(this_present_show_img_day_h_url && that_present_show_img_day_h_url))
        return false;
      if (!this.showImgDayHUrl.equals(that.showImgDayHUrl))
        return false;
    }

    boolean this_present_show_img_day_v_url = true && this.isSetShowImgDayVUrl();
    boolean that_present_show_img_day_v_url = true && that.isSetShowImgDayVUrl();
    if (this_present_show_img_day_v_url || that_present_show_img_day_v_url) {
      if (!(this_present_show_img_day_v_url && that_present_show_img_day_v_url))
        return false;
      if (!this.showImgDayVUrl.equals(that.showImgDayVUrl))
        return false;
    }

    boolean this_present_show_img_night_h_url = true && this.isSetShowImgNightHUrl();
    boolean that_present_show_img_night_h_url = true && that.isSetShowImgNightHUrl();
    if (this_present_show_img_night_h_url || that_present_show_img_night_h_url) {
      if (!(this_present_show_img_night_h_url && that_present_show_img_night_h_url))
        return false;
      if (!this.showImgNightHUrl.equals(that.showImgNightHUrl))
        return false;
    }

    boolean this_present_show_img_night_v_url = true && this.isSetShowImgNightVUrl();
    boolean that_present_show_img_night_v_url = true && that.isSetShowImgNightVUrl();
    if (this_present_show_img_night_v_url || that_present_show_img_night_v_url) {
      if (!(this_present_show_img_night_v_url && that_present_show_img_night_v_url))
        return false;
      if (!this.showImgNightVUrl.equals(that.showImgNightVUrl))
        return false;
    }

    return true;
  }

  /**
   * Returns the same value for every instance, which keeps it consistent with equals for any pair;
   * hashed collections therefore place all instances in one bucket and rely on equals.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(BBDakaShowInfo other) {
    // An other of a different runtime class is ordered by comparing class names rather than field
    // values.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    BBDakaShowInfo typedOther = (BBDakaShowInfo)other;

    // Boolean ordering puts absent before present: if this count is unset and the other's is set,
    // false compared to true gives -1, whatever the values are.
    lastComparison = Boolean.valueOf(isSetTotalDakaDays()).compareTo(typedOther.isSetTotalDakaDays());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set, because the presence check above already
    // returned if presence differed.
    if (isSetTotalDakaDays()) {
      lastComparison = TBaseHelper.compareTo(this.totalDakaDays, typedOther.totalDakaDays);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowImage()).compareTo(typedOther.isSetShowImage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowImage()) {
      // Strings are compared with TBaseHelper, so the first differing character decides, for
      // example "a" before "b".
      lastComparison = TBaseHelper.compareTo(this.showImage, typedOther.showImage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowImgDayHUrl()).compareTo(typedOther.isSetShowImgDayHUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowImgDayHUrl()) {
      lastComparison = TBaseHelper.compareTo(this.showImgDayHUrl, typedOther.showImgDayHUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowImgDayVUrl()).compareTo(typedOther.isSetShowImgDayVUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowImgDayVUrl()) {
      lastComparison = TBaseHelper.compareTo(this.showImgDayVUrl, typedOther.showImgDayVUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowImgNightHUrl()).compareTo(typedOther.isSetShowImgNightHUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowImgNightHUrl()) {
      lastComparison = TBaseHelper.compareTo(this.showImgNightHUrl, typedOther.showImgNightHUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowImgNightVUrl()).compareTo(typedOther.isSetShowImgNightVUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowImgNightVUrl()) {
      lastComparison = TBaseHelper.compareTo(this.showImgNightVUrl, typedOther.showImgNightVUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Fields are checked in id order 1 to 6, and the first difference decides; 0 means every field
    // matched in both presence and value.
    return 0;
  }

  /**
   * Returns null for an unknown id, like findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Each call asks the factory for a new scheme instance, which then fills this object from the
    // protocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same dispatch as read(); the chosen scheme decides whether presence checks and validate()
    // apply.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The count and show_image are always printed, with a null image shown as "null"; optional
    // strings appear only when set. For example, count 3 and image "a" alone give
    // "BBDakaShowInfo(total_daka_days:3, show_image:a)".
    StringBuilder sb = new StringBuilder("BBDakaShowInfo(");
    boolean first = true;

    sb.append("total_daka_days:");
    sb.append(this.totalDakaDays);
    first = false;
    if (!first) sb.append(", ");
    sb.append("show_image:");
    if (this.showImage == null) {
      sb.append("null");
    } else {
      sb.append(this.showImage);
    }
    first = false;
    if (isSetShowImgDayHUrl()) {
      if (!first) sb.append(", ");
      sb.append("show_img_day_h_url:");
      if (this.showImgDayHUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.showImgDayHUrl);
      }
      first = false;
    }
    if (isSetShowImgDayVUrl()) {
      if (!first) sb.append(", ");
      sb.append("show_img_day_v_url:");
      if (this.showImgDayVUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.showImgDayVUrl);
      }
      first = false;
    }
    if (isSetShowImgNightHUrl()) {
      if (!first) sb.append(", ");
      sb.append("show_img_night_h_url:");
      if (this.showImgNightHUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.showImgNightHUrl);
      }
      first = false;
    }
    if (isSetShowImgNightVUrl()) {
      if (!first) sb.append(", ");
      sb.append("show_img_night_v_url:");
      if (this.showImgNightVUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.showImgNightVUrl);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only showImage; the count's presence is instead checked by the standard reader right
   * after it finishes reading.
   */
  public void validate() throws TException {
    // check for required fields
    if (showImage == null) {
      throw new TProtocolException("Required field 'show_image' was not present! Struct: " + toString());
    }
  }

  private static class BBDakaShowInfoStandardSchemeFactory implements SchemeFactory {
    public BBDakaShowInfoStandardScheme getScheme() {
      return new BBDakaShowInfoStandardScheme();
    }
  }

  /**
   * Reads fields tagged with id and type in any order until a STOP marker; writes them in id
   * order.
   */
  private static class BBDakaShowInfoStandardScheme extends StandardScheme<BBDakaShowInfo> {

    public void read(TProtocol iprot, BBDakaShowInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP type marks the end of the struct's fields and ends the loop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // A known id arriving with the wrong wire type is skipped rather than rejected, which
        // leaves that field as it was.
        switch (schemeField.id) {
          case 1: // TOTAL_DAKA_DAYS
            if (schemeField.type == TType.I32) {
              struct.totalDakaDays = iprot.readI32();
              struct.setTotalDakaDaysIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SHOW_IMAGE
            if (schemeField.type == TType.STRING) {
              struct.showImage = iprot.readString();
              struct.setShowImageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SHOW_IMG_DAY_H_URL
            if (schemeField.type == TType.STRING) {
              struct.showImgDayHUrl = iprot.readString();
              struct.setShowImgDayHUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SHOW_IMG_DAY_V_URL
            if (schemeField.type == TType.STRING) {
              struct.showImgDayVUrl = iprot.readString();
              struct.setShowImgDayVUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SHOW_IMG_NIGHT_H_URL
            if (schemeField.type == TType.STRING) {
              struct.showImgNightHUrl = iprot.readString();
              struct.setShowImgNightHUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SHOW_IMG_NIGHT_V_URL
            if (schemeField.type == TType.STRING) {
              struct.showImgNightVUrl = iprot.readString();
              struct.setShowImgNightVUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped, so data carrying extra fields still decodes.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Fields are assigned only when they appear, so values already on the struct, including the
      // count's bit, remain when their ids are absent. If the count's bit is still clear at this
      // point, reading fails; otherwise validate() then checks showImage.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetTotalDakaDays()) {
        throw new TProtocolException("Required field 'total_daka_days' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(TProtocol oprot, BBDakaShowInfo struct) throws TException {
      // Validating first means a null showImage throws before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The count is written unconditionally, even when its presence bit is clear.
      oprot.writeFieldBegin(TOTAL_DAKA_DAYS_FIELD_DESC);
      oprot.writeI32(struct.totalDakaDays);
      oprot.writeFieldEnd();
      if (struct.showImage != null) {
        oprot.writeFieldBegin(SHOW_IMAGE_FIELD_DESC);
        oprot.writeString(struct.showImage);
        oprot.writeFieldEnd();
      }
      // Absent optional strings write nothing at all, not even a field header.
      if (struct.showImgDayHUrl != null) {
        if (struct.isSetShowImgDayHUrl()) {
          oprot.writeFieldBegin(SHOW_IMG_DAY_H_URL_FIELD_DESC);
          oprot.writeString(struct.showImgDayHUrl);
          oprot.writeFieldEnd();
        }
      }
      if (struct.showImgDayVUrl != null) {
        if (struct.isSetShowImgDayVUrl()) {
          oprot.writeFieldBegin(SHOW_IMG_DAY_V_URL_FIELD_DESC);
          oprot.writeString(struct.showImgDayVUrl);
          oprot.writeFieldEnd();
        }
      }
      if (struct.showImgNightHUrl != null) {
        if (struct.isSetShowImgNightHUrl()) {
          oprot.writeFieldBegin(SHOW_IMG_NIGHT_H_URL_FIELD_DESC);
          oprot.writeString(struct.showImgNightHUrl);
          oprot.writeFieldEnd();
        }
      }
      if (struct.showImgNightVUrl != null) {
        if (struct.isSetShowImgNightVUrl()) {
          oprot.writeFieldBegin(SHOW_IMG_NIGHT_V_URL_FIELD_DESC);
          oprot.writeString(struct.showImgNightVUrl);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BBDakaShowInfoTupleSchemeFactory implements SchemeFactory {
    public BBDakaShowInfoTupleScheme getScheme() {
      return new BBDakaShowInfoTupleScheme();
    }
  }

  /**
   * Positional encoding with no field ids or types: both ends must agree on field order and on the
   * meaning of each bit position. This scheme never calls validate().
   */
  private static class BBDakaShowInfoTupleScheme extends TupleScheme<BBDakaShowInfo> {

    @Override
    public void write(TProtocol prot, BBDakaShowInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The count and image are always sent first, with no presence information for either.
      oprot.writeI32(struct.totalDakaDays);
      oprot.writeString(struct.showImage);
      // Bit positions 0 to 3 stand for day H, day V, night H and night V, in that order. For
      // example, if only the night V URL is set, only bit 3 is set, and exactly one string follows
      // the bit set.
      BitSet optionals = new BitSet();
      if (struct.isSetShowImgDayHUrl()) {
        optionals.set(0);
      }
      if (struct.isSetShowImgDayVUrl()) {
        optionals.set(1);
      }
      if (struct.isSetShowImgNightHUrl()) {
        optionals.set(2);
      }
      if (struct.isSetShowImgNightVUrl()) {
        optionals.set(3);
      }
      // Width 4 matches the four optional strings; the reader must call readBitSet with the same
      // width to stay aligned.
      oprot.writeBitSet(optionals, 4);
      // Strings follow in the same order as their bits, so the reader can consume them by position
      // alone.
      if (struct.isSetShowImgDayHUrl()) {
        oprot.writeString(struct.showImgDayHUrl);
      }
      if (struct.isSetShowImgDayVUrl()) {
        oprot.writeString(struct.showImgDayVUrl);
      }
      if (struct.isSetShowImgNightHUrl()) {
        oprot.writeString(struct.showImgNightHUrl);
      }
      if (struct.isSetShowImgNightVUrl()) {
        oprot.writeString(struct.showImgNightVUrl);
      }
    }

    @Override
    public void read(TProtocol prot, BBDakaShowInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The count and image are marked present unconditionally because the tuple writer always
      // sends them. For the image, the IsSet call has no effect; presence rests on the string that
      // readString returned.
      struct.totalDakaDays = iprot.readI32();
      struct.setTotalDakaDaysIsSet(true);
      struct.showImage = iprot.readString();
      struct.setShowImageIsSet(true);
      // Any optional whose bit is clear is left untouched on the struct rather than set to null.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.showImgDayHUrl = iprot.readString();
        struct.setShowImgDayHUrlIsSet(true);
      }
      if (incoming.get(1)) {
        struct.showImgDayVUrl = iprot.readString();
        struct.setShowImgDayVUrlIsSet(true);
      }
      if (incoming.get(2)) {
        struct.showImgNightHUrl = iprot.readString();
        struct.setShowImgNightHUrlIsSet(true);
      }
      if (incoming.get(3)) {
        struct.showImgNightVUrl = iprot.readString();
        struct.setShowImgNightVUrlIsSet(true);
      }
    }
  }

}
