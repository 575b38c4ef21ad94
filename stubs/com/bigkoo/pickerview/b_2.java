// Stands in for Android-PickerView's OptionsPickerView (obfuscated names): a one-column picker dialog.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class b_2 {
    /** OnOptionsSelectListener: the chosen index of each column (one column here, the others 0). */
    public interface a_2 {
        void a(int options1, int options2, int options3);
    }

    private final Context context;
    private ArrayList<String> items = new ArrayList<>();
    private String title;
    private boolean cyclic;
    private int selected;
    private a_2 listener;

    public b_2(Context context) {
        this.context = context;
    }

    /** setPicker */
    public void a(ArrayList<String> items) {
        this.items = items;
    }

    /** setTitle */
    public void b(String title) {
        this.title = title;
    }

    /** setCyclic */
    public void a(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** setSelectOptions */
    public void a(int option1) {
        selected = option1;
    }

    /** setOnoptionsSelectListener */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** show; with no items there is nothing to pick, so nothing shows. */
    public void d() {
        if (items.isEmpty()) {
            return;
        }
        final NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setValue(Math.min(Math.max(selected, 0), items.size() - 1));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.a(wheel.getValue(), 0, 0);
                        }
                    }
                })
                .show();
    }
}
