/*
 * Plain holder for one stored favourite: its database row id, the quote text and the author.
 */
package com.eltavia.qoutes2016;

/**
 * One row of DatabaseClass's favourites table.
 */
public class FavoriteQuote {
    /**
     * This is the key that DatabaseClass.deleteQuote takes, so Favorites removes rows by it rather
     * than by list position.
     */
    private int id;
    private String quote;
    private String author;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
