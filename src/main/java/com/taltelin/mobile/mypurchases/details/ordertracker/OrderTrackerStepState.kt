package com.taltelin.mobile.mypurchases.details.ordertracker

/**
 * Defines which state a particular step of the order tracker is in (i.e. whether it is
 * in the past or present relative to the current status of the order)
 */
enum class OrderTrackerStepState {
    /**
     * This tracker step is in the past relative to the current order state
     * (i.e. it is already complete)
     */
    Past,

    /**
     * This is the current step that represents the current order state
     */
    Current,

    /**
     * This tracker step is in the future relative to the current order state
     * (i.e. it has not yet been completed)
     */
    Future;

    /**
     * These checks compare against exactly one state each, so for any value exactly one of them is
     * true.
     */
    fun isFuture() = this == Future

    fun isCurrent() = this == Current

    fun isPast() = this == Past
}
