package com.taltelin.mobile.http

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit services return [LiveData] of the response body. The call starts when the
 * LiveData first gets an active observer; a successful response posts its body, and an
 * unsuccessful response or a failed call posts null.
 */
class LiveDataCallAdapterFactory @Inject constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        check(returnType is ParameterizedType) { "LiveData must be declared as LiveData<T>" }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class LiveDataCallAdapter<T>(private val responseType: Type) : CallAdapter<T, LiveData<T?>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): LiveData<T?> = object : LiveData<T?>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // Observers coming and going must not send the request again.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<T> {
                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            postValue(if (response.isSuccessful) response.body() else null)
                        }

                        override fun onFailure(call: Call<T>, t: Throwable) {
                            postValue(null)
                        }
                    })
                }
            }
        }
    }
}
