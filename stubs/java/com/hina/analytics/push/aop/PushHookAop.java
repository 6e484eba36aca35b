// Stand-in for the Hina analytics SDK's push hook (analytics service): records nothing.
package com.hina.analytics.push.aop;

import android.content.Intent;

public class PushHookAop {
    public static void onNewIntent(Object activity, Intent intent) {
    }
}
