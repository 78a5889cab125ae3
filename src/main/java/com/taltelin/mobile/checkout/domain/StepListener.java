package com.taltelin.mobile.checkout.domain;

import com.taltelin.mobile.checkout.Step;

/**
 * Told when a {@link Flow} moves to a step and when its proceed and second buttons are enabled.
 */
public interface StepListener {

    void onMoveToStep(Step step);

    void onProceedEnabled(boolean isEnabled);

    void enableSecondButton(boolean isEnabled);
}
