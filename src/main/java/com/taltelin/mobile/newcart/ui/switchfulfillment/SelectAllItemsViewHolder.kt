/*
 * Wraps a row view in a RecyclerView holder that adds no fields or behavior.
 */
package com.taltelin.mobile.newcart.ui.switchfulfillment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SelectAllItemsViewHolder(view: View) : RecyclerView.ViewHolder(view)
