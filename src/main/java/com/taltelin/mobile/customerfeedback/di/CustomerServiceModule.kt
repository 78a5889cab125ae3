package com.taltelin.mobile.customerfeedback.di

import dagger.Module

/**
 * Bindings of the customer service screens beyond their view model: none, as the store locator
 * they show takes everything it needs from the app's component.
 */
@Module
interface CustomerServiceModule
