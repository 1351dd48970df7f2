package com.cyvofen.online.thrift.basic;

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
 * A failure the server reports for a call: a code and a message for the user.
 *
 * Unchecked, unlike generated Thrift exceptions: the app calls its clients where only
 * TTransportException may be thrown, and takes this one apart in onError.
 */
public class LogicException extends RuntimeException implements TBase<LogicException, LogicException._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("LogicException");

  private static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)1);
  private static final TField ERROR_MESSAGE_FIELD_DESC = new TField("error_message", TType.STRING, (short)2);

  public int code;
  /**
   * No isset bit: null means unset.
   */
  public String errorMessage;

  /** The set of fields this struct contains, with their Thrift ids and names. */
  public enum _Fields implements TFieldIdEnum {
    CODE((short)1, "code"),
    ERROR_MESSAGE((short)2, "error_message");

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
  private static final int __CODE_ISSET_ID = 0;
  /**
   * Only code needs a bit; errorMessage counts as set whenever it is not null.
   */
  private byte __isset_bitfield = 0;

  public LogicException() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public LogicException(LogicException other) {
    __isset_bitfield = other.__isset_bitfield;
    this.code = other.code;
    // The string is shared, not copied; strings cannot change, so the copies stay independent.
    this.errorMessage = other.errorMessage;
  }

  public LogicException deepCopy() {
    return new LogicException(this);
  }

  @Override
  public void clear() {
    __isset_bitfield = 0;
    this.code = 0;
    this.errorMessage = null;
  }

  public int getCode() {
    return this.code;
  }

  public LogicException setCode(int code) {
    this.code = code;
    setCodeIsSet(true);
    return this;
  }

  /** Returns true if field code is set (has been assigned a value) and false otherwise */
  public boolean isSetCode() {
    return EncodingUtils.testBit(__isset_bitfield, __CODE_ISSET_ID);
  }

  public void setCodeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CODE_ISSET_ID, value);
  }

  public String getErrorMessage() {
    return this.errorMessage;
  }

  /** Returns true if field errorMessage is set (has been assigned a value) and false otherwise */
  public boolean isSetErrorMessage() {
    return this.errorMessage != null;
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CODE:
      if (value == null) {
        setCodeIsSet(false);
      } else {
        setCode((Integer)value);
      }
      break;

    case ERROR_MESSAGE:
      // Null makes the message unset, since being set just means being non-null.
      this.errorMessage = (String)value;
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CODE:
      // Returns the number even when the code is unset.
      return Integer.valueOf(this.code);

    case ERROR_MESSAGE:
      return this.errorMessage;

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CODE:
      return isSetCode();
    case ERROR_MESSAGE:
      return isSetErrorMessage();
    }
    throw new IllegalStateException();
  }

  @Override
  public int compareTo(LogicException other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetCode()).compareTo(other.isSetCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCode()) {
      lastComparison = TBaseHelper.compareTo(this.code, other.code);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // After the code, an unset message sorts before a set one, then set messages compare as
    // strings.
    lastComparison = Boolean.valueOf(isSetErrorMessage()).compareTo(other.isSetErrorMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetErrorMessage()) {
      lastComparison = TBaseHelper.compareTo(this.errorMessage, other.errorMessage);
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
        case 1: // CODE
          if (schemeField.type == TType.I32) {
            // Id 1 must arrive as I32; any other type is skipped and leaves code unchanged.
            this.code = iprot.readI32();
            setCodeIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // ERROR_MESSAGE
          if (schemeField.type == TType.STRING) {
            // An empty string counts as set; only an absent field leaves errorMessage null.
            this.errorMessage = iprot.readString();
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
    // The code is always written, even when unset, so a reader always sees it as set.
    oprot.writeFieldBegin(CODE_FIELD_DESC);
    oprot.writeI32(this.code);
    oprot.writeFieldEnd();
    // A null message is left out of the stream. A reader that gets none keeps whatever it held
    // before.
    if (this.errorMessage != null) {
      oprot.writeFieldBegin(ERROR_MESSAGE_FIELD_DESC);
      oprot.writeString(this.errorMessage);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * The server's message, so that getMessage shows the user what went wrong.
   */
  @Override
  public String getMessage() {
    // Null when the server sent no message. Any message given to the superclass is never returned.
    return this.errorMessage;
  }
}
