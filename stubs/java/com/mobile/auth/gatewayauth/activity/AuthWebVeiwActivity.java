/* Stand-in for the number-auth gateway SDK's agreement page AuthWebVeiwActivity
 * (com.mobile.auth.gatewayauth.activity), which no registry here serves. The app only names it (the
 * tourist white-list); one-click sign-in is unavailable here, so the page closes at once if opened. */
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;
import android.os.Bundle;

public class AuthWebVeiwActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
