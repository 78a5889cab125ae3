// Stand-in for androidx.work.WorkManager (AndroidX work), written from this app's calls.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs enqueued work on background threads of this process: each request's worker class is made with the
 * application context and run after the request's delay; a retry runs again after a back-off (30 s doubled
 * each attempt), periodic work runs again every interval, and cancelled work stops.
 */
public class WorkManager {
    private static final long BACKOFF_MILLIS = 30_000L;
    private static WorkManager sInstance;

    private final Context mContext;
    private final ScheduledExecutorService mExecutor;
    /**
     * Work is held only in these in-memory maps, so it is lost when the process ends, unlike the
     * library, which persists it in a database and reschedules it after a restart.
     */
    private final Map<UUID, Scheduled> mWork = new HashMap<>();
    private final Map<String, List<UUID>> mUniqueWork = new HashMap<>();

    private static final class Scheduled {
        final WorkRequest request;
        ScheduledFuture<?> future;
        ListenableWorker worker;
        int attempt;
        boolean cancelled;

        Scheduled(WorkRequest request) {
            this.request = request;
        }
    }

    WorkManager(Context context) {
        mContext = context == null || context.getApplicationContext() == null ? context : context.getApplicationContext();
        final AtomicInteger count = new AtomicInteger();
        mExecutor = Executors.newScheduledThreadPool(2, r -> {
            Thread t = new Thread(r, "work-manager-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
    }

    /** One instance an application (a host that makes a new application gets a new instance). */
    public static synchronized WorkManager getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != application) {
            // An application the host has replaced gets an instance whose work no longer runs, and
            // leaves the current application's work alone.
            Object current = currentApplication();
            if (sInstance != null && current != null && application != current) return ENDED;
            if (sInstance != null) sInstance.mExecutor.shutdownNow(); // the old application's work ends with it
            sInstance = new WorkManager(context);
        }
        return sInstance;
    }

    private static final WorkManager ENDED = new WorkManager(null);

    static {
        ENDED.mExecutor.shutdownNow();
    }

    /** The application of this process, or null when the host does not say. */
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public final Operation enqueue(WorkRequest workRequest) {
        List<WorkRequest> requests = new ArrayList<>();
        requests.add(workRequest);
        return enqueue(requests);
    }

    public Operation enqueue(List<? extends WorkRequest> requests) {
        synchronized (this) {
            for (WorkRequest request : requests) schedule(new Scheduled(request), request.mInitialDelayMillis);
        }
        return done();
    }

    public Operation enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest work) {
        synchronized (this) {
            List<UUID> existing = activeIds(uniqueWorkName);
            if (!existing.isEmpty() && policy == ExistingWorkPolicy.KEEP) return done();
            // APPEND and APPEND_OR_REPLACE start the new work at once beside the existing work in
            // this stub, unlike the library, which queues the new work to run after the existing
            // work finishes.
            if (policy == ExistingWorkPolicy.REPLACE) cancel(existing);
            mUniqueWork.computeIfAbsent(uniqueWorkName, k -> new ArrayList<>()).add(work.getId());
            schedule(new Scheduled(work), work.mInitialDelayMillis);
        }
        return done();
    }

    public Operation enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
            PeriodicWorkRequest work) {
        synchronized (this) {
            List<UUID> existing = activeIds(uniqueWorkName);
            if (!existing.isEmpty() && policy == ExistingPeriodicWorkPolicy.KEEP) return done();
            cancel(existing);
            mUniqueWork.computeIfAbsent(uniqueWorkName, k -> new ArrayList<>()).add(work.getId());
            schedule(new Scheduled(work), work.mInitialDelayMillis);
        }
        return done();
    }

    public Operation cancelUniqueWork(String uniqueWorkName) {
        synchronized (this) {
            cancel(activeIds(uniqueWorkName));
            mUniqueWork.remove(uniqueWorkName);
        }
        return done();
    }

    public Operation cancelWorkById(UUID id) {
        synchronized (this) {
            List<UUID> ids = new ArrayList<>();
            ids.add(id);
            cancel(ids);
        }
        return done();
    }

    public Operation cancelAllWorkByTag(String tag) {
        synchronized (this) {
            List<UUID> ids = new ArrayList<>();
            for (Scheduled s : mWork.values()) {
                if (s.request.getTags().contains(tag)) ids.add(s.request.getId());
            }
            cancel(ids);
        }
        return done();
    }

    public Operation cancelAllWork() {
        synchronized (this) {
            cancel(new ArrayList<>(mWork.keySet()));
            mUniqueWork.clear();
        }
        return done();
    }

    private List<UUID> activeIds(String uniqueWorkName) {
        List<UUID> ids = new ArrayList<>();
        List<UUID> named = mUniqueWork.get(uniqueWorkName);
        if (named != null) {
            for (UUID id : named) {
                if (mWork.containsKey(id)) ids.add(id);
            }
        }
        return ids;
    }

    private void cancel(List<UUID> ids) {
        for (UUID id : ids) {
            Scheduled s = mWork.remove(id);
            if (s == null) continue;
            s.cancelled = true;
            if (s.future != null) s.future.cancel(false);
            if (s.worker != null) s.worker.stop();
        }
    }

    private void schedule(Scheduled s, long delayMillis) {
        if (mExecutor.isShutdown()) return; // an ended application's work does not run
        mWork.put(s.request.getId(), s);
        s.future = mExecutor.schedule(() -> run(s), delayMillis, TimeUnit.MILLISECONDS);
    }

    private void run(Scheduled s) {
        if (s.cancelled) return;
        WorkRequest request = s.request;
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = request.mWorkerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(mContext, new WorkerParameters(request.getId(), request.mInputData, request.getTags(), s.attempt));
            s.worker = worker;
            result = worker.startWork().get();
        } catch (Exception e) {
            result = ListenableWorker.Result.failure();
        }
        synchronized (this) {
            s.worker = null;
            if (s.cancelled) return;
            if (result instanceof ListenableWorker.Result.Retry) {
                s.attempt++;
                // After the first retry the delay is 30 s, then 60 s, then 120 s, and so on. The
                // shift stops at 10, so the longest delay is 30 s × 1024 = 30,720 s (about 8.5 h).
                // The library caps back-off at five hours.
                schedule(s, BACKOFF_MILLIS << Math.min(s.attempt - 1, 10));
            } else if (request.mIntervalMillis > 0) {
                s.attempt = 0;
                schedule(s, request.mIntervalMillis);
            } else {
                mWork.remove(request.getId());
            }
        }
    }

    /**
     * The returned result is already complete, unlike the library, which completes it only after
     * the change is written to its database.
     */
    private static Operation done() {
        final SettableFuture<Operation.State.SUCCESS> future = SettableFuture.create();
        future.set(new Operation.State.SUCCESS());
        return () -> future;
    }
}
