/*
 * Shows one activity's detail under a given title, deciding at load time between an image and
 * HTML. initData tests the "content" extra against an image-file pattern. A match is loaded into
 * the ImageView with Glide and the WebView is hidden; anything else goes into the WebView as HTML.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.view.TopBar;
import com.tencent.smtt.sdk.WebView;

/**
 * 活动详情: extras "title" and "content". The activity list passes the detail image path (imgs), a push
 * passes its alert text; an image path is shown as the image, anything else as HTML.
 */
public class NewDetailActivity extends BaseActivity {

    private TopBar topbar;
    private ImageView ivContent;
    private WebView webView;

    public static void launch(Context context, String title, String content) {
        Intent intent = new Intent(context, NewDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_new_detail);
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        ivContent = findViewById(R.id.iv_content);
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initListener() {
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData() {
        topbar.setTitle(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        // The pattern has to match the whole string, ignoring case, with no whitespace: "a/b.JPG"
        // and "x.jpeg" match, but "<img src=x.png>" does not, because of its space.
        if (content != null && content.matches("(?i)\\S+\\.(png|jpe?g|gif)")) {
            // Relative paths are under the host NewDetailAdapter loads the list images from.
            String url = content.startsWith("http") ? content : "http://www.finance-portal.example/" + content;
            ivContent.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            Glide.with(this).load(url).into(ivContent);
        } else {
            // With no base URL, relative paths inside the HTML have no host to resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
}
