/*
 * Each access runs findViewById for the catalog module's product_view LinearLayout.
 */
package com.taltelin.mobile

import android.view.View
import android.widget.LinearLayout

val View.productView: LinearLayout
        inline get() = findViewById<LinearLayout>(com.taltelin.mobile.enrichedproductcatalog.R.id.product_view)
