package com.taltelin.mobile.pharmacy.refillsauto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltelin.mobile.R;

/**
 * Shows the auto refills terms and conditions, the same layout the enrollment screen shows in a
 * dialog on larger devices.
 */
public class AutoRefillsTermsAndConditionsFragment extends Fragment {

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.pharmacy_refills_auto_terms_and_conditions, container, false);
	}
}
