/*
 * Defines three analytics source constants, whose declaration order fixes each ordinal.
 */
package com.taltelin.mobile.modality.data

/**
 * Modality Analytics Source
 */
enum class ModalityAnalyticsSource {
    LAST_SHOPPED,
    PREVIOUSLY_SELECTED,
    SEARCH
}
