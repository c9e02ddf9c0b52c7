/*
 * Declares two no-argument callbacks, focus and nofocus, for a sliding drawer's focus state.
 */
package com.belsania.lab4physics.app;

public interface ISlidingDrawerFocus
{
	public void focus();
	public void nofocus();
}
