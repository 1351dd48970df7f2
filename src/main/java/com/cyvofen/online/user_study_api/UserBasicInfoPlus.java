package com.cyvofen.online.user_study_api;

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
 * What user_basic_info returns: the profile.
 */
public class UserBasicInfoPlus implements TBase<UserBasicInfoPlus, UserBasicInfoPlus._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("UserBasicInfoPlus");

  /**
   * Id 1 and type STRUCT must match the case in read; a field sent under another type is skipped
   * there.
   */
  private static final TField BASIC_INFO_FIELD_DESC = new TField("basic_info", TType.STRUCT, (short)1);

  public UserBasicInfo basicInfo;

  /** The set of fields this struct contains, with their Thrift ids and names. */
  public enum _Fields implements TFieldIdEnum {
    BASIC_INFO((short)1, "basic_info");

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

  public UserBasicInfoPlus() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserBasicInfoPlus(UserBasicInfoPlus other) {
    // An unset basicInfo stays null in the copy, so isSetBasicInfo gives the same answer for both.
    if (other.basicInfo != null) {
      this.basicInfo = new UserBasicInfo(other.basicInfo);
    }
  }

  public UserBasicInfoPlus deepCopy() {
    return new UserBasicInfoPlus(this);
  }

  @Override
  public void clear() {
    this.basicInfo = null;
  }

  public UserBasicInfo getBasicInfo() {
    return this.basicInfo;
  }

  /** Returns true if field basicInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetBasicInfo() {
    return this.basicInfo != null;
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null field throws NullPointerException from the switch, and a value of the wrong type
    // throws ClassCastException.
    switch (field) {
    case BASIC_INFO:
      this.basicInfo = (UserBasicInfo)value;
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BASIC_INFO:
      return this.basicInfo;

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BASIC_INFO:
      return isSetBasicInfo();
    }
    throw new IllegalStateException();
  }

  @Override
  public int compareTo(UserBasicInfoPlus other) {
    // Objects of different classes order by class name alone; other must not be null.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset basicInfo sorts before a set one, since false compares below true.
    lastComparison = Boolean.valueOf(isSetBasicInfo()).compareTo(other.isSetBasicInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBasicInfo()) {
      lastComparison = TBaseHelper.compareTo(this.basicInfo, other.basicInfo);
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
    while (true) {
      schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      switch (schemeField.id) {
        case 1: // BASIC_INFO
          // A field 1 of another type is skipped and leaves basicInfo as it was.
          if (schemeField.type == TType.STRUCT) {
            // A fresh struct is made each time, so a repeated field 1 replaces the earlier value.
            this.basicInfo = new UserBasicInfo();
            this.basicInfo.read(iprot);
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
    // A null basicInfo is left off the wire, and reading that back leaves it null.
    if (this.basicInfo != null) {
      oprot.writeFieldBegin(BASIC_INFO_FIELD_DESC);
      this.basicInfo.write(oprot);
      oprot.writeFieldEnd();
    }
    // The stop marker ends the loop in read; without it the reader runs on into whatever follows.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
