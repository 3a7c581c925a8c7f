/*
 * Robolectric tests that walk the browsing path. A tap on a home row starts ListQuotesActivity for
 * that category, and a tap on a quote row starts DetailsPage. Each menu action is then checked
 * through the intent, toast, clipboard or database it leaves behind. Robolectric records started
 * activities instead of launching them, so the static helpers build each next screen from the
 * intent the previous one started; FavoritesTest reuses them. Background loading is made inline
 * before every test so the lists are filled before rows are read.
 */
package com.eltavia.qoutes2016;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavia.helperclasses.LoadQuotes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseQuotesTest {

    @Before
    public void runTasksInline() {
        // AsyncTask work runs on the calling thread during execute, while onPostExecute still
        // waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Taps a category on the home screen and opens the screen that the tap starts. */
    static ListQuotesActivity openCategory(int position) {
        FirstPage firstPage = Robolectric.setupActivity(FirstPage.class);
        ListView listView = (ListView) firstPage.findViewById(R.id.listView);
        // Passes a null view with the position as both position and id, which is all the list's
        // item listener uses.
        listView.performItemClick(null, position, position);
        Intent intent = shadowOf(firstPage).getNextStartedActivity();
        // setup takes the activity to resumed, and callers read rows straight after it returns.
        return Robolectric.buildActivity(ListQuotesActivity.class, intent).setup().get();
    }

    /** Taps a row of the quote list and opens DetailsPage as the tap starts it. */
    static DetailsPage openQuote(ListQuotesActivity list, int position) {
        row(list, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(DetailsPage.class, intent).setup().get();
    }

    /** Presses the positive button of the dialog on screen; its click arrives through the main looper. */
    static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without idling, the intent started by the click would not yet be recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(ListQuotesActivity list, int position) {
        RecyclerView recyclerView = (RecyclerView) list.findViewById(R.id.quotes_recyclerview);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only rows on screen can be fetched.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoryTapListsItsQuotesWithAuthors() {
        ListQuotesActivity list = openCategory(0);

        assertEquals("Motivation", list.getTitle().toString());
        // The first category file holds three quotes.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.quotes_recyclerview)).getAdapter().getItemCount());
        TextView quote = (TextView) row(list, 0).findViewById(R.id.quote_tv);
        TextView author = (TextView) row(list, 0).findViewById(R.id.author_tv);
        assertEquals("Start where you stand and walk a little further each day.", quote.getText().toString());
        assertEquals("~Mara Quill", author.getText().toString());
        assertEquals(View.VISIBLE, author.getVisibility());
        // The third quote has no author, so its author view is hidden.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.author_tv).getVisibility());
    }

    @Test
    public void missingFileLeavesTheListEmptyAndStillUpdates() {
        // Opening a category first fills the shared list, so the empty check below shows that the
        // failure path cleared it.
        openCategory(0);
        // An array, so the anonymous listener can set the flag.
        final boolean[] updated = {false};
        new LoadQuotes(Robolectric.setupActivity(FirstPage.class), new LoadQuotes.UpdateRecyclerViewListener() {
            @Override
            public void updateAdapter() {
                updated[0] = true;
            }
        }, "missing.xml").execute();
        // Runs the posted onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(updated[0]);
        assertTrue(ListQuotesActivity.quotes.isEmpty());
    }

    @Test
    public void aQuoteIsKeptAsFavouriteOnlyOnce() {
        // Opens the second quote of the second category.
        DetailsPage details = openQuote(openCategory(1), 1);
        assertEquals("Shared bread tastes better than a feast alone.",
                ((TextView) details.findViewById(R.id.quote)).getText().toString());
        assertEquals("~Lio Banks", ((TextView) details.findViewById(R.id.author)).getText().toString());

        shadowOf(details).clickMenuItem(R.id.addfav);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        // The second add hits the stored check and leaves the table at one row.
        shadowOf(details).clickMenuItem(R.id.addfav);
        assertEquals("Already in favorites", ShadowToast.getTextOfLatestToast());

        assertEquals(1, DatabaseClass.getFavoriteQuotes().size());
        assertEquals("Lio Banks", DatabaseClass.getFavoriteQuotes().get(0).getAuthor());
    }

    @Test
    public void copyDialogAndShareGiveTheQuote() {
        DetailsPage details = openQuote(openCategory(2), 0);
        String quote = "Life is written in pencil; keep an eraser close.";
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);

        shadowOf(details).clickMenuItem(R.id.copy);
        // Yes copies the bare quote; no copies it with the download text appended, as checked
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(details).clickMenuItem(R.id.copy);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(quote + " DOWNLOAD app from http://play.google.com/store/apps/details?id=com.eltavia.qoutes2016",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(details).clickMenuItem(R.id.share);
        // The chooser wraps the send intent, so it is read back from EXTRA_INTENT.
        Intent sent = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(quote, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() {
        ListQuotesActivity list = openCategory(3);

        // Both items ask first, and only the positive button starts the view intent.
        shadowOf(list).clickMenuItem(R.id.rateme);
        clickPositive();
        Intent rate = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.eltavia.qoutes2016", rate.getDataString());

        shadowOf(list).clickMenuItem(R.id.moreapps);
        clickPositive();
        Intent more = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/search?q=pub:ExampleQuotesPublisher", more.getDataString());
    }
}
