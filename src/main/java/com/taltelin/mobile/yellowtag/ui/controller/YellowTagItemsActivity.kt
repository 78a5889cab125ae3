package com.taltelin.mobile.yellowtag.ui.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.yellowtag.domain.YellowTag
import com.taltelin.mobile.yellowtag.util.YellowTagFormatter
import javax.inject.Inject

/**
 * The store's sale (yellow tag) items: those of the store it was opened for (a store's details),
 * else of the store of the shopper's way of shopping it was opened for or active one, as the
 * [ProductRetriever] gives them.
 */
class YellowTagItemsActivity : BaseActivity(R.layout.activity_yellow_tag_items) {

    @Inject
    lateinit var productRetriever: ProductRetriever

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    lateinit var taltelinContext: TaltelinContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.yellow_tag_items_title)
        val modalityType = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as ModalityType?
        val list = findViewById<RecyclerView>(R.id.yellow_tag_items_list)
        list.layoutManager = LinearLayoutManager(this)
        val message = findViewById<TextView>(R.id.yellow_tag_items_message)
        // The store the screen was opened for (a store's details), else the shopper's own.
        val divisionNumber = intent.getStringExtra(EXTRA_DIVISION_NUMBER) ?: lafSelectors.divNumber(modalityType)
        val storeNumber = intent.getStringExtra(EXTRA_STORE_NUMBER) ?: lafSelectors.storeNumber(modalityType)
        if (divisionNumber.isNullOrEmpty() || storeNumber.isNullOrEmpty()) {
            message.setText(R.string.yellow_tag_items_no_store)
            return
        }
        message.setText(R.string.yellow_tag_items_loading)
        // The retriever may answer on its network thread; the views change on the main thread.
        productRetriever.retrieveProducts(divisionNumber, storeNumber) { yellowTags ->
            runOnUiThread {
                when {
                    yellowTags == null -> message.setText(R.string.yellow_tag_items_error)
                    yellowTags.isEmpty() -> message.setText(R.string.yellow_tag_items_none)
                    else -> message.visibility = View.GONE
                }
                list.adapter = YellowTagAdapter(yellowTags.orEmpty())
            }
        }
    }

    /** A row a sale item: its name, as the formatter gives it, and its sale price. */
    private inner class YellowTagAdapter(private val yellowTags: List<YellowTag>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val yellowTag = yellowTags[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text =
                YellowTagFormatter.formatItemName(taltelinContext, yellowTag)
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                yellowTag.salePrice?.let { getString(R.string.yellow_tag_items_price, it) }
        }

        override fun getItemCount(): Int = yellowTags.size
    }

    companion object {
        private const val EXTRA_MODALITY_TYPE = "EXTRA_MODALITY_TYPE"
        private const val EXTRA_MODALITY_ID = "EXTRA_MODALITY_ID"
        private const val EXTRA_DIVISION_NUMBER = "EXTRA_DIVISION_NUMBER"
        private const val EXTRA_STORE_NUMBER = "EXTRA_STORE_NUMBER"

        /** The sale items of the store of [modality]. */
        @JvmStatic
        fun buildYellowTagIntentForStore(context: Context, modality: Modality): Intent =
            Intent(context, YellowTagItemsActivity::class.java)
                .putExtra(EXTRA_MODALITY_TYPE, modality.modalityType)
                .putExtra(EXTRA_MODALITY_ID, modality.id)
                .putExtra(EXTRA_DIVISION_NUMBER, modality.divisionNumber)
                .putExtra(EXTRA_STORE_NUMBER, modality.storeNumber)
    }
}
