/*
 * A chart fragment built on BelsaniaFragmentGraph that only reads a sample id from its arguments
 * into mIdSample. Its lifecycle, dialog-click and chart-selection callbacks are empty overrides.
 */
package com.belsania.lab4physics.tools.common.view;

import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentGraph;

public class GraphSampleFragment extends BelsaniaFragmentGraph {

  private static final String TAG_ID_SAMPLE = "sdshg";

  protected String mIdSample;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void onCurrentArguments(final Bundle bundle) {
    // getString returns null when the TAG_ID_SAMPLE key is absent, so mIdSample may be null.
    this.mIdSample = bundle.getString(TAG_ID_SAMPLE);
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {

  }

  @Override public void onValueSelected(Entry e, Highlight h) {

  }

  @Override public void onNothingSelected() {

  }
}
