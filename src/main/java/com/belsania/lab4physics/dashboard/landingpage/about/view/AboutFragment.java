/*
 * Builds the "About us" page by inflating the shared intro layout and filling its picture, title
 * and text from fixed resources, with nothing loaded or stored; onRequestInformation gives the
 * host its action bar title.
 */
package com.belsania.lab4physics.dashboard.landingpage.about.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;

/**
 * "About us" page of the legacy drawer (nav_about): picture, title and text.
 */
public class AboutFragment extends BelsaniaFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The intro layout is reused here, so this page depends on it holding views with the ids
        // image, title and description.
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        ImageView image = AndroidUtils.findViewById(view, R.id.image);
        TextView title = AndroidUtils.findViewById(view, R.id.title);
        TextView description = AndroidUtils.findViewById(view, R.id.description);
        image.setImageResource(R.drawable.aboutus_img);
        title.setText(R.string.about_about_us);
        description.setText(R.string.about_about_us_text);
        return view;
    }

    /**
     * Arguments are ignored: the page shows the same content every time.
     */
    @Override
    public void onCurrentArguments(Bundle arguments) {

    }

    @Override
    public void onRequestInformation(InformationFragment information) {
        information.setActionBarResourceTitle(R.string.home_aboutus);
    }
}
