/*
 * Reuses DetailActivity's display of the "content" extra and only swaps in its own layout.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;

import com.example.g150t.bandenglicai.R;

/**
 * 风控措施：shows the HTML of extra "content", as DetailActivity does.
 */
public class RiskManagementActivity extends DetailActivity {

    /**
     * The only supported way to open this screen, because it puts the HTML under the "content" key
     * that DetailActivity reads.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, RiskManagementActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_risk_management);
    }
}
