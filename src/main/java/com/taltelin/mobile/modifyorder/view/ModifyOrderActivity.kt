/*
 * Lets the shopper change a placed order's lines, then saves those changes. The order and its
 * store come from the intent and are handed to ModifyOrderViewModel, which owns the lines and the
 * confirm state. The list only observes those lines, and its row buttons send positions back to
 * the view model to change a quantity or to open the similar-items sheet for a substitute. Save
 * records analytics and then asks the view model to confirm. Each confirm state drives the
 * progress bar and the message, and on success it returns RESULT_OK and closes the screen.
 */
package com.taltelin.mobile.modifyorder.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.modifyorder.datamodel.state.ConfirmModifyState
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment
import com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragmentArgs
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * Changes a placed order: each item's quantity and the substitute the shopper prefers for it, then
 * saves the changes to the order.
 */
class ModifyOrderActivity : BaseActivity(R.layout.modify_order_items_activity) {

    /**
     * Must be set before viewModel is first read in onCreate, since the lazy delegate asks this
     * factory for the view model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var analytics: ModifyOrderScenarios

    /**
     * Created on first access and kept across configuration changes, so the shopper's edits
     * outlive a rotation.
     */
    private val viewModel: ModifyOrderViewModel by viewModels { viewModelFactory }

    private val adapter = LinesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry the details, as buildIntent puts them; without them this cast
        // throws.
        val details = intent.getSerializableExtra(EXTRA_DETAILS) as PurchaseDetails
        // start ignores any call after the first once lines exist, so re-reading the intent after
        // a rotation does not reset the edits.
        viewModel.start(details, intent.getParcelableExtra(EXTRA_STORE))
        title = getString(R.string.modify_order_title, details.orderNo)

        findViewById<RecyclerView>(R.id.modify_order_items).adapter = adapter
        // Every new list replaces the adapter's whole list and redraws all rows.
        viewModel.lines.observe(this) {
            adapter.lines = it
            // The last save's answer was about the lines as they were.
            findViewById<TextView>(R.id.modify_order_message).visibility = View.GONE
        }
        // Analytics is recorded before confirming, so it counts a tap even when nothing changed
        // and nothing is sent.
        findViewById<Button>(R.id.modify_order_save).setOnClickListener {
            analytics.confirmModification()
            viewModel.confirm()
        }
        // Progress shows only while Loading; every other state hides it.
        viewModel.confirmState.observe(this) { state ->
            findViewById<ProgressBar>(R.id.modify_order_progress).visibility =
                if (state is ConfirmModifyState.Loading) View.VISIBLE else View.GONE
            // The when covers every case of the sealed class. Loading yields no message, so
            // whatever message was shown last stays as it is.
            val message = when (state) {
                ConfirmModifyState.Success -> R.string.modify_order_saved
                ConfirmModifyState.NothingChanged -> R.string.modify_order_nothing_changed
                ConfirmModifyState.NotModifiable -> R.string.modify_order_not_modifiable
                is ConfirmModifyState.Failure -> R.string.common_generic_error_message
                ConfirmModifyState.Loading -> null
            }
            // The error reported is the same generic text the shopper sees.
            if (state is ConfirmModifyState.Failure) {
                analytics.sendCustomerFacingErrorForConfirmModify(state, getString(R.string.common_generic_error_message))
            }
            message?.let { findViewById<TextView>(R.id.modify_order_message).apply { setText(it); visibility = View.VISIBLE } }
            // The caller receives RESULT_OK only on success; every other state keeps the screen
            // open with its message.
            if (state == ConfirmModifyState.Success) {
                Toast.makeText(this, R.string.modify_order_saved, Toast.LENGTH_SHORT).show()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /** Opens the items similar to the item at [position], one of which the shopper may prefer as its substitute. */
    private fun choosePreferredSub(position: Int) {
        // The position is sent to analytics before the sheet opens.
        analytics.preferredSubSheetNavigate(ComponentName.ModifyOrder, position)
        val fragment = PreferredSubSearchFragment()
        // The cart item carries the line's current quantity and substitute, not the ones it was
        // placed with.
        fragment.arguments = PreferredSubSearchFragmentArgs(viewModel.cartItem(position)).toBundle()
        // Added over the activity's content and put on the back stack, so Back closes the sheet
        // and returns to the list.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, PreferredSubSearchFragment.FRAGMENT_TAG)
            .addToBackStack(PreferredSubSearchFragment.FRAGMENT_TAG)
            .commit()
    }

    /**
     * Declared inner so rows can reach viewModel, getString and choosePreferredSub of the
     * activity.
     */
    private inner class LinesAdapter : RecyclerView.Adapter<LineViewHolder>() {
        var lines: List<ModifyOrderViewModel.ModifyLine> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.modify_order_item_row, parent, false)
        )

        override fun onBindViewHolder(holder: LineViewHolder, position: Int) = holder.bind(lines[position])

        override fun getItemCount() = lines.size
    }

    /**
     * Every bind sets all texts and click listeners again, so a reused row never keeps another
     * line's actions.
     */
    private inner class LineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(line: ModifyOrderViewModel.ModifyLine) {
            itemView.findViewById<TextView>(R.id.modify_order_item_title).text = line.item.title
            itemView.findViewById<TextView>(R.id.modify_order_item_quantity).text =
                getString(R.string.product_view_quantity, line.quantity)
            itemView.findViewById<TextView>(R.id.modify_order_item_sub).text =
                getString(R.string.modify_order_preferred_sub, line.preferredSub)
            itemView.findViewById<Button>(R.id.modify_order_item_decrease).setOnClickListener {
                // The position is read at click time, while the quantity comes from the bound
                // line. For example, at 0 a decrease asks for -1, which updateQuantity raises back
                // to 0.
                viewModel.updateQuantity(adapterPosition, line.quantity - 1)
            }
            itemView.findViewById<Button>(R.id.modify_order_item_increase).setOnClickListener {
                viewModel.updateQuantity(adapterPosition, line.quantity + 1)
            }
            itemView.findViewById<Button>(R.id.modify_order_item_change_sub).setOnClickListener {
                choosePreferredSub(adapterPosition)
            }
        }
    }

    /**
     * The extra keys are shared by buildIntent, which writes them, and onCreate, which reads them.
     */
    companion object {
        private const val EXTRA_DETAILS = "MODIFY_ORDER_DETAILS"
        private const val EXTRA_STORE = "MODIFY_ORDER_STORE"

        /** Opens the change of the order [details], placed at [store]. */
        fun buildIntent(context: Context, details: PurchaseDetails, store: TaltelinStore?): Intent =
            Intent(context, ModifyOrderActivity::class.java)
                .putExtra(EXTRA_DETAILS, details)
                .putExtra(EXTRA_STORE, store)
    }
}
