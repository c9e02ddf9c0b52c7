/*
 * Creates the fragment named in the intent by reflection, hands it the bundled arguments, and
 * shows it through the base activity's back stack. On recreation, the fragment manager brings the
 * screen back instead.
 */
package com.belsania.lab4physics.common.view.component.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;

/**
 * Hosts one legacy screen. Extras: "container" the fragment's class name, "TAF" the fragment's
 * arguments (Bundle). Fragments read other extras (e.g. "SE") from the intent themselves.
 */
public class GenericActivity extends BelsaniaActivity {

    private static final String TAG_CONTAINER = "container";
    private static final String TAG_ARGUMENTS_FRAGMENT = "TAF";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);

        // After recreation the restored back stack already holds the fragment, so building another
        // one here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        String name = getIntent().getStringExtra(TAG_CONTAINER);
        Fragment fragment;
        try {
            // String.valueOf turns a missing extra into the text "null", so a missing name also
            // ends in ClassNotFoundException and the activity closes.
            fragment = AndroidUtils.getInstanceFragment(Class.forName(String.valueOf(name)));
        } catch (ClassNotFoundException e) {
            Log.e("GenericActivity", "No screen to show: " + name);
            finish();
            return;
        }

        Bundle arguments = getIntent().getBundleExtra(TAG_ARGUMENTS_FRAGMENT);
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        changeFragment(fragment);
    }
}
