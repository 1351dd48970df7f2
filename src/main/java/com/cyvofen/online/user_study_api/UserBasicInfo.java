package com.cyvofen.online.user_study_api;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The user's profile: nickname, avatar url and gender.
 */
public class UserBasicInfo implements TBase<UserBasicInfo, UserBasicInfo._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("UserBasicInfo");

  private static final TField NICK_NAME_FIELD_DESC = new TField("nick_name", TType.STRING, (short)1);
  private static final TField AVATAR_FIELD_DESC = new TField("avatar", TType.STRING, (short)2);
  private static final TField GENDER_FIELD_DESC = new TField("gender", TType.I32, (short)3);

  public String nickName;
  public String avatar;
  /**
   * gender is a primitive and cannot be null. Whether it was assigned is tracked by bit 0 of
   * __isset_bitfield, while nickName and avatar count as set when non-null.
   */
  public int gender;

  /** The set of fields this struct contains, with their Thrift ids and names. */
  public enum _Fields implements TFieldIdEnum {
    NICK_NAME((short)1, "nick_name"),
    AVATAR((short)2, "avatar"),
    GENDER((short)3, "gender");

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // This is a linear scan. An id outside 1 to 3 yields null.
      for (_Fields field : values()) {
        if (field._thriftId == fieldId) {
          return field;
        }
      }
      return null;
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
  private static final int __GENDER_ISSET_ID = 0;
  private byte __isset_bitfield = 0;

  public UserBasicInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserBasicInfo(UserBasicInfo other) {
    // Copying the bitfield carries whether gender was set. Strings are immutable, so sharing their
    // references is enough for an independent copy.
    __isset_bitfield = other.__isset_bitfield;
    this.nickName = other.nickName;
    this.avatar = other.avatar;
    this.gender = other.gender;
  }

  public UserBasicInfo deepCopy() {
    return new UserBasicInfo(this);
  }

  @Override
  public void clear() {
    // Resetting the bitfield is what unsets gender. Zeroing the value alone would leave it
    // reported as set.
    __isset_bitfield = 0;
    this.nickName = null;
    this.avatar = null;
    this.gender = 0;
  }

  public String getNickName() {
    return this.nickName;
  }

  /** Returns true if field nickName is set (has been assigned a value) and false otherwise */
  public boolean isSetNickName() {
    return this.nickName != null;
  }

  public String getAvatar() {
    return this.avatar;
  }

  /** Returns true if field avatar is set (has been assigned a value) and false otherwise */
  public boolean isSetAvatar() {
    return this.avatar != null;
  }

  public int getGender() {
    return this.gender;
  }

  /**
   * Assigning the public field directly does not mark gender set. Only this setter, setFieldValue
   * and read do.
   */
  public UserBasicInfo setGender(int gender) {
    this.gender = gender;
    setGenderIsSet(true);
    return this;
  }

  /** Returns true if field gender is set (has been assigned a value) and false otherwise */
  public boolean isSetGender() {
    return EncodingUtils.testBit(__isset_bitfield, __GENDER_ISSET_ID);
  }

  public void setGenderIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GENDER_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case NICK_NAME:
      this.nickName = (String)value;
      break;

    case AVATAR:
      this.avatar = (String)value;
      break;

    case GENDER:
      // A null value only clears the set bit. The old number stays in gender, and getFieldValue
      // still returns it.
      if (value == null) {
        setGenderIsSet(false);
      } else {
        setGender((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case NICK_NAME:
      return this.nickName;

    case AVATAR:
      return this.avatar;

    case GENDER:
      // This returns the boxed number even when gender is unset, so use isSet to tell 0 from
      // absent.
      return Integer.valueOf(this.gender);

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case NICK_NAME:
      return isSetNickName();
    case AVATAR:
      return isSetAvatar();
    case GENDER:
      return isSetGender();
    }
    throw new IllegalStateException();
  }

  @Override
  public int compareTo(UserBasicInfo other) {
    // Objects of different classes are ordered by class name instead of by their fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, set-ness is compared first, with unset before set, and then the value.
    // Fields are taken in id order, and the first difference decides.
    lastComparison = Boolean.valueOf(isSetNickName()).compareTo(other.isSetNickName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNickName()) {
      lastComparison = TBaseHelper.compareTo(this.nickName, other.nickName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAvatar()).compareTo(other.isSetAvatar());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAvatar()) {
      lastComparison = TBaseHelper.compareTo(this.avatar, other.avatar);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGender()).compareTo(other.isSetGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGender()) {
      lastComparison = TBaseHelper.compareTo(this.gender, other.gender);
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
    TField schemeField;
    iprot.readStructBegin();
    // Fields may arrive in any order until the STOP marker. A field that is absent keeps its
    // previous value, so read into a new or cleared instance.
    while (true) {
      schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      switch (schemeField.id) {
        case 1: // NICK_NAME
          if (schemeField.type == TType.STRING) {
            this.nickName = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // AVATAR
          if (schemeField.type == TType.STRING) {
            this.avatar = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: // GENDER
          // A gender field with a wire type other than I32 is skipped and leaves gender unset
          // rather than failing the read.
          if (schemeField.type == TType.I32) {
            this.gender = iprot.readI32();
            setGenderIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    // Null string fields are left out of the output and arrive unset.
    if (this.nickName != null) {
      oprot.writeFieldBegin(NICK_NAME_FIELD_DESC);
      oprot.writeString(this.nickName);
      oprot.writeFieldEnd();
    }
    if (this.avatar != null) {
      oprot.writeFieldBegin(AVATAR_FIELD_DESC);
      oprot.writeString(this.avatar);
      oprot.writeFieldEnd();
    }
    // gender is always written, even when unset, so an unassigned gender arrives as a set 0.
    oprot.writeFieldBegin(GENDER_FIELD_DESC);
    oprot.writeI32(this.gender);
    oprot.writeFieldEnd();
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
