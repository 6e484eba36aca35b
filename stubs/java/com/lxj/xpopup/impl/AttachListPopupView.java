// Stand-in for XPopup's AttachListPopupView (library not served): a list of labels; a tap reports it and closes.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds a white vertical list of black rows, padded 12dp top and bottom and 24dp at the sides; a
 * tap reports the row's index and label when a listener exists, then always dismisses.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] labels;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, String[] labels, OnSelectListener listener) {
        super(context);
        this.labels = labels;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(labels[i]);
            item.setTextColor(Color.BLACK);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, labels[position]);
                }
                dismiss();
            });
            list.addView(item);
        }
        addView(list);
    }
}
