/*
 * Routes a tapped JPush notification to a screen in the app, and ignores all other JPush
 * broadcasts. From the opened notification it reads the alert text, the title and a JSON extra,
 * and the extra's bizType picks the destination. Main-screen destinations first store a tab index
 * in SPUtils preferences and then start BanDengMainActivity. Account destinations need a login and
 * otherwise open PreRegistActivity with the stored phone number. Each launch adds
 * FLAG_ACTIVITY_NEW_TASK because it starts from a receiver context.
 */
package com.example.g150t.bandenglicai.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.BanDengMainActivity;
import com.example.g150t.bandenglicai.activity.DiscountCouponActivity;
import com.example.g150t.bandenglicai.activity.MoneyRecordDetailActivity;
import com.example.g150t.bandenglicai.activity.MyInvestActivity;
import com.example.g150t.bandenglicai.activity.NewDetailActivity;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.utils.JsonUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;

import java.util.Map;

public class MyJPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A switch on a null String throws NullPointerException, so a broadcast with no action is
        // skipped here.
        if (ObjectUtils.isNotEmpty(intent.getAction())) {
            switch (intent.getAction()) {
                // Registration, custom-message and notification-received broadcasts are matched
                // but do nothing.
                case "cn.jpush.android.intent.REGISTRATION":
                    break;
                case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                    break;
                case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                    break;
                case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                    assert bundle != null;
                    String content = bundle.getString("cn.jpush.android.ALERT");
                    // The EXTRA value is a JSON string that is parsed into a map below; its
                    // bizType field chooses the destination.
                    String extra = bundle.getString("cn.jpush.android.EXTRA");
                    String title = bundle.getString("cn.jpush.android.TITLE");
                    Map<String, String> extraFields = JsonUtils.parseToMap(extra);
                    String bizType = extraFields.get("bizType");
                    String bizId = extraFields.get("bizId");
                    // Same null guard as for the action; a missing or empty bizType opens nothing
                    // at all.
                    if (ObjectUtils.isNotEmpty(bizType)) {
                        switch (bizType) {
                            // Each main-tab case writes the tab index as a string under "position"
                            // before launching the main activity: home_page 0, project_list 1,
                            // both square lists 2, center 3.
                            case "home_page":
                                //首页
                                SPUtils.getInstance().put("position", "0");
                                Intent intentHome = new Intent(context, BanDengMainActivity.class);
                                // NEW_TASK is required because this context is not an activity,
                                // and Android does not allow startActivity from such a context
                                // without this flag.
                                intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intentHome);
                                break;
                            case "project_list":
                                //投资页表
                                SPUtils.getInstance().put("position", "1");
                                Intent intentInvest = new Intent(context, BanDengMainActivity.class);
                                intentInvest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intentInvest);
                                break;
                            // The two square lists share tab 2 and differ only in "dis_position":
                            // 0 here for the activity list and 1 for the notice list below.
                            case "square_activity_list":
                                //广场活动列表
                                SPUtils.getInstance().put("position", "2");
                                //广场活动列表栏目显示顺序为共打开一次活动列表默认第一
                                SPUtils.getInstance().put("dis_position", "0");
                                Intent intentDis = new Intent(context, BanDengMainActivity.class);
                                intentDis.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intentDis);
                                break;
                            // Opens the detail screen directly with the notification's title and
                            // alert text as extras; no tab index is stored and no login is
                            // checked.
                            case "square_activity_detail":
                                //广场活动详情
                                Intent discovery_detail = new Intent(context, NewDetailActivity.class);
                                discovery_detail.putExtra("title",title);
                                discovery_detail.putExtra("content",content);
                                discovery_detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(discovery_detail);
                                break;
                            case "square_notice_list":
                                //广场公告列表
                                SPUtils.getInstance().put("position", "2");
                                //广场公告列表栏目显示顺序为共打开一次公告列表默认第一
                                SPUtils.getInstance().put("dis_position", "1");
                                Intent intentNotice = new Intent(context, BanDengMainActivity.class);
                                intentNotice.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intentNotice);
                                break;
                            case "center":
                                //账户中心
                                SPUtils.getInstance().put("position", "3");
                                Intent intentCenter = new Intent(context, BanDengMainActivity.class);
                                intentCenter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intentCenter);
                                break;
                            // The three coupon cases differ only in the "Discount_position" value
                            // (0 unused, 1 used, 2 expired), and it is written only when the user
                            // is logged in.
                            case "center_red_unuse":
                                //红包-未使用
                                if (UserUtils.isLogin()) {
                                    SPUtils.getInstance().put("Discount_position", "0");
                                    Intent intentCoupon = new Intent(context, DiscountCouponActivity.class);
                                    intentCoupon.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentCoupon);
                                } else {
                                    // When logged out, the login flow opens instead with the
                                    // stored phone number as the "phoneNum" extra, and no tab
                                    // index is written.
                                    Intent intentLogin = new Intent(context, PreRegistActivity.class);
                                    String phoneNum = UserUtils.getPhoneNum();
                                    intentLogin.putExtra("phoneNum", phoneNum);
                                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentLogin);
                                }
                                break;
                            case "center_red_use":
                                //红包-已使用
                                if (UserUtils.isLogin()) {
                                    SPUtils.getInstance().put("Discount_position", "1");
                                    Intent intentCoupon = new Intent(context, DiscountCouponActivity.class);
                                    intentCoupon.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentCoupon);
                                } else {
                                    Intent intentLogin = new Intent(context, PreRegistActivity.class);
                                    String phoneNum = UserUtils.getPhoneNum();
                                    intentLogin.putExtra("phoneNum", phoneNum);
                                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentLogin);
                                }
                                break;
                            case "center_red_expire":
                                //红包-已过期
                                if (UserUtils.isLogin()) {
                                    SPUtils.getInstance().put("Discount_position", "2");
                                    Intent intentCoupon = new Intent(context, DiscountCouponActivity.class);
                                    intentCoupon.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentCoupon);
                                } else {
                                    Intent intentLogin = new Intent(context, PreRegistActivity.class);
                                    String phoneNum = UserUtils.getPhoneNum();
                                    intentLogin.putExtra("phoneNum", phoneNum);
                                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentLogin);
                                }
                                break;
                            // A logged-in user goes straight to the fund record screen; this case
                            // writes no preference.
                            case "center_account_list":
                                //登录状态账户资金流水
                                if (UserUtils.isLogin()) {
                                    Intent intentMoneyRecord = new Intent(context, MoneyRecordDetailActivity.class);
                                    intentMoneyRecord.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentMoneyRecord);
                                } else {
                                    Intent intentLogin = new Intent(context, PreRegistActivity.class);
                                    String phoneNum = UserUtils.getPhoneNum();
                                    intentLogin.putExtra("phoneNum", phoneNum);
                                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentLogin);
                                }
                                break;
                            // Writes "myInvest_position" as 1 before opening the investment list,
                            // and falls back to login the same way as the coupon cases.
                            case "center_tender_over":
                                //登录状态投资记录—已结清
                                if (UserUtils.isLogin()) {
                                    SPUtils.getInstance().put("myInvest_position", "1");
                                    Intent intentMyInvest = new Intent(context, MyInvestActivity.class);
                                    intentMyInvest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentMyInvest);
                                } else {
                                    Intent intentLogin = new Intent(context, PreRegistActivity.class);
                                    String phoneNum = UserUtils.getPhoneNum();
                                    intentLogin.putExtra("phoneNum", phoneNum);
                                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentLogin);
                                }
                                break;
                            // An unknown bizType opens the main activity without writing
                            // "position", so the index stored earlier stays in place.
                            default:
                                Intent intentDefault = new Intent(context, BanDengMainActivity.class);
                                intentDefault.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intentDefault);
                                break;
                        }
                    }
                    break;
            }
        }
    }
}
