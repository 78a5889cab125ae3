/*
 * Feeds a list of variants to an AdapterView and shows each variant's name and formatted effective
 * price in a row_variant row. Recycled rows are reused through a holder stored in the view tag.
 */
package com.taltelin.mobile.orderAhead.productDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.Variant

class VariantAdapter : BaseAdapter() {

    var items = emptyList<Variant>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are list positions, so they do not follow a variant when the list is swapped.
        return position.toLong()
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
        val result: View
        val holder: WeightedHolder
        // A new row is inflated and its two text views are looked up once, then stored as its tag.
        // A recycled row reuses that holder and skips findViewById.
        if (convertView == null) {
            val inflater = LayoutInflater.from(viewGroup.context)
            result = inflater.inflate(R.layout.row_variant, viewGroup, false)
            holder = WeightedHolder()
            holder.tvName = result.findViewById(R.id.variant_tv_name)
            holder.tvPrice = result.findViewById(R.id.variant_tv_price)
            result.tag = holder
        } else {
            result = convertView
            holder = convertView.tag as WeightedHolder
        }
        holder.tvName.text = items[i].name
        holder.tvPrice.text = Utils.getFormattedDoubleValue(items[i].effectivePrice)
        return result
    }

    private inner class WeightedHolder {
        lateinit var tvName: TextView
        lateinit var tvPrice: TextView
    }
}
