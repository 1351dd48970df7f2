package com.cyvofen.online.user_study_api;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBaseProcessor;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TTransportException;
import com.cyvofen.online.structs.BELogicException;
import com.cyvofen.online.thrift.basic.LogicException;

/**
 * The user study service, served under /rpc/user_study.
 *
 * This class is the client (the app keys requests by it); Iface and Processor serve the
 * same calls on a server. Each call goes out under its Thrift name, such as user_basic_info.
 */
public class UserStudyApiService extends TServiceClient {

  /**
   * The calls this service answers. LogicException and BELogicException are unchecked, so a
   * handler may throw them from any call; they reach the client in the result struct.
   */
  public interface Iface {

    public UserBasicInfoPlus userBasicInfo() throws LogicException, BELogicException, TException;

  }

  public static class Factory implements TServiceClientFactory<UserStudyApiService> {
    public Factory() {}
    public UserStudyApiService getClient(TProtocol prot) {
      return new UserStudyApiService(prot);
    }
    public UserStudyApiService getClient(TProtocol iprot, TProtocol oprot) {
      return new UserStudyApiService(iprot, oprot);
    }
  }

  public UserStudyApiService(TProtocol prot) {
    // One protocol is used both to send and to receive.
    super(prot, prot);
  }

  public UserStudyApiService(TProtocol iprot, TProtocol oprot) {
    super(iprot, oprot);
  }

  /**
   * Unlike Iface, this declares only TTransportException: boom and bomb are thrown unchecked, and
   * every other TException arrives wrapped.
   */
  public UserBasicInfoPlus userBasicInfo() throws TTransportException {
    // The reply read next must belong to this call, so no other call may use these protocols
    // between the send and the receive.
    send_user_basic_info();
    return recv_user_basic_info();
  }

  public void send_user_basic_info() throws TTransportException {
    user_basic_info_args args = new user_basic_info_args();
    // This name must equal the key in getProcessMap and the name passed to receive.
    send("user_basic_info", args);
  }

  public UserBasicInfoPlus recv_user_basic_info() throws TTransportException {
    user_basic_info_result result = new user_basic_info_result();
    // A TApplicationException that the server sends in place of a reply is thrown by receiveBase
    // and reaches the caller wrapped as a TTransportException.
    receive(result, "user_basic_info");
    // Order matters here: a set success is returned even if boom or bomb is also set, and boom
    // wins over bomb.
    if (result.isSetSuccess()) {
      return result.success;
    }
    if (result.boom != null) {
      throw result.boom;
    }
    if (result.bomb != null) {
      throw result.bomb;
    }
    // Reached when the reply carries none of the three fields, as with an empty result struct.
    throw asTransportException(new TApplicationException(TApplicationException.MISSING_RESULT, "user_basic_info failed: unknown result"));
  }

  /**
   * Callers run these calls where only TTransportException may be thrown, so every other
   * TException (a TApplicationException from the server, a protocol error) is wrapped in one,
   * with the original as its cause.
   */
  private static TTransportException asTransportException(TException e) {
    // An exception that is already a transport error is returned as is, not wrapped a second time.
    if (e instanceof TTransportException) {
      return (TTransportException) e;
    }
    // Keeps the message and sets e as the cause, so callers can get back the
    // TApplicationException.
    return new TTransportException(e.getMessage(), e);
  }

  private void send(String methodName, TBase<?, ?> args) throws TTransportException {
    try {
      sendBase(methodName, args);
    } catch (TException e) {
      throw asTransportException(e);
    }
  }

  private void receive(TBase<?, ?> result, String methodName) throws TTransportException {
    try {
      receiveBase(result, methodName);
    } catch (TException e) {
      throw asTransportException(e);
    }
  }

  /**
   * Serves the calls of Iface from a handler: reads each call's args, runs the handler and
   * writes its result, with a LogicException or BELogicException as boom or bomb.
   */
  public static class Processor<I extends Iface> extends TBaseProcessor<I> {
    public Processor(I iface) {
      // Each Processor gets a fresh map, filled with one handler per call name.
      super(iface, getProcessMap(new HashMap<String, ProcessFunction<I, ? extends TBase>>()));
    }

    private static <I extends Iface> Map<String, ProcessFunction<I, ? extends TBase>> getProcessMap(Map<String, ProcessFunction<I, ? extends TBase>> processMap) {
      // The key must equal the name that send_user_basic_info uses; a call under any other name
      // finds no handler here.
      processMap.put("user_basic_info", new user_basic_info<I>());
      return processMap;
    }

    public static class user_basic_info<I extends Iface> extends ProcessFunction<I, user_basic_info_args> {
      public user_basic_info() {
        super("user_basic_info");
      }

      public user_basic_info_args getEmptyArgsInstance() {
        return new user_basic_info_args();
      }

      /**
       * The call is not one-way, so the server writes a result and the client's recv has a reply
       * to read.
       */
      protected boolean isOneway() {
        return false;
      }

      public user_basic_info_result getResult(I iface, user_basic_info_args args) throws TException {
        user_basic_info_result result = new user_basic_info_result();
        // Only these two exceptions become result fields; any other throwable leaves getResult
        // uncaught.
        try {
          // A null return with no exception leaves the result empty, and the client then reports
          // MISSING_RESULT.
          result.success = iface.userBasicInfo();
        } catch (LogicException boom) {
          result.boom = boom;
        } catch (BELogicException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }
  }

  public static class user_basic_info_args implements TBase<user_basic_info_args, user_basic_info_args._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("user_basic_info_args");

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      /**
       * There are no constants, so findByThriftId always returns null and read skips every
       * incoming field.
       */
      ;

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

    public user_basic_info_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public user_basic_info_args(user_basic_info_args other) {
    }

    public user_basic_info_args deepCopy() {
      return new user_basic_info_args(this);
    }

    @Override
    public void clear() {
    }

    public void setFieldValue(_Fields field, Object value) {
    }

    /**
     * With no fields there is nothing to get, so this always throws.
     */
    public Object getFieldValue(_Fields field) {
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      // Unreachable, because the enum has no constants and the only possible argument is null.
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(user_basic_info_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // With no fields, any two instances compare equal.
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
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // The args carry no fields, so only the stop marker is written.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static class user_basic_info_result implements TBase<user_basic_info_result, user_basic_info_result._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("user_basic_info_result");

    /**
     * Id 0 holds the return value and ids 1 and 2 hold the two exceptions; read matches on these
     * same ids.
     */
    private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    private static final TField BOOM_FIELD_DESC = new TField("boom", TType.STRUCT, (short)1);
    private static final TField BOMB_FIELD_DESC = new TField("bomb", TType.STRUCT, (short)2);

    public UserBasicInfoPlus success;
    public LogicException boom;
    public BELogicException bomb;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      SUCCESS((short)0, "success"),
      BOOM((short)1, "boom"),
      BOMB((short)2, "bomb");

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

    public user_basic_info_result() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public user_basic_info_result(user_basic_info_result other) {
      // Each field that is present is copied through its own copy constructor; absent fields stay
      // null.
      if (other.success != null) {
        this.success = new UserBasicInfoPlus(other.success);
      }
      if (other.boom != null) {
        this.boom = new LogicException(other.boom);
      }
      if (other.bomb != null) {
        this.bomb = new BELogicException(other.bomb);
      }
    }

    public user_basic_info_result deepCopy() {
      return new user_basic_info_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.boom = null;
      this.bomb = null;
    }

    public UserBasicInfoPlus getSuccess() {
      return this.success;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public LogicException getBoom() {
      return this.boom;
    }

    /** Returns true if field boom is set (has been assigned a value) and false otherwise */
    public boolean isSetBoom() {
      return this.boom != null;
    }

    public BELogicException getBomb() {
      return this.bomb;
    }

    /** Returns true if field bomb is set (has been assigned a value) and false otherwise */
    public boolean isSetBomb() {
      return this.bomb != null;
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        this.success = (UserBasicInfoPlus)value;
        break;

      case BOOM:
        this.boom = (LogicException)value;
        break;

      case BOMB:
        this.bomb = (BELogicException)value;
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return this.success;

      case BOOM:
        return this.boom;

      case BOMB:
        return this.bomb;

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case BOOM:
        return isSetBoom();
      case BOMB:
        return isSetBomb();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(user_basic_info_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // Fields compare in id order, success then boom then bomb, and at each step an unset field
      // sorts before a set one.
      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = TBaseHelper.compareTo(this.success, other.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBoom()).compareTo(other.isSetBoom());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBoom()) {
        lastComparison = TBaseHelper.compareTo(this.boom, other.boom);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBomb()).compareTo(other.isSetBomb());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBomb()) {
        lastComparison = TBaseHelper.compareTo(this.bomb, other.bomb);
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
          case 0: // SUCCESS
            // Each known id is read only when its wire type is STRUCT; otherwise it is skipped and
            // the field keeps its value.
            if (schemeField.type == TType.STRUCT) {
              this.success = new UserBasicInfoPlus();
              this.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 1: // BOOM
            if (schemeField.type == TType.STRUCT) {
              this.boom = new LogicException();
              this.boom.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BOMB
            if (schemeField.type == TType.STRUCT) {
              this.bomb = new BELogicException();
              this.bomb.read(iprot);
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
      // At most one field goes out, in the order success, boom, bomb. A result with several set
      // sends only the first, and one with none sends an empty struct.
      if (this.isSetSuccess()) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        this.success.write(oprot);
        oprot.writeFieldEnd();
      } else if (this.isSetBoom()) {
        oprot.writeFieldBegin(BOOM_FIELD_DESC);
        this.boom.write(oprot);
        oprot.writeFieldEnd();
      } else if (this.isSetBomb()) {
        oprot.writeFieldBegin(BOMB_FIELD_DESC);
        this.bomb.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  // The app makes none of the calls below; UserStudyApiFieldOrdinalMap names their field
  // constants, so only those are kept.

  public static class add_collect_words_args {
    /**
     * Constant order fixes each ordinal(), so reordering or inserting constants changes the values
     * other code sees.
     */
    public enum _Fields { WORDS, LAST_UPDATED_AT }
  }

  public static class add_collect_words_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class delete_collect_words_args {
    public enum _Fields { WORDS, LAST_UPDATED_AT }
  }

  public static class delete_collect_words_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_all_collect_words_args {
    /**
     * With no constants, values() is empty for calls that take no arguments.
     */
    public enum _Fields { }
  }

  public static class get_all_collect_words_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_all_collect_words_v2_args {
    public enum _Fields { }
  }

  public static class get_all_collect_words_v2_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_collect_words_updated_at_args {
    public enum _Fields { }
  }

  public static class get_collect_words_updated_at_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class user_daka_args {
    public enum _Fields { DAKA_REQUEST }
  }

  public static class user_daka_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class user_daka_v2_args {
    public enum _Fields { DAKA_REQUEST }
  }

  public static class user_daka_v2_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class user_finish_book_faunt_args {
    public enum _Fields { WORD_LEVEL_ID, REVIEW_ROUND }
  }

  public static class user_finish_book_faunt_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class show_color_egg_args {
    public enum _Fields { WHAT }
  }

  public static class show_color_egg_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_daka_base_info_args {
    public enum _Fields { BEGIN_DATE, END_DATE }
  }

  public static class get_daka_base_info_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_learned_words_list_args {
    public enum _Fields { BOOK_ID }
  }

  public static class get_learned_words_list_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class merge_already_learned_words_args {
    public enum _Fields { BOOK_ID }
  }

  public static class merge_already_learned_words_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class update_done_data_args {
    public enum _Fields { LAST_SYNC_AT, ARR_DONE_RECORDS, CURRENT_WORD_LEVEL_ID, IS_TODAY_COMPLETED }
  }

  public static class update_done_data_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class reset_done_score_data_args {
    public enum _Fields { BOOK_ID }
  }

  public static class reset_done_score_data_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class delete_done_score_data_args {
    public enum _Fields { BOOK_ID }
  }

  public static class delete_done_score_data_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_achievement_args {
    public enum _Fields { }
  }

  public static class get_achievement_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_all_books_basic_info_args {
    public enum _Fields { }
  }

  public static class get_all_books_basic_info_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class select_book_args {
    public enum _Fields { BOOK_ID, DAILY_PLAN_COUNT, REVIEW_PLAN_COUNT }
  }

  public static class select_book_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_all_selected_books_info_args {
    public enum _Fields { }
  }

  public static class get_all_selected_books_info_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_all_selected_book_plan_info_args {
    public enum _Fields { }
  }

  public static class get_all_selected_book_plan_info_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class roadmap_by_word_level_args {
    public enum _Fields { BOOK_ID }
  }

  public static class roadmap_by_word_level_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class roadmap_by_word_level_v2_args {
    public enum _Fields { BOOK_ID }
  }

  public static class roadmap_by_word_level_v2_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class update_word_note_args {
    public enum _Fields { NOTE }
  }

  public static class update_word_note_result {
    /**
     * There is no SUCCESS here, so BOOM has ordinal 0 and BOMB 1, unlike the other result enums.
     */
    public enum _Fields { BOOM, BOMB }
  }

  public static class get_word_note_args {
    public enum _Fields { TOPIC_IDS }
  }

  public static class get_word_note_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_word_note_version_args {
    public enum _Fields { TOPIC_IDS }
  }

  public static class get_word_note_version_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class delete_word_note_args {
    public enum _Fields { TOPIC_ID }
  }

  public static class delete_word_note_result {
    /**
     * This has the same layout as update_word_note_result: BOOM is ordinal 0 and BOMB 1.
     */
    public enum _Fields { BOOM, BOMB }
  }

  public static class user_limit_info_args {
    public enum _Fields { }
  }

  public static class user_limit_info_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class set_study_chn_mode_args {
    public enum _Fields { CHN_MODE }
  }

  public static class set_study_chn_mode_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class set_study_listening_mode_args {
    public enum _Fields { LISTENING_MODE }
  }

  public static class set_study_listening_mode_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class set_study_spell_mode_args {
    public enum _Fields { SPELL_MODE }
  }

  public static class set_study_spell_mode_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class set_study_fast_mode_args {
    public enum _Fields { FAST_MODE }
  }

  public static class set_study_fast_mode_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class set_study_extra_config_args {
    public enum _Fields { EXTRA_CONFIG }
  }

  public static class set_study_extra_config_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_user_study_config_args {
    public enum _Fields { }
  }

  public static class get_user_study_config_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class can_open_box_args {
    public enum _Fields { CLIENT_TIMESTAMP_MS }
  }

  public static class can_open_box_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class open_box_args {
    public enum _Fields { CLIENT_TIMESTAMP_MS }
  }

  public static class open_box_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_calendar_daily_info_args {
    public enum _Fields { DATE, PAGE_OFFSET, PAGE_SIZE }
  }

  public static class get_calendar_daily_info_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }
}
