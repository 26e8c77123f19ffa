// Billing stand-in for Ping++'s PaymentActivity (not served; the real one pays a charge through a payment
// channel). It finishes at once with RESULT_OK and "pay_result" = "fail": nothing is paid. Only a test's own
// call to answerForTests can make the next answer something else (e.g. "success"); that answer is used once.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    private static final String UNPAID = "fail";
    private static String nextAnswer = UNPAID;

    public static void answerForTests(String payResult) {
        nextAnswer = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer = nextAnswer;
        nextAnswer = UNPAID;
        setResult(RESULT_OK, new Intent().putExtra("pay_result", answer));
        finish();
    }
}
