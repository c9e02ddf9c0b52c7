/*
 * Holds the six callbacks both registration steps share: two error displays, exit, registering a
 * user, the form action and the success message.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.integration.model.vo.User;

public interface IAuthenticactionRegisterMainContract {
    void errorDisplay(String msg);

    void errorDisplay(byte codeError);

    void exit();

    void registerPeople(User register);

    void registerForm();

    void successSendForm(String message);

}
