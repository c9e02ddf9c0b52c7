/*
 * Wraps the fragment_colorimeterv2_camera layout and holds typed references to four views beneath
 * its ConstraintLayout root: a ComposeView, an ImageView, a RelativeLayout and an OpenCV
 * JavaCameraView. inflate creates the layout and passes its root to bind, which checks each view
 * in turn and either builds the instance or throws naming the first absent id. The camera view is
 * only looked up and stored here; starting or stopping it is left to the caller.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

import org.opencv.android.JavaCameraView;

public final class FragmentColorimeterv2CameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ImageView imageViewCamera;

    @NonNull
    public final RelativeLayout imageViewRl;

    /**
     * OpenCV camera view taken from the layout; holding the reference does not enable or start it.
     */
    @NonNull
    public final JavaCameraView opencvCameraViewFragment;

    /**
     * Private; reached only from bind, once all four views have been found.
     */
    private FragmentColorimeterv2CameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView, @NonNull ImageView imageViewCamera,
            @NonNull RelativeLayout imageViewRl, @NonNull JavaCameraView opencvCameraViewFragment) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.imageViewCamera = imageViewCamera;
        this.imageViewRl = imageViewRl;
        this.opencvCameraViewFragment = opencvCameraViewFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorimeterv2CameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorimeterv2CameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater does not attach; the parent is only used for
        // layout parameters, and any attaching happens in the addView below.
        View root = inflater.inflate(R.layout.fragment_colorimeterv2_camera, parent, false);
        // Requires a non-null parent when true; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorimeterv2CameraBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below; success returns from
        // inside it.
        missingId: {
            // id is updated before each lookup so that it names the absent view after a break.
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.image_View_Camera;
            ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCamera == null) {
                break missingId;
            }

            id = R.id.imageViewRl;
            RelativeLayout imageViewRl = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRl == null) {
                break missingId;
            }

            id = R.id.opencvCameraViewFragment;
            JavaCameraView opencvCameraViewFragment = ViewBindings.findChildViewById(rootView, id);
            if (opencvCameraViewFragment == null) {
                break missingId;
            }

            // Root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new FragmentColorimeterv2CameraBinding((ConstraintLayout) rootView, composeView,
                    imageViewCamera, imageViewRl, opencvCameraViewFragment);
        }
        // Turns the numeric id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
