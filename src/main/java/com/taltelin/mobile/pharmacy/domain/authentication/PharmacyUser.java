package com.taltelin.mobile.pharmacy.domain.authentication;

/**
 * The user signed in to the pharmacy: the account's id (its email), the device's machine token
 * and session token, and whether the user trusts this device.
 */
public class PharmacyUser {

    private String userId;
    private MachineToken machineToken = new MachineToken();
    private String sessionToken;
    private boolean trustedDevice;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public MachineToken getMachineToken() {
        return machineToken;
    }

    public void setMachineToken(MachineToken machineToken) {
        this.machineToken = machineToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public boolean isTrustedDevice() {
        return trustedDevice;
    }

    public void setTrustedDevice(boolean trustedDevice) {
        this.trustedDevice = trustedDevice;
    }
}
