/*
 * Wraps a MixpanelAPI.People handle so that ITrackPeople increments reach the Mixpanel user
 * profile. setPeople can replace the handle.
 */
package com.belsania.event.mixpanel.impl;

import com.belsania.event.tracker.ifaces.ITrackPeople;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;

public final class TrackerPeopleMixPanelImpl implements ITrackPeople {

  private MixpanelAPI.People people;

  public TrackerPeopleMixPanelImpl(MixpanelAPI.People people) {
    this.people = people;
  }

  public MixpanelAPI.People getPeople() {
    return people;
  }

  public void setPeople(MixpanelAPI.People people) {
    this.people = people;
  }

  /**
   * Unboxes dos, so a null Integer throws NullPointerException before Mixpanel is called.
   */
  @Override public void increment(String name, Integer dos) {
    people.increment(name, dos.intValue());
  }

  @Override public void increment(Map map) {
    people.increment(map);
  }

  /**
   * Returns without using name.
   */
  @Override public void set(String name) {

  }
}
