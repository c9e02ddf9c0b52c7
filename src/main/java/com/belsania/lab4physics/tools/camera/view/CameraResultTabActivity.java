/*
 * Shows the camera tool's result screen by setting up the layout and toolbar, then hosting a
 * CameraResultTabFragment. It copies only the TID and TTO strings from the launching intent into
 * the fragment's arguments.
 */
package com.belsania.lab4physics.tools.camera.view;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.activity.BelsaniaActivity;

public class CameraResultTabActivity extends BelsaniaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_result_tab);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Bundle params = new Bundle();
        // getExtras returns null when the intent has no extras, and the next line would then
        // throw.
        Bundle mBundle = getIntent().getExtras();
        String idUnit = mBundle.getString("TID");
        String idTool = mBundle.getString("TTO");

        // A fresh Bundle passes on only these two keys; any other extras are not forwarded.
        params.putString("TID", idUnit);
        params.putString("TTO", idTool);

        CameraResultTabFragment cameraResultTabFragment = new CameraResultTabFragment();
        cameraResultTabFragment.setArguments(params);
        changeFragment(cameraResultTabFragment);
    }
}
