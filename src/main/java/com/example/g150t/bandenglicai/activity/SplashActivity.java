package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.AdBean;

import d.d_2;
import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.iv_splash)
    ImageView imgLaunch;
    private static final int[] splashImages = {R.mipmap.splash };
    private String indexImageUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide is shown whenever no "first_open" value is stored yet, since the default is
        // true. This class never writes the flag.
        if (SPUtils.getInstance().getBoolean("first_open", true)) {  //是否是第一次加载
            startActivity(new Intent(this, WelcomeGuideActivity.class));
            finish();
        } else {
            // The layout and binding are only set up on this branch. The guide branch finishes
            // without inflating views.
            setContentView(R.layout.activity_launch);
            ButterKnife.bind(this);
            showSplash();
        }
    }

    /**
     * Starts the ad request before the one-second wait, so the response has as long as possible to
     * arrive before the hand-off.
     */
    private void showSplash() {
        fetchAdInfo();
        // There is one image now, so the index is always 0. The array must stay non-empty, because
        // nextInt(0) throws IllegalArgumentException.
        Random random = new Random(SystemClock.elapsedRealtime());
        imgLaunch.setImageResource(splashImages[random.nextInt(splashImages.length)]);
        d_2
                .b(1000L, TimeUnit.MILLISECONDS)
                .a(a_2.a())
                .g(new d.d.c_2<Long>() {
                    @Override
                    public void a(Long aLong) {

                        Intent intent = new Intent(SplashActivity.this, AdvertisementActivity.class);
                        // Passes whatever the ad request has stored by now. If no response has
                        // arrived yet, this is still the initial empty string.
                        intent.putExtra("indexImageUrl",indexImageUrl);
                        startActivity(intent);
                        finish();
                        // Called straight after startActivity and finish so this hand-off plays no
                        // transition animation.
                        overridePendingTransition(0, 0);
                    }
                });
    }

    /**
     * 置入广告
     */
    private void fetchAdInfo() {
        BanDengApplication application = (BanDengApplication) getApplication();
        Map<String, String> params = new HashMap<>();
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        application.apiService
                .getAdInfo(params)
                .subscribeOn(c_2.e())
                .unsubscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<AdBean>() {
                    @Override
                    public void a_(AdBean adBean) {
                        handleAdResponse(adBean);
                    }

                    private void handleAdResponse(AdBean adBean) {
                        // Only status "1" stores a URL. Comparing from the literal side means a
                        // null status does not throw.
                        if ("1".equals(adBean.getStatus())) {
                            indexImageUrl = adBean.getIndexImageUrl();
                        }
                    }
                    // Failures are dropped, and indexImageUrl keeps its previous value.
                    @Override
                    public void a(Throwable e) {
                    }
                    @Override
                    public void h_() {
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming Back keeps the splash from being dismissed before the hand-off. Every other
        // key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
