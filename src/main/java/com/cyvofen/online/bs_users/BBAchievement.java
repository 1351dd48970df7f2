/*
 * Holds three int counters for books, words and days done and serializes them with Apache Thrift.
 * read and write pick a scheme factory by the protocol's scheme class. The standard scheme writes
 * tagged fields with ids 1 to 3 and ends with a stop marker, while the tuple scheme writes the
 * bare values in a fixed order. A byte of isset bits records which counters were assigned through
 * a setter or a read. clear and the unset methods drop those bits, and isSet, compareTo and the
 * standard reader's required-field checks depend on them.
 */
package com.cyvofen.online.bs_users;

import java.io.Serializable;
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

public class BBAchievement implements Serializable, Cloneable, Comparable<BBAchievement>, TBase<BBAchievement, BBAchievement._Fields> {
  /**
   * The standard scheme writes this struct name at the start of every struct.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BBAchievement");

  /**
   * Each descriptor carries the field name, the wire type I32 and an id. The ids 1, 2 and 3 must
   * match _Fields and the cases in the standard reader.
   */
  private static final TField BOOK_DONE_COUNT_FIELD_DESC = new TField("book_done_count", TType.I32, (short)1);
  private static final TField WORD_DONE_COUNT_FIELD_DESC = new TField("word_done_count", TType.I32, (short)2);
  private static final TField DAY_DONE_COUNT_FIELD_DESC = new TField("day_done_count", TType.I32, (short)3);

  /**
   * read and write use the protocol's getScheme() class as the key into this map, so only
   * protocols reporting StandardScheme or TupleScheme find a factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BBAchievementStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BBAchievementTupleSchemeFactory());
  }

  /**
   * Assigning these public fields directly skips the isset bit. Both writers still send the value,
   * but isSet and compareTo treat the field as unassigned.
   */
  public int book_done_count; // required
  public int word_done_count; // required
  public int day_done_count; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    BOOK_DONE_COUNT((short)1, "book_done_count"),
    WORD_DONE_COUNT((short)2, "word_done_count"),
    DAY_DONE_COUNT((short)3, "day_done_count");

    /**
     * Filled once from every constant in the static block below, which makes findByName a single
     * map lookup.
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
      // Only ids 1 to 3 map to a constant. Any other id yields null, which fieldForId passes on
      // unchanged.
      switch(fieldId) {
        case 1: // BOOK_DONE_COUNT
          return BOOK_DONE_COUNT;
        case 2: // WORD_DONE_COUNT
          return WORD_DONE_COUNT;
        case 3: // DAY_DONE_COUNT
          return DAY_DONE_COUNT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // The same lookup as findByThriftId, except that an unknown id such as 4 throws instead of
      // returning null.
      _Fields fields = findByThriftId(fieldId);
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
  private static final int __BOOK_DONE_COUNT_ISSET_ID = 0;
  private static final int __WORD_DONE_COUNT_ISSET_ID = 1;
  private static final int __DAY_DONE_COUNT_ISSET_ID = 2;
  /**
   * Bit 0 marks book_done_count, bit 1 word_done_count and bit 2 day_done_count. With only word
   * and day set, the byte holds binary 110, which is 6.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Every counter is declared REQUIRED with type I32. The map is wrapped unmodifiable before it
    // is published.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BOOK_DONE_COUNT, new FieldMetaData("book_done_count", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.WORD_DONE_COUNT, new FieldMetaData("word_done_count", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DAY_DONE_COUNT, new FieldMetaData("day_done_count", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry under this class.
    FieldMetaData.addStructMetaDataMap(BBAchievement.class, metaDataMap);
  }

  public BBAchievement() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BBAchievement(BBAchievement other) {
    // Every field is a primitive, so copying the bit byte and the three values gives a fully
    // independent copy.
    __isset_bitfield = other.__isset_bitfield;
    this.book_done_count = other.book_done_count;
    this.word_done_count = other.word_done_count;
    this.day_done_count = other.day_done_count;
  }

  public BBAchievement deepCopy() {
    return new BBAchievement(this);
  }

  @Override
  public void clear() {
    // Each counter loses its isset bit and goes back to 0.
    setBook_done_countIsSet(false);
    this.book_done_count = 0;
    setWord_done_countIsSet(false);
    this.word_done_count = 0;
    setDay_done_countIsSet(false);
    this.day_done_count = 0;
  }

  public int getBook_done_count() {
    return this.book_done_count;
  }

  /**
   * Returns this so that calls chain, for example new
   * BBAchievement().setBook_done_count(3).setWord_done_count(10).
   */
  public BBAchievement setBook_done_count(int book_done_count) {
    this.book_done_count = book_done_count;
    setBook_done_countIsSet(true);
    return this;
  }

  public void unsetBook_done_count() {
    // Clears only the bit; the stored count keeps its value, and getters and writers still see it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BOOK_DONE_COUNT_ISSET_ID);
  }

  /** Returns true if field book_done_count is set (has been assigned a value) and false otherwise */
  public boolean isSetBook_done_count() {
    return EncodingUtils.testBit(__isset_bitfield, __BOOK_DONE_COUNT_ISSET_ID);
  }

  public void setBook_done_countIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BOOK_DONE_COUNT_ISSET_ID, value);
  }

  public int getWord_done_count() {
    return this.word_done_count;
  }

  public BBAchievement setWord_done_count(int word_done_count) {
    this.word_done_count = word_done_count;
    setWord_done_countIsSet(true);
    return this;
  }

  public void unsetWord_done_count() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WORD_DONE_COUNT_ISSET_ID);
  }

  /** Returns true if field word_done_count is set (has been assigned a value) and false otherwise */
  public boolean isSetWord_done_count() {
    return EncodingUtils.testBit(__isset_bitfield, __WORD_DONE_COUNT_ISSET_ID);
  }

  public void setWord_done_countIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WORD_DONE_COUNT_ISSET_ID, value);
  }

  public int getDay_done_count() {
    return this.day_done_count;
  }

  public BBAchievement setDay_done_count(int day_done_count) {
    this.day_done_count = day_done_count;
    setDay_done_countIsSet(true);
    return this;
  }

  public void unsetDay_done_count() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DAY_DONE_COUNT_ISSET_ID);
  }

  /** Returns true if field day_done_count is set (has been assigned a value) and false otherwise */
  public boolean isSetDay_done_count() {
    return EncodingUtils.testBit(__isset_bitfield, __DAY_DONE_COUNT_ISSET_ID);
  }

  public void setDay_done_countIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DAY_DONE_COUNT_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast to Integer and unboxed, so a value of
   * another type throws ClassCastException and leaves the field unchanged.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BOOK_DONE_COUNT:
      if (value == null) {
        unsetBook_done_count();
      } else {
        setBook_done_count((Integer)value);
      }
      break;

    case WORD_DONE_COUNT:
      if (value == null) {
        unsetWord_done_count();
      } else {
        setWord_done_count((Integer)value);
      }
      break;

    case DAY_DONE_COUNT:
      if (value == null) {
        unsetDay_done_count();
      } else {
        setDay_done_count((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the boxed stored value whether or not the field is set, so an unset field reads as
   * whatever count it last held.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BOOK_DONE_COUNT:
      return Integer.valueOf(getBook_done_count());

    case WORD_DONE_COUNT:
      return Integer.valueOf(getWord_done_count());

    case DAY_DONE_COUNT:
      return Integer.valueOf(getDay_done_count());

    }
    // Every constant returns above, so this is reached only by an enum value outside the switch. A
    // null field already fails at the switch itself.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected here with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BOOK_DONE_COUNT:
      return isSetBook_done_count();
    case WORD_DONE_COUNT:
      return isSetWord_done_count();
    case DAY_DONE_COUNT:
      return isSetDay_done_count();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BBAchievement)
      return this.equals((BBAchievement)that);
    return false;
  }

  public boolean equals(BBAchievement that) {
    if (that == null)
      return false;

    // The present flags are always true, so equality compares only the three values and ignores
    // isset bits. An unset counter holding 0 therefore equals a set counter holding 0.
    boolean this_present_book_done_count = true;
    boolean that_present_book_done_count = true;
    if (this_present_book_done_count || that_present_book_done_count) {
      if (!(this_present_book_done_count && that_present_book_done_count))
        return false;
      if (this.book_done_count != that.book_done_count)
        return false;
    }

    boolean this_present_word_done_count = true;
    boolean that_present_word_done_count = true;
    if (this_present_word_done_count || that_present_word_done_count) {
      if (!(this_present_word_done_count && that_present_word_done_count))
        return false;
      if (this.word_done_count != that.word_done_count)
        return false;
    }

    boolean this_present_day_done_count = true;
    boolean that_present_day_done_count = true;
    if (this_present_day_done_count || that_present_day_done_count) {
      if (!(this_present_day_done_count && that_present_day_done_count))
        return false;
      if (this.day_done_count != that.day_done_count)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0, so equal objects always share a hash, and so do unequal ones.
    return 0;
  }

  @Override
  public int compareTo(BBAchievement other) {
    // Objects of different classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in the order book, word, day. For each one, unset sorts before set,
    // because false is less than true, and only when both are set are the values compared. If a
    // has book 2 and b has book 5, both set, the result is negative. If a's book is unset and b's
    // is set, the result is negative whatever the values are.
    lastComparison = Boolean.valueOf(isSetBook_done_count()).compareTo(other.isSetBook_done_count());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBook_done_count()) {
      // Equal counts leave lastComparison at 0, so the comparison moves on to the next field.
      lastComparison = TBaseHelper.compareTo(this.book_done_count, other.book_done_count);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWord_done_count()).compareTo(other.isSetWord_done_count());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWord_done_count()) {
      lastComparison = TBaseHelper.compareTo(this.word_done_count, other.word_done_count);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDay_done_count()).compareTo(other.isSetDay_done_count());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDay_done_count()) {
      lastComparison = TBaseHelper.compareTo(this.day_done_count, other.day_done_count);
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
    // Looks up the factory for the protocol's scheme and reads into this object through a fresh
    // scheme instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BBAchievement(");
    boolean first = true;

    sb.append("book_done_count:");
    sb.append(this.book_done_count);
    first = false;
    // first is already false here, so the separator is always added. The output looks like
    // "BBAchievement(book_done_count:1, word_done_count:2, day_done_count:3)", printing stored
    // values even for unset fields.
    if (!first) sb.append(", ");
    sb.append("word_done_count:");
    sb.append(this.word_done_count);
    first = false;
    if (!first) sb.append(", ");
    sb.append("day_done_count:");
    sb.append(this.day_done_count);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing is checked here. Missing required fields are caught only by the standard reader after
   * it has parsed the struct.
   */
  public void validate() {
  }

  private static class BBAchievementStandardSchemeFactory implements SchemeFactory {
    public BBAchievementStandardScheme getScheme() {
      return new BBAchievementStandardScheme();
    }
  }

  private static class BBAchievementStandardScheme extends StandardScheme<BBAchievement> {

    public void read(TProtocol iprot, BBAchievement struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until the STOP type. Each field is matched by id rather than by
        // position, so fields may arrive in any order.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BOOK_DONE_COUNT
            // A known id with a type other than I32 is skipped rather than stored, which leaves
            // its isset bit unset so that the required check below fails.
            if (schemeField.type == TType.I32) {
              struct.book_done_count = iprot.readI32();
              struct.setBook_done_countIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // WORD_DONE_COUNT
            if (schemeField.type == TType.I32) {
              struct.word_done_count = iprot.readI32();
              struct.setWord_done_countIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DAY_DONE_COUNT
            if (schemeField.type == TType.I32) {
              struct.day_done_count = iprot.readI32();
              struct.setDay_done_countIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped, so extra fields in the input do not stop the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields
      if (!struct.isSetBook_done_count()) {
        // All three bits must be set after parsing. A stream that lacks any counter throws
        // TProtocolException, even though earlier fields have already been stored.
        throw new TProtocolException("Required field 'book_done_count' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetWord_done_count()) {
        throw new TProtocolException("Required field 'word_done_count' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetDay_done_count()) {
        throw new TProtocolException("Required field 'day_done_count' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(TProtocol oprot, BBAchievement struct) throws TException {
      // Writes all three fields with their ids whatever their isset bits say, then a stop marker,
      // which is what ends the reader's loop.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(BOOK_DONE_COUNT_FIELD_DESC);
      oprot.writeI32(struct.book_done_count);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(WORD_DONE_COUNT_FIELD_DESC);
      oprot.writeI32(struct.word_done_count);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DAY_DONE_COUNT_FIELD_DESC);
      oprot.writeI32(struct.day_done_count);
      oprot.writeFieldEnd();
      // Without this stop marker, the standard reader would keep reading field headers past this
      // struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BBAchievementTupleSchemeFactory implements SchemeFactory {
    public BBAchievementTupleScheme getScheme() {
      return new BBAchievementTupleScheme();
    }
  }

  private static class BBAchievementTupleScheme extends TupleScheme<BBAchievement> {

    @Override
    public void write(TProtocol prot, BBAchievement struct) throws TException {
      // The tuple form has no ids, types or stop marker: three I32 values in the order book, word,
      // day. The reader must use the same order, and a protocol that is not a TTupleProtocol fails
      // at this cast.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI32(struct.book_done_count);
      oprot.writeI32(struct.word_done_count);
      oprot.writeI32(struct.day_done_count);
    }

    @Override
    public void read(TProtocol prot, BBAchievement struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // All three bits are set, because a tuple always carries every counter.
      struct.book_done_count = iprot.readI32();
      struct.setBook_done_countIsSet(true);
      struct.word_done_count = iprot.readI32();
      struct.setWord_done_countIsSet(true);
      struct.day_done_count = iprot.readI32();
      struct.setDay_done_countIsSet(true);
    }
  }

}
