package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.core.content.ContextCompat
import com.taltelin.design.R
import com.taltelin.design.extensions.setEnabledState as setViewEnabledState

/**
 * A button with a style and a loading state. While loading it shows a loading label and takes no
 * clicks; when loading ends its own label and enabled state come back.
 */
class KdsStatefulButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Button(context, attrs) {

    private var style = KdsButtonStyle.PRIMARY
    private var loading = false

    /** The style applied last. */
    val kdsButtonStyle: KdsButtonStyle
        get() = style

    /** Whether the button is showing its loading state. */
    val isLoading: Boolean
        get() = loading

    private var labelBeforeLoading: CharSequence? = null
    private var enabledBeforeLoading = true

    init {
        setKdsButtonStyle(KdsButtonStyle.PRIMARY)
    }

    /** Colours the button for [style]. */
    fun setKdsButtonStyle(style: KdsButtonStyle) {
        this.style = style
        setBackgroundColor(ContextCompat.getColor(context, style.background))
        setTextColor(ContextCompat.getColor(context, style.ink))
    }

    /** Sets the label; while loading it shows once loading ends. */
    fun setKdsButtonText(text: CharSequence?) {
        if (loading) labelBeforeLoading = text else setText(text)
    }

    /** Makes the button clickable and drawn at full strength, or unclickable and dimmed. */
    fun setEnabledState(enabled: Boolean) {
        if (loading) enabledBeforeLoading = enabled else setViewEnabledState(enabled)
    }

    /** Makes the button clickable again and draws it at full strength. */
    fun enable() = setEnabledState(true)

    /** Makes the button unclickable and draws it dimmed. */
    fun disable() = setEnabledState(false)

    /** A click while loading (a tap, or an accessibility action) does nothing. */
    override fun performClick(): Boolean = if (loading) false else super.performClick()

    /** Enters or leaves the loading state. */
    fun setLoading(loading: Boolean) {
        if (loading == this.loading) return
        if (loading) {
            labelBeforeLoading = text
            enabledBeforeLoading = isEnabled
            this.loading = true
            text = context.getString(R.string.kds_button_loading)
            isEnabled = false
        } else {
            this.loading = false
            text = labelBeforeLoading
            setViewEnabledState(enabledBeforeLoading)
        }
    }
}
