/*
 * Builds the home screen from three requests made through the application's apiService:
 * announcements, the main home data, and a news flash feed. Each request runs on the io scheduler
 * and delivers its result on the main thread, where it fills views and adapters. initView creates
 * the adapters over this fragment's own list fields, and the loaders clear and refill those same
 * lists in place before notifying, so each adapter keeps its original list object. loadData
 * fetches all three feeds, while pull-to-refresh fetches only home data and the news flash. The
 * top-menu URLs and share keys stored by bindTopMenu are read later when onViewClicked handles
 * taps.
 */
package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.HomeBorrowAdapter;
import com.example.g150t.bandenglicai.adapter.NewHomeBorrowAdapter;
import com.example.g150t.bandenglicai.adapter.NoticeBannerAdapter;
import com.example.g150t.bandenglicai.activity.InvestDetailActivity;
import com.example.g150t.bandenglicai.activity.InviteActivity;
import com.example.g150t.bandenglicai.activity.InviteFriendActivity;
import com.example.g150t.bandenglicai.activity.MyWebViewActivity;
import com.example.g150t.bandenglicai.activity.NewBigBagActivity;
import com.example.g150t.bandenglicai.activity.PlatformAnnouncementDetailActivity;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.activity.ShareActivity;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.HomeBean;
import com.example.g150t.bandenglicai.model.HomeTop4;
import com.example.g150t.bandenglicai.model.Invest;
import com.example.g150t.bandenglicai.model.NewsFlashBean;
import com.example.g150t.bandenglicai.model.PlatformAnnouncement;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.JsonUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initListener registers click listeners on investAdapter and newInvestAdapter, so it only works
 * after initView has created both adapters.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.iv_notice)
    ImageView mIvNotice;
    @BindView(R.id.tv_site_notice)
    VerticalBannerView mTvSiteNotice;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.convenient_banner)
    Banner mBanner;
    @BindView(R.id.ll_about_us)
    LinearLayout mLlAboutUs;
    @BindView(R.id.ll_invite)
    LinearLayout mLlInvite;
    @BindView(R.id.ll_new_gift)
    LinearLayout mLlNewGift;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_tips)
    LinearLayout mLlTips;
    @BindView(R.id.tips)
    VerticalBannerView mTips;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_top2)
    TextView mTvTop2;
    @BindView(R.id.tv_top3)
    TextView mTvTop3;
    @BindView(R.id.tv_top4)
    TextView mTvTop4;
    @BindView(R.id.iv_home_intro)
    ImageView mIvHomeIntro;
    @BindView(R.id.iv_home_ranklist)
    ImageView mIvHomeRanklist;
    @BindView(R.id.iv_home_new_drover)
    ImageView mIvHomeNewDrover;
    @BindView(R.id.iv_home_friends)
    ImageView mIvHomeFriends;
    @BindView(R.id.tv_invest_values)
    TextView mTvInvestValues;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerViewNew)
    RecyclerView mRecyclerViewNew;

    // top中4个选项的链接和分享键
    private String urlAboutUs;
    private String urlInvite;
    private String urlNewGift;
    private String urlShare;

    // banner图片地址
    private ArrayList<String> bannerImages = new ArrayList<>();
    //banner点击链接
    private ArrayList<String> bannerPptUrls = new ArrayList<>();

    /**
     * These lists are handed to the adapters in initView and are only ever cleared and refilled,
     * never reassigned, so the adapters keep seeing the current data.
     */
    private List<HomeBean.BorrowListBean> investList = new ArrayList<>();
    private List<HomeBean.BorrowNewListBean> newInvestList = new ArrayList<>();

    private HomeBorrowAdapter investAdapter;
    private NewHomeBorrowAdapter newInvestAdapter;

    private static final String TAG = "IndexFragment";
    /**
     * Both are taken from the fourth top-menu entry in bindTopMenu; onViewClicked checks
     * shareTarget first and only then shareKey.
     */
    private String shareKey, shareTarget;
    private NoticeBannerAdapter tipsAdapter;

    private Activity activity;
    private BanDengApplication app;
    /**
     * Rows of three news strings shown by mTips; this same list object goes to the adapter on the
     * first load and again through setData on later loads.
     */
    ArrayList<StringTriple> newsItems = new ArrayList<>();
    /**
     * Scratch lists that split the news feed by index modulo three; they are cleared on every
     * non-empty load.
     */
    private List<String> newsFirstColumn = new ArrayList<>();
    private List<String> newsSecondColumn = new ArrayList<>();
    private List<String> newsThirdColumn = new ArrayList<>();
    /**
     * Stays true until the first non-empty news flash is shown, because the empty case returns
     * before it is reset; it decides between creating and starting a new adapter and just calling
     * setData.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // activity is used to launch every screen and to build the adapters; app gives access to
        // apiService for all the requests.
        activity = getActivity();
        assert activity != null;
        app = (BanDengApplication) activity.getApplication();

        // The banner listener set here reads bannerPptUrls, which stays empty until updateBanner
        // runs.
        initBanner();

        mRecyclerViewNew.setLayoutManager(new LinearLayoutManager(activity));
        newInvestAdapter = new NewHomeBorrowAdapter(activity, newInvestList);
        mRecyclerViewNew.setAdapter(newInvestAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        investAdapter = new HomeBorrowAdapter(activity, investList);
        mRecyclerView.setAdapter(investAdapter);
        // Inflated with the RecyclerView as parent but not attached, so its layout params fit the
        // list; the adapter then shows it above the main borrow items.
        View header = LayoutInflater.from(activity).inflate(R.layout.home_header, mRecyclerView, false);
        investAdapter.addHeaderView(header);
    }

    @Override
    protected void initListener() {
        mSwipeRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1000 ms whatever the network outcome;
                // handleHomeData may finish it sooner if the view is still refreshing when data
                // arrives.
                refreshLayout.finishRefresh(1000);
                refreshData();
            }
        });
        // Only pull-down refresh is active; the lists are not paged here.
        mSwipeRefresh.setEnableLoadmore(false);

        investAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Taps that ClickUtils reports as fast clicks are ignored, so one request is sent
                // per accepted tap.
                if (!ClickUtils.isFastClick()) {
                    // The numeric id is turned into a string by concatenation, for example 42
                    // becomes "42".
                    final String id = investList.get(position).getId() + "";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("status", "3");
                    params.put("version", AppConstants.APP_VERSION_CODE);
                    params.put("_vt", "bdlc");
                    params.put("mtn", UserUtils.getMtn());
                    // The detail screen opens only from onNext, so it needs a successful getInvest
                    // response; if the request fails, onError does nothing and no screen opens.
                    app.apiService.getInvest(params)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onNext(Object response) {
                                    openInvestDetail((Invest) response);
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                public void openInvestDetail(Invest invest) {
                                    // The id was read at the tap.
                                    InvestDetailActivity.start(activity, id);
                                }
                            });
                }
            }
        });

        // Same flow as the main list, but the id is read from newInvestList.
        newInvestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (!ClickUtils.isFastClick()) {
                    final String id = newInvestList.get(position).getId() + "";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("status", "3");
                    params.put("version", AppConstants.APP_VERSION_CODE);
                    params.put("_vt", "bdlc");
                    params.put("mtn", UserUtils.getMtn());
                    app.apiService.getInvest(params)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onNext(Object response) {
                                    openInvestDetail((Invest) response);
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                public void openInvestDetail(Invest invest) {
                                    InvestDetailActivity.start(activity, id);
                                }
                            });
                }
            }
        });
    }

    /**
     * Announcements are not reloaded on pull-to-refresh; only the home data and the news flash
     * are.
     */
    private void refreshData() {
        loadHomeData();
        loadNewsFlash();
    }

    @Override
    protected void loadData() {
        loadAnnouncements();
        loadHomeData();
        loadNewsFlash();
    }

    /**
     * Lets code outside this fragment refresh only the news flash without reloading the home data.
     */
    public void reloadNewsFlash() {
        loadNewsFlash();
    }

    /**
     * Adapts the Banner's image loader to Glide; the banner_load image shows while loading and
     * stays if the load fails.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context mContext, Object path, ImageView im) {
            Glide.with(mContext).load(path).placeholder(R.mipmap.banner_load).error(R.mipmap.banner_load).into(im);
        }
    }

    /**
     * 加载首页公告数据
     */
    private void loadAnnouncements() {
        // Only the first page of announcements is requested.
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "1");
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService.getAnnouncements(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        showAnnouncements((PlatformAnnouncement) response);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void showAnnouncements(PlatformAnnouncement platformAnnouncement) {
                        // A null response or an empty announcement list leaves whatever
                        // mTvSiteNotice already shows unchanged.
                        if (platformAnnouncement != null
                                && platformAnnouncement.getAnnouncement() != null
                                && platformAnnouncement.getAnnouncement().size() > 0) {
                            List<String> notices = new ArrayList<>();
                            for (int i = 0; i < platformAnnouncement.getAnnouncement().size(); i++) {
                                String title = platformAnnouncement.getAnnouncement().get(i).getTitle();
                                notices.add(title);
                            }
                            // The adapter holds the announcement beans themselves, not just
                            // titles, so each row can open its detail screen by id.
                            AnnouncementBannerAdapter mAdapter = new AnnouncementBannerAdapter(platformAnnouncement.getAnnouncement());
                            mTvSiteNotice.setAdapter(mAdapter);
                            mTvSiteNotice.start();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }
                });
    }

    private void loadNewsFlash() {
        HashMap<String, String> params = new HashMap<>();
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");

        app.apiService.getNewsFlash(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        showNewsFlash((NewsFlashBean) response);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted: " + "ddddd");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + "dddd");
                    }

                    // Splits the flat news list into rows of three for the vertical tips banner,
                    // or hides the tips row if there is nothing to show.
                    public void showNewsFlash(NewsFlashBean newsFlashBean) {
                        List<String> newsFlash = newsFlashBean.getNewsList();
                        // A missing or empty list hides the tips row and returns early, leaving
                        // newsItems and firstLoad as they were.
                        if (!ObjectUtils.isNotEmpty(newsFlash) || newsFlash == null || newsFlash.size() <= 0) {
                            mLlTips.setVisibility(View.GONE);
                            return;
                        }
                        mLlTips.setVisibility(View.VISIBLE);
                        newsItems.clear();
                        newsFirstColumn.clear();
                        newsSecondColumn.clear();
                        newsThirdColumn.clear();

                        // 按顺序三条一组分配快讯
                        for (int i = 0; i < newsFlash.size(); i++) {
                            switch (i % 3) {
                                case 0:
                                    newsFirstColumn.add(newsFlash.get(i));
                                    break;
                                case 1:
                                    newsSecondColumn.add(newsFlash.get(i));
                                    break;
                                default:
                                    newsThirdColumn.add(newsFlash.get(i));
                                    break;
                            }
                        }
                        // The third column is never longer than the other two, so bounding the
                        // loop by its size keeps every get in range. With seven items this gives
                        // rows (0,1,2) and (3,4,5), and item 6 is not shown. With one or two items
                        // no rows are built, but the row is still made visible.
                        for (int i = 0; i < newsThirdColumn.size(); i++) {
                            StringTriple stringTriple = new StringTriple(newsFirstColumn.get(i), newsSecondColumn.get(i), newsThirdColumn.get(i));
                            newsItems.add(stringTriple);
                        }

                        // The first load attaches the adapter and starts scrolling; later loads
                        // only hand the refilled list to the existing adapter.
                        if (firstLoad) {
                            tipsAdapter = new NoticeBannerAdapter(newsItems);
                            mTips.setAdapter(tipsAdapter);
                            mTips.start();
                        } else {
                            tipsAdapter.setData(newsItems);
                        }

                        firstLoad = false;
                    }

                });
    }

    /**
     * Parses the JSON string sysCfgParam into HomeTop4 and binds the four menu entries by
     * position. The list must hold at least four entries, or get(3) throws
     * IndexOutOfBoundsException.
     */
    private void bindTopMenu(String results) {
        HomeTop4 top4 = JsonUtils.fromJson(results, HomeTop4.class);
        HomeTop4.HomeSubmenuBean submenuBeanAboutUs = top4.getHome_submenu().get(0);
        HomeTop4.HomeSubmenuBean submenuBeanInvite = top4.getHome_submenu().get(1);
        HomeTop4.HomeSubmenuBean submenuBeanNewGift = top4.getHome_submenu().get(2);
        HomeTop4.HomeSubmenuBean submenuBeanShare = top4.getHome_submenu().get(3);
        urlAboutUs = submenuBeanAboutUs.getTarUrl();
        urlInvite = submenuBeanInvite.getTarUrl();
        urlNewGift = submenuBeanNewGift.getTarUrl();
        urlShare = submenuBeanShare.getTarUrl();
        // Only the fourth entry carries the target and key that decide what the share tile does.
        shareTarget = submenuBeanShare.getTarget();
        shareKey = submenuBeanShare.getKey();
        String nameAboutUs = submenuBeanAboutUs.getLabel();
        String nameInvite = submenuBeanInvite.getLabel();
        String nameNewGift = submenuBeanNewGift.getLabel();
        String nameShare = submenuBeanShare.getLabel();
        // An empty label from the server falls back to a fixed default text for that tile.
        mTvTop1.setText(StringUtils.isEmpty(nameAboutUs) ? "关于我们" : nameAboutUs);
        mTvTop2.setText(StringUtils.isEmpty(nameInvite) ? "排行榜" : nameInvite);
        mTvTop3.setText(StringUtils.isEmpty(nameNewGift) ? "新手礼包" : nameNewGift);
        mTvTop4.setText(StringUtils.isEmpty(nameShare) ? "邀请好友" : nameShare);

        // Image paths are relative and get the site base address prepended; icon_load shows while
        // loading and if loading fails.
        Glide.with(activity).load("http://www.finance.example/" + submenuBeanAboutUs.getImage()).placeholder(R.mipmap.icon_load).error(R.mipmap.icon_load)
                .into(mIvHomeIntro);
        Glide.with(activity).load("http://www.finance.example/" + submenuBeanInvite.getImage()).placeholder(R.mipmap.icon_load).error(R.mipmap.icon_load)
                .into(mIvHomeRanklist);
        Glide.with(activity).load("http://www.finance.example/" + submenuBeanNewGift.getImage()).placeholder(R.mipmap.icon_load).error(R.mipmap.icon_load)
                .into(mIvHomeNewDrover);
        Glide.with(activity).load("http://www.finance.example/" + submenuBeanShare.getImage()).placeholder(R.mipmap.icon_load).error(R.mipmap.icon_load)
                .into(mIvHomeFriends);
    }

    /**
     * 加载首页数据，包括banner、顶部菜单和投资标列表。
     */
    private void loadHomeData() {
        // Paired with hideLoading in both onCompleted and onError, so the indicator is cleared
        // whether or not the request succeeds.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService.getHomeData(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleHomeData((HomeBean) response);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    public void handleHomeData(HomeBean bean) {
                        // Only status "1" updates the screen; any other status leaves everything
                        // as it was, and the loading indicator is still hidden by onCompleted.
                        if (bean.getStatus().equals("1")) {
                            // Stops a pull-to-refresh as soon as data arrives instead of waiting
                            // for the 1000 ms timer set in initListener.
                            if (mSwipeRefresh != null) {
                                if (mSwipeRefresh.isRefreshing())
                                    mSwipeRefresh.finishRefresh();
                            }
                            List<HomeBean.BannerListBean> bannerList = bean.getBannerList();
                            updateBanner(bannerList);

                            String sysCfgParam = bean.getSysCfgParam();
                            // The top menu arrives as a JSON string inside the response, not as a
                            // parsed object.
                            bindTopMenu(sysCfgParam);

                            List<HomeBean.BorrowListBean> borrowList = bean.getBorrowList();
                            List<HomeBean.BorrowNewListBean> borrowNewList = bean.getBorrowNewList();
                            updateInvestList(borrowList);
                            // The new-investor label is passed separately because the response
                            // stores it once for the whole list, not on each item.
                            updateNewInvestList(borrowNewList, bean.getBorrowNewLable());
                        }
                    }
                });
    }

    /**
     * this.newInvestList is the list the adapter was built with. Each item is given the list-wide
     * label.
     */
    private void updateNewInvestList(List<HomeBean.BorrowNewListBean> borrowNewList, String borrowNewLabel) {
        // Clearing first means an empty borrowNewList leaves the list blank after the notify.
        this.newInvestList.clear();
        for (int idx = 0; idx < borrowNewList.size(); idx++) {
            HomeBean.BorrowNewListBean bean = borrowNewList.get(idx);
            bean.setBorrowNewLable(borrowNewLabel);
            this.newInvestList.add(bean);
        }
        newInvestAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the main borrow list contents in place; the header view added in initView stays
     * above them.
     */
    private void updateInvestList(List<HomeBean.BorrowListBean> borrowList) {
        this.investList.clear();
        investList.addAll(borrowList);
        investAdapter.notifyDataSetChanged();
    }

    /**
     * bannerImages and bannerPptUrls are filled at the same index for each banner, so position i
     * in a click maps to image i.
     */
    private void updateBanner(List<HomeBean.BannerListBean> bannerList) {
        bannerImages.clear();
        bannerPptUrls.clear();
        for (int idx = 0; idx < bannerList.size(); idx++) {
            // Banner image paths are relative and get the site base address prepended.
            bannerImages.add("http://www.finance.example/" + bannerList.get(idx).getUrl());
            bannerPptUrls.add(bannerList.get(idx).getPpt_url());
        }
        // The banner gets the refilled list and is restarted so it shows the new images.
        mBanner.setImages(bannerImages);
        mBanner.start();
    }

    /**
     * Configures the banner once; updateBanner later supplies only the images. Slides change
     * automatically every 5000 ms.
     */
    private void initBanner() {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置轮播时间
        mBanner.setDelayTime(5000);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerPptUrls in the same order as updateBanner filled it.
                String pptUrl = bannerPptUrls.get(position);
                // Links that are empty or consist only of the scheme prefix are ignored, so such
                // banners open nothing.
                if (!TextUtils.isEmpty(pptUrl) && !"http://".equals(pptUrl)) {
                    if (ObjectUtils.isNotEmpty(bannerPptUrls.get(position))) {
                        MyWebViewActivity.start(activity, bannerPptUrls.get(position), "示例平台");
                    }
                }
            }
        });
    }

    /**
     * Handles the four top-menu tiles using the values stored by bindTopMenu.
     */
    @OnClick({R.id.ll_about_us, R.id.ll_invite, R.id.ll_new_gift, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about_us:
                // Each tile URL is the site base address plus the relative path that bindTopMenu
                // stored.
                MyWebViewActivity.start(activity, "http://www.finance.example/" + urlAboutUs, "公司介绍");
                break;
            case R.id.ll_invite:
                InviteActivity.start(activity, "http://www.finance.example/" + urlInvite);
                break;
            case R.id.ll_new_gift:
                NewBigBagActivity.start(activity, "http://www.finance.example/" + urlNewGift);
                break;
            case R.id.ll_share:
                // Pre-registered users are always sent to pre-registration, whatever the share
                // settings are.
                if (UserUtils.isPreRegist()) {
                    PreRegistActivity.launch(activity, UserUtils.getPreRegistParam());
                } else {
                    // A target of "invite" takes priority over shareKey, and break leaves the
                    // switch at once.
                    if (ObjectUtils.isNotEmpty(shareTarget) && shareTarget.equals("invite")) {
                        InviteFriendActivity.start(activity);
                        break;
                    }

                    // Otherwise a key of "url" opens the share page, "invite" opens the
                    // invite-friends screen, and any other key does nothing.
                    if ("url".equals(shareKey)) {
                        ShareActivity.launch(activity, "http://www.finance.example/" + urlShare);
                    } else {
                        if ("invite".equals(shareKey)) {
                            InviteFriendActivity.start(activity);
                        }
                    }
                }
                break;
        }
    }


    /**
     * Feeds announcement titles to the vertical notice banner and makes each row open that
     * announcement's detail screen.
     */
    private class AnnouncementBannerAdapter extends BaseBannerAdapter<PlatformAnnouncement.AnnouncementBean> {
        private List<PlatformAnnouncement.AnnouncementBean> announcements;

        public AnnouncementBannerAdapter(List<PlatformAnnouncement.AnnouncementBean> data) {
            super(data);
            this.announcements = data;
        }

        @Override
        public View getView(VerticalBannerView parent) {
            // Inflated without a parent, so the row's root layout params are not taken from any
            // container.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_text, null);
        }

        /**
         * 通过view直接绑定数据
         */
        @Override
        public void setItem(View view, final PlatformAnnouncement.AnnouncementBean data) {
            TextView mTvText = view.findViewById(R.id.tv_banner_text);
            mTvText.setText(data.getTitle());

            // Each bound row gets its own listener that captures that row's announcement. The id
            // is passed as a string extra named "id", and the fragment's startActivity launches
            // the detail screen.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PlatformAnnouncementDetailActivity.class);
                    intent.putExtra("id", "" + data.getId());
                    startActivity(intent);
                }
            });
        }
    }

}
