/*
 * Keeps one process-wide registry of trackers keyed by TrackerTypes and hands trackers out through
 * static getters. build() swaps in a new instance with an empty TrackerAllInOneImpl, so trackers
 * must be added after the last build() and before any getter, and the getters need build() to have
 * run first.
 */
package com.belsania.event;

import android.content.Context;

import com.belsania.event.allinone.TrackerAllInOneImpl;
import com.belsania.event.mixpanel.impl.TrackerMixpanelAPIImpl;
import com.belsania.event.tracker.enumerations.TrackerTypes;
import com.belsania.event.tracker.ifaces.ITracker;

public class TrackerFactory {

  private static TrackerFactory trackerFactory;
  private TrackerAllInOneImpl trackerMap = new TrackerAllInOneImpl();

  private TrackerFactory() {
  }

  public static TrackerFactory build() {
    trackerFactory = new TrackerFactory();
    return trackerFactory;
  }

  /**
   * Only MIX creates a tracker; any other type leaves the registry as it was. Returns this so
   * calls chain, e.g. build().addingTracker(ctx, TrackerTypes.MIX, token).
   */
  public TrackerFactory addingTracker(Context context, TrackerTypes trackerType, String token) {
    switch (trackerType) {
      case MIX:
        trackerMap.add(trackerType, new TrackerMixpanelAPIImpl(context, token));
        break;
    }
    return this;
  }

  public static ITracker getCurrentMix() {
    return TrackerFactory.getCurrentTracker(TrackerTypes.MIX);
  }

  public static ITracker getCurrentLogger() {
    return TrackerFactory.getCurrentTracker(TrackerTypes.TTLogger);
  }

  public static ITracker getCurrentGA() {
    return TrackerFactory.getCurrentTracker(TrackerTypes.GA);
  }

  /**
   * Returns the combined tracker, which forwards each call to every added tracker; it skips the
   * emptiness check.
   */
  public static ITracker getCurrentALL() {
    return TrackerFactory.trackerFactory.trackerMap;
  }

  public static ITracker getCurrentTracker(TrackerTypes trackerType) {
    verify();
    return TrackerFactory.trackerFactory.getTracker(trackerType);
  }

  /**
   * Throws an Error rather than an Exception when nothing was added, so catch (Exception) will not
   * catch it.
   */
  private static void verify() {
    if (TrackerFactory.trackerFactory.isEmpty()) {
      throw new Error("Not implement trackers");
    }
  }

  private boolean isEmpty() {
    return trackerMap.isEmpty();
  }

  /**
   * Yields null for a type that was never added.
   */
  private ITracker getTracker(TrackerTypes trackerType) {
    return trackerMap.get(trackerType);
  }

  public static void clearTrackerMap() {
  }
}
