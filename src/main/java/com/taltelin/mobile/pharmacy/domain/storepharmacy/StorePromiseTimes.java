package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PromiseTimeParser;
import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts;
import com.taltelin.mobile.pharmacy.domain.prescription.Prescription;

import java.util.List;

/**
 * The times a pharmacy promises a refill ready: by default and at the soonest, each also for
 * prescriptions it must call the doctor about. Times are the pharmacy's local
 * {@code yyyy-MM-dd'T'HH:mm:ss}.
 */
public class StorePromiseTimes implements Parcelable {

    @Expose
    @SerializedName("defaultTime")
    private String defaultTime;

    @Expose
    @SerializedName("soonestTime")
    private String soonestTime;

    @Expose
    @SerializedName("defaultTimeWithDoctorCall")
    private String defaultTimeWithDoctorCall;

    @Expose
    @SerializedName("soonestTimeWithDoctorCall")
    private String soonestTimeWithDoctorCall;

    protected StorePromiseTimes(Parcel in) {
        defaultTime = in.readString();
        soonestTime = in.readString();
        defaultTimeWithDoctorCall = in.readString();
        soonestTimeWithDoctorCall = in.readString();
    }

    /**
     * @return the default promise time for the prescriptions: the doctor-call time when any of
     * them needs a doctor call; null without promise times
     */
    public static DateTimeParts getDefaultPromiseTime(StorePromiseTimes times, String timeZone,
            List<Prescription> prescriptions) {
        if (times == null) {
            return null;
        }
        return PromiseTimeParser.toDateTimeParts(isAnyCallDoctor(prescriptions)
                ? times.defaultTimeWithDoctorCall : times.defaultTime, timeZone);
    }

    /**
     * @return the soonest promise time for the prescriptions, as for the default time
     */
    public static DateTimeParts getSoonestPromiseTime(StorePromiseTimes times, String timeZone,
            List<Prescription> prescriptions) {
        if (times == null) {
            return null;
        }
        return PromiseTimeParser.toDateTimeParts(isAnyCallDoctor(prescriptions)
                ? times.soonestTimeWithDoctorCall : times.soonestTime, timeZone);
    }

    private static boolean isAnyCallDoctor(List<Prescription> prescriptions) {
        if (prescriptions != null) {
            for (Prescription prescription : prescriptions) {
                if (prescription.isCallDoctor()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(defaultTime);
        dest.writeString(soonestTime);
        dest.writeString(defaultTimeWithDoctorCall);
        dest.writeString(soonestTimeWithDoctorCall);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StorePromiseTimes> CREATOR = new Creator<StorePromiseTimes>() {
        @Override
        public StorePromiseTimes createFromParcel(Parcel in) {
            return new StorePromiseTimes(in);
        }

        @Override
        public StorePromiseTimes[] newArray(int size) {
            return new StorePromiseTimes[size];
        }
    };
}
