/*
 * Settings screen with one switch. It reads the stored "daily" flag from the default shared
 * preferences and shows it. On each change it writes the flag back and makes the topic
 * subscription match.
 */
package com.eltavia.qoutes2016;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * One switch for the daily quote notifications, on by default. Turning it off unsubscribes from
 * the "dailysms" topic and turning it on subscribes again.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        setTitle("Settings");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationContentDescription("Go Back");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Final because the listener below reads it.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Switch daily = (Switch) findViewById(R.id.daily);
        daily.setChecked(preferences.getBoolean("daily", true));
        // The state is set before this listener is attached, so that first setChecked neither
        // writes the flag nor touches the subscription.
        daily.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply writes to disk in the background, but the new value is visible to later
                // reads at once, so reopening the screen shows it.
                preferences.edit().putBoolean("daily", isChecked).apply();
                // The results of the subscription calls are not checked; only the stored flag is
                // sure to change.
                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("dailysms");
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("dailysms");
                }
            }
        });
    }
}
