/*
 * Opens the Play services open-source license list screen under a custom title.
 */
package com.taltelin.mobile.moreinfo

import android.content.Context
import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.taltelin.mobile.R
import javax.inject.Inject

class OpenSourceAttribution @Inject constructor() {

    fun show(context: Context) {
        // The title is set before startActivity so the screen shows it when it opens.
        OssLicensesMenuActivity.setActivityTitle(context.getString(R.string.custom_license_title))
        val intent = Intent(context, OssLicensesMenuActivity::class.java)
        context.startActivity(intent)
    }
}
