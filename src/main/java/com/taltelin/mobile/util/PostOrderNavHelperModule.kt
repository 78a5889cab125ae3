/*
 * Dagger module that makes PostOrderNavHelperImpl the implementation supplied wherever
 * PostOrderNavHelper is injected.
 */
package com.taltelin.mobile.util

import com.taltelin.mobile.postorder.util.PostOrderNavHelper

import dagger.Binds
import dagger.Module

@Module
interface PostOrderNavHelperModule {

    @Binds
    fun bindPostOrderNavHelperImpl(
        navHelper: PostOrderNavHelperImpl
    ): PostOrderNavHelper
}
