// Stand-in for the company's backend server: the small seed it starts with (products, banks, regions, questions, content).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills a Backend's collections, in one call to load, with sample data: borrows, coupon templates,
 * banks, a region tree, scored questions, announcements, activities, the home-page config and an
 * app version record. Small helpers build each record and append it to the matching collection.
 * Yuan amounts are multiplied by 100 before they are stored. Dates are offsets from the current
 * time in steps of Backend.DAY. Tags, question options and regions are read from flat lists in
 * fixed-size groups.
 */
final class Seed {

    private Seed() {
    }

    static void load(Backend s) {
        long now = System.currentTimeMillis(), day = Backend.DAY;
        // products: id, name, type (6 newbie, 7 activity), apr, funds, is_day, time_limit, style, total, sold, lowest, most (yuan)
        borrow(s, 101, "新手专享-101期", 6, 12.0, 0, 1, 30, 0, 100000, 20000, 100, 10000, now - 5 * day, "新手专享", "#FF6600");
        borrow(s, 102, "稳盈宝-102期", 2, 9.0, 0, 0, 3, 3, 500000, 120000, 100, 0, now - 4 * day, "热销", "#FF6600", "按月付息", "#3A8EE6");
        borrow(s, 103, "月月盈-103期", 7, 8.0, 1.0, 0, 1, 0, 200000, 50000, 100, 50000, now - 3 * day, "加息", "#F5A623");
        borrow(s, 104, "季季红-104期", 2, 10.0, 0, 0, 6, 3, 300000, 0, 1000, 0, now + 2 * day, "预售", "#3A8EE6").presell = true;
        borrow(s, 105, "稳盈宝-105期", 2, 8.5, 0, 1, 90, 0, 100000, 0, 100, 0, now - day);
        for (int i = 1; i <= 12; i++) {
            borrow(s, 200 + i, "稳盈宝-" + (200 + i) + "期", 2, 8.0 + i % 3 * 0.5, 0, 0, 3, 3, 100000, 100000, 100, 0,
                    now - (40 + i) * day).status = 5;
        }
        // coupon templates: 1 and 2 go to every new user, 3 to the inviter of a new user
        tpl(s, 1, 1, 1.5, 0, 30, 0);
        tpl(s, 2, 2, 0, 20, 30, 1000);
        tpl(s, 3, 2, 0, 10, 0, 100);

        String[][] banks = {{"ICBC", "工商银行"}, {"ABC", "农业银行"}, {"BOC", "中国银行"}, {"CCB", "建设银行"}, {"BCOM", "交通银行"},
                {"CMB", "招商银行"}, {"CIB", "兴业银行"}, {"CMBC", "中国民生银行"}, {"SPDB", "上海浦东发展银行"}, {"PSBC", "中国邮政储蓄银行"},
                {"CEB", "中国光大银行"}, {"CITIC", "中信银行"}, {"PAB", "平安银行"}, {"HXB", "华夏银行"}, {"GDB", "广东发展银行"}};
        for (int i = 0; i < banks.length; i++) {
            s.banks.add(new Object[]{i + 1, banks[i][0], banks[i][1]});
        }
        Object[] regions = {33, 0, "浙江省", 3301, 33, "杭州市", 330106, 3301, "西湖区", 330102, 3301, "上城区",
                3302, 33, "宁波市", 330203, 3302, "海曙区", 11, 0, "北京市", 1101, 11, "北京市", 110101, 1101, "东城区",
                110105, 1101, "朝阳区", 44, 0, "广东省", 4401, 44, "广州市", 440106, 4401, "天河区", 4403, 44, "深圳市",
                440305, 4403, "南山区"};
        for (int i = 0; i < regions.length; i += 3) {
            Backend.Region r = new Backend.Region();
            r.id = (Integer) regions[i];
            r.parent = (Integer) regions[i + 1];
            r.name = (String) regions[i + 2];
            s.regions.add(r);
        }
        question(s, 1, "您的年龄？", "18-30岁", 3, "31-50岁", 2, "51岁以上", 1);
        question(s, 2, "您的投资经验？", "没有经验", 1, "1-3年", 2, "3年以上", 3);
        question(s, 3, "您能承受的最大亏损是？", "不能亏损", 1, "10%以内", 2, "30%以内", 3);
        question(s, 4, "您的家庭年收入是？", "10万元以下", 1, "10-50万元", 2, "50万元以上", 3);
        question(s, 5, "您的投资目的是？", "保住本金", 1, "稳健增值", 2, "追求高收益", 3);

        ann(s, 4, "新手专享标上线公告", "新用户专享12%年化收益", now - day);
        ann(s, 3, "系统维护公告", "本周六凌晨系统维护两小时", now - 3 * day);
        ann(s, 2, "春节假期安排公告", "春节期间充值提现安排", now - 10 * day);
        ann(s, 1, "平台上线公告", "平台正式上线运营", now - 30 * day);
        act(s, 3, "新手加息活动", Backend.day(now - 5 * day), Backend.day(now + 25 * day));
        act(s, 2, "邀请有礼", Backend.day(now - 10 * day), Backend.day(now + 50 * day));
        act(s, 1, "春节加息", Backend.day(now - 60 * day), Backend.day(now - 30 * day));

        List<Object> menu = new ArrayList<>();
        menu.add(Backend.m("label", "关于我们", "image", "images/home/about.png", "key", "about", "tarUrl", "app/platform/about.html", "target", ""));
        menu.add(Backend.m("label", "排行榜", "image", "images/home/rank.png", "key", "rank", "tarUrl", "app/activity/rank.html", "target", ""));
        menu.add(Backend.m("label", "新手礼包", "image", "images/home/gift.png", "key", "newbie", "tarUrl", "app/activity/newPack.html", "target", ""));
        menu.add(Backend.m("label", "邀请好友", "image", "images/home/invite.png", "key", "invite", "tarUrl", "app/activity/share.html",
                "target", "invite"));
        s.home.putAll(Backend.m("status", "1", "msg", "",
                "bannerList", Arrays.asList(
                        Backend.m("url", "images/banner/1.png", "ppt_url", "http://www.finance.example/app/activity/a1.html"),
                        Backend.m("url", "images/banner/2.png", "ppt_url", "")),
                "sysCfgParam", s.gson.toJson(Backend.m("home_submenu", menu)), "borrowNewLable", "新手专享"));
        s.appVersion.putAll(Backend.m("id", 1, "platform", "android", "app_version", "1.0.0", "version_code", "1", "is_forced", "0",
                "update_content", "1.修复若干问题;2.优化体验", "download_path", "http://www.finance.example/apk/app-1.apk",
                "download_count", 0, "add_person", "admin", "create_time", now - 30 * day, "modify_time", now - 30 * day));
    }

    private static Backend.Borrow borrow(Backend s, int id, String name, int type, double apr, double funds, int isDay, int limit,
                                         int style, long total, long sold, long lowest, long most, long begin, String... tags) {
        Backend.Borrow b = new Backend.Borrow();
        b.id = id;
        b.name = name;
        b.type = type;
        b.apr = apr;
        b.funds = funds;
        b.isDay = isDay;
        b.limit = limit;
        b.style = style;
        b.account = total * 100;
        b.yes = sold * 100;
        b.lowest = lowest * 100;
        b.most = most * 100;
        b.begin = begin;
        b.status = 3;
        for (int i = 0; i < tags.length; i += 2) {
            b.tags.add(Backend.m("label", tags[i], "color", tags[i + 1]));
        }
        s.borrows.add(b);
        return b;
    }

    private static void tpl(Backend s, int id, int type, double percent, long account, int dayLimit, long lowest) {
        Backend.Tpl t = new Backend.Tpl();
        t.id = id;
        t.type = type;
        t.percent = percent;
        t.account = account * 100;
        t.dayLimit = dayLimit;
        t.lowest = lowest * 100;
        s.tpls.put(id, t);
    }

    private static void question(Backend s, int id, String title, Object... options) {
        Backend.Question x = new Backend.Question();
        x.id = id;
        x.title = title;
        x.options = new String[options.length / 2];
        x.scores = new int[options.length / 2];
        for (int i = 0; i < options.length; i += 2) {
            x.options[i / 2] = (String) options[i];
            x.scores[i / 2] = (Integer) options[i + 1];
        }
        s.questions.add(x);
    }

    private static void ann(Backend s, int id, String title, String summary, long issue) {
        Backend.Ann a = new Backend.Ann();
        a.id = id;
        a.title = title;
        a.summary = summary;
        a.content = "<p>" + summary + "。</p><p>感谢您对平台的支持。</p>";
        a.issue = issue;
        s.anns.add(a);
    }

    private static void act(Backend s, int id, String name, String start, String end) {
        Backend.Act a = new Backend.Act();
        a.id = id;
        a.name = name;
        a.img = "images/act/" + id + ".png";
        a.imgs = "images/act/" + id + "_detail.png";
        a.start = start;
        a.end = end;
        s.acts.add(a);
    }
}
