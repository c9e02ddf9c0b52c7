/*
 * Defines the contract for a tracking backend: record events by category, with or without JSON
 * attributes, bind a user token, time events and manage super properties.
 */
package com.belsania.event.tracker.ifaces;

import com.belsania.event.tracker.model.People;
import com.belsania.event.tracker.model.Properties;

import org.json.JSONObject;

public interface ITracker
{
	void track(String category, JSONObject attributes);
	void track(String category);

	void identify(String userToken);
	People getPeople();
	Properties getProperties();
	void clearSuperProperties();
	void registerSuperProperties(String property, Object value);

	void timeEvent(String category);
	/**
	 * This returns ITracker, unlike registerSuperProperties, so unregister calls can be chained.
	 */
	ITracker unregisterSuperProperty(String property);
}
