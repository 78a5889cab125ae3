// Stand-in for androidx.work.Constraints (AndroidX work), written from this app's calls.
package androidx.work;

/** Conditions for running work; the host here always has a network, so they are held but always met. */
public final class Constraints {
    public static final Constraints NONE = new Builder().build();
    private final NetworkType mRequiredNetworkType;

    Constraints(Builder builder) {
        mRequiredNetworkType = builder.mRequiredNetworkType;
    }

    public NetworkType getRequiredNetworkType() {
        return mRequiredNetworkType;
    }

    public static final class Builder {
        NetworkType mRequiredNetworkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            mRequiredNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}
