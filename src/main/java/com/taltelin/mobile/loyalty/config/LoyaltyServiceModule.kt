package com.taltelin.mobile.loyalty.config

import dagger.Module

/**
 * The loyalty service's bindings for the screens that install it; the registration confirmation
 * calls nothing of the loyalty service itself, so this module adds nothing of its own.
 */
@Module
class LoyaltyServiceModule
