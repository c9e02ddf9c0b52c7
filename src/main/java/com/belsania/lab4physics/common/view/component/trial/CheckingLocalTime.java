/*
 * Decides trial expiry from the device clock. read parses the configured limit with the caller's
 * SimpleDateFormat pattern and returns true once the current time is at or past it; write stores
 * nothing.
 */
package com.belsania.lab4physics.common.view.component.trial;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckingLocalTime implements ITrialChecking {

    private final String mTimeLimit;
    private final String mFormat;

    public CheckingLocalTime(String timeLimit, String format) {
        mTimeLimit = timeLimit;
        mFormat = format;
    }

    @Override
    public boolean read() {
        Date currentDate, limitDate;
        boolean isExpired;
        SimpleDateFormat formatter = new SimpleDateFormat(mFormat);

        // Parse Date
        currentDate = null;
        limitDate = null;
        try {
            // With a date-only pattern, the limit is midnight at the start of that day, so the
            // trial counts as expired for the whole of that day.
            limitDate = formatter.parse(mTimeLimit);
            currentDate = new Date();
        } catch (ParseException e) { e.printStackTrace(); }

        // isExpired = limitDate <= currentDate
        isExpired = limitDate.equals(currentDate) || limitDate.before(currentDate);

        return isExpired;
    }

    @Override
    public void write(boolean v) {
    }
}
