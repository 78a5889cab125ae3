package com.taltelin.mobile.home.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.util.app.CollectionUtil;

import java.util.List;

/**
 * The list adapter used to display recent searches in a recycler view
 */
public class PreviousSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Recent searches are shown with one header row at position 0, so list index equals adapter
	 * position minus one.
	 */
	private PreviousSearchClickListener listener;

	private List<String> previousSearches;

	@VisibleForTesting
	public static final int VIEW_TYPE_ITEM = 1;
	@VisibleForTesting
	public static final int VIEW_TYPE_HEADER = 0;

	/**
	 * Constructor
	 */
	public PreviousSearchAdapter(@NonNull Iterable<String> previousSearches, @NonNull PreviousSearchClickListener listener) {
		// Copies the iterable into a list so size() and get() are available for binding.
		this.previousSearches = CollectionUtil.newArrayList(previousSearches);
		this.listener = listener;
	}

	/**
	 * Used to set the list of items used by the adapter
	 *
	 * @param previousSearches the new list of items
	 */
	public void setPreviousSearches(List<String> previousSearches) {
		// Stores the given list itself without copying; callers must notify the adapter after
		// this, as nothing here does.
		this.previousSearches = previousSearches;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		if (viewType == VIEW_TYPE_HEADER) {
			View headerView = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.two_line_list_header, parent, false);
			return new HeaderViewHolder(headerView);
		}

		View previousSearchItemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.previous_search_list_item, parent, false);

		return new ItemViewHolder(previousSearchItemView);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == VIEW_TYPE_HEADER) {
			HeaderViewHolder headerVH = (HeaderViewHolder) holder;
			Context context = headerVH.getHeaderView().getContext();
			headerVH.getHeaderView().setText(context.getString(R.string.home_search_previous_searches_title));
			headerVH.getSubheaderView().setVisibility(View.GONE);
			// The header hides itself on an empty list; getItemCount also returns 0 then, so no
			// header row is bound at all.
			headerVH.getHeaderView().setVisibility(previousSearches.size() != 0 ? View.VISIBLE : View.GONE);
			return;
		}

		ItemViewHolder itemVH = (ItemViewHolder) holder;
		// Position 0 is the header, so item position 1 reads list index 0.
		String previousSearchQuery = previousSearches.get(position - 1);
		itemVH.getSearchQuery().setText(previousSearchQuery);
		// The reported position counts the header, so the first search is reported as 1, not 0.
		itemVH.itemView.setOnClickListener(v -> listener.onClickPreviousSearchItem(previousSearchQuery, position));
	}

	@Override
	public int getItemCount() {
		// Empty list gives 0 rows with no header; three searches give 4 rows.
		int count = previousSearches.size();

		if (count > 0) {
			// need to add one for the header
			count++;
		}

		return count;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is a header, whatever the list holds.
		if (position == 0) {
			return VIEW_TYPE_HEADER;
		}

		return VIEW_TYPE_ITEM;
	}

	/**
	 * View holder for the recent search
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder {

		private final TextView searchQuery;

		/**
		 * Constructor
		 */
		public ItemViewHolder(@NonNull View view) {
			super(view);

			searchQuery = view.findViewById(R.id.previous_search_query);
		}

		public TextView getSearchQuery() {
			return searchQuery;
		}
	}

	/**
	 * View holder for the recent search header
	 */
	public static class HeaderViewHolder extends RecyclerView.ViewHolder {

		private final TextView headerView;
		private final TextView subheaderView;

		/**
		 * Constructor
		 */
		public HeaderViewHolder(@NonNull View view) {
			super(view);

			headerView = view.findViewById(R.id.headerView);
			subheaderView = view.findViewById(R.id.subheaderView);
		}

		public TextView getHeaderView() {
			return headerView;
		}

		public TextView getSubheaderView() {
			return subheaderView;
		}
	}

	/**
	 * Listener for when the previous-search item is clicked
	 */
	public interface PreviousSearchClickListener {
		/**
		 * This method responds to the item being clicked
		 *
		 * @param searchTerm the clicked item
		 * @param position the position of the clicked item
		 */
		void onClickPreviousSearchItem(@NonNull String searchTerm, int position);
	}

}
