/*
 * Abstract base for tabbed fragments. onCreateView inflates the layout chosen through setLayout,
 * finds the toolbar, pager and tabs, and tints the tabs with the current science's color.
 * onViewCreated then installs the toolbar and creates an empty pager adapter. Subclasses fill the
 * adapter with addFragment and call setupViewPager afterwards, so the order is onViewCreated, then
 * the addFragment calls, then setupViewPager. Page changes come back to onPageSelected, which
 * sends a tracking event on dashboard screens, and sendCsvViaEmail exports a sample to a file and
 * shares it through a mail intent.
 */
package com.belsania.lab4physics.common.view.component.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.dashboard.view.adapters.BelsaniaViewPagerAdapter;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.mainmenu.view.BuilderFragment;
import com.belsania.lab4physics.tools.common.visitor.ExportCSVSampleVisitor;
import com.belsania.lab4physics.tools.journal.JournalNotesListFragment;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BelsaniaFragmentTabs extends BelsaniaFragment implements IBelsaniaFragmentTabs, ViewPager.OnPageChangeListener {

    /**
     * Layout inflated by onCreateView; setLayout only changes it if it is called before the view
     * is created.
     */
    private int layout = R.layout.fragment_dashboard;
    protected Toolbar toolbar;
    protected ViewPager viewPager;
    protected FloatingActionButton fab;
    protected TabLayout tabLayout;
    protected BelsaniaViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(layout, container, false);

        toolbar = AndroidUtils.findViewById(view, R.id.toolbar);
        viewPager = AndroidUtils.findViewById(view, R.id.viewpager);
        tabLayout = AndroidUtils.findViewById(view, R.id.tabs);

        // On tablets the tabs scroll horizontally instead of using the default mode.
        if (BuilderFragment.isTablet(getContext())) {

            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        }

        // The same color is used for the indicator and for the selected tab text, while unselected
        // tabs use text_unselected.
        Integer colorInt = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());

        tabLayout.setSelectedTabIndicatorColor(colorInt);

        tabLayout.setTabTextColors(

                getResources().getColor(R.color.text_unselected), colorInt
        );

        //Ocultamos las tabs en los fragments de Plotter
        String fragName = this.getClass().getCanonicalName();
        // getCanonicalName returns null for anonymous and local classes, and requireNonNull turns
        // that into a NullPointerException before the contains check.
        Objects.requireNonNull(fragName);

        // The match is a substring of the canonical name, so any subclass whose package or class
        // name contains "Plotter" has its tabs hidden.
        if (fragName.contains("Plotter")) {

            tabLayout.setVisibility(View.GONE);
        }

        fab = AndroidUtils.findViewById(view, R.id.fab_button);

        // The fab is looked up by id and may be absent from the chosen layout, so the listener is
        // only set when it is found.
        if (fab != null) {

            fab.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    startActivity(new Intent(getActivity(), JournalNotesListFragment.class));

                }
            });
        }

        return view;

    }

    public void setLayout(int layout) {

        this.layout = layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar found in onCreateView is installed here, and the next line expects
        // getSupportActionBar to be non-null afterwards.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A fresh adapter is built for each view on the child fragment manager, so the pages are
        // nested in this fragment; it is not attached to the pager until setupViewPager.
        adapter = new BelsaniaViewPagerAdapter(this.getChildFragmentManager());

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // After this, setupViewPager, addFragment, clearFragments and getViewPager work on null
        // fields until the next onCreateView and onViewCreated.
        toolbar = null;
        viewPager = null;
        tabLayout = null;
        adapter = null;
    }

    /**
     * Call this after all addFragment calls; setupWithViewPager builds one tab per adapter page.
     */
    public void setupViewPager() {

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
    }

    public void clearFragments() {

        adapter.clearFragments();
    }

    public void addFragment(Fragment fragment, String name) {

        adapter.addFragment(fragment, name);
    }

    /**
     * Same as the String overload, with the title read from a string resource.
     */
    public void addFragment(Fragment fragment, int titleId) {

        adapter.addFragment(fragment, getString(titleId));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

        // Tracking only happens when the class returned by getFragment has "dashboard" in its
        // canonical name.
        if (this.getFragment().getClass()
                .getCanonicalName().contains("dashboard")) {

            ITracker tracker = TrackerFactory.getCurrentMix();

            JSONObject jsonObject = new JSONObject();

            try {

                jsonObject.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                jsonObject.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());

                // Position 1 is reported as the tools tab, and every other position, such as 0 or
                // 2, as the experiments tab.
                if (position != 1) {

                    tracker.track(TrackerEvents.LABS_EXPERIMENTS_TAB_SELECTED.name(), jsonObject);

                } else {

                    tracker.track(TrackerEvents.LABS_TOOLS_TAB_SELECTED.name(), jsonObject);
                }

            } catch (JSONException e) {

                // If a put fails, only the stack trace is printed and nothing is tracked for that
                // selection.
                e.printStackTrace();
            }
        }
    }

    public ViewPager getViewPager() {

        return viewPager;
    }

    public void sendCsvViaEmail(String[] emails, Context context, ISample sample) {

        // The visitor writes the sample to a file, so buildExport must run before getFile is read.
        ExportCSVSampleVisitor visitor = new ExportCSVSampleVisitor(sample.getName());

        visitor.buildExport(sample);

        // The authority is the package name plus ".fileprovider", so for package com.example.app
        // it is com.example.app.fileprovider, and FileProvider needs a provider declared with that
        // authority.
        Uri uri = FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName()
                        + ".fileprovider", visitor.getFile());

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("*/*");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("%s %s", getString(R.string.dialog_permission_title), sample.getName()));
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // Grants the receiving app temporary access to the content URI in the stream extra.
        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(emailIntent);

    }

}
