/*
 * Exposes the experiment-profile layout as typed, final view fields. These cover a toolbar, a
 * banner image, a start button, a container layout, a progress bar, a download switch and several
 * plain and custom text views. Inflation always goes through bind, which checks that every
 * required id exists under the root before it constructs the object. Callers then read and update
 * these views through the public fields and reach the whole tree through getRoot. The object keeps
 * no other state.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

/**
 * Field names are camel-case forms of the layout ids, so R.id.button_start_experiment becomes
 * buttonStartExperiment and R.id.text_materials_Title becomes textMaterialsTitle.
 */
public final class FragmentProfileExperimentBinding implements ViewBinding {
  /**
   * This is typed as RelativeLayout because bind casts the received view to that type, so the
   * layout's root element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageView bannerExperiment;

  @NonNull
  public final CustomButton buttonStartExperiment;

  @NonNull
  public final RelativeLayout containerFragmentExperiment;

  @NonNull
  public final LinearLayout loadMode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView studingSituation;

  /**
   * This is android.widget.Switch, not a compat or Material switch, so the layout's view with this
   * id has to be that class or a subclass of it.
   */
  @NonNull
  public final Switch switchDownloadExp;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textMaterials;

  @NonNull
  public final CustomTextView textMaterialsTitle;

  @NonNull
  public final TextView textObjective;

  @NonNull
  public final TextView textQuestionToThink;

  @NonNull
  public final CustomTextView textQuestionToThinkTitle;

  @NonNull
  public final CustomTextView textTimeTitle;

  @NonNull
  public final CustomTextView titleExperiment;

  /**
   * The only constructor is private, so every instance comes from bind with all sixteen child
   * references already checked for null.
   */
  private FragmentProfileExperimentBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull ImageView bannerExperiment, @NonNull CustomButton buttonStartExperiment,
      @NonNull RelativeLayout containerFragmentExperiment, @NonNull LinearLayout loadMode,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView studingSituation,
      @NonNull Switch switchDownloadExp, @NonNull TextView textDuration,
      @NonNull TextView textMaterials, @NonNull CustomTextView textMaterialsTitle,
      @NonNull TextView textObjective, @NonNull TextView textQuestionToThink,
      @NonNull CustomTextView textQuestionToThinkTitle, @NonNull CustomTextView textTimeTitle,
      @NonNull CustomTextView titleExperiment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerExperiment = bannerExperiment;
    this.buttonStartExperiment = buttonStartExperiment;
    this.containerFragmentExperiment = containerFragmentExperiment;
    this.loadMode = loadMode;
    this.progressBar = progressBar;
    this.studingSituation = studingSituation;
    this.switchDownloadExp = switchDownloadExp;
    this.textDuration = textDuration;
    this.textMaterials = textMaterials;
    this.textMaterialsTitle = textMaterialsTitle;
    this.textObjective = textObjective;
    this.textQuestionToThink = textQuestionToThink;
    this.textQuestionToThinkTitle = textQuestionToThinkTitle;
    this.textTimeTitle = textTimeTitle;
    this.titleExperiment = titleExperiment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received, not a wrapper around it.
    return rootView;
  }

  @NonNull
  public static FragmentProfileExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached, with no parent layout params; the caller decides where
    // the tree goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout's root, which bind needs, while a
    // non-null parent still supplies matching layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_experiment, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileExperimentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    // Lookups stop at the first null in this order, so if both appbar and title_experiment were
    // missing, only appbar would appear in the exception.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Ids here mix underscore names such as banner_experiment with camel names such as loadMode
      // and studingSituation, and each must match the layout exactly.
      id = R.id.banner_experiment;
      ImageView bannerExperiment = ViewBindings.findChildViewById(rootView, id);
      if (bannerExperiment == null) {
        break missingId;
      }

      id = R.id.button_start_experiment;
      CustomButton buttonStartExperiment = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartExperiment == null) {
        break missingId;
      }

      id = R.id.container_fragment_experiment;
      RelativeLayout containerFragmentExperiment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragmentExperiment == null) {
        break missingId;
      }

      id = R.id.loadMode;
      LinearLayout loadMode = ViewBindings.findChildViewById(rootView, id);
      if (loadMode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.studingSituation;
      CustomTextView studingSituation = ViewBindings.findChildViewById(rootView, id);
      if (studingSituation == null) {
        break missingId;
      }

      id = R.id.switch_download_exp;
      Switch switchDownloadExp = ViewBindings.findChildViewById(rootView, id);
      if (switchDownloadExp == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_materials;
      TextView textMaterials = ViewBindings.findChildViewById(rootView, id);
      if (textMaterials == null) {
        break missingId;
      }

      id = R.id.text_materials_Title;
      CustomTextView textMaterialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMaterialsTitle == null) {
        break missingId;
      }

      id = R.id.text_objective;
      TextView textObjective = ViewBindings.findChildViewById(rootView, id);
      if (textObjective == null) {
        break missingId;
      }

      id = R.id.text_question_to_think;
      TextView textQuestionToThink = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionToThink == null) {
        break missingId;
      }

      id = R.id.text_question_to_think_title;
      CustomTextView textQuestionToThinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionToThinkTitle == null) {
        break missingId;
      }

      id = R.id.text_time_title;
      CustomTextView textTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTitle == null) {
        break missingId;
      }

      id = R.id.title_experiment;
      CustomTextView titleExperiment = ViewBindings.findChildViewById(rootView, id);
      if (titleExperiment == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order; several of them share a type,
      // such as TextView and CustomTextView, so a swap would still compile.
      return new FragmentProfileExperimentBinding((RelativeLayout) rootView, appbar,
          bannerExperiment, buttonStartExperiment, containerFragmentExperiment, loadMode,
          progressBar, studingSituation, switchDownloadExp, textDuration, textMaterials,
          textMaterialsTitle, textObjective, textQuestionToThink, textQuestionToThinkTitle,
          textTimeTitle, titleExperiment);
    }
    // Because id keeps the value from the failing step, getResourceName turns it into the full
    // package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
