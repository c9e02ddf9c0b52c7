package com.belsania.lab4physics.app;

import android.content.Context;

import com.belsania.lab4physics.R;

/**
 * Text shown to the user for the error codes of the loading screens:
 * 0 network or server error, 2 internal error, 3 content not found.
 */
public class MapErrorStringBelsaNia {

    public static String formatError(short code, Context context) {
        int idString;
        switch (code) {
            case 0:
                idString = R.string.sa_not_network;
                break;
            case 3:
                idString = R.string.error_no_data;
                break;
            default:
                idString = R.string.dialog_error_internal;
                break;
        }
        return context.getString(idString);
    }
}
