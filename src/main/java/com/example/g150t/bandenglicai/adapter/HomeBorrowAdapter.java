/*
 * Binds home-page borrow items into item_home rows through BaseQuickAdapter, which calls convert
 * once for each row it binds. convert writes a rate text in two sizes, the title and a term in
 * months or days. It then hands the item's tag list to bindTags, which fills three fixed tag
 * slots. Row views are recycled, so each branch sets every value it controls, and nothing from the
 * previously bound item stays on screen.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.HomeBean;

import java.text.DecimalFormat;
import java.util.List;

public class HomeBorrowAdapter extends BaseQuickAdapter<HomeBean.BorrowListBean, BaseViewHolder> {

    private Context context;

    public HomeBorrowAdapter(Context context, @Nullable List<HomeBean.BorrowListBean> data) {
        super(R.layout.item_home, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.BorrowListBean item) {
        // Always two decimals: an apr of 8.5 shows as "8.50" and 12 shows as "12.00".
        DecimalFormat df = new DecimalFormat("0.00");
        TextView tv_percent = helper.getView(R.id.tv_percent);
        double apr = item.getApr();
        double showRate1 = item.getShow_rate1();
        double showRate2 = item.getShow_rate2();
        // The split display needs both rates above zero. If either one is 0 or negative, the
        // single apr is shown instead.
        if (showRate1 > 0 && showRate2 > 0) {
            // The first rate is large, followed by a smaller "% + rate%" tail: 8 and 1.5 give
            // "8.00% + 1.50%".
            tv_percent.setText(new SpanUtils().append(df.format(showRate1)).setFontSize(23, true)
                    .append("% + " + df.format(showRate2) + "%").setFontSize(14, true).create());
        }else {
            // Uses the same two sizes with apr alone: 10 becomes a large "10.00" followed by a
            // small "%".
            tv_percent.setText(new SpanUtils()
                    .append(df.format(apr)).setFontSize(23, true)
                    .append("%").setFontSize(14, true).create());
        }

        helper.setText(R.id.tv_invest_title, item.getName());
        // Only is_day 0 means months, and any other value is read as days, so a time_limit of 3
        // shows "3个月" or "3天".
        TextView tv_deadline = helper.getView(R.id.tv_home_deadline);
        //是否是天标
        if (item.getIs_day() == 0) {
            //月标
            tv_deadline.setText(item.getTime_limit() + "个月");
        }else {
            //天标
            tv_deadline.setText(item.getTime_limit() + "天");
        }
        // The three slots are fixed in the layout; bindTags decides which of them show.
        TextView tagLabel1 = helper.getView(R.id.tv_home_type1);
        TextView tagLabel2 = helper.getView(R.id.tv_home_type2);
        TextView tagLabel3 = helper.getView(R.id.tv_home_type3);
        List<HomeBean.BorrowListBean.TagListBean> tagList = item.getTagList();
        bindTags(tagLabel1,tagLabel2,tagLabel3,tagList);
    }

    /**
     * Tag backgrounds must be GradientDrawables, each color must be a string Color.parseColor
     * accepts, such as "#FF6600", and tagList must not be null, or the bind throws. Each background
     * is mutated first, so a row's stroke color does not change the other rows' tags.
     */
    private void bindTags(TextView tagLabel1, TextView tagLabel2, TextView tagLabel3, List<HomeBean.BorrowListBean.TagListBean> tagList) {
        GradientDrawable bg1 = (GradientDrawable) tagLabel1.getBackground().mutate();
        GradientDrawable bg2 = (GradientDrawable) tagLabel2.getBackground().mutate();
        GradientDrawable bg3 = (GradientDrawable) tagLabel3.getBackground().mutate();
        // Sizes 0 to 2 have their own case; a list of three or more shows its first three tags.
        switch (tagList.size()) {
            // An empty list hides every slot, and GONE views take no space in the row.
            case 0:
                tagLabel1.setVisibility(View.GONE);
                tagLabel2.setVisibility(View.GONE);
                tagLabel3.setVisibility(View.GONE);
                break;
            // Each case sets all three visibilities, not only the ones it uses, so a recycled row
            // that showed three tags loses the two extra ones.
            case 1:
                tagLabel1.setVisibility(View.VISIBLE);
                tagLabel2.setVisibility(View.GONE);
                tagLabel3.setVisibility(View.GONE);
                tagLabel1.setText(tagList.get(0).getLabel());
                tagLabel1.setTextColor(Color.parseColor(tagList.get(0).getColor()));
                // The text and the 1-pixel border take the same color, so "#FF6600" is used for
                // both.
                bg1.setStroke(1, Color.parseColor(tagList.get(0).getColor()));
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
            // With five tags, entries 0 to 2 are bound and entries 3 and 4 are never read.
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
}
