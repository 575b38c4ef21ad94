/*
 * Shows the invite-friends screen: on data init it requests share info, stores the background
 * image path, description image path and share link, title and text in fields, and loads the
 * background with Glide. The click handler then uses those fields. The share button opens a dialog
 * only once a share link is stored, and its two buttons build a web share for WEIXIN chat or
 * WEIXIN_CIRCLE. The QR button sends a second request and shows the returned image and invite code
 * in a dialog, and the activity tag opens a dialog with the description image. Both requests sit
 * in one CompositeSubscription that is cleared in onDestroy.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.InviteQRBean;
import com.example.g150t.bandenglicai.model.InviteShareBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

public class InviteFriendActivity extends BaseActivity {

    //加载背景图
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    private BanDengApplication app;
    private Activity activity;
    /**
     * These relative paths and share values are filled only by a share-info reply with status "1";
     * until then they are null, and each use joins them to the same host, so a null path ends the
     * URL with the literal text "null".
     */
    private String backImage;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String descImage;
    /** The share-info and QR requests, dropped when the screen is destroyed. */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Starts the screen with a plain intent; no extras are needed because every value is fetched
     * from the server in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_invite_friend);
    }

    @Override
    protected void initView() {
        // activity is this same instance, kept for Glide, the dialogs and the share calls; app
        // holds the apiService that both requests go through.
        activity = this;
        app = (BanDengApplication) getApplication();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // 获取邀请好友页面背景图
        loadShareInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops both requests' subscribers, so a reply that arrives after
        // destruction neither writes the fields nor loads into mIvBg.
        subscriptions.unsubscribe();
    }

    private void loadShareInfo() {
        // Both requests send the same four parameters: user id, mtn, the app version code and a
        // fixed "_vt" value.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");

        // The request runs on the io scheduler and its callbacks run on the main thread, which the
        // Glide load into mIvBg and the toasts need; each emitted item is cast to InviteShareBean.
        subscriptions.add(app.apiService.getInviteShareInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleShareInfo((InviteShareBean) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Failures are logged under pageName and a toast asks to check the network. The
                // image and share fields keep whatever they held before.
                Log.e(pageName, "onError: " + throwable.toString());
                ToastUtils.showShort("请检查网络！");
            }

            // 处理邀请页面背景图, 分享内容等数据
            private void handleShareInfo(InviteShareBean bean) {
                String status = bean.getStatus();
                // Only a non-empty status equal to "1" updates the fields. Any other status leaves
                // them and the background untouched with no message, so the share button keeps
                // showing the network toast.
                if (ObjectUtils.isNotEmpty(status)) {
                    if ("1".equals(status)) {
                        backImage = bean.getBack_image();
                        // 请求到的图片地址不完整，需要拼接一下域名前缀
                        descImage = bean.getDesc_image();
                        shareContent = bean.getShareContent();
                        shareTitle = bean.getShareTitle();
                        shareUrl = bean.getShareUrl();

                        // The stored relative path is joined to the fixed host; the invite_friend
                        // mipmap shows while loading and if the load fails.
                        Glide.with(InviteFriendActivity.this.activity).load("http://www.p2p-platform.example/" + backImage)
                                .placeholder(R.mipmap.invite_friend).error(R.mipmap.invite_friend).into(mIvBg);
                    }
                }
            }
        }));
    }

    // 获取邀请好友的二维码信息
    private void loadInviteQr() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");

        // This runs on every QR button tap, so each tap makes a new request and, on status "1",
        // opens a new dialog; replies are cast to InviteQRBean.
        subscriptions.add(app.apiService.getInviteQrCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleInviteQr((InviteQRBean) o);
            }

            @Override
            public void onCompleted() {

            }

            // A failed request shows no dialog, only a toast asking to check the network.
            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showShort("请检查网络！");
            }

            private void handleInviteQr(InviteQRBean bean) {
                String status = bean.getStatus();
                if (ObjectUtils.isNotEmpty(status)) {
                    if ("1".equals(status)) {
                        // 显示二维码
                        showQrDialog(bean.getImageUrl(), bean.getInviteCode());
                    }
                }
            }
        }));
    }

    // 弹窗分享dialog
    private void showShareDialog() {
        // The dialog gets a fresh LayoutParams rather than the window's current one, setting full
        // width, content height and fixed x and y offsets; a tap outside closes it.
        final Dialog dialog = new Dialog(InviteFriendActivity.this, R.style.custom_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.x = 120;
        wl.y = 100;
        window.setAttributes(wl);
        dialog.setContentView(R.layout.dialog_share);
        //取消按钮
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //分享到微信聊天按钮
        dialog.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button starts its share and then closes the dialog, while cancel only
                // closes it.
                shareToWeixin();
                dialog.dismiss();
            }
        });
        //分享到微信朋友圈按钮
        dialog.findViewById(R.id.tv_share_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMoments();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 分享微信聊天界面
    private void shareToWeixin() {
        // The share uses the bdwx mipmap as its thumbnail and the stored share link, title and
        // text, so it has content only after a status "1" share-info reply; onViewClicked checks
        // shareUrl before this dialog can open.
        UMImage image = new UMImage(activity, R.mipmap.bdwx);//资源文件
        UMWeb web = new UMWeb("http://www.p2p-platform.example/" + shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);//描述
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("", "");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.e("", "");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.e("", "");
                        // Only an error reaches the user, as the throwable's text in a toast;
                        // start, result and cancel only log.
                        ToastUtils.showShort(throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.e("", "");
                    }
                })
                .share();
    }

    // 分享到微信朋友圈
    private void shareToMoments() {
        // This matches shareToWeixin except that the platform is WEIXIN_CIRCLE and the error
        // callback shows a toast without logging.
        UMImage image = new UMImage(activity, R.mipmap.bdwx);//资源文件
        UMWeb web = new UMWeb("http://www.p2p-platform.example/" + shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);//描述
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
                        Log.e("", "");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort(throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.e("", "");
                    }
                })
                .share();
    }

    /**
     * The generated binding routes clicks on these five views here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_invite_recorder, R.id.iv_activity_tag, R.id.tv_qr_invite, R.id.tv_share_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_invite_recorder:
                // 跳转到邀请记录界面
                InviteRecorderActivity.start(this);
                break;
            case R.id.iv_activity_tag:
                // 显示活动说明的dialog
                showActivityDialog();
                break;
            case R.id.tv_qr_invite:
                // 获取邀请好友的二维码信息
                loadInviteQr();
                break;
            case R.id.tv_share_invite:
                // 显示分享的Dialog, once a share-info reply has given the link to share
                if (ObjectUtils.isEmpty(shareUrl)) {
                    ToastUtils.showShort("请检查网络！");
                } else {
                    showShareDialog();
                }
                break;
        }
    }

    // 显示二维码Dialog
    private void showQrDialog(String imageUrl, String inviteCode) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final Dialog dialog;
        View layout = inflater.inflate(R.layout.dialog_qrcode, null);
        ImageView image = layout.findViewById(R.id.image);
        TextView inviteCodeTV = layout.findViewById(R.id.tv_invite_code);
        // The span draws the label in dark grey and the code in the app main color; when
        // inviteCode is empty, the plain label is set without the span.
        CharSequence inviteCodeText = new SpanUtils().append("我的邀请码：").setForegroundColor(Color.parseColor("#2C3036"))
                .append(inviteCode).setForegroundColor(getResources().getColor(R.color.app_main_color)).create();
        inviteCodeTV.setText(ObjectUtils.isEmpty(inviteCode) ? "我的邀请码：" : inviteCodeText);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog).setView(layout);
        // Without an image URL no load starts, and the image view keeps what the layout gives it.
        if (ObjectUtils.isNotEmpty(imageUrl)) {
            Glide.with(activity).load("http://www.p2p-platform.example/" + imageUrl).into(image);
        }
        // The close icon, the back key and a tap outside all dismiss the dialog.
        dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showActivityDialog() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final Dialog dialog;
        View layout = inflater.inflate(R.layout.activity_descripe, null);
        //显示活动说明图片
        ImageView image = layout.findViewById(R.id.image);
        // descImage is set only by a status "1" share-info reply; the activity_intro mipmap shows
        // while loading and whenever the load fails.
        Glide.with(activity).load("http://www.p2p-platform.example/" + descImage).
                placeholder(R.mipmap.activity_intro).error(R.mipmap.activity_intro).into(image);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog).setView(layout);
        // 生成 dialog
        dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //设置对话框宽度
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();// 获取对话框当前的参数值
        // Integer math truncates: a 1080-pixel-wide display gives 1080*3/5 = 648, and a 1079-pixel
        // one gives 3237/5 = 647.
        attributes.width = display.getWidth() * 3 / 5; // 宽度设置为屏幕的3/5
        dialog.getWindow().setAttributes(attributes);
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
