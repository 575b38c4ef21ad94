/*
 * Binds activity entries into item_new_detail rows. Each row gets a time range text, a banner
 * image loaded by Glide with rounded corners, and an end marker that shows only for finished
 * activities.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.NewDetail;
import com.example.g150t.bandenglicai.view.GlideRoundTransform;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 活动item适配器
 */

public class NewDetailAdapter extends BaseQuickAdapter<NewDetail.ListBean, BaseViewHolder> {

    private Context context;

    public NewDetailAdapter(Context context, @Nullable List<NewDetail.ListBean> data) {
        super(R.layout.item_new_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDetail.ListBean item) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Start and end times are joined exactly as the item returns them, with no date formatting
        // applied.
        helper.setText(R.id.tv_time, "活动时间："+item.getStart_time() + "至" + item.getEnd_time());
        // The item's image path is appended to a fixed base address to form the full image URL.
        String url = "http://www.finance-portal.example/" + item.getImg();
        // Glide shows banner_load while loading and also when the load fails, and
        // GlideRoundTransform rounds the bitmap before it reaches iv_img.
        com.bumptech.glide.Glide.with(context).load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new GlideRoundTransform(context)})
                .placeholder(R.mipmap.banner_load)
                .error(R.mipmap.banner_load)
                .into((ImageView) helper.getView(R.id.iv_img));
        TextView tv_over = helper.getView(R.id.tv_over);
        // Status -1 shows tv_over and any other status hides it with INVISIBLE, which keeps its
        // space so rows do not shift.
        if(item.getStatus() == -1){
            tv_over.setVisibility(View.VISIBLE);
        }else{
            tv_over.setVisibility(View.INVISIBLE);
        }

    }
}
