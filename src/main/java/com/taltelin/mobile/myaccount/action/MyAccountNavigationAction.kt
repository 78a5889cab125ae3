package com.taltelin.mobile.myaccount.action

/**
 * What the my account screens need of the app that hosts them.
 */
interface MyAccountNavigationAction {

    /** The web client id Google sign-in asks an ID token for, to link the shopper's account. */
    val firebaseProviderWebClientId: String
}
