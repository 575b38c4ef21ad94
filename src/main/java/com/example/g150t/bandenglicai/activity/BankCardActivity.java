package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;

import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的银行卡
 */
public class BankCardActivity extends BaseActivity {

    /** Bank names and their logos, the table RechargeActivity switches on. */
    private static final String[] BANKS = {"中国银行", "招商银行", "华夏银行", "中国邮政储蓄银行", "农业银行", "交通银行",
            "中国光大银行", "江苏银行", "建设银行", "中国民生银行", "工商银行", "广东发展银行", "宁波银行", "上海银行", "渤海银行",
            "中信银行", "浙商银行", "兴业银行", "平安银行", "上海浦东发展银行", "台州银行", "浙江泰隆商业银行", "浙江省农村信用社联合社",
            "重庆银行", "大连银行", "广州银行", "杭州银行", "济宁银行", "上海农村商业银行", "天津银行", "北京农村商业银行", "厦门银行",
            "深圳银行"};
    private static final int[] LOGOS = {R.mipmap.zhongguo, R.mipmap.zhaoshang, R.mipmap.huaxia, R.mipmap.youzheng,
            R.mipmap.nongye, R.mipmap.jiaotong, R.mipmap.guangda, R.mipmap.jiangsu, R.mipmap.jianshe, R.mipmap.minsheng,
            R.mipmap.gongshang, R.mipmap.guangfa, R.mipmap.ningbo, R.mipmap.shanhai, R.mipmap.bohai, R.mipmap.zhongxin,
            R.mipmap.zheshang, R.mipmap.xingye, R.mipmap.pingan, R.mipmap.pufa, R.mipmap.taizhou, R.mipmap.zjtlyh,
            R.mipmap.zjnchzs, R.mipmap.chongqing, R.mipmap.dalian, R.mipmap.guangzhou, R.mipmap.hangzhou, R.mipmap.jining,
            R.mipmap.shncsy, R.mipmap.tianjin, R.mipmap.beijingnongcunshangye, R.mipmap.xiamen, R.mipmap.shenzhen};

    @BindView(R.id.iv_background_bank_card)
    ImageView ivBackgroundBankCard;
    @BindView(R.id.iv_bank_logo)
    CircleImageView ivBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.topbar)
    TopBar topbar;

    private BanDengApplication app;
    private Activity activity;

    /** Loads the logo of the named bank; a bank without one leaves the view as it is. */
    static void loadBankLogo(Activity activity, String bank, ImageView view) {
        int i = Arrays.asList(BANKS).indexOf(bank);
        if (i >= 0) {
            Glide.with(activity).load(Integer.valueOf(LOGOS[i])).into(view);
        }
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_bank_card);
    }

    @Override
    protected void initView() {
        activity = this;
        app = (BanDengApplication) getApplication();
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
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.getBankCard(map)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<BankCard>() {
                    @Override
                    public void a_(BankCard bankCard) {
                        showCard(bankCard.getBankCard());
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void h_() {

                    }
                });
    }

    /** Bank name, logo and the number masked down to its last four digits. */
    private void showCard(BankCard.BankCardBean card) {
        String cardNo = card.getBank_cardno();
        tvBankName.setText(card.getBank());
        tvBankNumber.setText("**** **** **** " + cardNo.substring(cardNo.length() - 4));
        loadBankLogo(activity, card.getBank(), ivBankLogo);
    }
}
