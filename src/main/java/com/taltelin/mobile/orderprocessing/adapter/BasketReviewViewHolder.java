package com.taltelin.mobile.orderprocessing.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frysfood.mobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.mobile.cart.domain.CartItem;
import com.taltelin.mobile.commons.domains.PricingMethod;
import com.taltelin.mobile.components.TextWatcherAdapter;
import com.taltelin.mobile.components.recyclerview.ProductViewHolder;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.purchasehistory.model.OrderDetailedSummary;
import com.taltelin.mobile.purchasehistory.model.OrderItem;
import com.taltelin.mobile.purchasehistory.model.PurchaseType;

import org.apache.commons.lang3.StringUtils;

/**
 * View Holder items in a list of basket review product rows.
 */
public class BasketReviewViewHolder extends ProductViewHolder {

    // Product View
    TextInputEditText specialInstructions;
    TextView sellByWeightInstructions;
    CheckBox allowSubsChkBox;

    View specialInstructionContainer;
    View allowSubsContainer;
    View specialInstructionDivider;

    private TextWatcher textWatcher;
    /**
     * Set once Done has reported the finish, so losing focus afterwards does not report it a
     * second time. Any further typing clears it.
     */
    private Boolean isDone = false;

    private final ItemPreferenceListener mSubstitutionListener;
    private final boolean mReadOnlyProducts;
    private final UserModalityManager modalityManager;

    protected BasketReviewViewHolder(final BasketReviewViewHolder.Builder builder) {
        super(builder);
        modalityManager = builder.modalityManager;
        mSubstitutionListener = builder.listener;
        mReadOnlyProducts = builder.readOnly;
        // Views must be looked up first; specialInstructions is null until bindView runs.
        bindView(itemView);
        specialInstructions.setImeOptions(EditorInfo.IME_ACTION_DONE);
        specialInstructions.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void bindView(final View view) {
        specialInstructions = view.findViewById(R.id.cart_review_special_instructions_input);
        sellByWeightInstructions = view.findViewById(R.id.cart_review_sell_by_weight_instructions);
        allowSubsChkBox = view.findViewById(R.id.checkbox_allow_substitutes);
        specialInstructionContainer = view.findViewById(R.id.special_instructions_container);
        specialInstructionDivider = view.findViewById(R.id.special_instructions_view_divider);
        // This id and the row layout come from com.taltelin.mobile.R, while the other ids use the
        // app's R.
        allowSubsContainer = view.findViewById(com.taltelin.mobile.R.id.cart_allow_subs_container);
    }

    /**
     * Add listeners to special instructions and allow substitution
     */
    private void addListeners() {
        // With no listener, the row reports nothing: edits and checkbox clicks go nowhere.
        if (mSubstitutionListener != null) {
            addAllowSubstitutionListener();
            addSpecialInstructionListener();
            addSpecialInstructionFocusAndActionListener();
        }
    }

    /**
     * Holders are recycled across items. Text watchers pile up, unlike the single click, editor
     * and focus listeners, which are replaced. So only the watcher needs removing before new
     * listeners are added.
     */
    private void removeListenersIfPresent() {
        if (mSubstitutionListener != null && textWatcher != null && specialInstructions != null) {
            specialInstructions.removeTextChangedListener(textWatcher);
        }
    }

    private void addSpecialInstructionListener() {
        textWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable editable) {

                // A holder being removed or rebound may no longer have a position. Changes made
                // then are dropped.
                final int adapterPosition = getAdapterPosition();

                // The holder may no longer have an adapter position.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mSubstitutionListener.onSpecialInstructionsChanged(adapterPosition,
                            editable.toString());
                    // If they change the text, we know the edit is not done yet.
                    isDone = false;
                }
            }
        };
        specialInstructions.addTextChangedListener(textWatcher);
    }

    // Captures when they hit done on the keyboard or the focus
    // is lost from the EditText.
    private void addSpecialInstructionFocusAndActionListener() {
        specialInstructions.setOnEditorActionListener((view, actionId, event) -> {

            // distinguishing done on special instructions out of several editors
            if (actionId == EditorInfo.IME_ACTION_DONE
                    && !specialInstructions.getText().toString().isEmpty()
                    && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Done with empty text reports nothing. Otherwise this sets isDone so the focus
                // handler below stays quiet.
                mSubstitutionListener.onSpecialInstructionsFinish(getAdapterPosition());
                isDone = true;
            }
            // Always return false here so that we don't eat any other actions
            return false;
        });
        specialInstructions.setOnFocusChangeListener((view, hasFocus) -> {

            // distinguishing lost focus on special instructions out of several editors
            if (!hasFocus && !specialInstructions.getText().toString().isEmpty() &&
                    !isDone && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mSubstitutionListener.onSpecialInstructionsFinish(getAdapterPosition());
            }
        });
    }

    private void addAllowSubstitutionListener() {
        allowSubsChkBox.setOnClickListener(view -> {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                mSubstitutionListener.onAllowSubstitutesClick(
                        getAdapterPosition(),
                        allowSubsChkBox.isChecked());
            }
        });
    }

    /**
     * Bind the data using the base class. Add custom binds specific here
     *
     * @param cartItem      object
     * @param isReadOnly is a boolean
     */
    public void bind(@NonNull final CartItem cartItem, final Boolean isReadOnly) {
        // A cart item uses its own fulfillment modality. An order item instead uses the active
        // modality, or the default when there is none.
        super.bind(cartItem, cartItem.itemFulfillmentToModalityType(), isReadOnly);
        super.hideDeleteIcon();

        removeListenersIfPresent();
        setOrderInstructionOptions(cartItem.getSpecialInstructions(), cartItem.isAllowSubstitutes());
        // This runs after makeReadOnly, so the isReadOnly argument decides the container's
        // visibility and overrides what mReadOnlyProducts set.
        specialInstructionContainer.setVisibility(isReadOnly ? View.GONE : View.VISIBLE);

        // Sell by weight instructions. These are only added if the product is sold by
        // weight.
        sellByWeightInstructions.setVisibility(
                cartItem.getSoldByMethod().equals(PricingMethod.WEIGHT)
                        ? View.VISIBLE
                        : View.GONE);

        // Listeners are attached on every bind. The old watcher was removed above, so only one
        // stays attached.
        addListeners();
    }

    public void bind(@NonNull final OrderItem orderItem, final OrderDetailedSummary orderDetailedSummary, final Boolean isReadOnly) {

        // With no active modality, the row falls back to the default modality type.
        final Modality activeModality = modalityManager.getActiveModality();
        super.bind(orderItem, activeModality != null ? activeModality
                .getModalityType() : ModalityType.getDefaultModalityType(), isReadOnly);

        // The previous watcher is removed before setText, so loading this order's instructions is
        // not reported as an edit.
        removeListenersIfPresent();
        setOrderInstructionOptions(orderItem.getSpecialInstructions(), orderItem.isAllowSubstitutes(), orderDetailedSummary.getPurchaseType());
        addListeners();
    }

    private void setOrderInstructionOptions(final String instructions, final boolean isAllowSubstitutes) {
        this.specialInstructions.setText(instructions);
        this.allowSubsChkBox.setChecked(isAllowSubstitutes);
        makeReadOnly(mReadOnlyProducts);
    }

    private void setOrderInstructionOptions(final String instructions, final boolean isAllowSubstitutes, final PurchaseType purchaseType) {
        this.specialInstructions.setText(instructions);
        this.allowSubsChkBox.setChecked(isAllowSubstitutes);
        makeReadOnly(mReadOnlyProducts);
        setSubsVisibility(purchaseType);
    }

    // Allows disabling the checkboxes/edittext if we're in read only mode.
    private void makeReadOnly(final boolean isReadOnly) {
        // Only the title, checkbox and editor are enabled or disabled; the containers are only
        // shown or hidden.
        final boolean enabled = !isReadOnly;
        title.setEnabled(enabled);
        allowSubsChkBox.setEnabled(enabled);

        // Read-only rows with no instructions hide both the container and the divider. In that
        // case the editor's enabled state is left as it was.
        if (isReadOnly && StringUtils.isEmpty(specialInstructions.getText())) {
            specialInstructionContainer.setVisibility(View.GONE);
            specialInstructionDivider.setVisibility(View.GONE);
        } else {
            specialInstructionContainer.setVisibility(View.VISIBLE);
            specialInstructionDivider.setVisibility(View.VISIBLE);
            specialInstructions.setEnabled(enabled);
        }
    }

    /**
     * Only ship purchases change visibility here, by hiding the substitution option.
     */
    private void setSubsVisibility(final PurchaseType purchaseType) {
        if (purchaseType.isShip()) {
            allowSubsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Concrete builder class to create BasketReviewViewHolder instances
     */
    public static class Builder extends ProductViewHolder.Builder<BasketReviewViewHolder.Builder> {
        private ItemPreferenceListener listener;
        private final UserModalityManager modalityManager;
        /**
         * Starts false. This builder offers no setter for it.
         */
        private boolean readOnly = false;

        /**
         * Constructs a builder object
         *
         * @param modalityManager        supplies the active modality
         * @param configurationComponent feature configuration object that supplies feature availability information
         * @param parentViewGroup  an instance of the {@link ViewGroup}.
         * @param shouldLog        an instance of the {@link Boolean}.
         */
        public Builder(
                final UserModalityManager modalityManager,
                final ConfigurationComponent configurationComponent,
                final ViewGroup parentViewGroup,
                final Boolean shouldLog) {
            super(configurationComponent, parentViewGroup, shouldLog);
            this.modalityManager = modalityManager;
        }

        /**
         * Adds a listener for the allow substitution option
         *
         * @param listener is a ItemPreferenceListener
         * @return the current view holder builder
         */
        public BasketReviewViewHolder.Builder withItemPreferenceListener(
                final ItemPreferenceListener listener) {
            // Optional. When it is null, the holder attaches no listeners.
            this.listener = listener;
            return this;
        }

        @NonNull
        @Override
        public BasketReviewViewHolder create() {
            return new BasketReviewViewHolder(this);
        }

        @Override
        protected int getLayoutId() {
            return com.taltelin.mobile.R.layout.cart_review_row;
        }
    }

    /**
     * Gives a way to change an item preference information.
     */
    public interface ItemPreferenceListener {

        /**
         * Allows updating substitution state
         *
         * @param position      adapter position of the item
         * @param isSubstitable is a boolean
         */
        void onAllowSubstitutesClick(int position, boolean isSubstitable);

        /**
         * Allows updating special instructions
         *
         * @param position     adapter position of the item
         * @param instructions a string containing instructions
         */
        void onSpecialInstructionsChanged(int position, String instructions);

        /**
         * Allows to finish updating special instructions
         *
         * @param position adapter position of the item
         */
        void onSpecialInstructionsFinish(int position);
    }
}
