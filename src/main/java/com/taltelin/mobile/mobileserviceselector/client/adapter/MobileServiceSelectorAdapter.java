package com.taltelin.mobile.mobileserviceselector.client.adapter;

import android.content.Context;

import com.taltelin.mobile.mobileserviceselector.client.dto.Environment;
import com.taltelin.mobile.util.app.ApplicationException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Reads what the service selector (the test builds' tool for choosing back ends and features)
 * set: the environment, the selected feature set, and the stub responses of mocked services,
 * which are raw resources named after the response. A release build selects nothing, so it runs
 * against production with no feature set.
 */
public class MobileServiceSelectorAdapter {

    private static final Environment PRODUCTION = new Environment("Production");

    private final Context context;

    public MobileServiceSelectorAdapter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static MobileServiceSelectorAdapter newInstance(Context context) {
        return new MobileServiceSelectorAdapter(context);
    }

    /** @return the names of the features in the selected feature set */
    public List<String> getEnabledFeatures() {
        return Collections.emptyList();
    }

    public Environment getSelectedEnvironment() {
        return PRODUCTION;
    }

    /**
     * @param name the raw resource holding the stub, e.g. "pharmacyprescriptionhistoryresponse"
     * @return the stub response's text
     * @throws ApplicationException when there is no such stub or it cannot be read
     */
    public String getStubDataByName(String name) throws ApplicationException {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            throw new ApplicationException("No stub data named " + name);
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new ApplicationException("Unable to read stub data " + name, e);
        }
    }
}
