/*
 * Each call returns a Properties, so register and unregister calls can be chained.
 */
package com.belsania.event.tracker.model;

public interface Properties
{
	Properties registerSuperProperties(String property, Object value);

	Properties unregisterSuperProperty(String property);
}
