package com.taltelin.mobile.coupon.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.list.view.CouponGroupFragment

/**
 * The coupons screen: one tab for each [CouponTabType] it was started with (All Coupons and
 * My Coupons when started with none), the first selected, each showing its coupons.
 */
class CouponActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_TAB_TYPES = "coupon_tab_types"
        private const val EXTRA_SHOW_BACK_BUTTON = "coupon_show_back_button"
        private const val EXTRA_IS_TILE_SEARCH = "coupon_is_tile_search"
        private val DEFAULT_TAB_TYPES = listOf(CouponTabType.AllCoupons, CouponTabType.MyCoupons)

        /**
         * @param tabTypes the tabs to show, in order
         * @param showBackButton shows the up arrow, which closes the screen
         * @param isTileSearch the screen was reached by searching for coupons
         */
        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            tabTypes: List<CouponTabType> = DEFAULT_TAB_TYPES,
            showBackButton: Boolean = false,
            isTileSearch: Boolean = false,
        ): Intent = Intent(context, CouponActivity::class.java)
            .putExtra(EXTRA_TAB_TYPES, tabTypes.map { it.name }.toTypedArray())
            .putExtra(EXTRA_SHOW_BACK_BUTTON, showBackButton || isTileSearch)
            .putExtra(EXTRA_IS_TILE_SEARCH, isTileSearch)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        title = getString(R.string.coupons_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(intent.getBooleanExtra(EXTRA_SHOW_BACK_BUTTON, false))

        val tabs = findViewById<TabLayout>(R.id.coupon_tabs)
        val tabTypes = intent.getStringArrayExtra(EXTRA_TAB_TYPES)?.map { CouponTabType.valueOf(it) }
            ?: DEFAULT_TAB_TYPES
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tabTypes[tab.position])

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        tabTypes.forEach { tabs.addTab(tabs.newTab().setText(it.title)) }
    }

    /** Shows the coupons of [tabType]. */
    private fun showTab(tabType: CouponTabType) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.coupon_container, CouponGroupFragment.newInstance(tabType), tabType.name)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
