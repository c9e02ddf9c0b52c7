/*
 * Callback that receives a code once code validation completes.
 */
package com.belsania.lab4physics.dashboard.authentication.view;

public interface IViewAuthenticationCodeListener {
    void onCompleteCodeValidation(String code);
}
