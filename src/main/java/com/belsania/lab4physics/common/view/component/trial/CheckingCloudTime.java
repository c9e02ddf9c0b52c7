/*
 * Decides trial expiry by comparing a configured limit date with the current date fetched from a
 * remote time service over HTTP. read builds a Retrofit client from the nested ITime interface,
 * and Gson maps the GET response into Time. It then parses the returned string with a fixed
 * day:month:year pattern and the limit with the caller's pattern. It reports expired when the
 * limit falls on or before that date. Any exception from the request or the comparison yields not
 * expired, and write stores nothing.
 */
package com.belsania.lab4physics.common.view.component.trial;

import android.os.StrictMode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.GET;

public class CheckingCloudTime implements ITrialChecking {

    private final String mTimeLimit;
    private final String mFormat;
    /**
     * Sent as the format query parameter; the response's dateString must then match
     * FORMAT_PARSE_DATE for apiFormat to parse it.
     */
    private static final String FORMAT_TIME_API = "%25d:%25m:%25Y";
    private static final String FORMAT_PARSE_DATE = "dd:MM:yyyy";

    private static final String URL = "http://www.timeapi.org";
    private static final String TAG = "TAG_CheckingCloudTime";

    public CheckingCloudTime(String timeLimit, String format) {
        mTimeLimit = timeLimit;
        mFormat = format;
    }

    @Override
    public boolean read() {
        Date currentDate, limitDate;
        final Gson gson = new GsonBuilder().create();
        boolean isExpired;

        // The request runs synchronously on the calling thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // The relaxed thread policy lets the network call below run on whatever thread calls read,
        // including the main thread, without a StrictMode violation.
        StrictMode.setThreadPolicy(policy);

        try {
            final ITime call = new RestAdapter.Builder()
                    .setConverter(new GsonConverter(gson))
                    .setEndpoint(URL).build().create(ITime.class);

            final String timeString = call.getTime().getTime();

            SimpleDateFormat formatter = new SimpleDateFormat(mFormat);
            SimpleDateFormat apiFormat = new SimpleDateFormat(FORMAT_PARSE_DATE);

            // Parse Date
            currentDate = null;
            limitDate = null;
            try
            {
                limitDate = formatter.parse(mTimeLimit);
                currentDate = apiFormat.parse(timeString);
            }
            catch (ParseException e)
            { e.printStackTrace(); }

            // Equal or earlier means expired: a limit of day 10 against a fetched day 10 gives
            // true, against day 9 gives false. If a ParseException left either date null, the
            // resulting exception lands in the outer catch and read returns false.
            isExpired =
                limitDate.equals(currentDate) || limitDate.before(currentDate);
        }
        catch (Exception e) {
            isExpired = false;
        }
        return isExpired;
    }

    @Override
    public void write(boolean v) {
    }

    /**
     * Gson target for the response body; the JSON field dateString fills mTime, which stays null
     * if that field is absent.
     */
    class Time {

        @SerializedName("dateString")
        private String mTime = null;

        public String getTime() {
            return mTime;
        }
    }

    /**
     * Retrofit generates the implementation inside read; because getTime returns the body type
     * directly, the call blocks until the response is parsed.
     */
    interface ITime {

        @GET("/utc/now.json?format=" + FORMAT_TIME_API)
        Time getTime();
    }
}
