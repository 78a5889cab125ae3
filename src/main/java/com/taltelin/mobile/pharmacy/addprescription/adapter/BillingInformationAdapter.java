/*
 * Lists the patient's payment cards as radio-button rows and keeps a single selection in step
 * between the cards, the stored preference and the caller. The constructor stamps every
 * BillingInfo with the selected position saved in pharmacy preferences, and a row shows as checked
 * when its own position equals that stored position. Tapping a row's button tells the listener,
 * writes the new position into every card and into preferences, then rebinds the whole list so the
 * old check clears. Expired cards get the expired label, a negative text colour and a disabled
 * button.
 */
package com.taltelin.mobile.pharmacy.addprescription.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.design.extensions.ButtonKt;
import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.domain.patient.BillingInfo;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;

import java.util.List;

/**
 * @description: This class is a content provider for the patient's billing cards.
 */
public class BillingInformationAdapter extends
        RecyclerView.Adapter<BillingInformationAdapter.BillingInfoViewHolder> {

    /**
     * Each card holds the same selected position, copied from preferences at construction and
     * rewritten on every tap; the list must not be null, as the constructor and getItemCount read
     * its size.
     */
    private List<BillingInfo> billingInfos;
    private final BillingInfoSelectedListener listener;
    private TaltelinContext taltelinContext;

    public interface BillingInfoSelectedListener {
        void onItemSelected(BillingInfo billingInfo);
    }

    public BillingInformationAdapter(
            TaltelinContext taltelinContext,
            List<BillingInfo> billingInfos,
            BillingInfoSelectedListener listener) {
        this.taltelinContext = taltelinContext;
        this.billingInfos = billingInfos;
        this.listener = listener;
        // Example: if preferences hold 2, every card gets 2 and only the row at position 2 will
        // show checked.
        for (int i = 0; i < billingInfos.size(); i++) {
            billingInfos.get(i).setSelectedPos(PharmacyPreferences.getPharmacyPatientBillingOptionSelected(taltelinContext));
        }
    }

    @NonNull @Override
    public BillingInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.pharmacy_add_prescription_select_card,
                        parent,
                        false);
        return new BillingInfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return billingInfos.size();
    }

    public class BillingInfoViewHolder extends RecyclerView.ViewHolder {
        RadioButton cardSelected;
        ImageView cardImage;
        TextView cardType;
        TextView cardLastFour;
        TextView cardExpires;

        public BillingInfoViewHolder(View itemView) {
            super(itemView);
            cardSelected = itemView.findViewById(R.id.pharmacy_select_payment_card_button);
            cardImage = itemView.findViewById(R.id.pharmacy_payment_card_logo);
            cardType = itemView.findViewById(R.id.pharmacy_payment_card_name);
            cardLastFour = itemView.findViewById(R.id.pharmacy_payment_card_last_four);
            cardExpires = itemView.findViewById(R.id.pharmacy_payment_card_expires);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BillingInfoViewHolder holder, int position) {
        Resources resources = holder.itemView.getContext().getResources();
        BillingInfo billingInfo = billingInfos.get(position);

        holder.cardType.setText(billingInfo.getCardTypeDescription());
        // Example: last four digits 1234 show as ****1234.
        holder.cardLastFour.setText(String.format("****" + billingInfo.getLastFourDigits()));
        String expire = billingInfo.getExpirationMonth() + "/" + billingInfo.getExpirationYear();
        // A card that has not expired gets the expires label and an enabled button; an expired one
        // cannot be picked because its button is disabled.
        if (!billingInfo.isExpired()) {
            holder.cardExpires.setText(String.format(resources.getString(R.string.pharmacy_common_expires_text) + " " + expire));
            ButtonKt.enable(holder.cardSelected);
        } else {
            holder.cardExpires.setText(String.format(resources.getString(R.string.pharmacy_common_expired_text) + " " + expire));
            holder.cardExpires.setTextColor(holder.cardExpires.getResources().getColor(R.color.kds_ink_color_negative_500));
            ButtonKt.disable(holder.cardSelected);
        }
        holder.cardImage.setImageResource(billingInfo.getCardResourceId());
        // Compares the row's position with the stored index rather than a per-card flag, so the
        // check relies on every card holding the same value.
        holder.cardSelected.setChecked(position == billingInfos.get(position).getSelectedPos());
        // The listener is called before the positions and preference change, so during that call
        // the stored selection still holds the old position.
        holder.cardSelected.setOnClickListener(v -> {
            listener.onItemSelected(billingInfo);
            // Every card tracks the same selection so only one stays checked
            for (BillingInfo info : billingInfos) {
                info.setSelectedPos(position);
            }
            PharmacyPreferences.setPharmacyPatientBillingOptionSelected(taltelinContext, position);
            // Rebinding the whole list is what unchecks the previously checked row; notifying only
            // the tapped row would leave two rows checked.
            notifyDataSetChanged();
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
