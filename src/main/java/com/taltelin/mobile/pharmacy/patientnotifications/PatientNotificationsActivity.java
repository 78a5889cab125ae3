package com.taltelin.mobile.pharmacy.patientnotifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsForPatient;
import com.taltelin.mobile.pharmacy.service.is.PatientNotificationsIntentService;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;

/**
 * Activity class for the patient notifications
 */
public class PatientNotificationsActivity extends BasePharmacyFragmentActivity {

    public final static String EXTRA_NOTIFICATIONS = "EXTRA_NOTIFICATIONS";
    public final static String PATIENT_NOTIFICATIONS_HANDLER_TAG = "PATIENT_NOTIFICATIONS_HANDLER_TAG";
    private final static String LOG_TAG = "PatientNotificationsActivity";
    
    private ArrayList<NotificationsForPatient> userNotifications;
    private ServiceHandlerManager<PatientNotificationsActivity> serviceHandlerManager;
    
    private PatientNotificationsFragment patientNotificationsFragment;
    
    /**
     * Helper method to build the intent that starts this activity
     * 
     * @param context
     * @return intent
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, PatientNotificationsActivity.class);
    }
    
    /**
     * Returns the notifications, creating an empty list if none are set.
     */
    public ArrayList<NotificationsForPatient> getUserNotifications() {
        
        if (this.userNotifications == null) {
            this.userNotifications = new ArrayList<NotificationsForPatient>();
        }
        
        return this.userNotifications;
    }
    
    public void setUserNotifications(ArrayList<NotificationsForPatient> userNotifications) {
        this.userNotifications = userNotifications;
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // The Callback calls in every lifecycle method run before the superclass call; keep that
        // order when adding overrides.
        Callback.onCreate(this);
        
        Log.v(LOG_TAG, "onCreate invoked");
        super.onCreate(savedInstanceState);
        
        setTitle(R.string.action_bar_pharmacy_notification_dashboard);
        
        // On a fresh start the list is fetched from the service; on recreation it comes from the
        // saved bundle, or is fetched again if none was saved.
        if (savedInstanceState == null) {
            
            Log.v(LOG_TAG, "onCreate invoking startGetPatientNotificationsService");
            // The handler manager must be created before startGetPatientNotificationsService is called.
            this.serviceHandlerManager = getHandlerManager();
            startGetPatientNotificationsService();
            
        } else {
            
            // The saved list is null if no response had arrived yet; the request is then made again.
            ArrayList<NotificationsForPatient> savedList = savedInstanceState.getParcelableArrayList(EXTRA_NOTIFICATIONS);
            if (savedList == null) {
                this.serviceHandlerManager = getHandlerManager();
                startGetPatientNotificationsService();
                return;
            }
            setUserNotifications(savedList);
            
            Log.v(LOG_TAG, "onCreate invoking loadFragment after restoring list size:" + getUserNotifications().size());
            // After recreation the fragment tagged "Primary" is normally restored by the system,
            // so loadFragment finds it and adds nothing.
            loadFragment();
        }
        
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        
        super.onSaveInstanceState(outState);
        
        // Saves the stored list as is, so null is written if no response has arrived yet.
        outState.putParcelableArrayList(EXTRA_NOTIFICATIONS, this.userNotifications);
        Log.v(LOG_TAG, "onSaveInstanceState saving list size:" + (this.userNotifications == null ? 0 : this.userNotifications.size()));
    }
    
    /**
     * Method to make a request for the patient notifications associated with this user.
     */
    private void startGetPatientNotificationsService() {
        
        Log.v(LOG_TAG, "startGetPatientNotificationsService invoked");
        // The dialog stays up until the listener calls hideProgressDialog on success or error.
        super.showProgressDialog(R.string.notification_dashboard_loading);
        
        PatientNotificationsListener listener = new PatientNotificationsListener();
        
        // The listener is registered under PATIENT_NOTIFICATIONS_HANDLER_TAG, and the result
        // reaches this activity through that handler.
        Intent intent = PatientNotificationsIntentService.buildGetPatientNotificationsIntent(this,
                this.serviceHandlerManager.getServiceHandler(PATIENT_NOTIFICATIONS_HANDLER_TAG, listener));
        startService(intent);
    }
    
    /**
     * A null list from the response is stored as is; getUserNotifications replaces it with an
     * empty list when the fragment is built.
     */
    private void handleSuccessfulResponse(ArrayList<NotificationsForPatient> userNotifications) {
        
        setUserNotifications(userNotifications);
        
        Log.v(LOG_TAG, "handleSuccessfulResponse invoking loadFragment");
        loadFragment();
    }
    
    /**
     * Load the root fragment for this activity, unless it is already attached.
     */
    private void loadFragment() {
        
        Log.v(LOG_TAG, "loadFragment invoked");
        
        // The tag "Primary" must match the one used when adding below, or a second fragment would
        // be stacked on each call.
        patientNotificationsFragment = (PatientNotificationsFragment) FragmentHelper.getFragmentByTag(this,
                "Primary");
        
        // Load the new fragment.
        if (patientNotificationsFragment == null) {
            
            patientNotificationsFragment = PatientNotificationsFragment.buildFragment(getUserNotifications());
            FragmentHelper.addFragmentToActivity(this, patientNotificationsFragment,
                    "Primary");
        }
    }
    
    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }
    
    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }
    
    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }
    
    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }
    
    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }
    
    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
    
    /**
     * The PatientNotificationsListener class works as a callback handler to process the result from the service
     * handler.
     */
    static class PatientNotificationsListener implements ServiceHandlerListener<PatientNotificationsActivity> {
        
        @Override
        public void onSuccess(PatientNotificationsActivity activity, Bundle bundle) {
            
            Log.v(LOG_TAG, "PatientNotificationsListener.onSuccess invoked");
            
            // get the notifications for this user from the bundle
            ArrayList<NotificationsForPatient> userNotifications = bundle
                    .getParcelableArrayList(PatientNotificationsFragment.EXTRA_USER_NOTIFICATIONS);
            
            activity.hideProgressDialog();
            
            activity.handleSuccessfulResponse(userNotifications);
        }
        
        @Override
        public void onError(PatientNotificationsActivity activity, String errorMessage) {
            
            activity.hideProgressDialog();
            
            // The error text from the service is not shown; a fixed message is displayed instead.
            GUIUtil.displayMessage(activity, R.string.http_response_error);
        }
        
        @Override
        public void onAfterHandleMessage(PatientNotificationsActivity activity, Bundle bundle) {
            // no-op
        }
    }

}
