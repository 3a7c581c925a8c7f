/*
 * Feeds a list of quotes to a RecyclerView, one row per element, showing each quote's description
 * and, when present, its title prefixed with a tilde. Rows are inflated in onCreateViewHolder and
 * refilled in onBindViewHolder, which also attaches a click handler that reports the row's quote
 * and position to the OnItemClickListener given to the constructor. The adapter keeps the caller's
 * list reference, so the row count follows that list's current size.
 */
package com.eltavia.helperclasses;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavia.qoutes2016.QuoteObject;
import com.eltavia.qoutes2016.R;

import java.util.ArrayList;

public class ListQuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped; each element is cast to QuoteObject when its row is bound.
     */
    private ArrayList quotes;
    private Context context;
    /**
     * Only a scratch slot for the quote being bound; overwritten on every bind.
     */
    private QuoteObject quoteObject;
    private OnItemClickListener listener;

    public ListQuotesAdapter(Context context,ArrayList quotes,OnItemClickListener listener) {
        this.context = context;
        this.quotes = quotes;
        this.listener = listener;
    }

    private class QuoteHolder extends RecyclerView.ViewHolder{

        TextView textView;
        TextView authorTextView;
        public QuoteHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.quote_tv);
            authorTextView = (TextView) itemView.findViewById(R.id.author_tv);
        }
        /**
         * Runs on every bind, replacing the previous click handler so a recycled row reports its
         * new quote.
         */
        private void bind(final QuoteObject quoteObject,final OnItemClickListener listener){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects any moves since the
                    // row was bound.
                    listener.OnItemClick(quoteObject,getAdapterPosition());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; viewType is ignored,
        // so all rows use one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_list_item,parent,false);
        return new QuoteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An out-of-range position or a null element leaves the row showing what it last held. A
        // list element that is not a QuoteObject is not caught and throws.
        try{
            quoteObject = (QuoteObject)quotes.get(position);
            QuoteHolder quoteHolder = (QuoteHolder) holder;
            quoteHolder.bind(quoteObject,listener);
            quoteHolder.textView.setText(quoteObject.getDescription());
            // When the title is null the author view is hidden, since rows are recycled.
            if(quoteObject.getTitle()!=null){
                quoteHolder.authorTextView.setText("~"+quoteObject.getTitle());
                quoteHolder.authorTextView.setVisibility(View.VISIBLE);
            }else{
                quoteHolder.authorTextView.setVisibility(View.GONE);
            }
        }catch (IndexOutOfBoundsException | NullPointerException e){
        }

    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public interface OnItemClickListener{
        void OnItemClick(QuoteObject quoteObject,int position);
    }
}
