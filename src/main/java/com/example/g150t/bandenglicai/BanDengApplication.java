/*
 * Sets the app up once when the process starts. It stores itself in the static instance field and
 * initialises the utility library. It then builds the single ApiService from the shared Retrofit
 * client, which the screens reach through this application object. It also closes every activity
 * held in ActivityStack, and on logout it drops the saved login along with the bank-card and
 * real-name flags.
 */
package com.example.g150t.bandenglicai;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.example.g150t.bandenglicai.api.ApiService;
import com.example.g150t.bandenglicai.api.RetrofitClient;
import com.example.g150t.bandenglicai.utils.ActivityStack;
import com.example.g150t.bandenglicai.utils.UserUtils;

/**
 * The app: sets up the utilities and the one service every screen calls the server through.
 */
public class BanDengApplication extends Application {

    public static BanDengApplication instance;
    public ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        apiService = RetrofitClient.getRetrofit().create(ApiService.class);
    }

    public void finishAllActivities() {
        ActivityStack.getInstance().finishAllActivity();
    }

    /** Logs out: drops the login and the flags saved with it. */
    public void clearUserInfo() {
        UserUtils.clearLoginInfo();
        SPUtils.getInstance().remove("isBindBankCard");
        SPUtils.getInstance().remove("isRealName");
    }
}
