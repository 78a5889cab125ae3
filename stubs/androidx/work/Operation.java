// Stand-in for androidx.work.Operation (AndroidX work), written from this app's calls.
package androidx.work;

import com.google.common.util.concurrent.ListenableFuture;

/** The outcome of enqueuing or cancelling work; its result completes once the change is recorded. */
public interface Operation {
    ListenableFuture<State.SUCCESS> getResult();

    abstract class State {
        State() {
        }

        public static final class SUCCESS extends State {
            SUCCESS() {
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }
    }
}
