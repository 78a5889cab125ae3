/*
 * Callback that receives the OptionItem that was clicked.
 */
package com.taltelin.mobile.searchhistory.view;

import com.taltelin.mobile.searchhistory.OptionItem;

public interface OptionItemClickListener {
    void onItemClick(OptionItem item);
}
