/*
 * Lets the user bind a bank card by entering a name, an ID number, a bank, a card number, a branch
 * address, a phone number and a trade password twice, then submitting them to the server. On start
 * the bank list is fetched and loaded into an options picker, which opens from the choose-bank
 * row. The address dialog fetches provinces, cities and counties in turn through an
 * AddressSelector whose provider calls the three load methods. Picks are stored in the selected*
 * string fields, which submitBindCard checks and sends. Each request runs on an io thread and
 * delivers its callbacks on the main thread.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.model.BaseBean;
import com.example.g150t.bandenglicai.model.City;
import com.example.g150t.bandenglicai.model.Country;
import com.example.g150t.bandenglicai.model.Province;
import com.example.g150t.bandenglicai.utils.BankCardUtils;
import com.example.g150t.bandenglicai.utils.ViewUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;
import com.example.g150t.bandenglicai.view.address.AddressProvider;
import com.example.g150t.bandenglicai.view.address.AddressSelector;
import com.example.g150t.bandenglicai.view.address.Citys;
import com.example.g150t.bandenglicai.view.address.Countys;
import com.example.g150t.bandenglicai.view.address.OnAddressSelectedListener;
import com.example.g150t.bandenglicai.view.address.Provinces;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindCardActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_choose_bank)
    TextView tvChooseBank;
    @BindView(R.id.ll_choose_bank)
    LinearLayout llChooseBank;
    /**
     * Created empty in initView, so tapping the choose-bank row before the list arrives opens an
     * empty picker. handleBankList replaces it once the banks are loaded.
     */
    OptionsPickerView picker;
    /**
     * bankIds, bankValues and bankNames run parallel to bankLists: handleBankList fills them in
     * one loop, so a picker index selects the matching id, value and name.
     */
    private ArrayList<Integer> bankIds = new ArrayList<>();
    private ArrayList<String> bankValues = new ArrayList<>();
    //银行名称
    private ArrayList<String> bankNames = new ArrayList<>();
    //银行列表信息
    private ArrayList<BankCard.BanklistsBean> bankLists = new ArrayList<>();
    //选择的银行Id
    private String selectedBankId = "";
    //选择的银行Value
    private String selectedBankValue = "";

    /**
     * Set in initView; its apiService makes every network call on this screen.
     */
    private BanDengApplication app;
    private Activity activity;

    @Override
    protected void initVariables() {
        // Sets the layout whose ids the generated binding looks up.
        setContentView(R.layout.activity_bind_card);
    }

    @Override
    protected void initView() {
        activity = this;
        app = (BanDengApplication) getApplication();
        picker = new OptionsPickerView(activity);
        // Shows the top bar's right button, whose click opens LimitActivity (see initListener).
        topbar.setRightButton(true);
    }

    @Override
    protected void initListener() {

        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // The left button closes the screen without sending anything.
                finish();
            }

            @Override
            public void rightClick() {
                startActivity(new Intent(activity, LimitActivity.class));
            }
        });

    }

    /**
     * Only the bank list is loaded up front; each address level is fetched when the dialog asks
     * for it.
     */
    @Override
    protected void initData() {
        //请求银行列表
        loadBankList();
    }

    /**
     * 提交绑卡
     */
    private void submitBindCard() {

        // The name, the ID number and the confirmation are trimmed, while the first password, the
        // card number and the phone number are taken as typed.
        String name = mEtName.getText().toString().trim();
        String idCard = mEtIdCard.getText().toString().trim();
        String password = etPassword.getText().toString();
        String passwordAgain = mEtPasswordAgain.getText().toString().trim();
        String cardNo = etBankNumber.getText().toString();
        String phone = etPhone.getText().toString();
        // The ID must be 15 characters (14 digits, then a digit or a letter) or 18 characters (17
        // digits, then a digit or a letter). matches() needs the whole string to fit, so 17 digits
        // followed by X pass and 16 digits fail.
        Pattern pattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
        Matcher matcher = pattern.matcher(idCard);
        boolean isIdCardNumber = matcher.matches();

        // The checks run in order and only the first failure is shown as a toast, so the user
        // fixes one field at a time. The request is sent only when every check passes.
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入身份证姓名");
        } else if (idCard.isEmpty()) {
            ToastUtils.showShort("请输入您的身份证号");
        } else if (!isIdCardNumber) {
            ToastUtils.showShort("请输入正确的身份证号码");
        } else if (selectedBankId.equals("")) {
            ToastUtils.showShort("请选择银行");
        } else if (cardNo.isEmpty()) {
            ToastUtils.showShort("请输入银行卡号");
        } else if (!BankCardUtils.checkBankCard(cardNo)) {
            ToastUtils.showShort("请输入正确的银行卡");
        } else if (ObjectUtils.isEmpty(mTvAddress.getText().toString().trim())) {
            ToastUtils.showShort("请选择开户行");
        } else if (phone.isEmpty()) {
            ToastUtils.showShort("请输入开户手机号");
        } else if (phone.length() < 11 || phone.length() > 11) {
            ToastUtils.showShort("请输入正确的开户手机号");
        } else if (password.isEmpty()) {
            ToastUtils.showShort("请输入交易密码");
        } else if (passwordAgain.isEmpty()) {
            ToastUtils.showShort("请确认交易密码");
        } else if (!password.equals(passwordAgain)) {
            ToastUtils.showShort("密码输入不一致，请重新输入");
        } else {

            Map<String, String> args = new HashMap<>();
            args.put("name", name);
            // card_no carries the ID number, while the bank card number goes in bank_cardno.
            args.put("card_no", idCard);
            args.put("userid", UserUtils.getUserId());
            args.put("mtn", UserUtils.getMtn());
            args.put("bank_cardno", cardNo);
            // The server receives the bank's value string from the picker, not its id.
            args.put("bank", selectedBankValue);
            args.put("payPassword1", password);
            args.put("payPassword2", password);
            // These are the ids of the address picked last, sent as strings.
            args.put("province", selectedProvince);
            args.put("city", selectedCity);
            args.put("area", selectedCounty);
            args.put("bank_phone", phone);
            // version and _vt go with the bind and bank-list requests; the address lookups send
            // neither.
            args.put("version", AppConstants.APP_VERSION_CODE);
            args.put("_vt", "bdlc");
            // The loading state is cleared by both the Throwable handler and onCompleted() below.
            showLoading();
            // The raw Subscriber hands back Object, so each callback casts the result to the
            // expected model type.
            app.apiService.bindBankCard(args)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {

                        public void onNext(Object o) {
                            handleBindResult((BaseBean) o);
                        }

                        public void onError(Throwable e) {
                            hideLoading();
                            ToastUtils.showShort("请检查网络！");
                            Log.e(pageName, "onError: " + e.toString());
                        }

                        public void handleBindResult(BaseBean baseBean) {
                            Log.e(pageName, "onNext: " + baseBean.getStatus());

                            // Status "1" means success: true is stored under isBindBankCard in
                            // SPUtils' default preferences and the screen closes. Any other status
                            // stores false and keeps the form open for another try. The server's
                            // message is shown either way.
                            if (baseBean.getStatus().equals("1")) {
                                SPUtils.getInstance().put("isBindBankCard", true);
                                ToastUtils.showShort(baseBean.getMsg());
                                finish();
                            } else {
                                SPUtils.getInstance().put("isBindBankCard", false);
                                ToastUtils.showShort(baseBean.getMsg());
                            }
                        }

                        public void onCompleted() {
                            hideLoading();
                        }
                    });

        }

    }

    /**
     * 查询银行列表
     */
    private void loadBankList() {

        // The bank-list request sends the same user id, mtn, version and _vt as the bind request,
        // with no form data.
        Map<String, String> args = new HashMap<>();
        args.put("userid", UserUtils.getUserId());
        args.put("mtn", UserUtils.getMtn());
        args.put("version", AppConstants.APP_VERSION_CODE);
        args.put("_vt", "bdlc");

        app.apiService.getBankCard(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onNext(Object o) {
                        handleBankList((BankCard) o);
                    }

                    public void onError(Throwable e) {
                        // On failure no new picker is built, so the choose-bank row keeps opening
                        // the empty one from initView.
                        hideLoading();
                        ToastUtils.showShort("请检查网络！");
                    }

                    public void onCompleted() {

                    }

                    public void handleBankList(BankCard bankCard) {
                        Log.e("getBankListSuccess", bankCard.getBanklists().toString());

                        // bankLists, bankValues and bankIds are emptied before refilling, so a
                        // repeated load does not append to them.
                        bankLists.clear();
                        bankValues.clear();
                        bankIds.clear();

                        bankLists.addAll(bankCard.getBanklists());

                        for (int i = 0; i < bankLists.size(); i++) {
                            bankIds.add(bankLists.get(i).getId());
                            bankValues.add(bankLists.get(i).getValue());
                            bankNames.add(bankLists.get(i).getName());
                        }
                        // A new picker is built with the names, and its listener maps the chosen
                        // first-level index back through the parallel lists. For example, picking
                        // the third name sets selectedBankId to the third id as a string and sets
                        // the row's text to that name.
                        picker = new OptionsPickerView(activity);
                        //设置银行名称数据
                        picker.setPicker(bankNames);
                        //设置标题
                        picker.setTitle("选择银行");
                        picker.setCyclic(false);
                        // The picker opens on the first bank, but nothing is stored until the
                        // listener reports a confirmed choice.
                        picker.setSelectOptions(0);
//返回的分别是三个级别的选中位置
                        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3) {
                                //返回的分别是三个级别的选中位置
                                selectedBankId = "" + bankIds.get(options1);
                                selectedBankValue = bankValues.get(options1);
                                tvChooseBank.setText(bankNames.get(options1));

                            }
                        });
                    }
                });

    }


    /**
     * 事件
     */
    @OnClick({R.id.tv_address, R.id.btn_submit, R.id.ll_choose_bank})
    public void onClicked(View view) {
        // One handler serves the three views bound with @OnClick; the binding passes each tap here
        // along with the tapped view.
        switch (view.getId()) {

            case R.id.btn_submit:
                submitBindCard();
                break;
            case R.id.ll_choose_bank:

                // The soft keyboard is hidden first so it does not cover the picker.
                if (ViewUtils.isKeyboardShown(activity)) {
                    ViewUtils.hideKeyboard(activity, tvChooseBank);
                }
                picker.show();
                break;
            case R.id.tv_address:
                showAddressDialog();
                break;
        }
    }

    /**
     * 弹出地址对话框
     */
    private void showAddressDialog() {

        // Builds a new dialog on each tap and hosts a new AddressSelector in its frame layout. The
        // selector asks the provider below for each address level, and the provider fetches it
        // from the server.
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window spans the screen width and wraps its content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 120;//设置x坐标
        lp.y = 100;//设置y坐标
        window.setAttributes(lp);
        dialog.setContentView(R.layout.address);
        // Cancelling and completing a pick both dismiss the dialog and clear counties, so the
        // shared county list is empty when the next dialog opens.
        View btnCancle = dialog.findViewById(R.id.btn_cancle);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                counties.clear();
            }
        });

        FrameLayout frameLayout = dialog.findViewById(R.id.frameLayout);
        AddressSelector selector = new AddressSelector(this);
        // assert is checked only when assertions are enabled, so addView relies on the dialog
        // layout containing frameLayout.
        assert frameLayout != null;
        frameLayout.addView(selector.getView());
        //加载地址数据
        selector.setAddressProvider(new AddressProvider() {
            @Override
            public void provideProvinces(final AddressReceiver<Provinces> addressReceiver) {
                loadProvinces(addressReceiver);
            }

            @Override
            public void provideCitiesWith(int provinceId, final AddressReceiver<Citys> addressReceiver) {
                loadCities(provinceId, addressReceiver);
            }

            @Override
            public void provideCountiesWith(int cityId, final AddressReceiver<Countys> addressReceiver) {
                loadCounties(cityId, addressReceiver);

            }
        });
        //选择地址监听
        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Provinces province, Citys city, Countys county) {
                // The ids are taken on the final pick only, so a cancelled dialog keeps those of the
                // address shown. The county line needs a non-null county. Province and city may be
                // null and are then shown as spaces. A full pick gives "Province City County".
                selectedProvince = province == null ? "" : "" + province.getId();
                selectedCity = city == null ? "" : "" + city.getId();
                selectedCounty = "" + county.getId();
                // With province and city both null, the label becomes four spaces followed by the
                // county name.
                StringBuilder stringBuilder = new StringBuilder()
                        .append(province == null ? "  " : province.getName())
                        .append(city == null ? " " : " " + city.getName())
                        .append(county == null ? " " : " " + county.getName());

                mTvAddress.setText(stringBuilder.toString());


                // The dialog closes only after the ids and the label are updated, and counties is
                // then cleared for the next dialog.
                dialog.dismiss();
                counties.clear();
            }
        });
        dialog.show();
    }

    /**
     * These three lists are shared across requests: each loader clears and refills its own list
     * and sends that same list object to the receiver.
     */
    ArrayList<Provinces> provinces = new ArrayList<>();
    ArrayList<Citys> cities = new ArrayList<>();
    ArrayList<Countys> counties = new ArrayList<>();
    //选择的省市区
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    /**
     * Fetches all provinces and copies each id and name into a Provinces item for the selector. It
     * then clears cities, so a new province does not start with the previous province's cities.
     */
    private void loadProvinces(final AddressProvider.AddressReceiver<Provinces> addressReceiver) {

        app.apiService.getProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onNext(Object o) {
                        handleProvinces((Province) o);
                    }

                    public void onError(Throwable e) {
                        // On failure the loading indicator is hidden and a network toast is shown;
                        // the receiver is not called on this path.
                        hideLoading();
                        ToastUtils.showShort("请检查网络！");
                    }

                    public void onCompleted() {

                    }

                    public void handleProvinces(Province province) {
                        Log.e(pageName, "onNext: province===" + province.toString());
                        provinces.clear();
                        for (int i = 0; i < province.getProvince().size(); i++) {
                            Provinces p = new Provinces();
                            p.setId(province.getProvince().get(i).getId());
                            p.setName(province.getProvince().get(i).getName());
                            provinces.add(p);
                        }
                        addressReceiver.send(provinces);
                        cities.clear();
                    }
                });

    }

    /**
     * Fetches the cities of the given province id, sent as a string. After the cities are sent,
     * counties is cleared so a new city list is not paired with another city's counties.
     */
    private void loadCities(int id, final AddressProvider.AddressReceiver<Citys> addressReceiver) {
        app.apiService.getCities("" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onNext(Object o) {
                        handleCities((City) o);
                    }

                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtils.showShort("请检查网络！");
                    }

                    public void onCompleted() {

                    }

                    public void handleCities(City city) {
                        cities.clear();
                        for (int i = 0; i < city.getCity().size(); i++) {
                            Citys p = new Citys();
                            p.setId(city.getCity().get(i).getId());
                            p.setName(city.getCity().get(i).getName());
                            cities.add(p);
                        }

                        addressReceiver.send(cities);
                        counties.clear();

                    }
                });

    }

    /**
     * Fetches the areas of the given city id. The response type is Country, and its getArea() list
     * becomes the Countys items sent to the selector.
     */
    private void loadCounties(int id, final AddressProvider.AddressReceiver<Countys> addressReceiver) {

        app.apiService.getCounties("" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onNext(Object o) {
                        handleCounties((Country) o);
                    }

                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtils.showShort("请检查网络！");
                    }

                    public void onCompleted() {

                    }

                    public void handleCounties(Country country) {
                        counties.clear();
                        for (int i = 0; i < country.getArea().size(); i++) {
                            Countys c = new Countys();
                            c.setId(country.getArea().get(i).getId());
                            c.setName(country.getArea().get(i).getName());
                            counties.add(c);
                        }
                        // Unlike the two loaders above, this one clears no level below, since
                        // counties is the last level.
                        addressReceiver.send(counties);
                    }
                });
    }
}
