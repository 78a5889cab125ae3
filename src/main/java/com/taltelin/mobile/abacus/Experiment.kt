package com.taltelin.mobile.abacus

/**
 * An A/B experiment as configured in the toggle console.
 *
 * @property id The experiment's ID as displayed in the toggle console.
 * @property banners The banners the experiment runs for; empty means every banner.
 * @property origin Where the experiment was set up, reported with analytics.
 * @property status Where the experiment is in its life.
 * @property variants The variants users can be assigned to.
 * @property winningVariant The variant every user gets once the experiment is finished, if one
 * was chosen.
 */
data class Experiment(
    val id: String,
    val banners: List<String> = emptyList(),
    val origin: String = "",
    val status: ExperimentStatus,
    val variants: List<Variant> = emptyList(),
    val winningVariant: Variant? = null
)
