/*
 * Adapter for the home screen's category list, built on the row layout. The static arrays pair
 * each category name with its asset file by index, so names[i] loads filenames[i].
 */
package com.eltavia.qoutes2016;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Rows of the home screen, one category name each. filenames holds each category's asset file,
 * in the same order as names.
 */
public class FirstPageRowAdapter extends ArrayAdapter<String> {
    public static String[] names = {"Motivation", "Friendship", "Life", "Success"};
    public static String[] filenames = {"motivation.xml", "friendship.xml", "life.xml", "success.xml"};

    public FirstPageRowAdapter(Context context, String[] names) {
        // Shows the array passed in, which need not be the static names.
        super(context, R.layout.row, names);
    }
}
