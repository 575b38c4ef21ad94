/*
 * Binds each answer option of a questionnaire question into an item_pager_list row. Each row's
 * look comes only from that item's own select flag, so a caller changes the highlight by updating
 * the items' flags and refreshing the adapter.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.QuestionNaireBean;

import java.util.List;

/**
 * 答题选项适配器
 */
public class AnswerOptionAdapter extends BaseQuickAdapter<QuestionNaireBean.ExamListBean.AnswerListBean, BaseViewHolder> {

    private Context context;
    private int selectedPosition;   //选中的position

    public AnswerOptionAdapter(Context context, @Nullable List<QuestionNaireBean.ExamListBean.AnswerListBean> data,int selectedPosition) {
        super(R.layout.item_pager_list, data);
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionNaireBean.ExamListBean.AnswerListBean item) {
        // convert runs for every bound row, and rows are recycled, so both branches set text,
        // color and background to clear any styling left by a previous item.
        TextView tv_check = helper.getView(R.id.tv_check);
        if (item.getSelect()) {        //选中
            tv_check.setText(item.getAnswer_option());
            tv_check.setTextColor(context.getResources().getColor(R.color.white));
            tv_check.setBackground(context.getResources().getDrawable(R.drawable.check_bg));
        } else {             //未选中
            tv_check.setText(item.getAnswer_option());
            tv_check.setTextColor(Color.parseColor("#515056"));
            tv_check.setBackground(context.getResources().getDrawable(R.drawable.uncheck_bg));
        }
        // The label is set outside the branch because it is the same for selected and unselected
        // options.
        helper.setText(R.id.tv_title,item.getAnswer_lable());

    }
}
