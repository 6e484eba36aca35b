// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, needs the WeChat app and servers): only the members this app calls.
package com.tencent.mm.opensdk.diffdev;

public interface IDiffDevOAuth {
    boolean auth(String appId, String scope, String noncestr, String timestamp, String signature, OAuthListener listener);
}
