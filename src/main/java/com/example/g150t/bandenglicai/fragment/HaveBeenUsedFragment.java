/*
 * Reuses StaleFragment's paging and changes only the layout and the status value sent with each
 * request.
 */
package com.example.g150t.bandenglicai.fragment;

import com.example.g150t.bandenglicai.R;

/**
 * Used coupons (status "1"), listed a page at a time as StaleFragment lists the expired ones.
 */
public class HaveBeenUsedFragment extends StaleFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have_been_used;
    }

    @Override
    protected String status() {
        return "1";
    }
}
