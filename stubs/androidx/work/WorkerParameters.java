// Stand-in for androidx.work.WorkerParameters (AndroidX work), written from this app's calls.
package androidx.work;

import java.util.Set;
import java.util.UUID;

/** What a worker is started with: its request's id, input and tags, and the attempt count. */
public final class WorkerParameters {
    private final UUID mId;
    private final Data mInputData;
    private final Set<String> mTags;
    private final int mRunAttemptCount;

    WorkerParameters(UUID id, Data inputData, Set<String> tags, int runAttemptCount) {
        mId = id;
        mInputData = inputData;
        mTags = tags;
        mRunAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return mId;
    }

    public Data getInputData() {
        return mInputData;
    }

    public Set<String> getTags() {
        return mTags;
    }

    public int getRunAttemptCount() {
        return mRunAttemptCount;
    }
}
