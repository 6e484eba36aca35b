// Stand-in for the Alipay SDK (com.alipay.sdk, billing service): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    // Billing stand-in: payV2 answers cancelled ("6001") unless a test sets paid ("9000").
    public static void setPaidForTests(boolean isPaid) {
        paid = isPaid;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
