/*
 * Shows a swipeable set of first-run guide pages and then leaves for SplashActivity. initView
 * inflates one view per layout into a list for ViewListPagerAdapter, and only the last page's
 * enter button gets a click handler. Whenever the guide leaves the foreground, onPause stores
 * first_open as false and finishes the activity, so it is never kept behind the splash.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.ViewListPagerAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */

public class WelcomeGuideActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Order of the pages on screen; the last layout must contain btn_enter, because initView looks
     * it up there.
     */
    private static final int[] guideLayouts = new int[]{
            R.layout.guide_view1, R.layout.guide_view2, R.layout.guide_view3, R.layout.guide_view4
    };

    private ViewPager viewPager;

    private List<View> pages = new ArrayList<>();

    private TextView enterButton;

    private ViewListPagerAdapter adapter;

    /**
     * Runs on any exit, including the move to SplashActivity, so the flag is saved even if the
     * user leaves partway through the guide.
     */
    @Override
    public void onPause() {
        super.onPause();
        SPUtils.getInstance().put("first_open", false);
        finish();
    }

    @Override
    protected void initVariables() {
        // initView depends on this layout being set first, since it finds vp_guide in it.
        setContentView(R.layout.activity_welcome_guide);
    }

    @Override
    protected void initView() {
        for (int i = 0; i < guideLayouts.length; i++) {
            View pageView = LayoutInflater.from(this).inflate(guideLayouts[i], null);
            // Only the last page is searched for the enter button; earlier pages get no click
            // handling.
            if (i == guideLayouts.length - 1) {
                enterButton = pageView.findViewById(R.id.btn_enter);
                // The "enter" tag is what onClick checks to tell this button apart.
                enterButton.setTag("enter");
                enterButton.setOnClickListener(this);
            }
            pages.add(pageView);
        }

        viewPager = findViewById(R.id.vp_guide);
        adapter = new ViewListPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Registered on the pager, but every callback is empty, so page changes have no side effects.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
        }
    }

    private void selectPage(int index) {
        // Ignores indexes outside the guide; for example, 4 with four pages.
        if (index >= 0 && index < guideLayouts.length) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the enter button is wired to this handler. Any other view would need an Integer
        // tag, since it is cast to int for selectPage.
        if (view.getTag().equals("enter")) {
            enterSplash();
        } else {
            selectPage((int) view.getTag());
        }
    }

    private void enterSplash() {
        // Writes the flag here too, before finish; onPause writes it again as the activity leaves.
        startActivity(new Intent(this, SplashActivity.class));
        SPUtils.getInstance().put("first_open", false);
        finish();
    }

}
