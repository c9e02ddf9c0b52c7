/*
 * Saves and restores the axis view's drag state across instance-state saves. save first wraps the
 * superclass state in a Bundle, then writes five float fields under their own names. restore reads
 * the same five keys back into the view and passes the nested parent state to the superclass. The
 * key strings in both methods must match, and restore expects the Bundle that save produced.
 */
package com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BelsaniaAxis$$Icepick<T extends BelsaniaAxis> extends Injector.View<T> {
  /**
   * No custom bundlers are registered, so the map stays empty and each field is written with a
   * plain putFloat.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper(
      "com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews.BelsaniaAxis$$Icepick.",
      BUNDLERS);

  @Override public Parcelable restore(T target, Parcelable state) {
    android.os.Bundle bundle = (android.os.Bundle) state;
    target.mPreviousX = H.getFloat(bundle, "mPreviousX");
    target.mPreviousY = H.getFloat(bundle, "mPreviousY");
    target.mSlope = H.getFloat(bundle, "mSlope");
    target.mSecondPreviousX = H.getFloat(bundle, "mSecondPreviousX");
    target.mSecondPreviousY = H.getFloat(bundle, "mSecondPreviousY");
    // The superclass gets the parent state nested inside the bundle, not the bundle itself, so it
    // sees exactly what it saved.
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    android.os.Bundle bundle = H.putParent(super.save(target, state));
    H.putFloat(bundle, "mPreviousX", target.mPreviousX);
    H.putFloat(bundle, "mPreviousY", target.mPreviousY);
    H.putFloat(bundle, "mSlope", target.mSlope);
    H.putFloat(bundle, "mSecondPreviousX", target.mSecondPreviousX);
    H.putFloat(bundle, "mSecondPreviousY", target.mSecondPreviousY);
    return bundle;
  }
}
