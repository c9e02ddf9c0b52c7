/*
 * Saves and restores the mIsSaveSample flag of SpeedometerResultTabFragment in a Bundle, chaining
 * to the BelsaniaFragment helper for the base class's state. Keys are built by the Helper, which
 * is given a class-specific prefix and an empty bundler map.
 */
package com.belsania.lab4physics.tools.speedometer.view;

import android.os.Bundle;

import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SpeedometerResultTabFragment$$Icepick<T extends SpeedometerResultTabFragment> extends BelsaniaFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.belsania.lab4physics.tools.speedometer.view.SpeedometerResultTabFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state returns early, leaving the field and the base state untouched.
    if (state == null) return;
    target.mIsSaveSample = H.getBoolean(state, "mIsSaveSample");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The base state is written first and this field after it; restore reads this field before
    // calling super.
    super.save(target, state);
    H.putBoolean(state, "mIsSaveSample", target.mIsSaveSample);
  }
}
