/*
 * Saves and restores CameraResultTabFragment's mIsSaveSample flag in a Bundle through Icepick. It
 * extends the injector generated for BelsaniaFragment, so the super calls handle the parent's
 * saved fields.
 */
package com.belsania.lab4physics.tools.camera.view;

public class CameraResultTabFragment$$Icepick<T extends com.belsania.lab4physics.tools.camera.view.CameraResultTabFragment> extends com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment$$Icepick<T> {
  private static final java.util.Map<String, icepick.Bundler<?>> BUNDLERS = new java.util.HashMap<String, icepick.Bundler<?>>();

  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("com.belsania.lab4physics.tools.camera.view.CameraResultTabFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, android.os.Bundle state) {
    // A null bundle returns at once and skips the parent restore too.
    if (state == null) {
      return;
    }
    target.mIsSaveSample = H.getBoolean(state, "mIsSaveSample");
    super.restore(target, state);
  }

  @Override public void save(T target, android.os.Bundle state) {
    // The parent's fields are written before this class's flag.
    super.save(target, state);
    H.putBoolean(state, "mIsSaveSample", target.mIsSaveSample);
  }
}
