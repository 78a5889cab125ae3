/*
 * Keeps the current checkout step and fans flow events out to registered listeners. Step listeners
 * hear step changes and the enabled state of the proceed and second buttons, proceed listeners
 * hear proceed(), and each of the two button-press hooks goes to at most one listener. Subclasses
 * share currentStep and may call the protected notify methods directly. Listeners are kept in hash
 * sets, so adding the same listener twice registers it once, and the order in which listeners are
 * notified is not defined.
 */
package com.taltelin.mobile.checkout.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.checkout.Step;

import java.util.HashSet;
import java.util.Set;

public abstract class NotifyingFlow implements Flow {

    private final Set<StepListener> stepListeners = new HashSet<>();
    /**
     * Package-visible, unlike the step listener set, so other classes in this package can reach
     * the proceed listeners directly.
     */
    final Set<ProceedListener> proceedListeners = new HashSet<>();
    /**
     * These two are single-slot listeners: setting a new one replaces the old one, and setting
     * null clears it, which is why the press handlers check for null.
     */
    private SecondButtonListener secondButtonListener;
    private GooglePayButtonListener googlePayButtonListener;
    protected Step currentStep;

    protected void notifyMoveToStepListeners(Step step) {
        for (StepListener stepListener : stepListeners) {
            stepListener.onMoveToStep(step);
        }
    }

    /**
     * The enabled flag is passed through and never stored.
     */
    protected void notifyProceedEnabledListeners(boolean isEnabled) {
        for (StepListener stepListener : stepListeners) {
            stepListener.onProceedEnabled(isEnabled);
        }
    }

    protected void notifySecondButtonEnabledListeners(boolean isEnabled) {
        for (StepListener stepListener : stepListeners) {
            stepListener.enableSecondButton(isEnabled);
        }
    }

    @Override
    public Step getCurrentStep() {
        return currentStep;
    }

    /**
     * Registers the listener and then replays the current step to it. The enabled states are not
     * kept, so a listener added late learns them only on the next set call. Before any step is
     * set, the listener receives null unless a subclass has already assigned currentStep.
     */
    @Override
    public void addStepListener(StepListener stepListener) {
        stepListeners.add(stepListener);

        // Manually notify them of the current step
        stepListener.onMoveToStep(currentStep);
    }

    @Override
    public void removeStepListener(StepListener stepListener) {
        stepListeners.remove(stepListener);
    }

    @Override
    public void addProceedListener(@NonNull ProceedListener proceedListener) {
        proceedListeners.add(proceedListener);
    }

    @Override
    public void removeProceedListener(@NonNull ProceedListener proceedListener) {
        proceedListeners.remove(proceedListener);
    }

    /**
     * Calls every registered proceed listener once; with none registered, proceeding does nothing
     * here.
     */
    @Override
    public void proceed() {
        for (ProceedListener proceedListener : proceedListeners) {
            proceedListener.onProceed();
        }
    }

    @Override
    public void onSecondButtonPressed() {
        if (secondButtonListener != null) {
            secondButtonListener.onSecondButton();
        }
    }

    @Override
    public void onGooglePayButtonPressed() {
        if (googlePayButtonListener != null) {
            googlePayButtonListener.onGooglePayButtonPressed();
        }
    }

    /**
     * Set a listener for second button events.
     *
     * @param secondButtonListener The listener.
     */
    @Override
    public void setSecondButtonListener(@Nullable SecondButtonListener secondButtonListener) {
        this.secondButtonListener = secondButtonListener;
    }

    /**
     * Set a listener for google pay events.
     *
     * @param googlePayButtonListener The listener or null.
     */
    @Override
    public void setGooglePayButtonListener(@Nullable GooglePayButtonListener googlePayButtonListener) {
        this.googlePayButtonListener = googlePayButtonListener;
    }

    @Override
    public void goToStep(Step step) {
        // The step is stored before listeners run, so a listener that calls getCurrentStep inside
        // onMoveToStep sees the new step.
        currentStep = step;
        notifyMoveToStepListeners(step);
    }

    /**
     * Only forwards the value to step listeners; nothing in this class remembers whether
     * proceeding is allowed.
     */
    @Override
    public void setAllowProceedToNextStep(boolean allow) {
        notifyProceedEnabledListeners(allow);
    }

    @Override
    public void setEnableSecondButton(boolean enable) {
        notifySecondButtonEnabledListeners(enable);
    }
}
