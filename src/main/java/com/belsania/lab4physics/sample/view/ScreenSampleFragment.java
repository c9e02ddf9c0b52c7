/*
 * Fragment that lists the samples of a tool's element. All of its state lives in an
 * InfoScreenSample built by setInformationScreen from the calling tool fragment. onCreateView,
 * onRequestInformation and onOptionsItemSelected all dereference mInfoScreen, so it must be set
 * before the fragment is shown. Because the object holds fragment and class references, it is
 * saved to the Lab4BC cache instead of the Bundle, and read back from there when the fragment is
 * recreated. Menu handling and screen information are both delegated to the tool fragment held in
 * that object.
 */
package com.belsania.lab4physics.sample.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaniaDialog;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.dashboard.view.adapters.SampleListViewAdapter;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo2.IElementVO2;

public class ScreenSampleFragment extends BelsaniaFragment {

    /**
     * Fixed cache key, so a later save of this screen overwrites the previous one.
     */
    private final static String TAG_ELEMENT = "TAG_ELEMENT";

    private View view = null;

    private SampleListViewAdapter sampleListViewAdapter = null;

    private ListView listView = null;

    private InfoScreenSample mInfoScreen = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The state is restored only on recreation; on a first creation mInfoScreen comes from
        // setInformationScreen or setInfoScreen.
        if(savedInstanceState != null){
            mInfoScreen = Lab4BC.getInstance().getCache().get(TAG_ELEMENT, InfoScreenSample.class);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The object itself is cached under the fixed key, not copied into outState.
        Lab4BC.getInstance().getCache().put(TAG_ELEMENT, mInfoScreen);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu item is first handed to the tool fragment through BelsaniaDialog, and the
        // result of the default handling is returned.
        BelsaniaDialog.switchOptionMenu(mInfoScreen.getBelsaniaFragmentTool(), item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view     = inflater.inflate(R.layout.fragment_sample, container, false);
        listView = (ListView)view.findViewById(R.id.listview_samples);

        // The element is asked for its sample list using the stored sample class, and the adapter
        // also receives mInfoScreen.
        sampleListViewAdapter = new SampleListViewAdapter(getBelsaniaActivity(), mInfoScreen.getElement().getListSample( mInfoScreen.getSample() ), mInfoScreen);
        listView.setAdapter(sampleListViewAdapter);

        return view;
    }

    @Override
    public void onCurrentArguments(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Orientation handling runs on each resume.
        getBelsaniaActivity().changeOrientation(this);
    }

    /**
     * Super is not called; the incoming info is replaced with the content captured from the tool
     * fragment, then the screen's own menu is added.
     */
    @Override
    public void onRequestInformation(InformationFragment info) {

        // Search mInfoScreen
        InformationFragment informationContent = mInfoScreen.getInformationFragment();

        // Init back with right info
        info.replaceInformationFragment(informationContent)
            .setActionBarResourceMenu(R.menu.menu_screen_sample);
    }


    /********************************************************************************
     *
     * Holds the tool, sample and information data of the screen
     *
     */

    public static class InfoScreenSample {

        private IElementVO2 mElement;
        private Class mBelsaniaFragment;
        /**
         * Holds the runtime class of the tool's sample, captured when the object is built.
         */
        private Class mSample;
        private BelsaniaFragmentTool mInstance;
        private InformationFragment mInformationFragment;
        /**
         * Defaults are overwritten in the constructor from the information content.
         */
        private Boolean mHaveMedia = false;
        private Boolean mSound = false;


        public InfoScreenSample(BelsaniaFragmentTool fragmentToolInstance, Class belsaniaFragment,
                                InformationFragment informationFragmentContent, IElementVO2 element)
        {
            mInstance = fragmentToolInstance;
            mElement = element;
            mBelsaniaFragment = belsaniaFragment;
            // Only the class of the sample is kept, not the sample object.
            mSample = ((BelsaniaFragmentTool)fragmentToolInstance).getSample().getClass();
            mInformationFragment = informationFragmentContent;
            // The media and sound flags are copied once, so later changes to the information
            // content are not reflected.
            mHaveMedia = informationFragmentContent.isVideo();
            mSound = informationFragmentContent.getIsSound();
        }

        public IElementVO2 getElement() { return mElement; }

        /**
         * The raw Class is returned as a typed Class without a runtime check; it holds the class
         * given by getScreenToolLoadData.
         */
        public Class<BelsaniaFragmentTool> getBelsaniaFragment() {
            return mBelsaniaFragment;
        }

        public Class<Sample> getSample() {
            return mSample;
        }

        public InformationFragment getInformationFragment() {
            return mInformationFragment;
        }

        public BelsaniaFragmentTool getBelsaniaFragmentTool() { return  mInstance; }

        public Boolean getmHaveMedia() {
            return mHaveMedia;
        }

        public Boolean getmSound() {
            return mSound;
        }
    }

    /**
     * Assigns the state directly, without building it from a tool fragment.
     */
    @Deprecated
    public void setInfoScreen(ScreenSampleFragment.InfoScreenSample mInfoScreen) {
        this.mInfoScreen = mInfoScreen;
    }


    /**
     * Interfaced screen handling data return from
     * specific data call tool
     */
    public interface IOperationScreenSample {

        /**
         * setInformationScreen reads only getScreenToolLoadData; the new-data class is not used in
         * this file.
         */
        public Class getScreenToolLoadData();
        public Class getScreenToolNewData();

    }

    /*******************************************************************
     * Utils
     */

    public void setInformationScreen(BelsaniaFragmentTool fragmentToolInstance,
                                     IOperationScreenSample screenSampleManager,
                                     IElementVO2 element)
    {

        // Build information element
        InformationFragment informationContent = InformationFragment.builder(fragmentToolInstance.getActivity());
        // The tool fills the content before InfoScreenSample is built, because the constructor
        // reads its video and sound flags.
        fragmentToolInstance.onRequestInformation(informationContent);

        // Build routing info
        mInfoScreen = new InfoScreenSample(
                fragmentToolInstance,
                screenSampleManager.getScreenToolLoadData(),
                informationContent,
                element);
    }



}
