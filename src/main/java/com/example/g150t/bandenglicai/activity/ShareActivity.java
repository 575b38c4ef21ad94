/*
 * Shows a share page in the Tencent SDK WebView and turns two special links in that page into
 * WeChat shares. initView loads the url passed by launch with the user id appended. The
 * WebViewClient then checks every navigation: a link containing the WeChat share address calls
 * shareToWeixin, and one containing the Moments address calls shareToMoments. Each share first
 * fetches the title, text and link from the server with getShareContent, then builds a Umeng web
 * card and sends it to the chosen platform.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.ShareContent;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.utils.WebViewHelper;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    private Activity activity;
    private BanDengApplication app;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_share);
    }

    @Override
    protected void initView() {
        // The url comes from the "url" extra set by launch.
        String url = getIntent().getStringExtra("url");
        activity = this;
        app = (BanDengApplication) getApplication();
        // WebViewHelper configures the view first; the client and the settings below are applied
        // after it.
        new WebViewHelper(mWebView).init();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true for every url means the WebView never loads a clicked link
                // itself. Only the two share addresses trigger an action; all other links are
                // ignored.
                if (url.contains("http://www.finance-portal.example/wapShare_wx")) {
                    shareToWeixin();
                } else if (url.contains("http://www.finance-portal.example/wapShare_pyq")) {
                    shareToMoments();
                }
                return true;
            }
        });

        WebSettings settings = mWebView.getSettings();
        // 支持js
        settings.setJavaScriptEnabled(true);
        // Lets images in the page load over the network.
        settings.setBlockNetworkImage(false);
        mWebView.setVerticalScrollBarEnabled(false);// 滚动条不显示，但是能滚动
        // Sets the hardware acceleration flag on the window, which also covers this WebView.
        enableHardwareAcceleration();// API 11 以上启用硬件加速

        // 在userAgent后追加平台标识
        settings.setUserAgentString(settings.getUserAgentString() + "platform=demoapp-android");

        // userId is appended after a "?"; for user id 42 the address becomes the url followed by
        // "?userId=42".
        mWebView.loadUrl(url + "?userId=" + UserUtils.getUserId());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Sends server-provided share content to a WeChat chat. The request carries the same four
     * fields as other calls, and the answer arrives on the main thread, where share builds the
     * card.
     */
    private void shareToWeixin() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");

        this.app.apiService.getShareContent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object; the cast relies on getShareContent
                        // emitting a ShareContent.
                        share((ShareContent) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("请检查网络！");
                    }

                    // Builds a UMWeb card from the server's Android url, title and text
                    // (getContext), with the app's bdwx image as the thumbnail.
                    public void share(ShareContent shareContent) {
                        Log.e(pageName, "onNext11: shareContent==" + shareContent);
                        String title = shareContent.getTitle();
                        String des = shareContent.getContext();
                        //友盟分享
                        UMImage img = new UMImage(activity, R.mipmap.bdwx);
                        // The shared link comes from getUrl_android, not from the page being
                        // shown.
                        UMWeb web = new UMWeb(shareContent.getUrl_android());
                        web.setTitle(title);//标题
                        web.setThumb(img);  //缩略图
                        web.setDescription(des);//描述

                        new ShareAction(activity)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        Log.e("", "");
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        Log.e("", "");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        Log.e("", "");
                                        // A failed WeChat share shows the error text in a toast;
                                        // the other callbacks only log an empty line.
                                        ToastUtils.showShort(throwable.toString());
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        Log.e("", "");
                                    }
                                })
                                .share();
                    }
                });
    }

    /**
     * Follows the same flow as shareToWeixin but targets WeChat Moments (WEIXIN_CIRCLE). A failed
     * share here is only logged, with no toast.
     */
    private void shareToMoments() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");

        this.app.apiService.getShareContent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        share((ShareContent) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("请检查网络！");
                    }

                    public void share(ShareContent shareContent) {
                        // Logs the whole ShareContent under pageName before sharing.
                        Log.e(pageName, "onNext22: shareContent==" + shareContent);
                        String title = shareContent.getTitle();
                        String des = shareContent.getContext();
                        //友盟分享
                        UMImage img = new UMImage(activity, R.mipmap.bdwx);
                        UMWeb web = new UMWeb(shareContent.getUrl_android());
                        web.setTitle(title);//标题
                        web.setThumb(img);  //缩略图
                        web.setDescription(des);//描述

                        new ShareAction(activity)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        Log.e("", "");
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        Log.e("", "");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        Log.e("", "");
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        Log.e("", "");
                                    }
                                })
                                .share();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // iv_back is the only bound click, so this just closes the page.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * API 11 以上开启硬件加速
     */
    private void enableHardwareAcceleration() {
        try {
            // Build.VERSION.SDK is a string, hence the parse; HONEYCOMB is API 11. Any exception
            // is swallowed, and the window then keeps its default acceleration.
            int currentApiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentApiVersion >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Entry point for other screens. It passes the page url as the "url" extra that initView
     * reads.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
