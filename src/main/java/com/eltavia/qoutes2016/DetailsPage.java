/*
 * Detail screen for one quote. onCreate looks the quote up in the static list that
 * ListQuotesActivity fills, using the index sent by the launching intent. The options menu then
 * acts on that quote's text through DatabaseClass, CustomDialogClass or a share chooser.
 */
package com.eltavia.qoutes2016;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the quote at the "position" extra of ListQuotesActivity.quotes. Its menu keeps it as a
 * favourite, copies it or shares it.
 */
public class DetailsPage extends AppCompatActivity {
    private DatabaseClass databaseClass;
    private QuoteObject quoteObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        // The title comes from a static field, so it names whichever category was opened last.
        setTitle(ListQuotesActivity.title);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationContentDescription("Back to quotes");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        databaseClass = new DatabaseClass(this);
        // A missing extra falls back to index 0. The static list must still hold the list the tap
        // came from, because an index past its end throws.
        quoteObject = (QuoteObject) ListQuotesActivity.quotes.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.quote)).setText(quoteObject.getDescription());
        // A quote without an author leaves the author view as the layout sets it; otherwise the
        // name gets a leading tilde.
        if (quoteObject.getTitle() != null) {
            ((TextView) findViewById(R.id.author)).setText("~" + quoteObject.getTitle());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String quote = quoteObject.getDescription();
        int id = item.getItemId();
        if (id == R.id.addfav) {
            // The stored check goes by quote text only, so the same text under another author
            // counts as already kept.
            if (DatabaseClass.isNotStored(quote)) {
                databaseClass.addQuote(quote, quoteObject.getTitle());
                Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Already in favorites", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (id == R.id.copy) {
            new CustomDialogClass(this, quote).show();
            return true;
        } else if (id == R.id.share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, quote);
            sendIntent.setType("text/plain");
            // The chooser wraps the send intent, so the user picks the target app each time.
            startActivity(Intent.createChooser(sendIntent, "Share"));
            return true;
        }
        // Items not handled here, such as the home button, go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
