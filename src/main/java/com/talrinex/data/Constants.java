/*
 * Holds string constants shared across the app: broadcast action names, social-login data keys,
 * preference keys, JSON defaults and order status codes. Interface fields are implicitly public,
 * static and final, so classes read them as Constants.NAME or, by implementing the interface,
 * unqualified. Being compile-time constants, their values are inlined into the classes that use
 * them, so changing one requires recompiling those classes.
 */
package com.talrinex.data;

public interface Constants {
    String BROAD_LOOK_IMG =  "com.water.BROAD_LOOK_IMG";

    String BROADCAST_LOGIN_EXPIRED = "BROADCAST_LOGIN_EXPIRED";

    String BROADCAST_APP_UPDATE_PROGRESS = "BROADCAST_APP_UPDATE_PROGRESS";

    String BROADCAST_APP_UPDATE_COMPLETE = "BROADCAST_APP_UPDATE_COMPLETE";

    String BROADCAST_APP_UPDATE_ERROR = "BROADCAST_APP_UPDATE_ERROR";


    /**
     * The SOCIAL_DATA_KEY_* values are the literal keys, so they must match exactly, case
     * included, whatever map or JSON they are looked up in.
     */
    String SOCIAL_DATA_KEY_NICKNAME = "name"; // 昵称

    String SOCIAL_DATA_KEY_ICON_URL = "iconurl"; // 头像地址

    String SOCIAL_DATA_KEY_OPEN_ID = "openid"; // OPEN ID

    String SOCIAL_DATA_KEY_ACCESS_TOKEN = "accessToken"; // accessToken

    String SOCIAL_DATA_KEY_TYPE = "socialType"; // 三方登录类型

    String SOCIAL_TYPE_WEIXIN = "weixin"; // 微信

    String SOCIAL_TYPE_QQ = "qq"; // qq



    //#广告
    String AD_APPID = "YOUR_AD_APP_ID";

    String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";


    String DEFAULT_VALUE_EMPTY_JSON_OBJECT = "";

    String DEFAULT_VALUE_EMPTY_JSON_ARRAY = "[]";

    String SEPARATOR = ";"; // 分隔符

    String PREFERENCE_LOGIN_DATA = "PREFERENCE_LOGIN_DATA";
    String PREFERENCE_PWD = "PREFERENCE_PWD";
    String PREFERENCE_TOKEN = "PREFERENCE_TOKEN";
    String PREFERENCE_VERSION_CODE = "PREFERENCE_VERSION_CODE";
    String PREFERENCE_FIRST_LOGIN = "PREFERENCE_FIRST_LOGIN";
    String SHOW_VIP_DIALOG = "SHOW_VIP_DIALOG";
    String PREFERENCE_USER_DATA = "PREFERENCE_USER_DATA";
    String PREFERENCE_HOME_DATA = "PREFERENCE_HOME_DATA";
    String PREFERENCE_LOCATION = "PREFERENCE_LOCATION";
    String SPECIAL_CITY="90";
    String PREFERENCE_SEARCH_HISTORY = "PREFERENCE_SEARCH_HISTORY"; // 搜索历史关键字
    String PREFERENCE_CLSSIFY_DATA = "PREFERENCE_CLSSIFY_DATA";//分类缓存
    String IS_FIRST_OPEN = "IS_FIRST_OPEN"; //是否是第一次打开

    /**
     * Order status codes are strings, so compare them with equals; ORDER_WAIT_RECIEVE and
     * ORDER_SEND are both "20", so a status of "20" matches each of them.
     */
    String ORDER_ALL = "0";
    String ORDER_WAIT_PUSH = "10";
    String ORDER_WAIT_PAY="11";
    String ORDER_WAIT_RECIEVE = "20";
    String ORDER_SEND = "20";
    String ORDER_FINISH = "30";
    String ORDER_SCORE = "apiClientWaitScoreList";

    String R0001="R0001";
    String R0002="R0002";
    String R0003="R0003";
    String R0004="R0004";
    String R0005="R0005";
    String R0006="R0006";
    String R0007="R0007";
    String R0008="R0008";
    String R0009="R0009";
}
