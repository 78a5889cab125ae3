package com.taltelin.mobile.orderAhead.provider.domain.interactor.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.util.log.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base use case that represents the interactions between domain and data layer
 */
abstract class BaseUseCase<ModelType : BaseModel, T>(val dataMapper: OrderAheadDataMapper) {

    companion object {
        private val LOG_TAG = BaseUseCase::class.java.simpleName
    }

    /**
     * Executes the use case
     */
    fun execute(params: T): LiveData<ModelType> = liveData {
        // The liveData block runs on the main dispatcher by default, so the work is moved to IO.
        withContext(Dispatchers.IO) {
            try {
                if (shouldFetch()) {
                    // Emit a loading state before the network call
                    val clazz = getModelClass()
                    // Emitted before createCall, so observers see a LOADING model while the
                    // network call runs. Requires the model class to have a public no-arg
                    // constructor.
                    emit(getLoadingObject(clazz!!))
                    val model = createCall(params)
                    emit(model!!)
                } else {
                    emit(loadFromDb(params)!!)
                }
            } catch (e: Exception) {
                // Any exception from shouldFetch, getModelClass, createCall or loadFromDb lands
                // here. The failure is mapped to a model instead of rethrown, so the LiveData
                // always ends with a value.
                Log.e(LOG_TAG, e.toString())
                val model = dataMapper.convert(e, getModelClass()!!)
                emit(model)
            }
        }
    }


    /**
     * Describes whether or not we should fetch from Network
     */
    abstract fun shouldFetch(): Boolean

    /**
     * Creates a network call
     */
    protected abstract suspend fun createCall(params: T): ModelType?

    /**
     * Loads from the DB
     */
    protected abstract suspend fun loadFromDb(params: T): ModelType?

    /**
     * Returns the model class that represents this use case
     */
    protected abstract suspend fun getModelClass(): Class<ModelType>?

    private fun getLoadingObject(clazz: Class<ModelType>): ModelType {
        // Reflection builds a blank instance; a missing no-arg constructor throws, and that
        // exception is caught by execute's handler.
        val loadingModel: BaseModel = clazz.newInstance() as BaseModel
        loadingModel.status = BaseModel.Status.LOADING

        return loadingModel as ModelType
    }
}
