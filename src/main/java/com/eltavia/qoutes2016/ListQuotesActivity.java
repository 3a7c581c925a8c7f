/*
 * Lists the quotes of the category chosen on FirstPage in a RecyclerView backed by the static
 * quotes list, with a banner ad and an interstitial. onCreate reads the file name and title from
 * the extras and binds the adapter. It then starts LoadQuotes with this activity as the listener,
 * and the updateAdapter callback refreshes the list. Tapping a row opens DetailsPage with only its
 * position. loadAds can splice native ad views into the same list, so the list holds mixed
 * objects, not only quotes.
 */
package com.eltavia.qoutes2016;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.eltavia.helperclasses.InternetConnectionCheck;
import com.eltavia.helperclasses.ListQuotesAdapter;
import com.eltavia.helperclasses.LoadQuotes;

import java.util.ArrayList;

public class ListQuotesActivity extends AppCompatActivity implements LoadQuotes.UpdateRecyclerViewListener{
    private LinearLayoutManager layoutManager;
    private ListQuotesAdapter listQuotesAdapter;
    private AdView listAdView;
    private RecyclerView quotesRecyclerView;
    private InterstitialAd interstitialAd;
    /**
     * Because it is static, one list is shared by all instances and its contents outlive this
     * screen.
     */
    public static ArrayList quotes = new ArrayList();
    private String filename;
    private int REQUESTCODE = 437;
    /**
     * Because it is static, a launch without extras makes setTitle reuse the title left by an
     * earlier instance.
     */
    public static String title;
    private static final String storepathurl = "https://play.google.com/store/search?q=pub:ExampleQuotesPublisher";
    public static boolean isConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_quotes);
        new InternetConnectionCheck().execute();
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationContentDescription("Go Back");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // The field is assigned further down in onCreate, before any click can arrive.
                interstitialAd.show();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filename = bundle.getString("filename");
            title = bundle.getString("title");

        }

        setTitle(title);
        quotesRecyclerView = (RecyclerView) findViewById(R.id.quotes_recyclerview);


        //recycler view stuff here
        listQuotesAdapter = new ListQuotesAdapter(this, quotes, new ListQuotesAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(QuoteObject quoteObject, int position) {
                // Only the adapter position is sent. If loadAds has run, positions count the
                // inserted ad views.
                ListQuotesActivity.this.startActivity(
                        new Intent(ListQuotesActivity.this, DetailsPage.class).putExtra("position", position));
            }
        });
        layoutManager = new LinearLayoutManager(this);
        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        quotesRecyclerView.addItemDecoration(dividerItemDecoration);
        quotesRecyclerView.setLayoutManager(layoutManager);
        quotesRecyclerView.setAdapter(listQuotesAdapter);
        // Started after the adapter is assigned, so the updateAdapter callback has an adapter to
        // notify.
        new LoadQuotes(this,this,filename).execute();

        //Adview
        listAdView = (AdView) findViewById(R.id.listBan);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        listAdView.loadAd(adRequest2);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_LIST_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
    }

    private void loadAds(){
        if (isConnected) {
            NativeExpressAdView adView;
            // The bound is read again after each insert, so an ad lands in every eighth slot with
            // seven items after it. Example: 20 quotes get ads at 0, 8 and 16; the list then holds
            // 23 items, and x = 24 ends the loop.
            for (int x = 0; x < quotes.size(); x = x + 8) {
                adView = new NativeExpressAdView(this);
                adView.setAdUnitId("YOUR_NATIVE_AD_UNIT_ID");
                quotes.add(x, adView);
            }
            // Posted to run later on the UI thread so the RecyclerView's width can be read. The
            // pixel width divided by density gives dp: 1080 px at density 3 gives 360 dp, at a
            // fixed 100 dp height.
            quotesRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    final float scale = getResources().getDisplayMetrics().density;
                    AdSize adSize = new AdSize((int) (quotesRecyclerView.getWidth() / scale), 100);
                    // Walks the same stride-8 positions the insert loop filled, so each cast meets
                    // one of the inserted ad views.
                    for (int y = 0; y < quotes.size(); y = y + 8) {
                        NativeExpressAdView adView = (NativeExpressAdView) quotes.get(y);
                        adView.setAdSize(adSize);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                    }
                }
            });

            // Runs before the posted sizing, so the list redraws with the ad slots in place, and
            // their ads load afterwards.
            listQuotesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Each handled item returns true; any other item goes to the superclass.
        if (id == R.id.rateme) {
            rate();
            return true;
        } else if (id == R.id.favoritos) {
            startActivity(new Intent(this, Favorites.class));
            return true;
        } else if (id == R.id.moreapps) {
            moreAppsMethod();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void moreAppsMethod() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("MORE APPS?");
        alert.setMessage("Check more of ExamplePublisher apps");
        alert.setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ListQuotesActivity.this.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(storepathurl)));
            }
        });
        alert.create();
        alert.show();

    }


    private void rate() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Rate App");
        alert.setMessage("Thank you deciding to take your time to rate our application!");
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.setPositiveButton("RATE APP", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The market scheme is tried first for this app's own package. If no app handles
                // it, ActivityNotFoundException switches to the web store URL. Both requests use
                // REQUESTCODE.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivityForResult(goToMarket, REQUESTCODE);
                } catch (ActivityNotFoundException e) {
                    startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())), REQUESTCODE);
                }
            }
        });
        alert.create();
        alert.show();

    }

    @Override
    public void updateAdapter() {
        listQuotesAdapter.notifyDataSetChanged();
    }
}
