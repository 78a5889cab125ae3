package com.taltelin.mobile.banner

import com.taltelin.mobile.context.TaltelinBanner

/** Stands for the banner's name in a text, e.g. "Welcome to #{banner.name}". */
private const val BANNER_NAME_TOKEN = "#{banner.name}"

/** Stands for the banner's web site host in a URL, e.g. "https://www.#{banner.url}/faq". */
private const val BANNER_URL_TOKEN = "#{banner.url}"

/** Stands for the customer support phone number in a text, e.g. "Call us at #{banner.phone}". */
private const val BANNER_PHONE_TOKEN = "#{banner.phone}"

/** Stands for the banner's key, as in the services' paths, e.g. "/v1/{banner}/account". */
private const val BANNER_KEY_TOKEN = "{banner}"

/**
 * Fills a text or URL written for every banner with the values of one banner.
 */
object BannerizeHelper {

    /** @return the text with the banner's name, site and key in place of their tokens */
    @JvmStatic
    fun bannerize(text: String, banner: TaltelinBanner): String =
        text.replace(BANNER_NAME_TOKEN, banner.displayText)
            .replace(BANNER_URL_TOKEN, banner.bannerUrl)
            .replace(BANNER_KEY_TOKEN, banner.bannerKey)

    /** @return the URL with the banner's site and key in place of their tokens */
    @JvmStatic
    fun bannerizeUrl(url: String, banner: TaltelinBanner): String = bannerize(url, banner)
}

/** @return this text with the banner's values in place of their tokens */
fun String.bannerize(banner: TaltelinBanner): String = BannerizeHelper.bannerize(this, banner)

/** @return the text with the banner's values in place of their tokens */
@JvmName("bannerizeText")
fun bannerize(text: String, banner: TaltelinBanner): String = BannerizeHelper.bannerize(text, banner)

/**
 * @return the text with the banner's values in place of their tokens, and the support phone: the
 * online shopping one when the shopper's store hides its store-based features, else the stores' one
 */
fun bannerize(text: String, banner: TaltelinBanner, hideStoreBasedFeatures: Boolean): String =
    bannerize(text, banner).replace(
        BANNER_PHONE_TOKEN,
        if (hideStoreBasedFeatures) banner.eCommerceSupportPhone else banner.supportPhone
    )
