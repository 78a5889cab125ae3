/*
 * Wraps the views for one prescription number in two flows. In the entry flow, createEntryView
 * binds an editable number field and a remove icon from a supplied layout, and attachViewValidator
 * can wrap that layout with a validator. In the submit flow, createSubmitView binds a read-only
 * number, the remove icon and a message area, and fills them from a Prescription. Once a validator
 * is attached, getView returns the wrapped view, so the static animation helpers animate whichever
 * view is current.
 */
package com.taltelin.mobile.pharmacy.domain.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.AddPrescriptionCardAnimation;
import com.taltelin.mobile.pharmacy.RemovePrescriptionCardAnimation;
import com.taltelin.mobile.pharmacy.domain.easyfill.HumanReadableMessage;
import com.taltelin.mobile.pharmacy.domain.prescription.Prescription;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.validation.PrescriptionNumberValidator;
import com.taltelin.mobile.validation.Validator;

/**
 * Holds information about an RX number.  This includes:
 *
 * -- entered rx numbers
 * -- submitted prescriptions
 */
public class RxNumberView {
  public static final String LOG_TAG = "RxNumberView";
  public static final int ANIMATION_DURATION = 500;

  // in entry field
  private EditText rxNumberEditText;
  private View rxNumberView;
  private ViewWithValidator viewWithValidator;
  /**
   * Set together with viewWithValidator; it switches getView to the wrapped view.
   */
  private boolean hasValidator = false;

  // in submit flow
  private ImageView removePrescriptionImage;
  private TextView rxNumberTextView;
  private LinearLayout prescriptionMessagesLayout;
  private TextView prescriptionMessage;
  private Prescription prescription;

  @SuppressWarnings("WeakerAccess")
  public RxNumberView() {}

  /**
   * Construct an entry view without a layout
   * NOTE: to get the editText view attached to the layout,
   *   use {@link RxNumberView#createEntryView(View)}
   */
  public RxNumberView(Context context, String rxNumber) {
      // The field is not attached to any layout, and getView returns null until createEntryView is
      // called.
      rxNumberEditText = new EditText(context);
      rxNumberEditText.setText(rxNumber);
  }

  public ImageView getRemovePrescriptionImage() {
    return removePrescriptionImage;
  }

  public EditText getRxNumberEditText() {
    return rxNumberEditText;
  }

  public TextView getRxNumberTextView() {
    return rxNumberTextView;
  }

  /**
   * Returns the view associated with this view.
   */
  public View getView() {
    if (hasValidator) {
      return viewWithValidator.getView();
    }
    return rxNumberView;
  }

  /**
   * Returns the input field validator associated with this view.
   */
  public Validator getValidator() {
    // Valid only after attachViewValidator; before that viewWithValidator is null.
    return viewWithValidator.getValidator();
  }

  public Prescription getPrescription() {
    return prescription;
  }

  /**
   * Called when using this object in the entry flow.
   * In the submission flow, call {@link RxNumberView#createSubmitView} instead.
   */
  public void createEntryView(View view) throws ApplicationException {
    if (view == null) {
      throw new ApplicationException("The RxNumber view layout cannot be null");
    }

    rxNumberView = view;
    // The entry and submit layouts share this id. Here it is bound as an EditText, and in
    // createSubmitView as a TextView.
    rxNumberEditText = rxNumberView.findViewById(R.id.easyfill_scan_number_id);
    removePrescriptionImage = (ImageView) rxNumberView.findViewById(R.id.easyFillPrescriptionRemoveId);
  }

  /**
   * Called when using this object in the submission flow.
   * In the entry flow, call {@link RxNumberView#createEntryView} instead.
   */
  public void createSubmitView(View view, Prescription prescriptionParam) throws ApplicationException {
    if (view == null) {
      throw new ApplicationException("The RxNumber view layout cannot be null");
    }

    rxNumberView = view;
    prescription = prescriptionParam;
    rxNumberTextView = rxNumberView.findViewById(R.id.easyfill_scan_number_id);
    removePrescriptionImage = (ImageView) rxNumberView.findViewById(R.id.easyFillPrescriptionRemoveId);
    prescriptionMessage = (TextView) rxNumberView.findViewById(R.id.prescription_message_id);

    // Binding uses the views found above, so it must run last.
    bindPrescriptionInfo(prescription);
  }

  /** Add validation to the contents of the view */
  public void attachViewValidator(final PrescriptionNumberValidator contentValidator) {
    // Only the first call takes effect, and later validators are ignored. rxNumberView must
    // already be set by a create method, because it is the view being wrapped.
    if (viewWithValidator == null) {
      hasValidator = true;
      viewWithValidator = new ViewWithValidator(rxNumberView, contentValidator);
    }
  }

  public static void animateInPrescriptionView( RxNumberView rxNumberView, LinearLayout layout ) {
    // The height starts at one pixel so the add animation can grow the card from a collapsed
    // state; MATCH_PARENT keeps its full width.
    rxNumberView.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    Animation anim = new AddPrescriptionCardAnimation(rxNumberView.getView(), layout);
    anim.setDuration(ANIMATION_DURATION);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Once the card has finished growing, the soft keyboard is opened on the entry field.
        GUIUtil.showSoftKeyboard(rxNumberView.getRxNumberEditText());
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    rxNumberView.getView().startAnimation(anim);
  }

  public static void animateOutPrecriptionView(final RxNumberView rxNumberView) {
    // A null view is ignored here, whereas animateInPrescriptionView dereferences its argument
    // directly.
    if (rxNumberView != null) {
      Animation anim = new RemovePrescriptionCardAnimation(rxNumberView.getView());
      anim.setDuration(ANIMATION_DURATION);
      anim.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // The keyboard is hidden only after the removal animation ends.
          GUIUtil.hideSoftKeyboard(rxNumberView.getRxNumberEditText());
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      rxNumberView.getView().startAnimation(anim);
    }
  }

  private void bindPrescriptionInfo(Prescription prescriptionParam) {
    rxNumberTextView.setText(prescriptionParam.getPrescriptionNumber());
    // The spoken description starts with the number and then appends the messages' accessibility
    // text after a period.
    String accessibilityMessage = "Prescription number " + prescriptionParam.getPrescriptionNumber()
        + ". ";
    accessibilityMessage += HumanReadableMessage.generateAccessibilityMessage(prescriptionParam.getHumanReadableMessages());
    rxNumberTextView.setContentDescription(accessibilityMessage);

    // The messages are rendered into their own layout under the same root, separately from the
    // spoken description built above.
    prescriptionMessagesLayout = (LinearLayout) rxNumberView.findViewById(R.id.prescriptionsMessagesParentLayoutId);
    PrescriptionMessagesView prescriptionMessagesView =
        new PrescriptionMessagesView(prescriptionMessagesLayout);
    prescriptionMessagesView.bindPrescriptionMessages(prescriptionParam.getHumanReadableMessages());
  }
}
