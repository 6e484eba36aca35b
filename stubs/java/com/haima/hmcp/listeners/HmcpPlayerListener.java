// Stand-in for the Haima cloud-play SDK (com.haima.hmcp, not served): only the members this app calls.
package com.haima.hmcp.listeners;

import com.haima.hmcp.enums.CloudPlayerKeyboardStatus;
import com.haima.hmcp.enums.ErrorType;
import com.haima.hmcp.enums.NetWorkState;

public interface HmcpPlayerListener {
    void onMessage(String streamEvent);

    // JSON {"status":N,"data":"..."}
    void HmcpPlayerStatusCallback(String jsonObject);

    void onPlayStatus(int status, long value, String data);

    void onPlayerError(String errorCode, String errorMsg);

    void onMiscResponse(String response);

    void onInterceptIntent(String intentData);

    void onInputMessage(String msg);

    void onSuccess();

    void onPermissionNotGranted(String permission);

    void onError(ErrorType errorType, String msg);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    void onExitQueue();

    void onCloudDeviceStatus(String status);

    void onInputDevice(int deviceSource, int inputSource);

    void onSceneChanged(String sceneId);

    void onNetworkChanged(NetWorkState networkState);
}
