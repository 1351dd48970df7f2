/*
 * Holds a Thrift record of one integer group id and a list of BBTopicInfo entries, both marked
 * required in the metadata, and converts it to and from a Thrift protocol. read and write pick
 * either a field-tagged standard encoding or a compact positional tuple encoding, based on the
 * scheme class the protocol reports. Presence of the integer is tracked in a bitfield, while the
 * list counts as present whenever it is non-null. validate runs before every standard write and
 * after every standard read.
 */
package com.cyvofen.online.bs_users;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class BBLearnWordInfo implements Serializable, Cloneable, Comparable, TBase { private static final TStruct STRUCT_DESC = new TStruct("BBLearnWordInfo");

/**
 * Type code 8 is the Thrift I32 wire type and 1 is the field id that the standard reader switches
 * on.
 */
private static final TField GROUP_ID_FIELD_DESC = new TField("group_id", (byte) 8, (short) 1);

/**
 * Type code 15 is the Thrift LIST wire type and 2 is its field id.
 */
private static final TField LEARNED_WORDS_INFO_FIELD_DESC = new TField("learned_words_info", (byte) 15, (short) 2);

/**
 * Keyed by the scheme class a protocol returns from getScheme, so read and write can fetch the
 * matching factory without knowing the protocol type.
 */
private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES =
        new HashMap<Class<? extends IScheme>, SchemeFactory>();

static { SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory()); SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory()); }

/**
 * An int cannot be null, so whether this was set is kept separately in bit 0 of isSetBitfield.
 */
public int groupId;

/**
 * Null means unset, and validate rejects an unset list.
 */
public List<BBTopicInfo> learnedWordsInfo;

/**
 * Bit 0 is the only bit used and records whether groupId was set; the list needs no bit because
 * null already marks it absent.
 */
private byte isSetBitfield = 0; public static final Map<_Fields, FieldMetaData> metaDataMap;

static { Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class); tmpMap.put(_Fields.GROUP_ID, new FieldMetaData("group_id", (byte) 1, new FieldValueMetaData((byte) 8))); tmpMap.put(_Fields.LEARNED_WORDS_INFO, new FieldMetaData("learned_words_info", (byte) 1, new ListMetaData((byte) 15, new StructMetaData((byte) 12, BBTopicInfo.class)))); metaDataMap = Collections.unmodifiableMap(tmpMap); FieldMetaData.addStructMetaDataMap(BBLearnWordInfo.class, metaDataMap); }

public BBLearnWordInfo() { }

/**
 * The presence bitfield is copied along with the value, and every BBTopicInfo is rebuilt through
 * its own copy constructor, so the copy and the original share no list or elements; a null list
 * stays null.
 */
public BBLearnWordInfo(BBLearnWordInfo other) { isSetBitfield = other.isSetBitfield; this.groupId = other.groupId; if (other.isSetLearnedWordsInfo()) { List<BBTopicInfo> __this__learnedWordsInfo = new ArrayList<BBTopicInfo>(other.learnedWordsInfo.size()); for (BBTopicInfo other_element : other.learnedWordsInfo) { __this__learnedWordsInfo.add(new BBTopicInfo(other_element)); } this.learnedWordsInfo = __this__learnedWordsInfo; }
 }

public BBLearnWordInfo deepCopy() { return new BBLearnWordInfo(this); }

/**
 * After clear the list is null, so a later write fails in validate until a list is set again.
 */
public void clear() { setGroupIdIsSet(false); this.groupId = 0;
 this.learnedWordsInfo = null; }

public int getGroupId() { return this.groupId; }

/**
 * Returns this so setters can be chained, and marks the id as present even when the value is 0.
 */
public BBLearnWordInfo setGroupId(int group_id) { this.groupId = group_id; setGroupIdIsSet(true); return this; }

public void unsetGroupId() { this.isSetBitfield = EncodingUtils.clearBit(isSetBitfield, 0); }

public boolean isSetGroupId() { return EncodingUtils.testBit(isSetBitfield, 0); }

public void setGroupIdIsSet(boolean value) { this.isSetBitfield = EncodingUtils.setBit(isSetBitfield, 0, value); }

public List<BBTopicInfo> getLearnedWordsInfo() { return this.learnedWordsInfo; }

public BBLearnWordInfo setLearnedWordsInfo(List<BBTopicInfo> learned_words_info) { this.learnedWordsInfo = learned_words_info; return this; }

public void unsetLearnedWordsInfo() { this.learnedWordsInfo = null; }

public boolean isSetLearnedWordsInfo() { return this.learnedWordsInfo != null; }

/**
 * Passing true does nothing; the list only becomes present by assigning a non-null list.
 */
public void setLearnedWordsInfoIsSet(boolean value) { if (!value) { this.learnedWordsInfo = null; }
 }

public void setFieldValue(TFieldIdEnum field, Object value) { setFieldValue((_Fields) field, value); }

/**
 * A null value unsets the field; a value of the wrong type fails at the cast with
 * ClassCastException.
 */
public void setFieldValue(_Fields field, Object value) { switch (field) { case GROUP_ID: if (value == null) { unsetGroupId(); } else { setGroupId(((Integer)value).intValue()); }
 break;

case LEARNED_WORDS_INFO: if (value == null) { unsetLearnedWordsInfo(); } else { setLearnedWordsInfo((List<BBTopicInfo>)value); }
 break;

 } }

public Object getFieldValue(TFieldIdEnum field) { return getFieldValue((_Fields) field); }

public Object getFieldValue(_Fields field) { switch (field) { case GROUP_ID: return Integer.valueOf(getGroupId());

case LEARNED_WORDS_INFO: return getLearnedWordsInfo();

 }
 throw new IllegalStateException(); }

public boolean isSet(TFieldIdEnum field) { return isSetField((_Fields) field); }

/**
 * Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
 */
public boolean isSetField(_Fields field) { if (field == null) { throw new IllegalArgumentException(); }
 switch (field) { case GROUP_ID: return isSetGroupId();
case LEARNED_WORDS_INFO: return isSetLearnedWordsInfo();
 }
 throw new IllegalStateException(); }

public boolean equals(Object that) { if (that == null) return false;
 if (that instanceof BBLearnWordInfo) return isEqualTo((BBLearnWordInfo)that);
 return false; }

/**
 * Both group id flags are fixed to true, so ids are compared by value even when one side never set
 * them; the lists must both be null or both non-null and then equal by List.equals.
 */
public boolean isEqualTo(BBLearnWordInfo that) { if (that == null) return false;
 boolean this_present_groupId = true;
 boolean that_present_groupId = true; if (this_present_groupId || that_present_groupId) { if (!(this_present_groupId && that_present_groupId)) return false; if (this.groupId != that.groupId) return false; }
 boolean this_present_learnedWordsInfo = isSetLearnedWordsInfo();
 boolean that_present_learnedWordsInfo = that.isSetLearnedWordsInfo(); if (this_present_learnedWordsInfo || that_present_learnedWordsInfo) { if (!(this_present_learnedWordsInfo && that_present_learnedWordsInfo)) return false; if (!this.learnedWordsInfo.equals(that.learnedWordsInfo)) return false; }
 return true; }

/**
 * Every instance returns 0, which keeps the equals contract because equal objects always share
 * this value.
 */
public int hashCode() { return 0; }

public int compareTo(Object other) { return compareToInfo((BBLearnWordInfo)other); }

/**
 * Order is class name, then group id presence, then group id value, then list presence, then list
 * contents; for example two records with ids set to 3 and 5 stop at the value step and give a
 * negative result.
 */
public int compareToInfo(BBLearnWordInfo other) { if (!getClass().equals(other.getClass())) { return getClass().getName().compareTo(other.getClass().getName()); }
 int lastComparison = 0;

lastComparison = Boolean.valueOf(isSetGroupId()).compareTo(Boolean.valueOf(other.isSetGroupId())); if (lastComparison != 0) { return lastComparison; }
 if (isSetGroupId()) { lastComparison = TBaseHelper.compareTo(this.groupId, other.groupId); if (lastComparison != 0) { return lastComparison; }
 }
 lastComparison = Boolean.valueOf(isSetLearnedWordsInfo()).compareTo(Boolean.valueOf(other.isSetLearnedWordsInfo())); if (lastComparison != 0) { return lastComparison; }
 if (isSetLearnedWordsInfo()) { lastComparison = TBaseHelper.compareTo(this.learnedWordsInfo, other.learnedWordsInfo); if (lastComparison != 0) { return lastComparison; }
 }
 return 0; }

public _Fields fieldForId(int fieldId) { return _Fields.findByThriftId(fieldId); }

/**
 * The scheme is looked up on every call and a fresh scheme object is created each time, so no
 * state is kept between reads.
 */
public void read(TProtocol iprot) throws TException { ((SchemeFactory)SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().read(iprot, this); }

public void write(TProtocol oprot) throws TException { ((SchemeFactory)SCHEME_FACTORIES.get(oprot.getScheme())).getScheme().write(oprot, this); }

/**
 * groupId is printed even when unset, appearing as its current value, usually 0.
 */
public String toString() { StringBuilder sb = new StringBuilder("BBLearnWordInfo(");

sb.append("group_id:"); sb.append(this.groupId); sb.append(", "); sb.append("learned_words_info:"); if (this.learnedWordsInfo == null) { sb.append("null"); } else { sb.append(this.learnedWordsInfo); }
 sb.append(")"); return sb.toString(); }

/**
 * Only the list is checked here; the group id requirement is enforced by the standard reader after
 * decoding.
 */
public void validate() { if (this.learnedWordsInfo == null) throw sneakyThrow(new TProtocolException("Required field 'learned_words_info' was not present! Struct: " + toString()));
 }

// Throws a checked exception without declaring it.
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T { throw (T) thrown; }

private static class StandardSchemeFactory implements SchemeFactory { private StandardSchemeFactory() {} public BBLearnWordInfo.StandardSchemeImpl getScheme() { return new BBLearnWordInfo.StandardSchemeImpl(); } }

/**
 * Reads field headers until a STOP header with type 0; a known id with the wrong wire type, or any
 * unknown id, is skipped rather than failing.
 */
private static class StandardSchemeImpl extends StandardScheme<BBLearnWordInfo> { public StandardSchemeImpl() {} public void read(TProtocol iprot, BBLearnWordInfo struct) throws TException { TField schemeField; iprot.readStructBegin(); while (true) { schemeField = iprot.readFieldBegin(); if (schemeField.type == 0) { break; }
 switch (schemeField.id) { case 1: if (schemeField.type == 8) { struct.groupId = iprot.readI32(); struct.setGroupIdIsSet(true); } else { TProtocolUtil.skip(iprot, schemeField.type); }
 break;

// The list is sized from the declared element count and each element decodes itself from the same
// protocol, so elements must be read in stream order.
case 2: if (schemeField.type == 15) { TList list = iprot.readListBegin(); struct.learnedWordsInfo = new ArrayList(list.size); for (int i = 0; i < list.size; i++) { BBTopicInfo element; element = new BBTopicInfo(); element.read(iprot); struct.learnedWordsInfo.add(element); }
 iprot.readListEnd(); struct.setLearnedWordsInfoIsSet(true); } else { TProtocolUtil.skip(iprot, schemeField.type); }
 break;

default: TProtocolUtil.skip(iprot, schemeField.type);
 }

iprot.readFieldEnd(); }
 iprot.readStructEnd();

// Because a missing i32 leaves groupId at its default, presence is checked through the bitfield
// instead of the value.
if (!struct.isSetGroupId()) { throw new TProtocolException("Required field 'group_id' was not found in serialized data! Struct: " + toString());

}
 struct.validate(); }

/**
 * Validation comes first so a null list throws before any bytes reach the protocol.
 */
public void write(TProtocol oprot, BBLearnWordInfo struct) throws TException { struct.validate();

// The group id header and value are written unconditionally; list element type 12 is the Thrift
// STRUCT type.
oprot.writeStructBegin(BBLearnWordInfo.STRUCT_DESC); oprot.writeFieldBegin(BBLearnWordInfo.GROUP_ID_FIELD_DESC); oprot.writeI32(struct.groupId); oprot.writeFieldEnd(); if (struct.learnedWordsInfo != null) { oprot.writeFieldBegin(BBLearnWordInfo.LEARNED_WORDS_INFO_FIELD_DESC); oprot.writeListBegin(new TList((byte)12, struct.learnedWordsInfo.size())); for (BBTopicInfo element : struct.learnedWordsInfo) { element.write(oprot); }
 oprot.writeListEnd(); oprot.writeFieldEnd(); }
 oprot.writeFieldStop(); oprot.writeStructEnd(); } }

private static class TupleSchemeFactory implements SchemeFactory { private TupleSchemeFactory() {} public BBLearnWordInfo.TupleSchemeImpl getScheme() { return new BBLearnWordInfo.TupleSchemeImpl(); } }

/**
 * No field ids or presence flags are written, only group id, element count and elements in that
 * fixed order, so the reader must match this layout exactly; a null list fails here on size.
 */
private static class TupleSchemeImpl extends TupleScheme<BBLearnWordInfo> { public TupleSchemeImpl() {} public void write(TProtocol prot, BBLearnWordInfo struct) throws TException { TTupleProtocol oprot = (TTupleProtocol)prot; oprot.writeI32(struct.groupId); oprot.writeI32(struct.learnedWordsInfo.size()); for (BBTopicInfo element : struct.learnedWordsInfo) { element.write(oprot); } }
 /**
  * Mirrors write field by field and marks both fields present, since the tuple layout always
  * carries both; validate is not called on this path.
  */
 public void read(TProtocol prot, BBLearnWordInfo struct) throws TException { TTupleProtocol iprot = (TTupleProtocol)prot; struct.groupId = iprot.readI32(); struct.setGroupIdIsSet(true); TList list = new TList((byte)12, iprot.readI32()); struct.learnedWordsInfo = new ArrayList(list.size); for (int i = 0; i < list.size; i++) { BBTopicInfo element; element = new BBTopicInfo(); element.read(iprot); struct.learnedWordsInfo.add(element); }
 // Links each field to its Thrift id and schema name for lookups by number or by name.
 struct.setLearnedWordsInfoIsSet(true); } } public enum _Fields implements TFieldIdEnum { GROUP_ID((short)1, "group_id"), LEARNED_WORDS_INFO((short)2, "learned_words_info");

    /**
     * Filled once in the static block from every constant's field name.
     */
    private static final Map<String, _Fields> byName = new HashMap();

    static { for (_Fields field : EnumSet.allOf(_Fields.class)) { byName.put(field.getFieldName(), field); } }


    private final short _thriftId;

    private final String _fieldName;


    /**
     * Returns null for any id other than 1 or 2, which fieldForId passes straight through to
     * callers.
     */
    public static _Fields findByThriftId(int fieldId) { switch (fieldId) { case 1: return GROUP_ID;

            case 2: return LEARNED_WORDS_INFO;
        }
        return null;
    }

    /**
     * Same lookup as findByThriftId, but an unknown id raises IllegalArgumentException naming the
     * id instead of returning null.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
    }


    /**
     * Matches the schema names group_id and learned_words_info, not the Java constant names; an
     * unknown name gives null.
     */
    public static _Fields findByName(String name) { return byName.get(name); }


    private _Fields(short thriftId, String fieldName) { this._thriftId = thriftId;
        this._fieldName = fieldName;
    }

    public short getThriftFieldId() { return this._thriftId; }

    public String getFieldName() { return this._fieldName; } } }
