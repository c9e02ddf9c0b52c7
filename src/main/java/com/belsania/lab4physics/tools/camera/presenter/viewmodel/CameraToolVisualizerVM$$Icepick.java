/*
 * Saves and restores the saved-state fields of CameraToolVisualizerVM to and from an Android
 * Bundle through Icepick. The helper is built with this class name as a key prefix, and every key
 * matches the field it stores. restore and save read and write the same seven keys with the same
 * types, so both must change together.
 */
package com.belsania.lab4physics.tools.camera.presenter.viewmodel;

public class CameraToolVisualizerVM$$Icepick<T extends com.belsania.lab4physics.tools.camera.presenter.viewmodel.CameraToolVisualizerVM> extends icepick.Injector.Object<T> {
  private static final java.util.Map<String, icepick.Bundler<?>> BUNDLERS = new java.util.HashMap<String, icepick.Bundler<?>>();

  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("com.belsania.lab4physics.tools.camera.presenter.viewmodel.CameraToolVisualizerVM$$Icepick.", BUNDLERS);

  @Override public void restore(T target, android.os.Bundle state) {
    // With no saved state the target keeps its field initialisers, such as frame position 1 and
    // the grid switched on.
    if (state == null) {
      return;
    }
    target.currentFramePosition = H.getLong(state, "currentFramePosition");
    target.angle = H.getInt(state, "angle");
    target.scaleDistancePx = H.getInt(state, "scaleDistancePx");
    target.scaleReference = H.getFloat(state, "scaleReference");
    target.swGrid = H.getBoolean(state, "swGrid");
    // The measure type is stored as a Serializable, so restoring needs a cast back to TypeMeasure.
    target.mScaleTypeMeasure = (com.belsania.lab4physics.integration.model.vo.TypeMeasure) H.getSerializable(state, "mScaleTypeMeasure");
    target.currentStep = H.getByte(state, "currentStep");
    super.restore(target, state);
  }

  @Override public void save(T target, android.os.Bundle state) {
    // The parent injector saves first here, while restore runs it last, after this class's own
    // fields.
    super.save(target, state);
    H.putLong(state, "currentFramePosition", target.currentFramePosition);
    H.putInt(state, "angle", target.angle);
    H.putInt(state, "scaleDistancePx", target.scaleDistancePx);
    H.putFloat(state, "scaleReference", target.scaleReference);
    H.putBoolean(state, "swGrid", target.swGrid);
    H.putSerializable(state, "mScaleTypeMeasure", target.mScaleTypeMeasure);
    H.putByte(state, "currentStep", target.currentStep);
  }
}
