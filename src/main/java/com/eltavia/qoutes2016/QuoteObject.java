/*
 * Plain holder for one quote parsed from a category file.
 */
package com.eltavia.qoutes2016;

/**
 * One quote of a category file: the title is its author and the description its text.
 */
public class QuoteObject {
    /**
     * May be null for a quote without an author; DetailsPage checks for that case.
     */
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
