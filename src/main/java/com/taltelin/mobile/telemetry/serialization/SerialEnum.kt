package com.taltelin.mobile.telemetry.serialization

/** An enum object that has an associated serial name, that is utilized for serialization. */
public interface SerialEnum {

    /** The serial name associated with the enum */
    public val serialName: String?
}
