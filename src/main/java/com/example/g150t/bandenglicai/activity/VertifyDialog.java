/*
 * Runs a slide-to-match puzzle check before registration for the phone number passed to start.
 * onCreate wires the SeekBar, maps the install channel to a platform id and requests a puzzle, and
 * showSlideImages stores the image id and the target offset relativeX. When a drag ends,
 * checkSlideResult compares the final progress with relativeX. On a match, registerWithDistance
 * posts the signed result and opens RegistActivity if the server accepts it. Three misses in a
 * row, or the refresh button, fetch a new puzzle, and onDestroy cancels tagged requests and drops
 * the image subscription.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.BaseBean;
import com.example.g150t.bandenglicai.model.SlideImageBean;
import com.example.g150t.bandenglicai.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import rx.Subscription;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import okhttp3.Call;

public class VertifyDialog extends FragmentActivity  {
    @BindView(R.id.iv_max) ImageView mIvMax;
    @BindView(R.id.iv_min) ImageView mIvMin;
    @BindView(R.id.seekbar) SeekBar mSeekbar;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.refresh)
    ImageView mRefresh;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.accessRight)
    RelativeLayout mAccessRight;

    /**
     * Id of the puzzle now shown; set in showSlideImages and sent back in the registration request
     * and its signature.
     */
    private int imageId;
    /**
     * Target offset of the gap as a fraction of the bar, taken from the server; checkSlideResult
     * multiplies it by 100 to compare it with progress.
     */
    private double relativeX;
    /**
     * Counts consecutive wrong drops; only a correct drop sets it back to 0.
     */
    private int errorCount = 0;
    private BanDengApplication app;
    /**
     * Set when a touch begins so that the next progress event can judge where the drag started;
     * that event clears it again.
     */
    private boolean trackingStarted;
    /**
     * Whether the current drag began near the left end; an invalid drag keeps snapping back to 0
     * and is never checked.
     */
    private boolean sliderValid;
    /**
     * Platform id from resolveChannelId; stays 0 when the channel matches no case.
     */
    private int channelId;
    private String phoneNumber;
    /**
     * Given to every OkHttp request here so onDestroy can cancel them all at once.
     */
    private String tag = getClass().getSimpleName();
    private Subscription slideSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verfity);
        ButterKnife.bind(this);
        app = (BanDengApplication) getApplication();

        // Read before loadSlideImage, because the phone number goes into both its parameters and
        // its signature.
        phoneNumber = getIntent().getStringExtra("phoneNum");

        initSlider();
        // Must run before loadSlideImage, which puts channelId into the request and its signature.
        resolveChannelId();
        loadSlideImage();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero resources turn off the transition animation when this screen leaves the foreground.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any registration request still in flight when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(tag);
        slideSubscription.unsubscribe();
    }

    /**
     * Launches the screen with the phone number under the "phoneNum" extra that onCreate reads
     * back.
     */
    public static void start(Context context,String phoneNum) {
        Intent intent = new Intent(context,VertifyDialog.class);
        intent.putExtra("phoneNum",phoneNum);
        context.startActivity(intent);
    }

    private void initSlider() {
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The first progress event of a drag decides whether the drag started near the left edge
                if (trackingStarted) {
                    trackingStarted = false;
                    // A drag whose first event already lands past 15, for example a tap at 60, is
                    // marked invalid so the piece cannot be jumped straight to the gap.
                    if (progress > 15) {
                        sliderValid = false;
                    } else {
                        sliderValid = true;
                    }

                }

                // progress * width / 100 turns progress into pixels; for example, progress 40 on a
                // 600 px bar gives 24000 / 100 = 240 px. The integer division drops any remainder.
                if (sliderValid) {
                    int width = seekBar.getWidth();
                    int translationX = progress * width;
                    mIvMin.setTranslationX(translationX / 100);
                    Log.e("", "onProgressChanged:progress--> " + progress+"  width-->"+width);
                } else {
                    // Keeps an invalid drag pinned at the start for as long as the finger moves.
                    seekBar.setProgress(0);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                 trackingStarted = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only valid drags are judged; an invalid one already sits at 0 and does not count
                // as an attempt.
                int progress = seekBar.getProgress();
                if (sliderValid)
                    checkSlideResult(seekBar, progress);
            }
        });
    }

    private void checkSlideResult(SeekBar seekBar, int progress) {
        // Allows 2 units either way: with relativeX 0.42 the target is 42, so progress 40 to 44
        // passes and 45 fails.
        if (Math.abs(progress-relativeX*100)<=2) {
            //correct
            errorCount = 0;
            mAccessRight.setVisibility(View.VISIBLE);
            // Sent as a fraction with two decimals; for example, progress 42 becomes "0.42".
            String distance = new DecimalFormat("0.00").format(progress / 100f);
            registerWithDistance(distance);

        } else {
            mAccessRight.setVisibility(View.GONE);
            // Every miss resets the bar. Misses one and two only show a hint, and the third also
            // loads a new puzzle.
            errorCount++;
            seekBar.setProgress(0);
            if (errorCount <= 2) {
                mTvError.setText("请控制拼图块对齐缺口");
            } else if (errorCount == 3) {
                mTvError.setText("这好像点难，我们换一张图");
                loadSlideImage();
            }
        }
    }

    /**
     * Posts the chosen distance for the current puzzle and phone number; the reply decides whether
     * registration goes on.
     */
    private void registerWithDistance(String distance) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // "bdlc" followed by today's date as yyyyMMdd, so the signed string changes from day to
        // day.
        String headStr = "bdlc"+ TimeUtils.millis2String(TimeUtils.getNowMills(),simpleDateFormat);
        // Fields are joined with "|" in a fixed order and end in a fixed constant. The sign
        // parameter is the lowercase hex MD5 of this string, so changing any field, its format or
        // the order changes the signature.
        String source = headStr+"|distance="+distance+"|imageId="+imageId+"|mobile="+phoneNumber+"|version="+ AppConstants.APP_VERSION_CODE+"|YOUR_SIGN_KEY";

        OkHttpUtils.post()
                .url("https://www.p2p-app.example/app_user/registCode.dql")
                .addParams("version", AppConstants.APP_VERSION_CODE)
                .addParams("_vt", "bdlc")
                .addParams("mobilePhone", phoneNumber)
                .addParams("sign", EncryptUtils.encryptMD5ToString(source).toLowerCase())
                .addParams("imageId", imageId+"")
                .addParams("distance",distance)
                .tag(tag)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ll_yh", "登录失败404");
                        mAccessRight.setVisibility(View.GONE);
                        if (!isFinishing()) { // a request cancelled when the screen closes comes here too
                            ToastUtils.showShort("请检查网络！");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The server message is toasted whether or not the check passed.
                        BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                        ToastUtils.showShort(baseBean.getMsg());
                        if (baseBean.getStatus().equals("1")){
                            // Only status "1" moves on. The unhashed source string, the image id
                            // and the distance go to RegistActivity, and this screen closes so
                            // that back does not return to the puzzle.
                            RegistActivity.start(VertifyDialog.this,phoneNumber,source,imageId+"",distance);
                            finish();
                        }
                    }
                });

    }

    /**
     * Builds a signed request for a new puzzle; the subscription is kept so that onDestroy can
     * release it.
     */
    private void loadSlideImage() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String headStr = "bdlc"+ TimeUtils.millis2String(TimeUtils.getNowMills(),simpleDateFormat);
        // Uses the same signing scheme as registerWithDistance, but over mobile, platformId and
        // version.
        String source=headStr+"|mobile="+phoneNumber+"|platformId="+channelId+"|version="+AppConstants.APP_VERSION_CODE+"|YOUR_SIGN_KEY";
        HashMap<String, String> params = new HashMap<>();
        params.put("version",AppConstants.APP_VERSION_CODE);
        params.put("_vt","bdlc");
        params.put("platformId",channelId+"");
        params.put("mobile",phoneNumber);
        params.put("sign",EncryptUtils.encryptMD5ToString(source).toLowerCase());

        // The network work runs on the io scheduler, and results come back on the main thread,
        // where the views are changed.
        slideSubscription = app.apiService.getSlideImage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SlideImageBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.i("", "onError: ");
                        ToastUtils.showShort("请检查网络！");
                    }

                    @Override
                    public void onCompleted() {
                        Log.i("", "onCompleted: ");
                    }

                    @Override
                    public void onNext(SlideImageBean slideImageBean) {
                        onSlideImage(slideImageBean);
                    }

                    public void onSlideImage(SlideImageBean slideImageBean) {
                        // Any status other than "1" leaves the old puzzle on screen and shows no
                        // message.
                        if ("1".equals(slideImageBean.getStatus())) {
                            showSlideImages(slideImageBean);
                        }
                    }
                });
    }

    private void showSlideImages(SlideImageBean slideImageBean) {
        // These two values are what later drops are judged against and what registration sends.
        imageId = slideImageBean.getImageId();
        relativeX = slideImageBean.getRelativeX();
        double relativeY = slideImageBean.getRelativeY();
        // Puts the piece back at the left so it lines up with progress 0.
        mIvMin.setTranslationX(0);

        // The vertical position is relativeY scaled by 130 dp in pixels; for example, 0.5 gives 65
        // dp.
        mIvMin.setTranslationY((float) (relativeY* SizeUtils.dp2px(130)));
        // Both images are relative paths appended to the same fixed host.
        Glide.with(this)
                .load("http://www.p2p-app.example/"+slideImageBean.getImg_max_path())
                .into(mIvMax);
        Glide.with(this)
                .load("http://www.p2p-app.example/"+slideImageBean.getImg_min_path())
                .into(mIvMin);

    }

    /**
     * Reads the UMENG_CHANNEL meta-data from the manifest and turns the channel name into the
     * numeric platform id sent with puzzle requests.
     */
    private void resolveChannelId() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
             assert channel != null;
            switch(channel){
                case "anzhi360":
                    channelId = 63;
                    break;
                case "yyb":
                    channelId = 4;
                    break;
                case "mumayi":
                    channelId=27;
                    break;
                case "xiaomi":
                    channelId=6;
                    break;
                case "huawei":
                    channelId=7;
                    break;
                case "sanxing":
                    channelId=16;
                    break;
                case "oppo":
                    channelId=11;
                    break;
                case "vivo":
                    channelId=52;
                    break;
                case "pgy":
                    channelId = 32;
                    break;
                // Unknown channels leave channelId unchanged, which is 0 unless it was set
                // earlier.
                default:
                    break;
            }

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, channelId stays as it was and the puzzle request still
            // goes out with it.
            e.printStackTrace();
        }
    }

    /**
     * Refresh clears any success mark, puts the bar back to 0 and loads a new puzzle, but leaves
     * errorCount as it is; close just ends the screen.
     */
    @OnClick({R.id.refresh, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                mAccessRight.setVisibility(View.GONE);
                mSeekbar.setProgress(0);
                loadSlideImage();
                break;
            case R.id.close:
                finish();
                break;
        }
    }
}
