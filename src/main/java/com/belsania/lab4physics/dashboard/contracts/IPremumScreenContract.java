/*
 * Declares a premium-screen view that edits shared preferences, reports field validity for name,
 * lastname, email, email verification and place, tracks API version and send results, and toggles
 * the send button.
 */
package com.belsania.lab4physics.dashboard.contracts;

public interface IPremumScreenContract {



    void badInternet();

    /**
     * Two setters take an email, savedEmailSharedPreference and savedSharedPreferenceEmail, while
     * one getter, getSharedPreferenceEmail, reads an email back.
     */
    void prepareEditSharedPreference();

    void savedSharedPreferenceName(String name);

    void savedSharedPreferenceLastname(String lastname);

    void savedEmailSharedPreference(String email) ;

    void savedSharedPreferenceEmail(String login);

    void savedSharedPreferencePlace(String place);

    void savedSharedPreferenceTeacher(boolean b);

    void savedSharedPreferenceStudent(boolean b);

    boolean getSharedPreferenceTeacher();

    boolean getSharedPreferenceStudent();
    void commitSharedPreference();

    /**
     * Getters return CharSequence, not String, so callers needing a String must call toString.
     */
    CharSequence getSharedPreferenceLastname();

    CharSequence getSharedPreferenceName();

    CharSequence getSharedPreferenceEmail();


    CharSequence getSharedPreferencePlace();

    void successName(String string);

    void badName(String string);

    void successEmail(String string);

    void successLastname(String string);

    void badLastname(String string);

    void successPlace(String string);

    void badEmail(String string);

    void successEmailVerification(String string);

    void badEmailVerification(String string);

    void badPlace(String string);

    void successSend();

    void errorSend(String string);


    void badVersionApi();

    void successVersionApi();

    void setEnableButtonSend();

    void setDisableButtonSend();




}
