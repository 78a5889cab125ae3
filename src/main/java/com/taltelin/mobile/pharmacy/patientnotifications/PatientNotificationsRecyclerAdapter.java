/*
 * Binds the flattened notification items to RecyclerView rows. A patient-name header shows only on
 * the first row of each run of items for the same patient. The icon is chosen by notification
 * type, and an underlined link appears when the item has a URL. The list is kept as the reference
 * passed in.
 */
package com.taltelin.mobile.pharmacy.patientnotifications;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsItem;
import com.taltelin.mobile.util.IntentUtil;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PatientNotificationsRecyclerAdapter extends RecyclerView.Adapter<PatientNotificationsRecyclerViewHolder> {

	private static final String LOG_TAG = "PatientNotificationsRecyclerAdapter";
	private Context myContext;
	private List<NotificationsItem> notificationsToDisplay = new ArrayList<NotificationsItem>();
	
	public PatientNotificationsRecyclerAdapter(Context context, List<NotificationsItem> notifications) {
		this.myContext = context;
		this.notificationsToDisplay = notifications;
	}

	@Override
    public int getItemCount() {
        // A null list is treated as empty.
        return notificationsToDisplay == null ? 0 : notificationsToDisplay.size();
    }
	
	@Override
	public PatientNotificationsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.v(LOG_TAG, "onCreateViewHolder invoked");
        View itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.pharmacy_patient_notifications_row,parent,false);
        return new PatientNotificationsRecyclerViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(PatientNotificationsRecyclerViewHolder holder, int position) {
		NotificationsItem notification = notificationsToDisplay.get(position);
		String patientName = notification.getPatientName();
		
		// A header shows at position 0 or when the name differs from the row before. For example,
		// names [A, A, B] show headers at positions 0 and 2. At positions above 0 the patient name
		// must be non-null.
		if (position == 0 || !patientName.equals(notificationsToDisplay.get(position-1).getPatientName())) {
			
			Log.v(LOG_TAG, "onBindViewHolder showing header for <" + patientName + ">");
			holder.patientNameHeaderView.setVisibility(View.VISIBLE);
			holder.patientNameView.setText(patientName);
		} else {
		    // Both branches set visibility because a recycled holder keeps the state of the row it
		    // last showed.
		    holder.patientNameHeaderView.setVisibility(View.GONE);
		}
		
		holder.prescriptionTextView.setText(notification.getMessage());
		
		// Only the READY_FOR_PICKUP and SHIPMENT types get the success icon, and every other type
		// gets the minus icon. The type must be non-null.
		if (notification.getType().equals("READY_FOR_PICKUP") || notification.getType().equals("SHIPMENT")) { 
        	holder.notificationImageView.setImageResource(R.drawable.success);
        } else {
        	holder.notificationImageView.setImageResource(R.drawable.minus);
        }
		
		final String shipmentUrl = notification.getUrl();
		// StringUtils.isEmpty is true for both null and an empty string, so either one hides the
		// link.
		if(StringUtils.isEmpty(shipmentUrl)) {
			holder.shippedTextView.setVisibility(View.GONE);
		}else {
			holder.shippedTextView.setVisibility(View.VISIBLE);
			// ORs the underline flag into the existing paint flags so the view's other flags are
			// kept.
			holder.shippedTextView.setPaintFlags(holder.shippedTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			// A new listener is set on each bind, which replaces any listener left on the recycled
			// view.
			holder.shippedTextView.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			        Callback.onClick_ENTER(v);
			        // The try/finally makes sure the exit callback runs even if starting the
			        // activity throws.
			        try {
			            Log.v(LOG_TAG, "onClick for url:" + shipmentUrl);
			            Intent intent = IntentUtil.buildIntentForOpeningWebpage(shipmentUrl);
			            myContext.startActivity(intent);
			        } finally {
			            Callback.onClick_EXIT();
			        }
			    }
			});
		}
	}
}
