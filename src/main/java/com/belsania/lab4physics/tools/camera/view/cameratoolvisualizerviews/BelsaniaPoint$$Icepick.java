/*
 * Persists the mPointList array of a BelsaniaPoint view across instance-state saves through the
 * Icepick injector. save first wraps the parent view state into a Bundle, then adds the array
 * under the key "mPointList". restore reads that key back into the view and hands the stored
 * parent state on to the superclass.
 */
package com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews;

import android.os.Bundle;
import android.os.Parcelable;

import com.belsania.lab4physics.common.view.component.video.graphics.Point;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves and restores the instance state of {@link BelsaniaPoint}.
 */
@SuppressWarnings("unchecked")
public class BelsaniaPoint$$Icepick<T extends BelsaniaPoint> extends Injector.View<T> {
	private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
	private static final Injector.Helper H =
			new Injector.Helper("com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews.BelsaniaPoint$$Icepick.",
			BUNDLERS);

	@Override public Parcelable restore(T target, Parcelable state) {
		Bundle bundle = (Bundle) state;
		target.mPointList = (Point[]) H.getSerializable(bundle, "mPointList");
		return super.restore(target, H.getParent(bundle));
	}

	@Override public Parcelable save(T target, Parcelable state) {
		Bundle bundle = H.putParent(super.save(target, state));
		H.putSerializable(bundle, "mPointList", target.mPointList);
		return bundle;
	}
}
