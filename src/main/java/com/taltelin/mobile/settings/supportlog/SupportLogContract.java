package com.taltelin.mobile.settings.supportlog;

import com.taltelin.mobile.components.mvp.AbstractPresenter;
import com.taltelin.mobile.dumplog.domain.DumpLogWrapper;

/**
 * Defines the contract for the data pass between view and presenter.
 */
public interface SupportLogContract {

    /**
     * Defines the methods that {@link SupportLogPresenter} presenter will implement
     */
    abstract class SupportLogPresenter extends AbstractPresenter<View> {
        /**
         * Called from the send button's click handler; the presenter is expected to answer by
         * calling sendEmail on the attached view.
         */
        public abstract void buildLogFile();
    }

    /**
     * Define the contract from the view to the presenter.
     */
    interface View {

        /**
         * Send dump log contents by email
         * @param dumpLogWrapper dump log wrapper object whose text becomes the email body
         */
        void sendEmail(DumpLogWrapper dumpLogWrapper);

        /**
         * Tells the user that the app's log could not be read, so no email was composed.
         */
        void showLogReadError();
    }

}
