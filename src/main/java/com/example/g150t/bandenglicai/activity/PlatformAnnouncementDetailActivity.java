/*
 * Loads one announcement by the "id" extra and shows its title, date and HTML body. initData
 * relies on the app and the views that initView looks up. It sends the id with the user id, mtn,
 * version and _vt to fetchAnnouncementDetail, and onNext passes the news part to showNews on the
 * main thread.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.PlatformAnnouncementDetail;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;
import com.tencent.smtt.sdk.WebView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 公告详情: extra "id"; loading it marks it read on the server for a logged-in user.
 */
public class PlatformAnnouncementDetailActivity extends BaseActivity {

    private TopBar topbar;
    private TextView tvTitle;
    private TextView tvDate;
    private WebView webView;
    private BanDengApplication app;

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, PlatformAnnouncementDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_platform_announcement_detail);
    }

    @Override
    protected void initView() {
        app = (BanDengApplication) getApplication();
        topbar = findViewById(R.id.topbar);
        tvTitle = findViewById(R.id.tv_title);
        tvDate = findViewById(R.id.tv_date);
        webView = findViewById(R.id.web_view);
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
        map.put("id", getIntent().getStringExtra("id"));
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.fetchAnnouncementDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlatformAnnouncementDetail>() {
                    @Override
                    public void onNext(PlatformAnnouncementDetail detail) {
                        showNews(detail.getNews());
                    }

                    // Errors and completion are both ignored and no loading indicator is shown, so
                    // a failed request leaves the title, date and body empty with no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /** issueDate is in seconds, shown as yyyy-MM-dd like the list. */
    private void showNews(PlatformAnnouncementDetail.NewsBean news) {
        tvTitle.setText(news.getTitle());
        // Long.valueOf throws on an empty or non-numeric issueDate. The seconds are multiplied by
        // 1000 to get the milliseconds that Date takes, and SimpleDateFormat formats them in the
        // device's default time zone.
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.valueOf(news.getIssueDate()) * 1000L)));
        // The body is HTML text, rendered as UTF-8 with no base URL.
        webView.loadDataWithBaseURL(null, news.getContent(), "text/html", "UTF-8", null);
    }
}
