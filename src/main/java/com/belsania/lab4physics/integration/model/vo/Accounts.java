/*
 * Holds a single current User, and add replaces that user rather than appending one.
 */
package com.belsania.lab4physics.integration.model.vo;

public class Accounts {

    private User mAccounts;

    public Accounts(User account) {
        mAccounts = account;
    }

    public User getCurrentAccount() {
        return mAccounts;
    }

    public void add(User account) {
        mAccounts = account;
    }

}
