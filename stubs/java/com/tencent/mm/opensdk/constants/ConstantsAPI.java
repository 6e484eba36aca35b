// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, needs the WeChat app and servers): only the members this app calls.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;
}
