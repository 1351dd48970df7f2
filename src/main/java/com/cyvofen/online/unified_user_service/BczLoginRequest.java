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
 * Account login: the account (phone or e-mail), the hashed password and the device.
 */
public class BczLoginRequest implements TBase<BczLoginRequest, BczLoginRequest._Fields> {
  /**
   * Struct name handed to writeStructBegin. Peers match fields by id, not by this name.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BczLoginRequest");

  /**
   * Ids 1 to 3 and the STRING types are the wire contract. Renumbering a field makes peers that
   * use the old id skip it on read.
   */
  private static final TField ACCOUNT_FIELD_DESC = new TField("account", TType.STRING, (short)1);
  private static final TField PASSWORD_FIELD_DESC = new TField("password", TType.STRING, (short)2);
  private static final TField DEVICE_ID_FIELD_DESC = new TField("device_id", TType.STRING, (short)3);

  /**
   * A null field counts as unset. write leaves it out and the isSet methods report false, so an
   * empty string is still sent.
   */
  public String account;
  public String password;
  public String deviceId;

  /** The set of fields this struct contains, with their Thrift ids and names. */
  public enum _Fields implements TFieldIdEnum {
    ACCOUNT((short)1, "account"),
    PASSWORD((short)2, "password"),
    DEVICE_ID((short)3, "device_id");

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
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

  public BczLoginRequest() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BczLoginRequest(BczLoginRequest other) {
    // Strings are immutable, so sharing the references gives a copy that nothing done to other can
    // change.
    this.account = other.account;
    this.password = other.password;
    this.deviceId = other.deviceId;
  }

  public BczLoginRequest deepCopy() {
    return new BczLoginRequest(this);
  }

  @Override
  public void clear() {
    this.account = null;
    this.password = null;
    this.deviceId = null;
  }

  public String getAccount() {
    return this.account;
  }

  /** Returns true if field account is set (has been assigned a value) and false otherwise */
  public boolean isSetAccount() {
    return this.account != null;
  }

  public String getPassword() {
    return this.password;
  }

  /** Returns true if field password is set (has been assigned a value) and false otherwise */
  public boolean isSetPassword() {
    return this.password != null;
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  /** Returns true if field deviceId is set (has been assigned a value) and false otherwise */
  public boolean isSetDeviceId() {
    return this.deviceId != null;
  }

  /**
   * A null value unsets the field. A value that is not a String throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ACCOUNT:
      this.account = (String)value;
      break;

    case PASSWORD:
      this.password = (String)value;
      break;

    case DEVICE_ID:
      this.deviceId = (String)value;
      break;

    }
  }

  /**
   * The final throw is reached only by a constant with no case. A null field throws
   * NullPointerException from the switch itself.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ACCOUNT:
      return this.account;

    case PASSWORD:
      return this.password;

    case DEVICE_ID:
      return this.deviceId;

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ACCOUNT:
      return isSetAccount();
    case PASSWORD:
      return isSetPassword();
    case DEVICE_ID:
      return isSetDeviceId();
    }
    throw new IllegalStateException();
  }

  @Override
  public int compareTo(BczLoginRequest other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetAccount()).compareTo(other.isSetAccount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccount()) {
      lastComparison = TBaseHelper.compareTo(this.account, other.account);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPassword()).compareTo(other.isSetPassword());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassword()) {
      lastComparison = TBaseHelper.compareTo(this.password, other.password);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceId()) {
      lastComparison = TBaseHelper.compareTo(this.deviceId, other.deviceId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Reads fields in any order until STOP. Nothing is cleared first, so a field that is not on the
   * wire keeps its current value. A known id sent with the wrong type is skipped, and so is an
   * unknown id.
   */
  public void read(TProtocol iprot) throws TException {
    TField schemeField;
    iprot.readStructBegin();
    while (true) {
      schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      switch (schemeField.id) {
        case 1: // ACCOUNT
          if (schemeField.type == TType.STRING) {
            this.account = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // PASSWORD
          if (schemeField.type == TType.STRING) {
            this.password = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: // DEVICE_ID
          if (schemeField.type == TType.STRING) {
            this.deviceId = iprot.readString();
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

  /**
   * Writes only the non-null fields, in id order, then STOP. A request with every field null
   * writes just the STOP.
   */
  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (this.account != null) {
      oprot.writeFieldBegin(ACCOUNT_FIELD_DESC);
      oprot.writeString(this.account);
      oprot.writeFieldEnd();
    }
    if (this.password != null) {
      oprot.writeFieldBegin(PASSWORD_FIELD_DESC);
      oprot.writeString(this.password);
      oprot.writeFieldEnd();
    }
    if (this.deviceId != null) {
      oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
      oprot.writeString(this.deviceId);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
