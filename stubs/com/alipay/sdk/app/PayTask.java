// Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask): billing is not rebuilt here. pay() logs
// the order it is given and always answers unpaid; no payment is made.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only logs and returns a fixed unpaid status, whereas Alipay's PayTask runs a real payment.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String result = "resultStatus={4000};memo={unpaid: no payment service here};result={}";
        Log.i("PayTask", "pay on " + Thread.currentThread().getName() + " for " + activity
                + ", showLoading=" + showLoading + ": " + orderInfo + " -> " + result);
        return result;
    }
}
