// Stand-in for the company's backend server: the in-memory state and the work of every .dql path.
package stubserver;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Backend {

    /** The signing key the client appends to its signed strings (server config). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final String MCHNT_CD = "0001000F0040992";
    static final int PAGE = 10;
    static final long DAY = 86400000L;
    static final String PWD_RULE = "^(?=.*?[a-z])(?=.*?[0-9])[a-zA-Z0-9_]{6,16}$";
    static final String[] STYLES = {"一次性还本付息", "等额本息", "", "按月付息，到期还本"};

    /** Paths that need a valid mtn; the others are public and never send login_invalid. */
    static final Set<String> LOGIN = new HashSet<>(Arrays.asList("toMyAccount", "toPersonalAuth", "toBankCard",
            "checkCard", "toRecharge", "rechargeWeb", "backReturnForWeb", "toCash", "cashApply",
            "financialRecord", "tenderOrCollectionRecords", "getTenderInfoById", "toUserRed", "tender", "modifyLoginPwd",
            "modifyPaymentPassword", "deviceRegister", "getExamInfo", "saveExamInfo", "getUserExamInfo", "getUserRedPoint",
            "getShareInfo", "getUserQRCode", "getUserInviteLogs", "share", "getRecomUrl"));

    static final class User {
        int id;
        String phone, pwd, payPwd = "", inviteCode, realName = "", idNo = "", platformId = "0";
        Integer inviter;
        long money;
        boolean isNew = true;
        Card card;
        Map<String, Object> exam;
        String maxTender = "";
        Map<String, String> device;
        final Set<Integer> read = new HashSet<>();
    }

    static final class Card {
        String bank, cardNo, phone;
        Region province, city, area;
    }

    static final class Borrow {
        int id, type, isDay, limit, style, status;
        String name;
        double apr, funds;
        long account, yes, lowest, most, begin;
        boolean presell;
        List<Object> tags = new ArrayList<>();

        int days() {
            return isDay == 1 ? limit : limit * 30;
        }
    }

    static final class Tender {
        int id, userId;
        Borrow b;
        long amount, interest, add, time, end;
        String contract;
        /** {due, principal, interest, repaid time or 0}. */
        final List<long[]> plans = new ArrayList<>();

        boolean settled() {
            for (long[] p : plans) {
                if (p[3] == 0) {
                    return false;
                }
            }
            return true;
        }
    }

    static final class Tpl {
        int id, type, dayLimit;
        double percent;
        long account, lowest;
    }

    static final class Coupon {
        int id, userId;
        Tpl tpl;
        long start, end;
        boolean used;

        int status() {
            return used ? 1 : end < today() ? -1 : 0;
        }
    }

    static final class Log {
        int id, userId;
        String type, typeName, remark;
        long money, after, time;
    }

    static final class Order {
        String id, key, state = "pending";
        int userId;
        long amount;
    }

    static final class Region {
        int id, parent;
        String name;
    }

    static final class Ann {
        int id;
        String title, summary, content;
        long issue;
    }

    static final class Act {
        int id;
        String name, img, imgs, start, end;
    }

    static final class Question {
        int id;
        String title;
        String[] options;
        int[] scores;
    }

    final Random rnd = new SecureRandom();
    final Gson gson = new Gson();
    int ids = 1000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<Integer, Object[]> captchas = new HashMap<>();
    final Map<String, String> preRegs = new HashMap<>();
    final List<Borrow> borrows = new ArrayList<>();
    final List<Tender> tenders = new ArrayList<>();
    final Map<Integer, Tpl> tpls = new LinkedHashMap<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Log> logs = new ArrayList<>();
    final Map<String, Order> orders = new HashMap<>();
    final List<Map<String, Object>> invites = new ArrayList<>();
    final List<Object[]> banks = new ArrayList<>();
    final List<Region> regions = new ArrayList<>();
    final List<Ann> anns = new ArrayList<>();
    final List<Act> acts = new ArrayList<>();
    final List<Question> questions = new ArrayList<>();
    final Map<String, Object> appVersion = new LinkedHashMap<>();
    final Map<String, Object> home = new LinkedHashMap<>();

    Backend() {
        Seed.load(this);
    }

    // ---------------------------------------------------------------- the calls of StubServer

    synchronized String lastSms(String phone) {
        return lastSms.get(phone);
    }

    synchronized int createUser(String phone, String pwd) {
        return newUser(phone, pwd, null).id;
    }

    synchronized int createUser(String phone, String pwd, String inviterPhone) {
        return newUser(phone, pwd, byPhone(inviterPhone)).id;
    }

    synchronized void bindCard(int userId, String dealPwd, long balance) {
        User u = users.get(userId);
        Region province = regions.get(0), city = child(province.id).get(0);
        String idNo = "110105199001" + String.format("%05d", u.id % 100000);
        bind(u, (String) banks.get(0)[2], "6222021234567890128", u.phone, province, city, child(city.id).get(0),
                "张三", idNo + idCheck(idNo), dealPwd);
        u.money = balance;
    }

    synchronized void expireCoupons(int userId) {
        for (Coupon c : coupons) {
            if (c.userId == userId && !c.used) {
                c.start -= 31 * DAY;
                c.end -= 31 * DAY;
            }
        }
    }

    synchronized void publishVersion(String name, String code, boolean forced) {
        appVersion.put("app_version", name);
        appVersion.put("version_code", code);
        appVersion.put("is_forced", forced ? "1" : "0");
    }

    synchronized void repayUntil(long time) {
        for (Tender t : tenders) {
            User u = users.get(t.userId);
            for (long[] p : t.plans) {
                if (p[3] == 0 && p[0] <= time) {
                    p[3] = time;
                    u.money += p[1] + p[2];
                    log(u, "repay", "回款", p[1] + p[2], t.b.name + " 本金" + y(p[1]) + " 利息" + y(p[2]));
                }
            }
            if (t.settled() && allSettled(t.b)) {
                t.b.status = 6;
            }
        }
    }

    // ---------------------------------------------------------------- routing

    synchronized Object handle(String path, Map<String, String> q) {
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        User u = sessionUser(q);
        if (LOGIN.contains(name) && u == null) {
            return invalid();
        }
        switch (path) {
            case "app_user/getSlideImage.dql": return slideImage(q);
            case "app_user/registCode.dql": return registCode(q);
            case "app_user/regist.dql": return regist(q);
            case "app_user/login.dql": return login(q);
            case "app_user/checkUser.dql": return checkUser(q);
            case "app_user/preRegist.dql": return preRegist(q);
            case "app_user/getCode.dql": return getCode(q, u);
            case "app_user/modifyLoginPassword.dql": return resetLoginPwd(q);
            case "app_user/modifyLoginPwd.dql": return changeLoginPwd(q, u);
            case "app_user/modifyPaymentPassword.dql": return payPwd(q, u);
            case "app_user/deviceRegister.dql": return device(q, u);
            case "app_user/toMyAccount.dql": return myAccount(u);
            case "app_user/toPersonalAuth.dql": return realName(u);
            case "app_user/toBankCard.dql": return bankCard(u);
            case "app_user/findCityByProvince.dql": return m("province", regionList(0));
            case "app_user/findCityByCity.dql": return m("city", regionList(num(q.get("id"), -1)));
            case "app_user/findCityByArea.dql": return m("area", regionList(num(q.get("id"), -1)));
            case "app_user/checkCard.dql": return checkCard(q, u);
            case "app_user/toRecharge.dql": return u.card == null ? m("status", "0", "msg", "您尚未绑定银行卡")
                    : m("status", "1", "msg", "", "use_money", y(u.money), "bankCard", cardJson(u));
            case "app_user/rechargeWeb.dql": return rechargeWeb(q, u);
            case "app_user/backReturnForWeb.dql": return payResult(q, u);
            case "app_user/toCash.dql": return u.card == null ? m("status", "0", "msg", "您尚未绑定银行卡", "bankCard", m())
                    : m("status", "1", "msg", "", "use_money", y(u.money), "cash_money", y(u.money), "no_cash_money", y(0),
                    "fee", 0, "bankCard", cardJson(u));
            case "app_user/cashApply.dql": return cashApply(q, u);
            case "app_user/financialRecord.dql": return fundLogs(q, u);
            case "app_user/tenderOrCollectionRecords.dql": return records(q, u);
            case "app_user/toUserRed.dql": return coupons(q, u);
            case "app_user/share.dql": return m("status", "1", "msg", "", "title", "邀请你领红包", "context", "注册即领新手红包和加息券",
                    "url_android", "http://www.p2p-platform.example/" + inviteUrl(u));
            case "app_user/getRecomUrl.dql": return m("status", "1", "msg", "",
                    "url", "http://www.finance.example/app/activity/recommend.html?userId=" + u.id);
            case "app_home/getIndexImage.dql": return m("status", "1", "indexImageUrl", "images/ad/launch.png");
            case "app_home/homePage.dql": return homePage();
            case "app_home/newsFlashList.dql": return newsFlash();
            case "app_home/toRegProtocol.dql": return m("regProtocol", "/app/platform/regProtocol.html");
            case "app_home/toLoanRiskProtocol.dql": return m("loanRiskProtocol",
                    "<h3>借贷风险与禁止性行为提示书</h3><p>出借有风险，请在充分了解项目信息后谨慎出借。出借人不得以非法所得资金出借。</p>");
            case "app_home/checkAppVersion.dql": return num(q.get("version"), Integer.MAX_VALUE)
                    < num((String) appVersion.get("version_code"), 0) ? m("status", "1", "appVersion", appVersion) : m("status", "0");
            case "app_borrow/toAllInvest.dql": return allInvest(q);
            case "app_borrow/toInvestByBorrowId.dql": return investDetail(q, u);
            case "app_borrow/tender.dql": return tender(q, u);
            case "app_borrow/getTenderInfoById.dql": return tenderInfo(q, u);
            case "app_activity/findAnnouncement.dql": return announcements(q, u);
            case "app_activity/toNewsDetail.dql": return announcement(q, u);
            case "app_activity/getUserRedPoint.dql": return m("status", "1", "msg", "", "noticeUnread", anns.size() - u.read.size(),
                    "msgUnread", 0, "login_invalid", "1");
            case "app_activity/listActivity.dql": return activities(q);
            case "app_activity/getExamInfo.dql": return questionnaire();
            case "app_activity/saveExamInfo.dql": return saveExam(q, u);
            case "app_activity/getUserExamInfo.dql": return u.exam == null
                    ? m("status", "1", "msg", "", "examFlag", "0", "maxTender", "", "examUserInfo", m())
                    : m("status", "1", "msg", "", "examFlag", "1", "maxTender", u.maxTender, "examUserInfo", u.exam);
            case "app_activity/getShareInfo.dql": return m("status", "1", "msg", "", "back_image", "images/invite/bg.png",
                    "desc_image", "images/invite/rules.png", "shareTitle", "送你新手红包", "shareContent", "注册即领新手红包和加息券",
                    "shareUrl", inviteUrl(u));
            case "app_activity/getUserQRCode.dql": return m("status", "1", "msg", "", "imageUrl", "qrcode/" + u.inviteCode + ".png",
                    "inviteCode", u.inviteCode);
            case "app_activity/getUserInviteLogs.dql": return inviteLogs(q, u);
            default: return m("status", "0", "msg", "接口不存在");
        }
    }

    // ---------------------------------------------------------------- registration, login, passwords

    Object slideImage(Map<String, String> q) {
        String phone = s(q, "mobile");
        if (!phone.matches("1\\d{10}") || !signed(s(q, "sign"), "|mobile=" + phone + "|platformId=" + s(q, "platformId")
                + "|version=" + s(q, "version") + "|")) {
            return m("status", "0", "message", "参数错误");
        }
        int id = ++ids;
        double x = Math.round((0.2 + rnd.nextDouble() * 0.65) * 100) / 100.0;
        double yy = Math.round(rnd.nextDouble() * 60) / 100.0;
        captchas.put(id, new Object[]{phone, x});
        return m("status", "1", "message", "", "imageId", id, "relativeX", x, "relativeY", yy,
                "img_max_path", "captcha/" + id + "_max.png", "img_min_path", "captcha/" + id + "_min.png",
                "img_width", 300, "img_height", 130, "p_x", (int) (x * 300), "p_y", (int) (yy * 130));
    }

    Object registCode(Map<String, String> q) {
        String phone = s(q, "mobilePhone"), distance = s(q, "distance"), imageId = s(q, "imageId");
        if (!signed(s(q, "sign"), "|distance=" + distance + "|imageId=" + imageId + "|mobile=" + phone
                + "|version=" + s(q, "version") + "|")) {
            return m("status", "0", "msg", "参数错误");
        }
        Object[] c = captchas.get(num(imageId, -1));
        double d = dbl(distance);
        if (c == null || !phone.equals(c[0]) || Double.isNaN(d) || Math.abs(d - (Double) c[1]) > 0.02 + 1e-6) {
            return m("status", "0", "msg", "验证失败，请重试");
        }
        if (byPhone(phone) != null) {
            return m("status", "0", "msg", "该手机号已注册");
        }
        sendSms(phone, "regist");
        return m("status", "1", "msg", "验证码已发送");
    }

    Object regist(Map<String, String> q) {
        String phone = s(q, "mobilePhone"), pwd = s(q, "loginPassword1");
        if (!phone.matches("1\\d{10}")) {
            return m("retCode", "1", "returnMsg", "手机号格式错误");
        }
        if (byPhone(phone) != null) {
            return m("retCode", "1", "returnMsg", "该手机号已注册");
        }
        if (!smsOk(phone, "regist", s(q, "inputMobileCode"))) {
            return m("retCode", "1", "returnMsg", "验证码错误");
        }
        if (!pwd.matches(PWD_RULE)) {
            return m("retCode", "1", "returnMsg", "密码须为6-16位字母和数字组合");
        }
        sms.remove(phone + "|regist");
        User inviter = byPhone(s(q, "remmendMobilePhone"));
        if (inviter == null && preRegs.containsKey(phone)) {
            for (User o : users.values()) {
                if (o.inviteCode.equalsIgnoreCase(preRegs.get(phone))) {
                    inviter = o;
                }
            }
        }
        User u = newUser(phone, pwd, inviter);
        u.platformId = s(q, "platformId");
        return m("retCode", "0", "returnMsg", "注册成功");
    }

    Object login(Map<String, String> q) {
        User u = byPhone(s(q, "userName"));
        if (u == null || !u.pwd.equals(md5(s(q, "loginPassword")))) {
            return m("code", "0", "returnMsg", "手机号或密码错误");
        }
        String mtn = hex(16);
        sessions.put(mtn, u.id);
        return m("code", "1", "returnMsg", "登录成功", "mtn", mtn, "userId", String.valueOf(u.id));
    }

    Object checkUser(Map<String, String> q) {
        String phone = s(q, "mobilePhone", "userName", "mobile");
        if (!phone.matches("1\\d{10}")) {
            return m("code", "-1", "returnMsg", "手机号格式错误", "userId", "");
        }
        User u = byPhone(phone);
        return u == null ? m("code", "0", "returnMsg", "未注册", "userId", "") : m("code", "1", "returnMsg", "已注册", "userId", "" + u.id);
    }

    Object preRegist(Map<String, String> q) {
        String phone = s(q, "mobilePhone", "userName", "mobile");
        if (!phone.matches("1\\d{10}")) {
            return m("status", 0, "msg", "手机号格式错误");
        }
        preRegs.put(phone, s(q, "inviteCode", "param"));
        return m("status", 1, "msg", "ok");
    }

    Object getCode(Map<String, String> q, User session) {
        String phone = s(q, "userName"), type = s(q, "type");
        User u = byPhone(phone);
        if ("忘记交易密码".equals(type) && (session == null || session != u)) {
            return invalid();
        }
        if (u == null) {
            return m("status", "0", "message", "该手机号未注册");
        }
        if (type.isEmpty()) {
            return m("status", "0", "message", "参数错误");
        }
        sendSms(phone, type);
        return m("status", "1", "message", "验证码已发送至" + mask(phone));
    }

    Object resetLoginPwd(Map<String, String> q) {
        String phone = s(q, "userName"), p1 = s(q, "loginPassword1");
        User u = byPhone(phone);
        if (u == null) {
            return m("status", "0", "message", "该手机号未注册");
        }
        if (!smsOk(phone, "忘记登录密码", s(q, "inputMobileCode"))) {
            return m("status", "0", "message", "验证码错误");
        }
        if (!p1.equals(s(q, "loginPassword2"))) {
            return m("status", "0", "message", "两次输入的密码不一致");
        }
        if (!p1.matches(PWD_RULE)) {
            return m("status", "0", "message", "密码须为6-16位字母和数字组合");
        }
        sms.remove(phone + "|忘记登录密码");
        u.pwd = md5(p1);
        sessions.values().removeAll(Collections.singleton(u.id));
        return m("status", "1", "message", "密码重置成功，请登录");
    }

    Object changeLoginPwd(Map<String, String> q, User u) {
        String old = s(q, "oldLoginPassword"), p1 = s(q, "newLoginPassword1");
        if (!u.pwd.equals(md5(old))) {
            return m("status", "0", "msg", "原密码错误");
        }
        if (!p1.equals(s(q, "newLoginPassword2"))) {
            return m("status", "0", "msg", "两次输入的密码不一致");
        }
        if (!p1.matches(PWD_RULE)) {
            return m("status", "0", "msg", "密码须为6-16位字母和数字组合");
        }
        if (p1.equals(old)) {
            return m("status", "0", "msg", "新密码不能与原密码相同");
        }
        u.pwd = md5(p1);
        sessions.values().removeAll(Collections.singleton(u.id));
        return m("status", "1", "msg", "修改成功，请重新登录");
    }

    Object payPwd(Map<String, String> q, User u) {
        String phone = s(q, "userName"), code = s(q, "inputMobileCode"), p1 = s(q, "paymentPassword1");
        if (!phone.isEmpty() && !phone.equals(u.phone)) {
            return m("status", "0", "message", "手机号与当前账户不符");
        }
        if (u.payPwd.isEmpty()) {
            return m("status", "0", "message", "请先绑定银行卡");
        }
        if (!code.isEmpty() ? !smsOk(u.phone, "忘记交易密码", code) : !u.payPwd.equals(md5(s(q, "oldPaymentPassword", "oldPayPassword")))) {
            return m("status", "0", "message", code.isEmpty() ? "原交易密码错误" : "验证码错误");
        }
        if (!p1.equals(s(q, "paymentPassword2"))) {
            return m("status", "0", "message", "两次输入的密码不一致");
        }
        if (!p1.matches(PWD_RULE)) {
            return m("status", "0", "message", "交易密码须为6-16位字母和数字组合");
        }
        sms.remove(u.phone + "|忘记交易密码");
        u.payPwd = md5(p1);
        return m("status", "1", "message", "交易密码修改成功");
    }

    Object device(Map<String, String> q, User u) {
        u.device = new LinkedHashMap<>();
        for (String k : new String[]{"token", "device_name", "active"}) {
            u.device.put(k, s(q, k));
        }
        boolean invested = false;
        for (Tender t : tenders) {
            invested |= t.userId == u.id;
        }
        return m("status", "1", "msg", "", "tagList", Arrays.asList(invested ? "invested" : "not_invested",
                u.card != null ? "bindcard" : "nobindcard", "channel_" + u.platformId));
    }

    // ---------------------------------------------------------------- account, card, money

    Object myAccount(User u) {
        long collection = 0, earned = 0;
        int count = 0, reds = 0, logCount = 0;
        for (Tender t : tenders) {
            if (t.userId == u.id) {
                count++;
                for (long[] p : t.plans) {
                    if (p[3] == 0) {
                        collection += p[1] + p[2];
                    } else {
                        earned += p[2];
                    }
                }
            }
        }
        for (Coupon c : coupons) {
            reds += c.userId == u.id && c.status() == 0 ? 1 : 0;
        }
        for (Log l : logs) {
            logCount += l.userId == u.id ? 1 : 0;
        }
        return m("status", "1", "msg", "",
                "account", m("total", y(u.money + collection), "use_money", y(u.money), "collection", y(collection), "freeze_money", y(0)),
                "mobile", m("mobileNum", u.phone), "disclosureUrl", "app/platform/disclosure.html",
                "countBorrowTenderMap1", m("repaymentYesinterestTotal", y(earned)), "investCount", count, "redCount", reds,
                "havedBankCard", u.card != null ? "1" : "0", "acLogCount", String.valueOf(logCount));
    }

    Object realName(User u) {
        if (u.realName.isEmpty()) {
            return m("status", "1", "msg", "", "realName", m("status", "0"));
        }
        return m("status", "1", "msg", "", "realName", m("status", "1", "name", u.realName.charAt(0) + "*",
                "idCardNo", u.idNo.substring(0, 4) + "**********" + u.idNo.substring(14)));
    }

    Object bankCard(User u) {
        List<Object> list = new ArrayList<>();
        for (Object[] b : banks) {
            list.add(m("id", b[0], "value", b[1], "name", b[2]));
        }
        return m("status", u.card != null ? "1" : "0", "msg", "", "bankCard", cardJson(u), "banklists", list);
    }

    Object checkCard(Map<String, String> q, User u) {
        String name = s(q, "name"), id = s(q, "card_no").toUpperCase(), no = s(q, "bank_cardno"), phone = s(q, "bank_phone");
        String p1 = s(q, "payPassword1");
        Object[] bank = null;
        for (Object[] b : banks) {
            bank = b[1].equals(s(q, "bank")) ? b : bank;
        }
        Region prov = region(s(q, "province"), 0);
        Region city = prov == null ? null : region(s(q, "city"), prov.id);
        Region area = city == null ? null : region(s(q, "area"), city.id);
        String err = u.card != null ? "您已绑定银行卡" : identityError(u, name, id);
        if (err == null) {
            err = !luhn(no) ? "银行卡号有误" : bank == null ? "请选择银行" : area == null ? "请选择开户地区"
                    : !phone.matches("1\\d{10}") ? "开户手机号有误" : p1.isEmpty() ? "请输入交易密码"
                    : !p1.equals(s(q, "payPassword2")) ? "两次输入的交易密码不一致" : null;
        }
        if (err != null) {
            return m("status", "0", "msg", err);
        }
        bind(u, (String) bank[2], no, phone, prov, city, area, name, id, p1);
        return m("status", "1", "msg", "绑卡成功");
    }

    /** The user's card, with the holder's name and ID number and the deal password set with it. */
    void bind(User u, String bank, String no, String phone, Region province, Region city, Region area,
              String name, String idNo, String dealPwd) {
        Card c = new Card();
        c.bank = bank;
        c.cardNo = no;
        c.phone = phone;
        c.province = province;
        c.city = city;
        c.area = area;
        u.card = c;
        u.realName = name;
        u.idNo = idNo;
        u.payPwd = md5(dealPwd);
    }

    Object rechargeWeb(Map<String, String> q, User u) {
        long amount = fen(s(q, "money"));
        if (u.card == null) {
            return m("status", "0", "msg", "您尚未绑定银行卡");
        }
        if (!u.card.cardNo.equals(s(q, "bankCard"))) {
            return m("status", "0", "msg", "银行卡与绑定卡不符");
        }
        if (amount < 200) {
            return m("status", "0", "msg", "单笔充值金额不得低于2元");
        }
        Order o = new Order();
        o.id = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++ids);
        o.userId = u.id;
        o.amount = amount;
        o.key = hex(16);
        orders.put(o.id, o);
        return m("status", "1", "msg", "", "mchntKey", o.key, "fyRechargeWebBean", m("mchnt_cd", MCHNT_CD, "amt", String.valueOf(amount),
                "back_url", "http://www.recharge-callback.example/app_user/backReturnForWeb.dql", "mchnt_order_id", o.id,
                "id_type", "0", "id_no", u.idNo, "name", u.realName));
    }

    /** The pay stand-in's result: SIGN = md5(VERSION|MCHNTCD|MCHNTORDERID|ORDERID|AMT|RESPONSECODE|mchntKey). */
    Object payResult(Map<String, String> q, User u) {
        Order o = orders.get(s(q, "MCHNTORDERID"));
        if (o == null || o.userId != u.id) {
            return m("status", "0", "msg", "充值失败：订单不存在");
        }
        if (!"pending".equals(o.state)) {
            return m("status", "0", "msg", "订单已处理");
        }
        String code = s(q, "RESPONSECODE");
        String sign = md5(s(q, "RE_VERSION") + "|" + s(q, "MCHNTCD") + "|" + o.id + "|" + s(q, "ORDERID") + "|" + s(q, "amt")
                + "|" + code + "|" + o.key);
        if (!sign.equals(s(q, "sign").toLowerCase())) {
            o.state = "fail";
            return m("status", "0", "msg", "充值失败：签名错误");
        }
        if (!"0000".equals(code) || !String.valueOf(o.amount).equals(s(q, "amt"))) {
            o.state = "fail";
            return m("status", "0", "msg", "充值失败：" + ("0000".equals(code) ? "金额不符" : s(q, "RESPONSEMSG")));
        }
        o.state = "success";
        u.money += o.amount;
        log(u, "recharge", "充值", o.amount, "快捷充值 " + o.id);
        return m("status", "1", "msg", "充值成功");
    }

    Object cashApply(Map<String, String> q, User u) {
        long amount = fen(s(q, "money", "account"));
        String err = u.card == null ? "您尚未绑定银行卡" : !u.payPwd.equals(md5(s(q, "payPassword"))) ? "交易密码错误"
                : amount <= 0 ? "请输入正确的提现金额" : amount > u.money ? "可用余额不足" : null;
        if (err != null) {
            return m("status", "0", "msg", err);
        }
        // The balance drops at once and a log is written; unlike a real withdrawal, no money is
        // moved to the card.
        u.money -= amount;
        log(u, "cash", "提现", -amount, "提现到" + u.card.bank + "(" + tail(u.card.cardNo) + ")");
        return m("status", "1", "msg", "提现申请已提交");
    }

    Object fundLogs(Map<String, String> q, User u) {
        List<Object> rows = new ArrayList<>();
        for (Log l : logs) {
            if (l.userId == u.id) {
                rows.add(0, m("id", l.id, "type", l.type, "typeName", l.typeName, "money", (l.money >= 0 ? "+" : "-")
                        + y(Math.abs(l.money)), "use_money", y(l.after), "addtime", l.time, "remark", l.remark));
            }
        }
        return m("status", "1", "msg", "", "logs", page(rows, q), "totalPage", (rows.size() + PAGE - 1) / PAGE);
    }

    // ---------------------------------------------------------------- products and investing

    Object homePage() {
        List<Object> list = new ArrayList<>(), news = new ArrayList<>();
        for (Borrow b : sorted()) {
            if (b.status == 3 && b.type != 6 && list.size() < 4) {
                list.add(m("id", b.id, "name", b.name, "apr", b.apr, "show_rate1", rate1(b), "show_rate2", rate2(b),
                        "is_day", b.isDay, "time_limit", b.limit, "tagList", b.tags));
            } else if (b.status == 3 && b.type == 6) {
                news.add(m("id", b.id, "name", b.name, "apr", b.apr, "show_rate1", rate1(b), "show_rate2", rate2(b),
                        "is_day", b.isDay, "time_limit", b.limit));
            }
        }
        Map<String, Object> r = new LinkedHashMap<>(home);
        r.put("borrowList", list);
        r.put("borrowNewList", news);
        return r;
    }

    Object newsFlash() {
        List<Object> news = new ArrayList<>();
        for (int i = tenders.size() - 1; i >= 0 && news.size() < 9; i--) {
            Tender t = tenders.get(i);
            news.add("用户" + mask(users.get(t.userId).phone) + "投资了" + t.amount / 100 + "元");
        }
        return m("status", "1", "msg", "", "newsList", news.subList(0, news.size() / 3 * 3));
    }

    Object allInvest(Map<String, String> q) {
        boolean sold = "5".equals(s(q, "status"));
        List<Object> rows = new ArrayList<>();
        for (Borrow b : sorted()) {
            if (sold ? b.status == 5 || b.status == 6 : b.status == 3) {
                rows.add(m("id", b.id, "name", b.name, "type", b.type, "is_day", b.isDay, "time_limit", b.limit,
                        "account", y(b.account), "account_yes", y(b.yes), "apr", b.apr, "show_rate1", rate1(b), "show_rate2", rate2(b),
                        "funds", b.funds, "part_account", 0, "tagslist", b.tags, "begin_time", b.begin, "isPresell", presell(b),
                        "status", b.status));
            }
        }
        return m("status", "1", "msg", "", "banner", "images/invest/top.png", "borrows", page(rows, q));
    }

    Object investDetail(Map<String, String> q, User u) {
        Borrow b = borrow(s(q, "borrowId"));
        if (b == null) {
            return m("status", "0", "msg", "项目不存在", "borrow", m(), "tenders", new ArrayList<>(), "account", m("use_money", 0),
                    "reds", new ArrayList<>());
        }
        List<Object> rows = new ArrayList<>(), reds = new ArrayList<>();
        for (Tender t : tenders) {
            if (t.b == b) {
                rows.add(0, m("addtime", String.valueOf(t.time / 1000), "userName", users.get(t.userId).phone,
                        "account", y(t.amount), "contract_no", t.contract));
            }
        }
        for (Coupon c : coupons) {
            if (u != null && c.userId == u.id && c.status() == 0 && c.tpl.dayLimit <= b.days()) {
                reds.add(couponJson(c));
            }
        }
        long repay = end(b.begin, b) / 1000;
        Map<String, Object> borrow = m("id", b.id, "name", b.name, "apr", b.apr, "funds", b.funds, "part_account", 0,
                "show_rate1", rate1(b), "show_rate2", rate2(b), "is_day", b.isDay, "time_limit", b.limit, "account", y(b.account),
                "account_yes", y(b.yes), "lowest_account", y(b.lowest), "most_account", y(b.most), "begin_time", String.valueOf(b.begin),
                "repayment_time", String.valueOf(repay), "style", b.style, "type", b.type, "isPresell", presell(b), "status", b.status,
                "content", "<p>" + b.name + "：借款用于企业短期资金周转，年化利率" + b.apr + "%，" + STYLES[b.style] + "。</p>",
                "risk_warning", "<p>本项目由合作机构提供担保，出借有风险，请谨慎出借。</p>");
        return m("status", "1", "msg", "", "borrow", borrow,
                "common_problems", "<p>问：如何出借？</p><p>答：绑定银行卡并充值后即可出借。</p>",
                "collectTime", String.valueOf(b.begin), "isNew", u == null || u.isNew ? "1" : "0",
                "account", m("use_money", y(u == null ? 0 : u.money)), "tenders", page(rows, q), "reds", reds);
    }

    Object tender(Map<String, String> q, User u) {
        Borrow b = borrow(s(q, "borrowId"));
        long amount = fen(s(q, "account"));
        String redId = s(q, "redId");
        Coupon c = null;
        if (!redId.isEmpty() && !"-1".equals(redId)) {
            for (Coupon o : coupons) {
                c = String.valueOf(o.id).equals(redId) && o.userId == u.id ? o : c;
            }
        }
        String err = u.card == null || u.payPwd.isEmpty() ? "请先绑定银行卡"
                : !u.payPwd.equals(md5(s(q, "payPassword"))) ? "交易密码错误"
                : b == null ? "项目不存在" : b.status != 3 ? "项目已售罄"
                : "1".equals(presell(b)) ? "项目尚未开售"
                : amount <= 0 ? "请输入正确的投资金额"
                : amount < b.lowest ? "起投金额为" + y(b.lowest) + "元"
                : b.most > 0 && amount > b.most ? "单笔最多可投" + y(b.most) + "元"
                : amount > b.account - b.yes ? "剩余可投金额不足"
                : b.type == 6 && !u.isNew ? "您已享受过新手专享"
                : !redId.isEmpty() && !"-1".equals(redId) && (c == null || c.status() != 0) ? "红包不可用"
                : c != null && c.tpl.dayLimit > b.days() ? "该红包不适用于此项目"
                : c != null && amount < c.tpl.lowest ? "投资金额未达到红包使用条件" : null;
        long deduct = c != null && c.tpl.type == 2 ? c.tpl.account : 0;
        if (err == null && amount - deduct > u.money) {
            err = "可用余额不足";
        }
        if (err != null) {
            return m("status", 0, "msg", err);
        }
        Tender t = new Tender();
        t.id = ++ids;
        t.userId = u.id;
        t.b = b;
        t.amount = amount;
        t.time = System.currentTimeMillis();
        t.end = end(t.time, b);
        t.interest = interest(amount, b.apr + b.funds, b);
        t.add = c != null && c.tpl.type == 1 ? interest(amount, c.tpl.percent, b) : 0;
        t.contract = "HT" + new SimpleDateFormat("yyyyMMdd").format(new Date(t.time)) + t.id;
        long total = t.interest + t.add;
        if (b.style == 3 && b.isDay == 0) {
            for (int i = 1; i <= b.limit; i++) {
                long in = i < b.limit ? total / b.limit : total - total / b.limit * (b.limit - 1);
                t.plans.add(new long[]{months(t.time, i), i == b.limit ? amount : 0, in, 0});
            }
        } else {
            t.plans.add(new long[]{t.end, amount, total, 0});
        }
        tenders.add(t);
        b.yes += amount;
        if (b.yes == b.account) {
            b.status = 5;
        }
        if (c != null) {
            c.used = true;
        }
        if (b.type == 6) {
            u.isNew = false;
        }
        u.money -= amount - deduct;
        log(u, "tender", "投资", -(amount - deduct), b.name + (deduct > 0 ? " 抵扣券抵扣" + y(deduct) + "元" : ""));
        return m("status", 1, "msg", "投资成功");
    }

    Object records(Map<String, String> q, User u) {
        boolean done = "collection".equals(s(q, "type"));
        List<Object> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Tender t : tenders) {
            if (t.userId == u.id && t.settled() == done) {
                rows.add(0, done ? m("tender_id", t.id, "b_name", t.b.name, "bt_account", y(t.amount), "b_apr", t.b.apr + t.b.funds,
                        "interest", y(t.interest + t.add))
                        : m("tender_id", t.id, "id", t.id, "b_name", t.b.name, "account", y(t.amount), "interest", y(t.interest),
                        "add_interest_account", y(t.add), "b_apr", t.b.apr + t.b.funds,
                        "left_days", t.b.status == 3 ? "未满标" : (Object) (long) Math.ceil((t.end - now) / (double) DAY)));
            }
        }
        List<Object> empty = new ArrayList<>();
        return m("status", "1", "msg", "", "collections", done ? page(rows, q) : empty, "borrows", done ? empty : page(rows, q));
    }

    Object tenderInfo(Map<String, String> q, User u) {
        Tender t = null;
        for (Tender o : tenders) {
            t = String.valueOf(o.id).equals(s(q, "tenderId")) && o.userId == u.id ? o : t;
        }
        if (t == null) {
            return m("status", "0", "message", "记录不存在", "tenderInfo", m());
        }
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < t.plans.size(); i++) {
            long[] p = t.plans.get(i);
            rows.add(m("label", day(p[0]) + " 第" + (i + 1) + "期", "value", "本金" + y(p[1]) + " 利息" + y(p[2])
                    + (p[3] == 0 ? " 待还" : " 已还"), "color", p[3] == 0 ? "#2D3144" : "#999999"));
        }
        return m("status", "1", "message", "", "tenderInfo", m("tenderId", String.valueOf(t.id), "borrowName", t.b.name,
                "amount", y(t.amount), "interest", y(t.interest + t.add), "apr", String.valueOf(t.b.apr + t.b.funds),
                "timeLimit", t.b.limit + (t.b.isDay == 1 ? "天" : "个月"), "buyTime", t.time, "startTime", t.time, "endTime", t.end,
                "repayMethod", STYLES[t.b.style], "tenderStatus", t.settled() ? "已结清" : "回款中",
                "filePath", "http://www.finance.example/contract/" + t.contract + ".pdf", "repayList", rows));
    }

    Object coupons(Map<String, String> q, User u) {
        String status = s(q, "status").isEmpty() ? "0" : s(q, "status");
        List<Object> rows = new ArrayList<>();
        List<Coupon> page = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.userId == u.id && String.valueOf(c.status()).equals(status)) {
                page.add(0, c);
            }
        }
        page = page(page, q);
        Map<Integer, Object> add = new LinkedHashMap<>(), able = new LinkedHashMap<>();
        for (Coupon c : page) {
            rows.add(m("id", c.id, "red_id", c.tpl.id, "red_type_id", c.tpl.type, "start_date", day(c.start), "end_date", day(c.end),
                    "status", String.valueOf(c.status())));
            if (c.tpl.type == 1) {
                add.put(c.tpl.id, m("id", c.tpl.id, "add_percent", c.tpl.percent, "day_limit", c.tpl.dayLimit));
            } else {
                able.put(c.tpl.id, m("id", c.tpl.id, "red_account", c.tpl.account / 100, "day_limit", c.tpl.dayLimit,
                        "lowest_account", c.tpl.lowest / 100));
            }
        }
        return m("status", "1", "msg", "", "redList", rows, "addReds", new ArrayList<>(add.values()), "ableReds", new ArrayList<>(able.values()));
    }

    // ---------------------------------------------------------------- content, assessment, invitations

    Object announcements(Map<String, String> q, User u) {
        List<Object> rows = new ArrayList<>();
        for (Ann a : anns) {
            rows.add(m("id", a.id, "title", a.title, "summary", a.summary, "issueDate", String.valueOf(a.issue / 1000),
                    "is_read", u == null || u.read.contains(a.id) ? "1" : "0"));
        }
        return m("status", "1", "msg", "", "announcement", page(rows, q));
    }

    Object announcement(Map<String, String> q, User u) {
        for (Ann a : anns) {
            if (String.valueOf(a.id).equals(s(q, "id"))) {
                if (u != null) {
                    u.read.add(a.id);
                }
                return m("status", "1", "msg", "", "news", m("id", a.id, "title", a.title, "content", a.content,
                        "issueDate", String.valueOf(a.issue / 1000), "author", "平台"));
            }
        }
        return m("status", "0", "msg", "公告不存在", "news", m());
    }

    Object activities(Map<String, String> q) {
        List<Object> rows = new ArrayList<>();
        for (Act a : acts) {
            rows.add(actJson(a));
        }
        return m("status", "1", "msg", "", "list", page(rows, q));
    }

    Object questionnaire() {
        List<Object> list = new ArrayList<>();
        for (Question x : questions) {
            List<Object> answers = new ArrayList<>();
            for (int i = 0; i < x.options.length; i++) {
                answers.add(m("id", x.id * 10 + i + 1, "question_id", x.id, "answer_option", String.valueOf((char) ('A' + i)),
                        "answer_lable", x.options[i]));
            }
            list.add(m("id", x.id, "sort", x.id, "title", x.title, "answerList", answers));
        }
        return m("status", "1", "msg", "", "examList", list);
    }

    /** examInfo is the client's list text, e.g. [{"question_id":1,"answer_id":12}, ...]; integer pairs are read in order. */
    Object saveExam(Map<String, String> q, User u) {
        Map<Integer, Integer> chosen = new HashMap<>();
        Matcher mt = Pattern.compile("\\d+").matcher(s(q, "examInfo"));
        List<Integer> nums = new ArrayList<>();
        while (mt.find()) {
            nums.add(Integer.parseInt(mt.group()));
        }
        boolean ok = nums.size() == 2 * questions.size();
        for (int i = 0; ok && i + 1 < nums.size(); i += 2) {
            ok = chosen.put(nums.get(i), nums.get(i + 1)) == null;
        }
        int score = 0;
        for (Question x : questions) {
            Integer a = chosen.get(x.id);
            int k = a == null ? -1 : a - x.id * 10 - 1;
            if (k < 0 || k >= x.options.length) {
                ok = false;
            } else {
                score += x.scores[k];
            }
        }
        if (!ok) {
            return m("status", "0", "msg", "请完成全部题目");
        }
        String[] band = score <= 7 ? new String[]{"保守型", "您的风险承受能力较低，适合低风险、期限短的产品。", "5"}
                : score <= 10 ? new String[]{"稳健型", "您能承受一定风险，追求资金的稳定增值。", "20"}
                : score <= 13 ? new String[]{"平衡型", "您愿意承担适度风险，以获取较高收益。", "50"}
                : new String[]{"进取型", "您能承受较高风险，追求较高收益。", "100"};
        u.exam = m("id", ++ids, "status", "1", "score_total", score, "exam_name", "risk_appraisal", "grade", band[0],
                "grade_desc", band[1], "addTime", System.currentTimeMillis(), "user_id", u.id);
        u.maxTender = band[2];
        return m("status", "1", "msg", "提交成功", "maxTender", u.maxTender, "examUser", u.exam);
    }

    Object inviteLogs(Map<String, String> q, User u) {
        List<Object> rows = new ArrayList<>();
        double total = 0;
        int tickets = 0;
        for (Map<String, Object> l : invites) {
            if (l.get("user_id").equals(u.id)) {
                rows.add(0, l);
                total += (Double) l.get("reward");
                tickets += "red".equals(l.get("type")) ? 1 : 0;
            }
        }
        return m("status", "1", "msg", "", "inviteNum", rows.size(), "ticketNum", tickets, "rewardTotal", total,
                "logList", page(rows, q));
    }

    // ---------------------------------------------------------------- helpers

    User newUser(String phone, String pwd, User inviter) {
        User u = new User();
        u.id = ++ids;
        u.phone = phone;
        u.pwd = md5(pwd);
        do {
            u.inviteCode = hex(3).toUpperCase();
        } while (byCode(u.inviteCode) != null);
        users.put(u.id, u);
        grant(u, 1);
        grant(u, 2);
        if (inviter != null) {
            u.inviter = inviter.id;
            grant(inviter, 3);
            invites.add(m("id", ++ids, "user_id", inviter.id, "invites_userid", u.id, "invites_mobile", mask(phone),
                    "addtime", System.currentTimeMillis() / 1000, "reward", tpls.get(3).account / 100.0, "type", "red",
                    "desc", "红包" + tpls.get(3).account / 100 + "元", "color", "FFF5F0", "status", 1));
        }
        return u;
    }

    User byCode(String code) {
        for (User o : users.values()) {
            if (o.inviteCode.equals(code)) {
                return o;
            }
        }
        return null;
    }

    void grant(User u, int tpl) {
        Coupon c = new Coupon();
        c.id = ++ids;
        c.userId = u.id;
        c.tpl = tpls.get(tpl);
        c.start = today();
        c.end = c.start + 30 * DAY;
        coupons.add(c);
    }

    void log(User u, String type, String typeName, long money, String remark) {
        Log l = new Log();
        l.id = ++ids;
        l.userId = u.id;
        l.type = type;
        l.typeName = typeName;
        l.money = money;
        l.after = u.money;
        l.time = System.currentTimeMillis();
        l.remark = remark;
        logs.add(l);
    }

    User sessionUser(Map<String, String> q) {
        Integer id = sessions.get(s(q, "mtn"));
        String uid = s(q, "userid");
        return id == null || !uid.isEmpty() && !uid.equals(String.valueOf(id)) ? null : users.get(id);
    }

    static Map<String, Object> invalid() {
        return m("login_invalid", "0", "returnMsg", "登录已失效，请重新登录", "redirect", "", "status", "0", "code", "0",
                "msg", "登录已失效，请重新登录");
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    void sendSms(String phone, String purpose) {
        // The code is only kept in memory and printed to standard output; unlike a real server, no
        // text message reaches the phone.
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone + "|" + purpose, code);
        lastSms.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + " (" + purpose + "): " + code);
    }

    boolean smsOk(String phone, String purpose, String code) {
        return !code.isEmpty() && code.equals(sms.get(phone + "|" + purpose));
    }

    /** sign = md5("bdlc" + yyyyMMdd + middle + SIGN_KEY), today's or yesterday's date. */
    static boolean signed(String sign, String middle) {
        for (int d = 0; d < 2; d++) {
            String date = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - d * DAY));
            if (md5("bdlc" + date + middle + SIGN_KEY).equals(sign)) {
                return true;
            }
        }
        return false;
    }

    String identityError(User u, String name, String id) {
        if (name.isEmpty()) {
            return "请输入身份证姓名";
        }
        if (!(id.matches("\\d{15}") || id.matches("\\d{17}[0-9X]") && id.charAt(17) == idCheck(id))) {
            return "身份证号码有误";
        }
        for (User o : users.values()) {
            if (o != u && o.idNo.equals(id)) {
                return "该身份证号已被使用";
            }
        }
        return null;
    }

    static char idCheck(String id) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11);
    }

    static boolean luhn(String no) {
        if (!no.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    Region region(String id, int parent) {
        for (Region r : regions) {
            if (String.valueOf(r.id).equals(id) && r.parent == parent) {
                return r;
            }
        }
        return null;
    }

    List<Region> child(int parent) {
        List<Region> list = new ArrayList<>();
        for (Region r : regions) {
            if (r.parent == parent) {
                list.add(r);
            }
        }
        return list;
    }

    List<Object> regionList(int parent) {
        List<Object> list = new ArrayList<>();
        for (Region r : parent < 0 ? new ArrayList<Region>() : child(parent)) {
            list.add(m("id", r.id, "name", r.name));
        }
        return list;
    }

    Map<String, Object> cardJson(User u) {
        Card c = u.card;
        return c == null ? m() : m("bank", c.bank, "bank_cardno", c.cardNo, "bank_phone", c.phone, "province", c.province.name,
                "city", c.city.name, "area", c.area.name);
    }

    Map<String, Object> couponJson(Coupon c) {
        return m("id", c.id, "red_id", c.tpl.id, "red_type_id", c.tpl.type, "red_title", title(c.tpl), "add_percent", c.tpl.percent,
                "red_account", c.tpl.account / 100, "day_limit", c.tpl.dayLimit, "lowest_account", c.tpl.lowest / 100,
                "start_date", day(c.start), "end_date", day(c.end));
    }

    static String title(Tpl t) {
        return t.type == 1 ? t.percent + "%" : t.account / 100 + "元";
    }

    Map<String, Object> actJson(Act a) {
        return m("id", a.id, "activity_name", a.name, "img", a.img, "imgs", a.imgs, "start_time", a.start, "end_time", a.end,
                "status", a.end.compareTo(day(today())) < 0 ? -1 : 1);
    }

    String inviteUrl(User u) {
        return "app/activity/inviteRegist_app.html?inviteCode=" + u.inviteCode;
    }

    Borrow borrow(String id) {
        for (Borrow b : borrows) {
            if (String.valueOf(b.id).equals(id)) {
                return b;
            }
        }
        return null;
    }

    List<Borrow> sorted() {
        List<Borrow> list = new ArrayList<>(borrows);
        Collections.reverse(list);
        return list;
    }

    boolean allSettled(Borrow b) {
        if (b.yes < b.account) {
            return false;
        }
        for (Tender t : tenders) {
            if (t.b == b && !t.settled()) {
                return false;
            }
        }
        return true;
    }

    static double rate1(Borrow b) {
        return b.funds > 0 ? b.apr : 0;
    }

    static double rate2(Borrow b) {
        return b.funds;
    }

    static String presell(Borrow b) {
        return b.presell && System.currentTimeMillis() < b.begin ? "1" : "0";
    }

    /** Interest with 360-day years (day products) or 12 months (month products), in fen. */
    static long interest(long amount, double percent, Borrow b) {
        return Math.round(b.isDay == 1 ? amount * percent / 100 / 360 * b.limit : amount * percent / 100 / 12 * b.limit);
    }

    static long end(long start, Borrow b) {
        return b.isDay == 1 ? start + b.limit * DAY : months(start, b.limit);
    }

    static long months(long start, int n) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        c.add(Calendar.MONTH, n);
        return c.getTimeInMillis();
    }

    static <T> List<T> page(List<T> rows, Map<String, String> q) {
        int p = Math.max(1, num(q.get("currentPage"), 1));
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (p - 1) * PAGE), Math.min(rows.size(), p * PAGE)));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    /** Fen as a yuan number with two decimals. */
    static BigDecimal y(long fen) {
        return BigDecimal.valueOf(fen, 2);
    }

    /** A positive yuan amount with at most two decimals, in fen; -1 otherwise. */
    static long fen(String yuan) {
        try {
            BigDecimal b = new BigDecimal(yuan.trim());
            return b.signum() > 0 ? b.movePointRight(2).longValueExact() : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String s(Map<String, String> q, String... keys) {
        for (String k : keys) {
            String v = q.get(k);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return "";
    }

    static int num(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String mask(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static String tail(String no) {
        return no.substring(Math.max(0, no.length() - 4));
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
