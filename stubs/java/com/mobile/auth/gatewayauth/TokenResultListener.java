/* Stand-in for the number-auth gateway SDK's TokenResultListener (com.mobile.auth.gatewayauth; see
 * PhoneNumberAuthHelper.java): receives the one-click sign-in token, or why there is none. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
