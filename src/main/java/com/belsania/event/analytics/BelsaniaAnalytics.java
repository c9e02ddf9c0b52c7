/*
 * Reports screen views, clicks and views to Google Analytics under one tracker id. Trackers are
 * created on first use and cached per id in a map, and both send paths fetch theirs through
 * getTracker with the id held in mTrackerID. Events carry a fixed category ("Event:Click" or
 * "Event:View"), the fragment's simple class name or a caller-given id as action, and the tap id
 * as label. Activity start and stop go straight to the GoogleAnalytics singleton instead.
 */
package com.belsania.event.analytics;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class BelsaniaAnalytics {
  private GoogleAnalytics analytics;
  private HashMap<String, Tracker> mTracker = new HashMap<>();
  private Context mContext;
  private String mTrackerID;

  public BelsaniaAnalytics(Context context, String trackerId) {
    mContext = context;
    mTrackerID = trackerId;
  }

  public void reportActivityStart(Activity activity) {
    GoogleAnalytics.getInstance(mContext).reportActivityStart(activity);
  }

  public void reportActivityStop(Activity activity) {
    GoogleAnalytics.getInstance(mContext).reportActivityStop(activity);
  }

  /**
   * The check and the put run under one lock, so two threads asking for an unseen id at once
   * cannot each build their own tracker.
   */
  private synchronized Tracker getTracker(String trackerId) {

    if (!mTracker.containsKey(trackerId)) {
      analytics = GoogleAnalytics.getInstance(mContext);
      Tracker track = analytics.newTracker(trackerId);
      mTracker.put(trackerId, track);
    }
    return mTracker.get(trackerId);
  }

  public View.OnClickListener injectEventOnClick(final Fragment reference,
      final String dispatchTapEventId, final View.OnClickListener origOnClickListener) {
    // The event is sent before the wrapped listener runs; a null original listener means only the
    // event is sent.
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        eventOnClick(reference, dispatchTapEventId);
        if (origOnClickListener != null) {
          origOnClickListener.onClick(v);
        }
      }
    };
  }

  public void eventOnClick(Fragment reference, String dispatchTapEventId) {
    sendTracker(new InfoTracker("Event:Click", reference.getClass().getSimpleName(),
        dispatchTapEventId));
  }

  public void eventOnClick(String idFragmentOrActivity, String dispatchTapEventId) {
    sendTracker(new InfoTracker("Event:Click", idFragmentOrActivity, dispatchTapEventId));
  }

  public void eventView(Fragment reference, String dispatchTapEventId) {
    sendTracker(new InfoTracker("Event:View", reference.getClass().getSimpleName(),
        dispatchTapEventId));
  }

  public void sendTracker(InfoTracker infoTracker) {
    Tracker tracker = getTracker(mTrackerID);

    tracker.send(new HitBuilders.EventBuilder()
        .setCategory(infoTracker.getCategoryId())
        .setAction(infoTracker.getActionId())
        .setLabel(infoTracker.getLabelId())
        .build());
  }

  /**
   * The screen name is set on the shared cached tracker just before the hit, so it also stays set
   * for later hits from it.
   */
  public void sendTracker(String screenName) {
    Tracker t = getTracker(mTrackerID);
    t.setScreenName(screenName);
    t.send(new HitBuilders.AppViewBuilder().build());
  }

  /**
   * Only the simple class name is used, so an activity of class MainActivity is reported as the
   * screen "MainActivity".
   */
  public void sendTracker(Activity activity){
    sendTracker(activity.getClass().getSimpleName());
  }

  public void sendTracker(Fragment fragment){
    sendTracker(fragment.getClass().getSimpleName());
  }

  public HashMap<String, Tracker> getTracker() {
    return mTracker;
  }

  public void setTracker(HashMap<String, Tracker> mTracker) {
    this.mTracker = mTracker;
  }

  public Context getContext() {
    return mContext;
  }

  public void setContext(Context mContext) {
    this.mContext = mContext;
  }

  public String getVersion() {
    return mTrackerID;
  }

  /**
   * A new id makes later sends create and cache a second tracker, while trackers for earlier ids
   * stay in the map.
   */
  public void setVersion(String mVersion) {
    this.mTrackerID = mVersion;
  }

  /**
   * Holds the three strings that sendTracker copies into an event's category, action and label, in
   * that order.
   */
  public static class InfoTracker {
    private String mCategoryId;
    private String mActionId;
    private String mLabelId;

    public InfoTracker(String categoryId, String actionId, String labelId) {
      mCategoryId = categoryId;
      mActionId = actionId;
      mLabelId = labelId;
    }

    public String getCategoryId() {
      return mCategoryId;
    }

    public String getActionId() {
      return mActionId;
    }

    public String getLabelId() {
      return mLabelId;
    }
  }
}
