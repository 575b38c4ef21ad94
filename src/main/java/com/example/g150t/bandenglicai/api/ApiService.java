package com.example.g150t.bandenglicai.api;

import a.ae;

import c.c.f;
import c.c.n;
import c.c.v;

import com.example.g150t.bandenglicai.model.AdBean;
import com.example.g150t.bandenglicai.model.BackReturnForWeb;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.model.BaseBean;
import com.example.g150t.bandenglicai.model.BaseStatus;
import com.example.g150t.bandenglicai.model.CheckUserBean;
import com.example.g150t.bandenglicai.model.City;
import com.example.g150t.bandenglicai.model.Code;
import com.example.g150t.bandenglicai.model.Collection;
import com.example.g150t.bandenglicai.model.Country;
import com.example.g150t.bandenglicai.model.DiscountCoupon;
import com.example.g150t.bandenglicai.model.EvaResultBean;
import com.example.g150t.bandenglicai.model.ExamInfo;
import com.example.g150t.bandenglicai.model.HomeBean;
import com.example.g150t.bandenglicai.model.Invest;
import com.example.g150t.bandenglicai.model.InvestDetailBean;
import com.example.g150t.bandenglicai.model.InvestRecord;
import com.example.g150t.bandenglicai.model.InviteQRBean;
import com.example.g150t.bandenglicai.model.InviteRecorderBean;
import com.example.g150t.bandenglicai.model.InviteShareBean;
import com.example.g150t.bandenglicai.model.Login;
import com.example.g150t.bandenglicai.model.MoneyRecordDetail;
import com.example.g150t.bandenglicai.model.MyInfo;
import com.example.g150t.bandenglicai.model.NewDetail;
import com.example.g150t.bandenglicai.model.NewDetailRecord;
import com.example.g150t.bandenglicai.model.NewPack;
import com.example.g150t.bandenglicai.model.NewsFlashBean;
import com.example.g150t.bandenglicai.model.NoticeMsgBean;
import com.example.g150t.bandenglicai.model.PlatformAnnouncement;
import com.example.g150t.bandenglicai.model.PlatformAnnouncementDetail;
import com.example.g150t.bandenglicai.model.Protocol;
import com.example.g150t.bandenglicai.model.Province;
import com.example.g150t.bandenglicai.model.PushTagBean;
import com.example.g150t.bandenglicai.model.QuestionNaireBean;
import com.example.g150t.bandenglicai.model.Realname;
import com.example.g150t.bandenglicai.model.Recharge;
import com.example.g150t.bandenglicai.model.RecomUrl;
import com.example.g150t.bandenglicai.model.Regist;
import com.example.g150t.bandenglicai.model.RentDetailBean;
import com.example.g150t.bandenglicai.model.RiskProtocol;
import com.example.g150t.bandenglicai.model.ShareContent;
import com.example.g150t.bandenglicai.model.SlideImageBean;
import com.example.g150t.bandenglicai.model.ToRealname;
import com.example.g150t.bandenglicai.model.ToRecharge;
import com.example.g150t.bandenglicai.model.ToWithDraw;
import com.example.g150t.bandenglicai.model.URL;
import com.example.g150t.bandenglicai.model.UpDateBean;
import com.example.g150t.bandenglicai.model.WithDraw;

import java.util.Map;

/**
 * Every path here is relative and ends in ".dql". Nearly every call takes one map of string pairs,
 * so the field names are set by the callers, not by this interface.
 */
public interface ApiService {

    @c.c.e
    @n(a = "app_user/getSlideImage.dql")
    d.d_2<SlideImageBean> getSlideImage(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/checkUser.dql")
    d.d_2<CheckUserBean> checkUser(@c.c.d_2 Map<String, String> body);

    /**
     * This is the only method without a fixed path: the full address comes in as the argument.
     * UrlService declares the same call on its own.
     */
    @f
    c.b_2<ae> loadUrl(@v String url);

    @c.c.e
    @n(a = "app_user/registCode.dql")
    d.d_2<BaseBean> requestRegistCode(@c.c.d_2 Map<String, String> body);

    /**
     * modifyLoginPwd and resetLoginPassword hit different paths and return different types
     * (BaseBean and Code), so the two are not interchangeable.
     */
    @c.c.e
    @n(a = "app_user/modifyLoginPwd.dql")
    d.d_2<BaseBean> modifyLoginPwd(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/modifyLoginPassword.dql")
    d.d_2<Code> resetLoginPassword(@c.c.d_2 Map<String, String> body);

    /**
     * Takes no arguments, unlike its neighbours. The province list comes from a path named
     * findCityByProvince.
     */
    @n(a = "app_user/findCityByProvince.dql")
    d.d_2<Province> getProvinces();

    /**
     * The province id is passed under the name "id", the same name getCounties uses for its
     * city id.
     */
    @c.c.e
    @n(a = "app_user/findCityByCity.dql")
    d.d_2<City> getCities(@c.c.c_2(a = "id") String provinceId);

    @c.c.e
    @n(a = "app_user/regist.dql")
    d.d_2<Regist> regist(@c.c.d_2 Map<String, String> body);

    @n(a = "app_home/toUrl.dql")
    d.d_2<URL> fetchUrl();

    @c.c.e
    @n(a = "app_user/findCityByArea.dql")
    d.d_2<Country> getCounties(@c.c.c_2(a = "id") String cityId);

    @c.c.e
    @n(a = "app_user/login.dql")
    d.d_2<Login> login(@c.c.d_2 Map<String, String> body);

    @n(a = "app_home/toRegProtocol.dql")
    d.d_2<Protocol> getProtocol();

    /**
     * Separate from requestRegistCode: a different path and a Code result rather than BaseBean.
     */
    @c.c.e
    @n(a = "app_user/getCode.dql")
    d.d_2<Code> sendVerifyCode(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/checkCode.dql")
    d.d_2<BaseBean> checkCode(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/modifyPaymentPassword.dql")
    d.d_2<Code> resetDealPassword(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_home/homePage.dql")
    d.d_2<HomeBean> getHomeData(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_home/getIndexImage.dql")
    d.d_2<AdBean> getAdInfo(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_home/newsFlashList.dql")
    d.d_2<NewsFlashBean> getNewsFlash(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/toMyAccount.dql")
    d.d_2<MyInfo> getMyInfo(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/toBankCard.dql")
    d.d_2<BankCard> getBankCard(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/toCash.dql")
    d.d_2<ToWithDraw> fetchWithdrawInfo(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/cashApply.dql")
    d.d_2<WithDraw> applyCash(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/toRecharge.dql")
    d.d_2<ToRecharge> fetchRechargeInfo(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/toPersonalAuth.dql")
    d.d_2<ToRealname> getRealName(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/realApprove.dql")
    d.d_2<Realname> submitRealname(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/checkCard.dql")
    d.d_2<BaseBean> bindBankCard(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/financialRecord.dql")
    d.d_2<MoneyRecordDetail> moneyRecordDetail(@c.c.d_2 Map<String, String> body);

    /**
     * fetchCollections uses this same path. Only the declared result type differs, so the reply
     * must also fit Collection there.
     */
    @c.c.e
    @n(a = "app_user/tenderOrCollectionRecords.dql")
    d.d_2<InvestRecord> fetchInvestRecords(@c.c.d_2 Map<String, String> body);

    /**
     * Same path as fetchInvestRecords, read as Collection instead of InvestRecord.
     */
    @c.c.e
    @n(a = "app_user/tenderOrCollectionRecords.dql")
    d.d_2<Collection> fetchCollections(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_borrow/toInvestByBorrowId.dql")
    d.d_2<InvestDetailBean> getInvestDetail(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/toUserRed.dql")
    d.d_2<DiscountCoupon> getDiscountCoupons(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/listActivity.dql")
    d.d_2<NewDetail> getNewDetail(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/toActivityById.dql")
    d.d_2<NewDetailRecord> fetchNewDetailRecord(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/findAnnouncement.dql")
    d.d_2<PlatformAnnouncement> getAnnouncements(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/toNewsDetail.dql")
    d.d_2<PlatformAnnouncementDetail> fetchAnnouncementDetail(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_borrow/toAllInvest.dql")
    d.d_2<Invest> getInvest(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/deviceRegister.dql")
    d.d_2<PushTagBean> pushTag(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/getUserQRCode.dql")
    d.d_2<InviteQRBean> getInviteQrCode(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/getUserInviteLogs.dql")
    d.d_2<InviteRecorderBean> getInviteRecords(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/getShareInfo.dql")
    d.d_2<InviteShareBean> getInviteShareInfo(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_borrow/getTenderInfoById.dql")
    d.d_2<RentDetailBean> getTenderDetail(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_home/toLoanRiskProtocol.dql")
    d.d_2<RiskProtocol> getRiskProtocol(@c.c.d_2 Map<String, String> body);

    /**
     * Returns BaseStatus, the same type placeTender uses.
     */
    @c.c.e
    @n(a = "app_user/preRegist.dql")
    d.d_2<BaseStatus> preRegist(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/getExamInfo.dql")
    d.d_2<QuestionNaireBean> getQuestionnaire(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/saveExamInfo.dql")
    d.d_2<EvaResultBean> submitExamResult(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/getUserExamInfo.dql")
    d.d_2<ExamInfo> getExamInfo(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/getUserRedPoint.dql")
    d.d_2<NoticeMsgBean> fetchUserRedPoint(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_home/checkAppVersion.dql")
    d.d_2<UpDateBean> checkAppVersion(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/share.dql")
    d.d_2<ShareContent> getShareContent(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_activity/newPack.dql")
    d.d_2<NewPack> fetchNewPack(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/backReturnForWeb.dql")
    d.d_2<BackReturnForWeb> backReturnForWeb(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/rechargeWeb.dql")
    d.d_2<Recharge> recharge(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_user/getRecomUrl.dql")
    d.d_2<RecomUrl> fetchRecomUrl(@c.c.d_2 Map<String, String> body);

    @c.c.e
    @n(a = "app_borrow/tender.dql")
    d.d_2<BaseStatus> placeTender(@c.c.d_2 Map<String, String> body);
}
