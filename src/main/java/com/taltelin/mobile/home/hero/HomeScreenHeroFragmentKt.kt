package com.taltelin.mobile.home.hero

// Allows a float property to be called like a function; the call has no effect.
internal operator fun Float.invoke(value: Float) {}
