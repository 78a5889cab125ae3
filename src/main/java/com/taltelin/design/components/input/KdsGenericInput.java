package com.taltelin.design.components.input;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.taltelin.design.R;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.ValidationMessageState;
import com.taltelin.design.util.KdsMessageType;

/**
 * A form input: a text field with a validation message under it. The message shows only when
 * asked for, in the state last set; {@link #isValid()} says whether the text passes this input's
 * rule (here: not blank).
 */
public class KdsGenericInput extends LinearLayout {
    protected final EditText editText;
    private final KdsMessage validationMessage;
    private ValidationMessageState messageState = ValidationMessageState.ERROR;

    public KdsGenericInput(Context context) {
        this(context, null);
    }

    public KdsGenericInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setId(R.id.kds_input_edit_text);
        editText.setInputType(inputType());
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        validationMessage = new KdsMessage(context);
        validationMessage.setMessageLabelText(context.getString(invalidMessage()));
        validationMessage.configureMessage(messageState, KdsMessageType.INPUT);
        validationMessage.setVisibility(View.GONE);
        addView(validationMessage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The input type of the text field. */
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    /** The message shown for invalid text until another is set. */
    protected int invalidMessage() {
        return R.string.kds_input_invalid;
    }

    /** Whether the text passes this input's rule. */
    public boolean isValid() {
        return !getText().trim().isEmpty();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public CharSequence getMessageLabel() {
        return validationMessage.getMessageLabel();
    }

    public void setMessageLabel(CharSequence label) {
        validationMessage.setMessageLabelText(label);
    }

    public ValidationMessageState getMessageState() {
        return messageState;
    }

    /** Colours the validation message for {@code state}. */
    public void setMessageState(ValidationMessageState state) {
        messageState = state;
        validationMessage.configureMessage(state, KdsMessageType.INPUT);
    }

    /** Shows the text as the field's hint while it is empty. */
    public void setHelperText(String text) {
        editText.setHint(text);
    }

    /** Marks the field's background as in error (activated) or not. */
    public void setBackgroundStateToError(boolean error) {
        editText.setActivated(error);
    }

    /** Shows or hides the validation message. */
    public void showValidationMessage(boolean show) {
        validationMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isValidationMessageShown() {
        return validationMessage.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }
}
