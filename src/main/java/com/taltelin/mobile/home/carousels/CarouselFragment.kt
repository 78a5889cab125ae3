package com.taltelin.mobile.home.carousels

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment

/**
 * Class that provides basic carousel functionality.
 */
abstract class CarouselFragment : AbstractFragment() {

    /**
     * Updated only by page-change callbacks and replayed in onResume; it is not saved in the
     * instance state.
     */
    var lastSelectedPosition: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.carousel_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the pager we also have an indicator that is set up here.
        val tabs = requireView().findViewById<TabLayout>(R.id.carousel_tabs)
        // The tabs are attached here and again in setViewPagerAdapter, because the adapter is
        // supplied later.
        tabs.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.carousel_view_pager))

        //Set on click listener for call to action button
        requireView().findViewById<TextView>(R.id.carousel_action_button).setOnClickListener {
            // The button and the arrow share one handler, so either one triggers the same action.
            onActionButtonClick()
        }
        requireView().findViewById<ImageView>(R.id.cta_arrow).setOnClickListener {
            onActionButtonClick()
        }

        /*
         * Start out with the first page selected.
         */
        onPageViewerSelected(0)

        /*
         * Listen for page changes
         */
        requireView().findViewById<ViewPager>(R.id.carousel_view_pager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    onPageViewerScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    /*
                     * Remember the selected position so it can be restored in onResume.
                     */
                    lastSelectedPosition = position
                    onPageViewerSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    onPageViewerScrollStateChanged(state)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // This also fires on the first resume, right after the call for page 0 in onViewCreated,
        // so subclasses can see position 0 twice.
        onPageViewerSelected(this.lastSelectedPosition)
    }

    /**
     * Set the view pager adapter.
     *
     * @param adapter The adapter for the carousel.
     */
    internal fun setViewPagerAdapter(adapter: FragmentPagerAdapter) {
        // The offscreen limit equals the page count, so every page fragment stays alive; this must
        // be set before the adapter is assigned.
        requireView().findViewById<ViewPager>(R.id.carousel_view_pager).offscreenPageLimit =
            adapter.count

        val pager = requireView().findViewById<ViewPager>(R.id.carousel_view_pager)
        pager.adapter = adapter
        val tabs = requireView().findViewById<TabLayout>(R.id.carousel_tabs)
        // The tabs are set up again after the adapter is assigned so they are rebuilt from the new
        // page count and titles.
        tabs.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.carousel_view_pager))
    }

    /**
     * Set the header text.
     *
     * @param header Text set to header.
     */
    internal fun setHeaderText(header: String) {
        requireView().findViewById<TextView>(R.id.header_text).text = header
    }

    /**
     * Set the header text from resource id.
     *
     * @param header Text set to header.
     */
    internal fun setHeaderText(header: Int) {
        // This overload takes a string resource id, not literal text.
        requireView().findViewById<TextView>(R.id.header_text).setText(header)
    }

    /**
     * Set the call to action button's text.
     *
     * @param buttonText Text for button.
     */
    internal fun setActionButtonText(buttonText: String) {
        requireView().findViewById<TextView>(R.id.carousel_action_button).text = buttonText
    }

    /**
     * Set the call to action button's text from resource id.
     *
     * @param textRes Text resource id.
     */
    internal fun setActionButtonText(textRes: Int) {
        requireView().findViewById<TextView>(R.id.carousel_action_button).setText(textRes)
    }

    /**
     * Callback for when the user selects a page in the carousel.
     *
     * @param position The index position that the user is viewing.
     */
    abstract fun onPageViewerSelected(position: Int)

    /**
     * Callback for when the user scrolls around in the carousel.
     *
     * @param position Index of the first page currently displayed
     * @param positionOffset Fractional offset between the two positions
     * @param positionOffsetPixels Offset between the two positions in pixels
     */
    open fun onPageViewerScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        //No-op
    }

    /**
     * Callback when the scroll state was changed.
     *
     * @param state Var representing the scroll state of the carousel
     */
    open fun onPageViewerScrollStateChanged(state: Int) {
        //No-op
    }

    /**
     * Callback for action button click.
     */
    abstract fun onActionButtonClick()
}
