package com.taltelin.mobile.user.di

import com.taltelin.mobile.user.service.UserApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the accounts service the user flows call.
 */
@Module
class UserServiceModule {

    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
