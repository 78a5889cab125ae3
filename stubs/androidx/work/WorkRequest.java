// Stand-in for androidx.work.WorkRequest (AndroidX work), written from this app's calls.
package androidx.work;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** What work to run: the worker class, its input, tags and delay (and, when periodic, its interval). */
public abstract class WorkRequest {
    final UUID mId;
    final Class<? extends ListenableWorker> mWorkerClass;
    final Data mInputData;
    final Set<String> mTags;
    final long mInitialDelayMillis;
    final long mIntervalMillis;

    WorkRequest(Builder<?, ?> builder, long intervalMillis) {
        mId = UUID.randomUUID();
        mWorkerClass = builder.mWorkerClass;
        mInputData = builder.mInputData;
        mTags = Collections.unmodifiableSet(new HashSet<>(builder.mTags));
        mInitialDelayMillis = builder.mInitialDelayMillis;
        mIntervalMillis = intervalMillis;
    }

    public UUID getId() {
        return mId;
    }

    public Set<String> getTags() {
        return mTags;
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> mWorkerClass;
        Data mInputData = Data.EMPTY;
        final Set<String> mTags = new HashSet<>();
        long mInitialDelayMillis;

        Builder(Class<? extends ListenableWorker> workerClass) {
            mWorkerClass = workerClass;
            mTags.add(workerClass.getName());
        }

        abstract B getThis();

        public abstract W build();

        public final B setInputData(Data inputData) {
            mInputData = inputData;
            return getThis();
        }

        public final B addTag(String tag) {
            mTags.add(tag);
            return getThis();
        }

        public B setInitialDelay(long duration, TimeUnit timeUnit) {
            mInitialDelayMillis = timeUnit.toMillis(duration);
            return getThis();
        }

        /**
         * The constraints are dropped here and never checked, so work runs whatever the network
         * state, unlike the library, which holds work until its constraints are met.
         */
        public final B setConstraints(Constraints constraints) {
            return getThis();
        }
    }
}
