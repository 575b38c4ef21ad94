/*
 * Shows the user's coupons in three pages, unused, used and expired, in a swipeable pager whose
 * tab strip follows the pager. When it opens, it can jump to the page named in SP
 * "Discount_position" and then clears that value.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.FragmentTabsAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.fragment.HaveBeenUsedFragment;
import com.example.g150t.bandenglicai.fragment.StaleFragment;
import com.example.g150t.bandenglicai.fragment.TobeUseFragment;
import com.example.g150t.bandenglicai.view.TopBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 我的优惠券：未使用 / 已使用 / 已过期
 */
public class DiscountCouponActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_discount_coupon);
    }

    @Override
    protected void initView() {
        // This order must match the titles passed to the adapter below; index i pairs fragment i
        // with title i.
        List<Fragment> fragments = Arrays.<Fragment>asList(new TobeUseFragment(), new HaveBeenUsedFragment(),
                new StaleFragment());
        mViewPager.setAdapter(new FragmentTabsAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("未使用", "已使用", "已过期")));
        // Called after the adapter is set, so the tab strip takes its titles and count from the
        // pager.
        tabs.setViewPager(mViewPager);
    }

    @Override
    protected void initListener() {
        // A push stores "0".."2" to open that tab; cleared after use so a later launch starts at the first.
        String position = SPUtils.getInstance().getString("Discount_position");
        // Only "1" or "2" moves the pager; "0", an empty value or anything else leaves it on the
        // first page.
        if ("1".equals(position)) {
            mViewPager.setCurrentItem(1);
        } else if ("2".equals(position)) {
            mViewPager.setCurrentItem(2);
        }
        SPUtils.getInstance().put("Discount_position", "");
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
}
