/*
 * Wraps the options selector screen in a binding with sixteen public fields, two of which are
 * bindings built from included item views. inflate produces the detached layout root and passes it
 * to bind. bind walks the ids in alphabetical field order, stops at the first absent one and
 * throws with its resource name. The root ConstraintLayout is stored twice, as the private root
 * behind getRoot and as the public modalityOptionsRoot field, so both refer to the same object.
 * Instances are only made by bind, so a binding never holds a null field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentModalityOptionsSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group emptyState;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView lastShoppedHeader;

  @NonNull
  public final Group lastShoppedModalityGroup;

  @NonNull
  public final ItemModalityOptionBinding lastShoppedModalityItem;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView locationLookup;

  @NonNull
  public final ConstraintLayout modalityOptionsRoot;

  @NonNull
  public final RecyclerView modalityResults;

  @NonNull
  public final TextView resultsHeader;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView selectedHeader;

  @NonNull
  public final Group selectedModalityGroup;

  @NonNull
  public final ItemModalityOptionBinding selectedModalityItem;

  @NonNull
  public final EditText zipSearch;

  private FragmentModalityOptionsSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyState, @NonNull ImageView emptyStateIcon,
      @NonNull TextView emptyStateText, @NonNull TextView lastShoppedHeader,
      @NonNull Group lastShoppedModalityGroup,
      @NonNull ItemModalityOptionBinding lastShoppedModalityItem,
      @NonNull ProgressBar loadingIndicator, @NonNull ImageView locationLookup,
      @NonNull ConstraintLayout modalityOptionsRoot, @NonNull RecyclerView modalityResults,
      @NonNull TextView resultsHeader, @NonNull LinearLayout searchContainer,
      @NonNull TextView selectedHeader, @NonNull Group selectedModalityGroup,
      @NonNull ItemModalityOptionBinding selectedModalityItem, @NonNull EditText zipSearch) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateText = emptyStateText;
    this.lastShoppedHeader = lastShoppedHeader;
    this.lastShoppedModalityGroup = lastShoppedModalityGroup;
    this.lastShoppedModalityItem = lastShoppedModalityItem;
    this.loadingIndicator = loadingIndicator;
    this.locationLookup = locationLookup;
    this.modalityOptionsRoot = modalityOptionsRoot;
    this.modalityResults = modalityResults;
    this.resultsHeader = resultsHeader;
    this.searchContainer = searchContainer;
    this.selectedHeader = selectedHeader;
    this.selectedModalityGroup = selectedModalityGroup;
    this.selectedModalityItem = selectedModalityItem;
    this.zipSearch = zipSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalityOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalityOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind requires; attaching afterwards
    // still places it in the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_modality_options_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalityOptionsSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.frysfood.mobile.R.id.empty_state;
      Group emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_icon;
      ImageView emptyStateIcon = rootView.findViewById(id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.empty_state_text;
      TextView emptyStateText = rootView.findViewById(id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.last_shopped_header;
      TextView lastShoppedHeader = rootView.findViewById(id);
      if (lastShoppedHeader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.last_shopped_modality_group;
      Group lastShoppedModalityGroup = rootView.findViewById(id);
      if (lastShoppedModalityGroup == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.last_shopped_modality_item;
      // Looked up as a plain View because it roots an included layout; the nested binding is
      // created only after the null check, so a missing include is reported here by its own id.
      View lastShoppedModalityItemView = rootView.findViewById(id);
      if (lastShoppedModalityItemView == null) {
        break missingId;
      }
      // Wraps the found view before the remaining lookups run, so the nested binding exists even
      // if a later id is missing and the whole call then throws.
      ItemModalityOptionBinding lastShoppedModalityItem = ItemModalityOptionBinding.bind(lastShoppedModalityItemView);

      id = com.frysfood.mobile.R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.location_lookup;
      ImageView locationLookup = rootView.findViewById(id);
      if (locationLookup == null) {
        break missingId;
      }

      // The root itself, taken without a lookup; a root of another type fails here with
      // ClassCastException before the later ids are checked.
      ConstraintLayout modalityOptionsRoot = (ConstraintLayout) rootView;

      id = com.frysfood.mobile.R.id.modality_results;
      RecyclerView modalityResults = rootView.findViewById(id);
      if (modalityResults == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.results_header;
      TextView resultsHeader = rootView.findViewById(id);
      if (resultsHeader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.search_container;
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.selected_header;
      TextView selectedHeader = rootView.findViewById(id);
      if (selectedHeader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.selected_modality_group;
      Group selectedModalityGroup = rootView.findViewById(id);
      if (selectedModalityGroup == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.selected_modality_item;
      View selectedModalityItemView = rootView.findViewById(id);
      if (selectedModalityItemView == null) {
        break missingId;
      }
      // Same binding type as the last-shopped item but applied to a different included view, so
      // the two rows are wrapped independently.
      ItemModalityOptionBinding selectedModalityItem = ItemModalityOptionBinding.bind(selectedModalityItemView);

      id = com.frysfood.mobile.R.id.zip_search;
      EditText zipSearch = rootView.findViewById(id);
      if (zipSearch == null) {
        break missingId;
      }

      // The root is passed twice: once to back getRoot and once as the modalityOptionsRoot field.
      return new FragmentModalityOptionsSelectorBinding(modalityOptionsRoot, emptyState,
          emptyStateIcon, emptyStateText, lastShoppedHeader, lastShoppedModalityGroup,
          lastShoppedModalityItem, loadingIndicator, locationLookup,
          modalityOptionsRoot, modalityResults, resultsHeader, searchContainer,
          selectedHeader, selectedModalityGroup, selectedModalityItem, zipSearch);
    }
    // Reached only by a break; for example, if zip_search is the one absent view, every earlier
    // lookup succeeded and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
