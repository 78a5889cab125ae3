package com.taltelin.design.components

import androidx.annotation.ColorRes
import com.taltelin.design.R

/** The kinds of [KdsToast], each with its background colour. */
enum class ToastState(@ColorRes val background: Int) {
    ERROR(R.color.kds_message_ink_error),
    ALERT(R.color.kds_message_ink_alert),
    INFO(R.color.kds_message_ink_info),
    SUCCESS(R.color.kds_message_ink_success)
}
