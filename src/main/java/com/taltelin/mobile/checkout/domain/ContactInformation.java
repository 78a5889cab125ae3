package com.taltelin.mobile.checkout.domain;

import java.io.Serializable;

/**
 * Who to reach about an order: the shopper's name and phone number, as checkout stores them and
 * an order's details carry them.
 */
public class ContactInformation implements Serializable {

    private String firstName;
    private String lastName;
    private String phoneNumber;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
