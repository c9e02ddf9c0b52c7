/*
 * Holds a message together with one or two values of the same type T, all set only through a
 * constructor since no setters exist.
 */
package com.belsania.lab4physics.integration.dao.common;

public class ResponseMessage <T>{

    private String message;
    private T objectT;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private T objectT2;

    public ResponseMessage(String message, T objectT) {
        this.message = message;
        this.objectT = objectT;
    }

    public ResponseMessage(String message, T objectT, T objectT2) {
        this.message = message;
        this.objectT = objectT;
        this.objectT2 = objectT2;
    }

    public String getMessage() {
        return message;
    }

    public T getObjectT() {
        return objectT;
    }

    public T getObjectT2() {
        return objectT2;
    }

}
