/*
 * Adapts a MixpanelAPI client to the Properties interface, forwarding super-property calls to it
 * and returning itself so calls chain. Besides the interface's key/value form it offers JSONObject
 * and Map variants, and "once" variants that go to Mixpanel's registerSuperPropertiesOnce, which
 * leaves keys that are already registered unchanged.
 */
package com.belsania.event.mixpanel.impl;

import com.belsania.event.tracker.model.Properties;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertiesMixPanel implements Properties {

  private final MixpanelAPI tracker;

  public PropertiesMixPanel(MixpanelAPI tracker) {
    this.tracker = tracker;
  }

  /**
   * Wraps the pair in a new JSONObject, e.g. ("plan", "pro") becomes {"plan":"pro"} before
   * registration. If put throws a JSONException, for example for a NaN or infinite number, the
   * stack trace is printed, nothing is registered, and this is still returned.
   */
  @Override
  public PropertiesMixPanel registerSuperProperties(String key, Object value) {
    JSONObject properties = new JSONObject();
    try {
      properties.put(key, value);
      tracker.registerSuperProperties(properties);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return this;
  }

  public PropertiesMixPanel registerSuperProperties(JSONObject superProperties) {
    tracker.registerSuperProperties(superProperties);
    return this;
  }

  public PropertiesMixPanel registerSuperPropertiesMap(Map<String, Object> superProperties) {
    tracker.registerSuperPropertiesMap(superProperties);
    return this;
  }

  public PropertiesMixPanel registerSuperPropertiesOnce(JSONObject superProperties) {
    tracker.registerSuperPropertiesOnce(superProperties);
    return this;
  }

  public PropertiesMixPanel registerSuperPropertiesOnceMap(Map<String, Object> superProperties) {
    tracker.registerSuperPropertiesOnceMap(superProperties);
    return this;
  }

  @Override
  public PropertiesMixPanel unregisterSuperProperty(String superPropertyName) {
    tracker.unregisterSuperProperty(superPropertyName);
    return this;
  }

  /**
   * Not part of the interface. TrackerMixpanelAPIImpl.clearSuperProperties calls the client
   * directly instead of using this.
   */
  public PropertiesMixPanel clearSuperProperties() {
    tracker.clearSuperProperties();
    return this;
  }
}
