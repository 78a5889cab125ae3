/*
 * Binds a list of coupons into RecyclerView rows inflated from row_coupon, one row per coupon,
 * filling the brand, the formatted savings, the description and the clip button's label. The
 * adapter keeps no clip state of its own: a click hands the row's coupon to onClip, and the owner
 * reloads and assigns a new items list to show the change.
 */
package com.taltelin.mobile.coupon.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import java.text.NumberFormat
import java.util.Locale

/**
 * Coupon cards: the brand, what the coupon saves and on what, and a button that clips it to the
 * card or unclips it, which tells [onClip].
 */
class CouponAdapter(private val onClip: (Coupon) -> Unit) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    /**
     * Each assignment rebinds every row through notifyDataSetChanged, with no diffing; the list is
     * kept as given, so changing it in place shows nothing until the next assignment.
     */
    var items: List<Coupon> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_coupon, parent, false))

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = items[position]
        val context = holder.itemView.context
        holder.brand.text = coupon.brandName
        // A savings of 1.5 becomes "$1.50" inside coupon_savings; null savings clears the text.
        holder.savings.text = coupon.savings?.let {
            context.getString(R.string.coupon_savings, NumberFormat.getCurrencyInstance(Locale.US).format(it))
        }
        holder.description.text = coupon.description
        holder.clip.setText(if (coupon.addedToCard) R.string.coupon_unclip else R.string.coupon_clip)
        // The listener is set again on every bind so that a recycled holder reports the coupon now
        // bound to it, not the one it showed before.
        holder.clip.setOnClickListener { onClip(coupon) }
    }

    class CouponViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val brand: TextView = view.findViewById(R.id.coupon_brand)
        val savings: TextView = view.findViewById(R.id.coupon_savings)
        val description: TextView = view.findViewById(R.id.coupon_description)
        val clip: Button = view.findViewById(R.id.coupon_clip)
    }
}
