/*
 * Builds the favourites list from DatabaseClass each time it changes. showFavorites reloads favs
 * and refills the adapter in the same order, which keeps row positions equal to favs indexes for
 * the tap and long-press handlers.
 */
package com.eltavia.qoutes2016;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the stored favourites. A tap opens FullView at that position; a long press deletes it.
 */
public class Favorites extends AppCompatActivity {
    /**
     * Public and static so other classes can index the same list by row position. showFavorites
     * swaps in a new list rather than changing this one in place.
     */
    public static ArrayList<FavoriteQuote> favs = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        setTitle("Favorites");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationContentDescription("Go Back");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The new instance is not kept; everything below goes through static DatabaseClass
        // methods.
        new DatabaseClass(this);
        adapter = new ArrayAdapter<>(this, R.layout.row);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        showFavorites();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row position travels, and it equals the quote's index in favs.
                startActivity(new Intent(Favorites.this, FullView.class).putExtra("position", position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Deletes by the row's database id, then reloads so the list and favs match again.
                // For example, long-pressing row 0 of two leaves one row, the former row 1.
                DatabaseClass.deleteQuote(favs.get(position).getId());
                showFavorites();
                return true;
            }
        });
    }

    private void showFavorites() {
        favs = DatabaseClass.getFavoriteQuotes();
        // Clearing first keeps a reload from adding every row twice.
        adapter.clear();
        for (FavoriteQuote favoriteQuote : favs) {
            adapter.add(favoriteQuote.getQuote());
        }
    }
}
