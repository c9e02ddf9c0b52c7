/*
 * Maps numeric error codes to string resource ids and resolves them to text through the given
 * Resources. Codes 0 and 4 have their own messages, and every other code falls back to the
 * internal-error string.
 */
package com.belsania.lab4physics.common.utils;

import android.content.res.Resources;

import com.belsania.lab4physics.R;

public class ErrorUtils {

    /**
     * The short code widens to int for the lookup below.
     */
    public static String getStringError(short errorCode, Resources resources) {
        return resources.getString(getIdResourceStringError(errorCode));
    }

    public static int getIdResourceStringError(int errorCode){
        // Default for any code not matched by the switch, negative values included.
        int idResourceString = R.string.dialog_error_internal;
        switch (errorCode) {
            // no network available
            case 0:
                idResourceString = R.string.sa_not_network;
                break;
            // token already used
            case 4:
                idResourceString = R.string.used_token;
                break;
        }
        return idResourceString;
    }
}
