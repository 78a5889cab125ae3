/*
 * Cancels a sub-order asynchronously and reports progress to a Receiver as Lce states: loading at
 * once, then either data with the canceled id or an error. The execute method stores the receiver
 * and starts a CancelOrderTask, which calls back into deliverResult when the web call finishes.
 */
package com.taltelin.mobile.checkout.cancel_order;

import androidx.annotation.NonNull;

import com.taltelin.mobile.util.Lce;

import java.util.Objects;

import javax.inject.Inject;

public class CancelOrder implements CancelOrderTask.Callback {

	private final CancelOrderWebServiceAdapter cancelOrderWebServiceAdapter;

	/**
	 * Holds the receiver from the latest execute call, and deliverResult reports to whichever
	 * receiver was stored last.
	 */
	private Receiver receiver;

	public interface Receiver {

		void update(Lce<String> lce);
	}

	@Inject
    public CancelOrder(CancelOrderWebServiceAdapter cancelOrderWebServiceAdapter) {
        this.cancelOrderWebServiceAdapter = cancelOrderWebServiceAdapter;
    }

    public void execute(@NonNull String subOrderId, @NonNull Receiver receiver) {
        Objects.requireNonNull(subOrderId);
        Objects.requireNonNull(receiver);

        this.receiver = receiver;

		receiver.update(Lce.<String> loading());

		new CancelOrderTask(cancelOrderWebServiceAdapter, this).execute(subOrderId);
	}

    @Override
	public void deliverResult(CancelOrderTask.Result result) {
		if (result.succeeded) {
			receiver.update(Lce.data(result.canceledSubOrderId));
		}
		else {
			receiver.update(Lce.<String> error(result.error));
		}
	}
}
