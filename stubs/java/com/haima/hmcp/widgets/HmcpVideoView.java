// Stand-in for the Haima cloud-play SDK (com.haima.hmcp, not served): only the members this app calls.
package com.haima.hmcp.widgets;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.haima.hmcp.beans.UserInfo;
import com.haima.hmcp.enums.TouchMode;
import com.haima.hmcp.listeners.HmcpPlayerListener;
import com.haima.hmcp.utils.StatusCallbackUtil;
import com.haima.hmcp.widgets.beans.VirtualOperateType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * No remote renderer: keeps what it is given (readable by tests) and reports statuses to its
 * Context (when that is a HmcpPlayerListener) on the main thread: 102 started, 29 bad bundle,
 * 15 once the bundle's playTime (ms) has passed.
 */
public class HmcpVideoView extends FrameLayout {
    public UserInfo userInfo;
    public String configInfo;
    public VirtualOperateType virtualDeviceType;
    public boolean showVirtualRawKey;
    public TouchMode touchMode;
    public boolean keyboardShown;
    public boolean virtualKeyVibrate;
    public float virtualDeviceAlpha = 1f;
    public Bundle lastPlayBundle;
    public int resumePlayCount;
    public int reconnectCount;
    public int entryQueueCount;
    public int exitQueueCount;
    public final List<String> lifecycleCalls = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public void setVirtualDeviceType(VirtualOperateType type) {
        virtualDeviceType = type;
    }

    public void setShowVirtualRawKey(boolean show) {
        showVirtualRawKey = show;
    }

    public void setTouchMode(TouchMode mode) {
        touchMode = mode;
    }

    public void switchKeyboard(boolean show) {
        keyboardShown = show;
    }

    public void setVirtualKeyVibrate(boolean vibrate) {
        virtualKeyVibrate = vibrate;
    }

    public void setVirtualDeviceAlpha(float alpha) {
        virtualDeviceAlpha = alpha;
    }

    public void play(Bundle bundle) {
        lastPlayBundle = bundle;
        if (TextUtils.isEmpty(bundle.getString("appName")) || TextUtils.isEmpty(bundle.getString("cToken"))) {
            report(29, error("缺少 appName 或 cToken"));
            return;
        }
        report(102, "{}");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                report(15, error("游戏时间已用完"));
            }
        }, Math.max(0L, bundle.getLong("playTime")));
    }

    public void play() {
        resumePlayCount++;
    }

    public void reconnection() {
        reconnectCount++;
    }

    public void entryQueue() {
        entryQueueCount++;
    }

    public void exitQueue() {
        exitQueueCount++;
    }

    public void onStart() {
        lifecycleCalls.add("onStart");
    }

    public void onRestart(int delay) {
        lifecycleCalls.add("onRestart");
    }

    public void onResume() {
        lifecycleCalls.add("onResume");
    }

    public void onPause() {
        lifecycleCalls.add("onPause");
    }

    public void onStop() {
        lifecycleCalls.add("onStop");
    }

    public void onDestroy() {
        lifecycleCalls.add("onDestroy");
        handler.removeCallbacksAndMessages(null);
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("errorMessage", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void report(int status, String data) {
        final String json;
        try {
            json = new JSONObject().put(StatusCallbackUtil.STATUS, status)
                    .put(StatusCallbackUtil.DATA, data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Context c = getContext();
                while (!(c instanceof HmcpPlayerListener) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof HmcpPlayerListener) {
                    ((HmcpPlayerListener) c).HmcpPlayerStatusCallback(json);
                }
            }
        });
    }
}
