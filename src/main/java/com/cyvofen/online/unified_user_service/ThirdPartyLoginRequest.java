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
 * Login with a token of a third-party platform (weixin, weibo).
 */
public class ThirdPartyLoginRequest implements TBase<ThirdPartyLoginRequest, ThirdPartyLoginRequest._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ThirdPartyLoginRequest");

  /**
   * Ids 1 to 10 form the wire contract. All ten fields are strings, expires_in included, so it
   * arrives as text and is never parsed here.
   */
  private static final TField PLATFORM_FIELD_DESC = new TField("platform", TType.STRING, (short)1);
  private static final TField OPEN_ID_FIELD_DESC = new TField("open_id", TType.STRING, (short)2);
  private static final TField ACCESS_TOKEN_FIELD_DESC = new TField("access_token", TType.STRING, (short)3);
  private static final TField UNION_ID_FIELD_DESC = new TField("union_id", TType.STRING, (short)4);
  private static final TField NICKNAME_FIELD_DESC = new TField("nickname", TType.STRING, (short)5);
  private static final TField GENDER_FIELD_DESC = new TField("gender", TType.STRING, (short)6);
  private static final TField AVATAR_URL_FIELD_DESC = new TField("avatar_url", TType.STRING, (short)7);
  private static final TField REFRESH_TOKEN_FIELD_DESC = new TField("refresh_token", TType.STRING, (short)8);
  private static final TField EXPIRES_IN_FIELD_DESC = new TField("expires_in", TType.STRING, (short)9);
  private static final TField DEVICE_ID_FIELD_DESC = new TField("device_id", TType.STRING, (short)10);

  /**
   * Every field is optional. null means unset, and write skips it, so a request may carry any
   * subset of the ten.
   */
  public String platform;
  public String openId;
  public String accessToken;
  public String unionId;
  public String nickname;
  public String gender;
  public String avatarUrl;
  public String refreshToken;
  public String expiresIn;
  public String deviceId;

  /** The set of fields this struct contains, with their Thrift ids and names. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * These ids must match the field descriptors above. findByThriftId, read and the peer all rely
     * on the same numbers.
     */
    PLATFORM((short)1, "platform"),
    OPEN_ID((short)2, "open_id"),
    ACCESS_TOKEN((short)3, "access_token"),
    UNION_ID((short)4, "union_id"),
    NICKNAME((short)5, "nickname"),
    GENDER((short)6, "gender"),
    AVATAR_URL((short)7, "avatar_url"),
    REFRESH_TOKEN((short)8, "refresh_token"),
    EXPIRES_IN((short)9, "expires_in"),
    DEVICE_ID((short)10, "device_id");

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Linear scan over the constants. Any id outside 1 to 10 gives null.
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

  /**
   * All fields start null, so a fresh request writes nothing but STOP.
   */
  public ThirdPartyLoginRequest() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ThirdPartyLoginRequest(ThirdPartyLoginRequest other) {
    // Every field is an immutable String, so copying the references is a full copy and the two
    // requests stay independent.
    this.platform = other.platform;
    this.openId = other.openId;
    this.accessToken = other.accessToken;
    this.unionId = other.unionId;
    this.nickname = other.nickname;
    this.gender = other.gender;
    this.avatarUrl = other.avatarUrl;
    this.refreshToken = other.refreshToken;
    this.expiresIn = other.expiresIn;
    this.deviceId = other.deviceId;
  }

  /**
   * Same result as the copy constructor. Changing the copy never shows in this request.
   */
  public ThirdPartyLoginRequest deepCopy() {
    return new ThirdPartyLoginRequest(this);
  }

  @Override
  public void clear() {
    // Leaves every field unset, the same state as after the no-arg constructor.
    this.platform = null;
    this.openId = null;
    this.accessToken = null;
    this.unionId = null;
    this.nickname = null;
    this.gender = null;
    this.avatarUrl = null;
    this.refreshToken = null;
    this.expiresIn = null;
    this.deviceId = null;
  }

  public String getPlatform() {
    return this.platform;
  }

  /** Returns true if field platform is set (has been assigned a value) and false otherwise */
  public boolean isSetPlatform() {
    return this.platform != null;
  }

  public String getOpenId() {
    return this.openId;
  }

  /** Returns true if field openId is set (has been assigned a value) and false otherwise */
  public boolean isSetOpenId() {
    return this.openId != null;
  }

  public String getAccessToken() {
    return this.accessToken;
  }

  /** Returns true if field accessToken is set (has been assigned a value) and false otherwise */
  public boolean isSetAccessToken() {
    return this.accessToken != null;
  }

  public String getUnionId() {
    return this.unionId;
  }

  /** Returns true if field unionId is set (has been assigned a value) and false otherwise */
  public boolean isSetUnionId() {
    return this.unionId != null;
  }

  public String getNickname() {
    return this.nickname;
  }

  /** Returns true if field nickname is set (has been assigned a value) and false otherwise */
  public boolean isSetNickname() {
    return this.nickname != null;
  }

  public String getGender() {
    return this.gender;
  }

  /** Returns true if field gender is set (has been assigned a value) and false otherwise */
  public boolean isSetGender() {
    return this.gender != null;
  }

  public String getAvatarUrl() {
    return this.avatarUrl;
  }

  /** Returns true if field avatarUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetAvatarUrl() {
    return this.avatarUrl != null;
  }

  public String getRefreshToken() {
    return this.refreshToken;
  }

  /** Returns true if field refreshToken is set (has been assigned a value) and false otherwise */
  public boolean isSetRefreshToken() {
    return this.refreshToken != null;
  }

  public String getExpiresIn() {
    return this.expiresIn;
  }

  /** Returns true if field expiresIn is set (has been assigned a value) and false otherwise */
  public boolean isSetExpiresIn() {
    return this.expiresIn != null;
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  /** Returns true if field deviceId is set (has been assigned a value) and false otherwise */
  public boolean isSetDeviceId() {
    return this.deviceId != null;
  }

  /**
   * A null value unsets the field. A value that is not a String throws ClassCastException, and the
   * field keeps its old value.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PLATFORM:
      this.platform = (String)value;
      break;

    case OPEN_ID:
      this.openId = (String)value;
      break;

    case ACCESS_TOKEN:
      this.accessToken = (String)value;
      break;

    case UNION_ID:
      this.unionId = (String)value;
      break;

    case NICKNAME:
      this.nickname = (String)value;
      break;

    case GENDER:
      this.gender = (String)value;
      break;

    case AVATAR_URL:
      this.avatarUrl = (String)value;
      break;

    case REFRESH_TOKEN:
      this.refreshToken = (String)value;
      break;

    case EXPIRES_IN:
      this.expiresIn = (String)value;
      break;

    case DEVICE_ID:
      this.deviceId = (String)value;
      break;

    }
  }

  /**
   * The throw after the switch is reached only by a constant with no case. Passing null throws
   * NullPointerException before that.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PLATFORM:
      return this.platform;

    case OPEN_ID:
      return this.openId;

    case ACCESS_TOKEN:
      return this.accessToken;

    case UNION_ID:
      return this.unionId;

    case NICKNAME:
      return this.nickname;

    case GENDER:
      return this.gender;

    case AVATAR_URL:
      return this.avatarUrl;

    case REFRESH_TOKEN:
      return this.refreshToken;

    case EXPIRES_IN:
      return this.expiresIn;

    case DEVICE_ID:
      return this.deviceId;

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front with IllegalArgumentException instead of letting the switch throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PLATFORM:
      return isSetPlatform();
    case OPEN_ID:
      return isSetOpenId();
    case ACCESS_TOKEN:
      return isSetAccessToken();
    case UNION_ID:
      return isSetUnionId();
    case NICKNAME:
      return isSetNickname();
    case GENDER:
      return isSetGender();
    case AVATAR_URL:
      return isSetAvatarUrl();
    case REFRESH_TOKEN:
      return isSetRefreshToken();
    case EXPIRES_IN:
      return isSetExpiresIn();
    case DEVICE_ID:
      return isSetDeviceId();
    }
    throw new IllegalStateException();
  }

  @Override
  public int compareTo(ThirdPartyLoginRequest other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false sorts before true. So a request without a platform orders before one that has it,
    // whatever the other fields hold.
    lastComparison = Boolean.valueOf(isSetPlatform()).compareTo(other.isSetPlatform());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPlatform()) {
      // Two set strings compare with String.compareTo, which is case-sensitive and goes by UTF-16
      // code units.
      lastComparison = TBaseHelper.compareTo(this.platform, other.platform);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOpenId()).compareTo(other.isSetOpenId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOpenId()) {
      lastComparison = TBaseHelper.compareTo(this.openId, other.openId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAccessToken()).compareTo(other.isSetAccessToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccessToken()) {
      lastComparison = TBaseHelper.compareTo(this.accessToken, other.accessToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUnionId()).compareTo(other.isSetUnionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUnionId()) {
      lastComparison = TBaseHelper.compareTo(this.unionId, other.unionId);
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
    lastComparison = Boolean.valueOf(isSetGender()).compareTo(other.isSetGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGender()) {
      lastComparison = TBaseHelper.compareTo(this.gender, other.gender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAvatarUrl()).compareTo(other.isSetAvatarUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAvatarUrl()) {
      lastComparison = TBaseHelper.compareTo(this.avatarUrl, other.avatarUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRefreshToken()).compareTo(other.isSetRefreshToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefreshToken()) {
      lastComparison = TBaseHelper.compareTo(this.refreshToken, other.refreshToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExpiresIn()).compareTo(other.isSetExpiresIn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExpiresIn()) {
      lastComparison = TBaseHelper.compareTo(this.expiresIn, other.expiresIn);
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
    // Equal only when all ten fields match in both set-ness and value.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fields are read until STOP and may come in any order. A later copy of the same id overwrites
   * the earlier one. Fields that are absent keep whatever value they held before read.
   */
  public void read(TProtocol iprot) throws TException {
    TField schemeField;
    iprot.readStructBegin();
    while (true) {
      schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      // Dispatch is on the numeric id alone. Names on the wire play no part.
      switch (schemeField.id) {
        case 1: // PLATFORM
          // A field with the right id but another type is skipped, not coerced, and the Java field
          // stays as it was.
          if (schemeField.type == TType.STRING) {
            this.platform = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // OPEN_ID
          if (schemeField.type == TType.STRING) {
            this.openId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: // ACCESS_TOKEN
          if (schemeField.type == TType.STRING) {
            this.accessToken = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4: // UNION_ID
          if (schemeField.type == TType.STRING) {
            this.unionId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5: // NICKNAME
          if (schemeField.type == TType.STRING) {
            this.nickname = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 6: // GENDER
          if (schemeField.type == TType.STRING) {
            this.gender = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 7: // AVATAR_URL
          if (schemeField.type == TType.STRING) {
            this.avatarUrl = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 8: // REFRESH_TOKEN
          if (schemeField.type == TType.STRING) {
            this.refreshToken = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 9: // EXPIRES_IN
          if (schemeField.type == TType.STRING) {
            this.expiresIn = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 10: // DEVICE_ID
          if (schemeField.type == TType.STRING) {
            this.deviceId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        // Unknown ids are skipped whole, so extra fields sent by a peer do not fail the read.
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  /**
   * Writes only the non-null fields, in id order. A peer receives null fields as absent, not as
   * empty strings.
   */
  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (this.platform != null) {
      oprot.writeFieldBegin(PLATFORM_FIELD_DESC);
      oprot.writeString(this.platform);
      oprot.writeFieldEnd();
    }
    if (this.openId != null) {
      oprot.writeFieldBegin(OPEN_ID_FIELD_DESC);
      oprot.writeString(this.openId);
      oprot.writeFieldEnd();
    }
    if (this.accessToken != null) {
      oprot.writeFieldBegin(ACCESS_TOKEN_FIELD_DESC);
      oprot.writeString(this.accessToken);
      oprot.writeFieldEnd();
    }
    if (this.unionId != null) {
      oprot.writeFieldBegin(UNION_ID_FIELD_DESC);
      oprot.writeString(this.unionId);
      oprot.writeFieldEnd();
    }
    if (this.nickname != null) {
      oprot.writeFieldBegin(NICKNAME_FIELD_DESC);
      oprot.writeString(this.nickname);
      oprot.writeFieldEnd();
    }
    if (this.gender != null) {
      oprot.writeFieldBegin(GENDER_FIELD_DESC);
      oprot.writeString(this.gender);
      oprot.writeFieldEnd();
    }
    if (this.avatarUrl != null) {
      oprot.writeFieldBegin(AVATAR_URL_FIELD_DESC);
      oprot.writeString(this.avatarUrl);
      oprot.writeFieldEnd();
    }
    if (this.refreshToken != null) {
      oprot.writeFieldBegin(REFRESH_TOKEN_FIELD_DESC);
      oprot.writeString(this.refreshToken);
      oprot.writeFieldEnd();
    }
    if (this.expiresIn != null) {
      oprot.writeFieldBegin(EXPIRES_IN_FIELD_DESC);
      oprot.writeString(this.expiresIn);
      oprot.writeFieldEnd();
    }
    if (this.deviceId != null) {
      oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
      oprot.writeString(this.deviceId);
      oprot.writeFieldEnd();
    }
    // STOP closes the struct. read loops until it sees this marker.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
