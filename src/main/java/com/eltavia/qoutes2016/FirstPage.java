/*
 * Serves as the home screen: it lists quote categories, opens ListQuotesActivity for the tapped
 * one, and wires up the toolbar menu, a banner ad and an exit dialog. On a fresh launch whose
 * intent carries push-message extras, checkIntent first joins the split text parts into one body
 * string and one comment string and forwards them to NotificationActivity. A boolean in the
 * default shared preferences makes the topic subscription happen once. The exit dialog's three
 * promo rows use this activity as their click listener, and onClick maps each one to a package id
 * for goMarket.
 */
package com.eltavia.qoutes2016;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirstPage extends AppCompatActivity implements View.OnClickListener{
    private AdView firstAdView;
    /**
     * Only checkIntent fills these, so a launch without notification extras leaves them empty.
     */
    String title = "", content = "", comment = "";
    String filename;
    public static final String storepathurl = "https://play.google.com/store/search?q=pub:ExamplePublisher";
    boolean subscribed;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a launch that carries notification extras starts
        // NotificationActivity from within onCreate. This screen still builds its own layout
        // underneath. A recreated screen, as after rotation, does not start it again.
        if (savedInstanceState == null) {
            checkIntent();
        }
        setContentView(R.layout.activity_first_page);
        // The key records that the subscription was already requested. It defaults to false, so
        // the first launch subscribes and stores true, and later launches skip the call.
        subscribed = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("neverset", false);
        if (!subscribed) {
            FirebaseMessaging.getInstance().subscribeToTopic("dailysms");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("neverset", true);
            editor.apply();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // The adapter shows names, and the click handler reads filenames and names at the same
        // position, so the two arrays must be parallel.
        ListAdapter adapter = new FirstPageRowAdapter(this, FirstPageRowAdapter.names);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filename = FirstPageRowAdapter.filenames[position];
                Intent intent = new Intent(FirstPage.this, ListQuotesActivity.class);
                // The file to load and the row's name, which ListQuotesActivity uses as its screen
                // title.
                intent.putExtra("filename", filename);
                intent.putExtra("title", FirstPageRowAdapter.names[position]);
                startActivity(intent);
            }
        });

        //Adview
        firstAdView = (AdView) findViewById(R.id.firstBan);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        firstAdView.loadAd(adRequest1);


    }


    private void checkIntent() {
        Intent intent = getIntent();
        // Either key counts as a notification launch, so a title alone is enough.
        if (intent.getStringExtra("title") != null || intent.getStringExtra("body") != null) {

            try {
                title = intent.getStringExtra("title");
                // The text starts with body, then body0 to body7 are appended in order with a
                // space after each. A missing key is skipped and the loop goes on, but an empty
                // one adds only its space and ends the loop. Example: body "A", body0 "B", body1
                // "" gives "A B  " followed by a newline.
                content = intent.getExtras().getString("body", "") + " ";
                String bodyi, otheri, part;
                int i;
                for (i = 0; i <= 7; i++) {
                    bodyi = "body" + i;
                    part = intent.getStringExtra(bodyi);
                    if (part != null) {
                        content += part + " ";
                        if (part.isEmpty()) {
                            break;
                        }
                    }
                }
                content += "\n";
                // Built the same way from other and the sixteen keys other0 to other15, with no
                // trailing newline.
                comment = intent.getExtras().getString("other", "") + " ";
                for (i = 0; i <= 15; i++) {
                    otheri = "other" + i;
                    part = intent.getStringExtra(otheri);
                    if (part != null) {
                        comment += part + " ";
                        if (part.isEmpty()) {
                            break;
                        }
                    }
                }
            } catch (Exception ee) {

            }


            if (!content.isEmpty()) {
                Intent notificationIntent = new Intent(this, NotificationActivity.class);
                notificationIntent.putExtra("title", title);
                notificationIntent.putExtra("body", content);
                notificationIntent.putExtra("other", comment);
                // If a NotificationActivity is already in the task, CLEAR_TOP closes the
                // activities above it instead of stacking a copy. NO_HISTORY drops it from the
                // back stack once the user leaves.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(notificationIntent);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back does not finish at once; it shows the exit_modal dialog. Only its exit button runs
        // the inherited back handling that closes this screen, so dismissing the dialog keeps the
        // app open.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.exit_modal, null);

        final AlertDialog alert = new AlertDialog.Builder(this).create();
        Button exit = (Button) view.findViewById(R.id.exitBtn);
        LinearLayout app1 = (LinearLayout) view.findViewById(R.id.app1);
        LinearLayout app2 = (LinearLayout) view.findViewById(R.id.app2);
        LinearLayout app3 = (LinearLayout) view.findViewById(R.id.app3);

        app1.setOnClickListener(this);
        app2.setOnClickListener(this);
        app3.setOnClickListener(this);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstPage.super.onBackPressed();
            }
        });

        alert.setView(view);
        alert.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Only moreapps returns true right away; the other branches start their screen and then
        // fall through to the superclass result. With NO_HISTORY, Favorites and Settings are not
        // kept once left.
        if (id == R.id.favoritos) {
            startActivity(new Intent(this, Favorites.class).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        } else if (id == R.id.notif) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else if (id == R.id.moreapps) {
            moreAppsMethod();
            return true;
        } else if (id == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        }


        return super.onOptionsItemSelected(item);
    }

    private void moreAppsMethod() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("MORE APPS?");
        alert.setMessage("Check our other applications");
        alert.setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                FirstPage.this.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(storepathurl)));
            }
        });
        alert.create();
        alert.show();

    }

    private void goMarket(String packageName) {
        // The store app's market scheme is tried first. If no app handles it,
        // ActivityNotFoundException switches to the web store URL for the same package. Both
        // requests use code 254.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivityForResult(goToMarket, 254);
        } catch (ActivityNotFoundException e) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)), 254);
        }
    }
    @Override
    public void onClick(View v) {
        // Views other than the three promo rows are ignored.
        switch (v.getId()){
            case R.id.app1:
                goMarket("com.example.bibleverses");
                break;
            case R.id.app2:
                goMarket("com.example.goodmorninglove");
                break;
            case R.id.app3:
                goMarket("com.example.romanticsms");
                break;
        }
    }
}
