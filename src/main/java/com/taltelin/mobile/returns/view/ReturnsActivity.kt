/*
 * Runs the whole return in one activity. It reads the order from its intent, has the service mark
 * ineligible items, hands the order to ReturnsViewModel, and then redraws its single container
 * whenever the view model's state changes. Each state inflates one view binding into the
 * container: select, details, review or result. The buttons and rows in that binding report back
 * to the view model. Back from an item or the review goes to the view model too, and the
 * purchase-details state ends the activity. List rows on every screen come from one generic
 * adapter, given an inflate function and a bind function.
 */
package com.taltelin.mobile.returns.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.model.ReturnableOrder
import com.taltelin.mobile.returns.network.SubmitReturnInteractor
import com.taltelin.mobile.returns.view.databinding.ReturnsActivityBinding
import com.taltelin.mobile.returns.view.databinding.ReturnsDetailsFragmentBinding
import com.taltelin.mobile.returns.view.databinding.ReturnsResultFragmentBinding
import com.taltelin.mobile.returns.view.databinding.ReturnsReviewFragmentBinding
import com.taltelin.mobile.returns.view.databinding.ReturnsReviewReturnableItemBinding
import com.taltelin.mobile.returns.view.databinding.ReturnsSelectFragmentBinding
import com.taltelin.mobile.returns.view.databinding.ReturnsSelectReturnableItemBinding
import com.taltelin.mobile.returns.view.databinding.ReturnsSellerResultBinding
import com.taltelin.mobile.returns.view.result.SellerResponseViewData
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.util.twoDigitDollarFormat
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The return of items of a completed order: the shopper chooses the items, how many of each and
 * why, looks the return over and sends it, and sees what each seller answered. Each step is the
 * [ReturnsState] the [ReturnsViewModel] holds.
 */
class ReturnsActivity : BaseActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var interactor: SubmitReturnInteractor

    /**
     * Scoped to this activity, so it outlives a configuration change.
     */
    private val viewModel: ReturnsViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ReturnsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReturnsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Requires the order that buildIntent puts in the extras; without it the cast throws.
        val order = intent.getSerializableExtra(EXTRA_ORDER) as ReturnableOrder
        title = getString(R.string.returns_title, order.orderNo)
        viewModel.state.observe(this, ::show)
        viewModel.showErrorEvent.observe(this) {
            AlertDialog.Builder(this).setTitle(it.title).setMessage(it.message)
                .setPositiveButton(com.taltelin.mobile.R.string.common_ok, null).show()
        }
        // Only on first creation: a recreated activity neither asks the service again nor sets the
        // order again.
        if (savedInstanceState == null) {
            // The items the returns service does not take back are marked before they show.
            lifecycleScope.launch {
                // checkEligibility changes the items in place and returns quietly on a network
                // failure, so setOrder runs with the order either checked or unchanged.
                interactor.checkEligibility(order)
                viewModel.setOrder(order)
            }
        }
    }

    /** Back from an item or the review to the items, else out of the return. */
    override fun onBackPressed() {
        // Details and Review go to onAddItemsClicked; Select, Result, PurchaseDetails and a null
        // state leave through the superclass.
        when (viewModel.state.value) {
            is ReturnsState.Details, ReturnsState.Review -> viewModel.onAddItemsClicked()
            else -> super.onBackPressed()
        }
    }

    private fun show(state: ReturnsState) {
        val container = binding.returnsFragmentContainer
        // Clearing first keeps one step on screen; each state change rebuilds its screen from
        // scratch, adapters included.
        container.removeAllViews()
        when (state) {
            ReturnsState.Select -> showSelect(container)
            is ReturnsState.Details -> showDetails(container, state.item)
            ReturnsState.Review -> showReview(container)
            // PurchaseDetails inflates nothing and finishes the activity.
            ReturnsState.PurchaseDetails -> finish()
            is ReturnsState.Result -> showResult(container, state.responses)
        }
    }

    private fun showSelect(container: ViewGroup) {
        val select = ReturnsSelectFragmentBinding.inflate(layoutInflater, container, true)
        // The sellers' groups are flattened into one list in the order the view model returns
        // them.
        val items = viewModel.getAllItemsBySeller().flatMap { it.items }
        select.returnsSelectRecyclerView.adapter = RowsAdapter(items, ReturnsSelectReturnableItemBinding::inflate) { row, item ->
            row.productDescription.text = if (item.quantityToRefund > 0) {
                getString(R.string.returns_to_return, item.title, item.quantityToRefund)
            } else {
                item.title
            }
            row.ineligibleTag.visibility = if (item.isEligible) View.GONE else View.VISIBLE
            row.ineligibleTag.setTagLabelString(getString(R.string.returns_ineligible))
            // Ineligible items get a null listener, so only eligible rows have a click listener.
            row.root.setOnClickListener(if (item.isEligible) View.OnClickListener { viewModel.onItemClicked(item) } else null)
        }
    }

    private fun showDetails(container: ViewGroup, item: ReturnableItem) {
        val details = ReturnsDetailsFragmentBinding.inflate(layoutInflater, container, true)
        details.productDescription.text = item.title
        details.productPrice.text = item.unitPrice.twoDigitDollarFormat()
        details.orderedQuantity.text = getString(R.string.returns_ordered_quantity, item.quantityOrdered)
        // Starts at 1 for an item not yet chosen, else at its chosen count: 0 gives 1, 3 gives 3.
        // The stepper listener and the review button share this local.
        var quantity = maxOf(1, item.quantityToRefund)
        details.quantityStepper.setMaxQuantity(item.quantityOrdered)
        details.quantityStepper.setQuantity(quantity)
        details.quantityStepper.registerListener(object : KdsStepper.Listener {
            override fun onQuantityChange(chosen: Int, stepperAction: KdsStepper.StepperAction) {
                quantity = chosen
            }
        })
        // Position 0 is the prompt, so each reason sits one past its ordinal: NotAsDescribed,
        // ordinal 2, is position 3, and position 3 reads back as values()[2].
        val reasons = listOf(getString(R.string.returns_choose_reason)) + ReturnReason.values().map { getString(it.displayRes) }
        details.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, reasons)
        details.spinner.setSelection(item.returnReason?.let { it.ordinal + 1 } ?: 0)
        // The label, input and separator show only for marketplace items, yet the input's text is
        // passed on for every item.
        val commentsShown = if (item.isMarketplaceItem) View.VISIBLE else View.GONE
        details.commentsLabel.visibility = commentsShown
        details.commentsInput.visibility = commentsShown
        details.commentsSeparator.visibility = commentsShown
        // A note kept from an earlier visit is put back in the input.
        item.note?.let { details.commentsInput.setText(it) }
        details.returnsReviewButton.setOnClickListener {
            val reason = details.spinner.selectedItemPosition
            if (reason == 0) {
                // A return needs a reason: the shopper is told and nothing is kept.
                details.selectReasonError.setMessageLabel(getString(R.string.returns_select_reason_error))
                details.selectReasonError.visibility = View.VISIBLE
            } else {
                // Passes the stepper's last value, not the item's stored quantity.
                viewModel.onReviewButtonClicked(item.upc, quantity, ReturnReason.values()[reason - 1], details.commentsInput.text)
            }
        }
    }

    private fun showReview(container: ViewGroup) {
        val review = ReturnsReviewFragmentBinding.inflate(layoutInflater, container, true)
        // Only the view model's items to return, flattened across sellers.
        val items = viewModel.getItemsToReturnBySeller().flatMap { it.items }
        review.returnsReviewRecyclerView.adapter = RowsAdapter(items, ReturnsReviewReturnableItemBinding::inflate) { row, item ->
            row.productDescription.text = item.title
            row.quantityToRefund.text = getString(R.string.returns_returning_quantity, item.quantityToRefund)
            // An item without a reason gets null text.
            row.refundReason.text = item.returnReason?.let { getString(it.displayRes) }
            row.refundPrice.text = item.refundTotal.twoDigitDollarFormat()
            // A null or empty note hides both the label and the text.
            val noteShown = if (item.note.isNullOrEmpty()) View.GONE else View.VISIBLE
            row.commentLabel.visibility = noteShown
            row.commentDescription.visibility = noteShown
            row.commentDescription.text = item.note
            // Every reviewed row is clickable and reports its item the same way the select screen
            // does.
            row.root.setOnClickListener { viewModel.onItemClicked(item) }
        }
        // The estimated total comes from the view model, not from summing the rows' refundTotal
        // here.
        review.estimatedTotalPrice.text = viewModel.getEstimatedRefund().twoDigitDollarFormat()
        review.estimatedTotalFaq.setOnClickListener {
            AlertDialog.Builder(this).setTitle(R.string.returns_estimated_refund)
                .setMessage(R.string.returns_estimated_refund_message)
                .setPositiveButton(com.taltelin.mobile.R.string.common_ok, null).show()
        }
        review.submitReturnRequestButton.setOnClickListener { viewModel.onSubmitReturnButtonClicked() }
    }

    private fun showResult(container: ViewGroup, responses: List<SellerResponseViewData>) {
        val result = ReturnsResultFragmentBinding.inflate(layoutInflater, container, true)
        result.returnResultRecyclerView.adapter = RowsAdapter(responses, ReturnsSellerResultBinding::inflate) { row, response ->
            row.resultSellerName.text = response.displayName
            // Each seller's row gets the started or the refused header from its isSuccess flag; a
            // missing returnId leaves the subheader text null.
            row.resultHeader.setText(if (response.isSuccess) R.string.returns_result_started else R.string.returns_result_refused)
            row.resultSubheader.text = response.returnId?.let { getString(R.string.returns_result_id, it) }
            row.resultCopy.text = response.message
            row.resultCopy.visibility = if (response.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        result.returnResultBackToDetails.setOnClickListener { viewModel.onBackToPurchaseDetailsClicked() }
    }

    /** Rows of [items], each a view binding made by [inflate] and filled by [bind]. */
    private class RowsAdapter<T, B : ViewBinding>(
        private val items: List<T>,
        private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        private val bind: (B, T) -> Unit
    ) : RecyclerView.Adapter<RowsAdapter.Holder<B>>() {
        class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

        /**
         * attachToParent is false because RecyclerView adds each row to itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The list is fixed when the adapter is made; a new state makes a new adapter rather than
         * updating this one.
         */
        override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, items[position])

        override fun getItemCount() = items.size
    }

    companion object {
        /**
         * Key for the serialized ReturnableOrder; buildIntent writes it and onCreate reads it.
         */
        private const val EXTRA_ORDER = "RETURNS_ORDER"

        /** Opens the return of items of [order]. */
        fun buildIntent(context: Context, order: ReturnableOrder): Intent =
            Intent(context, ReturnsActivity::class.java).putExtra(EXTRA_ORDER, order)
    }
}
