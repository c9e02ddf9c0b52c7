/*
 * Implements ITracker on Mixpanel's Android client, which the constructor gets once from
 * MixpanelAPI.getInstance for the given context and token. Event, timing and identity calls go
 * straight to that client. Super-property registration goes through a PropertiesMixPanel that
 * shares the same client.
 */
package com.belsania.event.mixpanel.impl;

import android.content.Context;

import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.event.tracker.model.People;
import com.belsania.event.tracker.model.Properties;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

public class TrackerMixpanelAPIImpl implements ITracker {

  private MixpanelAPI mixpanel = null;
  private PropertiesMixPanel properties = null;


  public TrackerMixpanelAPIImpl(Context context, String token) {
    this.mixpanel = MixpanelAPI.getInstance(context, token);
    this.properties = new PropertiesMixPanel(mixpanel);
  }

  /**
   * Passes null properties, so both overloads end in the same MixpanelAPI.track call.
   */
  @Override
  public void track(String eventName) {
    track(eventName, null);
  }

  @Override
  public void track(String eventName, JSONObject properties) {
    mixpanel.track(eventName, properties);
  }

  /**
   * Mixpanel starts a timer for this name and adds the elapsed time when an event of the same name
   * is tracked later.
   */
  @Override
  public void timeEvent(String eventName) {
    mixpanel.timeEvent(eventName);
  }

  /**
   * Builds a new People wrapper on every call instead of caching one.
   */
  @Override
  public People getPeople() {
    return new People(mixpanel);
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  @Override
  public void identify(String distinctId) {
    mixpanel.identify(distinctId);
  }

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
    mixpanel.clearSuperProperties();
  }
}
