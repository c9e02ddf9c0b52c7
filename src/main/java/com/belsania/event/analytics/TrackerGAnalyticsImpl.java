/*
 * Implements ITracker by sending only event names to a BelsaniaAnalytics sender. Timing, identity
 * and clearing super properties do nothing here, and super-property registration goes to the
 * properties field.
 */
package com.belsania.event.analytics;

import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.event.tracker.model.People;
import com.belsania.event.tracker.model.Properties;

import org.json.JSONObject;

public class TrackerGAnalyticsImpl implements ITracker {

  private BelsaniaAnalytics track = null;
  private Properties properties;

  @Override public void track(String eventName) {
    track.sendTracker(eventName);
  }

  /**
   * The JSON argument is dropped, so both overloads send the same call.
   */
  @Override public void track(String eventName, JSONObject properties) {
    track.sendTracker(eventName);
  }

  @Override public void timeEvent(String eventName) {

  }

  /**
   * Returns null, which TrackerAllInOneImpl.getPeople skips while looking for a People.
   */
  @Override public People getPeople() {
    return null;
  }

  @Override public Properties getProperties() {
    return properties;
  }

  @Override public void identify(String distinctId) {

  }

  @Override public void registerSuperProperties(String key, Object value) {
    getProperties().registerSuperProperties(key, value);
  }

  @Override public ITracker unregisterSuperProperty(String key) {
    getProperties().unregisterSuperProperty(key);
    return this;
  }

  @Override public void clearSuperProperties() {

  }
}
