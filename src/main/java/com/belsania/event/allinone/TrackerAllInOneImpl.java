/*
 * Merges several trackers into one ITracker. Trackers sit in a HashMap keyed by TrackerTypes, and
 * track, timeEvent, identify and clearSuperProperties loop over them in HashMap order, which is
 * unspecified. Super-property registration instead goes through a PropertiesAllInOneImpl that add
 * fills at the moment it stores each tracker. TrackerFactory holds one instance and looks up
 * single trackers by type through get.
 */
package com.belsania.event.allinone;

import com.belsania.event.tracker.enumerations.TrackerTypes;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.event.tracker.model.People;
import com.belsania.event.tracker.model.Properties;

import java.util.HashMap;

import org.json.JSONObject;

public class TrackerAllInOneImpl implements ITracker {

  private HashMap<TrackerTypes, ITracker> trackerMap = new HashMap<>();
  private PropertiesAllInOneImpl properties = new PropertiesAllInOneImpl();

  @Override
  public void track(String eventName) {
    for (ITracker maps : trackerMap.values()) {
      maps.track(eventName);
    }
  }

  @Override
  public void track(String eventName, JSONObject properties) {
    for (ITracker maps : trackerMap.values()) {
      maps.track(eventName, properties);
    }
  }

  @Override
  public void timeEvent(String eventName) {
    for (ITracker maps : trackerMap.values()) {
      maps.timeEvent(eventName);
    }
  }

  /**
   * Returns the first non-null People the loop meets. With no trackers, or when each tracker
   * returns null (as TrackerGAnalyticsImpl does), it returns a People built from null.
   */
  @Override
  public People getPeople() {
    People people;
    for (ITracker maps : trackerMap.values()) {
      people = maps.getPeople();
      if (people != null) return people;
    }
    return new People(null);
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  @Override
  public void identify(String distinctId) {
    for (ITracker maps : trackerMap.values()) {
      maps.identify(distinctId);
    }
  }

  /**
   * Goes through the combined Properties rather than the map, so it reaches the trackers whose
   * Properties were collected by add.
   */
  @Override
  public void registerSuperProperties(String key, Object value) {
    getProperties().registerSuperProperties(key, value);
  }

  @Override
  public ITracker unregisterSuperProperty(String key) {
    getProperties().unregisterSuperProperty(key);
    return this;
  }

  @Override
  public void clearSuperProperties() {
    for (ITracker maps : trackerMap.values()) {
      maps.clearSuperProperties();
    }
  }

  public ITracker get(TrackerTypes trackerType) {
    return trackerMap.get(trackerType);
  }

  /**
   * Adding a type that is already present replaces its map entry.
   */
  public void add(TrackerTypes trackerType, ITracker mixpanelAPI) {
    trackerMap.put(trackerType, mixpanelAPI);
    properties.registerProperties(mixpanelAPI);
  }

  public boolean isEmpty() {
    return trackerMap.isEmpty();
  }
}
