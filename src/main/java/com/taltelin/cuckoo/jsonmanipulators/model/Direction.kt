package com.taltelin.cuckoo.jsonmanipulators.model

/** Whether a manipulated time lies after or before now **/
enum class Direction {
    FUTURE,
    PAST
}
