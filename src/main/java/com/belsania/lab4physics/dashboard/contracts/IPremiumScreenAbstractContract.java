/*
 * Declares five view callbacks for internet failure, API version checks and send results.
 */
package com.belsania.lab4physics.dashboard.contracts;

public interface IPremiumScreenAbstractContract {

    void badInternet();

    void successVersionApi();

    void successSend();

    void badVersionApi();

    void errorSend(String s);

}
