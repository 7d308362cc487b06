/*
 * Starts an Alipay payment from a Unity-hosted Android activity: payuniv2 hands the order string
 * to the Alipay SDK's PayTask on a new background thread.
 */
package com.lanviren.mm;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.unity3d.player.UnityPlayerActivity;

public class Alipayact extends UnityPlayerActivity {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final String RESULT_SUCCESS = "9000";
    private static final String TIP_PAY_SUCCESS = "支付成功";
    private static final String TIP_PAY_FAILED = "支付失败";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// 必须写在最前面
    }

    /**
     * payInfo goes to the SDK unchanged, and act is the Activity the SDK's payment screen runs
     * from, which need not be this one.
     */
    public void payuniv2(final String payInfo,final Activity act) {
        // The Alipay SDK call blocks, so it runs off the UI thread
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                // The true argument asks the SDK to show its loading indicator during payment.
                alipay.pay(payInfo, true);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
