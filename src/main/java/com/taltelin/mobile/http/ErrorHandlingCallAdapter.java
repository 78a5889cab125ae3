/*
 * Adapts Retrofit calls into the app's two-type Call. Factory claims service methods that return
 * Call<T, E> and looks up a body converter for E. Each retrofit2.Call is wrapped, and both execute
 * and enqueue go through toResponse, which reads a failed response's error body as E. Enqueued
 * results are posted to the main looper.
 */
package com.taltelin.mobile.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Lets Retrofit services return {@link Call}{@code <T, E>}: a failed response's body is read
 * as {@code E} with the Retrofit's converters.
 */
public final class ErrorHandlingCallAdapter<T, E> implements CallAdapter<T, Call<T, E>> {

    private final Type responseType;
    private final Converter<ResponseBody, E> errorConverter;
    /**
     * Posting through this handler runs callbacks on the main thread, whichever thread Retrofit
     * calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ErrorHandlingCallAdapter(Type responseType, Converter<ResponseBody, E> errorConverter) {
        this.responseType = responseType;
        this.errorConverter = errorConverter;
    }

    @Override
    public Type responseType() {
        // Retrofit reads the success body as this type, the first type argument T.
        return responseType;
    }

    @Override
    public Call<T, E> adapt(retrofit2.Call<T> call) {
        return new ErrorHandlingCall(call);
    }

    /**
     * Makes {@link ErrorHandlingCallAdapter}s for service methods that return {@link Call}.
     */
    public static final class Factory extends CallAdapter.Factory {

        @Inject
        public Factory() {
        }

        @Nullable
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit ask its other call adapter factories, such as the
            // LiveData one.
            if (getRawType(returnType) != Call.class) {
                return null;
            }
            // A raw Call gives no T or E, so Retrofit fails when it builds this service method.
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("Call must be declared as Call<T, E>");
            }
            // For Call<List<Item>, ApiError>, responseType is List<Item> and errorType is
            // ApiError; a wildcard such as ? extends Item resolves to Item.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Type errorType = getParameterUpperBound(1, (ParameterizedType) returnType);
            // If no converter factory can read E, Retrofit throws IllegalArgumentException here.
            Converter<ResponseBody, Object> errorConverter =
                    retrofit.responseBodyConverter(errorType, annotations);
            return new ErrorHandlingCallAdapter<>(responseType, errorConverter);
        }
    }

    private final class ErrorHandlingCall implements Call<T, E> {

        private final retrofit2.Call<T> call;

        ErrorHandlingCall(retrofit2.Call<T> call) {
            this.call = call;
        }

        @Override
        public Response<T, E> execute() throws IOException {
            return toResponse(call.execute());
        }

        @Override
        public void enqueue(final Callback<T, E> callback) {
            call.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
                    final Response<T, E> result = toResponse(response);
                    mainHandler.post(() -> callback.onResponse(result));
                }

                @Override
                public void onFailure(retrofit2.Call<T> call, Throwable t) {
                    // A non-IO throwable is wrapped, so Callback.onFailure still receives an
                    // IOException.
                    final IOException error = t instanceof IOException ? (IOException) t : new IOException(t);
                    mainHandler.post(() -> callback.onFailure(error));
                }
            });
        }

        private Response<T, E> toResponse(retrofit2.Response<T> response) {
            E error = null;
            ResponseBody errorBody = response.errorBody();
            // Only a non-2xx response that has a body is converted; every other response leaves
            // error null.
            if (!response.isSuccessful() && errorBody != null) {
                try {
                    error = errorConverter.convert(errorBody);
                } catch (IOException | RuntimeException e) {
                    // An error body that can't be read leaves error() null.
                    error = null;
                } finally {
                    // Closing in finally releases the body whether the conversion succeeded or
                    // threw.
                    errorBody.close();
                }
            }
            // The whole retrofit response is kept, so body(), code() and requestUrl() read from
            // it.
            return new Response<>(response, error);
        }
    }
}
