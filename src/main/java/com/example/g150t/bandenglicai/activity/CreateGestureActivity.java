/*
 * Lets the user draw a gesture password twice and saves it once both drawings match. The listener
 * on LockPatternView keeps the first drawing of at least four cells in the pattern field and
 * compares each later drawing against it. updateMessage turns each outcome into a message, a
 * colour and a view state. A matching second drawing is turned into bytes by PatternUtils, stored
 * in CacheUtils, and then the main screen opens. The tv_unset_psd button acts by its label: it
 * either skips setup or clears the first drawing.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.BanDengMainActivity;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.utils.CacheUtils;
import com.example.g150t.bandenglicai.utils.PatternUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.LockPatternIndicator;
import com.example.g150t.bandenglicai.view.LockPatternView;
import com.example.g150t.bandenglicai.view.LockPatternView.Cell;

import java.util.ArrayList;
import java.util.List;

public class CreateGestureActivity extends BaseActivity {
    private final static String TAG = CreateGestureActivity.class.getSimpleName();
    /**
     * Time in milliseconds that a mismatched confirmation stays on screen in error mode before it
     * is cleared.
     */
    private static final long CLEAR_DELAY_MS = 600;

    @BindView(R.id.lockPatterIndicator)
    LockPatternIndicator lockPatternIndicator;
    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.lockPatternView)
    LockPatternView lockPatternView;
    @BindView(R.id.iv_risk_back)
    ImageView mIvRiskBack;
    @BindView(R.id.tv_unset_psd)
    TextView mTvUnsetPsd;

    /**
     * Holds the first accepted drawing. Null means the next drawing is a first one; non-null means
     * the next drawing is the confirmation.
     */
    private List<Cell> pattern = null;
    private CacheUtils cacheStore;
    /**
     * Replaced from the "type" extra in initData. The value "1" makes skipping open the main
     * screen instead of just closing.
     */
    private String openType = "-1";

    /**
     * The type argument decides where the skip button leads; see resetLockPattern.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, CreateGestureActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Each stage pairs a message string with a text colour: red for the two errors, green for a
     * confirmed match.
     */
    private enum GestureStage {
        DEFAULT(R.string.create_gesture_default, R.color.grey_2c3036),
        CORRECT(R.string.create_gesture_correct, R.color.grey_2c3036),
        LESSERROR(R.string.create_gesture_less_error, R.color.red_ef1917),
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_ef1917),
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.green_22AC38);

        private int messageRes;
        private int colorRes;

        GestureStage(int messageRes, int colorRes) {
            this.messageRes = messageRes;
            this.colorRes = colorRes;
        }

    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_create_gesture);
    }

    @Override
    protected void initView() {
        cacheStore = CacheUtils.get(this);
        lockPatternView.setOnPatternListener(patternListener);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Becomes null when the extra is absent. resetLockPattern compares with "1".equals, so a
        // null value falls through to finish.
        openType = getIntent().getStringExtra("type");
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // Cancels a pending delayed clear so it cannot wipe the drawing now in progress.
            lockPatternView.removePostClearPatternRunnable();
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        /**
         * 完成时保存或者判断是否有效
         *
         * @param pattern pattern
         */
        @Override
        public void onPatternComplete(List<Cell> pattern) {
            // Example: a first drawing of 3 cells gives LESSERROR and leaves pattern null, so the
            // next try is again a first drawing. A drawing of 4 cells is stored, and the next
            // drawing must equal it cell for cell through List.equals.
            if (CreateGestureActivity.this.pattern == null && pattern.size() >= 4) {
                // A copy is stored, so the saved drawing no longer depends on the list the view
                // passed in.
                CreateGestureActivity.this.pattern = new ArrayList<>(pattern);
                updateMessage(GestureStage.CORRECT, pattern);
            } else if (CreateGestureActivity.this.pattern == null && pattern.size() < 4) {
                updateMessage(GestureStage.LESSERROR, pattern);
            } else if (CreateGestureActivity.this.pattern != null) {
                if (CreateGestureActivity.this.pattern.equals(pattern)) {
                    updateMessage(GestureStage.CONFIRMCORRECT, pattern);
                } else {
                    updateMessage(GestureStage.CONFIRMERROR, pattern);
                }
            }
        }
    };

    /**
     * 更新提示信息
     *
     * @param pattern    pattern
     * @param stage      stage
     */
    private void updateMessage(GestureStage stage, List<Cell> pattern) {
        // The message text and colour are set for every stage before the stage-specific change to
        // the view.
        messageTv.setTextColor(getResources().getColor(stage.colorRes));
        messageTv.setText(stage.messageRes);
        switch (stage) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The error drawing is cleared after CLEAR_DELAY_MS, but the stored first drawing
                // stays, so the user retries only the confirmation.
                lockPatternView.postClearPatternRunnable(CLEAR_DELAY_MS);
                break;
            case CONFIRMCORRECT:
                // Saved before finishSetup, so the gesture is stored before the main screen
                // starts.
                saveGesture(pattern);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                finishSetup();
                break;
            case CORRECT:
                updateIndicator();
                // This label change is what makes the next tap on tv_unset_psd clear the first
                // drawing instead of skipping setup.
                mTvUnsetPsd.setText("重新绘制");
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
        }
    }

    /**
     * 更新9宫格指示器
     */
    private void updateIndicator() {
        if (pattern != null) {
            lockPatternIndicator.setIndicator(pattern);
        }
    }

    @OnClick(R.id.tv_unset_psd)
    void resetLockPattern() {
        // The behaviour follows the button's current text. updateMessage sets it to 重新绘制 after a
        // first drawing, and this method sets it back to 暂不设置.
        if (mTvUnsetPsd.getText().toString().trim().equals("暂不设置")) {
            if ("1".equals(openType)) {
                BanDengMainActivity.start(this);
            } else {
                finish();
            }
        } else if (mTvUnsetPsd.getText().toString().trim().equals("重新绘制")) {
            // Clearing pattern makes the next drawing a first drawing again. updateMessage
            // receives null here because its DEFAULT case never reads the list.
            pattern = null;
            lockPatternIndicator.setDefaultIndicator();
            updateMessage(GestureStage.DEFAULT, null);
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            mTvUnsetPsd.setText("暂不设置");
        }
    }


    /**
     * 操作成功，跳转到首页
     */
    private void finishSetup() {
        ToastUtils.showShort("密码设置成功");
        BanDengMainActivity.start(this);
    }

    /**
     * 保存操作
     *
     * @param pattern 密码
     */
    private void saveGesture(List<Cell> pattern) {
        // The key appends the phone number to "gesture_password", so each user's gesture is stored
        // separately.
        byte[] b = PatternUtils.patternToBytes(pattern);
        cacheStore.put("gesture_password" + UserUtils.getPhoneNum(), b);
    }

    @OnClick(R.id.iv_risk_back)
    public void onViewClicked() {
        finish();
    }
}
