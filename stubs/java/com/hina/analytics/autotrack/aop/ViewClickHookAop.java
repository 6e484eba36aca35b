// Stand-in for the Hina analytics SDK's click hook (analytics service): records nothing.
package com.hina.analytics.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;

public class ViewClickHookAop {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }
}
