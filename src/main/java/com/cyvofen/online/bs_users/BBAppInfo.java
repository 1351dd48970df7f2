/*
 * Holds eight string fields, device_id through user_position, and moves them to and from Thrift
 * protocols. Calls to read and write pick a scheme from SCHEME_FACTORIES by the protocol's
 * getScheme(). The standard scheme writes each field with its id and type, and it validates after
 * reading and before writing. The tuple scheme writes the eight strings in a fixed order with no
 * ids. A null field counts as unset throughout, so isSet, equalsTo, compareStruct, validate and
 * the copy constructor all rest on null checks.
 */
package com.cyvofen.online.bs_users;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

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

public class BBAppInfo implements Serializable, Cloneable, Comparable<BBAppInfo>, TBase<BBAppInfo, BBAppInfo._Fields> {
  /**
   * Struct descriptor that the standard scheme passes to writeStructBegin before any field is
   * written.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BBAppInfo");

  /**
   * Each descriptor pairs a wire name, the STRING type and a numeric id. The ids must stay in step
   * with the _Fields constants and with the case labels in BBAppInfoStandardScheme.read, or fields
   * will be written under one id and skipped on reading.
   */
  private static final TField DEVICE_ID_FIELD_DESC = new TField("device_id", TType.STRING, (short)1);
  private static final TField DEVICE_MANUFACTURER_FIELD_DESC = new TField("device_manufacturer", TType.STRING, (short)2);
  private static final TField DEVICE_MODEL_FIELD_DESC = new TField("device_model", TType.STRING, (short)3);
  private static final TField OS_NAME_FIELD_DESC = new TField("os_name", TType.STRING, (short)4);
  private static final TField OS_SDK_FIELD_DESC = new TField("os_sdk", TType.STRING, (short)5);
  private static final TField APP_NAME_FIELD_DESC = new TField("app_name", TType.STRING, (short)6);
  private static final TField APP_CHANNEL_FIELD_DESC = new TField("app_channel", TType.STRING, (short)7);
  private static final TField USER_POSITION_FIELD_DESC = new TField("user_position", TType.STRING, (short)8);

  /**
   * Maps a scheme class to the factory that builds its reader and writer. read and write look up
   * the protocol's getScheme() here, so only protocols reporting StandardScheme or TupleScheme
   * find an entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Both entries are added once, in class initialisation, before any instance can call read or
    // write.
    SCHEME_FACTORIES.put(StandardScheme.class, new BBAppInfoStandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new BBAppInfoTupleSchemeFactory());
  }

  /**
   * Public fields with no presence flags: null means unset. They are marked required, but that is
   * enforced only by validate(), not by the setters or the constructors.
   */
  public String deviceId; // required
  public String deviceManufacturer; // required
  public String deviceModel; // required
  public String osName; // required
  public String osSdk; // required
  public String appName; // required
  public String appChannel; // required
  public String userPosition; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Ids 1 to 8 and wire names here match the TField descriptors and META_DATA_MAP entry for
     * entry.
     */
    DEVICE_ID((short)1, "device_id"),
    DEVICE_MANUFACTURER((short)2, "device_manufacturer"),
    DEVICE_MODEL((short)3, "device_model"),
    OS_NAME((short)4, "os_name"),
    OS_SDK((short)5, "os_sdk"),
    APP_NAME((short)6, "app_name"),
    APP_CHANNEL((short)7, "app_channel"),
    USER_POSITION((short)8, "user_position");

    /**
     * Filled once from every constant's wire name, so keys are names such as "os_sdk", not
     * constant names such as "OS_SDK".
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order. The names are distinct, so no
      // entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Any id outside 1 to 8 falls to default and gives null. fieldForId relies on this to report
      // an unknown id as absent rather than failing.
      switch(fieldId) {
        case 1: // DEVICE_ID
          return DEVICE_ID;
        case 2: // DEVICE_MANUFACTURER
          return DEVICE_MANUFACTURER;
        case 3: // DEVICE_MODEL
          return DEVICE_MODEL;
        case 4: // OS_NAME
          return OS_NAME;
        case 5: // OS_SDK
          return OS_SDK;
        case 6: // APP_NAME
          return APP_NAME;
        case 7: // APP_CHANNEL
          return APP_CHANNEL;
        case 8: // USER_POSITION
          return USER_POSITION;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, fieldId 9 makes findByThriftId return null, and this throws
      // IllegalArgumentException with "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for an unknown name or for null itself, because HashMap.get accepts a null
      // key.
      return byName.get(name);
    }

    /**
     * Short id as sent on the wire; getThriftFieldId hands it to callers working by id.
     */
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

  /**
   * Per-field metadata: wire name, REQUIRED requirement and STRING value type for each of the
   * eight fields.
   */
  public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
  static {
    // EnumMap keeps the entries in constant order, 1 through 8.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DEVICE_ID, new FieldMetaData("device_id", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DEVICE_MANUFACTURER, new FieldMetaData("device_manufacturer", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DEVICE_MODEL, new FieldMetaData("device_model", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OS_NAME, new FieldMetaData("os_name", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OS_SDK, new FieldMetaData("os_sdk", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.APP_NAME, new FieldMetaData("app_name", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.APP_CHANNEL, new FieldMetaData("app_channel", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.USER_POSITION, new FieldMetaData("user_position", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    // Wrapped as unmodifiable so callers cannot change the shared metadata. It is then registered
    // with FieldMetaData under this class, so library code can find it by class.
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BBAppInfo.class, META_DATA_MAP);
  }

  /**
   * Leaves all eight fields null, so validate, and hence the standard read path and both write
   * paths, fail until every field is set.
   */
  public BBAppInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BBAppInfo(BBAppInfo other) {
    // Copies only the fields that are set, leaving the others null. Strings are immutable, so
    // sharing the references is enough. A null other fails at the first isSet call.
    if (other.isSetDeviceId()) {
      this.deviceId = other.deviceId;
    }
    if (other.isSetDeviceManufacturer()) {
      this.deviceManufacturer = other.deviceManufacturer;
    }
    if (other.isSetDeviceModel()) {
      this.deviceModel = other.deviceModel;
    }
    if (other.isSetOsName()) {
      this.osName = other.osName;
    }
    if (other.isSetOsSdk()) {
      this.osSdk = other.osSdk;
    }
    if (other.isSetAppName()) {
      this.appName = other.appName;
    }
    if (other.isSetAppChannel()) {
      this.appChannel = other.appChannel;
    }
    if (other.isSetUserPosition()) {
      this.userPosition = other.userPosition;
    }
  }

  /**
   * Builds the copy through the copy constructor, so the result has the same set and unset fields.
   */
  public BBAppInfo deepCopy() {
    return new BBAppInfo(this);
  }

  @Override
  public void clear() {
    // Returns every field to the unset, null state that the no-argument constructor leaves.
    this.deviceId = null;
    this.deviceManufacturer = null;
    this.deviceModel = null;
    this.osName = null;
    this.osSdk = null;
    this.appName = null;
    this.appChannel = null;
    this.userPosition = null;
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  /**
   * Accepts null, which leaves the field unset exactly as unsetDeviceId would. It returns this so
   * setters can be chained.
   */
  public BBAppInfo setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public void unsetDeviceId() {
    this.deviceId = null;
  }

  /** Returns true if field deviceId is set (has been assigned a value) and false otherwise */
  public boolean isSetDeviceId() {
    return this.deviceId != null;
  }

  /**
   * Passing true does nothing, because being set is only ever decided by non-null. Passing false
   * clears the value. The readers call this with true right after assigning, which leaves the
   * field as assigned.
   */
  public void setDeviceIdIsSet(boolean value) {
    if (!value) {
      this.deviceId = null;
    }
  }

  public String getDeviceManufacturer() {
    return this.deviceManufacturer;
  }

  public BBAppInfo setDeviceManufacturer(String deviceManufacturer) {
    this.deviceManufacturer = deviceManufacturer;
    return this;
  }

  public void unsetDeviceManufacturer() {
    this.deviceManufacturer = null;
  }

  /** Returns true if field deviceManufacturer is set (has been assigned a value) and false otherwise */
  public boolean isSetDeviceManufacturer() {
    return this.deviceManufacturer != null;
  }

  /**
   * Same rule as setDeviceIdIsSet: true is a no-op, and false clears deviceManufacturer.
   */
  public void setDeviceManufacturerIsSet(boolean value) {
    if (!value) {
      this.deviceManufacturer = null;
    }
  }

  public String getDeviceModel() {
    return this.deviceModel;
  }

  public BBAppInfo setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
    return this;
  }

  public void unsetDeviceModel() {
    this.deviceModel = null;
  }

  /** Returns true if field deviceModel is set (has been assigned a value) and false otherwise */
  public boolean isSetDeviceModel() {
    return this.deviceModel != null;
  }

  /**
   * Same rule as setDeviceIdIsSet: true is a no-op, and false clears deviceModel.
   */
  public void setDeviceModelIsSet(boolean value) {
    if (!value) {
      this.deviceModel = null;
    }
  }

  public String getOsName() {
    return this.osName;
  }

  public BBAppInfo setOsName(String osName) {
    this.osName = osName;
    return this;
  }

  public void unsetOsName() {
    this.osName = null;
  }

  /** Returns true if field osName is set (has been assigned a value) and false otherwise */
  public boolean isSetOsName() {
    return this.osName != null;
  }

  /**
   * Same rule as setDeviceIdIsSet: true is a no-op, and false clears osName.
   */
  public void setOsNameIsSet(boolean value) {
    if (!value) {
      this.osName = null;
    }
  }

  public String getOsSdk() {
    return this.osSdk;
  }

  public BBAppInfo setOsSdk(String osSdk) {
    this.osSdk = osSdk;
    return this;
  }

  public void unsetOsSdk() {
    this.osSdk = null;
  }

  /** Returns true if field osSdk is set (has been assigned a value) and false otherwise */
  public boolean isSetOsSdk() {
    return this.osSdk != null;
  }

  /**
   * Same rule as setDeviceIdIsSet: true is a no-op, and false clears osSdk.
   */
  public void setOsSdkIsSet(boolean value) {
    if (!value) {
      this.osSdk = null;
    }
  }

  public String getAppName() {
    return this.appName;
  }

  public BBAppInfo setAppName(String appName) {
    this.appName = appName;
    return this;
  }

  public void unsetAppName() {
    this.appName = null;
  }

  /** Returns true if field appName is set (has been assigned a value) and false otherwise */
  public boolean isSetAppName() {
    return this.appName != null;
  }

  /**
   * Same rule as setDeviceIdIsSet: true is a no-op, and false clears appName.
   */
  public void setAppNameIsSet(boolean value) {
    if (!value) {
      this.appName = null;
    }
  }

  public String getAppChannel() {
    return this.appChannel;
  }

  public BBAppInfo setAppChannel(String appChannel) {
    this.appChannel = appChannel;
    return this;
  }

  public void unsetAppChannel() {
    this.appChannel = null;
  }

  /** Returns true if field appChannel is set (has been assigned a value) and false otherwise */
  public boolean isSetAppChannel() {
    return this.appChannel != null;
  }

  /**
   * Same rule as setDeviceIdIsSet: true is a no-op, and false clears appChannel.
   */
  public void setAppChannelIsSet(boolean value) {
    if (!value) {
      this.appChannel = null;
    }
  }

  public String getUserPosition() {
    return this.userPosition;
  }

  public BBAppInfo setUserPosition(String userPosition) {
    this.userPosition = userPosition;
    return this;
  }

  public void unsetUserPosition() {
    this.userPosition = null;
  }

  /** Returns true if field userPosition is set (has been assigned a value) and false otherwise */
  public boolean isSetUserPosition() {
    return this.userPosition != null;
  }

  /**
   * Same rule as setDeviceIdIsSet: true is a no-op, and false clears userPosition.
   */
  public void setUserPositionIsSet(boolean value) {
    if (!value) {
      this.userPosition = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field, and any other value is cast to
   * String, so a non-String value throws ClassCastException. A null field throws
   * NullPointerException, because Java's switch on a null enum does.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DEVICE_ID:
      if (value == null) {
        unsetDeviceId();
      } else {
        setDeviceId((String)value);
      }
      break;

    case DEVICE_MANUFACTURER:
      if (value == null) {
        unsetDeviceManufacturer();
      } else {
        setDeviceManufacturer((String)value);
      }
      break;

    case DEVICE_MODEL:
      if (value == null) {
        unsetDeviceModel();
      } else {
        setDeviceModel((String)value);
      }
      break;

    case OS_NAME:
      if (value == null) {
        unsetOsName();
      } else {
        setOsName((String)value);
      }
      break;

    case OS_SDK:
      if (value == null) {
        unsetOsSdk();
      } else {
        setOsSdk((String)value);
      }
      break;

    case APP_NAME:
      if (value == null) {
        unsetAppName();
      } else {
        setAppName((String)value);
      }
      break;

    case APP_CHANNEL:
      if (value == null) {
        unsetAppChannel();
      } else {
        setAppChannel((String)value);
      }
      break;

    case USER_POSITION:
      if (value == null) {
        unsetUserPosition();
      } else {
        setUserPosition((String)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field value, so an unset field comes back as null. Each constant returns
   * inside the switch, so the throw below is reached only if a constant were added without a case.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DEVICE_ID:
      return getDeviceId();

    case DEVICE_MANUFACTURER:
      return getDeviceManufacturer();

    case DEVICE_MODEL:
      return getDeviceModel();

    case OS_NAME:
      return getOsName();

    case OS_SDK:
      return getOsSdk();

    case APP_NAME:
      return getAppName();

    case APP_CHANNEL:
      return getAppChannel();

    case USER_POSITION:
      return getUserPosition();

    }
    throw new IllegalStateException();
  }

  @Override
  public boolean isSet(_Fields field) {
    return isSetField(field);
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSetField(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException, before the switch would fail on it
    // with NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DEVICE_ID:
      return isSetDeviceId();
    case DEVICE_MANUFACTURER:
      return isSetDeviceManufacturer();
    case DEVICE_MODEL:
      return isSetDeviceModel();
    case OS_NAME:
      return isSetOsName();
    case OS_SDK:
      return isSetOsSdk();
    case APP_NAME:
      return isSetAppName();
    case APP_CHANNEL:
      return isSetAppChannel();
    case USER_POSITION:
      return isSetUserPosition();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Only a BBAppInfo, or a subclass, can compare equal. Everything else, including null, gives
    // false.
    if (that == null)
      return false;
    if (that instanceof BBAppInfo)
      return this.equalsTo((BBAppInfo)that);
    return false;
  }

  public boolean equalsTo(BBAppInfo that) {
    if (that == null)
      return false;

    // The "true &&" has no effect; presence is just non-null. Two unset fields count as equal, and
    // one set with one unset gives false. For example, deviceId "a" against null returns false
    // here before any equals call. Both set leads to String.equals, so no null is ever
    // dereferenced.
    boolean this_present_deviceId = true && this.isSetDeviceId();
    boolean that_present_deviceId = true && that.isSetDeviceId();
    if (this_present_deviceId || that_present_deviceId) {
      if (!(this_present_deviceId && that_present_deviceId))
        return false;
      if (!this.deviceId.equals(that.deviceId))
        return false;
    }

    // The same presence-then-value check repeats for each remaining field in id order, and the
    // first mismatch returns false.
    boolean this_present_deviceManufacturer = true && this.isSetDeviceManufacturer();
    boolean that_present_deviceManufacturer = true && that.isSetDeviceManufacturer();
    if (this_present_deviceManufacturer || that_present_deviceManufacturer) {
      if (!(this_present_deviceManufacturer && that_present_deviceManufacturer))
        return false;
      if (!this.deviceManufacturer.equals(that.deviceManufacturer))
        return false;
    }

    boolean this_present_deviceModel = true && this.isSetDeviceModel();
    boolean that_present_deviceModel = true && that.isSetDeviceModel();
    if (this_present_deviceModel || that_present_deviceModel) {
      if (!(this_present_deviceModel && that_present_deviceModel))
        return false;
      if (!this.deviceModel.equals(that.deviceModel))
        return false;
    }

    boolean this_present_osName = true && this.isSetOsName();
    boolean that_present_osName = true && that.isSetOsName();
    if (this_present_osName || that_present_osName) {
      if (!(this_present_osName && that_present_osName))
        return false;
      if (!this.osName.equals(that.osName))
        return false;
    }

    boolean this_present_osSdk = true && this.isSetOsSdk();
    boolean that_present_osSdk = true && that.isSetOsSdk();
    if (this_present_osSdk || that_present_osSdk) {
      if (!(this_present_osSdk && that_present_osSdk))
        return false;
      if (!this.osSdk.equals(that.osSdk))
        return false;
    }

    boolean this_present_appName = true && this.isSetAppName();
    boolean that_present_appName = true && that.isSetAppName();
    if (this_present_appName || that_present_appName) {
      if (!(this_present_appName && that_present_appName))
        return false;
      if (!this.appName.equals(that.appName))
        return false;
    }

    boolean this_present_appChannel = true && this.isSetAppChannel();
    boolean that_present_appChannel = true && that.isSetAppChannel();
    if (this_present_appChannel || that_present_appChannel) {
      if (!(this_present_appChannel && that_present_appChannel))
        return false;
      if (!this.appChannel.equals(that.appChannel))
        return false;
    }

    boolean this_present_userPosition = true && this.isSetUserPosition();
    boolean that_present_userPosition = true && that.isSetUserPosition();
    if (this_present_userPosition || that_present_userPosition) {
      if (!(this_present_userPosition && that_present_userPosition))
        return false;
      if (!this.userPosition.equals(that.userPosition))
        return false;
    }

    // Reached only when every field is unset on both sides or equal on both sides.
    return true;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0, so equal objects, as equalsTo defines them, always share a hash
    // code.
    return 0;
  }

  @Override
  public int compareTo(BBAppInfo other) {
    return compareStruct(other);
  }

  public int compareStruct(BBAppInfo other) {
    // Instances of different runtime classes are ordered by class name alone, before any field is
    // looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset field sorts first. For example,
    // this.deviceId null against other.deviceId "a" gives false.compareTo(true) = -1, and that is
    // returned at once.
    lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceId()) {
      // Reached only when both sides are set. The strings are then compared in String order, so
      // "A" sorts before "a" and "10" before "9".
      lastComparison = TBaseHelper.compareTo(this.deviceId, other.deviceId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Each later field is compared the same way, in id order, so the first field that differs in
    // presence or value decides the result.
    lastComparison = Boolean.valueOf(isSetDeviceManufacturer()).compareTo(other.isSetDeviceManufacturer());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceManufacturer()) {
      lastComparison = TBaseHelper.compareTo(this.deviceManufacturer, other.deviceManufacturer);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeviceModel()).compareTo(other.isSetDeviceModel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceModel()) {
      lastComparison = TBaseHelper.compareTo(this.deviceModel, other.deviceModel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOsName()).compareTo(other.isSetOsName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOsName()) {
      lastComparison = TBaseHelper.compareTo(this.osName, other.osName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOsSdk()).compareTo(other.isSetOsSdk());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOsSdk()) {
      lastComparison = TBaseHelper.compareTo(this.osSdk, other.osSdk);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAppName()).compareTo(other.isSetAppName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppName()) {
      lastComparison = TBaseHelper.compareTo(this.appName, other.appName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAppChannel()).compareTo(other.isSetAppChannel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppChannel()) {
      lastComparison = TBaseHelper.compareTo(this.appChannel, other.appChannel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserPosition()).compareTo(other.isSetUserPosition());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserPosition()) {
      lastComparison = TBaseHelper.compareTo(this.userPosition, other.userPosition);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field matched in presence and value, which agrees with equalsTo for objects
    // of the same class.
    return 0;
  }

  /**
   * Returns null for an unknown id instead of throwing; see findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the scheme by the protocol's own scheme class, so the same object can be read from
    // tagged and tuple protocols.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Writing goes through the same lookup, and both schemes it can pick refuse to write a struct
    // with a null field; see validate and the tuple scheme's writeFields.
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Always prints all eight fields in id order, separated by ", ", with "null" for unset ones.
    // For example, with only device_id "x" set: "BBAppInfo(device_id:x, device_manufacturer:null,
    // ..., user_position:null)".
    StringBuilder sb = new StringBuilder("BBAppInfo(");
    boolean first = true;

    sb.append("device_id:");
    if (this.deviceId == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("device_manufacturer:");
    if (this.deviceManufacturer == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceManufacturer);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("device_model:");
    if (this.deviceModel == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceModel);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("os_name:");
    if (this.osName == null) {
      sb.append("null");
    } else {
      sb.append(this.osName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("os_sdk:");
    if (this.osSdk == null) {
      sb.append("null");
    } else {
      sb.append(this.osSdk);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("app_name:");
    if (this.appName == null) {
      sb.append("null");
    } else {
      sb.append(this.appName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("app_channel:");
    if (this.appChannel == null) {
      sb.append("null");
    } else {
      sb.append(this.appChannel);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("user_position:");
    if (this.userPosition == null) {
      sb.append("null");
    } else {
      sb.append(this.userPosition);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the fields in id order and throws on the first null one, so a struct missing both
   * os_name and app_name reports only os_name. The message embeds toString, which shows every
   * field's value.
   */
  public void validate() throws TException {
    // check for required fields
    if (deviceId == null) {
      throw new TProtocolException("Required field 'device_id' was not present! Struct: " + toString());
    }
    if (deviceManufacturer == null) {
      throw new TProtocolException("Required field 'device_manufacturer' was not present! Struct: " + toString());
    }
    if (deviceModel == null) {
      throw new TProtocolException("Required field 'device_model' was not present! Struct: " + toString());
    }
    if (osName == null) {
      throw new TProtocolException("Required field 'os_name' was not present! Struct: " + toString());
    }
    if (osSdk == null) {
      throw new TProtocolException("Required field 'os_sdk' was not present! Struct: " + toString());
    }
    if (appName == null) {
      throw new TProtocolException("Required field 'app_name' was not present! Struct: " + toString());
    }
    if (appChannel == null) {
      throw new TProtocolException("Required field 'app_channel' was not present! Struct: " + toString());
    }
    if (userPosition == null) {
      throw new TProtocolException("Required field 'user_position' was not present! Struct: " + toString());
    }
  }

  /**
   * Each getScheme call builds a new, stateless scheme object.
   */
  private static class BBAppInfoStandardSchemeFactory implements SchemeFactory {
    public BBAppInfoStandardScheme getScheme() {
      return new BBAppInfoStandardScheme();
    }
  }

  /**
   * Tagged reader and writer: each field carries its id and type, and the end is marked by a STOP
   * field.
   */
  private static class BBAppInfoStandardScheme extends StandardScheme<BBAppInfo> {

    public void read(TProtocol iprot, BBAppInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until STOP. The order of fields on the wire does not matter, and
        // when an id appears twice the later value overwrites the earlier.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DEVICE_ID
            // A known id arriving with a non-STRING type is skipped, not rejected, and that field
            // stays as it was before read. If it was null, validate fails at the end.
            if (schemeField.type == TType.STRING) {
              struct.deviceId = iprot.readString();
              struct.setDeviceIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DEVICE_MANUFACTURER
            if (schemeField.type == TType.STRING) {
              struct.deviceManufacturer = iprot.readString();
              struct.setDeviceManufacturerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DEVICE_MODEL
            if (schemeField.type == TType.STRING) {
              struct.deviceModel = iprot.readString();
              struct.setDeviceModelIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // OS_NAME
            if (schemeField.type == TType.STRING) {
              struct.osName = iprot.readString();
              struct.setOsNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // OS_SDK
            if (schemeField.type == TType.STRING) {
              struct.osSdk = iprot.readString();
              struct.setOsSdkIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // APP_NAME
            if (schemeField.type == TType.STRING) {
              struct.appName = iprot.readString();
              struct.setAppNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // APP_CHANNEL
            if (schemeField.type == TType.STRING) {
              struct.appChannel = iprot.readString();
              struct.setAppChannelIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // USER_POSITION
            if (schemeField.type == TType.STRING) {
              struct.userPosition = iprot.readString();
              struct.setUserPositionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids, such as 9 from a writer with more fields, are skipped whole, so the
            // stream stays aligned for the next header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs only after the whole struct has been consumed, so a missing field raises
      // TProtocolException with the stream already past this struct.
      struct.validate();
    }

    public void write(TProtocol oprot, BBAppInfo struct) throws TException {
      // Validation runs before anything is written, so a struct with a null field throws without
      // writing a partial struct header.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Because validate has passed, each of these checks finds a value. All eight fields go out
      // in id order, followed by the stop marker.
      if (struct.deviceId != null) {
        oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
        oprot.writeString(struct.deviceId);
        oprot.writeFieldEnd();
      }
      if (struct.deviceManufacturer != null) {
        oprot.writeFieldBegin(DEVICE_MANUFACTURER_FIELD_DESC);
        oprot.writeString(struct.deviceManufacturer);
        oprot.writeFieldEnd();
      }
      if (struct.deviceModel != null) {
        oprot.writeFieldBegin(DEVICE_MODEL_FIELD_DESC);
        oprot.writeString(struct.deviceModel);
        oprot.writeFieldEnd();
      }
      if (struct.osName != null) {
        oprot.writeFieldBegin(OS_NAME_FIELD_DESC);
        oprot.writeString(struct.osName);
        oprot.writeFieldEnd();
      }
      if (struct.osSdk != null) {
        oprot.writeFieldBegin(OS_SDK_FIELD_DESC);
        oprot.writeString(struct.osSdk);
        oprot.writeFieldEnd();
      }
      if (struct.appName != null) {
        oprot.writeFieldBegin(APP_NAME_FIELD_DESC);
        oprot.writeString(struct.appName);
        oprot.writeFieldEnd();
      }
      if (struct.appChannel != null) {
        oprot.writeFieldBegin(APP_CHANNEL_FIELD_DESC);
        oprot.writeString(struct.appChannel);
        oprot.writeFieldEnd();
      }
      if (struct.userPosition != null) {
        oprot.writeFieldBegin(USER_POSITION_FIELD_DESC);
        oprot.writeString(struct.userPosition);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Each getScheme call builds a new tuple scheme object.
   */
  private static class BBAppInfoTupleSchemeFactory implements SchemeFactory {
    public BBAppInfoTupleScheme getScheme() {
      return new BBAppInfoTupleScheme();
    }
  }

  /**
   * Compact form with no field ids, types or stop marker. Reader and writer depend entirely on the
   * same field order.
   */
  private static class BBAppInfoTupleScheme extends TupleScheme<BBAppInfo> {

    @Override
    public void read(TProtocol prot, BBAppInfo struct) throws TException {
      readFields(prot,struct);
    }

    @Override
    public void write(TProtocol prot, BBAppInfo struct) throws TException {
      writeFields(prot,struct);
    }

    public void writeFields(TProtocol prot, BBAppInfo struct) throws TException {
      // The cast requires a TTupleProtocol, and any other protocol throws ClassCastException. All
      // eight strings are written with no presence bits, so both sides must agree that every field
      // is present.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.deviceId);
      oprot.writeString(struct.deviceManufacturer);
      oprot.writeString(struct.deviceModel);
      oprot.writeString(struct.osName);
      oprot.writeString(struct.osSdk);
      oprot.writeString(struct.appName);
      oprot.writeString(struct.appChannel);
      oprot.writeString(struct.userPosition);
    }

    public void readFields(TProtocol prot, BBAppInfo struct) throws TException {
      // Reads the eight strings back in the exact order writeFields wrote them. Reordering either
      // method would shift every value into the wrong field.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.deviceId = iprot.readString();
      // The setIsSet(true) calls are no-ops; the assignments alone make the fields set. Unlike the
      // standard scheme, this path does not call validate.
      struct.setDeviceIdIsSet(true);
      struct.deviceManufacturer = iprot.readString();
      struct.setDeviceManufacturerIsSet(true);
      struct.deviceModel = iprot.readString();
      struct.setDeviceModelIsSet(true);
      struct.osName = iprot.readString();
      struct.setOsNameIsSet(true);
      struct.osSdk = iprot.readString();
      struct.setOsSdkIsSet(true);
      struct.appName = iprot.readString();
      struct.setAppNameIsSet(true);
      struct.appChannel = iprot.readString();
      struct.setAppChannelIsSet(true);
      struct.userPosition = iprot.readString();
      struct.setUserPositionIsSet(true);
    }
  }

}
