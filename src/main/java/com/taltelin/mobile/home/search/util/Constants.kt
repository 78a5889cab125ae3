/*
 * Holds one tagging base URL per environment; getEmpathyTaggingUrl picks one by environment name.
 */
package com.taltelin.mobile.home.search.util

object Constants
{
    // Chosen only when the environment name is "Production"; any unknown name falls back to the
    // test URL.
    const val EMPATHY_TAGGING_URL_PROD = "https://tagging-prod.example/track" + "/" +
        "shop/"
    const val EMPATHY_TAGGING_URL_STAGE =
        "https://tagging-stage.example/track/" + "shop/"
    const val EMPATHY_TAGGING_URL_TEST =
        "https://tagging-test.example/track/shop/"
}
