/*
 * Feeds a vertical banner with StringTriple items. getView inflates one item_banner_notice row
 * with no parent. setItem writes the triple's first, second and third strings into that row's
 * three text views, in that order.
 */
package com.example.g150t.bandenglicai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.fragment.StringTriple;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.util.List;

public class NoticeBannerAdapter extends BaseBannerAdapter<StringTriple> {


    public NoticeBannerAdapter(List<StringTriple> dataList) {
        super(dataList);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_notice, null);
    }

    @Override
    public void setItem(View view, StringTriple model) {
        TextView tvAction = view.findViewById(R.id.tv_banner_text1);
        TextView tvUserName = view.findViewById(R.id.tv_banner_text2);
        TextView tvPrice = view.findViewById(R.id.tv_banner_text3);
        tvAction.setText(model.getFirst());
        tvUserName.setText(model.getSecond());
        tvPrice.setText(model.getThird());
    }
}
