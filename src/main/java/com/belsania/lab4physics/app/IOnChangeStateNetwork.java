/*
 * Callback for network state changes, which passes the new connection type as a byte.
 */
package com.belsania.lab4physics.app;

public interface IOnChangeStateNetwork
{
	void onNetworkChange(byte TYPE_CONNECT);
}
