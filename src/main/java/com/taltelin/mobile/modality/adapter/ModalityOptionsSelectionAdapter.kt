/*
 * Lists Modality entries in a RecyclerView, and replacing modalityOptions redraws the whole list.
 * Each row's holder fills in a title chosen by modality type, a distance label, and two address
 * lines taken from the store details. All holders share one ModalitySelectedListener. A tap
 * reports only the row's adapter position, so the receiver must look the item up in
 * modalityOptions itself.
 */
package com.taltelin.mobile.modality.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality

/**
 * Simple recycler view adapter listing modality options.
 */
class ModalityOptionsSelectionAdapter(
    val listener: ModalitySelectedListener
) :
    RecyclerView.Adapter<ModalityOptionsSelectionAdapter.ModalityOptionsSelectorViewHolder>() {

    companion object {

        /**
         * A distance that trims to this value is treated as no distance, and the label is left
         * empty.
         */
        private const val ZERO_DISTANCE = "0.00"
    }

    /**
     * The [Modality] to display.
     */
    var modalityOptions: List<Modality> = listOf()
        set(value) {
            field = value
            // Every assignment rebinds all rows, with no diffing between the old list and the new
            // one.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = modalityOptions.size

    override fun onBindViewHolder(holder: ModalityOptionsSelectorViewHolder, position: Int) {
        holder.bindModalityOption(modalityOptions[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModalityOptionsSelectorViewHolder {
        return ModalityOptionsSelectorViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_modality_option, parent, false
            ),
            listener
        )
    }

    /**
     * View holder for individual [Modality] objects.
     */
    class ModalityOptionsSelectorViewHolder(
        itemView: View,
        val listener: ModalitySelectedListener
    ) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.title)
        val distance: TextView = itemView.findViewById(R.id.distance)
        val address1: TextView = itemView.findViewById(R.id.address1)
        val address2: TextView = itemView.findViewById(R.id.address2)

        init {
            // adapterPosition can be RecyclerView.NO_POSITION while a layout change is pending, so
            // the listener must handle that value before indexing.
            itemView.setOnClickListener { listener.onModalitySelected(adapterPosition) }
        }

        /**
         * Bind a new [Modality] to the view.
         *
         * @param modality the [Modality] to get the info from.
         */
        fun bindModalityOption(modality: Modality) {

            // PICKUP and IN_STORE rows show the store's vanity name. DELIVERY and SHIP rows use
            // fixed strings, and the else branch leaves the title as it is.
            when (modality.modalityType) {
                ModalityType.PICKUP,
                ModalityType.IN_STORE -> {
                    title.text = modality.storeDetails?.vanityName
                }
                ModalityType.DELIVERY -> {
                    title.text = itemView.context.getString(R.string.modality_options_delivery)
                }
                ModalityType.SHIP -> {
                    title.text = itemView.context.getString(R.string.modality_options_ship)
                }
                else -> {
                }
            }

            // For example, cityTown "Austin", stateProvince "TX" and postalCode "78701" give
            // "Austin, TX 78701". The value is null when there are no store details or no address,
            // and it is shown as empty below.
            val cityStateZip: String? = modality.storeDetails?.address?.let {
                "${it.cityTown}, ${it.stateProvince} ${it.postalCode}"
            }

            // The label is cleared before the check, so a reused holder never shows a distance
            // from a row it bound earlier.
            distance.text = ""
            modality.trimmedDistance?.let {
                // The distance text is set only when a usable distance exists; otherwise it stays
                // empty.
                if (it != ZERO_DISTANCE) {
                    distance.text =
                        itemView.context.getString(R.string.modality_options_distance_in_miles, it)
                }
            }
            // A null first address line leaves this TextView empty.
            address1.text = modality.storeDetails?.address?.firstAddressLine
            address2.text = cityStateZip ?: ""
        }
    }
}
