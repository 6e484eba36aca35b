// Stand-in for the XPopup library's builder (library not served): only the options this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean hasShadowBg = true;
        private boolean isClickThrough;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean b) {
            hasShadowBg = b;
            return this;
        }

        public Builder isClickThrough(boolean b) {
            isClickThrough = b;
            return this;
        }

        public Builder atView(View v) {
            atView = v;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean b) {
            dismissOnTouchOutside = b;
            return this;
        }

        public Builder dismissOnBackPressed(boolean b) {
            dismissOnBackPressed = b;
            return this;
        }

        /**
         * This stub ignores iconIds, bindLayoutId and bindItemLayoutId and shows plain text rows;
         * XPopup uses them for row icons and custom list and item layouts.
         */
        public AttachListPopupView asAttachList(String[] labels, int[] iconIds, OnSelectListener listener, int bindLayoutId, int bindItemLayoutId) {
            return (AttachListPopupView) asCustom(new AttachListPopupView(context, labels, listener));
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.hasShadowBg = hasShadowBg;
            popup.isClickThrough = isClickThrough;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.atView = atView;
            return popup;
        }
    }
}
