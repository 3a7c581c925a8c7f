/*
 * Shows one saved favorite quote in full and lets the user page through the static Favorites.favs
 * list by swiping, share the current quote, or go back. The index field is the only cursor:
 * onCreate seeds it from the position extra, and GoForward and GoBack move it within the list
 * bounds and redraw the text. Sharing reads the same index, so it shares the quote currently
 * shown.
 */
package com.eltavia.qoutes2016;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.eltavia.helperclasses.OnSwipeTouchListener;

public class FullView extends AppCompatActivity {
    private int index;
    private TextView textView;
    private NativeExpressAdView nativeExpressAdView;
    private LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        setTitle(null);
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationContentDescription("Back to favorites");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when position is absent, and index also stays 0 with no extras. The
            // value must be a valid index into Favorites.favs, or the get call below throws.
            index = bundle.getInt("position");
        }
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollme);
        // A right swipe steps back and a left swipe steps forward, which matches the hints the
        // toasts give at each end.
        scrollView.setOnTouchListener(new OnSwipeTouchListener(FullView.this) {
            public void onSwipeRight() {
                GoBack();
            }

            public void onSwipeLeft() {
                GoForward();
            }
        });
        textView = (TextView) findViewById(R.id.full_view_sms);
        textView.setText(Favorites.favs.get(index).getQuote());
        //Native Ads
        if (nativeExpressAdView != null) {
            nativeExpressAdView.clearAnimation();
        }
        linearLayout = (LinearLayout) findViewById(R.id.native_place);
        // Clears whatever the placeholder holds, then adds a fresh native ad at full width and 250
        // dp high.
        linearLayout.removeAllViews();
        nativeExpressAdView = new NativeExpressAdView(this);
        nativeExpressAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 250));
        nativeExpressAdView.setAdUnitId("YOUR_NATIVE_AD_UNIT_ID");
        AdRequest ar = new AdRequest.Builder().build();
        nativeExpressAdView.loadAd(ar);
        nativeExpressAdView.bringToFront();
        linearLayout.addView(nativeExpressAdView);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorites, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.sharefav) {
            String quote = Favorites.favs.get(index).getQuote();

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, quote);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
        // The superclass result is returned even after sharing, so this item is not reported as
        // handled here.
        return super.onOptionsItemSelected(item);
    }

    private void GoForward() {
        // Advances only while a later item exists. With three favorites, index 2 stays put and
        // shows the hint. An empty list makes size minus one equal -1, so it never advances.
        if (index < Favorites.favs.size() - 1) {
            index++;
            textView.setText(Favorites.favs.get(index).getQuote());
        } else {
            Toast toast = Toast.makeText(this, "Scroll Right to go back", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private void GoBack() {
        // Index 0 is the lower bound, and at that index only the hint appears.
        if (index > 0) {
            index--;
            textView.setText(Favorites.favs.get(index).getQuote());
        } else {
            Toast toast = Toast.makeText(this, "Scroll Left to go forward", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
