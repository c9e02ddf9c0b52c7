/*
 * Operation contract where only save receives an IElementVO2, and the others take no arguments.
 */
package com.belsania.lab4physics.integration.model.interfaces;

import com.belsania.lab4physics.integration.model.vo2.IElementVO2;

public interface IOperation {
	public void save(IElementVO2 elementVO2);
	public void reset();
	public void reload();
	public void update();
	public void delete();
}
