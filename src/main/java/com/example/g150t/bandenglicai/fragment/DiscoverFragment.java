/*
 * Shows two child pages in a ViewPager tied to a sliding tab strip, and keeps a dot badge on the
 * second tab. Id-101 EventBus messages turn the badge on or off, but only while the fragment is
 * started. An exit broadcast also clears it. On each resume, a page index stored in shared
 * preferences selects the page and is then cleared, so the jump happens once per request.
 */
package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.EventMessage;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiscoverFragment extends BaseFragment implements com.flyco.tablayout.listener.OnTabSelectListener {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    SlidingTabLayout mTabs;
    /**
     * Set in initView and used to register and unregister the receiver, so it must be non-null by
     * the first onResume.
     */
    private Activity activity;
    /**
     * getCount uses this list's size while getPageTitle indexes titles, so both must have the same
     * length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] titles = {"热门活动", "网站公告"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();

        // This order fixes the page indices: the badge code and the "0"/"1" values of dis_position
        // both treat index 1 as the second page.
        fragments.add(new NewDeatilFragment());
        fragments.add(new PlatformAnnouncementFragment());

        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new DiscoverPagerAdapter(getChildFragmentManager()));
        // The tab strip builds its tabs from the adapter's count and titles, so the adapter is set
        // first.
        mTabs.setViewPager(mViewPager);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
    }

    private class DiscoverPagerAdapter extends FragmentPagerAdapter {
        public DiscoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Keeps onResume from registering the same receiver again on later resumes.
     */
    private boolean receiverRegistered;
    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.action.user.exit".equals(intent.getAction())) {
                // An exit broadcast always clears the badge on tab 1, whatever the last count was.
                mTabs.hideMsg(1);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so badge messages posted while the fragment is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Only id 101 is handled; its message must be a decimal count for parseInt. For example,
        // "3" shows the dot, while "0", a negative number or an empty message hides it.
        switch (message.getId()) {
            case 101:
                String msgNum = message.getMsg();
                if (ObjectUtils.isNotEmpty(msgNum)) {
                    int num = Integer.parseInt(msgNum);
                    if (num > 0) {
                        mTabs.showDot(1);
                        // The dot is resized only when the tab strip returns a badge view for
                        // index 1.
                        MsgView tipView = mTabs.getMsgView(1);
                        if (tipView != null) {
                            // Shrinks the dot to 7.5dp, converted to pixels for the current screen
                            // density.
                            com.flyco.tablayout.utils.UnreadMsgUtils.setSize(tipView, ConvertUtils.dp2px(7.5f));
                        }
                    } else {
                        mTabs.hideMsg(1);
                    }
                } else
                    mTabs.hideMsg(1);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.action.user.exit");
        // Registered on the first resume only and unregistered in onDestroy.
        if (!receiverRegistered) {
            activity.registerReceiver(exitReceiver, intentFilter);
            receiverRegistered = true;
        }

        // Switch to the page requested elsewhere, then clear the request
        String position = SPUtils.getInstance().getString("dis_position");
        // Any value other than "0" or "1", including the empty string written below, leaves the
        // current page unchanged.
        if ("0".equals(position)) {
            mViewPager.setCurrentItem(0);
        } else if ("1".equals(position)) {
            mViewPager.setCurrentItem(1);
        }
        // Clearing the request stops the next resume from jumping again.
        SPUtils.getInstance().put("dis_position", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the single registration made in onResume.
        activity.unregisterReceiver(exitReceiver);
    }

}
