package com.taltelin.mobile.espot.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the espot rows an espot adapter creates.
 */
abstract class AbstractEspotViewHolder(view: View) : RecyclerView.ViewHolder(view), EspotViewHolder
