/*
 * Shows a filtered subset of modality options in a RecyclerView and forwards taps to a listener.
 * updateData keeps the whole view state, but rows are bound only from the enabled options.
 * IN_STORE options are always left out, and PICKUP options are left out when
 * hideStoreBasedFeatures is set. Adapter positions index the filtered list, not the full one.
 * Selection flags are written on the shared ModalityOption objects, so the state returned by
 * currentSelection reflects each change.
 */
package com.taltelin.mobile.modality.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityOption
import com.taltelin.mobile.modality.data.ModalityViewState

class BottomModalityAdapter(
    private val listener: ModalityListener,
    private val hideStoreBasedFeatures: Boolean
) : RecyclerView.Adapter<ModalityViewHolder>(), ModalityViewHolder.ModalityActionListener {

    interface ModalityListener {
        /**
         * Notifies the modality selected.
         *
         * @param option the selected modality option.
         */
        fun onModalitySelected(option: ModalityOption)
    }

    private var modalityData: ModalityViewState? = null
    private var activeModalityOptions: List<ModalityOption> = emptyList()

    init {
        setHasStableIds(true)
    }

    /**
     * Ids are the visible option's hashCode widened to Long, so their stability depends on how
     * ModalityOption defines hashCode.
     */
    override fun getItemId(position: Int): Long = activeModalityOptions[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModalityViewHolder {
        return ModalityViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.modality_item_row, parent, false
            ), this
        )
    }

    override fun getItemCount(): Int {
        return activeModalityOptions.size
    }

    override fun onBindViewHolder(holder: ModalityViewHolder, position: Int) {
        holder.bindModality(activeModalityOptions[position])
    }

    fun updateData(modalityViewState: ModalityViewState) {
        modalityData = modalityViewState
        // For example, with enabled DELIVERY, PICKUP and IN_STORE options, a disabled SHIP option
        // and hideStoreBasedFeatures set to true, only DELIVERY stays visible.
        activeModalityOptions = modalityViewState
            .modalityOptions
            .filter { it.isEnabled }
            .filterNot { it.modalityType == ModalityType.IN_STORE }
            .filterNot { hideStoreBasedFeatures && it.modalityType == ModalityType.PICKUP }

        notifyDataSetChanged()
    }

    /**
     * Only an option with preferences becomes the single selected one, and the clearing pass also
     * covers hidden options. The listener is called whether or not the selection changed.
     */
    override fun onModalityAction(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val modalityOption = activeModalityOptions[position]

            if (modalityOption.hasModalityPreferences) {
                modalityData?.modalityOptions?.forEach {
                    it.selected = false
                }
                modalityOption.selected = true
                notifyDataSetChanged()
            }

            listener.onModalitySelected(modalityOption)
        }
    }

    val currentSelection: ModalityViewState? get() = modalityData

    /**
     * Resets all selected options
     */
    fun resetAllSelected() {
        modalityData?.modalityOptions?.forEach {
            // IN_STORE keeps its selected flag here, unlike in onModalityAction, which clears
            // every option.
            if (it.modalityType != ModalityType.IN_STORE) {
                it.selected = false
            }
        }
        notifyDataSetChanged()
    }
}
