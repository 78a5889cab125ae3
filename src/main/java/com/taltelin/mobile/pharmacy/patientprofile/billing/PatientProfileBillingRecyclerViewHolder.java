/*
 * Caches the four views of a billing row, looked up once when the holder is created, so the
 * adapter can fill them on every bind without searching the view tree again.
 */
package com.taltelin.mobile.pharmacy.patientprofile.billing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;

public class PatientProfileBillingRecyclerViewHolder extends RecyclerView.ViewHolder {   
    public ImageView cardImageView;
    public TextView nicknameTextView;
    public TextView cardEndingTextView;
    public TextView cardExpirationDateTextView;

    public PatientProfileBillingRecyclerViewHolder(View itemView) {
        super(itemView);
        
        cardImageView = (ImageView) itemView.findViewById(R.id.cardImageId);
        nicknameTextView = (TextView) itemView.findViewById(R.id.nicknameId);
        cardEndingTextView = (TextView) itemView.findViewById(R.id.creditCardSuffixId);
        cardExpirationDateTextView = (TextView) itemView.findViewById(R.id.creditCardExpirationDateId);
    }
}
