/*
 * Defines five short error codes, 0 through 4, and an unchecked exception type that adds nothing
 * to RuntimeException.
 */
package com.belsania.lab4physics.common.bussines;

public class ErrorBelsaNia {

    public static final short NOT_INTERNET = 0;
    public static final short INTERNAL = 1;
    public static final short NULL = 2;
    public static final short NOT_FOUND_FRAGMENT = 3;
    public static final short USED_TOKEN = 4;



    public static class NoFoundException extends RuntimeException
    {

    }


}
