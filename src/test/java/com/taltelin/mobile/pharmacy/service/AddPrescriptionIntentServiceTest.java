/*
 * Sends a guest add-prescription request through the intent service's onHandleIntent, called
 * directly on the test thread. The back end is local, and its base URL is set as a system property
 * around each test. A ResultReceiver with no handler stores the result code and bundle in fields,
 * and the back end's record of accepted request bodies is read back as Gson objects. The same
 * model is sent twice, first with one transfer and then with no prescriptions. The record should
 * grow only on the first send.
 */
package com.taltelin.mobile.pharmacy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.gson.JsonObject;
import com.taltelin.backend.BackEndStandIn;
import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.dagger.ApplicationModule;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetailAction;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddRxResponse;
import com.taltelin.mobile.pharmacy.domain.addprescription.OrderType;
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Sending a guest's add-prescription request: the pharmacy back end takes a complete request and
 * the screen hears of success; an incomplete one is refused and the screen hears of the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AddPrescriptionIntentServiceTest {

    private BackEndStandIn backEnd;
    /**
     * Written by the receiver in send. The second send overwrites both fields, so assertions
     * always read the latest result.
     */
    private int resultCode;
    private Bundle resultData;

    @Before
    public void startBackEnd() throws Exception {
        backEnd = BackEndStandIn.start();
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl());
    }

    @After
    public void stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY);
        backEnd.stop();
    }

    @Test
    public void theBackEndTakesAGuestsTransferAndRefusesARequestWithoutPrescriptions() {
        AddPrescriptionModel model = new AddPrescriptionModel();
        // A guest patient, marked by the relation type's raw value. The remaining fields form a
        // mailing address for a mail order.
        model.setPatientNumber(RelationType.GUEST.getRawValue());
        model.setFirstName("Ann");
        model.setLastName("Lee");
        model.setAddress1("1 Main St");
        model.setCity("Phoenix");
        model.setState("AZ");
        model.setZip("85004");
        model.setOrderType(OrderType.MAILORDER);
        AddPrescriptionDetail transfer = new AddPrescriptionDetail();
        // A transfer detail carries the medicine, its prescription number and the previous
        // pharmacy's name and phone.
        transfer.setAction(AddPrescriptionDetailAction.TRANSFER);
        transfer.setTransferMedName("Lisinopril");
        transfer.setTransferRXNum("RX-123");
        transfer.setTransferPharmacyName("Main Street Drug");
        transfer.setTransferPharmacyPhoneNum("5135550000");
        model.getPrescriptions().add(transfer);

        send(model);

        assertEquals(AddPrescriptionIntentService.RESULT_CODE_SUCCESS_ADD_PRESCRIPTION_RX, resultCode);
        AddRxResponse response = resultData.getParcelable(AddPrescriptionIntentService.EXTRA_ID_RESPONSE);
        assertTrue(response.isSuccessful());
        List<JsonObject> taken = backEnd.addedPrescriptions();
        assertEquals(1, taken.size());
        // The body nests the patient under "patient" and the details under a "prescriptions"
        // array. The transfer number comes back as prescriptionNumber and the action as its enum
        // name.
        assertEquals("Lee", taken.get(0).getAsJsonObject("patient").get("lastName").getAsString());
        JsonObject rx = taken.get(0).getAsJsonArray("prescriptions").get(0).getAsJsonObject();
        assertEquals("TRANSFER", rx.get("addAction").getAsString());
        assertEquals("RX-123", rx.get("prescriptionNumber").getAsString());

        // The same model minus its only prescription. Every other field is still valid, so the
        // empty list alone is what gets it refused.
        model.getPrescriptions().clear();
        send(model);

        assertEquals(AddPrescriptionIntentService.RESULT_CODE_ERROR_ADD_PRESCRIPTION_RX, resultCode);
        // Still 1: the refused request was not added to the back end's record.
        assertEquals(1, backEnd.addedPrescriptions().size());
    }

    private void send(AddPrescriptionModel model) {
        // With a null handler, send calls onReceiveResult at once on the sending thread. The
        // fields are therefore set by the time onHandleIntent returns, and no looper needs idling.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                resultCode = code;
                resultData = data;
            }
        };
        // The request is built from the model at send time, so the cleared list above reaches the
        // second request.
        Intent intent = AddPrescriptionIntentService.buildAnonymousAddPrescriptionIntent(
                RuntimeEnvironment.getApplication(), receiver, model.toAddPrescriptionRequest());
        AddPrescriptionIntentService service =
                Robolectric.buildService(AddPrescriptionIntentService.class, intent).create().get();
        // onHandleIntent is called directly rather than through a started service, so the request
        // and its reply complete synchronously on this thread.
        service.onHandleIntent(intent);
    }
}
