/*
 * Chooses at most one Android outage notice from the repository's list and records in preferences
 * which warnings and optional updates were shown. createCall filters the outages, sorts them by
 * type priority and returns the first entry its type accepts. When none qualifies, it returns an
 * OutageModel with status ERROR and error type UNKNOWN. The WARNING and APP_UPDATE checks write
 * preferences as they are evaluated, so a repeated call on the same data can return a different
 * result.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.OutageRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageModel
import javax.inject.Inject

class UseCaseFetchOutages @Inject constructor(
    private val outageRepository: OutageRepository,
    private val preferenceManager: OrderAheadPreferenceManager,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<OutageModel, UseCaseFetchOutages.Params>(dataMapper) {
    class Params(val appVersionName: String)

    override suspend fun loadFromDb(params: Params): OutageModel {
        return OutageModel()
    }

    override suspend fun createCall(params: Params): OutageModel {
        val outageWrapperModel = outageRepository.getOutages()
        return outageWrapperModel
            .outageModels
            .filter {
                // Only Android outages aimed at FRESH_APP or at ALL features are kept; all others
                // are dropped before sorting.
                it.platform == OutageModel.PlatformModel.ANDROID && (it.feature == OutageModel.FeatureModel.FRESH_APP || it.feature == OutageModel.FeatureModel.ALL)
            }
            .sortedBy { it.type.priority }
            .firstOrNull {
                when (it.type) {
                    OutageModel.TypeModel.ERROR -> true
                    OutageModel.TypeModel.WARNING -> isWarningAvailable(it)
                    OutageModel.TypeModel.WARNING_UPGRADE -> true
                    OutageModel.TypeModel.APP_UPDATE -> isUpdateAvailable(it, params.appVersionName)
                }
            }
            ?: createErrorModel()
    }

    override suspend fun getModelClass(): Class<OutageModel> {
        return OutageModel::class.java
    }

    override fun shouldFetch(): Boolean {
        return true
    }

    private fun createErrorModel(): OutageModel {
        val outageModel = OutageModel()
        outageModel.status = BaseModel.Status.ERROR
        outageModel.errorType = BaseModel.ErrorType.UNKNOWN
        return outageModel
    }

    /**
     * The version check runs first and short-circuits, so no id is saved for an update that fails
     * isVersionGreaterThan. Past that check, a forced update is accepted every time, and an
     * optional one only while its id differs from the saved id.
     */
    private fun isUpdateAvailable(outageModel: OutageModel, appVersionName: String): Boolean {
        return outageModel.isVersionGreaterThan(appVersionName) && when {
            outageModel.isForceUpdate -> true
            outageModel.id != preferenceManager.outageAppUpdateId -> {
                preferenceManager.saveOutageAppUpdateId(outageModel.id)
                // Warning must be displayed only once. If user tries to continue and does not update - it should not be displayed once more.
                true
            }
            // already displayed
            else -> false
        }
    }

    private fun isWarningAvailable(outageModel: OutageModel): Boolean {
        // Only the latest warning id is kept. So after warnings A and then B are shown, A counts
        // as unseen again.
        val isNotSeen = outageModel.id != preferenceManager.warningOutageId
        if (isNotSeen) {
            preferenceManager.saveWarningOutageId(outageModel.id)
        }
        return isNotSeen
    }
}
