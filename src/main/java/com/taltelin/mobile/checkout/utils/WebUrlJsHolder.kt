/*
 * Builds the web URLs and sign-in script used by checkout web views, rewriting the site's
 * subdomain to match the app's current environment. The environment is read once at construction
 * from the application environment component, and each URL getter then recomputes its string on
 * every access. Card add and edit URLs passed in by callers have their placeholder tokens
 * replaced, with the redirect token pointing to the environment-adjusted card-complete page.
 */
package com.taltelin.mobile.checkout.utils

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.util.app.ApplicationEnvironment
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject

class WebUrlJsHolder @Inject constructor(
    taltelinContext: TaltelinContext
) {
    private val environment: ApplicationEnvironment

    val homeUrl: String
        get() = transformForEnvironment(HOME_URL)

    val signInUrl: String
        get() = transformForEnvironment(SIGNIN_URL)

    val javascriptString: String
        get() = SIGNIN_JS

    val paymentCompleteUrl: String
        get() = PAYMENT_COMPLETE_URL

    val addEditCardCompleteUrl: String
        get() = transformForEnvironment(ADD_EDIT_CARD_COMPLETE_URL)

    init {
        val component =
            taltelinContext.getComponent(ApplicationEnvironmentComponent::class.java)
        // The cast throws if the returned component is not an ApplicationEnvironmentComponent.
        val environmentCompoent = component as ApplicationEnvironmentComponent
        environment = environmentCompoent.currentApplicationEnvironment
    }

    /**
     * The optional always-save parameter is appended to the end of the given URL before the
     * redirect token is replaced with the environment-adjusted card-complete URL.
     */
    fun transformAddCardUrl(addCardUrl: String, alwaysSave: Boolean = false): String {
        val param = if (alwaysSave) ALWAYS_SAVE_PARAM else ""
        return (addCardUrl + param).replace(REDIRECT_TOKEN, addEditCardCompleteUrl)
    }

    fun transformEditCardUrl(editCardUrl: String, cardId: String): String {
        return editCardUrl.replace(CARD_ID_TOKEN, cardId).replace(REDIRECT_TOKEN, addEditCardCompleteUrl)
    }

    private fun transformForEnvironment(url: String): String {
        var url = url
        when (environment.getName()) {
            "Production" -> url = stringReplacer(url, WWW_SUBDOMAIN_PROD, PAY_SUBDOMAIN_PROD)
            "Test" -> url = stringReplacer(url, WWW_SUBDOMAIN_TEST, PAY_SUBDOMAIN_TEST)
            "Stage" -> url = stringReplacer(url, WWW_SUBDOMAIN_STAGE, PAY_SUBDOMAIN_STAGE)
            "Development" -> url = stringReplacer(url, WWW_SUBDOMAIN_DEV, PAY_SUBDOMAIN_DEV)
            else -> url = url
        }
        return url
    }

    private fun stringReplacer(ogUrl: String, oldString: String, newString: String): String {
        return if (ogUrl.contains(WWW_SUBDOMAIN_PROD))
            ogUrl.replace(WWW_SUBDOMAIN_PROD, oldString)
        else
            if (ogUrl.contains(PAY_SUBDOMAIN_PROD))
                ogUrl.replace(PAY_SUBDOMAIN_PROD, newString)
            else
                ogUrl
    }

    companion object {
        private val REDIRECT_TOKEN = "!REDIRECT!"
        private val CARD_ID_TOKEN = "!CARDID!"
        private val WWW_SUBDOMAIN_PROD = "www."
        private val PAY_SUBDOMAIN_PROD = "pay."
        private val WWW_SUBDOMAIN_TEST = "www-test."
        private val PAY_SUBDOMAIN_TEST = "pay-test."
        private val WWW_SUBDOMAIN_STAGE = "www-stage."
        private val PAY_SUBDOMAIN_STAGE = "pay-stage."
        private val WWW_SUBDOMAIN_DEV = "www-dev."
        private val PAY_SUBDOMAIN_DEV = "pay-dev."

        //url Strings
        private val HOME_URL = "https://www.grocer.example/"
        private val SIGNIN_URL = "https://www.grocer.example/signin"
        /**
         * Returned as is, with its two %s placeholders unfilled.
         */
        private val SIGNIN_JS =
            "var xhr = new XMLHttpRequest();" +
            "xhr.open(\"POST\", \"%s//user/authenticate\", false);" +
            "xhr.setRequestHeader('Content-Type', 'application/json');" +
            "xhr.send(JSON.stringify(%s));"
        private val PAYMENT_COMPLETE_URL = "grocerapp://payment-complete"

        private val ADD_EDIT_CARD_COMPLETE_URL = "https://www.grocer.example/add-edit-card-complete"
        private val ALWAYS_SAVE_PARAM = "&alwaysSaveCard=true"
    }
}
