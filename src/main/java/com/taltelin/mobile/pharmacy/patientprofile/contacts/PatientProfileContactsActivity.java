/*
 * Hosts PatientProfileContactsFragment and performs the network work it asks for through the host
 * interface. A save runs as two requests: updateNotificationSettings shows a progress dialog and
 * starts PatientProfilesIntentService, whose result goes to UpdatePatientProfileContactsListener.
 * On success that listener starts a profile reload, and GetPatientProfilesServiceListener stores
 * the fresh profiles in the pharmacy user repository and finishes the activity. The unsavedChanges
 * flag is shared with the fragment, which sets and reads it, and a successful save clears it.
 */
package com.taltelin.mobile.pharmacy.patientprofile.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.MobilePharmacyResponse;
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings;
import com.taltelin.mobile.pharmacy.domain.patient.UserRelationship;
import com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;

public class PatientProfileContactsActivity extends BasePharmacyFragmentActivity 
implements PatientProfileContactsFragment.PatientProfileContactsFragmentHost {

    private static final String LOG_TAG = "PatientProfileContactsActivity";    
    /**
     * Tag for the reload handler; the save uses PHARMACY_UPDATE_CONTACTS_TAG, so each request type
     * asks the manager for a handler under its own tag.
     */
    String PHARMACY_GET_PROFILES_HANDLER_TAG = "PHARMACY_GET_PROFILES_HANDLER_TAG";
    
    /**
     * Set by the fragment through setUnsavedChangesStatus and reset to false after a successful
     * save; it lives in the activity, not in the fragment.
     */
    private boolean unsavedChanges = false;   
    private static final String PHARMACY_UPDATE_CONTACTS_TAG = "PHARMACY_UPDATE_PATIENT_CONTACTS_TAG ";

    /**
     * Builds an Intent for launching this activity
     *
     * @param context launching context
     * @return Intent for launching this activity
     */
    public static Intent buildIntent(Context context) {
        // The activity needs no extras; buildActivity returns an equivalent Intent and only adds a
        // log line.
        return new Intent(context, PatientProfileContactsActivity.class);
    }

    /**
     * Entry point for this activity
     *
     * @param activity executing activity
     * @return Intent for launching this activity
     */
    public static Intent buildActivity(Activity activity) {
        Log.v(LOG_TAG, "buildActivity invoked");
        return new Intent(activity, PatientProfileContactsActivity.class);
    }    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        Log.v(LOG_TAG, "onCreate invoked");
        
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();        
        Bundle extras = intent.getExtras();

        setTitle(R.string.pharmacy_profile_notification_settings);
       
        loadFragment();
    }
    
    /**
     * Load the fragment.
     */
    private void loadFragment() {
        Log.v(LOG_TAG, "loadFragment invoked");
        PatientProfileContactsFragment profContactsFrag = (PatientProfileContactsFragment) 
                FragmentHelper.getFragmentByTag(this, "Primary");
        // Adds a new fragment only when none is registered under "Primary", so an existing one is
        // reused instead of being added twice.
        if (profContactsFrag == null) {
            profContactsFrag =  PatientProfileContactsFragment.buildFragment();
            FragmentHelper.addFragmentToActivity(this, profContactsFrag, "Primary");
        }       
    }    
    
    /**
     * {@code} PatientProfileContactsFragmentHost interface implementation Method to invoke the
     * service call to update the notification settings
     * 
     * @param settings
     */
    @Override
    public void updateNotificationSettings(NotificationSettings settings) {
        Log.v(LOG_TAG, "updateNotificationSettings invoking service call");
        invokeUpdateNotificationSettingsService(settings);
    }  
    
    /**
     * {@code} PatientProfileContactsFragmentHost interface implementation Method to invoke the
     * service call to reload the patient profiles
     */
    @Override
    public void reloadPatientProfile() {
        Log.v(LOG_TAG, "reloadPatientProfile invoking service call");
        invokeGetPatientProfilesService();        
    }  
    
    @Override
    public void setUnsavedChangesStatus(boolean status){
        unsavedChanges = status;
    }  
    
    @Override
    public boolean getUnsavedChangesStatus(){
        return unsavedChanges;
    }  
    
    /**
     * {@code} PatientProfileContactsFragmentHost interface implementation Method to finish the activity as the user has opted to cancel out
     */
    @Override
    public void cancelAndLeave() {      
        // Reached both from the fragment when the user cancels and from
        // GetPatientProfilesServiceListener after a reload, so a successful save ends by closing
        // the screen.
        finish();
    }    

    /**
     * Saves the notification settings of the patient.
     */
    private void invokeUpdateNotificationSettingsService(NotificationSettings settings) {
        // The dialog stays up until one of UpdatePatientProfileContactsListener's callbacks hides
        // it.
        super.showProgressDialog(R.string.pharmacy_updating_notification_settings);
                
        ServiceHandlerManager manager = getHandlerManager(PatientProfileContactsActivity.class);
               
        ServiceHandlerListener<PatientProfileContactsActivity> listener = new UpdatePatientProfileContactsListener();

        // The service reports back through the handler obtained for this tag, which routes the
        // result to the listener created above.
        Intent intent = PatientProfilesIntentService.buildSaveNotificationSettingsIntent(this,
                manager.getServiceHandler(PHARMACY_UPDATE_CONTACTS_TAG, listener), settings);
        
        Log.v(LOG_TAG, "invokeUpdateNotificationSettingsService invoking PatientProfilesIntentService");
        startService(intent);
    }    

    /**
     * Retrieves Patient profiles associated with the authenticated user.
     */
    private void invokeGetPatientProfilesService() {
        // Shown here even when called from the save listener, which has just hidden its own
        // dialog; GetPatientProfilesServiceListener hides this one.
        super.showProgressDialog(R.string.pharmacy_patients_loading);
        
        ServiceHandlerManager manager = getHandlerManager(PatientProfileContactsActivity.class);
        ServiceHandlerListener<PatientProfileContactsActivity> listener = new GetPatientProfilesServiceListener();

        Intent intent = PatientProfilesIntentService.buildGetPatientProfilesIntent(this,
                manager.getServiceHandler(PHARMACY_GET_PROFILES_HANDLER_TAG, listener));

        startService(intent);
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
     * Both listeners are static nested classes, so they keep no reference to an activity; the
     * activity to act on is passed into every callback.
     */
    static class GetPatientProfilesServiceListener implements
            ServiceHandlerListener<PatientProfileContactsActivity> {

        @Override
        public void onSuccess(PatientProfileContactsActivity activity, Bundle data) {
            Log.v(LOG_TAG,"GetPatientProfilesServiceListener.onSuccess invoked");
            // Expects the profile list under this key; its size is logged with no null check.
            ArrayList profiles = data
                    .getParcelableArrayList("EXTRA_PHARMACY_PATIENT_PROFILES");

            // cache profile
            Log.v(LOG_TAG,"GetPatientProfilesServiceListener.onSuccess caching patient profiles:"+profiles.size());
            // The index in use is read before the profiles are replaced and written back as the
            // last step, so the same position stays selected after the refresh; for example, index
            // 1 before gives index 1 after.
            int patientIndex = activity.getPharmacyUserRepo().getPatientProfileIndexBeingUsed();
            activity.getPharmacyUserRepo().setPatientProfiles(profiles);
            activity.getPharmacyUserRepo().resetLoginExpireTime();            
            UserRelationship.populateUserRelationshipsFromPatientProfiles(activity.getPharmacyUserRepo());            
            
            activity.getPharmacyUserRepo().setPatientProfileIndexBeingUsed(patientIndex);
            
            // Hides the dialog shown by invokeGetPatientProfilesService before the activity is
            // finished.
            activity.hideProgressDialog();

            activity.cancelAndLeave();
        }

        @Override
        public void onError(PatientProfileContactsActivity activity, String errorMessage) {
            Log.v(LOG_TAG,"GetPatientProfilesServiceListener.onErrorA invoked");
            // Shows a fixed error resource; the errorMessage passed by the service is not
            // displayed.
            activity.hideProgressDialog();
            GUIUtil.displayMessage(activity, R.string.http_response_error);
        }

        @Override
        public void onAfterHandleMessage(PatientProfileContactsActivity arg0, Bundle arg1) {
        }
    }    
    
    /**
     * Handles the response from the server when saving the notification settings.
     */
    static class UpdatePatientProfileContactsListener implements
    ServiceHandlerListener<PatientProfileContactsActivity> {

        @Override
        public void onSuccess(PatientProfileContactsActivity activity, Bundle data) {
            Log.v(LOG_TAG,"UpdatePatientProfileContactsListener.onSuccess invoked");
            
            MobilePharmacyResponse response = data
                    .getParcelable("EXTRA_SAVE_PATIENT_PROFILE_ADDRESS_RESPONSE");

            // On Success, display a confirmation message
            GUIUtil.displayMessage(activity, R.string.pharmacy_profile_notification_change_successful_text);

            // Removing the progress dialog from the UI
            activity.hideProgressDialog();
            
            Log.v(LOG_TAG,"UpdatePatientProfileContactsListener.onSuccess completed: issuing finish");
            // Starts the reload, which shows its own progress dialog and finishes the activity
            // once the fresh profiles are stored; the flag is cleared right after the request is
            // sent.
            activity.reloadPatientProfile();
            activity.setUnsavedChangesStatus(false);
            
        }

        @Override
        public void onError(PatientProfileContactsActivity activity, String errorMessage) {
            Log.v(LOG_TAG,"UpdatePatientProfileContactsListener.onErrorA invoked");
            // On Failure, display an error message
            activity.hideProgressDialog();
            // Leaves unsavedChanges as it was, so the fragment still sees the edits as unsaved
            // after a failed save.
            GUIUtil.displayMessage(activity, R.string.http_response_error);
        }

        @Override
        public void onAfterHandleMessage(PatientProfileContactsActivity arg0, Bundle arg1) {
        }
    }    
}
