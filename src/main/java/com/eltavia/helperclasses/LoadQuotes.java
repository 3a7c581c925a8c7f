/*
 * Loads one category's quotes from an asset XML file. The constructor takes the context, file name
 * and listener, and execute() parses the file on a worker thread. onPostExecute then hands control
 * back to the listener so the screen can redraw.
 */
package com.eltavia.helperclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.eltavia.qoutes2016.ListQuotesActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a category's asset file into ListQuotesActivity.quotes off the main thread, then tells
 * the listener on the main thread. A missing file leaves the list empty.
 */
public class LoadQuotes extends AsyncTask<Void, Void, Void> {
    private Context context;
    private UpdateRecyclerViewListener listener;
    private String filename;

    public LoadQuotes(Context context, UpdateRecyclerViewListener listener, String filename) {
        this.context = context;
        this.listener = listener;
        this.filename = filename;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The resources block closes the asset stream on both paths. A missing file raises
        // FileNotFoundException, which is an IOException, so it lands in the catch.
        try (InputStream in = context.getAssets().open(filename)) {
            return new XmlPullParserHandler().parse(in);
        } catch (IOException e) {
            // Clearing drops the rows of any earlier category, so a failed load never shows stale
            // quotes.
            ListQuotesActivity.quotes.clear();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.updateAdapter();
    }

    public interface UpdateRecyclerViewListener {
        void updateAdapter();
    }
}
