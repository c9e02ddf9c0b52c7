/*
 * Declares the per-user property calls: set from a JSON string, and numeric increments.
 */
package com.belsania.event.tracker.ifaces;

import java.util.Map;

public interface ITrackPeople
{
	void set(String jsonObject);
	void increment(String property, Integer value);
	/**
	 * Map is a raw type here, so the key and value types are not checked at compile time.
	 */
	void increment(Map map);

}
