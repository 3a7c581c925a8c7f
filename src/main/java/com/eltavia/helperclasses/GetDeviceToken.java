/*
 * On each Firebase instance-ID token refresh, fetches the current registration token; the returned
 * value is not kept.
 */
package com.eltavia.helperclasses;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class GetDeviceToken extends FirebaseInstanceIdService{
    @Override
    public void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getToken();
    }
}
