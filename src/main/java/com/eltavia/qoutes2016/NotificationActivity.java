/*
 * Displays the last pushed notification: the title as the author line and the body as the quote,
 * with a native ad and an interstitial. The values come from extras sent by FirstPage or from the
 * default shared preferences. Each opening writes the shown pair back, so a later opening without
 * extras shows it again. An empty body brings up a dialog that leaves the screen. The toolbar
 * arrow, the dialog and the back key all go through onBackPressed, which returns to FirstPage.
 */
package com.eltavia.qoutes2016;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class NotificationActivity extends AppCompatActivity {
    /**
     * Because they are static, the last shown values stay readable after this screen closes;
     * onCreate overwrites both each time.
     */
    public static String title = "", body = "";
    TextView authorTextView, quoteTextView;
    private InterstitialAd interstitialAd;
    private NativeExpressAdView nativeExpressAdView;
    private LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        setTitle("Notification");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationContentDescription("Back from notification");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Stored values are the fallback when opened without extras, as from the menu in
        // FirstPage. Any extras bundle replaces both values; an absent key gives an empty one.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        title = preferences.getString("title", "");
        body = preferences.getString("body", "");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            body = bundle.getString("body", "");
        }

        authorTextView = (TextView) findViewById(R.id.author);
        quoteTextView = (TextView) findViewById(R.id.quote);

        // The title is shown after a tilde, so an empty title leaves just " ~".
        authorTextView.setText(" ~" + title);
        quoteTextView.setText(body);
        // The dialog appears without halting onCreate, so the empty pair is still saved and the
        // ads are still set up.
        if (body.isEmpty()) {
            alertDialog();
        }

        // Saved after the extras are applied, so opening from the menu later shows this
        // notification again. An empty body is saved too and replaces any earlier text.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("title", title);
        editor.putString("body", body);
        editor.apply();


        //adview
        if (nativeExpressAdView != null) {
            nativeExpressAdView.clearAnimation();
        }
        linearLayout = (LinearLayout) findViewById(R.id.adPanel);
        // Clears the panel, then adds a full-width native ad 250 dp high.
        linearLayout.removeAllViews();
        nativeExpressAdView = new NativeExpressAdView(this);
        nativeExpressAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 250));
        nativeExpressAdView.setAdUnitId("YOUR_NATIVE_AD_UNIT_ID");
        AdRequest ar = new AdRequest.Builder().build();
        nativeExpressAdView.loadAd(ar);
        nativeExpressAdView.bringToFront();
        linearLayout.addView(nativeExpressAdView);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_NOTIFICATION_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded now so onBackPressed can show it if it is ready by then; isLoaded guards against
        // a request still in flight.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }
        });
    }


    private void alertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Notifications Alert");
        alertDialog.setMessage("No notification at the moment. We will show notification at this panel when we send one.");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok both dismisses the dialog and leaves through onBackPressed, which returns the
                // user to FirstPage.
                dialog.dismiss();
                onBackPressed();
            }
        });
        alertDialog.show();
    }

    /**
     * Back never calls super. It shows the interstitial if it has loaded, then returns to
     * FirstPage. CLEAR_TOP finishes activities above an existing FirstPage, and this one finishes
     * itself, so back from a FirstPage started anew does not return here.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        Intent intent = new Intent(this, FirstPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
