package com.cyvofen.online.unified_user_service;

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
 * One account bound to the user, such as bind type "phone" with the phone number.
 */
public class UserBindInfo implements TBase<UserBindInfo, UserBindInfo._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("UserBindInfo");

  /**
   * The ids 1 and 2 must match the _Fields constants and the cases in read. Changing one place
   * alone breaks reading what the other side writes.
   */
  private static final TField BIND_TYPE_FIELD_DESC = new TField("bind_type", TType.STRING, (short)1);
  private static final TField BIND_ACCOUNT_FIELD_DESC = new TField("bind_account", TType.STRING, (short)2);

  public String bindType;
  public String bindAccount;

  /** The set of fields this struct contains, with their Thrift ids and names. */
  public enum _Fields implements TFieldIdEnum {
    BIND_TYPE((short)1, "bind_type"),
    BIND_ACCOUNT((short)2, "bind_account");

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // This is a linear scan over the constants. An id this struct does not know, such as 3,
      // yields null.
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

  public UserBindInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserBindInfo(UserBindInfo other) {
    // Strings are immutable, so sharing the references gives an independent copy.
    this.bindType = other.bindType;
    this.bindAccount = other.bindAccount;
  }

  public UserBindInfo deepCopy() {
    return new UserBindInfo(this);
  }

  @Override
  public void clear() {
    this.bindType = null;
    this.bindAccount = null;
  }

  public String getBindType() {
    return this.bindType;
  }

  /** Returns true if field bindType is set (has been assigned a value) and false otherwise */
  public boolean isSetBindType() {
    // This struct has no primitive fields and so no isset bitfield. A field counts as set exactly
    // when it is non-null, so assigning null unsets it.
    return this.bindType != null;
  }

  public String getBindAccount() {
    return this.bindAccount;
  }

  /** Returns true if field bindAccount is set (has been assigned a value) and false otherwise */
  public boolean isSetBindAccount() {
    return this.bindAccount != null;
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BIND_TYPE:
      this.bindType = (String)value;
      break;

    case BIND_ACCOUNT:
      this.bindAccount = (String)value;
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BIND_TYPE:
      return this.bindType;

    case BIND_ACCOUNT:
      return this.bindAccount;

    }
    // This is only reached if a _Fields constant is added without a case here. A null field fails
    // earlier, in the switch, with a NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BIND_TYPE:
      return isSetBindType();
    case BIND_ACCOUNT:
      return isSetBindAccount();
    }
    throw new IllegalStateException();
  }

  @Override
  public int compareTo(UserBindInfo other) {
    // Objects of different classes are ordered by class name instead of by their fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one, because false compares below true. Values are
    // compared only when both are set, and bindType decides before bindAccount.
    lastComparison = Boolean.valueOf(isSetBindType()).compareTo(other.isSetBindType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBindType()) {
      lastComparison = TBaseHelper.compareTo(this.bindType, other.bindType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBindAccount()).compareTo(other.isSetBindAccount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBindAccount()) {
      lastComparison = TBaseHelper.compareTo(this.bindAccount, other.bindAccount);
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
    // Fields may arrive in any order until the STOP marker. A field that is absent keeps whatever
    // the object already held, so read into a new or cleared instance.
    while (true) {
      schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      switch (schemeField.id) {
        case 1: // BIND_TYPE
          // A field whose wire type does not match is skipped and left unchanged rather than
          // failing the read.
          if (schemeField.type == TType.STRING) {
            this.bindType = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // BIND_ACCOUNT
          if (schemeField.type == TType.STRING) {
            this.bindAccount = iprot.readString();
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
    // Null fields are left out of the output, so the reader sees them as unset.
    if (this.bindType != null) {
      oprot.writeFieldBegin(BIND_TYPE_FIELD_DESC);
      oprot.writeString(this.bindType);
      oprot.writeFieldEnd();
    }
    if (this.bindAccount != null) {
      oprot.writeFieldBegin(BIND_ACCOUNT_FIELD_DESC);
      oprot.writeString(this.bindAccount);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
