/*
 * Watches every response for a session-expired marker and then logs the user out app-wide. The
 * response itself is still passed on unchanged. Because the body is only peeked, downstream
 * converters read it in full.
 */
package com.example.g150t.bandenglicai.api;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.utils.JsonUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Response;

public class LoginInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Peek at up to 1 MiB of the body without consuming it for the caller
        final String json = response.peekBody(1048576L).string();
        // Each check below stops at the first missing piece, so an empty body, an empty map or a
        // reply without login_invalid passes through untouched.
        if (ObjectUtils.isNotEmpty(json)) {
            HashMap<String, Object> map = JsonUtils.parseToMap(json);
            if (ObjectUtils.isNotEmpty(map)) {
                if (map.containsKey("login_invalid")) {
                    String invalid = (String) map.get("login_invalid");
                    // Only the exact string "0" triggers the logout.
                    if (ObjectUtils.isNotEmpty(invalid) && "0".equals(invalid)) {
                        //登录失效
                        ToastUtils.showShort((String) map.get("returnMsg"));
                        UserUtils.saveSession("");
                        JPushInterface.deleteAlias(BanDengApplication.instance, 0);
                        BanDengApplication.instance.finishAllActivities();
                        Intent intent = new Intent(BanDengApplication.instance, PreRegistActivity.class);
                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BanDengApplication.instance.startActivity(intent);
                    }
                }
            }
        }
        return response;
    }
}
