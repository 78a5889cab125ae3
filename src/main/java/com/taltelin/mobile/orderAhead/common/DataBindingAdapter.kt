package com.taltelin.mobile.orderAhead.common

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.MultiFallbackTarget
import kotlin.jvm.JvmStatic

/**
 * Universal databinding adapter class to create all custom DataBinding attributes
 */
class DataBindingAdapter {
    companion object {
        /**
         * universal binding adapter for loading image into [ImageView]
         *
         * @param imageView represented [ImageView] object
         * @param urls represented URLs to load image from, tried in order
         */
        @JvmStatic
        @BindingAdapter(value = ["android:imageUrl"], requireAll = true)
        fun loadImage(imageView: ImageView, urls: List<String>) {
            // The list is copied so the target gets its own mutable list of URLs; the same
            // placeholder drawable is passed for both fallback arguments, so loading and failure
            // show the same image.
            MultiFallbackTarget(
                    urls.toMutableList(),
                    R.drawable.order_ahead_image_place_holder,
                    R.drawable.order_ahead_image_place_holder,
                    imageView)
        }

        @JvmStatic
        @BindingAdapter("android:strikeThrough")
        fun strikeThrough(textView: TextView, isStrikeThoroughEnabled: Boolean) {
            // Only the strike-through bit is toggled; every other paint flag on the view is kept.
            textView.paintFlags = if (isStrikeThoroughEnabled) textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        /**
         * universal binding adapter for setting array of string to [KdsSpinner]
         *
         * @param spinner [KdsSpinner] object
         * @param items Text array
         * @param selectedPosition position to select
         */
        @JvmStatic
        @BindingAdapter("android:spinnerAdapter", "android:spinnerSelected")
        fun spinnerAdapter(spinner: KdsSpinner, items: List<String>, selectedPosition: Int) {
            val context = spinner.context

            // A new adapter is built on every binding, so any earlier selection in the inner
            // spinner is replaced along with its entries.
            val spinnerAdapter = ArrayAdapter(context,
                    com.taltelin.design.R.layout.kds_spinner_item,
                    items.toTypedArray<String>()
            )
            spinnerAdapter.setDropDownViewResource(com.taltelin.design.R.layout.kds_multiline_spinner_dropdown_item)

            // The adapter is set on the inner Spinner found by id inside the KdsSpinner; if the
            // layout holds no view with that id, this lookup fails and the adapter is never set.
            val entries = spinner.findViewById<Spinner>(com.taltelin.design.R.id.spinner_entry)
            entries.adapter = spinnerAdapter
            // Selection is applied after the adapter is attached, so the position refers to the
            // new items.
            spinner.setSelection(selectedPosition)
        }

        /** Binding adapter to set initial value for [KdsStepper] */
        @JvmStatic
        @BindingAdapter("android:quantity")
        fun kdsStepperQuantity(kdsStepper: KdsStepper, quantity: Int) {
            kdsStepper.setQuantity(quantity)
        }

        @JvmStatic
        @BindingAdapter("android:rvDivider")
        fun recyclerViews(recyclerView: RecyclerView, drawable: Drawable) {
            val dividerItemDecoration =
                    DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(drawable)
            // Each binding adds another decoration without removing earlier ones, so rebinding the
            // same RecyclerView stacks dividers.
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
    }
}
