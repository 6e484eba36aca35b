/*
 * Runs one cloud game session full-screen. jumpActivity packs the launch data into Intent extras,
 * and onCreate reads them back together with the stored token. onCreate then wires the switches,
 * the touch-mode group and the floating menu button to the HmcpVideoView, and calls startPlay to
 * build the launch Bundle and start streaming. After that, the SDK reports progress through
 * HmcpPlayerStatusCallback, which drives reconnection, queueing and the dialogs that close the
 * activity. The type field is read once and picks the X86 or arm credentials and the size of the
 * menu; the view also receives each lifecycle callback, and system UI changes re-apply immersive
 * full-screen.
 */
package com.brivofen.kuka.function.hmcloud;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.haima.hmcp.HmcpManager;
import com.haima.hmcp.beans.UserInfo;
import com.haima.hmcp.enums.CloudPlayerKeyboardStatus;
import com.haima.hmcp.enums.ErrorType;
import com.haima.hmcp.enums.NetWorkState;
import com.haima.hmcp.enums.ScreenOrientation;
import com.haima.hmcp.enums.TouchMode;
import com.haima.hmcp.listeners.HmcpPlayerListener;
import com.haima.hmcp.utils.CryptoUtils;
import com.haima.hmcp.utils.StatusCallbackUtil;
import com.haima.hmcp.widgets.HmcpVideoView;
import com.haima.hmcp.widgets.beans.VirtualOperateType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.GameOverBean;
import com.brivofen.kuka.data.bean.HaiMaUserInfo;
import com.brivofen.kuka.data.bean.HmErrorBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.HmWaitBean;
import com.brivofen.kuka.function.pup.HmWaitPopup;
import com.brivofen.kuka.function.widget.ImpendingView;
import com.brivofen.kuka.function.widget.OnImpendingClickListener;
import com.brivofen.kuka.utils.MyCustomDialog;
import com.brivofen.kuka.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HmCloudMainActivity extends AppCompatActivity implements HmcpPlayerListener, View.OnSystemUiVisibilityChangeListener {

    private static final String TAG = HmCloudMainActivity.class.getSimpleName();
    /**
     * Streaming view from the layout; every control handler, status callback and lifecycle method
     * acts on it, so it is assigned in onCreate before startPlay or any listener can run.
     */
    private HmcpVideoView hmcpVideoView;

    private String curGamePackageName;
    /**
     * Duration read from getRemainingDuration; startPlay multiplies it by 1000 for the millisecond
     * playTime key and also passes the unscaled value in the HaiMaUserInfo.
     */
    private long playTime;
    private boolean isPortrait;

    /**
     * Queue popup, built on the first queue message and reused for later ones, so at most one
     * instance exists per activity.
     */
    private HmWaitPopup waitPopup;
    private RelativeLayout ll_x86_switch;
    private Switch controller,switch_raw_key;
    private RadioGroup rg_touch_mode;

    private ImpendingView bt_config_menu;
    private TextView tv_cid;

    private String userID;
    private String userToken;
    private String userChannelCode;
    /**
     * Read once from the extras: 1 selects the X86 bid and access key plus the five-entry menu,
     * while any other value, including 0 when the extra is absent, selects arm and the single exit
     * entry.
     */
    private int type;
    private String curAppChannel;
    /**
     * Shared Gson instance, used both to serialize the user info in startPlay and to parse the
     * DATA payloads in the status callback.
     */
    private Gson gson=new Gson();
    /**
     * The extra keys written here must match those read in onCreate; a missing key yields the
     * Bundle default (0, null or false) there instead of an error.
     */
    public static void jumpActivity(Context context, HmOpenGameBean openGameBean) {
        Intent intent = new Intent(context, HmCloudMainActivity.class);
        intent.putExtra("game_type", openGameBean.getType());
        intent.putExtra("keyAppPackageName", openGameBean.getGamePackageName());
        intent.putExtra("keyPlayTime", openGameBean.getRemainingDuration());
        intent.putExtra("keyIsPortrait", openGameBean.isPortrait());
        intent.putExtra("keyAppChannel", openGameBean.getAppChannel());
        intent.putExtra("key_user_id", openGameBean.getUserID());
        intent.putExtra("key_user_channel", openGameBean.getChannelCode());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, which is why the window setup
        // precedes the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);//隐藏底部导航栏
        // Registering here means any later change to the system bars, such as the navigation bar
        // reappearing after a swipe, goes through setHideVirtualKey.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(HmCloudMainActivity.this);

        // getExtras returns null for an Intent without extras, so the reads below depend on the
        // activity being launched with them, as jumpActivity does.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("game_type");
        Log.d("haimtype",type+"");
        curGamePackageName = bundle.getString("keyAppPackageName");
        curAppChannel = bundle.getString("keyAppChannel");
        Log.d("haimcurAppChannel",curAppChannel+"");
        playTime = bundle.getLong("keyPlayTime");
        isPortrait = bundle.getBoolean("keyIsPortrait");

        userID = bundle.getString("key_user_id");
        userChannelCode = bundle.getString("key_user_channel");
        // The token comes from preferences rather than the Intent; the same value goes into the
        // UserInfo and into the cToken, so both see one token.
        userToken = SpUtil.readString("token", "");

        setContentView(R.layout.activity_hmcloudmain);
        hmcpVideoView = findViewById(R.id.container_hmcp_video_view);
        ll_x86_switch = findViewById(R.id.ll_x86_switch);

        controller = findViewById(R.id.switch_virtual_with_controller);
        switch_raw_key = findViewById(R.id.switch_raw_key);

        bt_config_menu = findViewById(R.id.bt_config_menu);
        tv_cid = findViewById(R.id.tv_cid);

        controller.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hmcpVideoView.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX);
            }
        });

        switch_raw_key.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch state is passed straight through, so checking shows the raw virtual
                // keys and unchecking hides them.
                hmcpVideoView.setShowVirtualRawKey(isChecked);

            }
        });

        rg_touch_mode = findViewById(R.id.rg_touch_mode);
        rg_touch_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 触屏/触摸板/屏蔽
                TouchMode mode = TouchMode.TOUCH_MODE_NONE;
                // The mapping is rb_screen to TOUCH_MODE_SCREEN and rb_pad to TOUCH_MODE_MOUSE;
                // any other id, including -1 after the group is cleared, keeps TOUCH_MODE_NONE.
                switch (checkedId) {
                    case R.id.rb_screen:
                        mode = TouchMode.TOUCH_MODE_SCREEN;
                        break;
                    case R.id.rb_pad:
                        mode = TouchMode.TOUCH_MODE_MOUSE;
                        break;
                    default:
                        break;
                }
                hmcpVideoView.setTouchMode(mode);
            }
        });

        bt_config_menu.setOnImpendingViewClick(new OnImpendingClickListener() {
            @Override
            public void onImpendingClick() {
                // Label order must match the case positions in userSetConfig; for example, the
                // third label, "关闭键盘", arrives as position 2 and closes the keyboard.
                if (type == 1) {
                    userSetConfig(new String[]{"结束游戏", "打开键盘", "关闭键盘", "开启按键震动", "关闭按键震动"}, bt_config_menu);
                } else {
                    userSetConfig(new String[]{"结束游戏"}, bt_config_menu);
                }
            }
        });
        // Called last so the view and all listeners are set up before the stream can produce
        // events.
        startPlay();
    }

    private void startPlay() {
        if (hmcpVideoView != null) {
            Log.e(TAG, "startPlay");
            UserInfo userInfo = new UserInfo();
            userInfo.userId = userID;
            userInfo.userToken = userToken;
            hmcpVideoView.setUserInfo(userInfo);
            hmcpVideoView.setConfigInfo(HmCloudConstant.config);
            Bundle bundle = new Bundle();
            // The bid and access key are chosen by the same type test as GAME_BID below. For type
            // 1 both the token and the Bundle use mBid_X86, with accessKey_X86 in the token, so
            // the token is built for the same bid that is sent.
            final String cToken = CryptoUtils.generateCToken(curGamePackageName, userID, userToken, type==1?HmCloudConstant.mBid_X86:HmCloudConstant.mBid_arm, HmCloudConstant.mChannelID, type==1?HmCloudConstant.accessKey_X86:HmCloudConstant.accessKey_arm);
            Log.d("generateCToken",curGamePackageName+"==="+userID+"==="+HmCloudConstant.mBid_X86+"==="+HmCloudConstant.mChannelID);
            bundle.putSerializable("orientation",
                    isPortrait ? ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE);
            bundle.putString(HmcpManager.GAME_BID, type==1?HmCloudConstant.mBid_X86:HmCloudConstant.mBid_arm);
            bundle.putString(HmcpManager.CHANNEL_ID, HmCloudConstant.mChannelID);
            // Example: a playTime of 600 is sent as 600000.
            bundle.putLong("playTime", playTime * 1000L);// 设置需要运行的时长,单位毫秒
            bundle.putInt("priority", HmCloudConstant.PRIORITY);
            bundle.putString("appName", curGamePackageName);
            bundle.putString("appChannel", curAppChannel);
            bundle.putString("cToken", cToken);
            bundle.putString("extraId", HmCloudConstant.mExtraID);
            // These fields are declared at the end of the class, but field initializers run when
            // the activity object is constructed, so they already hold 1080 and 1920 here.
            bundle.putInt("viewResolutionWidth", viewResolutionWidth);
            bundle.putInt("viewResolutionHeight", viewResolutionHeight);
            bundle.putInt("streamType", 1);
            //标准用户参数协议
            HaiMaUserInfo haiMaUserInfo = new HaiMaUserInfo(userID, userChannelCode, playTime);
            // The user info is serialized to JSON and sent as protoData; it carries the unscaled
            // playTime, unlike the playTime key above.
            bundle.putString("protoData", gson.toJson(haiMaUserInfo));

            Log.e("wwqq","执行开机："+(type==1?HmCloudConstant.mBid_X86:HmCloudConstant.mBid_arm)+"|"+curGamePackageName+"|"+curAppChannel+"|time:"+playTime);
            // Dumps every Bundle entry to logcat except cToken, which the loop skips by key.
            for (String key : bundle.keySet()) {
                if ("cToken".equals(key)) {
                    continue;
                }
                Log.d("BundleContent", key + ": " + bundle.get(key));
            }
            // Starts the session; from here on progress arrives asynchronously through
            // HmcpPlayerStatusCallback.
            hmcpVideoView.play(bundle);
        }
    }

    /**
     * Dispatches on the selected index only, so the labels array must list entries in case order;
     * with the one-entry array used when type is not 1, only case 0 can be reached.
     */
    private void userSetConfig(String[] menuLabels, View v) {
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .isClickThrough(true)
                .atView(v)
                .asAttachList(menuLabels, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        // finish leads to onDestroy, which releases the video
                                        // view.
                                        finish();
                                        break;
                                    case 1:
                                        hmcpVideoView.switchKeyboard(true);
                                        break;
                                    case 2:
                                        hmcpVideoView.switchKeyboard(false);
                                        break;
                                    case 3:
                                        hmcpVideoView.setVirtualKeyVibrate(true);
                                        break;
                                    case 4:
                                        hmcpVideoView.setVirtualKeyVibrate(false);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }, 0, 0)
                .show();
    }
    /**
     * 视频流信息
     */
    @Override
    public void onMessage(String streamEvent) {
        // Stream events are only logged; nothing else reacts to them.
        Log.e(TAG, "onMessage: " + streamEvent);
    }

    @Override
    public void HmcpPlayerStatusCallback(String jsonObject) {
        Log.e("wwqq", jsonObject);
        try {
            // A payload that is not JSON, or has no integer STATUS, throws JSONException, which
            // the catch at the end prints, leaving the session state unchanged.
            JSONObject obj = new JSONObject(jsonObject);
            int status = obj.getInt(StatusCallbackUtil.STATUS);
            switch (status) {
                case 1:
                    Log.e(TAG, "HmcpPlayerStatusCallback: STATUS_PLAY_INTERNAL");
                    // Case 1 calls play() again without a Bundle, using what the view already
                    // holds.
                    hmcpVideoView.play();
                    break;
                case 5://网络错误，重新连接
                    // Only case 5 triggers a reconnect; the reconnect-started and reconnect-failed
                    // cases below only log.
                    hmcpVideoView.reconnection();
                    break;
                case 8://开始重连
                    Log.e("wwqq", "开始重新连接");
                    break;
                case 9://重连失败
                    Log.e("wwqq", "重连失败");
                    break;
                case 11://一定时间未操作，断开连接
                    // The dialog's positive button is its only path that closes the activity.
                    MyCustomDialog.showAlertDialog(this, "提示", "由于您长时间无操作，已为您结束游戏，结束游戏后不计算时长。",
                            new MyCustomDialog.ClickInDialog1() {
                                @Override
                                public void onClickPositive(DialogInterface dialog) {
                                    finish();
                                }
                            });
                    break;
                case 102://控制面板可见
                    // Once the control panel is visible, the virtual controls are made
                    // semi-transparent and any queue popup still showing is dismissed.
                    hmcpVideoView.setVirtualDeviceAlpha(0.4f);
                    if (waitPopup != null && waitPopup.isShow()) {
                        waitPopup.dismiss();
                    }
                    break;
                case 7: //需要排队  开始进行队列
                    Log.e("wwqq", "需要排队,开始进入队列");
                    // Entering the queue is what leads to the queue-message status handled in case
                    // 13.
                    hmcpVideoView.entryQueue();
                    break;
                case 13:  //进⼊队列消息
                    Log.e("wwqq", "进⼊队列消息");
                    // Each queue message carries its own DATA payload; a missing DATA key throws
                    // JSONException and is caught below.
                    HmWaitBean waitBean = gson.fromJson(obj.getString(StatusCallbackUtil.DATA), HmWaitBean.class);
                    if (waitPopup == null) {
                        // The index is passed only when the popup is first created; later messages
                        // update only the text.
                        waitPopup = new HmWaitPopup(this, waitBean.getMessage(), waitBean.getIndex(), new HmWaitPopup.WaitPopupListener() {
                            @Override
                            public void exitQueue() {
                                hmcpVideoView.exitQueue();
                            }
                        });
                    }
                    // The popup is shown only when it is not already visible, so repeated messages
                    // never stack copies. Because it ignores outside touches and the back key,
                    // leaving the queue goes through its exitQueue callback.
                    if (!waitPopup.isShow()) {
                        new XPopup.Builder(this).hasShadowBg(true)
                                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                .asCustom(waitPopup).show();
                    }
                    waitPopup.updateWaitText(waitBean.getMessage());
                    break;
                case 29://云机错误，提示后退出
                    HmErrorBean errorBean = gson.fromJson(obj.getString(StatusCallbackUtil.DATA), HmErrorBean.class);
                    // Gson returns null for empty JSON text, in which case the return skips the
                    // dialog and the activity stays open.
                    if (null == errorBean) {
                        return;
                    }
                    MyCustomDialog.showAlertDialog(this, "提示", errorBean.getErrorMessage(), new MyCustomDialog.ClickInDialog1() {
                        @Override
                        public void onClickPositive(DialogInterface dialog) {
                            finish();
                        }
                    });
                    break;
                case 15://游戏时间到
                    Log.e("wwqq", "游戏时间到");
                    // Same pattern as the error case: parse DATA, return early on null, otherwise
                    // show the message and finish on confirmation.
                    GameOverBean overBean = gson.fromJson(obj.getString(StatusCallbackUtil.DATA), GameOverBean.class);
                    if(null==overBean){
                        return;
                    }
                    MyCustomDialog.showAlertDialog(this, "提示", overBean.getErrorMessage(), new MyCustomDialog.ClickInDialog1() {
                        @Override
                        public void onClickPositive(DialogInterface dialog) {
                            finish();
                        }
                    });
                    break;
            }
        } catch (JSONException e) {
            // Parse failures are only printed; no dialog or retry follows.
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        // Each lifecycle callback below hands the event to the video view, which gets it before
        // the superclass call.
        hmcpVideoView.onStart();
        super.onStart();
    }

    @Override
    protected void onRestart() {
        hmcpVideoView.onRestart(1000);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        hmcpVideoView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        hmcpVideoView.onPause();
        Log.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        hmcpVideoView.onStop();
        Log.d(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (null != hmcpVideoView) {
            hmcpVideoView.onDestroy();
        }
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPlayStatus(int i, long l, String s) {

    }

    @Override
    public void onPlayerError(String s, String s1) {

    }

    @Override
    public void onMiscResponse(String s) {

    }

    @Override
    public void onInterceptIntent(String s) {

    }

    @Override
    public void onInputMessage(String s) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onPermissionNotGranted(String s) {

    }

    @Override
    public void onError(ErrorType errorType, String s) {

    }

    @Override
    public void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus cloudPlayerKeyboardStatus) {

    }

    @Override
    public void onExitQueue() {

    }

    @Override
    public void onCloudDeviceStatus(String status) {

    }

    @Override
    public void onInputDevice(int deviceSource, int inputSource) {

    }

    @Override
    public void onSceneChanged(String sceneId) {

    }

    @Override
    public void onNetworkChanged(NetWorkState networkState) {

    }


    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Whatever the new visibility value is, the full immersive flag set is applied again.
        setHideVirtualKey();
    }

    /**
     * 隐藏虚拟按键
     */
    private void setHideVirtualKey() {
        Window window = HmCloudMainActivity.this.getWindow();
        // IMMERSIVE_STICKY lets an edge swipe show the bars briefly and then hides them again.
        // This is more than the single HIDE_NAVIGATION flag set in onCreate.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Set on the first back press and never cleared, so it stays true for the rest of the
     * activity's life.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // The first press only sets the flag and does nothing else; the second and every later
        // press run the default back handling, which finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        }
        doubleBackToExitPressedOnce = true;
    }


    /**
     * Resolution sent to the SDK as viewResolutionWidth and viewResolutionHeight in startPlay.
     */
    int viewResolutionWidth = 1080;
    int viewResolutionHeight = 1920;

}
