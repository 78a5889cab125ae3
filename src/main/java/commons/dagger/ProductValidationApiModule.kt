package commons.dagger

import com.taltelin.mobile.commons.validation.ProductValidationApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/** Creates the product validation service on the app's Retrofit. */
@Module
class ProductValidationApiModule {

    @Provides
    fun provideProductValidationApi(retrofit: Retrofit): ProductValidationApi =
        retrofit.create(ProductValidationApi::class.java)
}
