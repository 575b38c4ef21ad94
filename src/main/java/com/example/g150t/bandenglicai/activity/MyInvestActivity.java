/*
 * Shows the user's investments as two swipeable tabs, an InvestRecordFragment and a
 * PaymentReceivedFragment, with a SlidingTabLayout tied to the ViewPager. initView fills the
 * fragment list and attaches the pager adapter, which reads that list and the titles array by
 * index. initListener then picks the starting tab from a one-shot SPUtils value and wires the back
 * button.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.fragment.InvestRecordFragment;
import com.example.g150t.bandenglicai.fragment.PaymentReceivedFragment;
import com.example.g150t.bandenglicai.view.TopBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的投资界面
 */
public class MyInvestActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private ArrayList<Fragment> fragments=new ArrayList<>();
    /**
     * Titles pair with fragments by index, so this order must follow the order in initView: index
     * 0 is InvestRecordFragment and index 1 is PaymentReceivedFragment.
     */
    private final String[] titles={"持有中","已还款"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyInvestActivity.class));
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_my_invest);
    }

    @Override
    protected void initView() {
        fragments.add(new InvestRecordFragment());
        fragments.add(new PaymentReceivedFragment());
        // The adapter reads the fragments list directly, so both fragments are added before it is
        // attached.
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabs.setViewPager(mViewPager);
    }

    @Override
    protected void initListener() {
        // Only "0" or "1" moves the pager, and any other or missing value keeps the first tab. The
        // value is then set to an empty string, so a later opening that does not store it again
        // starts on the first tab.
        String position = SPUtils.getInstance().getString("myInvest_position");
        if ("0".equals(position)) {
            mViewPager.setCurrentItem(0);
        } else if ("1".equals(position)) {
            mViewPager.setCurrentItem(1);
        }
        SPUtils.getInstance().put("myInvest_position", "");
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

    }
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
