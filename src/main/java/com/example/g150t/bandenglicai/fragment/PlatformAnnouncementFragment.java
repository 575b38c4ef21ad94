package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.activity.PlatformAnnouncementDetailActivity;
import com.example.g150t.bandenglicai.adapter.PlatformAnnouncementAdapter;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.PlatformAnnouncement;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d_2;

import d.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists platform announcements page by page and stores the number of unread ones under
 * "unreadMsg".
 */
public class PlatformAnnouncementFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private int currentPage = 1;
    private PlatformAnnouncementAdapter adapter;
    private BanDengApplication app;
    private List<PlatformAnnouncement.AnnouncementBean> announcements = new ArrayList<>();
    private Activity activity;

    private boolean receiverRegistered;
    /**
     * Login and logout both restart from page 1, because each request carries the userid and mtn
     * read from UserUtils at send time.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.action.user.exit")) {
                currentPage = 1;
                requestAnnouncements();
            } else if (intent.getAction().equals("android.action.user.login")) {
                currentPage = 1;
                requestAnnouncements();
            }
        }
    };

    /**
     * The receiver is registered on the activity, so unregistering must also go through the
     * activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.action.user.exit");
        filter.addAction("android.action.user.login");
        if (!receiverRegistered) {
            activity.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(receiver);
    }

    public static PlatformAnnouncementFragment newInstance(String param1) {
        PlatformAnnouncementFragment fragment = new PlatformAnnouncementFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_announcement;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        // Java assertions are off unless enabled, so this line does not stop a null activity at
        // runtime.
        assert activity != null;
        app = (BanDengApplication) activity.getApplication();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PlatformAnnouncementAdapter(activity, announcements);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        mRefreshLayout.a(new d_2() {
            @Override
            public void a_(h refreshLayout) {
                refreshLayout.l(1000);
                currentPage = 1;
                requestAnnouncements();
            }
        });
        mRefreshLayout.a(new b_2() {
            @Override
            public void a(h refreshLayout) {
                refreshLayout.k(1000);
                ++currentPage;
                requestAnnouncements();
            }
        });
        adapter.a(new c_2.d_2() {
            @Override
            public void a(c_2 quickAdapter, View view, int position) {
                // The item is marked read only in the in-memory list, and the unread count is then
                // recomputed from that list.
                announcements.get(position).setIs_read("1");
                updateUnreadCount();

                // The list is refreshed so the item redraws as read before the detail screen
                // opens.
                quickAdapter.notifyDataSetChanged();
                PlatformAnnouncementDetailActivity.start(activity, "" + announcements.get(position).getId());
            }
        });
    }

    @Override
    protected void loadData() {
        requestAnnouncements();
    }

    private void requestAnnouncements() {
        Map<String, String> map = new HashMap<>();
        final int page = currentPage;
        map.put("currentPage", "" + page);
        map.put("mtn", UserUtils.getMtn());
        map.put("userid", UserUtils.getUserId());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.getAnnouncements(map)
                .subscribeOn(d.i.c_2.e())
                .observeOn(d.a.b.a_2.a())
                .subscribe(new j_2<PlatformAnnouncement>() {
                    @Override
                    public void h_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Log.i(pageName, "onError: ");
                        ToastUtils.showShort("请检查网络！");
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void a_(PlatformAnnouncement platformAnnouncement) {
                        // Page 1 replaces the list and later pages append. Both cases recompute
                        // the unread count from everything loaded so far.
                        if (page == 1) {
                            announcements.clear();
                            announcements.addAll(platformAnnouncement.getAnnouncement());
                            updateUnreadCount();
                        } else {
                            announcements.addAll(platformAnnouncement.getAnnouncement());
                            updateUnreadCount();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Counts only the items loaded so far whose is_read is "0". For example, if two pages are
     * loaded and three items are "0", the value 3 is stored. When no one is logged in, nothing is
     * written and the earlier value stays.
     */
    private void updateUnreadCount() {
        if (UserUtils.isLogin()) {
            int unread = 0;
            for (int i = 0; i < announcements.size(); i++) {
                if (announcements.get(i).getIs_read().equals("0")) {
                    ++unread;
                }
            }
            SPUtils.getInstance().put("unreadMsg", unread);
        }
    }

}
