/* Stand-in for China Mobile's one-click sign-in SDK page LoginAuthActivity (com.cmic.sso.sdk.activity),
 * which no registry here serves and which needs the operator's network. The app only names it (the
 * tourist white-list); one-click sign-in is unavailable here, so the page closes at once if opened. */
package com.cmic.sso.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class LoginAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
