package com.cyvofen.online.unified_user_service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TTransportException;
import com.cyvofen.online.structs.BELogicException;
import com.cyvofen.online.thrift.basic.LogicException;

/**
 * The unified user service, served under /rpc/unified_user_service: login, profile,
 * captcha and account binding.
 *
 * This class is the client (the app keys requests by it); Iface and Processor serve the
 * same calls on a server. Each call goes out under its Thrift name, such as bcz_login.
 */
public class UnifiedUserService extends TServiceClient {

  /**
   * The calls this service answers. LogicException and BELogicException are unchecked, so a
   * handler may throw them from any call; they reach the client in the result struct.
   */
  public interface Iface {

    /**
     * Answered under the wire name bcz_login. Returning null leaves success unset, and the client
     * then throws MISSING_RESULT.
     */
    public UserLoginResult bczLogin(BczLoginRequest param) throws LogicException, BELogicException, TException;

    /**
     * Answered under third_party_login. A null return reaches the client as MISSING_RESULT, the
     * same as for bczLogin.
     */
    public UserLoginResult thirdPartyLogin(ThirdPartyLoginRequest param) throws LogicException, BELogicException, TException;

    /**
     * genderId is 0 if gender_id was absent on the wire, and the handler cannot tell that apart
     * from a real 0. nickname is null when not sent.
     */
    public void updateProfile(int genderId, String nickname) throws LogicException, BELogicException, TException;

    /**
     * genderId is 0 when the field was missing or had the wrong type.
     */
    public void updateGender(int genderId) throws LogicException, BELogicException, TException;

    /**
     * nickname is null when the client sent none.
     */
    public void updateNickname(String nickname) throws LogicException, BELogicException, TException;

    /**
     * action is null when the client sent none or sent a number SendCaptchaAction does not know.
     * The boolean is always delivered to the client, false included.
     */
    public boolean sendCaptcha(String account, SendCaptchaAction action) throws LogicException, BELogicException, TException;

    /**
     * phone and code are each null when not sent.
     */
    public void bindPhoneV2(String phone, String code) throws LogicException, BELogicException, TException;

    /**
     * A null return reaches the client as MISSING_RESULT. An empty list reaches it as an empty
     * list.
     */
    public List<UserBindInfo> getBindInfo() throws LogicException, BELogicException, TException;

  }

  /**
   * Each getClient call builds a new client around the given protocols.
   */
  public static class Factory implements TServiceClientFactory<UnifiedUserService> {
    public Factory() {}
    /**
     * One protocol serves both directions.
     */
    public UnifiedUserService getClient(TProtocol prot) {
      return new UnifiedUserService(prot);
    }
    public UnifiedUserService getClient(TProtocol iprot, TProtocol oprot) {
      return new UnifiedUserService(iprot, oprot);
    }
  }

  /**
   * Requests and replies share the single protocol.
   */
  public UnifiedUserService(TProtocol prot) {
    super(prot, prot);
  }

  public UnifiedUserService(TProtocol iprot, TProtocol oprot) {
    super(iprot, oprot);
  }

  /**
   * Blocks until the reply is read. The send and the receive must run as a pair, and no other call
   * may use this client in between, or the reply read may belong to another call.
   */
  public UserLoginResult bczLogin(BczLoginRequest param) throws TTransportException {
    send_bcz_login(param);
    return recv_bcz_login();
  }

  /**
   * param may be null. Then field 1 is left off and the handler receives null.
   */
  public void send_bcz_login(BczLoginRequest param) throws TTransportException {
    bcz_login_args args = new bcz_login_args();
    args.param = param;
    // Writes and flushes the call. It does not wait for the reply.
    send("bcz_login", args);
  }

  /**
   * Checks success first, then boom, then bomb, the same priority the result struct is written in.
   * If none is set, the reply counts as MISSING_RESULT.
   */
  public UserLoginResult recv_bcz_login() throws TTransportException {
    bcz_login_result result = new bcz_login_result();
    receive(result, "bcz_login");
    if (result.isSetSuccess()) {
      return result.success;
    }
    // boom is a LogicException, which is unchecked, so it can leave through a signature that
    // declares only TTransportException.
    if (result.boom != null) {
      throw result.boom;
    }
    if (result.bomb != null) {
      throw result.bomb;
    }
    // Reached when the reply carries none of the three fields, as when the handler returned null.
    throw asTransportException(new TApplicationException(TApplicationException.MISSING_RESULT, "bcz_login failed: unknown result"));
  }

  /**
   * Same pattern as bczLogin: send, then block on the matching receive.
   */
  public UserLoginResult thirdPartyLogin(ThirdPartyLoginRequest param) throws TTransportException {
    send_third_party_login(param);
    return recv_third_party_login();
  }

  /**
   * A null param leaves field 1 off the wire.
   */
  public void send_third_party_login(ThirdPartyLoginRequest param) throws TTransportException {
    third_party_login_args args = new third_party_login_args();
    args.param = param;
    send("third_party_login", args);
  }

  /**
   * Same priority as recv_bcz_login: success, then boom, then bomb. An empty reply becomes
   * MISSING_RESULT.
   */
  public UserLoginResult recv_third_party_login() throws TTransportException {
    third_party_login_result result = new third_party_login_result();
    receive(result, "third_party_login");
    if (result.isSetSuccess()) {
      return result.success;
    }
    if (result.boom != null) {
      throw result.boom;
    }
    if (result.bomb != null) {
      throw result.bomb;
    }
    throw asTransportException(new TApplicationException(TApplicationException.MISSING_RESULT, "third_party_login failed: unknown result"));
  }

  /**
   * Returns normally unless the reply holds boom or bomb.
   */
  public void updateProfile(int genderId, String nickname) throws TTransportException {
    send_update_profile(genderId, nickname);
    recv_update_profile();
  }

  public void send_update_profile(int genderId, String nickname) throws TTransportException {
    update_profile_args args = new update_profile_args();
    // setGenderId also sets the isset bit. args.write sends gender_id whether or not the bit is
    // set.
    args.setGenderId(genderId);
    // A null nickname is left off the wire.
    args.nickname = nickname;
    send("update_profile", args);
  }

  /**
   * A void call has no success field. An empty reply therefore means the update went through, and
   * there is no MISSING_RESULT case.
   */
  public void recv_update_profile() throws TTransportException {
    update_profile_result result = new update_profile_result();
    receive(result, "update_profile");
    // If the reply somehow held both exceptions, boom wins.
    if (result.boom != null) {
      throw result.boom;
    }
    if (result.bomb != null) {
      throw result.bomb;
    }
  }

  /**
   * Returns normally when neither logic exception comes back.
   */
  public void updateGender(int genderId) throws TTransportException {
    send_update_gender(genderId);
    recv_update_gender();
  }

  public void send_update_gender(int genderId) throws TTransportException {
    update_gender_args args = new update_gender_args();
    // gender_id always goes out, so the handler always sees a value even if it is 0.
    args.setGenderId(genderId);
    send("update_gender", args);
  }

  /**
   * No success field to check. Only the two logic exceptions can come back from here.
   */
  public void recv_update_gender() throws TTransportException {
    update_gender_result result = new update_gender_result();
    receive(result, "update_gender");
    if (result.boom != null) {
      throw result.boom;
    }
    if (result.bomb != null) {
      throw result.bomb;
    }
  }

  /**
   * nickname may be null. It then stays off the wire and the handler receives null.
   */
  public void updateNickname(String nickname) throws TTransportException {
    send_update_nickname(nickname);
    recv_update_nickname();
  }

  public void send_update_nickname(String nickname) throws TTransportException {
    update_nickname_args args = new update_nickname_args();
    args.nickname = nickname;
    send("update_nickname", args);
  }

  /**
   * An empty reply means success, as for the other void calls.
   */
  public void recv_update_nickname() throws TTransportException {
    update_nickname_result result = new update_nickname_result();
    receive(result, "update_nickname");
    if (result.boom != null) {
      throw result.boom;
    }
    if (result.bomb != null) {
      throw result.bomb;
    }
  }

  /**
   * Returns the server's boolean, which may be false without any exception.
   */
  public boolean sendCaptcha(String account, SendCaptchaAction action) throws TTransportException {
    send_send_captcha(account, action);
    return recv_send_captcha();
  }

  public void send_send_captcha(String account, SendCaptchaAction action) throws TTransportException {
    send_captcha_args args = new send_captcha_args();
    args.account = account;
    // A null action is left off the wire and reaches the handler as null.
    args.action = action;
    send("send_captcha", args);
  }

  /**
   * success is a primitive, so the isset bit, not a null check, tells whether the server answered.
   * A false answer still counts as set and is returned.
   */
  public boolean recv_send_captcha() throws TTransportException {
    send_captcha_result result = new send_captcha_result();
    receive(result, "send_captcha");
    if (result.isSetSuccess()) {
      return result.success;
    }
    if (result.boom != null) {
      throw result.boom;
    }
    if (result.bomb != null) {
      throw result.bomb;
    }
    // Reached only when the reply carries no success and no exception.
    throw asTransportException(new TApplicationException(TApplicationException.MISSING_RESULT, "send_captcha failed: unknown result"));
  }

  /**
   * Both strings may be null. Each null one is left off the wire.
   */
  public void bindPhoneV2(String phone, String code) throws TTransportException {
    send_bind_phone_v2(phone, code);
    recv_bind_phone_v2();
  }

  public void send_bind_phone_v2(String phone, String code) throws TTransportException {
    bind_phone_v2_args args = new bind_phone_v2_args();
    args.phone = phone;
    args.code = code;
    send("bind_phone_v2", args);
  }

  /**
   * Void call: an empty reply means success.
   */
  public void recv_bind_phone_v2() throws TTransportException {
    bind_phone_v2_result result = new bind_phone_v2_result();
    receive(result, "bind_phone_v2");
    if (result.boom != null) {
      throw result.boom;
    }
    if (result.bomb != null) {
      throw result.bomb;
    }
  }

  /**
   * The list comes straight from the reply. An empty list is returned as is, not turned into an
   * error.
   */
  public List<UserBindInfo> getBindInfo() throws TTransportException {
    send_get_bind_info();
    return recv_get_bind_info();
  }

  public void send_get_bind_info() throws TTransportException {
    // The args struct has no fields, so only STOP goes out.
    get_bind_info_args args = new get_bind_info_args();
    send("get_bind_info", args);
  }

  public List<UserBindInfo> recv_get_bind_info() throws TTransportException {
    get_bind_info_result result = new get_bind_info_result();
    receive(result, "get_bind_info");
    // An empty list counts as set. Only a missing list falls through to the exception checks.
    if (result.isSetSuccess()) {
      return result.success;
    }
    if (result.boom != null) {
      throw result.boom;
    }
    if (result.bomb != null) {
      throw result.bomb;
    }
    // Reached when the reply has no list and no exception, as when the handler returned null.
    throw asTransportException(new TApplicationException(TApplicationException.MISSING_RESULT, "get_bind_info failed: unknown result"));
  }

  /**
   * Callers run these calls where only TTransportException may be thrown, so every other
   * TException (a TApplicationException from the server, a protocol error) is wrapped in one,
   * with the original as its cause.
   */
  private static TTransportException asTransportException(TException e) {
    // A transport error keeps its own type. Only other kinds of TException get wrapped.
    if (e instanceof TTransportException) {
      return (TTransportException) e;
    }
    // The wrapper takes e's message, which may be null. The original stays reachable through
    // getCause.
    return new TTransportException(e.getMessage(), e);
  }

  /**
   * sendBase writes the message header and the args, then flushes. A TException at any step comes
   * out as a TTransportException.
   */
  private void send(String methodName, TBase<?, ?> args) throws TTransportException {
    try {
      sendBase(methodName, args);
    } catch (TException e) {
      throw asTransportException(e);
    }
  }

  /**
   * receiveBase throws TApplicationException in three cases: the server sent an exception message,
   * or the reply names another method, or it carries another sequence id. That exception is
   * rethrown here, wrapped.
   */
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
    /**
     * Each processor builds its own map. The single handler instance serves every call dispatched
     * through it.
     */
    public Processor(I iface) {
      super(iface, getProcessMap(new HashMap<String, ProcessFunction<I, ? extends TBase>>()));
    }

    /**
     * Keys must equal the names the client sends. A call under any other name finds no function
     * here. The map passed in is filled and then returned.
     */
    private static <I extends Iface> Map<String, ProcessFunction<I, ? extends TBase>> getProcessMap(Map<String, ProcessFunction<I, ? extends TBase>> processMap) {
      processMap.put("bcz_login", new bcz_login<I>());
      processMap.put("third_party_login", new third_party_login<I>());
      processMap.put("update_profile", new update_profile<I>());
      processMap.put("update_gender", new update_gender<I>());
      processMap.put("update_nickname", new update_nickname<I>());
      processMap.put("send_captcha", new send_captcha<I>());
      processMap.put("bind_phone_v2", new bind_phone_v2<I>());
      processMap.put("get_bind_info", new get_bind_info<I>());
      return processMap;
    }

    public static class bcz_login<I extends Iface> extends ProcessFunction<I, bcz_login_args> {
      public bcz_login() {
        // The name given here must match the map key and the client's send name.
        super("bcz_login");
      }

      /**
       * A fresh args struct for each call. read fills it before getResult runs.
       */
      public bcz_login_args getEmptyArgsInstance() {
        return new bcz_login_args();
      }

      /**
       * Not one-way, so the server writes a reply and the client's receive waits for it.
       */
      protected boolean isOneway() {
        return false;
      }

      /**
       * Only LogicException and BELogicException become part of the result. Any other exception
       * leaves getResult, and no result struct comes from here.
       */
      public bcz_login_result getResult(I iface, bcz_login_args args) throws TException {
        bcz_login_result result = new bcz_login_result();
        try {
          // A null return leaves success unset, which the client reports as MISSING_RESULT.
          result.success = iface.bczLogin(args.param);
        } catch (LogicException boom) {
          result.boom = boom;
        } catch (BELogicException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

    public static class third_party_login<I extends Iface> extends ProcessFunction<I, third_party_login_args> {
      public third_party_login() {
        super("third_party_login");
      }

      public third_party_login_args getEmptyArgsInstance() {
        return new third_party_login_args();
      }

      protected boolean isOneway() {
        return false;
      }

      /**
       * Same mapping as bcz_login: the return value becomes success, and the two logic exceptions
       * become boom or bomb.
       */
      public third_party_login_result getResult(I iface, third_party_login_args args) throws TException {
        third_party_login_result result = new third_party_login_result();
        try {
          result.success = iface.thirdPartyLogin(args.param);
        } catch (LogicException boom) {
          result.boom = boom;
        } catch (BELogicException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

    public static class update_profile<I extends Iface> extends ProcessFunction<I, update_profile_args> {
      public update_profile() {
        super("update_profile");
      }

      public update_profile_args getEmptyArgsInstance() {
        return new update_profile_args();
      }

      protected boolean isOneway() {
        return false;
      }

      /**
       * A void handler leaves both exception fields null on success, so an empty result struct
       * goes back.
       */
      public update_profile_result getResult(I iface, update_profile_args args) throws TException {
        update_profile_result result = new update_profile_result();
        try {
          // args.genderId is 0 when gender_id was missing, because the isset bit is not checked
          // here.
          iface.updateProfile(args.genderId, args.nickname);
        } catch (LogicException boom) {
          result.boom = boom;
        } catch (BELogicException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

    public static class update_gender<I extends Iface> extends ProcessFunction<I, update_gender_args> {
      public update_gender() {
        super("update_gender");
      }

      public update_gender_args getEmptyArgsInstance() {
        return new update_gender_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public update_gender_result getResult(I iface, update_gender_args args) throws TException {
        update_gender_result result = new update_gender_result();
        try {
          // The isset bit is not consulted here either. A missing gender_id reaches the handler as
          // 0.
          iface.updateGender(args.genderId);
        } catch (LogicException boom) {
          result.boom = boom;
        } catch (BELogicException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

    public static class update_nickname<I extends Iface> extends ProcessFunction<I, update_nickname_args> {
      public update_nickname() {
        super("update_nickname");
      }

      public update_nickname_args getEmptyArgsInstance() {
        return new update_nickname_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public update_nickname_result getResult(I iface, update_nickname_args args) throws TException {
        update_nickname_result result = new update_nickname_result();
        try {
          // args.nickname may be null if the client sent none.
          iface.updateNickname(args.nickname);
        } catch (LogicException boom) {
          result.boom = boom;
        } catch (BELogicException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

    public static class send_captcha<I extends Iface> extends ProcessFunction<I, send_captcha_args> {
      public send_captcha() {
        super("send_captcha");
      }

      public send_captcha_args getEmptyArgsInstance() {
        return new send_captcha_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public send_captcha_result getResult(I iface, send_captcha_args args) throws TException {
        send_captcha_result result = new send_captcha_result();
        try {
          // setSuccess marks the isset bit. Without it, write would send no success field and the
          // client would treat a false answer as missing.
          result.setSuccess(iface.sendCaptcha(args.account, args.action));
        } catch (LogicException boom) {
          result.boom = boom;
        } catch (BELogicException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

    public static class bind_phone_v2<I extends Iface> extends ProcessFunction<I, bind_phone_v2_args> {
      public bind_phone_v2() {
        super("bind_phone_v2");
      }

      public bind_phone_v2_args getEmptyArgsInstance() {
        return new bind_phone_v2_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public bind_phone_v2_result getResult(I iface, bind_phone_v2_args args) throws TException {
        bind_phone_v2_result result = new bind_phone_v2_result();
        try {
          // Either string may be null if the client left it out.
          iface.bindPhoneV2(args.phone, args.code);
        } catch (LogicException boom) {
          result.boom = boom;
        } catch (BELogicException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

    public static class get_bind_info<I extends Iface> extends ProcessFunction<I, get_bind_info_args> {
      public get_bind_info() {
        super("get_bind_info");
      }

      public get_bind_info_args getEmptyArgsInstance() {
        return new get_bind_info_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public get_bind_info_result getResult(I iface, get_bind_info_args args) throws TException {
        get_bind_info_result result = new get_bind_info_result();
        try {
          // A null list leaves success unset, and the client then reports MISSING_RESULT.
          result.success = iface.getBindInfo();
        } catch (LogicException boom) {
          result.boom = boom;
        } catch (BELogicException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }
  }

  /**
   * Args of bcz_login: the request travels as a nested struct in field 1.
   */
  public static class bcz_login_args implements TBase<bcz_login_args, bcz_login_args._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("bcz_login_args");

    private static final TField PARAM_FIELD_DESC = new TField("param", TType.STRUCT, (short)1);

    /**
     * Null means no request. write then sends an empty args struct, and the handler receives null.
     */
    public BczLoginRequest param;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      PARAM((short)1, "param");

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

    public bcz_login_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public bcz_login_args(bcz_login_args other) {
      // The copy gets its own BczLoginRequest, so changing either param leaves the other alone.
      if (other.param != null) {
        this.param = new BczLoginRequest(other.param);
      }
    }

    public bcz_login_args deepCopy() {
      return new bcz_login_args(this);
    }

    @Override
    public void clear() {
      this.param = null;
    }

    public BczLoginRequest getParam() {
      return this.param;
    }

    /** Returns true if field param is set (has been assigned a value) and false otherwise */
    public boolean isSetParam() {
      return this.param != null;
    }

    /**
     * A value that is not a BczLoginRequest throws ClassCastException. A null value unsets param.
     */
    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case PARAM:
        this.param = (BczLoginRequest)value;
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case PARAM:
        return this.param;

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case PARAM:
        return isSetParam();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(bcz_login_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetParam()).compareTo(other.isSetParam());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetParam()) {
        // Two set params compare through BczLoginRequest.compareTo.
        lastComparison = TBaseHelper.compareTo(this.param, other.param);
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
          case 1: // PARAM
            // A new request is built for each read, so an earlier param is replaced, not merged.
            if (schemeField.type == TType.STRUCT) {
              this.param = new BczLoginRequest();
              this.param.read(iprot);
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
     * A null param writes no field 1, only STOP.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (this.param != null) {
        oprot.writeFieldBegin(PARAM_FIELD_DESC);
        this.param.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Reply of bcz_login. Id 0 holds the return value, and ids 1 and 2 hold the declared exceptions.
   * write sends at most one of the three.
   */
  public static class bcz_login_result implements TBase<bcz_login_result, bcz_login_result._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("bcz_login_result");

    /**
     * Id 0 is reserved for the return value. The exceptions take ids 1 and 2 in the order the
     * client checks them.
     */
    private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    private static final TField BOOM_FIELD_DESC = new TField("boom", TType.STRUCT, (short)1);
    private static final TField BOMB_FIELD_DESC = new TField("bomb", TType.STRUCT, (short)2);

    public UserLoginResult success;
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

    public bcz_login_result() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public bcz_login_result(bcz_login_result other) {
      // Each set field is copied through its own copy constructor. The three fields are copied
      // independently, so a copy keeps all that were set.
      if (other.success != null) {
        this.success = new UserLoginResult(other.success);
      }
      if (other.boom != null) {
        this.boom = new LogicException(other.boom);
      }
      if (other.bomb != null) {
        this.bomb = new BELogicException(other.bomb);
      }
    }

    public bcz_login_result deepCopy() {
      return new bcz_login_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.boom = null;
      this.bomb = null;
    }

    public UserLoginResult getSuccess() {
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
        this.success = (UserLoginResult)value;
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
    public int compareTo(bcz_login_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // Orders by success, then boom, then bomb. For each, an unset value sorts first.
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
            // Each id read replaces the earlier value. A reply that carries several fields keeps
            // them all, and the client takes success first.
            if (schemeField.type == TType.STRUCT) {
              this.success = new UserLoginResult();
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

    /**
     * Writes at most one field, in priority order success, boom, bomb. Lower-priority fields are
     * dropped if several are set. With none set, the reply is empty and the client reports
     * MISSING_RESULT.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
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

  /**
   * Args of third_party_login: the request travels as a nested struct in field 1.
   */
  public static class third_party_login_args implements TBase<third_party_login_args, third_party_login_args._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("third_party_login_args");

    private static final TField PARAM_FIELD_DESC = new TField("param", TType.STRUCT, (short)1);

    /**
     * Null means no request. Field 1 is then left off and the handler receives null.
     */
    public ThirdPartyLoginRequest param;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      PARAM((short)1, "param");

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

    public third_party_login_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public third_party_login_args(third_party_login_args other) {
      if (other.param != null) {
        // The copy gets its own ThirdPartyLoginRequest instead of sharing other's.
        this.param = new ThirdPartyLoginRequest(other.param);
      }
    }

    public third_party_login_args deepCopy() {
      return new third_party_login_args(this);
    }

    @Override
    public void clear() {
      this.param = null;
    }

    public ThirdPartyLoginRequest getParam() {
      return this.param;
    }

    /** Returns true if field param is set (has been assigned a value) and false otherwise */
    public boolean isSetParam() {
      return this.param != null;
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case PARAM:
        this.param = (ThirdPartyLoginRequest)value;
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case PARAM:
        return this.param;

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case PARAM:
        return isSetParam();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(third_party_login_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetParam()).compareTo(other.isSetParam());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetParam()) {
        lastComparison = TBaseHelper.compareTo(this.param, other.param);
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
          case 1: // PARAM
            if (schemeField.type == TType.STRUCT) {
              // A fresh request for each read, so an earlier param is replaced whole.
              this.param = new ThirdPartyLoginRequest();
              this.param.read(iprot);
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
      if (this.param != null) {
        oprot.writeFieldBegin(PARAM_FIELD_DESC);
        this.param.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Reply of third_party_login, laid out like bcz_login_result: id 0 for the result, ids 1 and 2
   * for the exceptions.
   */
  public static class third_party_login_result implements TBase<third_party_login_result, third_party_login_result._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("third_party_login_result");

    private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    private static final TField BOOM_FIELD_DESC = new TField("boom", TType.STRUCT, (short)1);
    private static final TField BOMB_FIELD_DESC = new TField("bomb", TType.STRUCT, (short)2);

    public UserLoginResult success;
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

    public third_party_login_result() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public third_party_login_result(third_party_login_result other) {
      if (other.success != null) {
        this.success = new UserLoginResult(other.success);
      }
      if (other.boom != null) {
        this.boom = new LogicException(other.boom);
      }
      if (other.bomb != null) {
        this.bomb = new BELogicException(other.bomb);
      }
    }

    public third_party_login_result deepCopy() {
      return new third_party_login_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.boom = null;
      this.bomb = null;
    }

    public UserLoginResult getSuccess() {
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
        this.success = (UserLoginResult)value;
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
    public int compareTo(third_party_login_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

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
            if (schemeField.type == TType.STRUCT) {
              // Each id read replaces the earlier value of that field only. The other fields are
              // not reset.
              this.success = new UserLoginResult();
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

    /**
     * Only the first set field in the order success, boom, bomb is written. An empty reply reaches
     * the client as MISSING_RESULT.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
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

  /**
   * Args of update_profile: an i32 gender id in field 1 and an optional nickname in field 2.
   */
  public static class update_profile_args implements TBase<update_profile_args, update_profile_args._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("update_profile_args");

    /**
     * gender_id is an i32 on the wire. A peer that sends another type has it skipped, and genderId
     * stays 0.
     */
    private static final TField GENDER_ID_FIELD_DESC = new TField("gender_id", TType.I32, (short)1);
    private static final TField NICKNAME_FIELD_DESC = new TField("nickname", TType.STRING, (short)2);

    /**
     * A primitive int cannot be null, so whether it is set is tracked in the isset bit below.
     */
    public int genderId;
    public String nickname;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      GENDER_ID((short)1, "gender_id"),
      NICKNAME((short)2, "nickname");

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
    private static final int __GENDERID_ISSET_ID = 0;
    /**
     * Bit 0 tracks genderId. It is the only flag this struct needs.
     */
    private byte __isset_bitfield = 0;

    public update_profile_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public update_profile_args(update_profile_args other) {
      // The bit is copied along with the value, so a copy of an unset gender stays unset.
      __isset_bitfield = other.__isset_bitfield;
      this.genderId = other.genderId;
      this.nickname = other.nickname;
    }

    public update_profile_args deepCopy() {
      return new update_profile_args(this);
    }

    @Override
    public void clear() {
      // Resets both the bit and the value. After clear, genderId reads 0 and counts as unset.
      __isset_bitfield = 0;
      this.genderId = 0;
      this.nickname = null;
    }

    public int getGenderId() {
      return this.genderId;
    }

    /**
     * Sets the value and the bit together, and returns this so calls can chain.
     */
    public update_profile_args setGenderId(int genderId) {
      this.genderId = genderId;
      setGenderIdIsSet(true);
      return this;
    }

    /** Returns true if field genderId is set (has been assigned a value) and false otherwise */
    public boolean isSetGenderId() {
      // True only after setGenderId, a successful read of gender_id, or setGenderIdIsSet(true). A
      // value of 0 alone does not mean unset.
      return EncodingUtils.testBit(__isset_bitfield, __GENDERID_ISSET_ID);
    }

    public void setGenderIdIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GENDERID_ISSET_ID, value);
    }

    public String getNickname() {
      return this.nickname;
    }

    /** Returns true if field nickname is set (has been assigned a value) and false otherwise */
    public boolean isSetNickname() {
      return this.nickname != null;
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case GENDER_ID:
        // null clears the bit but leaves the last value in genderId.
        if (value == null) {
          setGenderIdIsSet(false);
        } else {
          // A non-Integer value throws ClassCastException. Unboxing is safe from null because null
          // was handled above.
          setGenderId((Integer)value);
        }
        break;

      case NICKNAME:
        this.nickname = (String)value;
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case GENDER_ID:
        // Boxed even when unset, so the result is never null. Use isSet to tell 0 from absent.
        return Integer.valueOf(this.genderId);

      case NICKNAME:
        return this.nickname;

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case GENDER_ID:
        return isSetGenderId();
      case NICKNAME:
        return isSetNickname();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(update_profile_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // An unset gender sorts before a set one, even if both hold 0.
      lastComparison = Boolean.valueOf(isSetGenderId()).compareTo(other.isSetGenderId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetGenderId()) {
        // Two set genders compare numerically.
        lastComparison = TBaseHelper.compareTo(this.genderId, other.genderId);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetNickname()).compareTo(other.isSetNickname());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetNickname()) {
        lastComparison = TBaseHelper.compareTo(this.nickname, other.nickname);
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
          case 1: // GENDER_ID
            if (schemeField.type == TType.I32) {
              // The bit is set only when the type matches, so a skipped field reads as unset.
              this.genderId = iprot.readI32();
              setGenderIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NICKNAME
            if (schemeField.type == TType.STRING) {
              this.nickname = iprot.readString();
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
      // gender_id goes out on every write, set or not. An unset value is sent as 0, and the
      // receiver marks it set.
      oprot.writeFieldBegin(GENDER_ID_FIELD_DESC);
      oprot.writeI32(this.genderId);
      oprot.writeFieldEnd();
      // Only nickname is optional on the way out.
      if (this.nickname != null) {
        oprot.writeFieldBegin(NICKNAME_FIELD_DESC);
        oprot.writeString(this.nickname);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Reply of update_profile. The call returns nothing, so only the two exceptions can appear, and
   * an empty struct means success.
   */
  public static class update_profile_result implements TBase<update_profile_result, update_profile_result._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("update_profile_result");

    private static final TField BOOM_FIELD_DESC = new TField("boom", TType.STRUCT, (short)1);
    private static final TField BOMB_FIELD_DESC = new TField("bomb", TType.STRUCT, (short)2);

    public LogicException boom;
    public BELogicException bomb;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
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

    public update_profile_result() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public update_profile_result(update_profile_result other) {
      // Each set exception gets its own copy through its copy constructor.
      if (other.boom != null) {
        this.boom = new LogicException(other.boom);
      }
      if (other.bomb != null) {
        this.bomb = new BELogicException(other.bomb);
      }
    }

    public update_profile_result deepCopy() {
      return new update_profile_result(this);
    }

    @Override
    public void clear() {
      this.boom = null;
      this.bomb = null;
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
      case BOOM:
        return isSetBoom();
      case BOMB:
        return isSetBomb();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(update_profile_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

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
      // Only one exception is written, and boom wins if both are set. With neither set, only STOP
      // goes out.
      if (this.isSetBoom()) {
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

  /**
   * Args of update_gender: just the i32 gender id in field 1.
   */
  public static class update_gender_args implements TBase<update_gender_args, update_gender_args._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("update_gender_args");

    private static final TField GENDER_ID_FIELD_DESC = new TField("gender_id", TType.I32, (short)1);

    /**
     * Primitive, so set-ness lives in the isset bit, not in a null check.
     */
    public int genderId;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      GENDER_ID((short)1, "gender_id");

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
    private static final int __GENDERID_ISSET_ID = 0;
    private byte __isset_bitfield = 0;

    public update_gender_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public update_gender_args(update_gender_args other) {
      // The bit is copied along with the value.
      __isset_bitfield = other.__isset_bitfield;
      this.genderId = other.genderId;
    }

    public update_gender_args deepCopy() {
      return new update_gender_args(this);
    }

    @Override
    public void clear() {
      // After clear, genderId is 0 and unset.
      __isset_bitfield = 0;
      this.genderId = 0;
    }

    public int getGenderId() {
      return this.genderId;
    }

    /**
     * Sets the value and the bit together, and returns this for chaining.
     */
    public update_gender_args setGenderId(int genderId) {
      this.genderId = genderId;
      setGenderIdIsSet(true);
      return this;
    }

    /** Returns true if field genderId is set (has been assigned a value) and false otherwise */
    public boolean isSetGenderId() {
      return EncodingUtils.testBit(__isset_bitfield, __GENDERID_ISSET_ID);
    }

    public void setGenderIdIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GENDERID_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case GENDER_ID:
        // null clears only the bit. The old number stays in genderId.
        if (value == null) {
          setGenderIdIsSet(false);
        } else {
          setGenderId((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case GENDER_ID:
        // Never null. An unset field returns its current number, 0 after clear.
        return Integer.valueOf(this.genderId);

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case GENDER_ID:
        return isSetGenderId();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(update_gender_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetGenderId()).compareTo(other.isSetGenderId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetGenderId()) {
        // Two set genders compare numerically.
        lastComparison = TBaseHelper.compareTo(this.genderId, other.genderId);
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
          case 1: // GENDER_ID
            if (schemeField.type == TType.I32) {
              // The bit is set only when an i32 was actually read.
              this.genderId = iprot.readI32();
              setGenderIdIsSet(true);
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
      // Written unconditionally, so an unset gender goes out as 0.
      oprot.writeFieldBegin(GENDER_ID_FIELD_DESC);
      oprot.writeI32(this.genderId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Reply of update_gender: no return value, only the two exceptions.
   */
  public static class update_gender_result implements TBase<update_gender_result, update_gender_result._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("update_gender_result");

    private static final TField BOOM_FIELD_DESC = new TField("boom", TType.STRUCT, (short)1);
    private static final TField BOMB_FIELD_DESC = new TField("bomb", TType.STRUCT, (short)2);

    public LogicException boom;
    public BELogicException bomb;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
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

    public update_gender_result() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public update_gender_result(update_gender_result other) {
      if (other.boom != null) {
        this.boom = new LogicException(other.boom);
      }
      if (other.bomb != null) {
        this.bomb = new BELogicException(other.bomb);
      }
    }

    public update_gender_result deepCopy() {
      return new update_gender_result(this);
    }

    @Override
    public void clear() {
      this.boom = null;
      this.bomb = null;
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
      case BOOM:
        return isSetBoom();
      case BOMB:
        return isSetBomb();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(update_gender_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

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
      // At most one exception is written, boom first.
      if (this.isSetBoom()) {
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

  /**
   * Args of update_nickname: one optional string in field 1.
   */
  public static class update_nickname_args implements TBase<update_nickname_args, update_nickname_args._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("update_nickname_args");

    private static final TField NICKNAME_FIELD_DESC = new TField("nickname", TType.STRING, (short)1);

    public String nickname;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      NICKNAME((short)1, "nickname");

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

    public update_nickname_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public update_nickname_args(update_nickname_args other) {
      // Strings are immutable, so sharing the reference is a full copy.
      this.nickname = other.nickname;
    }

    public update_nickname_args deepCopy() {
      return new update_nickname_args(this);
    }

    @Override
    public void clear() {
      this.nickname = null;
    }

    public String getNickname() {
      return this.nickname;
    }

    /** Returns true if field nickname is set (has been assigned a value) and false otherwise */
    public boolean isSetNickname() {
      return this.nickname != null;
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case NICKNAME:
        this.nickname = (String)value;
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case NICKNAME:
        return this.nickname;

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case NICKNAME:
        return isSetNickname();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(update_nickname_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetNickname()).compareTo(other.isSetNickname());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetNickname()) {
        lastComparison = TBaseHelper.compareTo(this.nickname, other.nickname);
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
          case 1: // NICKNAME
            // A nickname sent with a non-string type is skipped and stays null.
            if (schemeField.type == TType.STRING) {
              this.nickname = iprot.readString();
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
      // A null nickname sends an empty args struct, and the handler receives null.
      if (this.nickname != null) {
        oprot.writeFieldBegin(NICKNAME_FIELD_DESC);
        oprot.writeString(this.nickname);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Reply of update_nickname: no return value, only the two exceptions.
   */
  public static class update_nickname_result implements TBase<update_nickname_result, update_nickname_result._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("update_nickname_result");

    private static final TField BOOM_FIELD_DESC = new TField("boom", TType.STRUCT, (short)1);
    private static final TField BOMB_FIELD_DESC = new TField("bomb", TType.STRUCT, (short)2);

    public LogicException boom;
    public BELogicException bomb;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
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

    public update_nickname_result() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public update_nickname_result(update_nickname_result other) {
      if (other.boom != null) {
        this.boom = new LogicException(other.boom);
      }
      if (other.bomb != null) {
        this.bomb = new BELogicException(other.bomb);
      }
    }

    public update_nickname_result deepCopy() {
      return new update_nickname_result(this);
    }

    @Override
    public void clear() {
      this.boom = null;
      this.bomb = null;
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
      case BOOM:
        return isSetBoom();
      case BOMB:
        return isSetBomb();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(update_nickname_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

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
      // At most one exception goes out, boom ahead of bomb.
      if (this.isSetBoom()) {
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

  /**
   * Args of send_captcha: the account string in field 1, and the action as an i32 in field 2.
   */
  public static class send_captcha_args implements TBase<send_captcha_args, send_captcha_args._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("send_captcha_args");

    private static final TField ACCOUNT_FIELD_DESC = new TField("account", TType.STRING, (short)1);
    /**
     * action goes on the wire as its numeric value, not its name.
     */
    private static final TField ACTION_FIELD_DESC = new TField("action", TType.I32, (short)2);

    public String account;
    /**
     * Null when unset, and also when read met a number SendCaptchaAction does not know.
     */
    public SendCaptchaAction action;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      ACCOUNT((short)1, "account"),
      ACTION((short)2, "action");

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

    public send_captcha_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public send_captcha_args(send_captcha_args other) {
      this.account = other.account;
      // Enum constants are shared singletons, so copying the reference is a full copy.
      this.action = other.action;
    }

    public send_captcha_args deepCopy() {
      return new send_captcha_args(this);
    }

    @Override
    public void clear() {
      this.account = null;
      this.action = null;
    }

    public String getAccount() {
      return this.account;
    }

    /** Returns true if field account is set (has been assigned a value) and false otherwise */
    public boolean isSetAccount() {
      return this.account != null;
    }

    public SendCaptchaAction getAction() {
      return this.action;
    }

    /** Returns true if field action is set (has been assigned a value) and false otherwise */
    public boolean isSetAction() {
      return this.action != null;
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case ACCOUNT:
        this.account = (String)value;
        break;

      case ACTION:
        // A value that is not a SendCaptchaAction throws ClassCastException. null unsets the
        // action.
        this.action = (SendCaptchaAction)value;
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case ACCOUNT:
        return this.account;

      case ACTION:
        return this.action;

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
      case ACTION:
        return isSetAction();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(send_captcha_args other) {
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
      lastComparison = Boolean.valueOf(isSetAction()).compareTo(other.isSetAction());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetAction()) {
        // Enums compare by declaration order, not by getValue.
        lastComparison = TBaseHelper.compareTo(this.action, other.action);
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
          case 1: // ACCOUNT
            if (schemeField.type == TType.STRING) {
              this.account = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ACTION
            if (schemeField.type == TType.I32) {
              // An unknown number becomes null, so the field reads as unset instead of failing the
              // read.
              this.action = SendCaptchaAction.findByValue(iprot.readI32());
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
      if (this.account != null) {
        oprot.writeFieldBegin(ACCOUNT_FIELD_DESC);
        oprot.writeString(this.account);
        oprot.writeFieldEnd();
      }
      if (this.action != null) {
        oprot.writeFieldBegin(ACTION_FIELD_DESC);
        // getValue, not the ordinal, goes on the wire, so reordering constants does not change
        // what is sent.
        oprot.writeI32(this.action.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Reply of send_captcha. Id 0 is a bool, so a set false must be told apart from a missing value.
   */
  public static class send_captcha_result implements TBase<send_captcha_result, send_captcha_result._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("send_captcha_result");

    /**
     * success travels as a BOOL with id 0.
     */
    private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.BOOL, (short)0);
    private static final TField BOOM_FIELD_DESC = new TField("boom", TType.STRUCT, (short)1);
    private static final TField BOMB_FIELD_DESC = new TField("bomb", TType.STRUCT, (short)2);

    /**
     * A primitive. Its isset bit decides both whether it is written and whether the client accepts
     * it.
     */
    public boolean success;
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

    // isset id assignments
    private static final int __SUCCESS_ISSET_ID = 0;
    /**
     * Bit 0 tracks success. boom and bomb use null instead.
     */
    private byte __isset_bitfield = 0;

    public send_captcha_result() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public send_captcha_result(send_captcha_result other) {
      // The bit is copied with the value, so a copied false stays an answered false.
      __isset_bitfield = other.__isset_bitfield;
      this.success = other.success;
      if (other.boom != null) {
        this.boom = new LogicException(other.boom);
      }
      if (other.bomb != null) {
        this.bomb = new BELogicException(other.bomb);
      }
    }

    public send_captcha_result deepCopy() {
      return new send_captcha_result(this);
    }

    @Override
    public void clear() {
      // Resets the bit together with the value. After clear, success reads false and counts as
      // unset.
      __isset_bitfield = 0;
      this.success = false;
      this.boom = null;
      this.bomb = null;
    }

    public boolean isSuccess() {
      return this.success;
    }

    /**
     * Sets the value and the bit together. Assigning the field directly would leave the answer
     * unset.
     */
    public send_captcha_result setSuccess(boolean success) {
      this.success = success;
      setSuccessIsSet(true);
      return this;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return EncodingUtils.testBit(__isset_bitfield, __SUCCESS_ISSET_ID);
    }

    public void setSuccessIsSet(boolean value) {
      __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SUCCESS_ISSET_ID, value);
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
        // null clears only the bit. The old boolean stays in success.
        if (value == null) {
          setSuccessIsSet(false);
        } else {
          setSuccess((Boolean)value);
        }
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
        // Never null. An unset field returns its current value, false after clear.
        return Boolean.valueOf(this.success);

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
    public int compareTo(send_captcha_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // An unset success sorts before a set one, whatever the boolean holds.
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
            if (schemeField.type == TType.BOOL) {
              // The bit is set only when a BOOL was actually read.
              this.success = iprot.readBool();
              setSuccessIsSet(true);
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
      // A set success is written even when false, and then neither exception is written.
      if (this.isSetSuccess()) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        oprot.writeBool(this.success);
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

  /**
   * Args of bind_phone_v2: the phone in field 1 and the code in field 2, both optional strings.
   */
  public static class bind_phone_v2_args implements TBase<bind_phone_v2_args, bind_phone_v2_args._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("bind_phone_v2_args");

    private static final TField PHONE_FIELD_DESC = new TField("phone", TType.STRING, (short)1);
    private static final TField CODE_FIELD_DESC = new TField("code", TType.STRING, (short)2);

    public String phone;
    public String code;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      PHONE((short)1, "phone"),
      CODE((short)2, "code");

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

    public bind_phone_v2_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public bind_phone_v2_args(bind_phone_v2_args other) {
      // Both are immutable Strings, so sharing the references is a full copy.
      this.phone = other.phone;
      this.code = other.code;
    }

    public bind_phone_v2_args deepCopy() {
      return new bind_phone_v2_args(this);
    }

    @Override
    public void clear() {
      this.phone = null;
      this.code = null;
    }

    public String getPhone() {
      return this.phone;
    }

    /** Returns true if field phone is set (has been assigned a value) and false otherwise */
    public boolean isSetPhone() {
      return this.phone != null;
    }

    public String getCode() {
      return this.code;
    }

    /** Returns true if field code is set (has been assigned a value) and false otherwise */
    public boolean isSetCode() {
      return this.code != null;
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case PHONE:
        this.phone = (String)value;
        break;

      case CODE:
        this.code = (String)value;
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case PHONE:
        return this.phone;

      case CODE:
        return this.code;

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case PHONE:
        return isSetPhone();
      case CODE:
        return isSetCode();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(bind_phone_v2_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetPhone()).compareTo(other.isSetPhone());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPhone()) {
        lastComparison = TBaseHelper.compareTo(this.phone, other.phone);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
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
        // Either field may be missing. It then stays null, and the handler receives null.
        switch (schemeField.id) {
          case 1: // PHONE
            if (schemeField.type == TType.STRING) {
              this.phone = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CODE
            if (schemeField.type == TType.STRING) {
              this.code = iprot.readString();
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
      // Each null string is left off the wire independently of the other.
      if (this.phone != null) {
        oprot.writeFieldBegin(PHONE_FIELD_DESC);
        oprot.writeString(this.phone);
        oprot.writeFieldEnd();
      }
      if (this.code != null) {
        oprot.writeFieldBegin(CODE_FIELD_DESC);
        oprot.writeString(this.code);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Reply of bind_phone_v2: no return value, only the two exceptions.
   */
  public static class bind_phone_v2_result implements TBase<bind_phone_v2_result, bind_phone_v2_result._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("bind_phone_v2_result");

    private static final TField BOOM_FIELD_DESC = new TField("boom", TType.STRUCT, (short)1);
    private static final TField BOMB_FIELD_DESC = new TField("bomb", TType.STRUCT, (short)2);

    public LogicException boom;
    public BELogicException bomb;

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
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

    public bind_phone_v2_result() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public bind_phone_v2_result(bind_phone_v2_result other) {
      if (other.boom != null) {
        this.boom = new LogicException(other.boom);
      }
      if (other.bomb != null) {
        this.bomb = new BELogicException(other.bomb);
      }
    }

    public bind_phone_v2_result deepCopy() {
      return new bind_phone_v2_result(this);
    }

    @Override
    public void clear() {
      this.boom = null;
      this.bomb = null;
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
      case BOOM:
        return isSetBoom();
      case BOMB:
        return isSetBomb();
      }
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(bind_phone_v2_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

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
      // At most one exception goes out, boom ahead of bomb. An empty struct means success.
      if (this.isSetBoom()) {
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

  /**
   * Args of get_bind_info. The struct carries no fields, so on the wire it is just STOP.
   */
  public static class get_bind_info_args implements TBase<get_bind_info_args, get_bind_info_args._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("get_bind_info_args");

    /** The set of fields this struct contains, with their Thrift ids and names. */
    public enum _Fields implements TFieldIdEnum {
      /**
       * No constants, so findByThriftId always returns null and fieldForId finds nothing.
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

    public get_bind_info_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public get_bind_info_args(get_bind_info_args other) {
    }

    public get_bind_info_args deepCopy() {
      return new get_bind_info_args(this);
    }

    @Override
    public void clear() {
    }

    /**
     * There are no fields to set, so any call does nothing.
     */
    public void setFieldValue(_Fields field, Object value) {
    }

    /**
     * Always throws, because there is no field to return.
     */
    public Object getFieldValue(_Fields field) {
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      // Unreachable for a non-null argument, since _Fields has no constants.
      throw new IllegalStateException();
    }

    @Override
    public int compareTo(get_bind_info_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // Two instances always compare equal.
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
        // Every field is skipped, so extra fields sent by a peer are tolerated.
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
      // Only STOP is written.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Reply of get_bind_info. Id 0 is a list of UserBindInfo structs. An empty list is a valid
   * answer, different from an absent one.
   */
  public static class get_bind_info_result implements TBase<get_bind_info_result, get_bind_info_result._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("get_bind_info_result");

    private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.LIST, (short)0);
    private static final TField BOOM_FIELD_DESC = new TField("boom", TType.STRUCT, (short)1);
    private static final TField BOMB_FIELD_DESC = new TField("bomb", TType.STRUCT, (short)2);

    /**
     * Null means unset. An empty list is set and reaches the client as empty.
     */
    public List<UserBindInfo> success;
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

    public get_bind_info_result() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public get_bind_info_result(get_bind_info_result other) {
      if (other.success != null) {
        // The new list is presized to match, and each element is copied through its copy
        // constructor, so the copy shares no UserBindInfo with other.
        this.success = new ArrayList<UserBindInfo>(other.success.size());
        for (UserBindInfo elem : other.success) {
          this.success.add(new UserBindInfo(elem));
        }
      }
      if (other.boom != null) {
        this.boom = new LogicException(other.boom);
      }
      if (other.bomb != null) {
        this.bomb = new BELogicException(other.bomb);
      }
    }

    public get_bind_info_result deepCopy() {
      return new get_bind_info_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.boom = null;
      this.bomb = null;
    }

    public List<UserBindInfo> getSuccess() {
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
        // Unchecked cast: a List with other element types is accepted here and fails only when an
        // element is used as a UserBindInfo.
        this.success = (List<UserBindInfo>)value;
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
    public int compareTo(get_bind_info_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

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
            if (schemeField.type == TType.LIST) {
              // The element count comes from the list header and presizes the list. Each element
              // is then read as one struct, in order.
              TList list = iprot.readListBegin();
              // A new list for each read replaces any earlier one instead of appending to it.
              this.success = new ArrayList<UserBindInfo>(list.size);
              for (int i = 0; i < list.size; ++i) {
                UserBindInfo elem = new UserBindInfo();
                elem.read(iprot);
                this.success.add(elem);
              }
              iprot.readListEnd();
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
      if (this.isSetSuccess()) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        // The header declares STRUCT elements and the current size. A null element throws
        // NullPointerException at elem.write, partway through the list.
        oprot.writeListBegin(new TList(TType.STRUCT, this.success.size()));
        for (UserBindInfo elem : this.success) {
          elem.write(oprot);
        }
        oprot.writeListEnd();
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

  // The app makes none of the calls below; UnifiedUserServiceSwitchMaps names their field
  // constants, so only those are kept.

  public static class register_user_args {
    /**
     * These _Fields constants carry no Thrift ids or names. Their constant names and declaration
     * order are all there is.
     */
    public enum _Fields { PARAM }
  }

  public static class register_user_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class have_a_try_args {
    public enum _Fields { }
  }

  public static class have_a_try_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class have_a_try_v2_args {
    public enum _Fields { }
  }

  public static class have_a_try_v2_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class bcz_bind_try_user_args {
    public enum _Fields { PARAM }
  }

  public static class bcz_bind_try_user_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class third_party_bind_try_user_args {
    public enum _Fields { PARAM }
  }

  public static class third_party_bind_try_user_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_profile_args {
    public enum _Fields { }
  }

  public static class get_profile_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class mock_send_captcha_args {
    public enum _Fields { ACCOUNT, ACTION }
  }

  public static class mock_send_captcha_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class reset_password_args {
    public enum _Fields { ACCOUNT, PASSWORD, CODE }
  }

  public static class reset_password_result {
    public enum _Fields { BOOM, BOMB }
  }

  public static class bind_phone_args {
    public enum _Fields { PHONE, CODE, PASSWORD }
  }

  public static class bind_phone_result {
    public enum _Fields { BOOM, BOMB }
  }

  public static class get_img_captcha_args {
    public enum _Fields { ACTION }
  }

  public static class get_img_captcha_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class verify_img_captcha_args {
    public enum _Fields { ANSWER, TRACE_ID, CAPTCHA, ACTION }
  }

  public static class verify_img_captcha_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class get_third_party_user_info_args {
    public enum _Fields { }
  }

  public static class get_third_party_user_info_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class unbind_third_party_args {
    public enum _Fields { PROVIDER, OPENID, UNIONID }
  }

  public static class unbind_third_party_result {
    public enum _Fields { BOOM, BOMB }
  }

  public static class rebind_phone_args {
    public enum _Fields { OLDPHONE, NEWPHONE, CODE, PASSWORD }
  }

  public static class rebind_phone_result {
    public enum _Fields { BOOM, BOMB }
  }

  public static class save_user_ext_info_args {
    public enum _Fields { EXT_INFO }
  }

  public static class save_user_ext_info_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }

  public static class scan_for_watch_login_args {
    public enum _Fields { WATCH_UUID }
  }

  public static class scan_for_watch_login_result {
    public enum _Fields { BOOM, BOMB }
  }

  public static class watch_poll_login_args {
    public enum _Fields { WATCH_UUID }
  }

  public static class watch_poll_login_result {
    public enum _Fields { SUCCESS, BOOM, BOMB }
  }
}
