package com.taltelin.mobile.pharmacy.patientnotifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsForPatient;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsItem;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;

/**
 * The PatientNotificationsFragment class will manage all of the behaviour specific to the patient notifications. It
 * will contain the RecyclerView in this dashboard.
 */
public class PatientNotificationsFragment extends AbstractFragment {
    
    private final static String LOG_TAG = "PatientNotificationsFragment";
    
    public final static String EXTRA_USER_NOTIFICATIONS = "EXTRA_USER_NOTIFICATIONS";
    
    public ArrayList<NotificationsForPatient> userNotifications;
    
    private PatientNotificationsPresenter patientNotificationsPresenter;
    
    public ArrayList<NotificationsItem> notificationsToProcess;
    
    public PatientNotificationsRecyclerAdapter patientNotificationsRecyclerAdapter;
    
    public LinearLayout noItems;
    
    public RecyclerView allItems;
    
    /**
     * Helper method to instantiate and configure a fragment.
     */
    public static PatientNotificationsFragment buildFragment(ArrayList<NotificationsForPatient> userNotifications) {
        
        // Set the data as an argument in a bundle.
        Bundle argsBundle = new Bundle();
        argsBundle.putParcelableArrayList(PatientNotificationsFragment.EXTRA_USER_NOTIFICATIONS, userNotifications);
        
        // Now instantiate and configure the fragment.
        PatientNotificationsFragment fragment = new PatientNotificationsFragment();
        fragment.setArguments(argsBundle);
        
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        Log.v(LOG_TAG, "onCreate invoked");
        
        super.onCreate(savedInstanceState);
        
        // Initialize the presenter that flattens the notifications.
        patientNotificationsPresenter = new PatientNotificationsPresenterImpl();
        
        // First creation reads the arguments; recreation prefers the saved state written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            // Essentially restore the data from the fragment argument bundle.
            userNotifications = getArguments().getParcelableArrayList(EXTRA_USER_NOTIFICATIONS);
        } else {
            userNotifications = savedInstanceState.getParcelableArrayList(EXTRA_USER_NOTIFICATIONS);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.v(LOG_TAG, "onSaveInstanceState invoked");
        super.onSaveInstanceState(outState);
        
        outState.putParcelableArrayList(EXTRA_USER_NOTIFICATIONS, userNotifications);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        Log.v(LOG_TAG, "onCreateView invoked");
        
        View v = inflater.inflate(R.layout.pharmacy_patient_notifications_items, container, false);
        
        // Flattening runs on every view creation; it yields an empty list, never null, even when
        // userNotifications is null.
        notificationsToProcess = patientNotificationsPresenter.flattenUserNotifications(userNotifications);
        
        // Finally, set the views.
        setViews(v);
        
        return v;
    }
    
    /**
     * Shows the list when there are notifications, otherwise the empty view.
     */
    private void setViews(View v) {
        
        Log.v(LOG_TAG, "setViews invoked");
        
        allItems = (RecyclerView) v.findViewById(R.id.allItemsId);
        noItems = (LinearLayout) v.findViewById(R.id.noItemsId);
        
        // An empty result shows the no-items layout and leaves the RecyclerView without an
        // adapter.
        if (notificationsToProcess != null && notificationsToProcess.size() > 0) {
            allItems.setVisibility(View.VISIBLE);
            noItems.setVisibility(View.GONE);
            allItems.setLayoutManager(new LinearLayoutManager(v.getContext()));
            // The adapter gets the activity as its context because it starts activities from row
            // clicks.
            PatientNotificationsRecyclerAdapter adapter = new PatientNotificationsRecyclerAdapter(getActivity(),
                    notificationsToProcess);
            allItems.setAdapter(adapter);
        } else {
            allItems.setVisibility(View.GONE);
            noItems.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * The action bar needs no customization for this fragment.
     */
    @Override
    public void updateActionBar() {}
}
