package com.taltelin.mobile.store.model.pharmacy;

/**
 * A pharmacy's opening and closing on one day, as hours (0-23) and minutes; -1 each when closed.
 */
public class PharmacyHours {

    private final int openingHour;
    private final int openingMinute;
    private final int closingHour;
    private final int closingMinute;

    public PharmacyHours(int openingHour, int openingMinute, int closingHour, int closingMinute) {
        this.openingHour = openingHour;
        this.openingMinute = openingMinute;
        this.closingHour = closingHour;
        this.closingMinute = closingMinute;
    }

    /** @return the hours of a day the pharmacy stays closed */
    public static PharmacyHours closed() {
        return new PharmacyHours(-1, -1, -1, -1);
    }

    /** @return the day's hours from 24-hour {@code HH:mm} opening and closing times */
    public static PharmacyHours from(PharmacyOperationalHoursDTO day) {
        if (day == null || day.isClosed()) {
            return closed();
        }
        String[] open = day.getOpenTime().split(":");
        String[] close = day.getCloseTime().split(":");
        return new PharmacyHours(Integer.parseInt(open[0]), Integer.parseInt(open[1]),
                Integer.parseInt(close[0]), Integer.parseInt(close[1]));
    }

    public boolean isClosed() {
        return openingHour < 0 || closingHour < 0;
    }

    public int getOpeningHour() {
        return openingHour;
    }

    public int getOpeningMinute() {
        return openingMinute;
    }

    public int getClosingHour() {
        return closingHour;
    }

    public int getClosingMinute() {
        return closingMinute;
    }
}
