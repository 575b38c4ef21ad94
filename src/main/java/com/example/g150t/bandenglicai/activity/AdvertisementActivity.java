/*
 * Shows a splash image that Glide loads from a server path given in the indexImageUrl extra, then
 * moves on to either the gesture login screen or the main screen. The image load decides the flow:
 * a failure navigates at once, while success starts a countdown that shows a skip label and
 * navigates when it ends. The timer, the skipSeconds counter and the label are shared by the Glide
 * listener, the timer callbacks and the click handler. navigateNext finishes this activity in both
 * branches.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.example.g150t.bandenglicai.BanDengMainActivity;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.utils.CacheUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;

/**
 * Function:   引导页
 */

public class AdvertisementActivity extends BaseActivity {
    @BindView(R.id.background_pic)
    ImageView mBackgroundPic;
    @BindView(R.id.time_progress)
    TextView mTimeProgress;
    /**
     * Null until a successful image load starts the countdown, so it is null-checked wherever it
     * is cancelled.
     */
    private SkipCountDownTimer skipTimer;
    /**
     * Seconds left before automatic navigation; each timer tick decrements it and shows it in the
     * skip label.
     */
    private int skipSeconds = 3;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_advertisement);
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("indexImageUrl");
        // The error and placeholder images are both the bundled splash, so the view shows it while
        // loading and after a failure.
        Glide.with(this)
                .load("http://www.app-server.example/" + url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原始图像和转换后的图像
                .error(R.mipmap.splash)
                .placeholder(R.mipmap.splash)
                .listener(new RequestListener<String, GlideDrawable>() {//加载失败时直接跳转
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        startCountdown(-1);
                        // Returning false in both callbacks lets Glide carry on with its default
                        // handling, so the error image or the loaded picture is still set on the
                        // view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // With the initial 3, this starts a 3-second countdown; a count of zero or
                        // less skips the timer and navigates at once through the -1 path.
                        if (skipSeconds > 0) {
                            startCountdown(skipSeconds);
                        } else {
                            startCountdown(-1);
                        }
                        return false;
                    }
                })
                .into(mBackgroundPic);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and keeps onFinish from navigating after the activity is
        // gone.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }


    @OnClick({R.id.background_pic, R.id.time_progress})
    public void onViewClicked(View view) {
        // Both views are bound to this handler, but only the skip label has a case, so a tap on
        // the background image does nothing.
        switch (view.getId()) {
            case R.id.time_progress:
                if (skipTimer != null) {
                    skipTimer.cancel();
                }
                navigateNext();
                break;
        }
    }

    /**
     * 启动倒计时跳转，小于0时直接跳转
     *
     * @param seconds 剩余秒数
     */
    private void startCountdown(int seconds) {
        if (seconds < 0) {
            navigateNext();
        } else {
            // Example: seconds = 3 gives a 3000 ms timer that ticks every 1000 ms, and the label
            // starts as the skip text followed by 3.
            skipTimer = new SkipCountDownTimer(1000 * seconds,1000);
            skipTimer.start();
            mTimeProgress.setText(getString(R.string.text_skip) + seconds);
            mTimeProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转下一页
     */
    private void navigateNext() {
        boolean gestureFlg = UserUtils.isGestureEnabled();
        // The stored gesture is keyed by phone number. Gesture login is used only when the setting is
        // on and bytes are present for this user.
        byte[] gesture = CacheUtils.get(this).getAsBinary("gesture_password" + UserUtils.getPhoneNum());
        // Both conditions must hold: with the setting on but no stored bytes for this phone
        // number, the user goes to the main screen instead.
        if (gestureFlg && ObjectUtils.isNotEmpty(gesture)) {
            Intent intent = new Intent(this, GestureLoginActivity.class);
            intent.putExtra("gestureFlg", 3);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, BanDengMainActivity.class));
            finish();
            // Zero animation ids turn off the transition into the main screen.
            overridePendingTransition(0, 0);
        }
    }

    private class SkipCountDownTimer extends CountDownTimer {
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            cancel();
            navigateNext();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            skipSeconds--;
            // A tick can still arrive while the activity is finishing, so the label is updated
            // only while the activity is still live.
            if (!isFinishing()) {
                mTimeProgress.setText("跳过" + skipSeconds);
            }
        }
    }
}
