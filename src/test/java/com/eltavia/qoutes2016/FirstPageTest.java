/*
 * Robolectric tests for FirstPage, the home screen. They cover its category list, the topic
 * subscription made only on first launch, the exit dialog shown on back and the more-apps
 * confirmation. They also check how a launch intent carrying notification extras is forwarded to
 * NotificationActivity with its parts joined.
 */
package com.eltavia.qoutes2016;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {

    @Test
    public void startShowsCategoriesAndSubscribesOnlyOnFirstLaunch() {
        // Starts from an empty topic set, so the check below sees only what this launch
        // subscribed.
        FirebaseMessaging.getInstance().getTopics().clear();
        FirstPage firstPage = Robolectric.setupActivity(FirstPage.class);

        ListView listView = (ListView) firstPage.findViewById(R.id.listView);
        assertEquals(FirstPageRowAdapter.names.length, listView.getAdapter().getCount());
        // The first row shows the first entry of FirstPageRowAdapter.names.
        assertEquals("Motivation", ((TextView) listView.getChildAt(0)).getText().toString());
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("dailysms"));

        // A second launch in the same test sees what the first one stored and does not subscribe
        // again.
        FirebaseMessaging.getInstance().getTopics().clear();
        Robolectric.setupActivity(FirstPage.class);
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("dailysms"));
    }

    @Test
    public void backOpensTheExitDialog() {
        FirstPage firstPage = Robolectric.setupActivity(FirstPage.class);

        firstPage.onBackPressed();
        // The dialog's app button opens a store page for another app.
        ShadowDialog.getLatestDialog().findViewById(R.id.app2).performClick();
        Intent market = shadowOf(firstPage).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.goodmorninglove", market.getDataString());

        // The exit button finishes the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(firstPage.isFinishing());
    }

    @Test
    public void moreAppsYesOpensTheStore() {
        FirstPage firstPage = Robolectric.setupActivity(FirstPage.class);

        shadowOf(firstPage).clickMenuItem(R.id.moreapps);
        BrowseQuotesTest.clickPositive();
        Intent store = shadowOf(firstPage).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(FirstPage.storepathurl, store.getDataString());
    }

    @Test
    public void notificationExtrasAreForwardedJoined() {
        // Both body and other carry one numbered extra after them.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("title", "News").putExtra("body", "Hi")
                .putExtra("body0", "there").putExtra("other", "see").putExtra("other0", "you");
        FirstPage firstPage = Robolectric.buildActivity(FirstPage.class, intent).setup().get();

        Intent forwarded = shadowOf(firstPage).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("News", forwarded.getStringExtra("title"));
        // Parts are joined with spaces; body ends in a space and a newline, and other ends in a
        // single space. The title is passed on unchanged.
        assertEquals("Hi there \n", forwarded.getStringExtra("body"));
        assertEquals("see you ", forwarded.getStringExtra("other"));

        // A title alone still forwards, and missing parts never show up as the word null.
        FirstPage titleOnly = Robolectric.buildActivity(FirstPage.class, new Intent().putExtra("title", "News"))
                .setup().get();
        Intent withoutBody = shadowOf(titleOnly).getNextStartedActivity();
        assertFalse(withoutBody.getStringExtra("body").contains("null"));
        assertFalse(withoutBody.getStringExtra("other").contains("null"));
    }
}
