package com.taltelin.mobile.storelocator.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.details.StoreDetailView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * This class handles the array adapter for a List View of stores.
 */
public class StoreLocatorListAdapter extends ArrayAdapter<TaltelinStore> {

	/**
	 * -1 until the constructor stores the layout given by the caller.
	 */
	private int rowLayoutId = -1;

	/**
	 * This is the constructor.  Saves the row layout id so rows can be inflated later in
	 * getView.
	 */
	public StoreLocatorListAdapter(final Context presented, final int resource,
	                               final List<TaltelinStore> storeListItems) {
		super(presented, resource, storeListItems);
		this.rowLayoutId = resource;
	}

	@NotNull
	@Override
	public View getView(final int position, final View viewExisting,
	                                @NotNull final ViewGroup parent) {
		// A recycled row is cast without a check, so the row layout's root must be a
		// StoreDetailView.
		StoreDetailView view = (StoreDetailView) viewExisting;
		final TaltelinStore taltelinStore = getItem(position);

		if (view == null) {
			// Inflated with no parent, so layout params from the root of the layout are not
			// applied.
			view = (StoreDetailView) LayoutInflater.from(getContext())
					.inflate(rowLayoutId, null);
		}

		if (view != null) {
			view.updateViewWithStoreInformation(taltelinStore);
		}
		return view;
	}

}
