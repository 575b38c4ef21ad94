/*
 * Reads and writes the user's login state as string entries through SPUtils, with the session
 * token as the only test for being logged in. Login writes the other entries before the token, and
 * logout removes all of them but the phone number. The gesture check combines the login state with
 * a cached gesture keyed by that phone number.
 */
package com.example.g150t.bandenglicai.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The signed-in user's data, kept in the default SPUtils file. Logged in means a non-empty
 * session token (mtn).
 */
public class UserUtils {

    private static final String KEY_MTN = "mtn";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PHONE = "phone_num";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PRE_REGIST_PARAM = "pre_regist_param";
    private static final String KEY_INVITE_CODE = "invite_code";

    private static SPUtils sp() {
        return SPUtils.getInstance();
    }

    /** Saves a successful login; the phone number stays after logout for the next login. */
    public static void saveLoginInfo(String mtn, String userId, String phone, String password) {
        sp().put(KEY_USER_ID, userId);
        sp().put(KEY_PHONE, phone);
        sp().put(KEY_PASSWORD, password);
        // The token is written last, so isLogin turns true only after the other entries are
        // stored.
        saveSession(mtn);
    }

    /** Stores the session token; an empty one means logged out. */
    public static void saveSession(String mtn) {
        // Null becomes an empty string, so the token is never stored as null.
        sp().put(KEY_MTN, mtn == null ? "" : mtn);
    }

    /** Logout: drops the session, user id and password; the phone number is kept. */
    public static void clearLoginInfo() {
        sp().remove(KEY_MTN);
        sp().remove(KEY_USER_ID);
        sp().remove(KEY_PASSWORD);
    }

    public static boolean isLogin() {
        return !getMtn().isEmpty();
    }

    public static String getMtn() {
        return sp().getString(KEY_MTN);
    }

    public static String getUserId() {
        return sp().getString(KEY_USER_ID);
    }

    /** The phone number (login name) of the last user who logged in. */
    public static String getPhoneNum() {
        return sp().getString(KEY_PHONE);
    }

    public static String getPassword() {
        return sp().getString(KEY_PASSWORD);
    }

    /** A user who is not logged in has to go through pre-registration first. */
    public static boolean isPreRegist() {
        return !isLogin();
    }

    public static String getPreRegistParam() {
        return sp().getString(KEY_PRE_REGIST_PARAM);
    }

    public static String getInviteCode() {
        return sp().getString(KEY_INVITE_CODE);
    }

    /** The gesture lock is on when the logged-in user has a gesture stored. */
    public static boolean isGestureEnabled() {
        // The cache key appends the phone number, e.g. "gesture_password123", so each phone number
        // has its own gesture. A gesture kept after logout still reads as disabled until the next
        // login.
        return isLogin() && CacheUtils.get(Utils.getApp()).getAsBinary("gesture_password" + getPhoneNum()) != null;
    }
}
