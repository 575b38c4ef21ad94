/*
 * Hosts the four main tabs as fragments that are created once and switched by hiding and showing
 * them, so each tab keeps its state. A tab can be picked by a tap or by a value that other code
 * leaves in SP "position", which is read on every resume and every new intent. At start it checks
 * the server for a newer version and can show an update dialog that may be forced. While logged
 * in, every resume fetches the unread announcement count and posts it on EventBus for the Discover
 * tab. Back must be pressed twice within two seconds to close the app.
 */
package com.example.g150t.bandenglicai;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.adapter.UpdateContentAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.fragment.DiscoverFragment;
import com.example.g150t.bandenglicai.fragment.HomeFragment;
import com.example.g150t.bandenglicai.fragment.InvestFragment;
import com.example.g150t.bandenglicai.fragment.MyFragment;
import com.example.g150t.bandenglicai.model.EventMessage;
import com.example.g150t.bandenglicai.model.NoticeMsgBean;
import com.example.g150t.bandenglicai.model.UpDateBean;
import com.example.g150t.bandenglicai.model.UpdateContentBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页: four tabs (首页, 投资, 发现, 我的) switched by hide/show; the version check and the unread
 * announcement count.
 */
public class BanDengMainActivity extends BaseActivity implements View.OnClickListener {

    /** Set on the way out, so BaseActivity starts no gesture timer while the app closes. */
    public boolean isExiting;

    /**
     * Indexed by tab position: 0 Home, 1 Invest, 2 Discover, 3 My; the same index picks the
     * matching TextView in tabs.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * -1 means no tab has been shown yet, so the first selectTab call has nothing to hide.
     */
    private int currentTab = -1;
    /**
     * Time of the last back press that only showed the hint; 0 at start, so the first press always
     * shows the hint.
     */
    private long lastBackTime;
    private BanDengApplication app;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BanDengMainActivity.class));
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_main);
        app = (BanDengApplication) getApplication();
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{
                findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_invest),
                findViewById(R.id.tv_tab_discover), findViewById(R.id.tv_tab_my)};
        // All four are added at once (the Discover tab must be listening when the unread count
        // arrives); a restored activity reuses the fragments the manager kept.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The "tab"+index tag lets a re-created activity find the fragments the manager kept,
            // instead of stacking a second copy on top of them.
            fragments[i] = fm.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new HomeFragment() : i == 1 ? new InvestFragment()
                        : i == 2 ? new DiscoverFragment() : new MyFragment();
                ft.add(R.id.fl_main_content, fragments[i], "tab" + i);
            }
            // Every fragment starts hidden, including reused ones; selectTab then shows only one
            // of them.
            ft.hide(fragments[i]);
        }
        ft.commit();
        // currentTab is still -1 here, so tab 0 is shown even when the activity is restored after
        // another tab was open.
        selectTab(0);
    }

    @Override
    protected void initListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        checkAppVersion();
    }

    @Override
    public void onClick(View view) {
        // The tapped view is matched by identity against the four tab views; its index is the tab
        // to show.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        // Re-tapping the open tab commits nothing and leaves the colours as they are.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            ft.hide(fragments[currentTab]);
        }
        ft.show(fragments[index]).commit();
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            // Only the selected tab takes the main colour; the other three go gray.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.app_main_color : R.color.text_gray));
        }
    }

    /** The tab asked for elsewhere (push message, gift page): SP "position" "0".."3", used once. */
    private void showRequestedTab() {
        String position = SPUtils.getInstance().getString("position");
        // Only the exact strings "0" to "3" are accepted, so parseInt never sees anything else; an
        // empty or missing value changes nothing.
        if ("0".equals(position) || "1".equals(position) || "2".equals(position) || "3".equals(position)) {
            selectTab(Integer.parseInt(position));
        }
        // Cleared on every call, so a later resume doesn't switch tabs again; if onNewIntent has
        // already used the value, the onResume that follows finds it empty.
        SPUtils.getInstance().put("position", "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showRequestedTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a tab asked for while another activity was in
        // front is shown when the user comes back.
        showRequestedTab();
        if (UserUtils.isLogin()) {
            // Only a logged-in user has the userid and mtn the request needs; a logged-out user's
            // dot is left as it is.
            fetchUserRedPoint();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: the first press at t=10000 ms sets lastBackTime and shows the hint; a second
        // press at 11500 ms is 1500 ms later, which is not more than 2000, so the app exits. A
        // second press at 12500 ms would show the hint again.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            lastBackTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出程序");
        } else {
            isExiting = true;
            // isExiting is set first, so BaseActivity sees it while the activities are being
            // finished.
            app.finishAllActivities();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MyFragment asks through this activity (call the hotline); its annotated methods take the answer.
        AndPermission.onRequestPermissionsResult(fragments[3], requestCode, permissions, grantResults);
    }

    /** The unread announcement count goes to the Discover tab's dot (EventMessage 101). */
    private void fetchUserRedPoint() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService.fetchUserRedPoint(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeMsgBean>() {
                    @Override
                    public void onNext(NoticeMsgBean bean) {
                        // Only status "1" counts as success; any other answer leaves the dot as it
                        // was.
                        if ("1".equals(bean.getStatus())) {
                            // The unread count goes as text under code 101; the Discover tab,
                            // added at start, receives it.
                            EventBus.getDefault().post(new EventMessage(101, String.valueOf(bean.getNoticeUnread())));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void checkAppVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService.checkAppVersion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpDateBean>() {
                    @Override
                    public void onNext(UpDateBean bean) {
                        UpDateBean.AppVersionBean version = bean.getAppVersion();
                        // Both codes are compared as integers. Example: a server code "3" against
                        // the local "1" gives 3 > 1, so the dialog is shown; "1" against "1" shows
                        // nothing. If onNext throws, for example on a non-numeric code, RxJava
                        // passes the error to the empty onError, so no dialog appears.
                        if ("1".equals(bean.getStatus()) && version != null
                                && Integer.parseInt(version.getVersion_code()) > Integer.parseInt(AppConstants.APP_VERSION_CODE)) {
                            showUpdateDialog(version);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /** Lists the update notes (one line per ";"); a forced update can't be put off. */
    private void showUpdateDialog(final UpDateBean.AppVersionBean version) {
        List<UpdateContentBean> lines = new ArrayList<>();
        String content = version.getUpdate_content() == null ? "" : version.getUpdate_content();
        // Splits on ASCII ";", full-width "；" and newlines. Example: "修复闪退；优化速度\n" gives two
        // lines, and the empty piece after the newline is skipped.
        for (String line : content.split("[;；\n]")) {
            if (!line.trim().isEmpty()) {
                lines.add(new UpdateContentBean(line.trim()));
            }
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new UpdateContentAdapter(lines));
        // Only is_forced "1" makes the update forced; any other value, null included, lets the
        // user put it off.
        final boolean forced = "1".equals(version.getIs_forced());
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + version.getApp_version())
                .setView(list)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", null);
        if (!forced) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        final AlertDialog dialog = builder.show();
        // Set after show so that a forced update's dialog stays open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens download_path with ACTION_VIEW, so another app on the device (for example
                // a browser) handles the download.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownload_path())));
                // A forced dialog stays open, so the user who comes back without updating still
                // can't use the app.
                if (!forced) {
                    dialog.dismiss();
                }
            }
        });
    }
}
