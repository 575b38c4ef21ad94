/*
 * Declares the server's HTTP endpoints for Retrofit to turn into a client. Nearly every method
 * posts form-encoded fields from a string map to a relative ".dql" path. Retrofit resolves that
 * path against the base URL of whichever Retrofit instance creates the interface, then decodes the
 * JSON reply into the declared bean. Methods returning Observable send nothing until subscribed,
 * and a non-2xx status reaches the subscriber as an error rather than a bean. The one Call method,
 * loadUrl, fetches any URL and hands back the unread body.
 */
package com.example.g150t.bandenglicai.api;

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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /**
     * Each FieldMap entry becomes one URL-encoded form field, and Retrofit rejects a null map,
     * null key or null value with an IllegalArgumentException before anything is sent. The
     * interface fixes no field names, so the names the server expects are set by the callers that
     * build the map.
     */
    @FormUrlEncoded
    @POST("app_user/getSlideImage.dql")
    Observable<SlideImageBean> getSlideImage(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/checkUser.dql")
    Observable<CheckUserBean> checkUser(@FieldMap Map<String, String> body);

    /**
     * An absolute url replaces the base URL entirely, and a relative one is resolved against it.
     * The result is a Call rather than an Observable, so the caller chooses execute or enqueue and
     * must close the ResponseBody.
     */
    @GET
    Call<ResponseBody> loadUrl(@Url String url);

    @FormUrlEncoded
    @POST("app_user/registCode.dql")
    Observable<BaseBean> requestRegistCode(@FieldMap Map<String, String> body);

    /**
     * modifyLoginPwd and resetLoginPassword hit different paths and return different types
     * (BaseBean and Code), so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("app_user/modifyLoginPwd.dql")
    Observable<BaseBean> modifyLoginPwd(@FieldMap Map<String, String> body);

    /**
     * Shares the Code reply type with sendVerifyCode and resetDealPassword. resetDealPassword
     * differs only in posting to the payment-password path.
     */
    @FormUrlEncoded
    @POST("app_user/modifyLoginPassword.dql")
    Observable<Code> resetLoginPassword(@FieldMap Map<String, String> body);

    /**
     * With no FormUrlEncoded and no parameters, Retrofit posts an empty body, so the reply cannot
     * depend on anything the client sends.
     */
    @POST("app_user/findCityByProvince.dql")
    Observable<Province> getProvinces();

    /**
     * The province id is passed under the name "id", the same name getCounties uses for its
     * city id.
     */
    @FormUrlEncoded
    @POST("app_user/findCityByCity.dql")
    Observable<City> getCities(@Field("id") String provinceId);

    /**
     * Posts the full registration form and decodes into Regist, while preRegist posts to its own
     * path and decodes into BaseStatus.
     */
    @FormUrlEncoded
    @POST("app_user/regist.dql")
    Observable<Regist> regist(@FieldMap Map<String, String> body);

    /**
     * Another parameterless POST with an empty body. URL here is the app's own model class
     * imported above, not java.net.URL.
     */
    @POST("app_home/toUrl.dql")
    Observable<URL> fetchUrl();

    /**
     * If cityId is null, Retrofit leaves the "id" field out, so the server receives an empty form
     * instead of the text "null".
     */
    @FormUrlEncoded
    @POST("app_user/findCityByArea.dql")
    Observable<Country> getCounties(@Field("id") String cityId);

    /**
     * Each subscription to the returned Observable makes a fresh request, so subscribing twice
     * sends the credentials twice.
     */
    @FormUrlEncoded
    @POST("app_user/login.dql")
    Observable<Login> login(@FieldMap Map<String, String> body);

    /**
     * Parameterless like getProvinces, so the protocol text comes back without any user fields
     * being sent.
     */
    @POST("app_home/toRegProtocol.dql")
    Observable<Protocol> getProtocol();

    /**
     * Requests a code that decodes into Code, while checkCode verifies it and decodes into the
     * plainer BaseBean.
     */
    @FormUrlEncoded
    @POST("app_user/getCode.dql")
    Observable<Code> sendVerifyCode(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/checkCode.dql")
    Observable<BaseBean> checkCode(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/modifyPaymentPassword.dql")
    Observable<Code> resetDealPassword(@FieldMap Map<String, String> body);

    /**
     * The home page, ad image and news flash endpoints are three separate requests, each with its
     * own map and reply type.
     */
    @FormUrlEncoded
    @POST("app_home/homePage.dql")
    Observable<HomeBean> getHomeData(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_home/getIndexImage.dql")
    Observable<AdBean> getAdInfo(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_home/newsFlashList.dql")
    Observable<NewsFlashBean> getNewsFlash(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/toMyAccount.dql")
    Observable<MyInfo> getMyInfo(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/toBankCard.dql")
    Observable<BankCard> getBankCard(@FieldMap Map<String, String> body);

    /**
     * Reads the withdrawal form data into ToWithDraw. The actual request goes through applyCash,
     * which uses a different path and decodes into WithDraw.
     */
    @FormUrlEncoded
    @POST("app_user/toCash.dql")
    Observable<ToWithDraw> fetchWithdrawInfo(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/cashApply.dql")
    Observable<WithDraw> applyCash(@FieldMap Map<String, String> body);

    /**
     * Reads recharge information from toRecharge. The recharge call near the end posts to
     * rechargeWeb and decodes into Recharge instead.
     */
    @FormUrlEncoded
    @POST("app_user/toRecharge.dql")
    Observable<ToRecharge> fetchRechargeInfo(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/toPersonalAuth.dql")
    Observable<ToRealname> getRealName(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/realApprove.dql")
    Observable<Realname> submitRealname(@FieldMap Map<String, String> body);

    /**
     * Although named for binding a card, this posts to the checkCard path and decodes into the
     * generic BaseBean.
     */
    @FormUrlEncoded
    @POST("app_user/checkCard.dql")
    Observable<BaseBean> bindBankCard(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/financialRecord.dql")
    Observable<MoneyRecordDetail> moneyRecordDetail(@FieldMap Map<String, String> body);

    /**
     * Shares its path with fetchCollections, which differs only in the type the reply is decoded
     * into. The map's contents are therefore the only thing that tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("app_user/tenderOrCollectionRecords.dql")
    Observable<InvestRecord> fetchInvestRecords(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/tenderOrCollectionRecords.dql")
    Observable<Collection> fetchCollections(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_borrow/toInvestByBorrowId.dql")
    Observable<InvestDetailBean> getInvestDetail(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/toUserRed.dql")
    Observable<DiscountCoupon> getDiscountCoupons(@FieldMap Map<String, String> body);

    /**
     * The activity list comes from listActivity, and a single activity comes from toActivityById
     * through fetchNewDetailRecord.
     */
    @FormUrlEncoded
    @POST("app_activity/listActivity.dql")
    Observable<NewDetail> getNewDetail(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/toActivityById.dql")
    Observable<NewDetailRecord> fetchNewDetailRecord(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/findAnnouncement.dql")
    Observable<PlatformAnnouncement> getAnnouncements(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/toNewsDetail.dql")
    Observable<PlatformAnnouncementDetail> fetchAnnouncementDetail(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_borrow/toAllInvest.dql")
    Observable<Invest> getInvest(@FieldMap Map<String, String> body);

    /**
     * Posts to the device registration path and decodes the reply into PushTagBean.
     */
    @FormUrlEncoded
    @POST("app_user/deviceRegister.dql")
    Observable<PushTagBean> pushTag(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/getUserQRCode.dql")
    Observable<InviteQRBean> getInviteQrCode(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/getUserInviteLogs.dql")
    Observable<InviteRecorderBean> getInviteRecords(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/getShareInfo.dql")
    Observable<InviteShareBean> getInviteShareInfo(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_borrow/getTenderInfoById.dql")
    Observable<RentDetailBean> getTenderDetail(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_home/toLoanRiskProtocol.dql")
    Observable<RiskProtocol> getRiskProtocol(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/preRegist.dql")
    Observable<BaseStatus> preRegist(@FieldMap Map<String, String> body);

    /**
     * The questionnaire is read here, answers go back through submitExamResult, and getExamInfo
     * reads the user's stored result. All three use separate app_activity paths.
     */
    @FormUrlEncoded
    @POST("app_activity/getExamInfo.dql")
    Observable<QuestionNaireBean> getQuestionnaire(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/saveExamInfo.dql")
    Observable<EvaResultBean> submitExamResult(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/getUserExamInfo.dql")
    Observable<ExamInfo> getExamInfo(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/getUserRedPoint.dql")
    Observable<NoticeMsgBean> fetchUserRedPoint(@FieldMap Map<String, String> body);

    /**
     * The version check posts form fields like the other calls and decodes into UpDateBean.
     */
    @FormUrlEncoded
    @POST("app_home/checkAppVersion.dql")
    Observable<UpDateBean> checkAppVersion(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/share.dql")
    Observable<ShareContent> getShareContent(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_activity/newPack.dql")
    Observable<NewPack> fetchNewPack(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/backReturnForWeb.dql")
    Observable<BackReturnForWeb> backReturnForWeb(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/rechargeWeb.dql")
    Observable<Recharge> recharge(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("app_user/getRecomUrl.dql")
    Observable<RecomUrl> fetchRecomUrl(@FieldMap Map<String, String> body);

    /**
     * Placing a tender decodes into BaseStatus, the same reply type as preRegist.
     */
    @FormUrlEncoded
    @POST("app_borrow/tender.dql")
    Observable<BaseStatus> placeTender(@FieldMap Map<String, String> body);
}
