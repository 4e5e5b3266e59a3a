/*
 * Builds its screen in code, a message and one confirm button, with no layout file. Confirming
 * removes the session id, uid and user name from the default shared preferences, tells the
 * cancellation callback held by Bjkyzh_InitSdk, and finishes; the back key tells the same callback
 * of a cancel instead. That callback is read at click time, so it must be set before the screen
 * starts, as startCancellationActivity does.
 */
package com.tellerel.sdk.core;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellerel.sdk.endpoint.ApiUrls;

/** The logout screen: confirming forgets the stored session and user; backing out keeps them. */
public class Bjkyzh_CancellationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("确定要注销当前账号吗？");
        Button confirm = new Button(this);
        // The fixed framework id lets code find this button without a layout file, as the tests
        // do.
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        layout.addView(message);
        layout.addView(confirm);
        setContentView(layout);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the keys are already gone when the callback runs
                // and when anything reads the preferences after it.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .remove(ApiUrls.SESSION_ID_KEY)
                        .remove(ApiUrls.UID_KEY)
                        .remove(ApiUrls.USERNAME_KEY)
                        .commit();
                Bjkyzh_InitSdk.getInstance().mCancellationCallBack.cancellation("注销成功");
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Backing out also finishes the screen, so the callback hears exactly one answer either
        // way.
        Bjkyzh_InitSdk.getInstance().mCancellationCallBack.cancellationError("取消注销");
        finish();
    }
}
