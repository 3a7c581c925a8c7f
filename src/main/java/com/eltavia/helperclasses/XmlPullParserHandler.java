/*
 * Reads an XML stream of item elements into QuoteObjects, replacing the contents of the shared
 * static ListQuotesActivity.quotes. parse walks the pull-parser events once: an item start tag
 * creates a fresh object, each text event is remembered, closing title and description tags copy
 * the last remembered text into the current object, and a closing item tag appends it to the list.
 * Any exception is printed and ends parsing, leaving the items added so far.
 */
package com.eltavia.helperclasses;

import com.eltavia.qoutes2016.ListQuotesActivity;
import com.eltavia.qoutes2016.QuoteObject;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlPullParserHandler {
    /**
     * Counts closing description tags; it is never reset, so it keeps growing across parse calls
     * on the same instance.
     */
    int descriptionCount;
    private QuoteObject quoteObject;
    private String text;

    public Void parse(InputStream in) {
        ListQuotesActivity.quotes.clear();
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            // A null encoding lets the parser detect it from the stream.
            parser.setInput(in, null);
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                String tagname = parser.getName();

                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("item"))
                        {
                            quoteObject = new QuoteObject();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("item"))
                        {
                            ListQuotesActivity.quotes.add(quoteObject);
                        }
                        else if (tagname.equalsIgnoreCase("description"))
                        {
                            descriptionCount++;
                            // Whitespace is trimmed and each run collapsed to one space, e.g. "
                            // Be\n   kind " becomes "Be kind".
                            quoteObject.setDescription(text.trim().replaceAll("\\s+", " "));
                        }
                        else if(tagname.equalsIgnoreCase("title"))
                        {
                            quoteObject.setTitle(text.trim().replaceAll("\\s+", " "));
                        }
                        break;

                    default:
                        break;
                }
                eventType = parser.next();

            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
