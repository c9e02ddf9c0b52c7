/*
 * Sends each super-property call to the Properties object of every registered tracker and returns
 * itself so calls chain.
 */
package com.belsania.event.allinone;

import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.event.tracker.model.Properties;

import java.util.ArrayList;
import java.util.List;

public class PropertiesAllInOneImpl implements Properties {

  private List<Properties> properties = new ArrayList<>();

  /**
   * TrackerAllInOneImpl.add calls this for every add, so if a type is added again the earlier
   * tracker's Properties also stay in the list.
   */
  public void registerProperties(ITracker mixpanelAPI) {
    properties.add(mixpanelAPI.getProperties());
  }

  @Override
  public Properties registerSuperProperties(String key, Object value) {
    for (Properties properties1 : properties) {
      properties1.registerSuperProperties(key, value);
    }
    return this;
  }

  @Override
  public Properties unregisterSuperProperty(String key) {
    for (Properties properties1 : properties) {
      properties1.unregisterSuperProperty(key);
    }
    return this;
  }
}
