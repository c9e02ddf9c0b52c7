/*
 * Sends app usage to Google Analytics. Activity start and stop reports go straight to the
 * GoogleAnalytics singleton. Screen views and click events go through a single Tracker, which is
 * created on first use for the stored tracker ID and cached in a map keyed by that ID. The static
 * click helpers build an InfoTracker with category "Event:Click" and pass it to the instance
 * returned by Lab4BC's analytics manager. Screen names for activities and fragments are their
 * class simple names.
 */
package com.belsania.lab4physics.common.analytics;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.belsania.lab4physics.app.BelsaniaApplication;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;

import java.util.HashMap;

public class BelsaniaAnalytics {

    /**
     * The ID given to newTracker. After setVersion changes it, the next send creates or reuses a
     * tracker for the new ID.
     */
    private String mTrackerID;
    /**
     * Holds one Tracker per ID so repeated sends reuse it. setTracker replaces the whole map.
     */
    private HashMap<String, Tracker> mTracker = new HashMap<>();
    private BelsaniaApplication mContext;
    private GoogleAnalytics analytics;

    public BelsaniaAnalytics(BelsaniaApplication belsaniaContextApplication, String versionBelsaniaID) {
        mContext = belsaniaContextApplication;
        mTrackerID = versionBelsaniaID;
    }

    public void reportActivityStart(Activity activity) {
        // Exceptions are printed and swallowed, so an analytics failure does not propagate out of
        // the caller's lifecycle callback.
        try {
            GoogleAnalytics.getInstance(mContext).reportActivityStart(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reportActivityStop(Activity activity) {
        try {
            GoogleAnalytics.getInstance(mContext).reportActivityStop(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so the check and the insert act as one step, which stops two threads from each
     * creating a tracker for the same missing ID.
     */
    private synchronized Tracker getTracker(String AppAnalytic) {
        if (!mTracker.containsKey(AppAnalytic)) {
            this.analytics = GoogleAnalytics.getInstance(mContext);
            Tracker t = analytics.newTracker(AppAnalytic);
            mTracker.put(AppAnalytic, t);
        }

        return mTracker.get(AppAnalytic);
    }

    /**
     * Each click first sends the event and then calls the given listener. Passing a null listener
     * yields a listener that only tracks.
     */
    public View.OnClickListener injectEventOnClick(final BelsaniaFragment fragment, final String labelOnClick, final
    View.OnClickListener onClickListener) {
        final View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 eventOnClick(fragment,labelOnClick);

                if(onClickListener!=null)
                    onClickListener.onClick(v);
            }
        };
        return onClickListener1;
    }

    public static void eventOnClick(final BelsaniaFragment fragment, final String labelOnClick){
        String category = "Event:Click";
        // For example, a fragment of class MyFragment with label "save" sends category
        // "Event:Click", action "MyFragment" and label "save".
        String action = fragment.getClass().getSimpleName();
        String labelId = labelOnClick;
        Lab4BC.getInstance().getManagerAnalytics().sendTracker(
                new BelsaniaAnalytics.InfoTracker(category, action, labelId));
    }

    /**
     * Same event as the fragment overload, but the caller supplies the action string directly.
     */
    public static void eventOnClick(final String fragment, final String labelOnClick){
        String category = "Event:Click";
        String action = fragment;
        String labelId = labelOnClick;
        Lab4BC.getInstance().getManagerAnalytics().sendTracker(
                new BelsaniaAnalytics.InfoTracker(category, action, labelId));
    }

    public void sendTracker(InfoTracker infoTracker) {
        String category = infoTracker.getCategoryId();
        String action = infoTracker.getActionId();
        String labelId = infoTracker.getLabelId();

        Tracker tracker = getTracker(mTrackerID);
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(labelId)
                        .build()
        );
    }

    /**
     * The screen name is set on the shared tracker before the app-view hit is built, and it stays
     * set for later hits on that tracker.
     */
    public void sendTracker(String nameSimple) {
        Tracker tracker = getTracker(mTrackerID);
        tracker.setScreenName(nameSimple);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public void sendTracker(Activity belsaniaActivityAnalytics) {
        String nameSimple = belsaniaActivityAnalytics.getClass().getSimpleName();
        sendTracker(nameSimple);
    }

    public void sendTracker(BelsaniaFragment belsaniaFragment) {
        String nameSimple = belsaniaFragment.getClass().getSimpleName();
        sendTracker(nameSimple);
    }

    /**
     * Carries the category, action and label of one event hit. The fields are set only in the
     * constructor.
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


    /**
     * Returns the cache map itself, so changes made by the caller affect which trackers
     * getTracker(String) reuses.
     */
    public HashMap<String, Tracker> getTracker() {
        return mTracker;
    }

    public void setTracker(HashMap<String, Tracker> tracker) {
        mTracker = tracker;
    }

    public BelsaniaApplication getContext() {
        return mContext;
    }

    public void setContext(BelsaniaApplication context) {
        mContext = context;
    }

    public String getVersion() {
        return mTrackerID;
    }

    public void setVersion(String version) {
        mTrackerID = version;
    }

}
