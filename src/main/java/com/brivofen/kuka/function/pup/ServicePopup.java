/*
 * Centre popup that builds its content in code: a centred text view holding the contact string
 * resource, dark text on white with 60 pixel padding, added to the popup at onCreate.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.lxj.xpopup.core.CenterPopupView;

// 客服弹窗: 显示客服联系方式
public class ServicePopup extends CenterPopupView {

    public ServicePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        TextView tv = new TextView(getContext());
        tv.setText(R.string.service_contact);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(60, 60, 60, 60);
        addView(tv);
    }
}
