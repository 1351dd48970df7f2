package com.cyvofen.online.unified_user_service;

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
 * What a login returns: the user, the access token for later calls, and whether the
 * account is new (newUserFlag 1).
 */
public class UserLoginResult implements TBase<UserLoginResult, UserLoginResult._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("UserLoginResult");

  private static final TField USER_ID_FIELD_DESC = new TField("user_id", TType.STRING, (short)1);
  private static final TField ACCESS_TOKEN_FIELD_DESC = new TField("access_token", TType.STRING, (short)2);
  private static final TField NEW_USER_FLAG_FIELD_DESC = new TField("new_user_flag", TType.I32, (short)3);
  private static final TField EMAIL_FIELD_DESC = new TField("email", TType.STRING, (short)4);
  private static final TField PHONE_FIELD_DESC = new TField("phone", TType.STRING, (short)5);
  private static final TField USER_TYPE_FIELD_DESC = new TField("user_type", TType.I64, (short)6);
  private static final TField LOGIN_TYPE_FIELD_DESC = new TField("login_type", TType.I32, (short)7);

  public String userId;
  public String accessToken;
  /**
   * The three primitive fields cannot be null. Whether they were assigned is tracked by bits 0 to
   * 2 of __isset_bitfield, while the string fields count as set when non-null.
   */
  public int newUserFlag;
  public String email;
  public String phone;
  public long userType;
  public int loginType;

  /** The set of fields this struct contains, with their Thrift ids and names. */
  public enum _Fields implements TFieldIdEnum {
    USER_ID((short)1, "user_id"),
    ACCESS_TOKEN((short)2, "access_token"),
    NEW_USER_FLAG((short)3, "new_user_flag"),
    EMAIL((short)4, "email"),
    PHONE((short)5, "phone"),
    USER_TYPE((short)6, "user_type"),
    LOGIN_TYPE((short)7, "login_type");

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // This is a linear scan in id order. An id outside 1 to 7 yields null.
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
  private static final int __NEWUSERFLAG_ISSET_ID = 0;
  /**
   * Each primitive field owns one bit of the byte below, so at most eight such fields fit before
   * the bitfield needs a wider type.
   */
  private static final int __USERTYPE_ISSET_ID = 1;
  private static final int __LOGINTYPE_ISSET_ID = 2;
  private byte __isset_bitfield = 0;

  public UserLoginResult() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserLoginResult(UserLoginResult other) {
    // Copying the bitfield carries the set state of the primitives. Without it a copy would report
    // them unset even though their values match.
    __isset_bitfield = other.__isset_bitfield;
    this.userId = other.userId;
    this.accessToken = other.accessToken;
    this.newUserFlag = other.newUserFlag;
    this.email = other.email;
    this.phone = other.phone;
    this.userType = other.userType;
    this.loginType = other.loginType;
  }

  public UserLoginResult deepCopy() {
    return new UserLoginResult(this);
  }

  @Override
  public void clear() {
    // Resetting the bitfield is what unsets the primitives. Zeroing the values alone would leave
    // them reported as set.
    __isset_bitfield = 0;
    this.userId = null;
    this.accessToken = null;
    this.newUserFlag = 0;
    this.email = null;
    this.phone = null;
    this.userType = 0;
    this.loginType = 0;
  }

  public String getUserId() {
    return this.userId;
  }

  /** Returns true if field userId is set (has been assigned a value) and false otherwise */
  public boolean isSetUserId() {
    return this.userId != null;
  }

  public String getAccessToken() {
    return this.accessToken;
  }

  /** Returns true if field accessToken is set (has been assigned a value) and false otherwise */
  public boolean isSetAccessToken() {
    return this.accessToken != null;
  }

  public int getNewUserFlag() {
    return this.newUserFlag;
  }

  /**
   * Assigning the public field directly does not mark it set. Only this setter, setFieldValue and
   * read do.
   */
  public UserLoginResult setNewUserFlag(int newUserFlag) {
    this.newUserFlag = newUserFlag;
    setNewUserFlagIsSet(true);
    return this;
  }

  /** Returns true if field newUserFlag is set (has been assigned a value) and false otherwise */
  public boolean isSetNewUserFlag() {
    return EncodingUtils.testBit(__isset_bitfield, __NEWUSERFLAG_ISSET_ID);
  }

  public void setNewUserFlagIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NEWUSERFLAG_ISSET_ID, value);
  }

  public String getEmail() {
    return this.email;
  }

  /** Returns true if field email is set (has been assigned a value) and false otherwise */
  public boolean isSetEmail() {
    return this.email != null;
  }

  public String getPhone() {
    return this.phone;
  }

  /** Returns true if field phone is set (has been assigned a value) and false otherwise */
  public boolean isSetPhone() {
    return this.phone != null;
  }

  public long getUserType() {
    return this.userType;
  }

  public UserLoginResult setUserType(long userType) {
    this.userType = userType;
    setUserTypeIsSet(true);
    return this;
  }

  /** Returns true if field userType is set (has been assigned a value) and false otherwise */
  public boolean isSetUserType() {
    return EncodingUtils.testBit(__isset_bitfield, __USERTYPE_ISSET_ID);
  }

  public void setUserTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERTYPE_ISSET_ID, value);
  }

  public int getLoginType() {
    return this.loginType;
  }

  public UserLoginResult setLoginType(int loginType) {
    this.loginType = loginType;
    setLoginTypeIsSet(true);
    return this;
  }

  /** Returns true if field loginType is set (has been assigned a value) and false otherwise */
  public boolean isSetLoginType() {
    return EncodingUtils.testBit(__isset_bitfield, __LOGINTYPE_ISSET_ID);
  }

  public void setLoginTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LOGINTYPE_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case USER_ID:
      this.userId = (String)value;
      break;

    case ACCESS_TOKEN:
      this.accessToken = (String)value;
      break;

    case NEW_USER_FLAG:
      // A null value only clears the set bit. The old number stays in the field, and getFieldValue
      // still returns it.
      if (value == null) {
        setNewUserFlagIsSet(false);
      } else {
        setNewUserFlag((Integer)value);
      }
      break;

    case EMAIL:
      this.email = (String)value;
      break;

    case PHONE:
      this.phone = (String)value;
      break;

    case USER_TYPE:
      if (value == null) {
        setUserTypeIsSet(false);
      } else {
        // USER_TYPE expects a Long. Passing an Integer here throws ClassCastException.
        setUserType((Long)value);
      }
      break;

    case LOGIN_TYPE:
      if (value == null) {
        setLoginTypeIsSet(false);
      } else {
        setLoginType((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case USER_ID:
      return this.userId;

    case ACCESS_TOKEN:
      return this.accessToken;

    case NEW_USER_FLAG:
      // This returns the boxed number even when the field is unset, so use isSet to tell 0 from
      // absent.
      return Integer.valueOf(this.newUserFlag);

    case EMAIL:
      return this.email;

    case PHONE:
      return this.phone;

    case USER_TYPE:
      return Long.valueOf(this.userType);

    case LOGIN_TYPE:
      return Integer.valueOf(this.loginType);

    }
    // This is only reached if a _Fields constant is added without a case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here, so this throws IllegalArgumentException rather than the
    // NullPointerException the switch would give.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER_ID:
      return isSetUserId();
    case ACCESS_TOKEN:
      return isSetAccessToken();
    case NEW_USER_FLAG:
      return isSetNewUserFlag();
    case EMAIL:
      return isSetEmail();
    case PHONE:
      return isSetPhone();
    case USER_TYPE:
      return isSetUserType();
    case LOGIN_TYPE:
      return isSetLoginType();
    }
    throw new IllegalStateException();
  }

  @Override
  public int compareTo(UserLoginResult other) {
    // Objects of different classes are ordered by class name instead of by their fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, set-ness is compared first, with unset before set, and then the value.
    // Fields are taken in id order, and the first difference decides.
    lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserId()) {
      lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAccessToken()).compareTo(other.isSetAccessToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccessToken()) {
      lastComparison = TBaseHelper.compareTo(this.accessToken, other.accessToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNewUserFlag()).compareTo(other.isSetNewUserFlag());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNewUserFlag()) {
      lastComparison = TBaseHelper.compareTo(this.newUserFlag, other.newUserFlag);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEmail()).compareTo(other.isSetEmail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEmail()) {
      lastComparison = TBaseHelper.compareTo(this.email, other.email);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPhone()).compareTo(other.isSetPhone());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhone()) {
      lastComparison = TBaseHelper.compareTo(this.phone, other.phone);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserType()).compareTo(other.isSetUserType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserType()) {
      lastComparison = TBaseHelper.compareTo(this.userType, other.userType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLoginType()).compareTo(other.isSetLoginType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLoginType()) {
      lastComparison = TBaseHelper.compareTo(this.loginType, other.loginType);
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
    // previous value and set bit, so read into a new or cleared instance.
    while (true) {
      schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      switch (schemeField.id) {
        case 1: // USER_ID
          // A field whose wire type does not match is skipped and left unchanged rather than
          // failing the read.
          if (schemeField.type == TType.STRING) {
            this.userId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // ACCESS_TOKEN
          if (schemeField.type == TType.STRING) {
            this.accessToken = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: // NEW_USER_FLAG
          if (schemeField.type == TType.I32) {
            // Reading a primitive also marks it set, so the set state survives a round trip.
            this.newUserFlag = iprot.readI32();
            setNewUserFlagIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4: // EMAIL
          if (schemeField.type == TType.STRING) {
            this.email = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5: // PHONE
          if (schemeField.type == TType.STRING) {
            this.phone = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 6: // USER_TYPE
          if (schemeField.type == TType.I64) {
            this.userType = iprot.readI64();
            setUserTypeIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 7: // LOGIN_TYPE
          if (schemeField.type == TType.I32) {
            this.loginType = iprot.readI32();
            setLoginTypeIsSet(true);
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
    if (this.userId != null) {
      oprot.writeFieldBegin(USER_ID_FIELD_DESC);
      oprot.writeString(this.userId);
      oprot.writeFieldEnd();
    }
    if (this.accessToken != null) {
      oprot.writeFieldBegin(ACCESS_TOKEN_FIELD_DESC);
      oprot.writeString(this.accessToken);
      oprot.writeFieldEnd();
    }
    // The three primitive fields are always written, even when unset. An empty result therefore
    // writes newUserFlag 0, userType 0 and loginType 0, and the reader marks all three as set.
    oprot.writeFieldBegin(NEW_USER_FLAG_FIELD_DESC);
    oprot.writeI32(this.newUserFlag);
    oprot.writeFieldEnd();
    if (this.email != null) {
      oprot.writeFieldBegin(EMAIL_FIELD_DESC);
      oprot.writeString(this.email);
      oprot.writeFieldEnd();
    }
    if (this.phone != null) {
      oprot.writeFieldBegin(PHONE_FIELD_DESC);
      oprot.writeString(this.phone);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(USER_TYPE_FIELD_DESC);
    oprot.writeI64(this.userType);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(LOGIN_TYPE_FIELD_DESC);
    oprot.writeI32(this.loginType);
    oprot.writeFieldEnd();
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
