/*
 * Shows a bottom sheet with a save-sample button and an optional save-image button. A tap on
 * either button is passed to an IBottomSheetGraph listener, and then the sheet closes. The factory
 * methods set the listener and the image option before the view exists. onCreateView finds the two
 * buttons, onViewCreated wires them, and onCreateDialog makes the sheet open fully expanded.
 * onPause replaces the listener with a no-op, so any later tap only dismisses the sheet.
 */
package com.belsania.lab4physics.tools.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;

public class BottomSheetGraphFragment extends BottomSheetDialogFragment implements View.OnClickListener {

  private View mSaveSampleButtom;
  private View mSaveImageButtom;
  /**
   * Starts as the no-op EMPTY_VOID, so a tap before a listener is set does nothing but dismiss.
   */
  public IBottomSheetGraph mViewLinked = IBottomSheetGraph.EMPTY_VOID;

  public interface IBottomSheetGraph {
    IBottomSheetGraph EMPTY_VOID = new IBottomSheetGraph() {
      @Override
      public void onClick(final View view) {}
    };

    void onClick(View view);
  }

  /**
   * Defaults to true, so the one-argument newInstance shows both buttons.
   */
  private boolean isShowExportImage = true;

  /**
   * Both settings live in plain fields, not in the arguments Bundle, so they hold only for this
   * instance object.
   */
  public static BottomSheetGraphFragment newInstance(IBottomSheetGraph view, boolean isShowExportImage) {
    BottomSheetGraphFragment f = new BottomSheetGraphFragment();
    f.setView(view);
    f.setShowExportImageOption(isShowExportImage);
    return f;
  }

  private void setShowExportImageOption(boolean isShowExportImage) {
    this.isShowExportImage = isShowExportImage;
  }

  public static BottomSheetGraphFragment newInstance(IBottomSheetGraph view) {
    BottomSheetGraphFragment f = new BottomSheetGraphFragment();
    f.setView(view);
    return f;
  }

  private void setView(IBottomSheetGraph view) {
    this.mViewLinked = view;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.items_tools, container, false);
    mSaveSampleButtom = AndroidUtils.findViewById(v, R.id.opc_save_sample);
    mSaveImageButtom = AndroidUtils.findViewById(v, R.id.opc_save_image);
    return v;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mSaveSampleButtom.setOnClickListener(this);
    // When the image option is off, the button is removed from the layout with GONE and never gets
    // a click listener.
    if (this.isShowExportImage) {
      mSaveImageButtom.setOnClickListener(this);
    } else {
      mSaveImageButtom.setVisibility(View.GONE);
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Dropping the listener here releases the caller's reference once the sheet leaves the
    // foreground.
    this.mViewLinked = IBottomSheetGraph.EMPTY_VOID;
  }

  @Override public void onClick(View v) {
    // The listener runs before dismiss and receives the tapped button, so it can tell
    // opc_save_sample from opc_save_image by id.
    this.mViewLinked.onClick(v);
    dismiss();
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

    BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

    d.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        // This runs in the show listener, when design_bottom_sheet can be looked up on the dialog.
        // STATE_EXPANDED opens the sheet at full height instead of its collapsed peek height.
        BottomSheetBehavior.from((FrameLayout)d.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    });

    return d;
  }
}
