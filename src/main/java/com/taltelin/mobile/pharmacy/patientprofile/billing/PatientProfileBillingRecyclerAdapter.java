/*
 * Binds a list of BillingInfo entries to RecyclerView rows that show a card image, a label, the
 * last four digits and the expiry. onCreateViewHolder inflates the row layout into a
 * PatientProfileBillingRecyclerViewHolder. onBindViewHolder fills that holder's views from the
 * entry at the row's position and composes a spoken description for the card image.
 */
package com.taltelin.mobile.pharmacy.patientprofile.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.patient.BillingInfo;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PatientProfileBillingRecyclerAdapter extends RecyclerView.Adapter<PatientProfileBillingRecyclerViewHolder>{
    private static final String LOG_TAG = "PatientProfileBillingRecyclerAdapter";
    
    private List<BillingInfo> billingInfosToDisplay = new ArrayList<BillingInfo>();
    private Context myContext;

    public PatientProfileBillingRecyclerAdapter(Context context, List<BillingInfo> billingInfos) {
        Log.v(LOG_TAG, "constructor invoked");
        myContext = context;
        // Holds the caller's list itself rather than a copy, replacing the empty initial list; a
        // null list is allowed and counted as zero rows by getItemCount.
        billingInfosToDisplay = billingInfos;
    }
    
    @Override
    public int getItemCount() {
        int result = 0;
        if(billingInfosToDisplay == null){
            result = 0;
        } else {
            result = billingInfosToDisplay.size();
        }
        return result;
    }

    @Override
    public void onBindViewHolder(PatientProfileBillingRecyclerViewHolder billingRecyclerViewHolder, int row) {
        Log.v(LOG_TAG, "onBindViewHolder invoked");
        
        BillingInfo info = billingInfosToDisplay.get(row);
                
        int cardImageResource = info.getCardResourceId();
        billingRecyclerViewHolder.cardImageView.setImageResource(cardImageResource);
        
        String nickName = info.getNickname();
        
        // StringUtils.isBlank treats null, empty and whitespace-only nicknames alike, so a
        // nickname of "   " falls back to the card type description.
        if(!StringUtils.isBlank(nickName)){
            billingRecyclerViewHolder.nicknameTextView.setText(nickName);
        } else {
            billingRecyclerViewHolder.nicknameTextView.setText(info.getCardTypeDescription());
        }
        
        billingRecyclerViewHolder.cardEndingTextView.setText(myContext.getResources().getString(R.string.common_ending_in) + " " + info.getLastFourDigits());
        billingRecyclerViewHolder.cardExpirationDateTextView.setText(myContext.getResources().getString(R.string.common_expiration_abbreviated) + " " + info.getExpirationDate());
        // Reads the label back from the text view, so the description carries whichever of
        // nickname or card type was chosen above; with label Work and digits 1234 it begins "Work.
        // Card ends in 1234."
        String accessibilityText = billingRecyclerViewHolder.nicknameTextView.getText().toString() + ". " + "Card ends in " + info.getLastFourDigits() + ". Card expires on " + info.getExpirationDate() + ". Button .";
        billingRecyclerViewHolder.cardImageView.setContentDescription(accessibilityText);
    }

    @Override
    public PatientProfileBillingRecyclerViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        Log.v(LOG_TAG, "onCreateViewHolder invoked");
        
        // Inflated with the parent so the parent's layout parameters apply, but not attached,
        // since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pharmacy_patient_profile_billing_row, parent, false);

        return new PatientProfileBillingRecyclerViewHolder(view);
    }

}
