package com.taltelin.mobile.mypurchases.common.view

import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.mypurchases.MyPurchasesTabHost

/** The host's tabs. */
internal val MyPurchasesTabHost.tabLayout: TabLayout
    get() = getTabLayout()
