/*
 * Shows the home banner eSpot: each resume asks ESpotBannerViewModel to fetch, and the first espot
 * it posts reaches this view through LiveData. Each espot is passed to a HomeActivity host, its
 * image is loaded with Glide and its card is wired to open the deep link. For a non-scrolling host
 * it also times each espot's display, sending load analytics on delivery and end analytics on
 * pause.
 */
package com.taltelin.mobile.home.espot

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.taltelin.design.GlideApp
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotUtils
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import java.util.Date
import javax.inject.Inject

/**
 * Espot fragment showing the Home banner image.
 */
internal class ESpotFragment : AbstractFragment() {
    /**
     * Must be injected before eSpotBannerViewModel is first read, because the lazy delegate uses
     * it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private var currentEspot: Espot? = null
    /**
     * Holds when the timed espot was delivered; null means no view time is pending, so onPause
     * sends nothing.
     */
    private var eSpotStartViewDate: Date? = null
    private var nonScrollingHost: Boolean = false

    private val eSpotBannerViewModel: ESpotBannerViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key fall back to false, so a fragment not made by build
        // sends no view-time analytics.
        nonScrollingHost = arguments?.getBoolean(NON_SCROLLING_HOST, false) ?: false
    }

    @Suppress("NullableToStringCall")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateEspots()
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume; the result reaches setupESpot through the observer registered
        // in onViewCreated.
        eSpotBannerViewModel.fetchBannerEspotList()
    }

    override fun onPause() {
        super.onPause()

        currentEspot?.let {
            // Example: an espot delivered at 1000 ms and paused at 4500 ms gives a duration of
            // 3500. The date is then cleared, so a second pause without a new espot sends nothing.
            if (nonScrollingHost && eSpotStartViewDate != null) {
                sendEspotEndAnalytics(it, (Date().time - eSpotStartViewDate!!.time).toInt())
                eSpotStartViewDate = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With this cleared, a pause before the next espot arrives sends no end analytics.
        currentEspot = null
    }

    private fun populateEspots() {
        // The observer is tied to the view lifecycle, so it goes away with the view; a new view
        // gets the latest posted espot again.
        eSpotBannerViewModel.bannerEspotsLiveList.observe(
            viewLifecycleOwner,
            object : Observer<Espot> {
                override fun onChanged(espot: Espot) {
                    setupESpot(espot)
                }
            }
        )
    }

    private fun setupESpot(espot: Espot) {
        // Every delivery restarts the timer and sends load analytics, so each resume's fetch
        // begins a new timed view.
        if (nonScrollingHost) {
            currentEspot = espot
            eSpotStartViewDate = Date()
            sendEspotStartAnalytics(espot)
        }

        // Only a HomeActivity host receives the espot
        val activity = activity as? HomeActivity
        activity?.setESpot(espot)

        // An empty image URL skips the image, the visible call and the click listener.
        if (espot.imageUrl.isNotEmpty()) {
            GlideApp
                .with(this)
                .load(espot.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .downsample(DownsampleStrategy.AT_MOST)
                .into(view!!.findViewById<ImageView>(R.id.home_banner_espot_image))

            view!!.findViewById<CardView>(R.id.home_banner_espot_root).visible()
            // Click analytics are sent before the deep link launches; no position is passed, so it
            // stays null.
            view!!.findViewById<CardView>(R.id.home_banner_espot_root).setOnClickListener {
                eSpotBannerViewModel.sendEspotClickAnalytics(
                    espot = espot,
                    componentName = EspotComponent.Espot,
                )
                DeepLinkLauncher.launch(requireActivity(), EspotUtils.getDeepLinkUrl(espot))
            }
        }
    }

    /** Update espot view duration for analytics. */
    fun sendEspotEndAnalytics(espot: Espot, duration: Int) {
        eSpotBannerViewModel.sendEspotEndAnalytics(
            espot = espot,
            componentName = MakeAGoodImpressionComponent.Espot,
            duration = duration,
        )
    }

    /** Send Start analytics for Espot. */
    private fun sendEspotStartAnalytics(espot: Espot) {
        eSpotBannerViewModel.sendEspotLoadAnalytics(
            espot = espot,
            componentName = MakeAGoodImpressionComponent.Espot,
        )
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.home_screen_espot_fragment

    companion object {
        /** Tag expected for this fragment. */
        const val TAG = "EspotFragment"
        private const val NON_SCROLLING_HOST = "non_scrolling_host"

        /**
         * Builds a fragment
         * @param nonScrollingHost whether we should use view-time for analytics
         *
         * See [sendEspotEndAnalytics]
         */
        fun build(nonScrollingHost: Boolean = false): ESpotFragment {
            // The flag goes into the arguments bundle, which onCreate reads back.
            return ESpotFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(NON_SCROLLING_HOST, nonScrollingHost)
                }
            }
        }
    }
}
