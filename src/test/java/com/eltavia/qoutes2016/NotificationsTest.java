/*
 * Robolectric tests for the push-message path and its settings. The manifest must route messaging
 * and token events to HandleMessages and GetDeviceToken. A message must post a notification that
 * opens NotificationActivity, and that screen must fall back to stored text or an alert. The daily
 * switch must persist and follow the topic.
 */
package com.eltavia.qoutes2016;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Switch;
import android.widget.TextView;

import com.eltavia.helperclasses.GetDeviceToken;
import com.eltavia.helperclasses.HandleMessages;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** The service that the manifest registers for the push host's event. */
    private static String serviceFor(String action) {
        // Resolves within this app's package only. When no service is registered, info is null and
        // the test fails on the next line.
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo info = context.getPackageManager()
                .resolveService(new Intent(action).setPackage(context.getPackageName()), 0);
        return info.serviceInfo.name;
    }

    private static String text(NotificationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static NotificationActivity openFromMenu() {
        FirstPage firstPage = Robolectric.setupActivity(FirstPage.class);
        shadowOf(firstPage).clickMenuItem(R.id.notif);
        Intent intent = shadowOf(firstPage).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
    }

    @Test
    public void pushMessagePostsANotificationThatOpensIt() {
        assertEquals(HandleMessages.class.getName(), serviceFor("com.google.firebase.MESSAGING_EVENT"));
        // A title plus a body and three numbered body parts.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Morning")
                .putExtra("body", "Rise").putExtra("body0", "and").putExtra("body1", "shine").putExtra("body2", "today");
        // Drives the service through create and one start command, the way a delivered message
        // would.
        Robolectric.buildService(HandleMessages.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(758738);
        assertEquals("Morning", notification.extras.getString(Notification.EXTRA_TITLE));
        // Parts are joined with spaces, ending in one trailing space.
        assertEquals("Rise and shine today ", notification.extras.getString(Notification.EXTRA_TEXT));

        // The pending intent's saved intent is what a tap on the notification would launch.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        // The title is shown as the author, with a leading space and a tilde.
        assertEquals(" ~Morning", text(activity, R.id.author));
        assertEquals("Rise and shine today ", text(activity, R.id.quote));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenWithoutExtrasShowsStoredTextOrAlert() {
        // With nothing stored, the screen opened from the menu shows an alert, and its positive
        // button starts FirstPage.
        openFromMenu();
        BrowseQuotesTest.clickPositive();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FirstPage.class.getName(), back.getComponent().getClassName());

        Intent withText = new Intent().putExtra("title", "Ada").putExtra("body", "Keep going");
        // A screen opened with a title and body keeps them, so the menu entry later shows the same
        // text.
        Robolectric.buildActivity(NotificationActivity.class, withText).setup();
        NotificationActivity stored = openFromMenu();
        assertEquals(" ~Ada", text(stored, R.id.author));
        assertEquals("Keep going", text(stored, R.id.quote));

        Robolectric.buildActivity(NotificationActivity.class, new Intent().putExtra("other", "x")).setup();
        // Without a body the alert appears again, and clickPositive needs that dialog to press.
        BrowseQuotesTest.clickPositive();
    }

    @Test
    public void settingsSwitchIsKeptAndReachesTheTopic() {
        FirstPage firstPage = Robolectric.setupActivity(FirstPage.class);
        shadowOf(firstPage).clickMenuItem(R.id.settings);
        Intent intent = shadowOf(firstPage).getNextStartedActivity();
        Switch daily = (Switch) Robolectric.buildActivity(SettingsActivity.class, intent).setup().get()
                .findViewById(R.id.daily);
        // The switch is on when nothing has been stored.
        assertTrue(daily.isChecked());

        daily.setChecked(false);
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("dailysms"));
        // A new screen built from the same intent reads the stored flag.
        Switch again = (Switch) Robolectric.buildActivity(SettingsActivity.class, intent).setup().get()
                .findViewById(R.id.daily);
        assertFalse(again.isChecked());
        again.setChecked(true);
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("dailysms"));
    }

    @Test
    public void tokenRefreshServiceIsRegistered() {
        assertEquals(GetDeviceToken.class.getName(), serviceFor("com.google.firebase.INSTANCE_ID_EVENT"));
        // Only checks that the registered service starts without throwing.
        Robolectric.buildService(GetDeviceToken.class).create().startCommand(0, 1);
    }
}
