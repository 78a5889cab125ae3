package com.taltelin.mobile.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment;

import org.apache.commons.lang3.StringUtils;

public class AntiMaterialDialogFragment extends AbstractDialogFragment {

  /**
   * Dialog tag for use without listener
   */
  public static final String DIALOG_TAG_NO_LISTENER = "AntiMaterialDialogNoListener";

  /**
   * Dialog tag for use with listener.
   */
  public static final String DIALOG_TAG_WITH_LISTENER = "AntiMaterialDialogWithListener";

  /**
   * Log tag
   */
  private static final String LOG_TAG = "AntiMaterialDialogFragment";

  /**
   * Value passed to the listener when the positive button is clicked
   */
  public static final int POSITIVE_BUTTON = 1;

  /**
   * Value passed to the listener when the negative button is clicked
   */
  public static final int NEGATIVE_BUTTON = -1;

  /**
   * key to save the message text under in the bundle
   */
  private static final String EXTRA_MESSAGE_STRING = "MESSAGE_STRING";
  /**
   * key to save the positive button text under in the bundle
   */
  private static final String EXTRA_POSITIVE_BUTTON_STRING = "POSITIVE_BUTTON_STRING";
  /**
   * key to save the negative button text under in the bundle
   */
  private static final String EXTRA_NEGATIVE_BUTTON_STRING = "NEGATIVE_BUTTON_STRING";
  /**
   * key to save the request code in the bundle
   */
  private static final String EXTRA_REQUEST_CODE = "REQUEST_CODE";
  /**
   * Key to save the title string text under in the bundle
   */
  private static final String EXTRA_TITLE_STRING = "TITLE_STRING";
  /**
   * key to save the cancelable flag under in the bundle
   */
  private static final String EXTRA_CANCELABLE = "CANCELABLE";
  /**
   * TextView for title
   */
  private TextView title;
  /**
   * TextView for message text
   */
  private TextView message;
  /**
   * Button for positive button
   */
  private Button positive;
  /**
   * Button for negative button
   */
  private Button negative;

  /**
   * Interface to notify when a button is pressed.
   */
  private DialogClickListener listener;

  /**
   * request code that was passed into the builder and saved to the bundle
   */
  private int requestCode;

  /**
   * Builder used to create a custom dialog with one or two buttons
   */
  public static class Builder {
    /**
     * Only set through the private constructor, from builder(); build() stores it without an
     * emptiness check.
     */
    private String messageText;
    private String title;
    private String negativeButtonTxt;
    private String positiveButtonText;
    private DialogClickListener listener;
    private int requestCode;
    /**
     * Defaults to false in the constructor, so dialogs block back-press and outside taps unless
     * withCancelable(true) is called.
     */
    private boolean cancelable;

    /**
     * Constructor for the builder
     *
     * @param positiveButtonText - The text to use for the positive button
     * @param messageText - The text to use for the message text
     */
    private Builder(String positiveButtonText, String messageText) {
      this.positiveButtonText = positiveButtonText;
      this.messageText = messageText;
      this.cancelable = false;
    }

    /**
     * Method used to add a second (negative) button to the dialog.
     *
     * @param negativeButtonTxt - The text to use for the negative button
     * @return Returns reference to the builder
     */
    public Builder withNegativeButton(@NonNull final String negativeButtonTxt) {
      this.negativeButtonTxt = negativeButtonTxt;
      return this;
    }

    /**
     * Method used to add the listener for this dialog
     *
     * @param listener The interface to use when the positive or negative buttons are clicked
     * @param requestCode the code to send back to the onClick method when a button is clicked.
     * @return Returns reference to the builder
     */
    public Builder withClickListener(@Nullable final DialogClickListener listener,
        final int requestCode) {
      this.listener = listener;
      this.requestCode = requestCode;
      return this;
    }

    /**
     * Method used to add a title to the view
     *
     * @param titleText - The text for the title
     * @return Returns reference to the builder
     */
    public Builder withTitle(@NonNull final String titleText) {
      this.title = titleText;
      return this;
    }

    /**
     * Method used to set whether the dialog is cancelable.
     *
     * @param cancelable - Can the user cancel out of dialog by using the back button or clicking
     * outside the dialog
     * @return Returns reference to the builder
     */
    public Builder withCancelable(final boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /**
     * Build a dialog with the options set on this builder
     *
     * @return AntiMaterialDialogFragment - A newly built dialog
     */
    public AntiMaterialDialogFragment build() {
      // fragment that will be returned
      final AntiMaterialDialogFragment fragment = AntiMaterialDialogFragment.buildFragment();

      final Bundle args = new Bundle();
      args.putString(EXTRA_MESSAGE_STRING, messageText);
      args.putString(EXTRA_POSITIVE_BUTTON_STRING, positiveButtonText);
      args.putInt(EXTRA_REQUEST_CODE, requestCode);
      args.putBoolean(EXTRA_CANCELABLE, cancelable);

      // The negative text and title go into the bundle only when non-empty; their presence as keys
      // is what later shows or hides those views.
      if (!StringUtils.isEmpty(negativeButtonTxt)) {
        args.putString(EXTRA_NEGATIVE_BUTTON_STRING, negativeButtonTxt);
      }
      if (!StringUtils.isEmpty(title)) {
        args.putString(EXTRA_TITLE_STRING, title);
      }
      // The listener is set on the instance, not the bundle, so it does not survive the fragment
      // being recreated from its arguments; after that, clicks only dismiss.
      if (listener != null) {
        fragment.setOnClickListener(listener);
      }
      // Applied directly and also stored in the arguments, though only this call is read back
      // here.
      fragment.setCancelable(cancelable);
      fragment.setArguments(args);

      return fragment;
    }
  }

  /**
   * Interface for when a button is clicked in the dialog
   */
  public interface DialogClickListener {
    /**
     * Method that is called from the fragment when a button is clicked in the dialog
     *
     * @param requestCode Request code that was passed to the builder
     * @param whichButton Which button was clicked
     */
    void onClick(int requestCode, int whichButton);
  }

  /**
   * Method used to create a new fragment.
   *
   * @return AntiMaterialDialogFragment - A new dialog fragment
   */
  private static AntiMaterialDialogFragment buildFragment() {
    return new AntiMaterialDialogFragment();
  }

  /**
   * Convenience method used to create the builder to use the dialog.
   *
   * @param positiveButtonText - The text you want on the yes button
   * @param messageText - The text for the message box
   * @return Builder - A new builder to work with
   */
  @NonNull
  public static Builder builder(@NonNull final String positiveButtonText,
      @NonNull final String messageText) {
    return new Builder(positiveButtonText, messageText);
  }

  /**
   * Inflated without attaching to the container; the fragment manager adds the view itself.
   */
  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.antimaterial_dialog, container, false);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    //----GET ID REFERENCES----
    title = view.findViewById(R.id.title);
    message = view.findViewById(R.id.message);
    positive = view.findViewById(R.id.positive);
    negative = view.findViewById(R.id.negative);

    // Grab the arguments that were passed to the fragment
    final Bundle args = getArguments();
    // Arguments are assumed present; a fragment made without build() has none and getInt would
    // fail on null.
    requestCode = args.getInt(EXTRA_REQUEST_CODE);

    // The view fields above must be bound before these config calls, which write into them.
    configTitle(args); //config the title text
    configMessage(args);
    configPositiveButton(args); // positive button
    configNegativeButton(args);
    // Both buttons notify the listener first, then always dismiss, even when no listener is set.
    positive.setOnClickListener(
        listenerView -> {
          if (listener != null) {
            listener.onClick(requestCode, POSITIVE_BUTTON);
          }
          dismiss();
        });
    // set click listener on button.
    negative.setOnClickListener(
        listenerView -> {
          if (listener != null) {
            listener.onClick(requestCode, NEGATIVE_BUTTON);
          }
          dismiss();
        });
  }


  /**
   * Config the negative button based on bundle arguments.
   *
   * @param args - the arguments passed to the method
   */
  private void configNegativeButton(@NonNull final Bundle args) {
    //check to see if we are using the negative button or not
    if (args.containsKey(EXTRA_NEGATIVE_BUTTON_STRING)) {
      negative.setText(args.getString(EXTRA_NEGATIVE_BUTTON_STRING));
      negative.setVisibility(View.VISIBLE);
    } else {
      // GONE, not INVISIBLE, so the hidden button takes no layout space.
      negative.setVisibility(View.GONE);
    }
  }

  /**
   * Config the positive button text
   *
   * @param args The bundle that was passed to the method
   */
  private void configPositiveButton(@NonNull final Bundle args) {
    final String posText = args.getString(EXTRA_POSITIVE_BUTTON_STRING);
    positive.setText(posText);
  }

  /**
   * Config the messageText text
   *
   * @param args The bundle that was passed to the method
   */
  private void configMessage(@NonNull final Bundle args) {
    message.setText(args.getString(EXTRA_MESSAGE_STRING));
  }

  /**
   * Configure the title from the argument bundle.
   */
  private void configTitle(@NonNull final Bundle args) {
    // Same rule as the negative button: an empty title never reaches the bundle and the title view
    // is removed.
    if (args.containsKey(EXTRA_TITLE_STRING)) {
      title.setText(args.getString(EXTRA_TITLE_STRING));
      title.setVisibility(View.VISIBLE);
    } else {
      title.setVisibility(View.GONE);
    }
  }

  /**
   * Method used to set the listener for this dialog
   *
   * @param listener The interface to use when the positive or negative buttons are clicked
   */
  public void setOnClickListener(final DialogClickListener listener) {
    this.listener = listener;
  }
}
