/*
 * Queue popup whose text can change after it is built. updateWaitText always stores the text but
 * writes it to the view only once onCreate has found that view, and onCreate shows the stored
 * text, so updates made before display are kept. The exit button notifies the listener first and
 * then closes the popup.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 排队弹窗: 显示排队信息, "退出排队" 回调 exitQueue() 并关闭
 */
public class HmWaitPopup extends CenterPopupView {
    private final WaitPopupListener listener;
    private String message;
    private TextView tvWait;

    public HmWaitPopup(Context context, String message, int index, WaitPopupListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_hm_wait;
    }

    @Override
    protected void onCreate() {
        tvWait = findViewById(R.id.tv_wait);
        tvWait.setText(message);
        findViewById(R.id.bt_exit_queue).setOnClickListener(v -> {
            listener.exitQueue();
            dismiss();
        });
    }

    public void updateWaitText(String text) {
        // Stored even while the view is still null, so a later onCreate shows the newest text.
        message = text;
        if (tvWait != null) {
            tvWait.setText(text);
        }
    }

    public interface WaitPopupListener {
        void exitQueue();
    }
}
