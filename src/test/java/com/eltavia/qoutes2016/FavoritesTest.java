/*
 * Robolectric tests for the favourites screens. Before each test, two quotes are kept through
 * DetailsPage. Favorites is then opened from the home menu, and its list, long-press delete,
 * FullView navigation and sharing are checked. Swipes are made by sending raw touch events through
 * the view, so OnSwipeTouchListener sees real flings.
 */
package com.eltavia.qoutes2016;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private static final String FIRST = "A friend is the one who stays when the party ends.";
    private static final String SECOND = "Shared bread tastes better than a feast alone.";

    /** Keeps the first two friendship quotes from DetailsPage, then opens Favorites from the home menu. */
    @Before
    public void keepTwoAndOpenFavorites() {
        // The same inline AsyncTask setup as BrowseQuotesTest; it must be in place before the
        // category opens.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ListQuotesActivity list = BrowseQuotesTest.openCategory(1);
        shadowOf(BrowseQuotesTest.openQuote(list, 0)).clickMenuItem(R.id.addfav);
        shadowOf(BrowseQuotesTest.openQuote(list, 1)).clickMenuItem(R.id.addfav);
    }

    /**
     * Goes through the home menu, so the test also covers how the screen is reached.
     */
    private Favorites openFavorites() {
        FirstPage firstPage = Robolectric.setupActivity(FirstPage.class);
        shadowOf(firstPage).clickMenuItem(R.id.favoritos);
        return Robolectric.buildActivity(Favorites.class, shadowOf(firstPage).getNextStartedActivity()).setup().get();
    }

    private static String shown(FullView fullView) {
        return ((TextView) fullView.findViewById(R.id.full_view_sms)).getText().toString();
    }

    /**
     * Sends three events 10 ms apart at one height. A move of 230 pixels in 20 ms is far past both
     * thresholds of OnSwipeTouchListener, and having no vertical change keeps it horizontal.
     */
    private static void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void listTapOpensFullViewAndLongPressDeletes() {
        Favorites favorites = openFavorites();
        ListView listView = (ListView) favorites.findViewById(R.id.listView);
        // Favourites appear in the order they were kept.
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals(SECOND, listView.getAdapter().getItem(1));

        listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(favorites).getNextStartedActivity();
        assertEquals(SECOND, shown(Robolectric.buildActivity(FullView.class, intent).setup().get()));

        // Calls the long-press listener directly with position 0, the first kept quote.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals(SECOND, listView.getAdapter().getItem(0));
        // Both the screen and the database lose the row.
        assertEquals(1, DatabaseClass.getFavoriteQuotes().size());
        assertEquals(SECOND, DatabaseClass.getFavoriteQuotes().get(0).getQuote());
    }

    @Test
    public void fullViewSwipesThroughFavouritesAndShares() {
        Favorites favorites = openFavorites();
        ((ListView) favorites.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        FullView fullView = Robolectric.buildActivity(FullView.class, shadowOf(favorites).getNextStartedActivity())
                .setup().get();
        View scrollme = fullView.findViewById(R.id.scrollme);

        // A right-to-left fling moves forward to the second favourite.
        fling(scrollme, 250, 20);
        assertEquals(SECOND, shown(fullView));
        // At the last favourite, a further forward fling stays put and only shows a hint.
        fling(scrollme, 250, 20);
        assertEquals(SECOND, shown(fullView));
        assertEquals("Scroll Right to go back", ShadowToast.getTextOfLatestToast());
        // A left-to-right fling moves back to the first favourite.
        fling(scrollme, 20, 250);
        assertEquals(FIRST, shown(fullView));
        // At the first favourite, a back fling only shows the hint.
        fling(scrollme, 20, 250);
        assertEquals("Scroll Left to go forward", ShadowToast.getTextOfLatestToast());

        // Shares the quote now shown.
        shadowOf(fullView).clickMenuItem(R.id.sharefav);
        Intent sent = shadowOf(fullView).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(FIRST, sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
