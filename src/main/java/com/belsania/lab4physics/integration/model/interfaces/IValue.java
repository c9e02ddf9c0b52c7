/*
 * Value backed by a Float array; it extends Cloneable so implementations can use Object.clone.
 */
package com.belsania.lab4physics.integration.model.interfaces;

public interface IValue extends Cloneable {
	public Float[] getValues();
}
