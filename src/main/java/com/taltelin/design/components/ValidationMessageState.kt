package com.taltelin.design.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.taltelin.design.R

/** The kinds of message a form or a [KdsMessage] shows, each with its ink colour and icon. */
enum class ValidationMessageState(@ColorRes val inkColor: Int, @ColorRes val backgroundColor: Int, @DrawableRes val icon: Int) {
    ERROR(R.color.kds_message_ink_error, R.color.kds_message_background_error, R.drawable.kds_icons_failure),
    ALERT(R.color.kds_message_ink_alert, R.color.kds_message_background_alert, R.drawable.kds_icons_warning),
    INFO(R.color.kds_message_ink_info, R.color.kds_message_background_info, android.R.drawable.ic_dialog_info),
    SUCCESS(R.color.kds_message_ink_success, R.color.kds_message_background_success, R.drawable.kds_icons_success)
}
