/*
 * Renders allergy names as a list and shows a fixed empty message when there are none.
 * buildFragment stores the names in the fragment arguments. onCreate takes them from the arguments
 * on first creation or from saved state afterwards, and onSaveInstanceState writes them back under
 * the same key so both paths agree. onCreateView inflates the layout, wires the empty view and
 * attaches the inner adapter, which inflates one row per name.
 */
package com.taltelin.mobile.pharmacy.patientprofile.allergies;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractListFragment;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;
import java.util.List;

public class PatientProfileAllergiesFragment extends AbstractListFragment {

    private static final String LOG_TAG = "PatientProfileAllergiesFragment";

    private static String EXTRA_ALLERGIES = "EXTRA_ALLERGIES";

    private TextView emptyText;
    private ListView listView;
    private PatientProfileAllergiesAdapter listAdapter;

    /**
     * Names currently shown; set in onCreate, then both saved with the instance state and handed
     * to the adapter.
     */
    private ArrayList<String> allergiesToDisplay;

    /**
     * Build a new instance with the allergies to display
     * 
     * @param allergies
     *            - allergies to display
     * @return new fragment
     */
    public static PatientProfileAllergiesFragment buildFragment(List<String> allergies) {
        PatientProfileAllergiesFragment fragment = new PatientProfileAllergiesFragment();

        Bundle args = new Bundle();
        Log.v(LOG_TAG, "constructor processing list of size:"+allergies.size());
        // Copied into an ArrayList because Bundle stores string lists only in that type; the log
        // line above already dereferences allergies, so null is not accepted.
        ArrayList<String> list = new ArrayList<String>(allergies);        

        args.putStringArrayList(EXTRA_ALLERGIES, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onCreate invoked");
        super.onCreate(savedInstanceState);

        // A null savedInstanceState means first creation, so the list comes from the arguments set
        // by buildFragment; otherwise the copy written in onSaveInstanceState is used.
        if (savedInstanceState == null) {
            allergiesToDisplay = getArguments().getStringArrayList(EXTRA_ALLERGIES);
        } else {
            allergiesToDisplay = savedInstanceState.getStringArrayList(EXTRA_ALLERGIES);            
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putStringArrayList(EXTRA_ALLERGIES, allergiesToDisplay);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.pharmacy_patient_profile_allergies_list_view,
                container, false);

        listView = (ListView) view.findViewById(android.R.id.list);

        // when no results display instructional message.
        emptyText = (TextView) view.findViewById(R.id.textViewNoRefillsMessage);
        // ListView shows the empty view whenever its adapter is null or has no items. That is the
        // case here for an empty list, because setupListViewAdapter then never sets an adapter.
        listView.setEmptyView(emptyText);
        emptyText.setText("No data to display");

        // do setup on the List if items passed in.
        if (allergiesToDisplay != null) {
            setupListViewAdapter();
        }

        return view;
    }

    @Override
    public void updateActionBar() {
    }

    private void setupListViewAdapter() {
        // An empty list leaves the ListView without an adapter, so the empty text stays visible:
        // zero names show "No data to display", while three names give three rows.
        if( allergiesToDisplay!=null && !allergiesToDisplay.isEmpty() ){       
            listAdapter = new PatientProfileAllergiesAdapter(getActivity(),
                    R.layout.pharmacy_patient_profile_allergies_list_view, allergiesToDisplay);
            listView.setAdapter(listAdapter);
        }
    }

    /**
     * Array adapter that renders one allergy name per row.
     * 
     */
    private class PatientProfileAllergiesAdapter extends ArrayAdapter<String> {

        /**
         * @param context
         *            - activity context
         * @param resourceId
         *            - resource id for the layout
         * @param objects
         *            - list of allergy names
         */
        private PatientProfileAllergiesAdapter(Context context, int resourceId,
                List<String> objects) {
            super(context, resourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;
            // A recycled convertView is reused as it is; only a missing one is inflated from the
            // row layout.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(
                        R.layout.pharmacy_patient_profile_allergies_list_row, null);
            }

            String allergyName = getItem(position);

            if (allergyName != null) {
                TextView patientNameTextView = (TextView) view.findViewById(R.id.allergyNameId);
                patientNameTextView.setText(allergyName);
            } 

            return view;
        }

    }
}
