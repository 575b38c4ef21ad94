/*
 * Reuses ProjectDetailFragment's HTML loading and only supplies its own layout, which must contain
 * the wv web view.
 */
package com.example.g150t.bandenglicai.fragment;

import com.example.g150t.bandenglicai.R;

/**
 * 常见问题：shows the HTML given as argument "content", as ProjectDetailFragment does.
 */
public class FAQFragment extends ProjectDetailFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faq;
    }
}
