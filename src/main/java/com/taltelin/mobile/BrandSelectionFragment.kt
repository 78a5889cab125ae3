/*
 * Builds a screen of brand tiles, split into brands whose apps the device can launch and brands it
 * cannot. When the activity is created, each family-of-stores brand other than the current one is
 * sorted into one of two lists by asking the package manager for a launch intent. Two LinearLayout
 * containers are then rebuilt row by row, with the current brand as the first installed tile.
 * Tapping a tile launches that app, falls back to the Play Store, or goes back when the tapped
 * brand is the current one. The lists and containers are cleared before each rebuild, so loading
 * again does not duplicate tiles.
 */
package com.taltelin.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.banner.BannerHelper
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.LayoutTypeSpecifications
import javax.inject.Inject

/**
 * Screen showing brand logos for each family of stores which is inherited from [BaseFragment].
 */
class BrandSelectionFragment : BaseFragment(R.layout.brands_selection) {

    /**
     * Identifies the running brand: it is excluded from the sorted lists, shown first, and
     * compared against on each tap.
     */
    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Filled by loadBanners and cleared at the start of every call.
     */
    private val installed = ArrayList<Banners>()
    private val notInstalled = ArrayList<Banners>()

    /**
     * {@inheritDoc}
     */
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().setTitle(R.string.action_bar_brands_selection_screen_description)

        loadBanners()
    }

    private fun loadBanners() {
        val inflater = LayoutInflater.from(activity)

        // Number of brand tiles per row, based on the screen width in dp
        var numColumns = when {
            // Integer division, so a 360 dp small device gives 3 columns and a 600 dp other device
            // gives 3.
            LayoutTypeSpecifications.isThisDeviceSmall(activity) -> GUIUtil.getWidthDp(activity) / 120
            else -> GUIUtil.getWidthDp(activity) / 175
        }

        installed.clear()
        notInstalled.clear()

        for (brand in Banners.values()) {
            // The current banner is skipped here because it is added separately as the first tile.
            if (brand != Banners.UNKNOWN &&
                brand != banner &&
                brand.isFamilyOfStores
            ) {
                // add returns true, so the elvis branch runs only when the launch intent is null;
                // any exception also counts as not installed.
                try {
                    // Check to see if the app is installed and has a launch intent or not.
                    requireContext().packageManager
                        .getLaunchIntentForPackage(brand.packageName) ?.run {
                            installed.add(brand)
                        } ?: notInstalled.add(brand)
                } catch (e: Exception) {
                    notInstalled.add(brand)
                }
            }
        }

        // Removing old children keeps a repeated load from stacking earlier rows.
        view!!.findViewById<LinearLayout>(R.id.brands_installed).removeAllViews()
        view!!.findViewById<LinearLayout>(R.id.brands_not_installed).removeAllViews()

        // First add the current brand to the top of the list
        var row = makeNewRow()
        val currentBrand = Banners.fromKey(banner.getBannerKey())
        addBrand(row, currentBrand, inflater, true)

        // Load installed list
        view!!.findViewById<TextView>(R.id.brands_installed_header).visibility = View.VISIBLE
        // Starts at 1 because the current brand already fills the first slot; with 3 columns, it
        // plus two installed brands fill row one and the third installed brand opens a new row.
        var brandCounter = 1
        installed.forEach { brand ->
            if (brandCounter >= numColumns) {
                view!!.findViewById<LinearLayout>(R.id.brands_installed).addView(row)
                row = makeNewRow()
                brandCounter = 0
            }
            addBrand(row, brand, inflater, true)
            brandCounter++
        }
        // Adds the last, possibly partial row, which always holds at least the current brand.
        view!!.findViewById<LinearLayout>(R.id.brands_installed).addView(row)

        // Load not installed header
        when {
            notInstalled.size > 0 ->
                view!!.findViewById<TextView>(R.id.brands_not_installed_header).visibility =
                    View.VISIBLE
            else ->
                view!!.findViewById<TextView>(R.id.brands_not_installed_header).visibility =
                    View.GONE
        }

        // Load not installed list
        brandCounter = 0
        row = makeNewRow()
        notInstalled.forEach { brand ->
            if (brandCounter >= numColumns) {
                view!!.findViewById<LinearLayout>(R.id.brands_not_installed).addView(row)
                row = makeNewRow()
                brandCounter = 0
            }
            addBrand(row, brand, inflater, false)
            brandCounter++
        }
        // The last row is added even when notInstalled is empty, in which case the header above it
        // is hidden.
        view!!.findViewById<LinearLayout>(R.id.brands_not_installed).addView(row)
    }

    private fun makeNewRow(): LinearLayout {
        val newRow = LinearLayout(activity)
        newRow.orientation = LinearLayout.HORIZONTAL
        newRow.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return newRow
    }

    private fun addBrand(
        row: LinearLayout,
        brand: Banners,
        inflater: LayoutInflater,
        installed: Boolean
    ) {
        val contentDescription = when {
            installed -> getString(R.string.brand_selection_open_app, brand.displayText)
            else -> getString(R.string.brand_selection_download_app, brand.displayText)
        }
        // Inflated with attachToRoot false so the tile takes row's layout params, then added
        // explicitly below.
        val container = inflater.inflate(R.layout.brand_tile, row, false)
        val brandLogo = container.findViewById(R.id.brand_tile_logo) as ImageView
        brandLogo.setImageResource(brand.logoResourceId)
        brandLogo.contentDescription = contentDescription
        container.setOnClickListener { handleBrandSelection(brand) }
        row.addView(container)
    }

    private fun handleBrandSelection(taltelinBrand: TaltelinBanner) {
        if (banner != taltelinBrand) {
            try {
                val launch = requireContext()
                    .packageManager
                    .getLaunchIntentForPackage(taltelinBrand.getPackageName())
                // A null launch intent and a thrown exception both lead to the store listing for
                // the same package name.
                if (launch != null) {
                    startActivity(launch)
                } else {
                    BannerHelper.goToPlayStore(requireContext(), taltelinBrand.getPackageName())
                }
            } catch (e: Exception) {
                BannerHelper.goToPlayStore(requireContext(), taltelinBrand.getPackageName())
            }
        } else {
            // Return the user back to the screen they came from
            // if they tap their current brand.
            requireActivity().onBackPressed()
        }
    }
}
