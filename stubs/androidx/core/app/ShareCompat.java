// Stand-in for androidx.core.app.ShareCompat (AndroidX core), written from this app's calls.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class ShareCompat {
    private ShareCompat() {
    }

    /** Builds an ACTION_SEND Intent from the calling activity. */
    public static class IntentBuilder {
        private final Activity activity;
        private final Intent intent;
        private Uri stream;

        public IntentBuilder(Activity activity) {
            this.activity = activity;
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", activity.getComponentName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }

        @Deprecated
        public static IntentBuilder from(Activity activity) {
            return new IntentBuilder(activity);
        }

        public IntentBuilder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public IntentBuilder setStream(Uri streamUri) {
            stream = streamUri;
            return this;
        }

        public Intent getIntent() {
            if (stream != null) {
                intent.putExtra(Intent.EXTRA_STREAM, stream);
                intent.setClipData(android.content.ClipData.newRawUri(null, stream));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            return intent;
        }
    }
}
