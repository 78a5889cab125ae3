package com.taltelin.mobile.abacus

/**
 * The toggle console environment whose experiments are read; each has its own Firebase project.
 */
enum class Environment {
    DEVELOPMENT,
    STAGE,
    TEST,
    PRODUCTION
}
