// Stands in for the Fuiou mobile pay SDK's FyPay. It answers UNPAID ("0001") to every pay; only a test's own call to
// setTestPaid(true) makes the following pays answer paid ("0000"). No start, setting or other code path sets it.
package com.fuiou.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fuiou.mobile.bean.MchantMsgBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class FyPay {
    private static volatile boolean testPaid;

    /** For tests only. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public static void setDev(boolean dev) {
    }

    public static void init(Activity activity) {
    }

    /** Posts to the main thread callback.onPayBackMessage(response xml), then callback.onPayComplete(code, msg, null). */
    public static void pay(Activity activity, MchantMsgBean msg, final FyPayCallBack callback) {
        // The outcome comes only from testPaid, and no payment screen ever opens; the SDK takes it
        // from the payment the user makes in its own screens.
        final String code = testPaid ? "0000" : "0001";
        final String text = testPaid ? "支付成功" : "支付未完成";
        String mchntCd = str(msg.getMchntCd());
        String mchntOrderId = str(msg.getOrderId());
        String amt = str(msg.getAmt());
        String orderId = UUID.randomUUID().toString().replace("-", "");
        String sign = md5("2.0|" + mchntCd + "|" + mchntOrderId + "|" + orderId + "|" + amt + "|" + code + "|" + str(msg.getKey()));
        final String xml = "<RESPONSE><VERSION>2.0</VERSION><TYPE>mobilePay</TYPE>"
                + "<RESPONSECODE>" + code + "</RESPONSECODE><RESPONSEMSG>" + text + "</RESPONSEMSG>"
                + "<MCHNTCD>" + mchntCd + "</MCHNTCD><MCHNTORDERID>" + mchntOrderId + "</MCHNTORDERID>"
                + "<ORDERID>" + orderId + "</ORDERID><BANKCARD>" + str(msg.getCardNo()) + "</BANKCARD>"
                + "<AMT>" + amt + "</AMT><SIGN>" + sign + "</SIGN></RESPONSE>";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayBackMessage(xml);
                callback.onPayComplete(code, text, null);
            }
        });
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
