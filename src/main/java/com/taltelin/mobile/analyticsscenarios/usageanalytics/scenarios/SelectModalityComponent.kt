package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where a modality was selected.
 *
 * @property value analytics system tracked component name
 */
sealed class SelectModalityComponent(val value: ComponentName) {
    object InitialModality : SelectModalityComponent(ComponentName.InitialModality)

    object ModalityWindow : SelectModalityComponent(ComponentName.ModalityWindow)
}
