/*
 * Lists the shopper's saved cards and lets each be removed. When the screen is opened to pick a
 * card, it returns the id of the tapped card. Launch options travel as intent extras that
 * Args.intent writes and Args.from reads back. loadCards fetches through WalletHelper in the
 * activity's lifecycle scope and rebuilds every row on each load, including after a removal. The
 * result set by select or remove is what the opening screen receives when this one finishes.
 */
package com.taltelin.mobile.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ActivityCardManagementBinding
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.service.DeleteCardResults
import com.taltelin.mobile.wallet.service.GetCardsResults
import com.taltelin.mobile.wallet.util.WalletHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The shopper's cards on file, from the wallet service: a tap on a card picks it (when the screen was opened to
 * select one), and a card can be taken off file.
 */
class CardManagementActivity : ViewBindingActivity<ActivityCardManagementBinding>(ActivityCardManagementBinding::inflate) {

    @Inject
    lateinit var walletHelper: WalletHelper

    /**
     * Read from the launch intent on first use; every later read sees the same Args.
     */
    private val args: Args by lazy { Args.from(intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.cardManagementTitle.setText(if (args.selectCard) R.string.card_management_select_title else R.string.card_management_title)
        loadCards()
    }

    /**
     * The coroutine belongs to the activity's lifecycle, so a load still running when the screen
     * is destroyed is cancelled and never reaches the views.
     */
    private fun loadCards() = lifecycleScope.launch {
        showCards(walletHelper.getCardsList())
    }

    private fun showCards(result: GetCardsResults) {
        // Old rows are removed before each result, so a reload after a removal does not show the
        // cards twice.
        binding.cardManagementCards.removeAllViews()
        // When cards came back, the message line is blanked to "". An empty list shows the
        // add-a-card prompt only if requestCardProductPrompt was set, and the no-cards text
        // otherwise.
        binding.cardManagementMessage.text = when (result) {
            is GetCardsResults.Success -> {
                result.cardsList.forEach { addRow(it) }
                ""
            }
            is GetCardsResults.Empty ->
                getString(if (args.requestCardProductPrompt) R.string.card_management_add_a_card else R.string.card_management_no_cards)
            is GetCardsResults.Failure -> getString(R.string.card_management_error)
        }
    }

    private fun addRow(card: NewPaymentCard) {
        val row = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        row.addView(
            TextView(this).apply {
                // Shows at most the last LAST_DIGITS characters: "001234" gives "1234", and a
                // shorter value shows as is. The default-card text is appended after the formatted
                // line.
                text = getString(
                    if (card.isExpired) R.string.card_management_card_expired else R.string.card_management_card,
                    card.cardName, card.last4Digits.takeLast(LAST_DIGITS), card.expirationDate
                ) + if (card.isDefault) getString(R.string.card_management_default) else ""
                // Marks the row of the card whose id the caller passed in selectedCardId.
                isSelected = card.cardId == args.selectedCardId
                tag = card.cardId
                // Rows can be tapped only in pick mode; in manage mode a tap on the card text does
                // nothing.
                if (args.selectCard) setOnClickListener { select(card) }
            },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        )
        row.addView(Button(this).apply {
            setText(R.string.card_management_remove)
            setOnClickListener { remove(card) }
        })
        binding.cardManagementCards.addView(row)
    }

    /** Hands the picked card back by its id, which the caller looks up. */
    private fun select(card: NewPaymentCard) {
        // The result carries the added flag and the card id together. finish() follows at once, so
        // the caller gets this result rather than any set later.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CARD_ADDED, true).putExtra(EXTRA_CARD_ID, card.cardId))
        finish()
    }

    private fun remove(card: NewPaymentCard) = lifecycleScope.launch {
        // NotFound is treated like Success, because either way the card is off file, and the list
        // is reloaded to match the service.
        when (walletHelper.deleteCard(card.cardId)) {
            DeleteCardResults.Success, DeleteCardResults.NotFound -> {
                // The chosen card is gone: an OK result with no card tells the caller it has none now.
                if (card.cardId == args.selectedCardId) setResult(Activity.RESULT_OK)
                loadCards()
            }
            // On a refusal or a failure the rows stay as they were, and only the message line
            // changes.
            DeleteCardResults.NotAllowed -> binding.cardManagementMessage.setText(R.string.card_management_remove_not_allowed)
            DeleteCardResults.Failure -> binding.cardManagementMessage.setText(R.string.card_management_error)
        }
    }

    /**
     * What the screen is opened for: to [selectCard] (the card [selectedCardId] marked), asking for a card to be
     * added when there is none ([requestCardProductPrompt]), or to manage the cards.
     */
    data class Args(val selectCard: Boolean, val requestCardProductPrompt: Boolean = false, val selectedCardId: String? = null) {

        /**
         * Only the three launch options go into the intent. A null selectedCardId is stored as a
         * null string extra, which from() reads back as null.
         */
        fun intent(context: Context): Intent = Intent(context, CardManagementActivity::class.java)
            .putExtra(EXTRA_SELECT_CARD, selectCard)
            .putExtra(EXTRA_REQUEST_CARD_PRODUCT_PROMPT, requestCardProductPrompt)
            .putExtra(EXTRA_SELECTED_CARD_ID, selectedCardId)

        companion object {
            fun toSelectCard(requestCardProductPrompt: Boolean = false, selectedCardId: String? = null) =
                Args(true, requestCardProductPrompt, selectedCardId)

            fun toManageCards() = Args(false)

            // Missing extras fall back to false and null, so an intent built without Args opens
            // the screen in manage mode with no card marked.
            internal fun from(intent: Intent) = Args(
                intent.getBooleanExtra(EXTRA_SELECT_CARD, false),
                intent.getBooleanExtra(EXTRA_REQUEST_CARD_PRODUCT_PROMPT, false),
                intent.getStringExtra(EXTRA_SELECTED_CARD_ID)
            )
        }
    }

    companion object {
        /** Result extras: a card came back by its id. */
        const val EXTRA_CARD_ADDED = "CARD_ADDED"
        const val EXTRA_CARD_ID = "CARD_ID"

        private const val EXTRA_SELECT_CARD = "SELECT_CARD"
        private const val EXTRA_REQUEST_CARD_PRODUCT_PROMPT = "REQUEST_CARD_PRODUCT_PROMPT"
        private const val EXTRA_SELECTED_CARD_ID = "SELECTED_CARD_ID"
        /**
         * The number of trailing card digits a row shows.
         */
        private const val LAST_DIGITS = 4
    }
}
