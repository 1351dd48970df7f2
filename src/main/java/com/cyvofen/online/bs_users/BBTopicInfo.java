/*
 * Holds one topic's counters and scores as a Thrift struct: a required 32-bit topic id and nine
 * optional fields, eight of them 32-bit and one 64-bit. Each field has a bit in a shared isset
 * bitfield. Setters store a value and raise its bit, and unset and clear lower bits. equals,
 * compareTo, toString and both writers consult those bits, so an optional field whose bit is clear
 * counts as absent whatever number it holds. read and write pick a scheme from the protocol's
 * scheme class: either tagged fields carrying ids and types, or a compact positional tuple led by
 * a 9-bit presence mask.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class BBTopicInfo implements Serializable, Cloneable, Comparable, TBase {
  /**
   * Struct name handed to writeStructBegin by the standard scheme; the tuple scheme writes no
   * struct header at all.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BBTopicInfo");
  /**
   * Each descriptor pairs a wire name, a Thrift type code (8 is I32, 10 is I64) and a field id;
   * the ids must match the _Fields constants and the case labels in the standard reader, or
   * written values would land in the wrong member or be skipped.
   */
  private static final TField TOPIC_ID_FIELD_DESC = new TField("topic_id", (byte) 8, (short)1);
  private static final TField SCORE_FIELD_DESC = new TField("score", (byte) 8, (short)2);
  private static final TField USED_TIME_FIELD_DESC = new TField("used_time", (byte) 8, (short)3);
  private static final TField WRONG_TIMES_FIELD_DESC = new TField("wrong_times", (byte) 8, (short)4);
  private static final TField DONE_TIMES_FIELD_DESC = new TField("done_times", (byte) 8, (short)5);
  private static final TField SPAN_DAYS_FIELD_DESC = new TField("span_days", (byte) 8, (short)6);
  private static final TField UPDATE_DAYS_FIELD_DESC = new TField("update_days", (byte) 8, (short)7);
  /**
   * The only I64 descriptor, matching the long createdAt and the readI64/writeI64 calls used for
   * it in both schemes.
   */
  private static final TField CREATED_AT_FIELD_DESC = new TField("created_at", (byte) 10, (short)8);
  private static final TField SPELL_SCORE_FIELD_DESC = new TField("spell_score", (byte) 8, (short)9);
  private static final TField LISTENING_SCORE_FIELD_DESC = new TField("listening_score", (byte) 8, (short)10);

  /**
   * Keyed by scheme class; read and write index it with the protocol's getScheme(), so a protocol
   * reporting any class other than the two registered here gets null back and fails with a
   * NullPointerException on getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Standard scheme: every field carries its id and type, so a reader can skip ids it does not
    // know.
    schemes.put(StandardScheme.class, new BBTopicInfoStandardSchemeFactory());
    // Tuple scheme: fields are written by position with no ids or types, so both sides must share
    // this exact field order.
    schemes.put(TupleScheme.class, new BBTopicInfoTupleSchemeFactory());
  }

  /**
   * Required field; both writers emit it whether or not its isset bit is raised, and the standard
   * reader throws if the input lacks it.
   */
  public int topicId; // required
  /**
   * An int cannot say "absent", so each optional value is paired with a bit in __isset_bitfield;
   * setters, both readers and clear keep the value and its bit in step.
   */
  public int score; // optional
  public int usedTime; // optional
  public int wrongTimes; // optional
  public int doneTimes; // optional
  public int spanDays; // optional
  public int updateDays; // optional
  /**
   * The one 64-bit field; all others here are 32-bit ints.
   */
  public long createdAt; // optional
  public int spellScore; // optional
  public int listeningScore; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant's id equals its TField id above and its case in findByThriftId, and its name
     * equals the wire name, so findByName and findByThriftId both resolve it.
     */
    TOPIC_ID((short)1, "topic_id"),
    SCORE((short)2, "score"),
    USED_TIME((short)3, "used_time"),
    WRONG_TIMES((short)4, "wrong_times"),
    DONE_TIMES((short)5, "done_times"),
    SPAN_DAYS((short)6, "span_days"),
    UPDATE_DAYS((short)7, "update_days"),
    CREATED_AT((short)8, "created_at"),
    SPELL_SCORE((short)9, "spell_score"),
    LISTENING_SCORE((short)10, "listening_score");

    /**
     * Filled once in the static block below from every constant's wire name; a lookup for an
     * unknown name returns null rather than throwing.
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
      // Unknown ids, including 0 and negative values, fall to default and yield null, mirroring
      // how the standard reader skips ids it does not recognise.
      switch(fieldId) {
        case 1: // TOPIC_ID
          return TOPIC_ID;
        case 2: // SCORE
          return SCORE;
        case 3: // USED_TIME
          return USED_TIME;
        case 4: // WRONG_TIMES
          return WRONG_TIMES;
        case 5: // DONE_TIMES
          return DONE_TIMES;
        case 6: // SPAN_DAYS
          return SPAN_DAYS;
        case 7: // UPDATE_DAYS
          return UPDATE_DAYS;
        case 8: // CREATED_AT
          return CREATED_AT;
        case 9: // SPELL_SCORE
          return SPELL_SCORE;
        case 10: // LISTENING_SCORE
          return LISTENING_SCORE;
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
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Stored per constant at enum initialisation and never changed; getThriftFieldId and
     * getFieldName expose them unchanged.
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

  // isset id assignments
  private static final int __TOPICID_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: topicId takes 0 and these follow in field-id order up
   * to 9, so ten of the short's sixteen bits are in use.
   */
  private static final int __SCORE_ISSET_ID = 1;
  private static final int __USEDTIME_ISSET_ID = 2;
  private static final int __WRONGTIMES_ISSET_ID = 3;
  private static final int __DONETIMES_ISSET_ID = 4;
  private static final int __SPANDAYS_ISSET_ID = 5;
  private static final int __UPDATEDAYS_ISSET_ID = 6;
  private static final int __CREATEDAT_ISSET_ID = 7;
  private static final int __SPELLSCORE_ISSET_ID = 8;
  private static final int __LISTENINGSCORE_ISSET_ID = 9;
  /**
   * Shared presence mask for all ten fields; bit n set means the field with isset id n holds a
   * value. It starts at 0, so a new instance has nothing set, not even topicId.
   */
  private short __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.SCORE,_Fields.USED_TIME,_Fields.WRONG_TIMES,_Fields.DONE_TIMES,_Fields.SPAN_DAYS,_Fields.UPDATE_DAYS,_Fields.CREATED_AT,_Fields.SPELL_SCORE,_Fields.LISTENING_SCORE};
  /**
   * Per-field metadata, also registered globally with FieldMetaData under this class; requirement
   * byte 1 marks the required field and 2 the optional ones, and the value types reuse the 8/10
   * codes.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap iterates in _Fields declaration order; it is wrapped unmodifiable before being
    // published, so callers cannot alter the metadata.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TOPIC_ID, new FieldMetaData("topic_id", (byte) 1, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.SCORE, new FieldMetaData("score", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.USED_TIME, new FieldMetaData("used_time", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.WRONG_TIMES, new FieldMetaData("wrong_times", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.DONE_TIMES, new FieldMetaData("done_times", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.SPAN_DAYS, new FieldMetaData("span_days", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.UPDATE_DAYS, new FieldMetaData("update_days", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.CREATED_AT, new FieldMetaData("created_at", (byte) 2, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.SPELL_SCORE, new FieldMetaData("spell_score", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.LISTENING_SCORE, new FieldMetaData("listening_score", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registration lets generic Thrift helpers look up this struct's field metadata by class
    // without an instance.
    FieldMetaData.addStructMetaDataMap(BBTopicInfo.class, metaDataMap);
  }

  /**
   * Leaves every value at 0 and every bit clear; writers still emit topicId (as 0 if never set),
   * and any reader marks it set on arrival.
   */
  public BBTopicInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BBTopicInfo(BBTopicInfo other) {
    // All fields are primitives, so copying the values plus the whole bitfield reproduces the
    // state exactly; later changes to either instance do not reach the other.
    __isset_bitfield = other.__isset_bitfield;
    this.topicId = other.topicId;
    this.score = other.score;
    this.usedTime = other.usedTime;
    this.wrongTimes = other.wrongTimes;
    this.doneTimes = other.doneTimes;
    this.spanDays = other.spanDays;
    this.updateDays = other.updateDays;
    this.createdAt = other.createdAt;
    this.spellScore = other.spellScore;
    this.listeningScore = other.listeningScore;
  }

  @Override
  public TBase deepCopy() {
    return copy();
  }

  public BBTopicInfo copy() {
    return new BBTopicInfo(this);
  }

  @Override
  public void clear() {
    // Lowers every bit and zeroes every value, required topicId included, leaving the same state
    // as a freshly constructed instance.
    setTopicIdIsSet(false);
    this.topicId = 0;
    setScoreIsSet(false);
    this.score = 0;
    setUsedTimeIsSet(false);
    this.usedTime = 0;
    setWrongTimesIsSet(false);
    this.wrongTimes = 0;
    setDoneTimesIsSet(false);
    this.doneTimes = 0;
    setSpanDaysIsSet(false);
    this.spanDays = 0;
    setUpdateDaysIsSet(false);
    this.updateDays = 0;
    setCreatedAtIsSet(false);
    this.createdAt = 0;
    setSpellScoreIsSet(false);
    this.spellScore = 0;
    setListeningScoreIsSet(false);
    this.listeningScore = 0;
  }

  public int getTopicId() {
    return this.topicId;
  }

  /**
   * Stores the value and raises its bit in one call, returning this for chaining, e.g. new
   * BBTopicInfo().setTopicId(7).setScore(90).
   */
  public BBTopicInfo setTopicId(int topicId) {
    this.topicId = topicId;
    setTopicIdIsSet(true);
    return this;
  }

  /**
   * Lowers only the bit. For topicId that bit matters to isSet, compareTo and the standard
   * reader's required check, but writers, equals and toString use the stored value regardless.
   */
  public void unsetTopicId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TOPICID_ISSET_ID);
  }

  /** Returns true if field topicId is set (has been assigned a value) and false otherwise */
  public boolean isSetTopicId() {
    return EncodingUtils.testBit(__isset_bitfield, __TOPICID_ISSET_ID);
  }

  /**
   * Changes the bit without touching the value; both readers assign the public field directly and
   * then call the matching IsSet(true) method.
   */
  public void setTopicIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TOPICID_ISSET_ID, value);
  }

  public int getScore() {
    return this.score;
  }

  public BBTopicInfo setScore(int score) {
    this.score = score;
    setScoreIsSet(true);
    return this;
  }

  /**
   * Keeps the stored number: isSetScore becomes false, so writers omit the field and equals and
   * toString ignore it, but a later setScoreIsSet(true) would expose the old value again.
   */
  public void unsetScore() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCORE_ISSET_ID);
  }

  /** Returns true if field score is set (has been assigned a value) and false otherwise */
  public boolean isSetScore() {
    return EncodingUtils.testBit(__isset_bitfield, __SCORE_ISSET_ID);
  }

  public void setScoreIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCORE_ISSET_ID, value);
  }

  /**
   * Returns the stored number even when the field is unset, so 0 here can mean either "set to 0"
   * or "never set"; check isSetUsedTime to tell them apart.
   */
  public int getUsedTime() {
    return this.usedTime;
  }

  public BBTopicInfo setUsedTime(int usedTime) {
    this.usedTime = usedTime;
    setUsedTimeIsSet(true);
    return this;
  }

  public void unsetUsedTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USEDTIME_ISSET_ID);
  }

  /** Returns true if field usedTime is set (has been assigned a value) and false otherwise */
  public boolean isSetUsedTime() {
    return EncodingUtils.testBit(__isset_bitfield, __USEDTIME_ISSET_ID);
  }

  public void setUsedTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USEDTIME_ISSET_ID, value);
  }

  public int getWrongTimes() {
    return this.wrongTimes;
  }

  public BBTopicInfo setWrongTimes(int wrongTimes) {
    this.wrongTimes = wrongTimes;
    setWrongTimesIsSet(true);
    return this;
  }

  public void unsetWrongTimes() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WRONGTIMES_ISSET_ID);
  }

  /** Returns true if field wrongTimes is set (has been assigned a value) and false otherwise */
  public boolean isSetWrongTimes() {
    return EncodingUtils.testBit(__isset_bitfield, __WRONGTIMES_ISSET_ID);
  }

  public void setWrongTimesIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WRONGTIMES_ISSET_ID, value);
  }

  public int getDoneTimes() {
    return this.doneTimes;
  }

  public BBTopicInfo setDoneTimes(int doneTimes) {
    this.doneTimes = doneTimes;
    setDoneTimesIsSet(true);
    return this;
  }

  public void unsetDoneTimes() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DONETIMES_ISSET_ID);
  }

  /** Returns true if field doneTimes is set (has been assigned a value) and false otherwise */
  public boolean isSetDoneTimes() {
    return EncodingUtils.testBit(__isset_bitfield, __DONETIMES_ISSET_ID);
  }

  public void setDoneTimesIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DONETIMES_ISSET_ID, value);
  }

  public int getSpanDays() {
    return this.spanDays;
  }

  public BBTopicInfo setSpanDays(int spanDays) {
    this.spanDays = spanDays;
    setSpanDaysIsSet(true);
    return this;
  }

  public void unsetSpanDays() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SPANDAYS_ISSET_ID);
  }

  /** Returns true if field spanDays is set (has been assigned a value) and false otherwise */
  public boolean isSetSpanDays() {
    return EncodingUtils.testBit(__isset_bitfield, __SPANDAYS_ISSET_ID);
  }

  public void setSpanDaysIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPANDAYS_ISSET_ID, value);
  }

  public int getUpdateDays() {
    return this.updateDays;
  }

  public BBTopicInfo setUpdateDays(int updateDays) {
    this.updateDays = updateDays;
    setUpdateDaysIsSet(true);
    return this;
  }

  public void unsetUpdateDays() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __UPDATEDAYS_ISSET_ID);
  }

  /** Returns true if field updateDays is set (has been assigned a value) and false otherwise */
  public boolean isSetUpdateDays() {
    return EncodingUtils.testBit(__isset_bitfield, __UPDATEDAYS_ISSET_ID);
  }

  public void setUpdateDaysIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __UPDATEDAYS_ISSET_ID, value);
  }

  /**
   * Returns the 64-bit value; unlike the other getters, it is boxed as Long by getFieldValue.
   */
  public long getCreatedAt() {
    return this.createdAt;
  }

  /**
   * Sets the only long-valued field; setFieldValue routes a Long here, and any other boxed type
   * fails its cast.
   */
  public BBTopicInfo setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
    setCreatedAtIsSet(true);
    return this;
  }

  public void unsetCreatedAt() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CREATEDAT_ISSET_ID);
  }

  /** Returns true if field createdAt is set (has been assigned a value) and false otherwise */
  public boolean isSetCreatedAt() {
    return EncodingUtils.testBit(__isset_bitfield, __CREATEDAT_ISSET_ID);
  }

  public void setCreatedAtIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CREATEDAT_ISSET_ID, value);
  }

  public int getSpellScore() {
    return this.spellScore;
  }

  public BBTopicInfo setSpellScore(int spellScore) {
    this.spellScore = spellScore;
    setSpellScoreIsSet(true);
    return this;
  }

  public void unsetSpellScore() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SPELLSCORE_ISSET_ID);
  }

  /** Returns true if field spellScore is set (has been assigned a value) and false otherwise */
  public boolean isSetSpellScore() {
    return EncodingUtils.testBit(__isset_bitfield, __SPELLSCORE_ISSET_ID);
  }

  public void setSpellScoreIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPELLSCORE_ISSET_ID, value);
  }

  public int getListeningScore() {
    return this.listeningScore;
  }

  public BBTopicInfo setListeningScore(int listeningScore) {
    this.listeningScore = listeningScore;
    setListeningScoreIsSet(true);
    return this;
  }

  public void unsetListeningScore() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LISTENINGSCORE_ISSET_ID);
  }

  /** Returns true if field listeningScore is set (has been assigned a value) and false otherwise */
  public boolean isSetListeningScore() {
    return EncodingUtils.testBit(__isset_bitfield, __LISTENINGSCORE_ISSET_ID);
  }

  public void setListeningScoreIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LISTENINGSCORE_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    setFieldValue((_Fields) field, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null field throws NullPointerException from the enum switch; a null value unsets the field
    // and keeps its stored number, while a non-null value goes through the typed setter.
    switch (field) {
    case TOPIC_ID:
      if (value == null) {
        unsetTopicId();
      } else {
        // The value must be a boxed Integer; a Long or String throws ClassCastException here, and
        // nothing is changed.
        setTopicId((Integer)value);
      }
      break;

    case SCORE:
      if (value == null) {
        unsetScore();
      } else {
        setScore((Integer)value);
      }
      break;

    case USED_TIME:
      if (value == null) {
        unsetUsedTime();
      } else {
        setUsedTime((Integer)value);
      }
      break;

    case WRONG_TIMES:
      if (value == null) {
        unsetWrongTimes();
      } else {
        setWrongTimes((Integer)value);
      }
      break;

    case DONE_TIMES:
      if (value == null) {
        unsetDoneTimes();
      } else {
        setDoneTimes((Integer)value);
      }
      break;

    case SPAN_DAYS:
      if (value == null) {
        unsetSpanDays();
      } else {
        setSpanDays((Integer)value);
      }
      break;

    case UPDATE_DAYS:
      if (value == null) {
        unsetUpdateDays();
      } else {
        setUpdateDays((Integer)value);
      }
      break;

    case CREATED_AT:
      if (value == null) {
        unsetCreatedAt();
      } else {
        // Requires a Long: setFieldValue(CREATED_AT, 5) throws ClassCastException, because the
        // literal 5 autoboxes to Integer; 5L works.
        setCreatedAt((Long)value);
      }
      break;

    case SPELL_SCORE:
      if (value == null) {
        unsetSpellScore();
      } else {
        setSpellScore((Integer)value);
      }
      break;

    case LISTENING_SCORE:
      if (value == null) {
        unsetListeningScore();
      } else {
        setListeningScore((Integer)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    return getFieldValue((_Fields) field);
  }

  /**
   * Returns the boxed stored value whether or not the field is set, so an unset field yields its
   * leftover number (0 after clear); callers use isSet to detect absence.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TOPIC_ID:
      return Integer.valueOf(getTopicId());

    case SCORE:
      return Integer.valueOf(getScore());

    case USED_TIME:
      return Integer.valueOf(getUsedTime());

    case WRONG_TIMES:
      return Integer.valueOf(getWrongTimes());

    case DONE_TIMES:
      return Integer.valueOf(getDoneTimes());

    case SPAN_DAYS:
      return Integer.valueOf(getSpanDays());

    case UPDATE_DAYS:
      return Integer.valueOf(getUpdateDays());

    case CREATED_AT:
      return Long.valueOf(getCreatedAt());

    case SPELL_SCORE:
      return Integer.valueOf(getSpellScore());

    case LISTENING_SCORE:
      return Integer.valueOf(getListeningScore());

    }
    // Reached only if a constant has no case above, which every current constant does.
    throw new IllegalStateException();
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    return isSet((_Fields) field);
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException, before the enum switch could throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TOPIC_ID:
      return isSetTopicId();
    case SCORE:
      return isSetScore();
    case USED_TIME:
      return isSetUsedTime();
    case WRONG_TIMES:
      return isSetWrongTimes();
    case DONE_TIMES:
      return isSetDoneTimes();
    case SPAN_DAYS:
      return isSetSpanDays();
    case UPDATE_DAYS:
      return isSetUpdateDays();
    case CREATED_AT:
      return isSetCreatedAt();
    case SPELL_SCORE:
      return isSetSpellScore();
    case LISTENING_SCORE:
      return isSetListeningScore();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not a BBTopicInfo (null included) is unequal; matching objects go to the
    // typed overload.
    if (that == null)
      return false;
    if (that instanceof BBTopicInfo)
      return this.equals((BBTopicInfo)that);
    return false;
  }

  public boolean equals(BBTopicInfo that) {
    if (that == null)
      return false;

    // Both presence flags for topicId are constant true, so its values are compared even when
    // unset: an unset topicId of 0 equals a set topicId of 0.
    boolean this_present_topicId = true;
    boolean that_present_topicId = true;
    if (this_present_topicId || that_present_topicId) {
      if (!(this_present_topicId && that_present_topicId))
        return false;
      if (this.topicId != that.topicId)
        return false;
    }

    // For each optional field: both absent matches, exactly one present fails, and both present
    // compares values. For example, a score set to 0 against an unset score returns false, even
    // though both store 0.
    boolean this_present_score = true && this.isSetScore();
    boolean that_present_score = true && that.isSetScore();
    if (this_present_score || that_present_score) {
      if (!(this_present_score && that_present_score))
        return false;
      if (this.score != that.score)
        return false;
    }

    boolean this_present_usedTime = true && this.isSetUsedTime();
    boolean that_present_usedTime = true && that.isSetUsedTime();
    if (this_present_usedTime || that_present_usedTime) {
      if (!(this_present_usedTime && that_present_usedTime))
        return false;
      if (this.usedTime != that.usedTime)
        return false;
    }

    boolean this_present_wrongTimes = true && this.isSetWrongTimes();
    boolean that_present_wrongTimes = true && that.isSetWrongTimes();
    if (this_present_wrongTimes || that_present_wrongTimes) {
      if (!(this_present_wrongTimes && that_present_wrongTimes))
        return false;
      if (this.wrongTimes != that.wrongTimes)
        return false;
    }

    boolean this_present_doneTimes = true && this.isSetDoneTimes();
    boolean that_present_doneTimes = true && that.isSetDoneTimes();
    if (this_present_doneTimes || that_present_doneTimes) {
      if (!(this_present_doneTimes && that_present_doneTimes))
        return false;
      if (this.doneTimes != that.doneTimes)
        return false;
    }

    boolean this_present_spanDays = true && this.isSetSpanDays();
    boolean that_present_spanDays = true && that.isSetSpanDays();
    if (this_present_spanDays || that_present_spanDays) {
      if (!(this_present_spanDays && that_present_spanDays))
        return false;
      if (this.spanDays != that.spanDays)
        return false;
    }

    boolean this_present_updateDays = true && this.isSetUpdateDays();
    boolean that_present_updateDays = true && that.isSetUpdateDays();
    if (this_present_updateDays || that_present_updateDays) {
      if (!(this_present_updateDays && that_present_updateDays))
        return false;
      if (this.updateDays != that.updateDays)
        return false;
    }

    boolean this_present_createdAt = true && this.isSetCreatedAt();
    boolean that_present_createdAt = true && that.isSetCreatedAt();
    // Same presence rule as the int fields, but comparing the 64-bit values.
    if (this_present_createdAt || that_present_createdAt) {
      if (!(this_present_createdAt && that_present_createdAt))
        return false;
      if (this.createdAt != that.createdAt)
        return false;
    }

    boolean this_present_spellScore = true && this.isSetSpellScore();
    boolean that_present_spellScore = true && that.isSetSpellScore();
    if (this_present_spellScore || that_present_spellScore) {
      if (!(this_present_spellScore && that_present_spellScore))
        return false;
      if (this.spellScore != that.spellScore)
        return false;
    }

    boolean this_present_listeningScore = true && this.isSetListeningScore();
    boolean that_present_listeningScore = true && that.isSetListeningScore();
    if (this_present_listeningScore || that_present_listeningScore) {
      if (!(this_present_listeningScore && that_present_listeningScore))
        return false;
      if (this.listeningScore != that.listeningScore)
        return false;
    }

    // Reached only when topicId and all nine optional fields agree under the presence rule above.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    return compareToInfo((BBTopicInfo) other);
  }
  
  public int compareToInfo(BBTopicInfo other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    BBTopicInfo typedOther = (BBTopicInfo)other;

    // Each field is compared in id order, presence first: false sorts before true, so an instance
    // lacking the field sorts first. For example, a with score unset against b with score 3 gives
    // a negative result at the score step, whatever the later fields hold.
    lastComparison = Boolean.valueOf(isSetTopicId()).compareTo(typedOther.isSetTopicId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Unlike equals, ordering checks topicId's bit, so an unset topicId sorts before a set one
    // even when both values are equal.
    if (isSetTopicId()) {
      lastComparison = TBaseHelper.compareTo(this.topicId, typedOther.topicId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScore()).compareTo(typedOther.isSetScore());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScore()) {
      lastComparison = TBaseHelper.compareTo(this.score, typedOther.score);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsedTime()).compareTo(typedOther.isSetUsedTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsedTime()) {
      lastComparison = TBaseHelper.compareTo(this.usedTime, typedOther.usedTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWrongTimes()).compareTo(typedOther.isSetWrongTimes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWrongTimes()) {
      lastComparison = TBaseHelper.compareTo(this.wrongTimes, typedOther.wrongTimes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoneTimes()).compareTo(typedOther.isSetDoneTimes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoneTimes()) {
      lastComparison = TBaseHelper.compareTo(this.doneTimes, typedOther.doneTimes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSpanDays()).compareTo(typedOther.isSetSpanDays());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSpanDays()) {
      lastComparison = TBaseHelper.compareTo(this.spanDays, typedOther.spanDays);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUpdateDays()).compareTo(typedOther.isSetUpdateDays());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUpdateDays()) {
      lastComparison = TBaseHelper.compareTo(this.updateDays, typedOther.updateDays);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCreatedAt()).compareTo(typedOther.isSetCreatedAt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreatedAt()) {
      // TBaseHelper.compareTo on longs gives the numeric order of the two timestamps' stored
      // values.
      lastComparison = TBaseHelper.compareTo(this.createdAt, typedOther.createdAt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSpellScore()).compareTo(typedOther.isSetSpellScore());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSpellScore()) {
      lastComparison = TBaseHelper.compareTo(this.spellScore, typedOther.spellScore);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetListeningScore()).compareTo(typedOther.isSetListeningScore());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetListeningScore()) {
      lastComparison = TBaseHelper.compareTo(this.listeningScore, typedOther.listeningScore);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field matched in both presence and, where set, value.
    return 0;
  }

  @Override
  public TFieldIdEnum fieldForId(int fieldId) {
    // Returns null for unknown ids rather than throwing, via findByThriftId.
    return findField(fieldId);
  }

  public _Fields findField(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Fills this instance in place. The reader never clears fields missing from the input, so they
    // keep their prior values and bits; call clear() before reusing an instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Chooses the scheme the same way read does; both schemes emit topicId unconditionally and
    // each optional field only when its bit is raised.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // topicId is always printed and optional fields only when set; e.g. topicId 7 with only score
    // 90 set gives "BBTopicInfo(topic_id:7, score:90)".
    StringBuilder sb = new StringBuilder("BBTopicInfo(");
    boolean first = true;

    sb.append("topic_id:");
    sb.append(this.topicId);
    // Marked false right after topicId, so every optional field printed after it gets a leading ",
    // ".
    first = false;
    if (isSetScore()) {
      if (!first) sb.append(", ");
      sb.append("score:");
      sb.append(this.score);
      first = false;
    }
    if (isSetUsedTime()) {
      if (!first) sb.append(", ");
      sb.append("used_time:");
      sb.append(this.usedTime);
      first = false;
    }
    if (isSetWrongTimes()) {
      if (!first) sb.append(", ");
      sb.append("wrong_times:");
      sb.append(this.wrongTimes);
      first = false;
    }
    if (isSetDoneTimes()) {
      if (!first) sb.append(", ");
      sb.append("done_times:");
      sb.append(this.doneTimes);
      first = false;
    }
    if (isSetSpanDays()) {
      if (!first) sb.append(", ");
      sb.append("span_days:");
      sb.append(this.spanDays);
      first = false;
    }
    if (isSetUpdateDays()) {
      if (!first) sb.append(", ");
      sb.append("update_days:");
      sb.append(this.updateDays);
      first = false;
    }
    if (isSetCreatedAt()) {
      if (!first) sb.append(", ");
      sb.append("created_at:");
      sb.append(this.createdAt);
      first = false;
    }
    if (isSetSpellScore()) {
      if (!first) sb.append(", ");
      sb.append("spell_score:");
      sb.append(this.spellScore);
      first = false;
    }
    if (isSetListeningScore()) {
      if (!first) sb.append(", ");
      sb.append("listening_score:");
      sb.append(this.listeningScore);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
  }

  /**
   * Hands out a fresh scheme on each call; the scheme keeps no state between calls, so per-call
   * instances are interchangeable.
   */
  private static class BBTopicInfoStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return newScheme();
    }

    public BBTopicInfoStandardScheme newScheme() {
      return new BBTopicInfoStandardScheme();
    }
  }

  /**
   * Writes tagged fields ended by a stop marker, and reads them back in any order, skipping
   * unknown ones.
   */
  private static class BBTopicInfoStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      // Narrows the generic struct to BBTopicInfo; any other TBase throws ClassCastException.
      read(iprot, (BBTopicInfo) struct);
    }

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      write(oprot, (BBTopicInfo) struct);
    }

    /**
     * Loops over field headers until the stop marker and dispatches on id. Known ids with the
     * expected type are stored and have their bit raised; a wrong type or an unknown id is skipped
     * whole, so unexpected fields do not stop the read.
     */
    public void read(TProtocol iprot, BBTopicInfo struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 is the stop marker written by writeFieldStop; it ends the loop before any id
        // dispatch.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TOPIC_ID
            // A topic_id arriving with a type other than I32 is skipped, leaving its bit clear, so
            // the required check after the loop then throws.
            if (schemeField.type == 8) {
              struct.topicId = iprot.readI32();
              struct.setTopicIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SCORE
            if (schemeField.type == 8) {
              struct.score = iprot.readI32();
              struct.setScoreIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // USED_TIME
            if (schemeField.type == 8) {
              struct.usedTime = iprot.readI32();
              struct.setUsedTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // WRONG_TIMES
            if (schemeField.type == 8) {
              struct.wrongTimes = iprot.readI32();
              struct.setWrongTimesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DONE_TIMES
            if (schemeField.type == 8) {
              struct.doneTimes = iprot.readI32();
              struct.setDoneTimesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SPAN_DAYS
            if (schemeField.type == 8) {
              struct.spanDays = iprot.readI32();
              struct.setSpanDaysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // UPDATE_DAYS
            if (schemeField.type == 8) {
              struct.updateDays = iprot.readI32();
              struct.setUpdateDaysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CREATED_AT
            // createdAt alone expects type 10 (I64); a 32-bit encoding of it is skipped rather
            // than widened.
            if (schemeField.type == 10) {
              struct.createdAt = iprot.readI64();
              struct.setCreatedAtIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SPELL_SCORE
            if (schemeField.type == 8) {
              struct.spellScore = iprot.readI32();
              struct.setSpellScoreIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // LISTENING_SCORE
            if (schemeField.type == 8) {
              struct.listeningScore = iprot.readI32();
              struct.setListeningScoreIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are consumed by type, so fields this struct does not declare are
            // tolerated and leave the struct unchanged.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field, whether it was stored or skipped, before the next header is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetTopicId()) {
        throw new TProtocolException("Required field 'topic_id' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(TProtocol oprot, BBTopicInfo struct) throws TException {
      // Runs before anything reaches the protocol; the required topicId is then written
      // unconditionally as the first field.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(TOPIC_ID_FIELD_DESC);
      oprot.writeI32(struct.topicId);
      oprot.writeFieldEnd();
      // Each optional field is written only when its bit is raised, so an unset field, whatever it
      // stores, never appears on the wire.
      if (struct.isSetScore()) {
        oprot.writeFieldBegin(SCORE_FIELD_DESC);
        oprot.writeI32(struct.score);
        oprot.writeFieldEnd();
      }
      if (struct.isSetUsedTime()) {
        oprot.writeFieldBegin(USED_TIME_FIELD_DESC);
        oprot.writeI32(struct.usedTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetWrongTimes()) {
        oprot.writeFieldBegin(WRONG_TIMES_FIELD_DESC);
        oprot.writeI32(struct.wrongTimes);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDoneTimes()) {
        oprot.writeFieldBegin(DONE_TIMES_FIELD_DESC);
        oprot.writeI32(struct.doneTimes);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSpanDays()) {
        oprot.writeFieldBegin(SPAN_DAYS_FIELD_DESC);
        oprot.writeI32(struct.spanDays);
        oprot.writeFieldEnd();
      }
      if (struct.isSetUpdateDays()) {
        oprot.writeFieldBegin(UPDATE_DAYS_FIELD_DESC);
        oprot.writeI32(struct.updateDays);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCreatedAt()) {
        oprot.writeFieldBegin(CREATED_AT_FIELD_DESC);
        oprot.writeI64(struct.createdAt);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSpellScore()) {
        oprot.writeFieldBegin(SPELL_SCORE_FIELD_DESC);
        oprot.writeI32(struct.spellScore);
        oprot.writeFieldEnd();
      }
      if (struct.isSetListeningScore()) {
        oprot.writeFieldBegin(LISTENING_SCORE_FIELD_DESC);
        oprot.writeI32(struct.listeningScore);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; without it, the reader would treat the
      // following bytes as another field header.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Pairs with the TupleScheme entry in the schemes map, returning a new tuple scheme on each
   * call.
   */
  private static class BBTopicInfoTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return newScheme();
    }

    public BBTopicInfoTupleScheme newScheme() {
      return new BBTopicInfoTupleScheme();
    }
  }

  /**
   * Positional encoding with no ids or types: the writer and the reader must agree on field order,
   * bit positions and the mask width of 9, and no field can be skipped.
   */
  private static class BBTopicInfoTupleScheme extends TupleScheme {

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      read(prot, (BBTopicInfo) struct);
    }

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      write(prot, (BBTopicInfo) struct);
    }

    public void write(TProtocol prot, BBTopicInfo struct) throws TException {
      // The cast requires a TTupleProtocol, whose writeBitSet/readBitSet this scheme depends on.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // topicId goes first with no presence bit, so it is always present in tuple data.
      oprot.writeI32(struct.topicId);
      // Bit i marks the i-th optional field in id order: score is 0, usedTime 1, and so on up to
      // listeningScore at 8.
      BitSet optionals = new BitSet();
      if (struct.isSetScore()) {
        optionals.set(0);
      }
      if (struct.isSetUsedTime()) {
        optionals.set(1);
      }
      if (struct.isSetWrongTimes()) {
        optionals.set(2);
      }
      if (struct.isSetDoneTimes()) {
        optionals.set(3);
      }
      if (struct.isSetSpanDays()) {
        optionals.set(4);
      }
      if (struct.isSetUpdateDays()) {
        optionals.set(5);
      }
      if (struct.isSetCreatedAt()) {
        optionals.set(6);
      }
      if (struct.isSetSpellScore()) {
        optionals.set(7);
      }
      if (struct.isSetListeningScore()) {
        optionals.set(8);
      }
      // Exactly nine mask bits are written. For example, with only score and createdAt set, bits 0
      // and 6 are written, followed by score as an I32 and then createdAt as an I64.
      oprot.writeBitSet(optionals, 9);
      // Values follow in the same order as the bits, each written only when its bit was set above.
      if (struct.isSetScore()) {
        oprot.writeI32(struct.score);
      }
      if (struct.isSetUsedTime()) {
        oprot.writeI32(struct.usedTime);
      }
      if (struct.isSetWrongTimes()) {
        oprot.writeI32(struct.wrongTimes);
      }
      if (struct.isSetDoneTimes()) {
        oprot.writeI32(struct.doneTimes);
      }
      if (struct.isSetSpanDays()) {
        oprot.writeI32(struct.spanDays);
      }
      if (struct.isSetUpdateDays()) {
        oprot.writeI32(struct.updateDays);
      }
      if (struct.isSetCreatedAt()) {
        oprot.writeI64(struct.createdAt);
      }
      if (struct.isSetSpellScore()) {
        oprot.writeI32(struct.spellScore);
      }
      if (struct.isSetListeningScore()) {
        oprot.writeI32(struct.listeningScore);
      }
    }

    public void read(TProtocol prot, BBTopicInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Mirrors the writer: topicId is read unconditionally and marked set, with no required check
      // needed.
      struct.topicId = iprot.readI32();
      struct.setTopicIdIsSet(true);
      // The width must equal the writer's 9, or the mask and every later value would be misread.
      BitSet incoming = iprot.readBitSet(9);
      // Each set bit consumes one value in order; a clear bit leaves that field's prior value and
      // bit untouched.
      if (incoming.get(0)) {
        struct.score = iprot.readI32();
        struct.setScoreIsSet(true);
      }
      if (incoming.get(1)) {
        struct.usedTime = iprot.readI32();
        struct.setUsedTimeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.wrongTimes = iprot.readI32();
        struct.setWrongTimesIsSet(true);
      }
      if (incoming.get(3)) {
        struct.doneTimes = iprot.readI32();
        struct.setDoneTimesIsSet(true);
      }
      if (incoming.get(4)) {
        struct.spanDays = iprot.readI32();
        struct.setSpanDaysIsSet(true);
      }
      if (incoming.get(5)) {
        struct.updateDays = iprot.readI32();
        struct.setUpdateDaysIsSet(true);
      }
      if (incoming.get(6)) {
        // Bit 6 is the only slot that consumes eight bytes, via readI64, matching the writer's
        // writeI64.
        struct.createdAt = iprot.readI64();
        struct.setCreatedAtIsSet(true);
      }
      if (incoming.get(7)) {
        struct.spellScore = iprot.readI32();
        struct.setSpellScoreIsSet(true);
      }
      if (incoming.get(8)) {
        struct.listeningScore = iprot.readI32();
        struct.setListeningScoreIsSet(true);
      }
    }
  }

}
