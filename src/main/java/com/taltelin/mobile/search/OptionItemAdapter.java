/*
 * Shows option items in a RecyclerView. Each row inflates the personalization_option_row layout,
 * and a view holder fills the title, description and image from resource ids carried by the item.
 * A row click hands the bound item to the listener passed at construction. The list starts empty;
 * setOptionItems only swaps the reference, so the RecyclerView sees new items only after it is
 * notified.
 */
package com.taltelin.mobile.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.searchhistory.OptionItem;
import com.taltelin.mobile.searchhistory.view.OptionItemClickListener;

import java.util.Collections;
import java.util.List;

/**
 * Adapter that holds the data for list of option items to be rendered.
 */
public class OptionItemAdapter extends RecyclerView.Adapter<OptionItemAdapter.OptionItemViewHolder> {

    /**
     * The empty default keeps getItemCount at 0 until items are set.
     */
    private List<OptionItem> optionItems = Collections.emptyList();
    private OptionItemClickListener clickListener;

    public OptionItemAdapter(OptionItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The list is stored as given, not copied, so later changes to it appear on the next bind;
     * null would make getItemCount throw.
     */
    public void setOptionItems(List<OptionItem> items) {
        this.optionItems = items;
    }

    @Override
    public OptionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personalization_option_row, parent, false);

        return new OptionItemViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(OptionItemViewHolder holder, int position) {
        // RecyclerView passes a position in the range 0 to getItemCount() minus 1.
        OptionItem optionItem = optionItems.get(position);
        holder.setData(optionItem);
    }

    @Override
    public int getItemCount() {
        return optionItems.size();
    }

    class OptionItemViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView desc;
        ImageView imageView;
        private OptionItemClickListener clickListener;

        OptionItemViewHolder(View itemView, OptionItemClickListener clickListener) {
            super(itemView);

            this.clickListener = clickListener;

            title = itemView.findViewById(R.id.option_title);
            desc = itemView.findViewById(R.id.option_description);
            imageView = itemView.findViewById(R.id.option_image);
        }

        public void setData(final OptionItem optionItem) {
            Context context = itemView.getContext();
            title.setText(context.getString(optionItem.getTitleId()));
            desc.setText(context.getString(optionItem.getDescriptionId()));
            imageView.setImageResource(optionItem.getImageResId());

            // Builds the screen-reader text by joining title, description and the button label
            // with ". ", for example "Title. Description. " followed by the ada_button string.
            imageView.setContentDescription(title.getText().toString() + ". " +
                    desc.getText().toString()  + ". " + context.getString(R.string.ada_button));

            // Tags the row view with its item, so code holding only the view can recover the item.
            itemView.setTag(optionItem);

            // A new listener is set on every bind and captures the current item, so a recycled
            // holder reports its latest item, not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_ENTER(v);
                    // The finally block makes the Dynatrace exit call run even if the listener
                    // throws, keeping each ENTER paired with an EXIT.
                    try {
                        clickListener.onItemClick(optionItem);
                    } finally {
                        Callback.onClick_EXIT();
                    }
                }
            });
        }
    }
}
