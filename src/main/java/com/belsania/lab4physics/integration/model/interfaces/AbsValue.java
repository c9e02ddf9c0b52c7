/*
 * Base value type whose getValues defaults to an empty Float array.
 */
package com.belsania.lab4physics.integration.model.interfaces;

public abstract class AbsValue implements IValue {

	@Override
	public Float[] getValues() {
		return new Float[0];
	}

}
