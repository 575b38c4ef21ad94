/*
 * Shows a signed-in user's invite history as a paged list with three totals above it, and lets the
 * user share an invite link to WeChat or open a QR-code dialog. initData fetches the first page of
 * records and the share info. Pull-to-refresh resets pageNum to 1 and load-more raises it; each
 * then calls requestInviteRecords, which reads pageNum and either replaces or extends logList, the
 * list the adapter draws from. The share-info reply fills shareTitle, shareContent and shareUrl,
 * which the share button needs before its sheet opens, while the QR button makes its own request
 * and opens the QR dialog only on a status "1" reply. All three requests send the same user id,
 * mtn, version and _vt fields.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.InviteRecordAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.InviteQRBean;
import com.example.g150t.bandenglicai.model.InviteRecorderBean;
import com.example.g150t.bandenglicai.model.InviteShareBean;
import com.example.g150t.bandenglicai.utils.LogUtil;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteRecorderActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar mTopbar;
    @BindView(R.id.tv_invite_num)
    TextView mTvInviteNum;
    @BindView(R.id.tv_invite_ticket)
    TextView mTvInviteTicket;
    @BindView(R.id.tv_invite_money)
    TextView mTvInviteMoney;
    @BindView(R.id.rec_invite_recorder)
    RecyclerView     mRecInviteRecorder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private InviteRecordAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; it is changed in place (cleared on page 1,
     * appended otherwise) and never replaced, so the adapter keeps reading the same instance.
     */
    private List<InviteRecorderBean.LogListBean> logList = new ArrayList<>();
    /**
     * Sent as currentPage; starts at 1, is reset to 1 by refresh, raised by load-more and stepped
     * back by a failed request above page 1.
     */
    private int pageNum = 1;
    /**
     * Set to this in initView and used as the context for the share actions, the thumbnails and
     * the QR dialog.
     */
    private Activity activity;

    /**
     * These three are set together from a status "1" share-info reply; until then shareUrl is null
     * and the share button shows a toast instead of the sheet.
     */
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    /**
     * Taken in initView; its apiService makes all three network calls, so it must be set before
     * any request starts.
     */
    private BanDengApplication application;
    /** The QR request, dropped when the screen is destroyed. */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Opens this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, InviteRecorderActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initVariables() {
        // The views used by initView and initListener come from this layout.
        setContentView(R.layout.activity_invite_recorder);
    }

    @Override
    protected void initView() {

        application = (BanDengApplication) getApplication();
        activity = this;

        mRecInviteRecorder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRecordAdapter(logList);
        mRecInviteRecorder.setAdapter(adapter);

        // Inflated against the list's parent with attach set to false, so it gets that parent's
        // layout params without being added to it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_invite, (ViewGroup) mRecInviteRecorder.getParent(), false);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initListener() {
        mTopbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                InviteRecorderActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 1000 ms delay rather than when the reply
                // arrives, so it can hide before the new rows appear.
                refreshLayout.finishRefresh(1000);
                // Refresh restarts at page 1; the page-1 reply then rewrites the totals and clears
                // the old rows before adding its own.
                pageNum = 1;
                requestInviteRecords();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(1000);
                // Load-more asks for the next page, whose rows are appended: after pages 1 and 2
                // are shown, pageNum becomes 3 and the third page's rows go after the first two
                // pages' rows.
                pageNum++;
                requestInviteRecords();
            }
        });
    }

    @Override
    protected void initData() {
        // The two first requests are independent and may finish in either order.
        requestInviteRecords();
        requestShareInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unsubscribing, a QR reply that arrives late never reaches onNext, so no dialog is
        // built for a finished screen; the records and share requests are not held in this set and
        // still deliver.
        subscriptions.unsubscribe();
    }

    //获取邀请记录
    private void requestInviteRecords(){
        // The page asked for; a reply that comes after pageNum moved on is dropped.
        final int page = pageNum;
        // currentPage carries pageNum as text, e.g. "2" for the second page; the other four fields
        // match the share and QR requests.
        Map<String, String> requestData = new HashMap<>();
        requestData.put("userid", UserUtils.getUserId());
        requestData.put("mtn", UserUtils.getMtn());
        requestData.put("version", AppConstants.APP_VERSION_CODE);
        requestData.put("_vt", "bdlc");
        requestData.put("currentPage",String.valueOf(pageNum));
        // The call runs on the io scheduler and its reply is delivered on the main thread, where
        // the views and logList are changed.
        application.apiService.getInviteRecords(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteRecorderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a log line is written, a toast asks to check the network, and
                        // a failed next page is stepped back so the next pull asks for it again.
                        LogUtil.getInstance().log("", e.toString());
                        ToastUtils.showShort("请检查网络！");
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNext(InviteRecorderBean inviteRecorderBean) {

                        // Nothing on screen changes unless the response is for the page now asked
                        // for, non-empty and its status is "1".
                        if (page == pageNum && ObjectUtils.isNotEmpty(inviteRecorderBean) && inviteRecorderBean.getStatus().equals("1")) {
                            // The totals are read from every accepted reply but drawn only when it
                            // is for page 1.
                            int inviteNum = inviteRecorderBean.getInviteNum();
                            int ticketNum = inviteRecorderBean.getTicketNum();
                            double rewardTotal = inviteRecorderBean.getRewardTotal();
                            List<InviteRecorderBean.LogListBean> inviteLogList = inviteRecorderBean.getLogList();

                            // Page 1 is a fresh load: the totals are redrawn and the old rows
                            // dropped before the new ones are added.
                            if (pageNum == 1) {

                                if (ObjectUtils.isNotEmpty(inviteNum)){
                                    // The number is drawn at font size 72 and the unit character
                                    // after it at 36, so a count of 5 shows a large "5" followed
                                    // by a smaller unit.
                                    mTvInviteNum.setText(new SpanUtils()
                                            .append(String.valueOf(inviteNum))
                                            .setFontSize(72)
                                            .append("人")
                                            .setFontSize(36)
                                            .create());
                                }

                                if (ObjectUtils.isNotEmpty(ticketNum)){
                                    mTvInviteTicket.setText(new SpanUtils()
                                            .append(String.valueOf(ticketNum))
                                            .setFontSize(72)
                                            .append("张")
                                            .setFontSize(36)
                                            .create());
                                }
                                if (ObjectUtils.isNotEmpty(rewardTotal)){
                                    // String.valueOf of a double always keeps a decimal part, so
                                    // 12.5 shows as "12.5" and 30 as "30.0".
                                    mTvInviteMoney.setText(new SpanUtils()
                                            .append(String.valueOf(rewardTotal))
                                            .setFontSize(72)
                                            .append("元")
                                            .setFontSize(36)
                                            .create());
                                }

                                logList.clear();
                            }

                            // On later pages this adds after the existing rows;
                            // notifyDataSetChanged then redraws the whole list, not only the new
                            // range.
                            logList.addAll(inviteLogList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //获取app 分享信息
    private void requestShareInfo() {

        // Same identity fields as the records request, with no page.
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("userid", UserUtils.getUserId());
        requestData.put("mtn", UserUtils.getMtn());
        requestData.put("version", AppConstants.APP_VERSION_CODE);
        requestData.put("_vt", "bdlc");
        application.apiService.getInviteShareInfo(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteShareBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("请检查网络！");
                    }

                    @Override
                    public void onNext(InviteShareBean result) {
                        String status = result.getStatus();
                        // Any other status leaves the share fields as they were, so after a failed
                        // load the share button keeps showing its toast.
                        if (ObjectUtils.isNotEmpty(status) && "1".equals(status)) {
                            shareContent = result.getShareContent();
                            shareTitle = result.getShareTitle();
                            shareUrl = result.getShareUrl();
                        }
                    }
                });
    }

    //获取二维码
    private void requestInviteQr(){
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("userid", UserUtils.getUserId());
        requestData.put("mtn", UserUtils.getMtn());
        requestData.put("version", AppConstants.APP_VERSION_CODE);
        requestData.put("_vt", "bdlc");
        // Each tap on the QR button starts a fresh request; the code and image are not kept
        // between taps.
        subscriptions.add(application.apiService.getInviteQrCode(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteQRBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("请检查网络！");
                    }

                    @Override
                    public void onNext(InviteQRBean result) {
                        String status = result.getStatus();
                        // The dialog opens only for status "1"; other statuses are ignored without
                        // any message, and an error shows a toast asking to check the network.
                        if (ObjectUtils.isNotEmpty(status) && "1".equals(status)) {
                            showQrCodeDialog(result.getImageUrl(),result.getInviteCode());
                        }
                    }
                }));
    }

    private void showShareDialog() {
        // The sheet uses the custom_dialog style, spans the full width with content height, and
        // closes on a tap outside it.
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 120;
        lp.y = 100;

        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_share);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each share button starts the share and then dismisses the sheet; the outcome arrives
        // later through the share listener.
        dialog.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareToWeixin();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_share_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeixinCircle();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void shareToWeixin() {
        // The thumbnail is a bundled image; the title and description come from the share-info
        // reply.
        UMImage thumb = new UMImage(activity, R.mipmap.bdwx);
        // The link is the site host followed by shareUrl, which the share button requires to be
        // loaded.
        UMWeb web = new UMWeb("http://www.invest-platform.example/" + shareUrl);//分享链接
        web.setTitle(shareTitle);//分享标题
        web.setThumb(thumb);//微信分享示缩略图片
        web.setDescription(shareContent);////微信分享内容
        // The listener reports the outcome as a toast: a success message on result, the
        // throwable's text on error and a cancel message on cancel.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("onStart", "onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort(throwable.toString());

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("取消分享");
                    }
                })//回调监听器
                .share();
    }

    /**
     * Uses the same link, title, description and thumbnail as shareToWeixin; only the target
     * differs, WeChat Moments instead of a chat.
     */
    private void shareToWeixinCircle() {
        UMImage thumb = new UMImage(activity, R.mipmap.bdwx);
        UMWeb web = new UMWeb("http://www.invest-platform.example/" + shareUrl);//分享链接
        web.setTitle(shareTitle);//分享标题

        web.setThumb(thumb);//微信分享示缩略图片
        web.setDescription(shareContent);////微信分享内容

        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("", "");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort(throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("取消分享");
                    }
                })//回调监听器
                .share();
    }

    /**
     * Builds and shows the QR dialog from the reply's image path and invite code.
     */
    private void showQrCodeDialog(String imageUrl, String inviteCode) {

        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_qrcode, null);

        ImageView imageView = layout.findViewById(R.id.image);

        TextView tvInviteCode = layout.findViewById(R.id.tv_invite_code);

        // The label is dark grey and the code is in the app's main colour; when the code is empty
        // the next line shows the plain label alone.
        SpannableStringBuilder inviteCodeText = new SpanUtils()
                .append("我的邀请码：")
                .setForegroundColor(Color.parseColor("#2C3036"))
                .append(inviteCode)
                .setForegroundColor(getResources().getColor(R.color.app_main_color))
                .create();

        tvInviteCode.setText(ObjectUtils.isEmpty(inviteCode)?"我的邀请码：":inviteCodeText);

        // The image path is joined onto the site host; with no path the image view stays empty.
        if (ObjectUtils.isNotEmpty(imageUrl)) {
            Glide.with(activity)
                    .load("http://www.invest-platform.example/" + imageUrl)
                    .into(imageView);
        }

        // The MyDialog style wraps the inflated layout; cancel and outside touch both close it.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.MyDialog)
                .setView(layout)
                .create();

        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
        // The dialog is three fifths of the screen width in integer arithmetic: a 1080-pixel
        // display gives 1080 * 3 / 5 = 648.
        attributes.width = defaultDisplay.getWidth() * 3 / 5;

        alertDialog.getWindow().setAttributes(attributes);

        // The close icon lives in the custom layout, so it needs its own listener to dismiss the
        // dialog.
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }


    /**
     * The QR button fetches the code first, so its dialog appears only after a successful
     * response; the share button opens its sheet straight away once the share info is loaded.
     */
    @OnClick({R.id.tv_qr_invite, R.id.tv_share_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qr_invite:
                requestInviteQr();
                break;
            case R.id.tv_share_invite:
                // Only once a share-info reply has given the link to share.
                if (ObjectUtils.isEmpty(shareUrl)) {
                    ToastUtils.showShort("请检查网络！");
                } else {
                    showShareDialog();
                }
                break;
            default:
                break;
        }
    }
}
