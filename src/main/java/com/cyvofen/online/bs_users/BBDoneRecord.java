/*
 * Holds one record of ten 32-bit integer fields as a Thrift struct and converts it to and from
 * Thrift protocols. Field ids 1 to 7 are required and always written, while ids 8 to 10 are
 * optional and travel only when their presence bit is set. Presence of all ten lives in one short
 * bitfield that the setters, unset methods, clear, the copy constructor and both readers keep in
 * step. read and write pick a scheme by the protocol's scheme class: the standard scheme writes
 * tagged fields and checks required ones after reading, while the tuple scheme writes required
 * values by position followed by a three-bit mask for the optionals. equals and toString treat
 * required fields as always present and consult presence bits only for optionals, while compareTo
 * compares the presence bit of every field before its value.
 */
package com.cyvofen.online.bs_users;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Thrift struct recording the completion of one word topic, with its scores and counters.
 */

public class BBDoneRecord implements org.apache.thrift.TBase<BBDoneRecord, BBDoneRecord._Fields>, java.io.Serializable, Cloneable, Comparable<BBDoneRecord> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; the tuple scheme writes
   * no struct header and does not use it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("BBDoneRecord");

  /**
   * Per-field descriptors carry the wire name, the I32 type and the field id; the standard scheme
   * writes them as field headers and its reader matches on id and type, so these ids must stay
   * equal to those in _Fields and in the read switch.
   */
  private static final org.apache.thrift.protocol.TField WORD_TOPIC_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("word_topic_id", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField CURRENT_SCORE_FIELD_DESC = new org.apache.thrift.protocol.TField("current_score", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField SPAN_DAYS_FIELD_DESC = new org.apache.thrift.protocol.TField("span_days", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField USED_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("used_time", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField DONE_TIMES_FIELD_DESC = new org.apache.thrift.protocol.TField("done_times", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField WRONG_TIMES_FIELD_DESC = new org.apache.thrift.protocol.TField("wrong_times", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField IS_FIRST_DO_AT_TODAY_FIELD_DESC = new org.apache.thrift.protocol.TField("is_first_do_at_today", org.apache.thrift.protocol.TType.I32, (short)7);
  private static final org.apache.thrift.protocol.TField TAG_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("tag_id", org.apache.thrift.protocol.TType.I32, (short)8);
  private static final org.apache.thrift.protocol.TField SPELL_SCORE_FIELD_DESC = new org.apache.thrift.protocol.TField("spell_score", org.apache.thrift.protocol.TType.I32, (short)9);
  private static final org.apache.thrift.protocol.TField LISTENING_SCORE_FIELD_DESC = new org.apache.thrift.protocol.TField("listening_score", org.apache.thrift.protocol.TType.I32, (short)10);

  /**
   * Maps each scheme class to its factory; read and write look up the protocol's getScheme() here,
   * so a protocol reporting any other scheme class gets null and the call fails with a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Only these two entries exist: the standard scheme for field-tagged protocols and the tuple
    // scheme for TTupleProtocol.
    schemes.put(StandardScheme.class, new BBDoneRecordStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BBDoneRecordTupleSchemeFactory());
  }

  /**
   * Values are public and can be assigned directly, but direct assignment does not touch
   * __isset_bitfield; use the setters whenever presence matters, as it does for the optional
   * fields below.
   */
  public int word_topic_id; // required
  public int current_score; // required
  public int span_days; // required
  public int used_time; // required
  public int done_times; // required
  public int wrong_times; // required
  public int is_first_do_at_today; // required
  /**
   * Optional fields: equals, toString and both write paths include these only when their presence
   * bit is set.
   */
  public int tag_id; // optional
  public int spell_score; // optional
  public int listening_score; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the Thrift field id with its wire name; findByThriftId, byName and both
     * read paths rely on these ids 1 to 10.
     */
    WORD_TOPIC_ID((short)1, "word_topic_id"),
    CURRENT_SCORE((short)2, "current_score"),
    SPAN_DAYS((short)3, "span_days"),
    USED_TIME((short)4, "used_time"),
    DONE_TIMES((short)5, "done_times"),
    WRONG_TIMES((short)6, "wrong_times"),
    IS_FIRST_DO_AT_TODAY((short)7, "is_first_do_at_today"),
    TAG_ID((short)8, "tag_id"),
    SPELL_SCORE((short)9, "spell_score"),
    LISTENING_SCORE((short)10, "listening_score");

    /**
     * Lookup table filled once in the static block below; keys are the wire names, so
     * findByName("tag_id") returns TAG_ID.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits all ten constants, so every wire name gets an entry.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch on the numeric id rather than a map; ids outside 1 to 10, such as 0 or 11, fall
      // to the default branch.
      switch(fieldId) {
        case 1: // WORD_TOPIC_ID
          return WORD_TOPIC_ID;
        case 2: // CURRENT_SCORE
          return CURRENT_SCORE;
        case 3: // SPAN_DAYS
          return SPAN_DAYS;
        case 4: // USED_TIME
          return USED_TIME;
        case 5: // DONE_TIMES
          return DONE_TIMES;
        case 6: // WRONG_TIMES
          return WRONG_TIMES;
        case 7: // IS_FIRST_DO_AT_TODAY
          return IS_FIRST_DO_AT_TODAY;
        case 8: // TAG_ID
          return TAG_ID;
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
      // For example findByThriftIdOrThrow(12) throws with the message "Field 12 doesn't exist!",
      // where findByThriftId(12) would return null.
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name; the Java constant name such as "TAG_ID" is
      // not a key and yields null.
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
  private static final int __WORD_TOPIC_ID_ISSET_ID = 0;
  private static final int __CURRENT_SCORE_ISSET_ID = 1;
  private static final int __SPAN_DAYS_ISSET_ID = 2;
  private static final int __USED_TIME_ISSET_ID = 3;
  private static final int __DONE_TIMES_ISSET_ID = 4;
  private static final int __WRONG_TIMES_ISSET_ID = 5;
  private static final int __IS_FIRST_DO_AT_TODAY_ISSET_ID = 6;
  private static final int __TAG_ID_ISSET_ID = 7;
  private static final int __SPELL_SCORE_ISSET_ID = 8;
  private static final int __LISTENING_SCORE_ISSET_ID = 9;
  /**
   * Presence flags for all ten fields, one bit per isset id: bit 0 for word_topic_id through bit 9
   * for listening_score. Setting only tag_id on a zero bitfield gives 128, and with all ten set
   * the value is 1023, well inside the 16 bits of a short.
   */
  private short __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.TAG_ID,_Fields.SPELL_SCORE,_Fields.LISTENING_SCORE};
  /**
   * Unmodifiable per-field metadata keyed by _Fields, recording each field's wire name,
   * requirement level and I32 type.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps its entries in the declaration order of _Fields, which is id order here.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.WORD_TOPIC_ID, new FieldMetaData("word_topic_id", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CURRENT_SCORE, new FieldMetaData("current_score", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SPAN_DAYS, new FieldMetaData("span_days", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.USED_TIME, new FieldMetaData("used_time", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DONE_TIMES, new FieldMetaData("done_times", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.WRONG_TIMES, new FieldMetaData("wrong_times", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.IS_FIRST_DO_AT_TODAY, new FieldMetaData("is_first_do_at_today", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TAG_ID, new FieldMetaData("tag_id", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SPELL_SCORE, new FieldMetaData("spell_score", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.LISTENING_SCORE, new FieldMetaData("listening_score", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global metadata registry under this class, so
    // FieldMetaData.getStructMetaDataMap(BBDoneRecord.class) can return it.
    FieldMetaData.addStructMetaDataMap(BBDoneRecord.class, metaDataMap);
  }

  /**
   * Leaves every value 0 and every presence bit clear; a write before any setter still emits the
   * seven required fields, each as 0.
   */
  public BBDoneRecord() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BBDoneRecord(BBDoneRecord other) {
    // Copying the bitfield carries the presence of all ten fields; since every field is an int,
    // the value copies below make the new record fully independent.
    __isset_bitfield = other.__isset_bitfield;
    this.word_topic_id = other.word_topic_id;
    this.current_score = other.current_score;
    this.span_days = other.span_days;
    this.used_time = other.used_time;
    this.done_times = other.done_times;
    this.wrong_times = other.wrong_times;
    this.is_first_do_at_today = other.is_first_do_at_today;
    this.tag_id = other.tag_id;
    this.spell_score = other.spell_score;
    this.listening_score = other.listening_score;
  }

  /**
   * Delegates to the copy constructor; the result shares no state with this record.
   */
  public BBDoneRecord deepCopy() {
    return new BBDoneRecord(this);
  }

  /**
   * Returns the record to the state of a freshly constructed one: each presence bit cleared and
   * each value set to 0.
   */
  @Override
  public void clear() {
    setWord_topic_idIsSet(false);
    this.word_topic_id = 0;
    setCurrent_scoreIsSet(false);
    this.current_score = 0;
    setSpan_daysIsSet(false);
    this.span_days = 0;
    setUsed_timeIsSet(false);
    this.used_time = 0;
    setDone_timesIsSet(false);
    this.done_times = 0;
    setWrong_timesIsSet(false);
    this.wrong_times = 0;
    setIs_first_do_at_todayIsSet(false);
    this.is_first_do_at_today = 0;
    setTag_idIsSet(false);
    this.tag_id = 0;
    setSpell_scoreIsSet(false);
    this.spell_score = 0;
    setListening_scoreIsSet(false);
    this.listening_score = 0;
  }

  /**
   * Returns the stored value whether or not the presence bit is set, so after unsetWord_topic_id
   * it still returns the last value assigned.
   */
  public int getWord_topic_id() {
    return this.word_topic_id;
  }

  /**
   * Assigns the value and marks it present, returning this so setters can be chained, e.g. new
   * BBDoneRecord().setWord_topic_id(5).setCurrent_score(80).
   */
  public BBDoneRecord setWord_topic_id(int word_topic_id) {
    this.word_topic_id = word_topic_id;
    setWord_topic_idIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored int is left as it was.
   */
  public void unsetWord_topic_id() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WORD_TOPIC_ID_ISSET_ID);
  }

  /** Returns true if field word_topic_id is set (has been assigned a value) and false otherwise */
  public boolean isSetWord_topic_id() {
    return EncodingUtils.testBit(__isset_bitfield, __WORD_TOPIC_ID_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 without changing the value; both readers call this with true right after
   * assigning the field directly.
   */
  public void setWord_topic_idIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WORD_TOPIC_ID_ISSET_ID, value);
  }

  public int getCurrent_score() {
    return this.current_score;
  }

  public BBDoneRecord setCurrent_score(int current_score) {
    this.current_score = current_score;
    setCurrent_scoreIsSet(true);
    return this;
  }

  public void unsetCurrent_score() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CURRENT_SCORE_ISSET_ID);
  }

  /** Returns true if field current_score is set (has been assigned a value) and false otherwise */
  public boolean isSetCurrent_score() {
    return EncodingUtils.testBit(__isset_bitfield, __CURRENT_SCORE_ISSET_ID);
  }

  public void setCurrent_scoreIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CURRENT_SCORE_ISSET_ID, value);
  }

  public int getSpan_days() {
    return this.span_days;
  }

  public BBDoneRecord setSpan_days(int span_days) {
    this.span_days = span_days;
    setSpan_daysIsSet(true);
    return this;
  }

  public void unsetSpan_days() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SPAN_DAYS_ISSET_ID);
  }

  /** Returns true if field span_days is set (has been assigned a value) and false otherwise */
  public boolean isSetSpan_days() {
    return EncodingUtils.testBit(__isset_bitfield, __SPAN_DAYS_ISSET_ID);
  }

  public void setSpan_daysIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPAN_DAYS_ISSET_ID, value);
  }

  public int getUsed_time() {
    return this.used_time;
  }

  public BBDoneRecord setUsed_time(int used_time) {
    this.used_time = used_time;
    setUsed_timeIsSet(true);
    return this;
  }

  public void unsetUsed_time() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USED_TIME_ISSET_ID);
  }

  /** Returns true if field used_time is set (has been assigned a value) and false otherwise */
  public boolean isSetUsed_time() {
    return EncodingUtils.testBit(__isset_bitfield, __USED_TIME_ISSET_ID);
  }

  public void setUsed_timeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USED_TIME_ISSET_ID, value);
  }

  public int getDone_times() {
    return this.done_times;
  }

  public BBDoneRecord setDone_times(int done_times) {
    this.done_times = done_times;
    setDone_timesIsSet(true);
    return this;
  }

  public void unsetDone_times() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DONE_TIMES_ISSET_ID);
  }

  /** Returns true if field done_times is set (has been assigned a value) and false otherwise */
  public boolean isSetDone_times() {
    return EncodingUtils.testBit(__isset_bitfield, __DONE_TIMES_ISSET_ID);
  }

  public void setDone_timesIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DONE_TIMES_ISSET_ID, value);
  }

  public int getWrong_times() {
    return this.wrong_times;
  }

  public BBDoneRecord setWrong_times(int wrong_times) {
    this.wrong_times = wrong_times;
    setWrong_timesIsSet(true);
    return this;
  }

  public void unsetWrong_times() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WRONG_TIMES_ISSET_ID);
  }

  /** Returns true if field wrong_times is set (has been assigned a value) and false otherwise */
  public boolean isSetWrong_times() {
    return EncodingUtils.testBit(__isset_bitfield, __WRONG_TIMES_ISSET_ID);
  }

  public void setWrong_timesIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WRONG_TIMES_ISSET_ID, value);
  }

  public int getIs_first_do_at_today() {
    return this.is_first_do_at_today;
  }

  public BBDoneRecord setIs_first_do_at_today(int is_first_do_at_today) {
    this.is_first_do_at_today = is_first_do_at_today;
    setIs_first_do_at_todayIsSet(true);
    return this;
  }

  public void unsetIs_first_do_at_today() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __IS_FIRST_DO_AT_TODAY_ISSET_ID);
  }

  /** Returns true if field is_first_do_at_today is set (has been assigned a value) and false otherwise */
  public boolean isSetIs_first_do_at_today() {
    return EncodingUtils.testBit(__isset_bitfield, __IS_FIRST_DO_AT_TODAY_ISSET_ID);
  }

  public void setIs_first_do_at_todayIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __IS_FIRST_DO_AT_TODAY_ISSET_ID, value);
  }

  public int getTag_id() {
    return this.tag_id;
  }

  /**
   * Marking tag_id present is what makes both write paths emit it and what makes equals and
   * toString take it into account.
   */
  public BBDoneRecord setTag_id(int tag_id) {
    this.tag_id = tag_id;
    setTag_idIsSet(true);
    return this;
  }

  /**
   * After this, tag_id drops out of writes, toString and equals, though its int keeps its last
   * value.
   */
  public void unsetTag_id() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TAG_ID_ISSET_ID);
  }

  /** Returns true if field tag_id is set (has been assigned a value) and false otherwise */
  public boolean isSetTag_id() {
    return EncodingUtils.testBit(__isset_bitfield, __TAG_ID_ISSET_ID);
  }

  public void setTag_idIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TAG_ID_ISSET_ID, value);
  }

  public int getSpell_score() {
    return this.spell_score;
  }

  public BBDoneRecord setSpell_score(int spell_score) {
    this.spell_score = spell_score;
    setSpell_scoreIsSet(true);
    return this;
  }

  public void unsetSpell_score() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SPELL_SCORE_ISSET_ID);
  }

  /** Returns true if field spell_score is set (has been assigned a value) and false otherwise */
  public boolean isSetSpell_score() {
    return EncodingUtils.testBit(__isset_bitfield, __SPELL_SCORE_ISSET_ID);
  }

  /**
   * Sets or clears bit 8; passing true without assigning spell_score makes its current value, 0 on
   * a new record, count as present.
   */
  public void setSpell_scoreIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPELL_SCORE_ISSET_ID, value);
  }

  public int getListening_score() {
    return this.listening_score;
  }

  public BBDoneRecord setListening_score(int listening_score) {
    this.listening_score = listening_score;
    setListening_scoreIsSet(true);
    return this;
  }

  public void unsetListening_score() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LISTENING_SCORE_ISSET_ID);
  }

  /** Returns true if field listening_score is set (has been assigned a value) and false otherwise */
  public boolean isSetListening_score() {
    return EncodingUtils.testBit(__isset_bitfield, __LISTENING_SCORE_ISSET_ID);
  }

  /**
   * Bit 9, the highest bit this record uses in the bitfield.
   */
  public void setListening_scoreIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LISTENING_SCORE_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields: null unsets the field, any other value is cast to Integer and
   * routed to the typed setter, so a value of another type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case WORD_TOPIC_ID:
      // Passing null is how a field is unset through this generic entry point.
      if (value == null) {
        unsetWord_topic_id();
      } else {
        // The cast unboxes the Integer; for example setFieldValue(_Fields.TAG_ID, 7) sets tag_id
        // to 7 and marks it present.
        setWord_topic_id((Integer)value);
      }
      break;

    case CURRENT_SCORE:
      if (value == null) {
        unsetCurrent_score();
      } else {
        setCurrent_score((Integer)value);
      }
      break;

    case SPAN_DAYS:
      if (value == null) {
        unsetSpan_days();
      } else {
        setSpan_days((Integer)value);
      }
      break;

    case USED_TIME:
      if (value == null) {
        unsetUsed_time();
      } else {
        setUsed_time((Integer)value);
      }
      break;

    case DONE_TIMES:
      if (value == null) {
        unsetDone_times();
      } else {
        setDone_times((Integer)value);
      }
      break;

    case WRONG_TIMES:
      if (value == null) {
        unsetWrong_times();
      } else {
        setWrong_times((Integer)value);
      }
      break;

    case IS_FIRST_DO_AT_TODAY:
      if (value == null) {
        unsetIs_first_do_at_today();
      } else {
        setIs_first_do_at_today((Integer)value);
      }
      break;

    case TAG_ID:
      if (value == null) {
        unsetTag_id();
      } else {
        setTag_id((Integer)value);
      }
      break;

    case SPELL_SCORE:
      if (value == null) {
        unsetSpell_score();
      } else {
        setSpell_score((Integer)value);
      }
      break;

    case LISTENING_SCORE:
      if (value == null) {
        unsetListening_score();
      } else {
        setListening_score((Integer)value);
      }
      break;

    }
  }

  /**
   * Boxes the int of the chosen field into an Integer and, like the typed getters, ignores
   * presence. A null field makes the switch throw NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case WORD_TOPIC_ID:
      return getWord_topic_id();

    case CURRENT_SCORE:
      return getCurrent_score();

    case SPAN_DAYS:
      return getSpan_days();

    case USED_TIME:
      return getUsed_time();

    case DONE_TIMES:
      return getDone_times();

    case WRONG_TIMES:
      return getWrong_times();

    case IS_FIRST_DO_AT_TODAY:
      return getIs_first_do_at_today();

    case TAG_ID:
      return getTag_id();

    case SPELL_SCORE:
      return getSpell_score();

    case LISTENING_SCORE:
      return getListening_score();

    }
    // Reached only for a constant without a case above; each current _Fields value has one.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException here, whereas getFieldValue has no
    // such check.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case WORD_TOPIC_ID:
      return isSetWord_topic_id();
    case CURRENT_SCORE:
      return isSetCurrent_score();
    case SPAN_DAYS:
      return isSetSpan_days();
    case USED_TIME:
      return isSetUsed_time();
    case DONE_TIMES:
      return isSetDone_times();
    case WRONG_TIMES:
      return isSetWrong_times();
    case IS_FIRST_DO_AT_TODAY:
      return isSetIs_first_do_at_today();
    case TAG_ID:
      return isSetTag_id();
    case SPELL_SCORE:
      return isSetSpell_score();
    case LISTENING_SCORE:
      return isSetListening_score();
    }
    throw new IllegalStateException();
  }

  /**
   * Delegates to the typed equals for any BBDoneRecord instance, including subclasses; null and
   * objects of other types are unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BBDoneRecord)
      return this.equals((BBDoneRecord)that);
    return false;
  }

  /**
   * Compares field by field in id order and returns at the first difference. The seven required
   * fields count as always present, so their values are compared even when unset; two new records,
   * all zeros, are equal.
   */
  public boolean equals(BBDoneRecord that) {
    if (that == null)
      return false;

    // Both flags are constant true for required fields, so this block reduces to a plain value
    // comparison.
    boolean this_present_word_topic_id = true;
    boolean that_present_word_topic_id = true;
    if (this_present_word_topic_id || that_present_word_topic_id) {
      if (!(this_present_word_topic_id && that_present_word_topic_id))
        return false;
      if (this.word_topic_id != that.word_topic_id)
        return false;
    }

    boolean this_present_current_score = true;
    boolean that_present_current_score = true;
    if (this_present_current_score || that_present_current_score) {
      if (!(this_present_current_score && that_present_current_score))
        return false;
      if (this.current_score != that.current_score)
        return false;
    }

    boolean this_present_span_days = true;
    boolean that_present_span_days = true;
    if (this_present_span_days || that_present_span_days) {
      if (!(this_present_span_days && that_present_span_days))
        return false;
      if (this.span_days != that.span_days)
        return false;
    }

    boolean this_present_used_time = true;
    boolean that_present_used_time = true;
    if (this_present_used_time || that_present_used_time) {
      if (!(this_present_used_time && that_present_used_time))
        return false;
      if (this.used_time != that.used_time)
        return false;
    }

    boolean this_present_done_times = true;
    boolean that_present_done_times = true;
    if (this_present_done_times || that_present_done_times) {
      if (!(this_present_done_times && that_present_done_times))
        return false;
      if (this.done_times != that.done_times)
        return false;
    }

    boolean this_present_wrong_times = true;
    boolean that_present_wrong_times = true;
    if (this_present_wrong_times || that_present_wrong_times) {
      if (!(this_present_wrong_times && that_present_wrong_times))
        return false;
      if (this.wrong_times != that.wrong_times)
        return false;
    }

    boolean this_present_is_first_do_at_today = true;
    boolean that_present_is_first_do_at_today = true;
    if (this_present_is_first_do_at_today || that_present_is_first_do_at_today) {
      if (!(this_present_is_first_do_at_today && that_present_is_first_do_at_today))
        return false;
      if (this.is_first_do_at_today != that.is_first_do_at_today)
        return false;
    }

    // For optional fields presence counts: if exactly one side has tag_id set the records differ,
    // and if neither does the stored ints are ignored, so unset tag_id 3 and unset tag_id 9
    // compare equal.
    boolean this_present_tag_id = true && this.isSetTag_id();
    boolean that_present_tag_id = true && that.isSetTag_id();
    if (this_present_tag_id || that_present_tag_id) {
      if (!(this_present_tag_id && that_present_tag_id))
        return false;
      if (this.tag_id != that.tag_id)
        return false;
    }

    boolean this_present_spell_score = true && this.isSetSpell_score();
    boolean that_present_spell_score = true && that.isSetSpell_score();
    if (this_present_spell_score || that_present_spell_score) {
      if (!(this_present_spell_score && that_present_spell_score))
        return false;
      if (this.spell_score != that.spell_score)
        return false;
    }

    boolean this_present_listening_score = true && this.isSetListening_score();
    boolean that_present_listening_score = true && that.isSetListening_score();
    if (this_present_listening_score || that_present_listening_score) {
      if (!(this_present_listening_score && that_present_listening_score))
        return false;
      if (this.listening_score != that.listening_score)
        return false;
    }

    // Reached only when all ten checks passed.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders records by class name when their classes differ, otherwise field by field in id order:
   * the presence bits first, where unset sorts before set because Boolean false is less than true,
   * then the values if both are set. Unlike equals, this also looks at the presence bits of the
   * required fields.
   */
  @Override
  public int compareTo(BBDoneRecord other) {
    // A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Example: with word_topic_id unset here and set on other, false compared with true is
    // negative, so this record sorts first.
    lastComparison = Boolean.valueOf(isSetWord_topic_id()).compareTo(other.isSetWord_topic_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWord_topic_id()) {
      // Orders the two ints numerically, so 4 against 7 gives a negative result and ends the
      // comparison.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.word_topic_id, other.word_topic_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCurrent_score()).compareTo(other.isSetCurrent_score());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrent_score()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.current_score, other.current_score);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSpan_days()).compareTo(other.isSetSpan_days());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSpan_days()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.span_days, other.span_days);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsed_time()).compareTo(other.isSetUsed_time());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsed_time()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.used_time, other.used_time);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDone_times()).compareTo(other.isSetDone_times());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDone_times()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.done_times, other.done_times);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWrong_times()).compareTo(other.isSetWrong_times());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWrong_times()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wrong_times, other.wrong_times);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_first_do_at_today()).compareTo(other.isSetIs_first_do_at_today());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_first_do_at_today()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.is_first_do_at_today, other.is_first_do_at_today);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Optional fields follow the same rule; when neither has tag_id set, the values are skipped
    // and the comparison moves on.
    lastComparison = Boolean.valueOf(isSetTag_id()).compareTo(other.isSetTag_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTag_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tag_id, other.tag_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSpell_score()).compareTo(other.isSetSpell_score());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSpell_score()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.spell_score, other.spell_score);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetListening_score()).compareTo(other.isSetListening_score());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetListening_score()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.listening_score, other.listening_score);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every presence bit and every present value matched.
    return 0;
  }

  /**
   * Maps a wire id to its _Fields constant, returning null for unknown ids as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the factory by the protocol's scheme class and lets a fresh scheme fill this record in
   * place; fields absent from the input keep their current values and presence bits.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Writes through the scheme matching the output protocol; the standard and tuple schemes below
   * differ in what they emit.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists the seven required fields unconditionally and each optional only if set, e.g.
   * BBDoneRecord(word_topic_id:1, current_score:2, span_days:0, used_time:0, done_times:0,
   * wrong_times:0, is_first_do_at_today:0, tag_id:4) when tag_id is the only optional set.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BBDoneRecord(");
    boolean first = true;

    sb.append("word_topic_id:");
    sb.append(this.word_topic_id);
    first = false;
    // first is already false after the leading field, so each later field is preceded by a comma
    // and space.
    if (!first) sb.append(", ");
    sb.append("current_score:");
    sb.append(this.current_score);
    first = false;
    if (!first) sb.append(", ");
    sb.append("span_days:");
    sb.append(this.span_days);
    first = false;
    if (!first) sb.append(", ");
    sb.append("used_time:");
    sb.append(this.used_time);
    first = false;
    if (!first) sb.append(", ");
    sb.append("done_times:");
    sb.append(this.done_times);
    first = false;
    if (!first) sb.append(", ");
    sb.append("wrong_times:");
    sb.append(this.wrong_times);
    first = false;
    if (!first) sb.append(", ");
    sb.append("is_first_do_at_today:");
    sb.append(this.is_first_do_at_today);
    first = false;
    // Optional fields print only when present, so an unset value never appears even if its int is
    // nonzero.
    if (isSetTag_id()) {
      if (!first) sb.append(", ");
      sb.append("tag_id:");
      sb.append(this.tag_id);
      first = false;
    }
    if (isSetSpell_score()) {
      if (!first) sb.append(", ");
      sb.append("spell_score:");
      sb.append(this.spell_score);
      first = false;
    }
    if (isSetListening_score()) {
      if (!first) sb.append(", ");
      sb.append("listening_score:");
      sb.append(this.listening_score);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so neither writer rejects unset required fields; the standard reader
   * enforces required fields itself after reading.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Creates a new standard scheme on each getScheme call.
   */
  private static class BBDoneRecordStandardSchemeFactory implements SchemeFactory {
    public BBDoneRecordStandardScheme getScheme() {
      return new BBDoneRecordStandardScheme();
    }
  }

  /**
   * Tagged encoding: each field travels behind a header with its type and id, so fields may arrive
   * in any order and unknown ones can be skipped.
   */
  private static class BBDoneRecordStandardScheme extends StandardScheme<BBDoneRecord> {

    /**
     * Reads field headers until a STOP marker, storing each recognised I32 field and marking it
     * present, then requires all seven required fields to be present.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, BBDoneRecord struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; it is the marker the writer emits with writeFieldStop.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // WORD_TOPIC_ID
            // A known id arriving with a wire type other than I32 is skipped rather than read,
            // leaving the field and its presence bit unchanged.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.word_topic_id = iprot.readI32();
              struct.setWord_topic_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CURRENT_SCORE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.current_score = iprot.readI32();
              struct.setCurrent_scoreIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SPAN_DAYS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.span_days = iprot.readI32();
              struct.setSpan_daysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // USED_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.used_time = iprot.readI32();
              struct.setUsed_timeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DONE_TIMES
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.done_times = iprot.readI32();
              struct.setDone_timesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // WRONG_TIMES
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.wrong_times = iprot.readI32();
              struct.setWrong_timesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // IS_FIRST_DO_AT_TODAY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.is_first_do_at_today = iprot.readI32();
              struct.setIs_first_do_at_todayIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // TAG_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.tag_id = iprot.readI32();
              struct.setTag_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SPELL_SCORE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.spell_score = iprot.readI32();
              struct.setSpell_scoreIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // LISTENING_SCORE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.listening_score = iprot.readI32();
              struct.setListening_scoreIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know, such as 11, are skipped so that input carrying extra
          // fields still reads.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Required fields are verified only after the struct end has been consumed; since read does
      // not clear the record first, presence bits set before the read also satisfy these checks.
      iprot.readStructEnd();

      // check for required fields of primitive type
      if (!struct.isSetWord_topic_id()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'word_topic_id' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetCurrent_score()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'current_score' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetSpan_days()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'span_days' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetUsed_time()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'used_time' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetDone_times()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'done_times' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetWrong_times()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'wrong_times' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetIs_first_do_at_today()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'is_first_do_at_today' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    /**
     * Writes the seven required fields unconditionally, set or not, then each optional field only
     * when present, and ends with a STOP marker.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, BBDoneRecord struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(WORD_TOPIC_ID_FIELD_DESC);
      oprot.writeI32(struct.word_topic_id);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CURRENT_SCORE_FIELD_DESC);
      oprot.writeI32(struct.current_score);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SPAN_DAYS_FIELD_DESC);
      oprot.writeI32(struct.span_days);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(USED_TIME_FIELD_DESC);
      oprot.writeI32(struct.used_time);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DONE_TIMES_FIELD_DESC);
      oprot.writeI32(struct.done_times);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(WRONG_TIMES_FIELD_DESC);
      oprot.writeI32(struct.wrong_times);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_FIRST_DO_AT_TODAY_FIELD_DESC);
      oprot.writeI32(struct.is_first_do_at_today);
      oprot.writeFieldEnd();
      // An unset optional is left out entirely, so a reader sees it as absent and keeps its own
      // value for it.
      if (struct.isSetTag_id()) {
        oprot.writeFieldBegin(TAG_ID_FIELD_DESC);
        oprot.writeI32(struct.tag_id);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSpell_score()) {
        oprot.writeFieldBegin(SPELL_SCORE_FIELD_DESC);
        oprot.writeI32(struct.spell_score);
        oprot.writeFieldEnd();
      }
      if (struct.isSetListening_score()) {
        oprot.writeFieldBegin(LISTENING_SCORE_FIELD_DESC);
        oprot.writeI32(struct.listening_score);
        oprot.writeFieldEnd();
      }
      // This STOP marker is what ends the reader's loop above.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Creates a new tuple scheme on each getScheme call.
   */
  private static class BBDoneRecordTupleSchemeFactory implements SchemeFactory {
    public BBDoneRecordTupleScheme getScheme() {
      return new BBDoneRecordTupleScheme();
    }
  }

  /**
   * Positional encoding without field headers or ids: reader and writer must agree exactly on the
   * field list and order, and unknown fields cannot be skipped.
   */
  private static class BBDoneRecordTupleScheme extends TupleScheme<BBDoneRecord> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, BBDoneRecord struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; any other protocol throws ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Required fields go first in id order with no presence information, so unset ones are sent
      // as their current value.
      oprot.writeI32(struct.word_topic_id);
      oprot.writeI32(struct.current_score);
      oprot.writeI32(struct.span_days);
      oprot.writeI32(struct.used_time);
      oprot.writeI32(struct.done_times);
      oprot.writeI32(struct.wrong_times);
      oprot.writeI32(struct.is_first_do_at_today);
      // Bit 0 marks tag_id, bit 1 spell_score and bit 2 listening_score; with tag_id and
      // listening_score set the mask has bits 0 and 2, and two ints follow.
      BitSet optionals = new BitSet();
      if (struct.isSetTag_id()) {
        optionals.set(0);
      }
      if (struct.isSetSpell_score()) {
        optionals.set(1);
      }
      if (struct.isSetListening_score()) {
        optionals.set(2);
      }
      // The mask is written over exactly three bits, matching readBitSet(3) in the reader.
      oprot.writeBitSet(optionals, 3);
      // Optional values follow in the order of their mask bits, which is the order the reader
      // consumes them.
      if (struct.isSetTag_id()) {
        oprot.writeI32(struct.tag_id);
      }
      if (struct.isSetSpell_score()) {
        oprot.writeI32(struct.spell_score);
      }
      if (struct.isSetListening_score()) {
        oprot.writeI32(struct.listening_score);
      }
    }

    /**
     * Mirror of the tuple write: seven ints in id order, then the three-bit mask, then one int for
     * each mask bit set.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, BBDoneRecord struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Required fields are marked present unconditionally because the tuple format always carries
      // them.
      struct.word_topic_id = iprot.readI32();
      struct.setWord_topic_idIsSet(true);
      struct.current_score = iprot.readI32();
      struct.setCurrent_scoreIsSet(true);
      struct.span_days = iprot.readI32();
      struct.setSpan_daysIsSet(true);
      struct.used_time = iprot.readI32();
      struct.setUsed_timeIsSet(true);
      struct.done_times = iprot.readI32();
      struct.setDone_timesIsSet(true);
      struct.wrong_times = iprot.readI32();
      struct.setWrong_timesIsSet(true);
      struct.is_first_do_at_today = iprot.readI32();
      struct.setIs_first_do_at_todayIsSet(true);
      // Optionals whose mask bit is clear are not touched, so they keep whatever value and
      // presence this record had before the read.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.tag_id = iprot.readI32();
        struct.setTag_idIsSet(true);
      }
      if (incoming.get(1)) {
        struct.spell_score = iprot.readI32();
        struct.setSpell_scoreIsSet(true);
      }
      if (incoming.get(2)) {
        struct.listening_score = iprot.readI32();
        struct.setListening_scoreIsSet(true);
      }
    }
  }

}
