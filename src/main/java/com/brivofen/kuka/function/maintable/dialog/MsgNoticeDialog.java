/*
 * Shows a notice dialog with a message, a cancel area and a confirm area. The message has to be
 * set before the dialog is first created, because onCreate copies it into the text view only once.
 * Cancel always dismisses the dialog. Confirm dismisses it and calls the listener only when a
 * listener is set. Both taps are passed to the click-tracking hook.
 */
package com.brivofen.kuka.function.maintable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;

public class MsgNoticeDialog extends Dialog {

    private onYesOnclickListener yesOnclickListener;
    /**
     * Starts empty, and setMessage never stores null, so onCreate always has a string to show.
     */
    private String contentStr = "";

    public MsgNoticeDialog(Context context) {
        super(context, R.style.MsgNoticeDialog);
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_notice);

        RelativeLayout rlCancel = findViewById(R.id.rl_cancel);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ViewClickHookAop.trackViewOnClick(view);
            }
        });

        //填写
        TextView tvContent = findViewById(R.id.tv_dig_content);
        if (contentStr != null) {
            tvContent.setText(contentStr);
        }


        View viewYes = findViewById(R.id.view_yes);
        viewYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a confirm tap neither closes the dialog nor does anything
                // beyond tracking.
                if (yesOnclickListener != null) {
                    dismiss();
                    yesOnclickListener.onYesClick();
                }
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
    }

    /**
     * Only takes effect if it is called before onCreate runs. Later calls update the field but not
     * the text already shown.
     */
    public void setMessage(String message) {
        if (message != null) {
            contentStr = message;
        }
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
