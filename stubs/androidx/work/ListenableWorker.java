// Stand-in for androidx.work.ListenableWorker (AndroidX work), written from this app's calls.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;
import java.util.UUID;

/** A unit of background work made by WorkManager for a request and started on a background thread. */
public abstract class ListenableWorker {
    private final Context mAppContext;
    private final WorkerParameters mWorkerParams;
    private volatile boolean mStopped;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        mAppContext = appContext;
        mWorkerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return mAppContext;
    }

    public final UUID getId() {
        return mWorkerParams.getId();
    }

    public final Data getInputData() {
        return mWorkerParams.getInputData();
    }

    public final Set<String> getTags() {
        return mWorkerParams.getTags();
    }

    public final int getRunAttemptCount() {
        return mWorkerParams.getRunAttemptCount();
    }

    public abstract ListenableFuture<Result> startWork();

    public final boolean isStopped() {
        return mStopped;
    }

    final void stop() {
        mStopped = true;
        onStopped();
    }

    public void onStopped() {
    }

    /** How the work ended: success (with output), failure, or to be retried. */
    public abstract static class Result {
        public static Result success() {
            return new Success(Data.EMPTY);
        }

        public static Result success(Data outputData) {
            return new Success(outputData);
        }

        public static Result retry() {
            return new Retry();
        }

        public static Result failure() {
            return new Failure(Data.EMPTY);
        }

        public static Result failure(Data outputData) {
            return new Failure(outputData);
        }

        Result() {
        }

        /**
         * Success, Failure and Retry here don't override equals, so two success() results compare
         * unequal, unlike the library, whose results compare equal by class and output data.
         */
        public static final class Success extends Result {
            private final Data mOutputData;

            Success(Data outputData) {
                mOutputData = outputData;
            }

            public Data getOutputData() {
                return mOutputData;
            }
        }

        public static final class Failure extends Result {
            private final Data mOutputData;

            Failure(Data outputData) {
                mOutputData = outputData;
            }

            public Data getOutputData() {
                return mOutputData;
            }
        }

        public static final class Retry extends Result {
        }
    }
}
