// Plain stand-in for the sign-in screen, which is not rebuilt here (sign-in services are out of reach).
package com.taltelin.mobile.authentication.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent

/**
 * The sign-in screen. Sign-in cannot be had here, so the screen only names where it was started
 * from, and going back answers RESULT_CANCELED (whatever [AuthenticationSource] opened it): the shopper stays signed out.
 */
class AuthenticationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        val page = intent.getParcelableExtra<AnalyticsPageName>(EXTRA_ANALYTICS_PAGE)
        setContentView(TextView(this).apply {
            id = R.id.authentication_message
            text = if (page?.value.isNullOrEmpty()) getString(R.string.authentication_unavailable_no_page)
                else getString(R.string.authentication_unavailable, page?.value)
        })
    }

    companion object {
        const val EXTRA_POST_AUTH_CLASS_NAME = "POST_AUTH_CLASS_NAME"
        const val EXTRA_START_COMPONENT = "START_COMPONENT"
        const val EXTRA_ANALYTICS_PAGE = "ANALYTICS_PAGE"
        const val EXTRA_SOURCE = "SOURCE"

        /**
         * Opens sign-in from [componentName] on [analyticsPage]; after signing in the app would go
         * on to the activity named [postAuthNavigationClassName].
         */
        fun buildIntent(
            context: Context,
            postAuthNavigationClassName: String? = null,
            componentName: SignInStartComponent? = null,
            analyticsPage: AnalyticsPageName? = null,
            resetStack: Boolean = false,
            isBraze: Boolean = false,
            source: AuthenticationSource? = null
        ): Intent = Intent(context, AuthenticationActivity::class.java)
            .putExtra(EXTRA_POST_AUTH_CLASS_NAME, postAuthNavigationClassName)
            .putExtra(EXTRA_START_COMPONENT, componentName)
            .putExtra(EXTRA_ANALYTICS_PAGE, analyticsPage)
            .putExtra(EXTRA_SOURCE, source)

        /** As [buildIntent], for callers naming the start component and page as home's banner does. */
        fun buildIntent(context: Context, startType: SignInStartComponent, homePages: AnalyticsPageName): Intent =
            buildIntent(context, null, startType, homePages)
    }
}
