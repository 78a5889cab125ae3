package com.taltelin.mobile.home.search.filter.adapter;

/**
 * Interface that communicates Toggle selection events.
 */
public interface FilterItemToggleListener {
    /**
     * Toggles item selection.
     *
     * @param position int position of the toggle
     */
    void toggle(int position);

    /**
     * Toggles item checked state.
     *
     * @param position int position of the item in sub group section
     * @param isChecked boolean true if checked
     */
    void check(int position, boolean isChecked);
}
