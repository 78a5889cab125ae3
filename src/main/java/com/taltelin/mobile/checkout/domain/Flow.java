package com.taltelin.mobile.checkout.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.checkout.Step;

/**
 * A checkout flow: the step it is on, and the listeners told when it moves on, when proceeding is
 * allowed and when its buttons are pressed.
 */
public interface Flow {

    Step getCurrentStep();

    void addStepListener(StepListener stepListener);

    void removeStepListener(StepListener stepListener);

    void addProceedListener(@NonNull ProceedListener proceedListener);

    void removeProceedListener(@NonNull ProceedListener proceedListener);

    void proceed();

    void onSecondButtonPressed();

    void onGooglePayButtonPressed();

    void setSecondButtonListener(@Nullable SecondButtonListener secondButtonListener);

    void setGooglePayButtonListener(@Nullable GooglePayButtonListener googlePayButtonListener);

    void goToStep(Step step);

    void setAllowProceedToNextStep(boolean allow);

    void setEnableSecondButton(boolean enable);
}
