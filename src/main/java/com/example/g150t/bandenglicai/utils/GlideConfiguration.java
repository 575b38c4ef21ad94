/*
 * Glide module whose applyOptions switches the default decode format to prefer ARGB_8888, while
 * registerComponents adds nothing.
 */
package com.example.g150t.bandenglicai.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    /**
     * ARGB_8888 uses four bytes per pixel, so a 100x100 bitmap takes 40,000 bytes.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 解码格式改为 ARGB_8888
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
