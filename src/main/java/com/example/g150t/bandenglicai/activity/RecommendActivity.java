package com.example.g150t.bandenglicai.activity;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.RecomUrl;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.utils.WebViewHelper;
import com.example.g150t.bandenglicai.view.TopBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐有礼：the page whose address getRecomUrl gives for this user.
 */
public class RecommendActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.web_view)
    WebView webView;

    private BanDengApplication app;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_recommend);
    }

    @Override
    protected void initView() {
        app = (BanDengApplication) getApplication();
        new WebViewHelper(webView).init();
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.fetchRecomUrl(map)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<RecomUrl>() {
                    @Override
                    public void a_(RecomUrl recomUrl) {
                        if (ObjectUtils.isNotEmpty(recomUrl.getUrl())) {
                            webView.loadUrl(recomUrl.getUrl());
                        }
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void h_() {

                    }
                });
    }
}
