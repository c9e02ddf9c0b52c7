/*
 * Converter tool fragment that gives its action-bar icon and title through the information
 * callback, and the tag "CT_SC" under which its sample is saved. It ignores incoming arguments and
 * keeps an int name value that only its getter and setter touch.
 */
package com.belsania.lab4physics.tools.uconverter.presenter;

import android.os.Bundle;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;

public class ConverteToolController extends BelsaniaFragmentTool {
    private static final String TAG_SAMPLE_CONVERTER = "CT_SC";

    private int mName;

    @Override
    public void onCurrentArguments(Bundle bundle) {

    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment info){
        info.setActionBarResourceImageTitle(R.mipmap.icon_converter)
                .setActionBarResourceTitle(R.string.converter_tool_title);
    }

    public int getName() {
        return mName;
    }

    public void setName(int mName) {
        this.mName = mName;
    }

    @Override
    public String getTagSaveSample() {
        return TAG_SAMPLE_CONVERTER;
    }
}
