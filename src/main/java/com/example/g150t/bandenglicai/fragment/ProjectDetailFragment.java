/*
 * Shows a fragment of HTML passed under the "content" argument. The web view is set up in
 * initView. loadData wraps the content in a page that includes a style block and loads it as
 * inline data. Subclasses change only the layout, which must still hold the wv view.
 */
package com.example.g150t.bandenglicai.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.utils.WebViewHelper;
import com.example.g150t.bandenglicai.view.NestedScrollWebView;

/**
 * 项目详情：shows the HTML given as argument "content".
 */
public class ProjectDetailFragment extends BaseFragment {

    @BindView(R.id.wv)
    NestedScrollWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_detail;
    }

    @Override
    protected void initView(View view) {
        new WebViewHelper(mWebView).init();
    }

    @Override
    protected void loadData() {
        // A missing arguments bundle or a missing key gives an empty body rather than an
        // exception.
        String content = getArguments() == null ? null : getArguments().getString("content");
        // Images are scaled to the page width with their proportions kept, and the body gets 15px
        // margins on the left, right and top.
        String htmlStyle = "<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;}</style>";
        // With a null base URL, relative links and image paths in the content have nothing to
        // resolve against.
        mWebView.loadDataWithBaseURL(null, "<html><header>" + htmlStyle + "</header><body>"
                + (content == null ? "" : content) + "</body></html>", "text/html", "UTF-8", null);
    }

    @Override
    protected void initListener() {

    }
}
