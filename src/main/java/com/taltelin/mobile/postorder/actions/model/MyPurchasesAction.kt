package com.taltelin.mobile.postorder.actions.model

import androidx.annotation.StringRes
import com.taltelin.mobile.postorder.R

/**
 * Enum class that represents the possible actions for the My purchases page UI elements.
 */
@Suppress("KDocMissingDocumentation")
public enum class MyPurchasesAction(
    /**
     * The String resource for this action.
     */
    @param:StringRes
    public val displayRes: Int,
    /**
     * Whether the button should be enabled or disabled.
     */
    public val enabled: Boolean = true,
    /**
     * If the action requires user input, the [PromptForInputData] will be non-null.
     */
    public val prompt: PromptForInputData? = null,
) {
    /**
     * OnMyWay and OnMyWayDisabled share one label and differ only in enabled, so the UI can show
     * the button greyed out instead of hiding it.
     */
    OnMyWay(R.string.my_purchases_action_on_my_way),
    OnMyWayDisabled(R.string.my_purchases_action_on_my_way, enabled = false),
    ImHere(R.string.my_purchases_action_check_in),
    ImHereDisabled(R.string.my_purchases_action_check_in, enabled = false),
    /**
     * Check-in variant for editing the spot after an earlier check-in; it uses its own label
     * resource.
     */
    ImHereChangeSpot(R.string.my_purchases_action_edit_check_in),
    ModifyEnabled(R.string.my_purchases_action_modify_this_order),
    /**
     * Only this action carries a prompt, so the UI should ask for confirmation before running it;
     * every other entry has a null prompt.
     */
    AddAllToCart(
        R.string.my_purchases_action_add_all_to_cart,
        prompt = PromptForInputData(
            titleID = R.string.my_purchases_add_all_popup_title,
            messageID = R.string.my_purchases_add_all_popup_message,
            positiveTextID = R.string.common_confirm,
            negativeTextID = R.string.common_cancel,
        )
    ),
    /**
     * RefundEnabled and RefundPending share a label and both keep enabled at true; the two differ
     * only by enum identity.
     */
    RefundEnabled(R.string.my_purchases_action_request_refund),
    RefundPending(R.string.my_purchases_action_request_refund),
}
