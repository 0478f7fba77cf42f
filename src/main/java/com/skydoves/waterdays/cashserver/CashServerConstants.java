/*
 * Shared constants for the cash server client: a result string, numeric status codes, JSON field
 * and HTTP header names, and ids for the trigger points listed beside them. The class has only
 * fields and no methods, so it keeps no state and needs no call order. Callers compare values
 * against these fields rather than repeating the literals.
 */
package com.skydoves.waterdays.cashserver;

/**
 * Every field is static final with a literal initializer, so Java copies its value into each class
 * that uses it; changing a value means recompiling those classes too.
 */
public class CashServerConstants {
  public static final String RESULT_OK = "OK";

  /**
   * Zero marks success. The negative codes (-1 to -7 and -100) are the ones whose comments
   * describe local failures such as connection, parsing, bad input or an empty response. The
   * five-digit positive codes describe conditions the server reports.
   */
  public static final int SUCCESS_CODE = 0;  // 成功状态码
  public static final int ERROR_CODE_UNKNOWN = -2;  //  代码内部错误状态码
  public static final int ERROR_CODE_CONNECT_FAIL = -1; // 连接失败状态码
  public static final int ERROR_CODE_ACCOUNT_TYPE_ERROR = -100; // 账户类型异常
  public static final int ERROR_CODE_OVER_COUNT = 50119;  // 超过次数限制
  public static final int ERROR_CODE_INCENTIVE_NEW_DEVICE = 50129; // 绑定验证,新设备登录
  public static final int ERROR_CODE_HAS_BOUND_WECHAT = 50130; // 该微信已被其他账号绑定
  public static final int ERROR_CODE_BIND_HAS_BOUND_WECHAT = 50131; // 该账号已绑定其他微信
  public static final int ERROR_CODE_INCENTIVE_CONDITION_NOT_SATISFIED = 50702;  //  提现条件不符合
  public static final int ERROR_CODE_INCENTIVE_CONFIG_NOT_RIGHT = 50703;  // 提现配置不正确
  public static final int ERROR_CODE_INCENTIVE_WITHDRAW_NOT_IN_CONFIG = 50704;  // 提现不在配置范围内
  public static final int ERROR_CODE_INCENTIVE_RISK_ERROR = 50705;  // 提现风险异常
  public static final int ERROR_CODE_INCENTIVE_NO_BANK_CARD = 50706;   // 没有绑定银行卡
  public static final int ERROR_CODE_INCENTIVE_WE_CHAT_SERVER_ERROR = 50707;  // 提现微信服务异常
  public static final int ERROR_CODE_REWARD_ALREADY = 50303;  // 该倒计时已领取
  public static final int ERROR_CODE_FULL_WITHDRAW_BEYOND_DAILY_CASH_MAX = 55004;  // 全额提现超过当日最高提现金额
  public static final int ERROR_CODE_FULL_WITHDRAW_BEYOND_DAILY_MAX_COUNT = 55003;  // 全额提现超过当日提现次数

  public static final int ERROR_CODE_INCENTIVE_WITHDRAW_LIMITED = 52718;  // 提现受限

  public static final int ERROR_CODE_WITHDRAW_BEYOND_DAILY_MAX_COUNT = 52712;  // 金币领取, 超过当日最大领取次数

  public static final int ERROR_CODE_WITHDRAW_FAIL_LEAK_VIDEO_COUNT = 50720;  // 完成提现失败，缺少视频条数
  public static final int ERROR_CODE_WITHDRAW_BEYOND_MAX_COUNT = 50739;  // 超过提现最高限额
  /**
   * This code and ERROR_CODE_CONFIG_NOT_FOUND (50304) share a description but hold different
   * values, so a check against one never matches the other.
   */
  public static final int ERROR_CODE_WITHDRAW_CONFIG_NOT_FOUND = 50742;  // 无提现配置
  public static final int ERROR_CODE_WITHDRAW_FAIL_WITHDRAW_COIN_ERROR = 50727;   // 剩余提现金币错误
  public static final int ERROR_CODE_CONFIG_NOT_FOUND = 50304;   // 无提现配置

  public static final int ERROR_CODE_BYTEPOWER_ERROR = 50125;

  public static final int ERROR_CODE_SERVER_DATABASE_ERROR = 40003;  // 服务端数据库查询错误
  public static final int ERROR_CODE_SERVER_REDIS_ERROR = 40007;  // 服务端缓存查询错误

  public static final int ERROR_CODE_PARAMETER_ERROR = 40002;   // 参数错误

  public static final int ERROR_CODE_USER_EXPIRED = 40000; // 未登录或登录过期
  public static final int ERROR_CODE_APP_VERSION_BLOCKED = 60003; // app版本限制
  public static final int ERROR_CODE_CLIENT_TIME_ERROR = 40025; // 上报的时间戳误差超过60分钟
  public static final int ERROR_CODE_USER_ILLEGAL = 60002; // token或account不存在

  public static final int ERROR_CODE_INCENTIVE_USER_INFO_NOT_FOUND = 50701; // 提现用户信息不存在
  public static final int ERROR_CODE_OUT_OF_LIMIT = 50305; // 优惠券不足

  public static final int ERROR_CODE_INPUT_ERROR = -4;  // 入参异常
  public static final int ERROR_CODE_JSON_PARSE_ERROR = -3; // json 解析异常
  public static final int ERROR_CODE_RESP_BODY_NULL = -5;  // 响应内容为空异常
  public static final int ERROR_CODE_RESP_DATA_NULL = -6;  // 响应内容data为空异常

  // 响应内容data数据内容错误
  public static final int ERROR_CODE_RESP_DATA_ERROR = -7;

  public static final int ERROR_CODE_SERVER_TO_SERVER_ERROR = 53903; // 服务端对接抖音生命周期服务异常错误
  public static final int ERROR_CODE_SERVER_TO_SERVER_CHECK_ERROR = 53902; // 服务端对接抖音,抖音生命周期端鉴权失败

  /**
   * The code and data keys are matched against JSON, where case matters. The header names are
   * matched against HTTP fields, whose names are compared without regard to case.
   */
  public final static String FILED_NAME_CODE = "code";

  public final static String FILED_NAME_DATA = "data";  // json串里面数据内容字
  public final static String FILED_NAME_X_SIGN = "X-BytePower-Sign";  // header里面自定义字段
  public final static String FILED_NAME_X_SESSION_TOKEN = "X-BytePower-Session-Token";  // header里面自定义字段
  public final static String FILED_NAME_X_USER_TOKEN = "X-User-Token";   // header里面自定义字段
  public final static String FILED_NAME_X_VERSION_CODE = "X-Version-Code";  // header里面自定义字段
  public final static String FILED_NAME_X_APP_ID = "X-APP-ID";  // header里面自定义字段
  /**
   * This code is separate from SUCCESS_CODE: 200 is the network response code, while 0 is the
   * success status.
   */
  public final static int HTTP_SUCCESS_CODE = 200;   // 网络响应成功码值
  /**
   * The interface ids run from 1 to 8 with no repeats, so each one identifies a single trigger.
   */
  public final static int INTERFACE_ID_ON_USER_VISIBLE_HINT = 1;  // mainActivity 首次可见
  public final static int INTERFACE_ID_ON_START = 2;  // 从后台回到前台
  public final static int INTERFACE_ID_NETWORK_RETRY = 3; // 网络重连
  public final static int INTERFACE_ID_NETWORK_REFRESH = 4; // 网络变换
  public final static int INTERFACE_ID_INIT = 5; // Application onCreate()方法运行时
  public final static int INTERFACE_ID_FETCH_COIN = 6; // 金币领取接口
  public final static int INTERFACE_ID_COUNT_DOWN = 7; // 同步倒计时
  public final static int INTERFACE_ID_NOTIFY = 8; // 抖音增长归因id上报

}
