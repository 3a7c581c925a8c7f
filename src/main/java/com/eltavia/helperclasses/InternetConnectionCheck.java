/*
 * Checks whether the device can reach the network by resolving one fixed host name on a worker
 * thread. The answer is then written into the static ListQuotesActivity.isConnected on the main
 * thread.
 */
package com.eltavia.helperclasses;

import android.os.AsyncTask;

import com.eltavia.qoutes2016.ListQuotesActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Sets ListQuotesActivity.isConnected from a lookup of the store's host name.
 */
public class InternetConnectionCheck extends AsyncTask<Void, Void, Boolean> {
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // Only the success of the lookup counts; the resolved address is thrown away.
            InetAddress.getByName("play.google.com");
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean connected) {
        ListQuotesActivity.isConnected = connected;
    }
}
