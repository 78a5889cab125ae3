/*
 * A RecyclerView adapter that lists the patient's shipping addresses as radio-button rows and
 * allows a single choice. Every PPSRXAddress carries the same selected position. The constructor
 * loads it from PharmacyPreferences. A tap writes the new position into every address, saves it
 * back to preferences and redraws all rows so only one row is checked. The ShippingAddressListener
 * hears about each tapped address.
 */
package com.taltelin.mobile.pharmacy.addprescription.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.design.extensions.ButtonKt;
import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddressDetails;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.util.StringUtil;

import java.util.List;

public class ShippingAddressAdapter extends RecyclerView.Adapter<ShippingAddressAdapter.ShippingAddressViewHolder> {

    private TaltelinContext taltelinContext;
    private List<PPSRXAddress> addresses;
    private final ShippingAddressListener listener;

    public ShippingAddressAdapter(TaltelinContext taltelinContext, List<PPSRXAddress> addresses, ShippingAddressListener listener) {
        this.taltelinContext = taltelinContext;
        this.addresses = addresses;
        this.listener = listener;

        // Every address gets the same saved position, so each row can check itself by comparing
        // its own position with it.
        for (int i = 0; i < addresses.size(); i++) {
            addresses.get(i).setSelectedPos(PharmacyPreferences.getPharmacyPatientShippingAddressSelected(taltelinContext));
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @NonNull
    @Override
    public ShippingAddressAdapter.ShippingAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShippingAddressAdapter.ShippingAddressViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pharmacy_add_prescription_select_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShippingAddressAdapter.ShippingAddressViewHolder holder, int position) {
        PPSRXAddressDetails ppsrxAddress = addresses.get(position).getAddressDetails();
        // Text is lowercased before formatFirstLetterUpperCase, so the shown case does not depend
        // on how the address was stored.
        holder.addressLine1.setText(StringUtil.formatFirstLetterUpperCase(ppsrxAddress.getAddressLine1().toLowerCase()));
        holder.addressLine2.setText(StringUtil.formatFirstLetterUpperCase(ppsrxAddress.getAddressLine2().toLowerCase()));
        // A trailing comma separates the city from the state. State and zip are shown exactly as
        // stored.
        holder.city.setText(StringUtil.formatFirstLetterUpperCase(ppsrxAddress.getCity().toLowerCase()) + ",");
        holder.state.setText(ppsrxAddress.getState());
        holder.zipCode.setText(ppsrxAddress.getZipCode());
        // Addresses with a Canadian-format postal code cannot be selected
        if(!ppsrxAddress.getZipCode().isEmpty() && ppsrxAddress.getZipCode().matches("^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$")){
            ButtonKt.disable(holder.addressSelected);
        } else {
            ButtonKt.enable(holder.addressSelected);
        }
        // Example: a saved position of 2 checks only the third row, and every other row is
        // unchecked.
        holder.addressSelected.setChecked(position == addresses.get(position).getSelectedPos());
        holder.addressSelected.setOnClickListener(view -> {
            // The listener is called before the new selection is stored. Every address takes the
            // tapped position, as in the constructor.
            listener.onItemSelected(addresses.get(position));
            for (PPSRXAddress address : addresses) {
                address.setSelectedPos(position);
            }
            // Saving the position lets the next adapter's constructor restore this choice.
            PharmacyPreferences.setPharmacyPatientShippingAddressSelected(taltelinContext, position);
            // A full redraw is needed to uncheck the row that was selected before.
            notifyDataSetChanged();
        });
    }

    public class ShippingAddressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder fields are looked up once per inflated row and refilled on each bind.
         */
        RadioButton addressSelected;
        TextView addressLine1;
        TextView addressLine2;
        TextView city;
        TextView state;
        TextView zipCode;

        public ShippingAddressViewHolder(View view) {
            super(view);
            addressSelected = (RadioButton) view.findViewById(R.id.pharmacy_shipping_address_selected);
            addressLine1 = (TextView) view.findViewById(R.id.pharmacy_shipping_address_line1);
            addressLine2 = (TextView) view.findViewById(R.id.pharmacy_shipping_address_line2);
            city = (TextView) view.findViewById(R.id.pharmacy_shipping_address_city);
            state = (TextView) view.findViewById(R.id.pharmacy_shipping_address_state);
            zipCode = (TextView) view.findViewById(R.id.pharmacy_shipping_address_zipcode);
        }
    }

    public interface ShippingAddressListener {
        void onItemSelected(PPSRXAddress address);
    }
}
