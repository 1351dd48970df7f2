/*
 * Holds a redirect record made of a redirect type, a URL, an optional item id string and an
 * optional notify id integer, and moves it to and from Thrift protocols. Presence of the object
 * fields is judged by non-null, while presence of the int field lives in one bit of
 * __isset_bitfield. read and write pick a scheme from SCHEME_FACTORIES by the protocol's scheme
 * class. The standard scheme writes tagged fields and skips unknown ones on input, and checks
 * required fields with validate. The tuple scheme writes the two required fields by position, then
 * a two-bit mask for the optional ones.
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
import org.apache.thrift.meta_data.EnumMetaData;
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

/**
 * Instances are mutable and not synchronized; equality, ordering and both wire formats all hinge
 * on the per-field presence rules defined below.
 */
public class BBRedirectInfo implements Serializable, Cloneable, Comparable<BBRedirectInfo>, TBase<BBRedirectInfo, BBRedirectInfo._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BBRedirectInfo");

  /**
   * Each descriptor pairs a wire type with a field id, and ids 1 to 4 must stay in step with
   * findByThriftId and with the case labels in the standard reader.
   */
  private static final TField REDIRECT_TYPE_FIELD_DESC = new TField("redirect_type", TType.I32, (short)1);
  private static final TField REDIRECT_URL_FIELD_DESC = new TField("redirect_url", TType.STRING, (short)2);
  private static final TField TAOBAO_ITEM_ID_FIELD_DESC = new TField("taobao_item_id", TType.STRING, (short)3);
  private static final TField SYS_NOTIFY_ID_FIELD_DESC = new TField("sys_notify_id", TType.I32, (short)4);

  /**
   * Only the standard and tuple scheme classes are registered here, so read and write can only
   * serve protocols that report one of these two scheme classes.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEME_FACTORIES.put(StandardScheme.class, new BBRedirectInfoStandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new BBRedirectInfoTupleSchemeFactory());
  }

  /**
   * A null redirectType counts as unset, and validate rejects it before any standard write.
   */
  public com.cyvofen.online.bs_users.BBRedirectType redirectType; // required
  public String redirectUrl; // required
  public String taobaoItemId; // optional
  /**
   * A primitive cannot be null, so 0 cannot signal absence; bit 0 of __isset_bitfield records
   * whether this value was set.
   */
  public int sysNotifyId; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * 
     * @see com.cyvofen.online.bs_users.BBRedirectType
     */
    REDIRECT_TYPE((short)1, "redirect_type"),
    REDIRECT_URL((short)2, "redirect_url"),
    TAOBAO_ITEM_ID((short)3, "taobao_item_id"),
    SYS_NOTIFY_ID((short)4, "sys_notify_id");

    /**
     * Keys are the wire names such as "redirect_url", not the Java constant names, because the map
     * is filled from getFieldName of every constant at class load.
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
      // Any id outside 1 to 4, such as 5, falls to default and yields null, and fieldForId passes
      // that null straight on.
      switch(fieldId) {
        case 1: // REDIRECT_TYPE
          return REDIRECT_TYPE;
        case 2: // REDIRECT_URL
          return REDIRECT_URL;
        case 3: // TAOBAO_ITEM_ID
          return TAOBAO_ITEM_ID;
        case 4: // SYS_NOTIFY_ID
          return SYS_NOTIFY_ID;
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
      // Turns the null from findByThriftId into an exception that names the bad id, e.g. "Field 7
      // doesn't exist!".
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
  private static final int __SYSNOTIFYID_ISSET_ID = 0;
  /**
   * Only bit 0 is in use, for sysNotifyId; the object fields need no bits since null marks them as
   * unset.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.TAOBAO_ITEM_ID,_Fields.SYS_NOTIFY_ID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Records each field's wire name, requirement level and value type, then publishes the map
    // read-only and registers it with FieldMetaData under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REDIRECT_TYPE, new FieldMetaData("redirect_type", TFieldRequirementType.REQUIRED, 
        new EnumMetaData(TType.ENUM, com.cyvofen.online.bs_users.BBRedirectType.class)));
    tmpMap.put(_Fields.REDIRECT_URL, new FieldMetaData("redirect_url", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TAOBAO_ITEM_ID, new FieldMetaData("taobao_item_id", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SYS_NOTIFY_ID, new FieldMetaData("sys_notify_id", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BBRedirectInfo.class, metaDataMap);
  }

  public BBRedirectInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BBRedirectInfo(BBRedirectInfo other) {
    // Copying the bitfield first carries the presence of sysNotifyId; the enum constant and the
    // Strings are immutable, so sharing their references is enough for a full copy.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetRedirectType()) {
      this.redirectType = other.redirectType;
    }
    if (other.isSetRedirectUrl()) {
      this.redirectUrl = other.redirectUrl;
    }
    if (other.isSetTaobaoItemId()) {
      this.taobaoItemId = other.taobaoItemId;
    }
    // Copied whether or not it is set, which is harmless because the copied bitfield still says
    // whether it counts.
    this.sysNotifyId = other.sysNotifyId;
  }

  public BBRedirectInfo deepCopy() {
    return new BBRedirectInfo(this);
  }

  @Override
  public void clear() {
    this.redirectType = null;
    this.redirectUrl = null;
    this.taobaoItemId = null;
    // Both the presence bit and the stored value are reset, so a cleared object matches a freshly
    // built one.
    setSysNotifyIdIsSet(false);
    this.sysNotifyId = 0;
  }

  /**
   * 
   * @see com.cyvofen.online.bs_users.BBRedirectType
   */
  public com.cyvofen.online.bs_users.BBRedirectType getRedirectType() {
    return this.redirectType;
  }

  /**
   * 
   * @see com.cyvofen.online.bs_users.BBRedirectType
   */
  public BBRedirectInfo setRedirectType(com.cyvofen.online.bs_users.BBRedirectType redirectType) {
    this.redirectType = redirectType;
    return this;
  }

  public void unsetRedirectType() {
    this.redirectType = null;
  }

  /** Returns true if field redirectType is set (has been assigned a value) and false otherwise */
  public boolean isSetRedirectType() {
    return this.redirectType != null;
  }

  /**
   * Passing true does nothing here: presence of this field is derived from non-null, so only
   * false, which nulls the field, changes state. The readers call it with true after they have
   * already assigned the field.
   */
  public void setRedirectTypeIsSet(boolean value) {
    if (!value) {
      this.redirectType = null;
    }
  }

  public String getRedirectUrl() {
    return this.redirectUrl;
  }

  public BBRedirectInfo setRedirectUrl(String redirectUrl) {
    this.redirectUrl = redirectUrl;
    return this;
  }

  public void unsetRedirectUrl() {
    this.redirectUrl = null;
  }

  /** Returns true if field redirectUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetRedirectUrl() {
    return this.redirectUrl != null;
  }

  public void setRedirectUrlIsSet(boolean value) {
    if (!value) {
      this.redirectUrl = null;
    }
  }

  public String getTaobaoItemId() {
    return this.taobaoItemId;
  }

  public BBRedirectInfo setTaobaoItemId(String taobaoItemId) {
    this.taobaoItemId = taobaoItemId;
    return this;
  }

  public void unsetTaobaoItemId() {
    this.taobaoItemId = null;
  }

  /** Returns true if field taobaoItemId is set (has been assigned a value) and false otherwise */
  public boolean isSetTaobaoItemId() {
    return this.taobaoItemId != null;
  }

  public void setTaobaoItemIdIsSet(boolean value) {
    if (!value) {
      this.taobaoItemId = null;
    }
  }

  public int getSysNotifyId() {
    return this.sysNotifyId;
  }

  /**
   * Setting also marks the bit, so setSysNotifyId(0) yields a present field holding 0, which is
   * distinct from a field that was never set.
   */
  public BBRedirectInfo setSysNotifyId(int sysNotifyId) {
    this.sysNotifyId = sysNotifyId;
    setSysNotifyIdIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared and the number stays in place: after setSysNotifyId(7) and then unset,
   * getSysNotifyId still returns 7 while isSetSysNotifyId is false.
   */
  public void unsetSysNotifyId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SYSNOTIFYID_ISSET_ID);
  }

  /** Returns true if field sysNotifyId is set (has been assigned a value) and false otherwise */
  public boolean isSetSysNotifyId() {
    return EncodingUtils.testBit(__isset_bitfield, __SYSNOTIFYID_ISSET_ID);
  }

  public void setSysNotifyIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SYSNOTIFYID_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; anything else is cast to the field's type, so a value of the
   * wrong class throws ClassCastException, and SYS_NOTIFY_ID unboxes an Integer.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case REDIRECT_TYPE:
      if (value == null) {
        unsetRedirectType();
      } else {
        setRedirectType((com.cyvofen.online.bs_users.BBRedirectType)value);
      }
      break;

    case REDIRECT_URL:
      if (value == null) {
        unsetRedirectUrl();
      } else {
        setRedirectUrl((String)value);
      }
      break;

    case TAOBAO_ITEM_ID:
      if (value == null) {
        unsetTaobaoItemId();
      } else {
        setTaobaoItemId((String)value);
      }
      break;

    case SYS_NOTIFY_ID:
      if (value == null) {
        unsetSysNotifyId();
      } else {
        setSysNotifyId((Integer)value);
      }
      break;

    }
  }

  /**
   * The int is boxed even when unset, so the result is 0 or a stale number; callers need isSet to
   * tell absence apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REDIRECT_TYPE:
      return getRedirectType();

    case REDIRECT_URL:
      return getRedirectUrl();

    case TAOBAO_ITEM_ID:
      return getTaobaoItemId();

    case SYS_NOTIFY_ID:
      return Integer.valueOf(getSysNotifyId());

    }
    // Not reached for a real constant, since every constant has a case; a null field fails
    // earlier, because switching on a null enum throws NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field here gets an explicit IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REDIRECT_TYPE:
      return isSetRedirectType();
    case REDIRECT_URL:
      return isSetRedirectUrl();
    case TAOBAO_ITEM_ID:
      return isSetTaobaoItemId();
    case SYS_NOTIFY_ID:
      return isSetSysNotifyId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BBRedirectInfo)
      return this.equals((BBRedirectInfo)that);
    return false;
  }

  /**
   * A field only takes part when at least one side has it set. Present on one side and absent on
   * the other means unequal. Absent on both means equal whatever is stored, so two objects whose
   * unset sysNotifyId holds stale 3 and 9 still compare equal.
   */
  public boolean equals(BBRedirectInfo that) {
    if (that == null)
      return false;

    boolean this_present_redirectType = true && this.isSetRedirectType();
    boolean that_present_redirectType = true && that.isSetRedirectType();
    if (this_present_redirectType || that_present_redirectType) {
      if (!(this_present_redirectType && that_present_redirectType))
        return false;
      if (!this.redirectType.equals(that.redirectType))
        return false;
    }

    boolean this_present_redirectUrl = true && this.isSetRedirectUrl();
    boolean that_present_redirectUrl = true && that.isSetRedirectUrl();
    if (this_present_redirectUrl || that_present_redirectUrl) {
      if (!(this_present_redirectUrl && that_present_redirectUrl))
        return false;
      if (!this.redirectUrl.equals(that.redirectUrl))
        return false;
    }

    boolean this_present_taobaoItemId = true && this.isSetTaobaoItemId();
    boolean that_present_taobaoItemId = true && that.isSetTaobaoItemId();
    if (this_present_taobaoItemId || that_present_taobaoItemId) {
      if (!(this_present_taobaoItemId && that_present_taobaoItemId))
        return false;
      if (!this.taobaoItemId.equals(that.taobaoItemId))
        return false;
    }

    boolean this_present_sysNotifyId = true && this.isSetSysNotifyId();
    boolean that_present_sysNotifyId = true && that.isSetSysNotifyId();
    if (this_present_sysNotifyId || that_present_sysNotifyId) {
      if (!(this_present_sysNotifyId && that_present_sysNotifyId))
        return false;
      if (this.sysNotifyId != that.sysNotifyId)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(BBRedirectInfo other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field compares presence first, and Boolean orders false before true, so an unset field
    // sorts before a set one; values are compared only when both are set. Fields go in id order
    // and the first nonzero result wins.
    lastComparison = Boolean.valueOf(isSetRedirectType()).compareTo(other.isSetRedirectType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRedirectType()) {
      lastComparison = TBaseHelper.compareTo(this.redirectType, other.redirectType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRedirectUrl()).compareTo(other.isSetRedirectUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRedirectUrl()) {
      lastComparison = TBaseHelper.compareTo(this.redirectUrl, other.redirectUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTaobaoItemId()).compareTo(other.isSetTaobaoItemId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTaobaoItemId()) {
      lastComparison = TBaseHelper.compareTo(this.taobaoItemId, other.taobaoItemId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSysNotifyId()).compareTo(other.isSetSysNotifyId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSysNotifyId()) {
      lastComparison = TBaseHelper.compareTo(this.sysNotifyId, other.sysNotifyId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme class selects the factory, and each call gets a new scheme object from
    // it.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The two required fields are always printed, showing "null" when absent, while the optional
    // ones appear only when set; the first flag decides whether a ", " separator goes before each
    // entry.
    StringBuilder sb = new StringBuilder("BBRedirectInfo(");
    boolean first = true;

    sb.append("redirect_type:");
    if (this.redirectType == null) {
      sb.append("null");
    } else {
      sb.append(this.redirectType);
    }
    first = false;
    // first was just cleared, so the separator before redirect_url is always appended.
    if (!first) sb.append(", ");
    sb.append("redirect_url:");
    if (this.redirectUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.redirectUrl);
    }
    first = false;
    if (isSetTaobaoItemId()) {
      if (!first) sb.append(", ");
      sb.append("taobao_item_id:");
      if (this.taobaoItemId == null) {
        sb.append("null");
      } else {
        sb.append(this.taobaoItemId);
      }
      first = false;
    }
    if (isSetSysNotifyId()) {
      if (!first) sb.append(", ");
      sb.append("sys_notify_id:");
      sb.append(this.sysNotifyId);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only the two required fields are checked; the optional ones may be absent. The standard scheme
   * calls this after reading and before writing, but the tuple scheme never does.
   */
  public void validate() throws TException {
    // check for required fields
    if (redirectType == null) {
      throw new TProtocolException("Required field 'redirect_type' was not present! Struct: " + toString());
    }
    if (redirectUrl == null) {
      throw new TProtocolException("Required field 'redirect_url' was not present! Struct: " + toString());
    }
  }

  private static class BBRedirectInfoStandardSchemeFactory implements SchemeFactory {
    public BBRedirectInfoStandardScheme getScheme() {
      return new BBRedirectInfoStandardScheme();
    }
  }

  private static class BBRedirectInfoStandardScheme extends StandardScheme<BBRedirectInfo> {

    public void read(TProtocol iprot, BBRedirectInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Field headers are read until a STOP header. A known id is accepted only when its wire type
      // matches; otherwise the value is skipped and the field stays unset, which can make validate
      // throw at the end. Ids it does not know are also skipped, so input carrying extra fields
      // still reads.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // REDIRECT_TYPE
            if (schemeField.type == TType.I32) {
              // The wire carries the enum as its i32 value, which findByValue maps back to a
              // BBRedirectType.
              struct.redirectType = com.cyvofen.online.bs_users.BBRedirectType.findByValue(iprot.readI32());
              struct.setRedirectTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // REDIRECT_URL
            if (schemeField.type == TType.STRING) {
              struct.redirectUrl = iprot.readString();
              struct.setRedirectUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TAOBAO_ITEM_ID
            if (schemeField.type == TType.STRING) {
              struct.taobaoItemId = iprot.readString();
              struct.setTaobaoItemIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SYS_NOTIFY_ID
            if (schemeField.type == TType.I32) {
              struct.sysNotifyId = iprot.readI32();
              struct.setSysNotifyIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Every iteration closes its field, including those whose value was skipped, so the
        // protocol stays aligned for the next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Required fields are checked only after the whole struct has been consumed, since fields
      // may arrive in any order.
      struct.validate();
    }

    public void write(TProtocol oprot, BBRedirectInfo struct) throws TException {
      // Validating before writeStructBegin means a missing required field throws before this
      // method emits anything.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.redirectType != null) {
        oprot.writeFieldBegin(REDIRECT_TYPE_FIELD_DESC);
        oprot.writeI32(struct.redirectType.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.redirectUrl != null) {
        oprot.writeFieldBegin(REDIRECT_URL_FIELD_DESC);
        oprot.writeString(struct.redirectUrl);
        oprot.writeFieldEnd();
      }
      // An absent optional field produces no bytes at all, and the reader then leaves it unset.
      if (struct.taobaoItemId != null) {
        if (struct.isSetTaobaoItemId()) {
          oprot.writeFieldBegin(TAOBAO_ITEM_ID_FIELD_DESC);
          oprot.writeString(struct.taobaoItemId);
          oprot.writeFieldEnd();
        }
      }
      // The int has no null state, so its bit alone decides whether it is written.
      if (struct.isSetSysNotifyId()) {
        oprot.writeFieldBegin(SYS_NOTIFY_ID_FIELD_DESC);
        oprot.writeI32(struct.sysNotifyId);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BBRedirectInfoTupleSchemeFactory implements SchemeFactory {
    public BBRedirectInfoTupleScheme getScheme() {
      return new BBRedirectInfoTupleScheme();
    }
  }

  private static class BBRedirectInfoTupleScheme extends TupleScheme<BBRedirectInfo> {

    @Override
    public void write(TProtocol prot, BBRedirectInfo struct) throws TException {
      // The tuple format needs a TTupleProtocol, and this cast fails for any other protocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Required fields go out first by position with no id or type header and without validate,
      // so the reader must expect exactly this order and layout.
      oprot.writeI32(struct.redirectType.getValue());
      oprot.writeString(struct.redirectUrl);
      // Bit 0 marks the item id and bit 1 marks the notify id, written as two bits and followed by
      // the present values in that same order. For example, with only the notify id set the mask
      // has just bit 1 and one i32 follows.
      BitSet optionals = new BitSet();
      if (struct.isSetTaobaoItemId()) {
        optionals.set(0);
      }
      if (struct.isSetSysNotifyId()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetTaobaoItemId()) {
        oprot.writeString(struct.taobaoItemId);
      }
      if (struct.isSetSysNotifyId()) {
        oprot.writeI32(struct.sysNotifyId);
      }
    }

    @Override
    public void read(TProtocol prot, BBRedirectInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // This mirrors write step by step: both required fields are read unconditionally, and then
      // the mask says which optional values follow.
      struct.redirectType = com.cyvofen.online.bs_users.BBRedirectType.findByValue(iprot.readI32());
      struct.setRedirectTypeIsSet(true);
      struct.redirectUrl = iprot.readString();
      struct.setRedirectUrlIsSet(true);
      // The width of 2 must match the width used by write, or the optional values would be
      // misread.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.taobaoItemId = iprot.readString();
        struct.setTaobaoItemIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.sysNotifyId = iprot.readI32();
        struct.setSysNotifyIdIsSet(true);
      }
    }
  }

}
