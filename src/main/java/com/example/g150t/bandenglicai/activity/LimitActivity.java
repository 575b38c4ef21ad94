/*
 * Shows one remote image under a top bar whose left button closes the screen; initData does
 * nothing. initView loads the image through Glide with a signature made from the current time, so
 * each opening gets a new cache key and downloads the image again instead of reusing an earlier
 * copy.
 */
package com.example.g150t.bandenglicai.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.signature.StringSignature;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.view.TopBar;

public class LimitActivity extends BaseActivity {

    @BindView(R.id.activity_limit)
    LinearLayout    activityLimit;
    @BindView(R.id.topbar)
    TopBar          topbar;
    @BindView(R.id.iv_limit_money)
    ImageView mIvLimitMoney;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_limit);
    }

    @Override
    protected void initView() {

        Glide.with(this)
                .load("http://www.invest-platform.example/app_icon/bank_limit.jpg")
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvLimitMoney);

    }

    @Override
    protected void initListener() {

        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                LimitActivity.this.finish();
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
