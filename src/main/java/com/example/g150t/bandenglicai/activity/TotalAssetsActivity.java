/*
 * Sets the total-assets layout and makes the top bar's left button close the screen; the view and
 * data hooks do nothing and the right button has no action.
 */
package com.example.g150t.bandenglicai.activity;

import butterknife.BindView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.view.TopBar;

public class TotalAssetsActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;

    @Override
    protected void initVariables() {
        // The layout set here provides the topbar view that initListener uses.
        setContentView(R.layout.activity_total_assets);
    }

    @Override
    protected void initView() {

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

    }
}
