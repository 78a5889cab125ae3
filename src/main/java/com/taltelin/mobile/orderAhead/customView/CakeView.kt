/*
 * Draws a cake preview from stacked bitmap layers: a base image over a filled rectangle, then an
 * optional top border, bottom border, balloon and rose, and a fixed two-word message. Each
 * decoration is a pair of bitmaps: a color layer drawn through a paint whose SRC_ATOP color filter
 * tints it, then an untinted overlay drawn at the same spot. The public color setters store the
 * tint, show the layer for a non-null color or hide it for null, and invalidate, while setShape
 * swaps the base and border images. onMeasure sizes the view to the base image's aspect ratio and
 * rescales every bitmap. onDraw places each layer relative to the base rectangle it computes
 * first.
 */
package com.taltelin.mobile.orderAhead.customView

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel.CakeShape
import kotlin.math.roundToInt

class CakeView : View {

    companion object {
        /**
         * Split on single spaces by setMessage, so each word is drawn on its own line.
         */
        private const val MESSAGE = "Your Message"
    }

    /**
     * Default paint for the base image and the untinted overlay bitmaps, which are drawn exactly
     * as decoded.
     */
    private val emptyPaint = Paint()
    /**
     * Fills the base rectangle behind the base bitmap; it starts white and setBaseColor changes
     * it.
     */
    private val baseColorPaint = Paint()
    /**
     * These paints and messagePaint carry a color filter set by the matching color setter; a null
     * color leaves the last filter in place and only hides the layer.
     */
    private val topBorderPaint = Paint()
    private val bottomBorderPaint = Paint()
    private val balloonPaint = Paint()
    private val rosePaint = Paint()
    private val messagePaint = Paint()

    /**
     * Each flag stays false until its setter gets a non-null color, and onDraw skips the layer
     * while it is false; the base is always drawn.
     */
    private var isTopBorderVisible = false
    private var isBottomBorderVisible = false
    private var isBalloonVisible = false
    private var isRoseVisible = false
    private var isMessageVisible = false

    /**
     * Decoded at resource size in the constructors. After the first onMeasure each field holds a
     * scaled copy, and scaleBitmap recycles the bitmap it replaces, so no other reference to an
     * old bitmap may be kept.
     */
    private var baseBitmap: Bitmap
    private var topBorderColorBitmap: Bitmap
    private var topBorderTransparentBitmap: Bitmap
    private var bottomBorderColorBitmap: Bitmap
    private var bottomBorderTransparentBitmap: Bitmap
    private var balloonColorBitmap: Bitmap
    private var balloonTransparentBitmap: Bitmap
    private var roseColorBitmap: Bitmap
    private var roseTransparentBitmap: Bitmap

    /**
     * Only baseRect gets full bounds; the others hold just a left and top for drawBitmap, and
     * messageRect gets no bounds in this class, so setMessage reads a width and height of 0.
     */
    private val baseRect = Rect()
    private val topBorderRect = Rect()
    private val bottomBorderRect = Rect()
    private val balloonRect = Rect()
    private val roseRect = Rect()
    private val messageRect = Rect()

    /**
     * Size the base image is scaled to, chosen in calculateHeightWidth; 100 is used only until the
     * first measure pass.
     */
    private var mainWidth: Int = 100
    private var mainHeight: Int = 100

    /**
     * Picks the border image set in changeShape and the bottom border offset; it starts as
     * RECTANGLE to match the images the constructors decode.
     */
    private var shape: CakeShape = CakeShape.RECTANGLE

    /**
     * All three constructors decode the same rectangle images and set up the paints the same way,
     * so a change to one must be repeated in the others.
     */
    constructor(context: Context) : super(context) {
        baseBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_base_rectangle)
        topBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_rectangle_border_color)
        topBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_rectangle_border_transparent)
        bottomBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_rectangle_border_color)
        bottomBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_rectangle_border_transparent)
        balloonColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_balloon_color)
        balloonTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_balloon_transparent)
        roseColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_rose_color)
        roseTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_rose_transparent)
        baseColorPaint.color = Color.WHITE
        messagePaint.apply {
            textSize = 36f
            color = Color.CYAN
            style = Paint.Style.FILL
            // Center alignment makes the x passed to drawText the middle of each word.
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        baseBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_base_rectangle)
        topBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_rectangle_border_color)
        topBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_rectangle_border_transparent)
        bottomBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_rectangle_border_color)
        bottomBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_rectangle_border_transparent)
        balloonColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_balloon_color)
        balloonTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_balloon_transparent)
        roseColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_rose_color)
        roseTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_rose_transparent)
        baseColorPaint.color = Color.WHITE
        messagePaint.apply {
            textSize = 36f
            color = Color.CYAN
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        baseBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_base_rectangle)
        topBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_rectangle_border_color)
        topBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_rectangle_border_transparent)
        bottomBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_rectangle_border_color)
        bottomBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_rectangle_border_transparent)
        balloonColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_balloon_color)
        balloonTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_balloon_transparent)
        roseColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_rose_color)
        roseTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_rose_transparent)
        baseColorPaint.color = Color.WHITE
        messagePaint.apply {
            textSize = 36f
            color = Color.CYAN
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The order sets the stacking: the base goes first because every other layer is drawn over
        // it, and setBase must run before the decorations because they read baseRect.
        setBase(canvas)
        if (isTopBorderVisible) setTopBorder(canvas)
        if (isBottomBorderVisible) setBottomBorder(canvas)
        if (isBalloonVisible) setBalloon(canvas)
        if (isRoseVisible) setRose(canvas)
        if (isMessageVisible) setMessage(canvas)
    }

    private fun setBase(canvas: Canvas) {
        // Centers the base in the view's actual size. When the parent grants the measured size,
        // width is mainWidth and height is mainHeight + 100, so a base scaled to mainWidth by
        // mainHeight gets left 0 and top 50.
        baseRect.left = (width - baseBitmap.width) / 2
        baseRect.top = (height - baseBitmap.height) / 2
        baseRect.right = baseRect.left + baseBitmap.width
        baseRect.bottom = baseRect.top + baseBitmap.height
        // The fill shows through any transparent pixels of the base image, which is how
        // setBaseColor recolors the cake.
        canvas.drawRect(baseRect, baseColorPaint)
        canvas.drawBitmap(baseBitmap, baseRect.left.toFloat(), baseRect.top.toFloat(), emptyPaint)
    }

    private fun setTopBorder(canvas: Canvas) {
        // The scaled top border is 92% of mainWidth, which leaves a 4% margin on each side:
        // mainWidth 1000 gives width 920 and left 40.
        topBorderRect.left = (mainWidth - topBorderColorBitmap.width) / 2
        // Sits slightly above the base: a base top of 50 puts the border at 42.
        topBorderRect.top = (baseRect.top * 0.85).toInt()
        // The tinted layer goes first and the overlay second, so the overlay's details stay on top
        // of the tint.
        canvas.drawBitmap(topBorderColorBitmap, topBorderRect.left.toFloat(), topBorderRect.top.toFloat(), topBorderPaint)
        canvas.drawBitmap(topBorderTransparentBitmap, topBorderRect.left.toFloat(), topBorderRect.top.toFloat(), emptyPaint)
    }

    private fun setBottomBorder(canvas: Canvas) {
        bottomBorderRect.left = (mainWidth - bottomBorderColorBitmap.width) / 2
        // The offset below the base top is 80% of mainHeight for RECTANGLE and 68% for any other
        // shape; with base top 50 and mainHeight 800 the border starts at 690 or 594.
        val value = if (shape == CakeShape.RECTANGLE) 0.8 else 0.68
        bottomBorderRect.top = (baseRect.top + mainHeight * value).toInt()
        canvas.drawBitmap(bottomBorderColorBitmap, bottomBorderRect.left.toFloat(), bottomBorderRect.top.toFloat(), bottomBorderPaint)
        canvas.drawBitmap(bottomBorderTransparentBitmap, bottomBorderRect.left.toFloat(), bottomBorderRect.top.toFloat(), emptyPaint)

    }

    private fun setBalloon(canvas: Canvas) {
        // Placed by a fraction of the free space between the base and balloon sizes: 10% down and
        // 90% across puts it near the top-right. Base width 1000 and balloon width 220 give a left
        // offset of 702 from the base.
        balloonRect.top = baseRect.top + ((baseBitmap.height - balloonColorBitmap.height) * 0.1).toInt()
        balloonRect.left = (baseRect.left + (baseBitmap.width - balloonColorBitmap.width) * 0.9).toInt()
        canvas.drawBitmap(balloonColorBitmap, balloonRect.left.toFloat(), balloonRect.top.toFloat(), balloonPaint)
        canvas.drawBitmap(balloonTransparentBitmap, balloonRect.left.toFloat(), balloonRect.top.toFloat(), emptyPaint)
    }

    private fun setRose(canvas: Canvas) {
        // Uses 3% of the vertical and 18% of the horizontal free space, which puts the rose near
        // the top-left; base width 1000 and rose width 220 give a left offset of 140.
        roseRect.top = (baseRect.top + (baseBitmap.height - roseColorBitmap.height) * 0.03).toInt()
        roseRect.left = (baseRect.left + (baseBitmap.width - roseColorBitmap.width) * 0.18).toInt()
        canvas.drawBitmap(roseColorBitmap, roseRect.left.toFloat(), roseRect.top.toFloat(), rosePaint)
        canvas.drawBitmap(roseTransparentBitmap, roseRect.left.toFloat(), roseRect.top.toFloat(), emptyPaint)
    }

    private fun setMessage(canvas: Canvas) {
        // With messageRect's width and height at 0, x is mainWidth / 2, the center line for the
        // centered text.
        val x = (mainWidth - messageRect.width()) / 2
        var y = (mainHeight - messageRect.height()) * 0.3f
        // Each word moves y down by 25 times its 1-based index, so the gaps grow: for mainHeight
        // 500, y starts at 150, "Your" is drawn at 175 and "Message" at 225.
        MESSAGE.split(" ").forEachIndexed { index, s ->
            y += (25 * (index+1))
            canvas.drawText(s, x.toFloat(), y, messagePaint)
        }
    }

    fun setBaseColor(color: String? = null) {
        // A null color restores white. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse, before the paint or the view changes, and the same holds for the
        // setters below.
        baseColorPaint.color = color?.let { Color.parseColor(color) } ?: kotlin.run { Color.WHITE }
        invalidate()
    }

    fun setTopBorderColor(color: String? = null) {
        // With an opaque color, SRC_ATOP gives the layer's visible pixels that color and keeps
        // their alpha, so the clear areas of the color bitmap stay clear.
        color?.let { topBorderPaint.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP) }
        // Visibility depends only on whether a color was given, so a call with no argument hides
        // the layer.
        isTopBorderVisible = (color != null)
        invalidate()
    }

    fun setBottomBorderColor(color: String? = null) {
        color?.let { bottomBorderPaint.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP) }
        isBottomBorderVisible = (color != null)
        invalidate()
    }

    fun setBalloonColor(color: String? = null) {
        color?.let { balloonPaint.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP) }
        isBalloonVisible = (color != null)
        invalidate()
    }

    fun setRoseColor(color: String? = null) {
        color?.let { rosePaint.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP) }
        isRoseVisible = (color != null)
        invalidate()
    }

    fun setMessageColor(color: String? = null) {
        // The filter, not messagePaint's cyan color, decides the color the text shows.
        color?.let { messagePaint.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP) }
        isMessageVisible = (color != null)
        invalidate()
    }

    fun setShape(shape: CakeShape) {
        // shape must be stored before changeShape, which picks the images from it; passing the
        // current shape again still reloads them.
        this.shape = shape
        // changeShape recycles and decodes fresh, unscaled base and border bitmaps; the layout
        // requested here measures the view again, which scales them to the view's size. Balloon
        // and rose bitmaps are not reloaded and keep their scaled size.
        changeShape()
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the sizes of the MeasureSpecs are used, not their modes, so the view takes the full
        // size it is offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculateHeightWidth(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        // setBase centers the base in the full height, so the 100 extra pixels are split evenly
        // above and below it.
        setMeasuredDimension(mainWidth, mainHeight + 100)
        // Every measure pass rescales the bitmaps that are already scaled, not the decoded
        // resources, so each pass goes through scaleBitmap again. Aspect ratios come from the
        // current bitmaps, so integer rounding can build up over repeated passes.
        scaleAllBitmap()
    }

    private fun changeShape() {
        // Only the base and border images depend on the shape, so only they are recycled and
        // decoded again.
        baseBitmap.recycle()
        topBorderColorBitmap.recycle()
        topBorderTransparentBitmap.recycle()
        bottomBorderColorBitmap.recycle()
        bottomBorderTransparentBitmap.recycle()
        when(shape) {
            CakeShape.RECTANGLE -> {
                baseBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_base_rectangle)
                topBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_rectangle_border_color)
                topBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_rectangle_border_transparent)
                bottomBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_rectangle_border_color)
                bottomBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_rectangle_border_transparent)
            }
            CakeShape.ROUND -> {
                baseBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_base_circle)
                topBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_circle_border_color)
                topBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_top_circle_border_transparent)
                bottomBorderColorBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_circle_border_color)
                bottomBorderTransparentBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.order_ahead_cake_bottom_circle_border_transparent)
            }
            else -> return
        }
    }

    private fun scaleAllBitmap() {
        // The base is stretched to exactly mainWidth by mainHeight, which calculateHeightWidth
        // chose from the base's own aspect ratio.
        baseBitmap = scaleBitmap(baseBitmap, mainWidth, mainHeight)
        val topBorderWidth = (mainWidth * 0.92).roundToInt()
        // Height keeps the current bitmap's aspect ratio, and integer division rounds it down: a
        // 500 by 120 image scaled to width 920 gets height 220.
        val topBorderHeight = topBorderWidth * topBorderColorBitmap.height / topBorderColorBitmap.width
        topBorderColorBitmap = scaleBitmap(topBorderColorBitmap, topBorderWidth, topBorderHeight)
        topBorderTransparentBitmap = scaleBitmap(topBorderTransparentBitmap, topBorderWidth, topBorderHeight)
        val bottomBorderWidth = (mainWidth * 0.93).roundToInt()
        val bottomBorderHeight = bottomBorderWidth * bottomBorderColorBitmap.height / bottomBorderColorBitmap.width
        bottomBorderColorBitmap = scaleBitmap(bottomBorderColorBitmap, bottomBorderWidth, bottomBorderHeight)
        bottomBorderTransparentBitmap = scaleBitmap(bottomBorderTransparentBitmap, bottomBorderWidth, bottomBorderHeight)
        // Balloon and rose are each scaled to 22% of mainWidth, for example 220 when mainWidth is
        // 1000.
        val balloonWidth = (mainWidth * 0.22).roundToInt()
        val balloonHeight = balloonWidth * balloonColorBitmap.height / balloonColorBitmap.width
        balloonColorBitmap = scaleBitmap(balloonColorBitmap, balloonWidth, balloonHeight)
        balloonTransparentBitmap = scaleBitmap(balloonTransparentBitmap, balloonWidth, balloonHeight)
        val roseWidth = (mainWidth * 0.22).roundToInt()
        val roseHeight = roseWidth * roseColorBitmap.height / roseColorBitmap.width
        roseColorBitmap = scaleBitmap(roseColorBitmap, roseWidth, roseHeight)
        roseTransparentBitmap = scaleBitmap(roseTransparentBitmap, roseWidth, roseHeight)
        // This runs inside onMeasure, so every measure pass also schedules a redraw with the new
        // bitmaps.
        invalidate()
    }

    private fun calculateHeightWidth(changedWidth: Int, changedHeight: Int) {
        // A portrait or square area fixes the width and a landscape one fixes the height, with the
        // other side taken from the base image's ratio. A 1080 by 1920 area with an 800 by 600
        // base gives mainWidth 1080 and mainHeight 810.
        if (changedWidth <= changedHeight) {
            mainWidth = changedWidth
            mainHeight = baseBitmap.height * mainWidth / baseBitmap.width
        } else {
            mainHeight = changedHeight
            mainWidth = baseBitmap.width * mainHeight / baseBitmap.height
        }
        // If the height-based width is wider than the physical screen, the view fills the offered
        // width instead. An area of 2000 by 1200, an 800 by 600 base and a screen 1080 wide give
        // 1600 first, then width 2000 and height 1500.
        if (mainWidth > Resources.getSystem().displayMetrics.widthPixels) {
            mainWidth = changedWidth
            mainHeight = baseBitmap.height * mainWidth / baseBitmap.width
        }
    }

    private fun scaleBitmap(srcBitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // createScaledBitmap may hand back the source itself when the size already matches, so
        // srcBitmap is recycled only when a new bitmap replaces it.
        val destBitmap = Bitmap.createScaledBitmap(srcBitmap, newWidth, newHeight, false)
        if (destBitmap !== srcBitmap) srcBitmap.recycle()
        return destBitmap
    }

}
