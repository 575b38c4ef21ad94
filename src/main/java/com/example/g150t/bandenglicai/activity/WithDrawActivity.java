package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.model.ToWithDraw;
import com.example.g150t.bandenglicai.model.WithDraw;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;

import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 */
public class WithDrawActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.iv_bank_logo)
    CircleImageView ivBankLogo;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.et_with_draw_money)
    EditText etWithDrawMoney;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_with_draw_money)
    TextView tvWithDrawMoney;
    @BindView(R.id.tv_no_with_draw_money)
    TextView tvNoWithDrawMoney;

    private BanDengApplication app;
    private Activity activity;
    /** The withdrawable amount (yuan) from toCash; 0 until it arrives. */
    private double withdrawable;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_with_draw);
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
        app.apiService.fetchWithdrawInfo(baseParams())
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<ToWithDraw>() {
                    @Override
                    public void a_(ToWithDraw toWithDraw) {
                        showWithdrawInfo(toWithDraw);
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void h_() {

                    }
                });
    }

    @OnClick(R.id.btn_submit)
    public void onClicked(View view) {
        if (view.getId() == R.id.btn_submit && !ClickUtils.isFastClick()) {
            submitWithdraw();
        }
    }

    private Map<String, String> baseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        return map;
    }

    /** Card (logo, bank, "尾号(xxxx)") and the two amounts. */
    private void showWithdrawInfo(ToWithDraw info) {
        if (!"1".equals(info.getStatus())) {
            ToastUtils.showShort(info.getMsg());
            return;
        }
        BankCard.BankCardBean card = info.getBankCard();
        String cardNo = card.getBank_cardno();
        tvBankType.setText(card.getBank());
        tvBankCard.setText("尾号(" + cardNo.substring(cardNo.length() - 4) + ")");
        BankCardActivity.loadBankLogo(activity, card.getBank(), ivBankLogo);
        withdrawable = Double.parseDouble(info.getCash_money());
        tvWithDrawMoney.setText(info.getCash_money());
        tvNoWithDrawMoney.setText(info.getNo_cash_money());
    }

    private void submitWithdraw() {
        String money = etWithDrawMoney.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }
        if (!money.matches("\\d+(\\.\\d+)?") || Double.parseDouble(money) <= 0) {
            ToastUtils.showShort("请输入正确的提现金额");
            return;
        }
        if (Double.parseDouble(money) > withdrawable) {
            ToastUtils.showShort("提现金额不能超过可提现金额");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.showShort("请输入交易密码");
            return;
        }
        showLoading();
        Map<String, String> map = baseParams();
        map.put("money", money);
        map.put("payPassword", password);
        app.apiService.applyCash(map)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<WithDraw>() {
                    @Override
                    public void a_(WithDraw withDraw) {
                        onWithdrawResult(withDraw);
                    }

                    @Override
                    public void a(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void h_() {
                        hideLoading();
                    }
                });
    }

    /** Success tells the account screens to reload and closes; failure shows the server's reason. */
    private void onWithdrawResult(WithDraw withDraw) {
        ToastUtils.showShort(withDraw.getMsg());
        if ("1".equals(withDraw.getStatus())) {
            sendBroadcast(new Intent("android.action.toWithDraw"));
            sendBroadcast(new Intent("android.action.refresh"));
            finish();
        }
    }
}
