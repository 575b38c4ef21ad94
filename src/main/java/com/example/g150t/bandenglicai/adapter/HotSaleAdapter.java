/*
 * Binds Invest.BorrowsBean items into item_hot_sale rows and can run a countdown in each row.
 * convert writes the title, term, remaining amount and rate, and fills three tag slots through
 * bindTags. It then branches on the presell flag. "1" shows a CountdownView started from
 * begin_time minus now, along with a presale corner icon. "0" hides the timer and picks a corner
 * icon from the item type. When a countdown ends, its listener hides the timer and calls bindTags
 * again on the same views and list. formatCountdown is a separate helper that writes a day, hour,
 * minute and second text into a given TextView, taking its number color from the stored activity.
 */
package com.example.g150t.bandenglicai.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.Invest;

import java.text.DecimalFormat;
import java.util.List;

public class HotSaleAdapter extends BaseQuickAdapter<Invest.BorrowsBean, BaseViewHolder> {
    private Activity activity;

    public HotSaleAdapter(Activity activity, @Nullable List<Invest.BorrowsBean> data) {
        super(R.layout.item_hot_sale, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Invest.BorrowsBean item) {
        DecimalFormat df = new DecimalFormat("0.00");
        // is_day 1 means days and any other value means months. The remaining amount is account
        // minus account_yes cast to int, which drops the fraction: 10000 minus 2500.75 shows
        // "7499".
        helper.setText(R.id.tv_title, "" + item.getName())
                .setText(R.id.tv_day, item.getIs_day() == 1 ?
                        item.getTime_limit() + "天" : item.getTime_limit() + "个月")
                .setText(R.id.tv_money, "" + (int) (item.getAccount() - item.getAccount_yes()));
        final TextView tv_apr = helper.getView(R.id.tv_apr);
        double apr = item.getApr();
        double showRate1 = item.getShow_rate1();
        double showRate2 = item.getShow_rate2();
        // Same rule as the home list: when both show rates are above zero the text is like "8.00%
        // + 1.50%", otherwise apr alone, such as "10.00%".
        if (showRate1 > 0 && showRate2 > 0) {
            tv_apr.setText(new SpanUtils().append(df.format(showRate1)).setFontSize(23,true)
                    .append("% + " + df.format(showRate2) + "%").setFontSize(14,true).create());
        } else {
            tv_apr.setText(new SpanUtils()
                    .append(df.format(apr)).setFontSize(23,true)
                    .append("%").setFontSize(14,true).create());
        }

        // The corner icon is set only inside the presell switch below; type is used only in its
        // on-sale branch.
        final ImageView HotSaleicon = helper.getView(R.id.iv_hotsale);
        int type = item.getType();

        final TextView tagLabel1 = helper.getView(R.id.tv_tward1);
        final TextView tagLabel2 = helper.getView(R.id.tv_tward2);
        final TextView tagLabel3 = helper.getView(R.id.tv_tward3);

        final List<Invest.BorrowsBean.TagListBean> tagList = item.getTagslist();
        // Tags are bound before the presell switch, so the "1" branch can hide them right away.
        bindTags(tagLabel1,tagLabel2,tagLabel3,tagList);

        final CountdownView timer = helper.getView(R.id.timer);
        // begin_time is subtracted from System.currentTimeMillis, so it must be in milliseconds.
        long startTime = item.getBegin_time();
        // getIsPresell must not return null, because a switch on a String throws
        // NullPointerException on null.
        switch (item.getIsPresell()) {
            case "1": // 为"1"则为待售 倒计时显示，隐藏其他内容
                tagLabel1.setVisibility(View.GONE);
                tagLabel2.setVisibility(View.GONE);
                tagLabel3.setVisibility(View.GONE);
                timer.setVisibility(View.VISIBLE);
                HotSaleicon.setVisibility(View.VISIBLE);
                HotSaleicon.setImageResource(R.mipmap.financing_corner_presale);
                // Milliseconds left until begin_time: a sale 90 minutes ahead gives 5400000.
                long timeRemaining = startTime - System.currentTimeMillis();//距离开售时间
                // Which units show depends on the time left: days only above 86400000 ms, hours
                // above 3600000, minutes above 60000, and seconds always. With 5400000 left, days
                // are hidden while hours, minutes and seconds show. The product 3600000 * 24 still
                // fits in an int.
                DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                        .setShowDay(timeRemaining > 3600000 * 24)
                        .setShowHour(timeRemaining > 3600000)
                        .setShowMinute(timeRemaining > 60000)
                        .setShowSecond(true)
                        .setSuffixDay("天")
                        .setSuffixHour("小时")
                        .setSuffixMinute("分")
                        .setSuffixSecond("秒后开售")
                        .build();
                timer.dynamicShow(dynamicConfig);
                timer.start(timeRemaining);
                // Each bind installs a new listener that captures this item's views and tag list,
                // which is why those locals are final.
                timer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // Only the timer is hidden; the presale corner icon stays as it was set
                        // above.
                        cv.setVisibility(View.GONE);
                        //这里加上倒计时结束后的刷新tagList
                        bindTags(tagLabel1,tagLabel2,tagLabel3,tagList);
                    }
                });
                break;
            // The tag slots keep the visibility bindTags gave them above, so rows on sale show
            // their tags.
            case "0": //为"0"则为在售 隐藏倒计时，显示其他内容
                timer.setVisibility(View.GONE);
                // Types 7 and 6 get their own corner images. Type 2 and every other type hide the
                // icon with INVISIBLE, which keeps its space in the layout.
                switch (type) {
                    case 7:
                        HotSaleicon.setVisibility(View.VISIBLE);
                        HotSaleicon.setImageResource(R.mipmap.financing_corner_activityincrease);
                        break;
                    case 6:
                        HotSaleicon.setVisibility(View.VISIBLE);
                        HotSaleicon.setImageResource(R.mipmap.index_corner_newpeople);
                        break;
                    case 2:
                        HotSaleicon.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        HotSaleicon.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Same rules as in the home list: GradientDrawable backgrounds, mutated before the stroke is
     * set, parseable colors and a non-null list, with at most the first three tags shown.
     */
    private void bindTags(TextView tagLabel1, TextView tagLabel2, TextView tagLabel3, List<Invest.BorrowsBean.TagListBean> tagList) {
        GradientDrawable bg1 = (GradientDrawable) tagLabel1.getBackground().mutate();
        GradientDrawable bg2 = (GradientDrawable) tagLabel2.getBackground().mutate();
        GradientDrawable bg3 = (GradientDrawable) tagLabel3.getBackground().mutate();
        // Each case sets all three visibilities, so a recycled row never keeps slots from its
        // previous item; with five tags, the first three are shown.
        switch (tagList.size()) {
            case 0:
                tagLabel1.setVisibility(View.GONE);
                tagLabel2.setVisibility(View.GONE);
                tagLabel3.setVisibility(View.GONE);
                break;
            case 1:
                tagLabel1.setVisibility(View.VISIBLE);
                tagLabel2.setVisibility(View.GONE);
                tagLabel3.setVisibility(View.GONE);
                tagLabel1.setText(tagList.get(0).getLabel());
                bg1.setStroke(1, Color.parseColor(tagList.get(0).getColor()));
                tagLabel1.setTextColor(Color.parseColor(tagList.get(0).getColor()));
                break;
            case 2:
                tagLabel1.setVisibility(View.VISIBLE);
                tagLabel2.setVisibility(View.VISIBLE);
                tagLabel3.setVisibility(View.GONE);
                tagLabel1.setText(tagList.get(0).getLabel());
                tagLabel2.setText(tagList.get(1).getLabel());
                tagLabel1.setTextColor(Color.parseColor(tagList.get(0).getColor()));
                tagLabel2.setTextColor(Color.parseColor(tagList.get(1).getColor()));
                bg1.setStroke(1, Color.parseColor(tagList.get(0).getColor()));
                bg2.setStroke(1, Color.parseColor(tagList.get(1).getColor()));
                break;
            default:
                tagLabel1.setVisibility(View.VISIBLE);
                tagLabel2.setVisibility(View.VISIBLE);
                tagLabel3.setVisibility(View.VISIBLE);
                tagLabel1.setText(tagList.get(0).getLabel());
                tagLabel2.setText(tagList.get(1).getLabel());
                tagLabel3.setText(tagList.get(2).getLabel());
                tagLabel1.setTextColor(Color.parseColor(tagList.get(0).getColor()));
                tagLabel2.setTextColor(Color.parseColor(tagList.get(1).getColor()));
                tagLabel3.setTextColor(Color.parseColor(tagList.get(2).getColor()));
                bg1.setStroke(1, Color.parseColor(tagList.get(0).getColor()));
                bg2.setStroke(1, Color.parseColor(tagList.get(1).getColor()));
                bg3.setStroke(1, Color.parseColor(tagList.get(2).getColor()));
                break;
        }
    }

    /**
     * 格式化显示剩余的抢购时间
     *
     * @param endTime 开售时间（毫秒）
     * @param tv_countDown 显示倒计时的控件
     */
    public void formatCountdown(long endTime, TextView tv_countDown) {
        // Milliseconds remaining. The steps below split this into whole days, hours, minutes and
        // seconds by integer division.
        long countTime = endTime - System.currentTimeMillis();

        // With 90061000 ms left, day = 90061000 / 86400000 = 1.
        int day = (int) (countTime / 1000 / 60 / 60 / 24);

        // Converts to whole seconds and keeps only the part below one day: 90061 % 86400 = 3661,
        // so hour is 3661 / 3600 = 1.
        countTime = countTime / 1000 % (60 * 60 * 24);
        int hour = (int) (countTime / 3600);

        // 61 seconds remain after the hour, which gives minute 1 and second 1, so the text reads
        // "1天1小时1分1秒后开售".
        countTime = countTime % 3600;
        int minute = (int) (countTime / 60);

        countTime = countTime % 60;
        int second = (int) countTime;
        // Each number gets the app's main color from the setForegroundColor call right after its
        // append; the unit words keep the TextView's own color.
        SpannableStringBuilder builder = new SpanUtils().append(day + "")
                .setForegroundColor(activity.getResources().getColor(R.color.app_main_color))
                .append("天").append(hour + "")
                .setForegroundColor(activity.getResources().getColor(R.color.app_main_color))
                .append("小时")
                .append(minute + "")
                .setForegroundColor(activity.getResources().getColor(R.color.app_main_color))
                .append("分").append(second + "")
                .setForegroundColor(activity.getResources().getColor(R.color.app_main_color))
                .append("秒后开售")
                .create();

        tv_countDown.setText(builder);
    }
}
