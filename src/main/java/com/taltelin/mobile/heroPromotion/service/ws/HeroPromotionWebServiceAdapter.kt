/*
 * Fetches hero promotion images and turns every failure into ApplicationException.
 * getPromotionImages passes the injected banner key and form factor name to HeroPromotionApi, then
 * runs execute on the returned call and returns the body on success. An error body's detail
 * message, or a generic string resource, becomes the exception message.
 */
package com.taltelin.mobile.heroPromotion.service.ws

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.promotion.domain.PromotionImage
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import javax.inject.Inject

class HeroPromotionWebServiceAdapter @Inject constructor(
    private val heroPromotionApi: HeroPromotionApi,
    private val banner: TaltelinBanner,
    private val context: Context
    ) {

    /**
     * This method gets a list of promotion images
     */
    @Throws(ApplicationException::class)
    fun getPromotionImages(formFactor: FormFactor, storeId: StoreId?): List<PromotionImage> {
        return try {
            // The enum name, mobile or tablet, is sent verbatim as formFactor; a null storeId
            // sends neither division nor store.
            val heroPromoResponse = heroPromotionApi.getHeroPromotions(
                banner.bannerKey,
                formFactor.name,
                storeId?.division,
                storeId?.store
            ).execute()
            if (heroPromoResponse.isSuccessful) {
                heroPromoResponse.body()
            } else {
                // A missing error body, or one without detailMessage, falls back to the localized
                // generic HTTP error text.
                val errorResponse = heroPromoResponse.error()
                val message = errorResponse?.detailMessage
                    ?: context.getString(R.string.http_response_error)
                throw ApplicationException(message)
            }
        } catch (e: IOException) {
            // ApplicationException thrown above is not an IOException, so only transport failures
            // reach this wrap.
            throw ApplicationException(
                e.message,
                context.getString(R.string.http_response_error)
            )
        }
    }

    enum class FormFactor {
        mobile, tablet
    }
}
