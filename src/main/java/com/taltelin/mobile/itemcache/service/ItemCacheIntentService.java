package com.taltelin.mobile.itemcache.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.Nullable;

/**
 * Points the item cache at a store: records the store whose items the cache is to hold, and tells
 * the caller's handler when it has. (The items themselves come with the searches.)
 */
public class ItemCacheIntentService extends IntentService {

    static final String EXTRA_DIVISION = "EXTRA_DIVISION";
    static final String EXTRA_STORE = "EXTRA_STORE";
    static final String EXTRA_BANNER = "EXTRA_BANNER";
    static final String EXTRA_MESSENGER = "EXTRA_MESSENGER";

    /** Where the cache's store is kept, and under which key. */
    public static final String PREFERENCES = "item_cache";
    public static final String KEY_STORE = "ITEM_CACHE_STORE";

    public ItemCacheIntentService() {
        super("ItemCacheIntentService");
    }

    /** The work of caching the items of the banner's division and store; the handler gets a reply when done. */
    public static Intent buildGetItemsIntent(Context context, String division, String store, String bannerKey,
            Handler handler) {
        return new Intent(context, ItemCacheIntentService.class)
                .putExtra(EXTRA_DIVISION, division)
                .putExtra(EXTRA_STORE, store)
                .putExtra(EXTRA_BANNER, bannerKey)
                .putExtra(EXTRA_MESSENGER, new Messenger(handler));
    }

    public static void enqueueWork(Context context, Intent work) {
        context.startService(work);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_STORE) == null) {
            return;
        }
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_STORE, intent.getStringExtra(EXTRA_BANNER) + "/"
                + intent.getStringExtra(EXTRA_DIVISION) + "/" + intent.getStringExtra(EXTRA_STORE)).apply();
        Messenger messenger = intent.getParcelableExtra(EXTRA_MESSENGER);
        if (messenger != null) {
            try {
                messenger.send(Message.obtain());
            } catch (RemoteException gone) {
                // The caller is gone; nobody waits for the reply.
            }
        }
    }
}
