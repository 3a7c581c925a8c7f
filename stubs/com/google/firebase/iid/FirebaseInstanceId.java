package com.google.firebase.iid;

/**
 * Stand-in for the device token: no push server issues one here, so getToken() is null.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return null;
    }
}
