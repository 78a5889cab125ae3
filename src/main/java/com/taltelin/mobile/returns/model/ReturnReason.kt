package com.taltelin.mobile.returns.model

import androidx.annotation.StringRes
import com.taltelin.mobile.returns.view.R

/** Why the shopper returns an item, as the returns service names it. */
enum class ReturnReason(@StringRes val displayRes: Int) {
    Damaged(R.string.return_reason_damaged),
    WrongItem(R.string.return_reason_wrong_item),
    NotAsDescribed(R.string.return_reason_not_as_described),
    NoLongerNeeded(R.string.return_reason_no_longer_needed)
}
