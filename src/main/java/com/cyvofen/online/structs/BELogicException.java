package com.cyvofen.online.structs;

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
 * A back-end failure the server reports for a call, told apart by its error code.
 *
 * Unchecked, unlike generated Thrift exceptions: the app calls its clients where only
 * TTransportException may be thrown, and takes this one apart in onError.
 */
public class BELogicException extends RuntimeException implements TBase<BELogicException, BELogicException._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("BELogicException");

  /**
   * Field id 1 and type I32 must match what the server sends, or read skips the value.
   */
  private static final TField ERROR_CODE_FIELD_DESC = new TField("error_code", TType.I32, (short)1);

  /**
   * Public, so a direct assignment leaves the isset bit clear; write sends the value either way.
   */
  public int errorCode;

  /** The set of fields this struct contains, with their Thrift ids and names. */
  public enum _Fields implements TFieldIdEnum {
    ERROR_CODE((short)1, "error_code");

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

  // isset id assignments
  private static final int __ERRORCODE_ISSET_ID = 0;
  /**
   * Bit 0 records whether errorCode was given, since a plain int cannot hold "absent".
   */
  private byte __isset_bitfield = 0;

  public BELogicException() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BELogicException(BELogicException other) {
    // Copying the bitfield keeps the set state along with the value.
    __isset_bitfield = other.__isset_bitfield;
    this.errorCode = other.errorCode;
  }

  public BELogicException deepCopy() {
    return new BELogicException(this);
  }

  @Override
  public void clear() {
    __isset_bitfield = 0;
    this.errorCode = 0;
  }

  public int getErrorCode() {
    return this.errorCode;
  }

  public BELogicException setErrorCode(int errorCode) {
    this.errorCode = errorCode;
    setErrorCodeIsSet(true);
    return this;
  }

  /** Returns true if field errorCode is set (has been assigned a value) and false otherwise */
  public boolean isSetErrorCode() {
    return EncodingUtils.testBit(__isset_bitfield, __ERRORCODE_ISSET_ID);
  }

  public void setErrorCodeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ERRORCODE_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ERROR_CODE:
      if (value == null) {
        setErrorCodeIsSet(false);
      } else {
        // A null value only clears the set bit; the old number stays in errorCode.
        setErrorCode((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ERROR_CODE:
      // Returns the number even when the field is unset, so 0 may mean absent.
      return Integer.valueOf(this.errorCode);

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ERROR_CODE:
      return isSetErrorCode();
    }
    throw new IllegalStateException();
  }

  @Override
  public int compareTo(BELogicException other) {
    // Objects of different classes order by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset code sorts before a set one (false before true).
    lastComparison = Boolean.valueOf(isSetErrorCode()).compareTo(other.isSetErrorCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetErrorCode()) {
      lastComparison = TBaseHelper.compareTo(this.errorCode, other.errorCode);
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
      // Unknown ids, and id 1 with a wrong type, are skipped, so extra fields from the server do
      // not break reading.
      switch (schemeField.id) {
        case 1: // ERROR_CODE
          if (schemeField.type == TType.I32) {
            // Read does not clear first, so a field the stream leaves out keeps its earlier value.
            this.errorCode = iprot.readI32();
            setErrorCodeIsSet(true);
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
    // Always written, even when unset, so a reader always sees the code as set.
    oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
    oprot.writeI32(this.errorCode);
    oprot.writeFieldEnd();
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
