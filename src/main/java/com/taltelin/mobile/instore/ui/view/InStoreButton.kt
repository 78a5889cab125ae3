package com.taltelin.mobile.instore.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.extensions.visibleIf

/**
 * A button that may have a label and may have a badge to use around InStore
 *
 * @param context [Context]
 * @param attrs attribute definitions of the button set in the layout
 * @param defStyleAttr style attributes for the button
 */
class InStoreButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflation must come first, because every property below looks up a child view of
    // in_store_button by id.
    init {
        inflate(context, R.layout.in_store_button, this)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.InStoreButton, 0, 0
        )
        // A blank or missing label leaves the layout's default text untouched instead of clearing
        // it.
        styledAttributes.getString(R.styleable.InStoreButton_inStoreButtonText)?.let {
            text = it.takeIf { label -> label.isNotBlank() } ?: return@let
        }
        styledAttributes.getString(R.styleable.InStoreButton_inStoreButtonBadgeText)?.let {
            inStoreBadgeText = it.takeIf { badgeText -> badgeText.isNotBlank() } ?: return@let
        }
        run { inStoreBadgeVisibility = styledAttributes
            .getBoolean(R.styleable.InStoreButton_inStoreButtonBadge, false) }

        // Routed through the setContentDescription override, so the description lands on the inner
        // frame, not on this layout.
        styledAttributes.getString(R.styleable.InStoreButton_android_contentDescription)?.let {
            contentDescription = it.takeIf { descriptionText -> descriptionText.isNotBlank() } ?: return@let
        }
        // This is read after the InStore badge flag and does not clear it, so layout attributes
        // can show both badges at once; only the update methods keep them exclusive.
        run { inStoreNewFeatureBadgeVisibility = styledAttributes
            .getBoolean(R.styleable.InStoreButton_inStoreButtonNewBadge, false) }
        // The custom inStoreImage attribute takes precedence; android:src is only read when
        // inStoreImage is absent.
        run { imageDrawable = styledAttributes.getDrawable(R.styleable.InStoreButton_inStoreImage)
            ?: styledAttributes.getDrawable(R.styleable.InStoreButton_android_src) }
        styledAttributes.recycle()
    }

    /**
     * Reads or updates the image drawable on the [InStoreButton]
     */
    var imageDrawable: Drawable?
        get() = findViewById<ImageButton>(R.id.in_store_button_image).drawable
        set(value) { findViewById<ImageButton>(R.id.in_store_button_image).setImageDrawable(value) }

    /**
     * Updates the New badge for indicating that a feature is new
     *
     * @param visibile flag that shows the badge when true and hides the badge when false
     */
    fun updateInStoreNewFeatureBadge(visibile: Boolean = false) {
        // The new-feature badge and the InStore badge are never both turned on through these
        // methods: showing one hides the other.
        inStoreNewFeatureBadgeVisibility = visibile
        if (visibile) inStoreBadgeVisibility = false
    }

    /**
     * Updates the badge which indicates that this feature is offered in the InStore experience
     *
     * @param visibile when true shows the badge if false hides the in store badge
     * @param text text to use in the badge
     */
    fun updateInStoreBadge(visibile: Boolean = false, text: String = "") {
        // The text is always overwritten, so calling with defaults hides the badge and clears its
        // text.
        inStoreBadgeVisibility = visibile
        inStoreBadgeText = text
        if (visibile) inStoreNewFeatureBadgeVisibility = false
    }

    /**
     * Get the visibility of the new feature badge
     *
     * @returns true if the badge is visible, false otherwise
     */
    private var inStoreNewFeatureBadgeVisibility: Boolean
        get() = findViewById<TextView>(R.id.in_store_new_feature_badge).visibility == View.VISIBLE
        set(value) = findViewById<TextView>(R.id.in_store_new_feature_badge).visibleIf(value)

    /**
     * Gets the visibility of the in store badge
     *
     * @returns true if the badge is visible, false otherwise
     */
    var inStoreBadgeVisibility: Boolean
        set(value) { findViewById<TextView>(R.id.in_store_badge).visibleIf(value) }
        get() = findViewById<TextView>(R.id.in_store_badge).visibility == View.VISIBLE

    /**
     * Text to be used in the InStore badge to indicate which InStore feature is being used.
     */
    private var inStoreBadgeText: String
        get() = findViewById<TextView>(R.id.in_store_badge).text.toString()
        set(value) { findViewById<TextView>(R.id.in_store_badge).text = value }

    /**
     * Get or set the text used to label the [InStoreButton]
     */
    var text: CharSequence?
        get() = findViewById<TextView>(R.id.in_store_text).text
        set(value) { findViewById<TextView>(R.id.in_store_text).text = value }

    /**
     * Sets the onClickListener of the [InStoreButton] image
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // Clicks are taken by the inner ImageButton, so a listener on this layout itself would
        // never fire for taps on the image.
        findViewById<ImageButton>(R.id.in_store_button_image).setOnClickListener(listener)
    }

    // This override can run while FrameLayout is still being constructed, before inflation, when
    // the frame does not exist yet; the safe call then drops the value.
    override fun setContentDescription(description: CharSequence?) {
        findViewById<ConstraintLayout>(R.id.in_store_button_frame)?.contentDescription =
            description
    }
}
