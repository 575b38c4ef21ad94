package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.model.MyInfo;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;

import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends BaseActivity {
    private static final String TAG = "UserInfoActivity";
    private Activity activity;
    private BanDengApplication application;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void initView() {
        activity = this;
        application = (BanDengApplication) getApplication();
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
        // The two requests run independently, and a failure in either does not affect the other.
        loadUserInfo();
        loadBankCard();
    }


    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        params.put("mtn", UserUtils.getMtn());
        application.apiService.getMyInfo(params)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<MyInfo>() {
                    @Override
                    public void a_(MyInfo myInfo) {
                        showUserInfo(myInfo);
                    }

                    private void showUserInfo(MyInfo myInfo) {
                        // Both name and phone show the masked mobile number. For an 11-character
                        // number this keeps characters 0–2 and 7–10, for example "13812345678"
                        // gives "138****5678". A number shorter than 11 characters throws
                        // StringIndexOutOfBoundsException.
                        tvName.setText(myInfo.getMobile().getMobileNum().substring(0, 3)+"****"+myInfo.getMobile().getMobileNum().substring(7, 11));
                        tvPhone.setText(myInfo.getMobile().getMobileNum().substring(0, 3)+"****"+myInfo.getMobile().getMobileNum().substring(7, 11));
                    }

                    @Override
                    public void a(Throwable e) {
                        ToastUtils.showShort("请检查网络！");
                    }

                    @Override
                    public void h_() {

                    }
                });
    }

    private void loadBankCard() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        application.apiService.getBankCard(params)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<BankCard>() {
                    @Override
                    public void a_(BankCard bankCard) {
                        showBankCardStatus(bankCard);
                    }

                    private void showBankCardStatus(BankCard bankCard) {
                        // Calls equals on the status itself, so a null status throws here. Any
                        // value other than "1" shows as not bound.
                        if (bankCard.getStatus().equals("1")) {
                            tvBankCard.setText("已绑定");
                        } else {
                            tvBankCard.setText("未绑定");
                        }
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void h_() {

                    }
                });
    }

    @OnClick({R.id.ll_bank_card})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bank_card:
                openBankCardPage();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server again on each click instead of reusing the label, so routing follows the
     * current binding status. Status "1" opens the card page, and anything else opens binding.
     */
    private void openBankCardPage() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        application.apiService.getBankCard(params)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<BankCard>() {
                    @Override
                    public void a_(BankCard bankCard) {
                        routeToBankCardPage(bankCard);
                    }

                    private void routeToBankCardPage(BankCard bankCard) {
                        if (bankCard.getStatus().equals("1")) {
                            startActivity(new Intent(activity, BankCardActivity.class));
                        } else {
                            startActivity(new Intent(activity, BindCardActivity.class));
                        }
                    }

                    // On failure nothing opens, and the network hint is shown.
                    @Override
                    public void a(Throwable e) {
                        ToastUtils.showShort("请检查网络！");
                    }

                    @Override
                    public void h_() {

                    }
                });
    }
}
