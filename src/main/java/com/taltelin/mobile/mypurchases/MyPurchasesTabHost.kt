/*
 * Lets a host hand its TabLayout to code that needs the tabs.
 */
package com.taltelin.mobile.mypurchases

import com.google.android.material.tabs.TabLayout

interface MyPurchasesTabHost {
    fun getTabLayout(): TabLayout
}
