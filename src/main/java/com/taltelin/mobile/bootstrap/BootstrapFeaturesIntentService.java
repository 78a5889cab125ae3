package com.taltelin.mobile.bootstrap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.cache.BootstrapFeatureCache;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.service.ServiceEvent;
import com.taltelin.mobile.store.model.StoreId;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;
import com.taltelin.mobile.util.fraudcheck.ThreatMetrixFraudService;
import com.taltelin.mobile.util.log.Log;

import dagger.android.DaggerIntentService;

import javax.inject.Inject;

/**
 * IntentService in charge of getting information about the app bootstrap.
 *
 */
public class BootstrapFeaturesIntentService extends DaggerIntentService {

	/** The Constant ACTION_APP_BOOTSTRAP. */
	private static final int ACTION_APP_BOOTSTRAP = 0;

	/** The Constant ACTION_INIT_THREATMETRIX. */
	private static final int ACTION_INIT_THREATMETRIX = 1;

	/**
	 * Extra key for a Messenger; when present, the result Message is sent back through it as well
	 * as posted as a service event.
	 */
	public static final String BOOTSTRAP_HANDLER = "bootstrapHandler";

	/**
	 * When true and the cached bootstrap is valid, no network request is made and the cache is
	 * returned as is.
	 */
	public static final String BOOTSTRAP_USE_CACHE = "useCache";

	private static final String EXTRA_ACTION = "action";

	/**
	 * Holds a parcelable StoreId; it takes precedence over the separate DIVISION and STORE extras.
	 */
	public static final String EXTRA_STORE_ID = "storeID";

	private static final String LOG_TAG = "BootstrapFeaturesIntentService";

	/**
	 * Used only when no EXTRA_STORE_ID is present, and only together with STORE; either one alone
	 * is ignored.
	 */
	public static final String DIVISION = "division";

	public static final String STORE = "store";

	private static final int ID_SERVICE = 102;

	/**
	 * Instantiates a new a BootstrapFeaturesIntentService.
	 */
	public BootstrapFeaturesIntentService() {
		// Names the worker thread; it does not need to match the class name.
		super("BootstrapAppFeatureIntentService");
	}

	/**
	 * Intent used to initiate a new a BootstrapFeaturesIntentService.
	 *
	 * @param context the context
	 * @param handler the handler
	 * @return intent - the intent
	 */
	public static Intent buildGetBootstrapWithCacheIntent(final Context context, final Handler handler) {
		// The handler is wrapped without a null check, so a null handler here fails when the
		// Messenger is built; use the single-argument overload instead.
		return buildGetBootstrapWithCacheIntent(context)
				.putExtra(BOOTSTRAP_HANDLER, new Messenger(handler));
	}

	/**
	 * Intent used to initiate a new a BootstrapFeaturesIntentService.
	 *
	 * @param context the context
	 * @return intent - the intent
	 */
	public static Intent buildGetBootstrapWithCacheIntent(final Context context) {
		final Intent intent = new Intent(context, BootstrapFeaturesIntentService.class);
		intent.putExtra(BOOTSTRAP_USE_CACHE, true);
		intent.putExtra(EXTRA_ACTION, ACTION_APP_BOOTSTRAP);
		return intent;
	}

	/**
	 * Intent used to initiate a new a BootstrapFeaturesIntentService.
	 *
	 * @param context the context
	 * @param handler the handler
	 * @return intent - the intent
	 */
	public static Intent buildGetBootstrapNoCacheIntent(final Context context, final Handler handler) {
		// A null handler is allowed; the result then reaches callers only through the posted
		// service event.
		final Intent intent = new Intent(context, BootstrapFeaturesIntentService.class);
		if (handler != null) {
			intent.putExtra(BOOTSTRAP_HANDLER, new Messenger(handler));
		}

		intent.putExtra(BOOTSTRAP_USE_CACHE, false);
		intent.putExtra(EXTRA_ACTION, ACTION_APP_BOOTSTRAP);
		return intent;
	}

	/**
	 * Builds bootstrap command for a store id (no caching).
	 * @param context context to use.
	 * @param handler the handler to use for the response.
	 * @param storeId the store id to use in the request.
	 * @return the intent to start the service.
	 */
	public static Intent noCacheStoreIdIntent(final Context context,
			final Handler handler, @NonNull final StoreId storeId) {

		final Intent intent = new Intent(context,
				BootstrapFeaturesIntentService.class)
				.putExtra(BOOTSTRAP_USE_CACHE, false)
				.putExtra(EXTRA_ACTION, ACTION_APP_BOOTSTRAP)
				.putExtra(EXTRA_STORE_ID, storeId);

		if (handler != null) {
			intent.putExtra(BOOTSTRAP_HANDLER, new Messenger(handler));
		}

		return intent;
	}

	@Nullable
	private StoreId getStoreIdExtra(final Intent intent) {
		return intent.getParcelableExtra(EXTRA_STORE_ID);
	}

	/**
	 * Handle and respond to bootstrap request.
	 *
	 * @param intent the intent
	 * @param context the context to attach as the base context.
	 */
	public void onHandleIntent(Intent intent, Context context) {
		// Lets callers drive the service directly with their own context; it must run before
		// onHandleIntent, which reads the application context.
		attachBaseContext(context);

		onHandleIntent(intent);
	}

	/**
	 * Handle the intent.
	 *
	 * @param intent the intent
	 */
	@Override
	protected void onHandleIntent(final Intent intent) {
		if (intent == null) {
			return;
		}
		// A missing action defaults to bootstrap, so intents built without EXTRA_ACTION still run
		// the bootstrap path.
		final int action = intent.getIntExtra(EXTRA_ACTION, ACTION_APP_BOOTSTRAP);

		StoreId storeIdPreference = getStoreIdExtra(intent);
		if (storeIdPreference == null) {
			// Fall back to the division and store passed as separate extras.
			final String division = intent.getStringExtra(DIVISION);
			final String store = intent.getStringExtra(STORE);

			// Both parts are required; with neither source present the store id stays null and the
			// repository receives null.
			if (division != null && store != null) {
				storeIdPreference = new StoreId(division, store);
			}
		}

		// Only the bootstrap action is handled; ACTION_INIT_THREATMETRIX and any other value do
		// nothing.
		if (action == ACTION_APP_BOOTSTRAP) {
			Messenger bootstrapHandler = intent.getParcelableExtra(BOOTSTRAP_HANDLER);
			final Message msg = Message.obtain();

			// Defaults to false, so an intent without the flag always goes to the network.
			final boolean useCache = intent.getBooleanExtra(BOOTSTRAP_USE_CACHE, false);

			Log.d(LOG_TAG, "BootstrapIntentService use cache: " + useCache);

			final Bundle b = new Bundle();

			try {
				Log.v(LOG_TAG, "preferred store processing onHandleIntent invoked");

				BootstrapFeatureCache bootstrapFeatureCache = BootstrapFeatureCache.getInstance();
				// A valid cache returns the cache instance itself in the bundle without refreshing
				// it.
				if (useCache && bootstrapFeatureCache.isCacheValid(getTaltelinContext())) {
					// The cache was good, let's add it to the bundle so that it can be used (read only)
					b.putParcelable("EXTRA_BUNDLE_BOOTSTRAP_CACHE_KEY",
							bootstrapFeatureCache);
				} else {
					// get() blocks this worker thread until the repository finishes, which is
					// allowed because IntentService runs off the main thread.
					BootstrapResult result = bootstrapRepository.getLegacyBootstrapResponse(bootstrapFeatureCache,
								storeIdPreference).get();
					// Check to see if this gave us an error
					if (result.getException() != null) {
						Log.d(LOG_TAG, "BootstrapIntentService returned an error: "
								+ result.getException().getMessage());
						// The user-facing text goes under "ERROR", while the log gets the
						// technical message.
						b.putString("ERROR", result.getException().getMessageToDisplay());
					} else {
						// Add the cache to the bundle so that it can be used (read only)
						b.putParcelable("EXTRA_BUNDLE_BOOTSTRAP_CACHE_KEY",
								bootstrapFeatureCache);
					}
				}
			} catch (Exception e) {
				Log.d(LOG_TAG, "BootstrapIntentService returned an error: " + e.getMessage());
				// Any exception, including one from the blocking get(), becomes an "ERROR" entry,
				// so a message is always delivered.
				b.putString("ERROR", e.getMessage());
			}

			try {
				// The same Message goes to both the Messenger and the event, so they see the same
				// bundle.
				msg.setData(b);
				if (bootstrapHandler != null) {
					bootstrapHandler.send(Message.obtain(msg));
				}
				// Posted even when there is no handler; a bundle holding "ERROR" or a failed
				// Messenger send switches to the error event.
				if (b.containsKey("ERROR")) {
					sendServiceErrorEvent(msg);
				} else {
					sendServiceEventEvent(msg);
				}
			} catch (RemoteException e) {
				Log.d(LOG_TAG, "BootstrapFeaturesIntentService had an error sending message.", e);
				sendServiceErrorEvent(msg);
			}
		}
	}

	private TaltelinContext getTaltelinContext() {
		// Assumes the application class implements TaltelinContextProvider; otherwise this cast
		// throws.
		return ((TaltelinContextProvider) getApplicationContext()).getTaltelinContext();
	}

	/**
	 * Bootstrap done.
	 *
	 * @param msg the msg
	 */
	private void sendServiceEventEvent(final Message msg) {
		final ServiceEvent event = new BootstrapFeaturesServiceEvent(ServiceEvent.ServiceResponseType.Success);
		event.setData(msg.getData());
		event.post();

		Log.v(LOG_TAG,
				"preferred store processing sendServiceEventEvent has posted BootstrapFeaturesServiceEvent event");

		BootstrapNotifier.AuthenticationState authenticationState =
				BootstrapNotifier.AuthenticationState.Unauthenticated;

		// Authentication state is read at notify time, not at request time.
		if (userManagerComponent.isAuthenticated()) {
			authenticationState = BootstrapNotifier.AuthenticationState.Authenticated;
		}

		bootstrapNotifier.bootstrapRefreshed(new BootstrapNotifier.BootstrapCallStatus.Success(
				authenticationState
		));
	}

	/**
	 * Bootstrap error.
	 *
	 * @param msg the msg
	 */
	private void sendServiceErrorEvent(final Message msg) {
		final ServiceEvent event = new BootstrapFeaturesServiceEvent(ServiceEvent.ServiceResponseType.Error);
		event.setData(msg.getData());
		// Code 0 is used for every error; the text may be null, because an "ERROR" entry is not
		// guaranteed when the send fails.
		event.setError(0, msg.getData().getString("ERROR"));
		event.post();

		bootstrapNotifier.bootstrapRefreshed(BootstrapNotifier.BootstrapCallStatus.Failure.INSTANCE);
	}

	/**
	 * Field injection needs package-private, non-final fields so the generated injector can assign
	 * them.
	 */
	@Inject
	BootstrapServiceRepository bootstrapRepository;

	@Inject
	BootstrapNotifier bootstrapNotifier;

	@Inject
	TaltelinUserManagerComponent userManagerComponent;

	@Inject
	ThreatMetrixFraudService threatMetrixFraudService;

}
