/*
 * Fetches the list of promotion images on a background worker and hands it back to the caller
 * through a Messenger carried in the intent. buildPromotionsIntent packs the caller's Handler as a
 * Messenger plus a use-cache flag. onHandleIntent stores that Messenger in a field, then
 * processRequest reads either the image cache or the web service, refreshes the cache after a
 * fetch, and sends a bundle with the list. Web-service and application failures become error
 * bundles sent the same way. sendMessage reports success or failure to the notifier before each
 * send, and a success also posts a service event with the same data.
 */
package com.taltelin.mobile.promotion.service.is;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.taltelin.mobile.cache.PromotionImageCache;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.heroPromotion.service.ws.HeroPromotionWebServiceAdapter;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.service.ServiceEvent;
import com.taltelin.mobile.store.model.StoreId;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

import dagger.android.DaggerIntentService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the promotion images, from the cache when allowed and valid, otherwise from the
 * web service, and reports the result to the caller's messenger.
 */
public class PromotionIntentService extends DaggerIntentService implements TaltelinContextProvider {
    private static final String LOG_TAG = "PromotionIntentService";

    private static final String MESSENGER = "Messenger";
    private static final String EXTRA_USE_CACHE = "EXTRA_USE_CACHE";
    /**
     * Bundle key under which the promotion list is put, both in the reply message and in the
     * posted event.
     */
    public static final String EXTRA_PROMOTION_RESPONSE_KEY = "EXTRA_PROMOTION_RESPONSE_KEY";

    public static final String STORE = "store";
    public static final String DIVISION = "division";

    @Inject
    HeroPromotionWebServiceAdapter promotionsWebServiceAdapter;
    @Inject
    PromotionsDataNotifier promotionsDataNotifier;
    @Inject
    LAFSelectors lafSelectors;

    /**
     * Reassigned at the start of each non-null intent and read by sendMessage, so replies go to
     * the caller of the intent being handled.
     */
    private Messenger messenger;

    public PromotionIntentService() {
        super(LOG_TAG);
    }

    /**
     * Posted only after a successful load, carrying the same bundle that was sent to the
     * messenger.
     */
    public static class PromotionImageServiceEvent extends ServiceEvent {
        public PromotionImageServiceEvent(ServiceResponseType serviceResponseType) {
            super(serviceResponseType);
        }
    }

    /**
     * Constructor for the intent to call this intent service.
     * 
     * @param context
     *            Context of the caller.
     * @param handler
     *            Handler to execute this service's messages on.
     * @return the intent to call this intent service.
     */
    public static Intent buildPromotionsIntent(Context context, Handler handler) {
        Intent intent = new Intent(context, PromotionIntentService.class);

        // Wrapping the Handler in a Messenger lets replies be delivered to that Handler's thread.
        Messenger messenger = new Messenger(handler);
        intent.putExtra(MESSENGER, messenger);

        // Intents from this builder always allow the cache; an intent without this extra reads as
        // false in processRequest and forces a web-service fetch.
        intent.putExtra(EXTRA_USE_CACHE, true);

        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.v(LOG_TAG, "onHandleIntent invoked");

        // With no intent there is no messenger to reply to, so the request is dropped without any
        // reply or notifier update.
        if (null == intent) {
            return;
        }

        this.messenger = intent.getParcelableExtra(MESSENGER);

        // Only these two exception types are turned into error replies; any other exception leaves
        // the method unhandled.
        try {
            processRequest(intent);
        } catch (final WebServiceResponseException e) {
            processWebServiceException(e);
        } catch (final ApplicationException e) {
            processApplicationException(e);
        }
    }

    private void processWebServiceException(WebServiceResponseException e) {
        Message message = Message.obtain();

        final Bundle data = new Bundle();
        // A 401 status gets its own bundle key holding the whole error object, so the receiver can
        // tell an authorization failure apart; any other case, including a null error object,
        // sends only the exception message under ERROR.
        if ((e.getWebServiceResponseError() != null)
                && (e.getWebServiceResponseError().getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED)) {
            data.putParcelable("SERVICE_ERROR_PHARMACY_UNAUTHORIZED", e.getWebServiceResponseError());
            message.setData(data);
        } else {
            data.putString("ERROR", e.getMessage());
            message.setData(data);
        }

        // send message back to the caller's handler
        sendMessage(message, false);
    }

    private void processApplicationException(ApplicationException e) {
        Message message = Message.obtain();

        // The exception message is only logged; the caller gets a fixed user-facing text under the
        // same ERROR key used for other failures.
        Log.v(LOG_TAG, "onHandleIntent threw exception: " + e.getMessage());

        final Bundle data = new Bundle();
        data.putString("ERROR",
                "We are experiencing technical difficulties. Please try to " + "view this feature again in a few moments.");
        message.setData(data);

        // send message back to the caller's handler
        sendMessage(message, false);
    }


    private void processRequest(Intent intent) throws ApplicationException, WebServiceResponseException {

        final PromotionImageCache instance = PromotionImageCache.getInstance();
        final boolean useCache = intent.getBooleanExtra(EXTRA_USE_CACHE, false);

        Log.d(LOG_TAG, "PromotionIntentService use cache: " + useCache);

        final List response;

        // The cache is read only when the intent allows it and the cache reports itself valid;
        // useCache true with an invalid cache still goes to the web service.
        if (useCache && instance.isCacheValid(getTaltelinContext())) {
            response = instance.getCachedData(getTaltelinContext());
        } else {
            final StoreId curStoreId = lafSelectors.storeId(null);
            final HeroPromotionWebServiceAdapter.FormFactor formFactor = LayoutTypeSpecifications.isThisDeviceSmall(getApplicationContext())
                    ? HeroPromotionWebServiceAdapter.FormFactor.mobile : HeroPromotionWebServiceAdapter.FormFactor.tablet;
            response = promotionsWebServiceAdapter.getPromotionImages(formFactor, curStoreId);

            // Expiring and storing happen only after the fetch returns without throwing, so a
            // failed fetch leaves the previous cache in place.
            instance.expireCache(getTaltelinContext());
            instance.setCacheData(getTaltelinContext(), response);
        }

        final Message message = Message.obtain();

        final Bundle data = new Bundle();
        data.putParcelableArrayList(EXTRA_PROMOTION_RESPONSE_KEY, new ArrayList<>(response));

        message.setData(data);

        // The copy is taken before sending because a sent message belongs to the receiving
        // handler, which may recycle it; the copy keeps the bundle for the event.
        final Message eventMessage = Message.obtain(message);

        // send message back to the caller's handler
        sendMessage(message, true);

        sendServiceEventEvent(eventMessage);
    }


    /**
     * The notifier is told the status before the send, so it is updated even when the send fails;
     * a RemoteException is only logged and the caller gets no reply.
     */
    private void sendMessage(Message message, boolean wasSuccessful) {
        try {
            final PromotionsDataNotifier.STATUS status = wasSuccessful
                    ? PromotionsDataNotifier.STATUS.SUCCESS : PromotionsDataNotifier.STATUS.FAILURE;

            promotionsDataNotifier.promotionsUpdated(status);
            messenger.send(message);
        } catch (final RemoteException e) {
            Log.v(LOG_TAG, "Error sending message:" + e.getMessage());
        }
    }

    private void sendServiceEventEvent(Message message) {
        final PromotionImageServiceEvent event = new PromotionImageServiceEvent(ServiceEvent.ServiceResponseType.Success);
        event.setData(message.getData());
        event.post();
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // Assumes the Application implements TaltelinContextProvider; otherwise this cast throws
        // ClassCastException.
        return ((TaltelinContextProvider) getApplication()).getTaltelinContext();
    }


}
