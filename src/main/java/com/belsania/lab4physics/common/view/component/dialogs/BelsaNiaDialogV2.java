/*
 * Builds MaterialDialog prompts that ask for a name of 2 to 20 characters and then act on a sample
 * with it. Depending on the dialog, that action saves or renames the sample through a visitor, or
 * writes a PNG capture of a graph view to the public export image directory. The base dialogs
 * check the text on every edit, keep the last valid name and enable the positive button only while
 * the current text passes validation. Subclasses hand their own work to the base positive listener
 * and wrap any caller listener so that this work runs first. The save, image and CSV paths then
 * send an analytics event built from the sample's tool and the current teamwork data.
 */
package com.belsania.lab4physics.common.view.component.dialogs;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.FileUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel;
import com.belsania.lab4physics.tools.common.view.SingleGraphFragment;
import com.belsania.lab4physics.tools.common.view.SingleGraphFragmentV2;
import com.belsania.lab4physics.tools.common.visitor.ExportCSVSampleVisitor;
import com.belsania.lab4physics.tools.common.visitor.SaveSampleV2Visitor;
import com.belsania.lab4physics.tools.common.visitor.UpdateSampleVisitor;
import com.belsania.lab4physics.tools.sound.view.SoundToolGraphFragment;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only groups static nested types; it holds no state of its own.
 */
public class BelsaNiaDialogV2 {


    /**
     * Name prompt with a caller-given title. Because cancelable is false, back press and touches
     * outside do not close it, so the user must pick one of the two buttons.
     */
    public static class CustomTitleDialog implements MaterialDialog.InputCallback, IDialog {

        private MaterialDialog.Builder mBuilder;
        private MaterialDialog mAlert;
        /**
         * Read at click time rather than captured by the builder, so setOnPositiveAnswer can be
         * called any time before the click; null means the button does nothing extra.
         */
        private MaterialDialog.SingleButtonCallback mListenerPositive;
        private MaterialDialog.SingleButtonCallback mListenerNegative;
        Context contextAux;

        private boolean mValidName;
        /**
         * Last text that passed validation. It stays empty until a valid name is typed and is not
         * cleared when later text fails.
         */
        private String mName = "";

        public CustomTitleDialog(Context c, int title) {
            // The builder and mAlert are set only when preference returns false; otherwise mAlert
            // stays null and show, dismiss and onChangeText do nothing.
            if (!preference(c)) {
                contextAux = c;
                // inputRangeRes limits the text to 2..20 characters and uses text_color for the
                // counter when out of range. allowEmptyInput false with a null prefill starts the
                // field empty. alwaysCallInputCallback makes onInput fire on every edit rather
                // than only on submit, which keeps the positive button state current.
                mBuilder = new MaterialDialog.Builder(c).title(title)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .inputRangeRes(2, 20, R.color.text_color)
                        .input(c.getString(R.string.dialog_hint_name), null, false, this)
                        .alwaysCallInputCallback()
                        .cancelable(false)
                        .positiveText(c.getString(R.string.journal_done_button))
                        .onPositive((dialog, which) -> {
                            if (mListenerPositive != null) {
                                mListenerPositive.onClick(dialog, which);
                            }
                        })
                        .negativeText(c.getString(R.string.cancel))
                        .onNegative((dialog, which) -> {
                            // Closes the dialog first and then notifies, so the negative listener
                            // runs with the dialog already dismissed.
                            dismiss();
                            if (mListenerNegative != null) {
                                mListenerNegative.onClick(dialog, which);
                            }
                        });
                // build only creates the dialog; nothing appears until show is called.
                mAlert = mBuilder.build();
            }
        }

        @Override
        public void setOnPositiveAnswer(MaterialDialog.SingleButtonCallback listener) {
            mListenerPositive = listener;
        }

        @Override
        public void setOnNegativeAnswer(MaterialDialog.SingleButtonCallback listener) {
            mListenerNegative = listener;
        }

        public String getName() {
            return mName;
        }

        /**
         * Validation runs on the whole current text each time. Example: if the user types a valid
         * name and then edits it into text that fails, the button is disabled but mName still
         * holds the earlier valid text. getName therefore matches the field only while the button
         * is enabled, which is why callers read it from the positive listener.
         */
        void onChangeText(CharSequence input) {
            if (mAlert != null) {
                mValidName = Utils.validateInputRegularExpression(input.toString());
                if (mValidName) {
                    mName = input.toString();
                    mAlert.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                } else {
                    mAlert.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                }
            }
        }

        @Override
        public void show() {
            if (mAlert != null) {
                mAlert.show();
            }
        }

        @Override
        public void dismiss() {
            if (mAlert != null) {
                mAlert.dismiss();
            }
        }

        @Override
        public void onInput(MaterialDialog dialog, CharSequence input) {
            onChangeText(input);
        }

        /**
         * Returns false for every context, so the constructor always builds the dialog.
         */
        private boolean preference(final Context c) {
            return false;
        }
    }

    /**
     * Rename prompt with the same validation as CustomTitleDialog, a fixed title and yes/no
     * buttons. It does not call cancelable(false), so the builder's default applies;
     * DialogUpdateSample builds on it.
     */
    public static class EditDialog implements MaterialDialog.InputCallback, IDialog {

        private MaterialDialog.Builder mBuilder;
        private MaterialDialog mAlert;
        private MaterialDialog.SingleButtonCallback mListenerPositive;
        private MaterialDialog.SingleButtonCallback mListenerNegative;
        Context contextAux;

        private boolean mValidName;
        private String mName = "";


        /**
         * Same build steps as CustomTitleDialog apart from the title, the button labels and
         * cancelability.
         */
        public EditDialog(Context c) {
            if (!preference(c)) {
                contextAux = c;
                mBuilder = new MaterialDialog.Builder(c)
                        .title(R.string.dialog_editscreen_title)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .inputRangeRes(2, 20, R.color.text_color)
                        .input(c.getString(R.string.dialog_hint_name), null, false, this)
                        .alwaysCallInputCallback()
                        .positiveText(R.string.yes)
                        .onPositive((dialog, which) -> {
                            if (mListenerPositive != null) {
                                mListenerPositive.onClick(dialog, which);
                            }
                        })
                        .negativeText(R.string.no)
                        .onNegative((dialog, which) -> {
                            dismiss();
                            if (mListenerNegative != null) {
                                mListenerNegative.onClick(dialog, which);
                            }
                        });
                mAlert = mBuilder.build();
            }
        }

        @Override
        public void setOnPositiveAnswer(MaterialDialog.SingleButtonCallback listener) {
            mListenerPositive = listener;
        }

        @Override
        public void setOnNegativeAnswer(MaterialDialog.SingleButtonCallback listener) {
            mListenerNegative = listener;
        }

        public String getName() {
            return mName;
        }

        /**
         * Same rule as CustomTitleDialog: mName keeps the last valid text, and the positive button
         * follows the current text.
         */
        void onChangeText(CharSequence input) {
            if (mAlert != null) {
                mValidName = Utils.validateInputRegularExpression(input.toString());
                if (mValidName) {
                    mName = input.toString();
                    mAlert.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                } else {
                    mAlert.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                }
            }
        }

        @Override
        public void show() {
            if (mAlert != null) {
                mAlert.show();
            }
        }

        @Override
        public void dismiss() {
            if (mAlert != null) {
                mAlert.dismiss();
            }
        }

        @Override
        public void onInput(MaterialDialog dialog, CharSequence input) {
            onChangeText(input);
        }

        private boolean preference(final Context c) {
            return false;
        }
    }

    /**
     * Save prompt identical to EditDialog except for its title; DialogSaveSample builds on it.
     */
    public static class SaveDialog implements MaterialDialog.InputCallback, IDialog {

        private MaterialDialog.Builder mBuilder;
        private MaterialDialog mAlert;
        private MaterialDialog.SingleButtonCallback mListenerPositive;
        private MaterialDialog.SingleButtonCallback mListenerNegative;
        Context contextAux;

        private boolean mValidName;
        private String mName = "";


        /**
         * Same build steps as EditDialog; only the title resource differs.
         */
        public SaveDialog(Context c) {
            if (!preference(c)) {
                contextAux = c;
                mBuilder = new MaterialDialog.Builder(c)
                        .title(R.string.dialog_savescreen_title)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .inputRangeRes(2, 20, R.color.text_color)
                        .input(c.getString(R.string.dialog_hint_name), null, false, this)
                        .alwaysCallInputCallback()
                        .positiveText(R.string.yes)
                        .onPositive((dialog, which) -> {
                            if (mListenerPositive != null) {
                                mListenerPositive.onClick(dialog, which);
                            }
                        })
                        .negativeText(R.string.no)
                        .onNegative((dialog, which) -> {
                            dismiss();
                            if (mListenerNegative != null) {
                                mListenerNegative.onClick(dialog, which);
                            }
                        });
                mAlert = mBuilder.build();
            }
        }

        @Override
        public void setOnPositiveAnswer(MaterialDialog.SingleButtonCallback listener) {
            mListenerPositive = listener;
        }

        @Override
        public void setOnNegativeAnswer(MaterialDialog.SingleButtonCallback listener) {
            mListenerNegative = listener;
        }

        public String getName() {
            return mName;
        }

        /**
         * Same validation as the other prompts; the stored name is what DialogSaveSample passes to
         * its visitor.
         */
        void onChangeText(CharSequence input) {
            if (mAlert != null) {
                mValidName = Utils.validateInputRegularExpression(input.toString());
                if (mValidName) {
                    mName = input.toString();
                    mAlert.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                } else {
                    mAlert.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                }
            }
        }

        @Override
        public void show() {
            if (mAlert != null) {
                mAlert.show();
            }
        }

        @Override
        public void dismiss() {
            if (mAlert != null) {
                mAlert.dismiss();
            }
        }

        @Override
        public void onInput(MaterialDialog dialog, CharSequence input) {
            onChangeText(input);
        }

        private boolean preference(final Context c) {
            return false;
        }
    }

    /**
     * Name prompt for file output, whose title depends on type. The positive button is labelled
     * export for every type.
     */
    public static class SampleSaveImageExportDialog implements MaterialDialog.InputCallback, IDialog {

        private MaterialDialog.Builder mBuilder;
        private MaterialDialog mAlert;
        private MaterialDialog.SingleButtonCallback mListenerPositive;
        private MaterialDialog.SingleButtonCallback mListenerNegative;
        Context contextAux;

        private boolean mValidName;
        private String mName = "";


        public SampleSaveImageExportDialog(Context c, String type) {
            if (!preference(c)) {
                contextAux = c;
                mBuilder = new MaterialDialog.Builder(c);

                // The literal "export" selects the export title and "image" selects the save-image
                // title. Any other string leaves the dialog without a title, and a null type
                // throws NullPointerException here because equals is called on it.
                if (type.equals("export")) {
                    mBuilder.title(R.string.dialog_export_title);
                } else if (type.equals("image")) {
                    mBuilder.title(R.string.dialog_save_image_title);
                }

                mBuilder.inputType(InputType.TYPE_CLASS_TEXT)
                        .inputRangeRes(2, 20, R.color.text_color)
                        .input(c.getString(R.string.dialog_hint_name), null, false, this)
                        .alwaysCallInputCallback()
                        .positiveText(R.string.export)
                        .onPositive((dialog, which) -> {
                            if (mListenerPositive != null) {
                                mListenerPositive.onClick(dialog, which);
                            }
                        })
                        .negativeText(R.string.cancel)
                        .onNegative((dialog, which) -> {
                            dismiss();
                            if (mListenerNegative != null) {
                                mListenerNegative.onClick(dialog, which);
                            }
                        });
                mAlert = mBuilder.build();
            }
        }

        @Override
        public void setOnPositiveAnswer(MaterialDialog.SingleButtonCallback listener) {
            mListenerPositive = listener;
        }

        @Override
        public void setOnNegativeAnswer(MaterialDialog.SingleButtonCallback listener) {
            mListenerNegative = listener;
        }

        public String getName() {
            return mName;
        }

        /**
         * Same validation as the other prompts; SaveImageGraphDialog reads the stored name to
         * build the file name.
         */
        void onChangeText(CharSequence input) {
            if (mAlert != null) {
                mValidName = Utils.validateInputRegularExpression(input.toString());
                if (mValidName) {
                    mName = input.toString();
                    mAlert.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                } else {
                    mAlert.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                }
            }
        }

        @Override
        public void show() {
            if (mAlert != null) {
                mAlert.show();
            }
        }

        @Override
        public void dismiss() {
            if (mAlert != null) {
                mAlert.dismiss();
            }
        }

        @Override
        public void onInput(MaterialDialog dialog, CharSequence input) {
            onChangeText(input);
        }

        private boolean preference(final Context c) {
            return false;
        }
    }

    /**
     * Captures a view to a PNG file named by the user. It always passes "image" to the parent, so
     * the title is the save-image one whatever type holds; type only chooses which analytics event
     * is sent.
     */
    public static class SaveImageGraphDialog extends SampleSaveImageExportDialog implements IDialog {
        private View view;
        /**
         * Built-in positive work kept in a field so the setOnPositiveAnswer override can run it
         * before any caller listener.
         */
        private final MaterialDialog.SingleButtonCallback mAuxOnPositiveAnswer;

        public SaveImageGraphDialog(final Context c, final View v, final ISample sample, final String type) {
            super(c, "image");
            view = v;

            mAuxOnPositiveAnswer = (dialog, which) -> {

                // Runs synchronously on the click so a subclass can change the view before it is
                // captured.
                onPrepare();

                // The capture is posted to v's message queue, so it runs after the click handler
                // has returned, not inside it.
                v.post(() -> {
                    // Example: with export directory /x and a stored name run1, the file is
                    // /x/run1.png. getName is read when the posted task runs.
                    File file = new File(Lab4BC.getInstance().getPublicExportImageDirectory().getAbsolutePath().concat("/").concat(getName()).concat(".png"));
                    FileUtils.saveToPath(v, file);
                    // Hands the saved file to an app that accepts image/png.
                    Utils.openWithApp(c, file, "image/png");

                    final ITracker currentALL = TrackerFactory.getCurrentALL();

                    JSONObject propertyAnalytics = new JSONObject();

                    try {
                        propertyAnalytics.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                        // The subject name is upper-cased with the default locale.
                        propertyAnalytics.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                        propertyAnalytics.put(TrackerProperties.tool_id.name(), sample.getIdentifierTool());
                        propertyAnalytics.put(TrackerProperties.tool_name.name(), EToolType.solveSubTypeFromId(sample.getIdentifierTool()));
                        propertyAnalytics.put(TrackerProperties.export_type.name(), "IMAGE");

                        TeamworkDataModel data = Lab4BCv2.getInstance().getDataTeamWork();

                        // An id equal to the literal text "null" is treated as no experiment, so
                        // experiment id and name are left out of the event; the team check below
                        // follows the same rule.
                        if (!Objects.equals(data.getIdExperiment(), "null")){
                            propertyAnalytics.put(TrackerProperties.experiment_id.name(), data.getIdExperiment());
                            propertyAnalytics.put(TrackerProperties.experiment_name.name(), data.getNameExperiment());
                        }

                        if (!Objects.equals(data.getIdTeam(), "null")){
                            propertyAnalytics.put(TrackerProperties.team_id.name(), data.getIdTeam());
                            propertyAnalytics.put(TrackerProperties.team_users_id.name(), data.getIdUsersTeam());
                        }

                        // "export" records an export-selected event; any other value, including
                        // "image", records a save-succeeded event.
                        if (Objects.equals(type, "export")){
                            currentALL.track(TrackerEvents.TOOL_EXPORT_SAMPLE_SELECTED.name(), propertyAnalytics);
                        }else {
                            currentALL.track(TrackerEvents.TOOL_SAVE_SAMPLE_SUCCEEDED.name(), propertyAnalytics);
                        }

                    } catch (JSONException e) {
                        // A JSONException only skips the properties that follow it and the event
                        // itself; it is printed, and onFinish below still runs.
                        e.printStackTrace();
                    }

                    // Runs last in the posted task, after saving, opening and tracking, so a
                    // subclass restores its view only after the capture.
                    onFinish();
                });
            };
            // Calls the parent setter directly and skips the override below, so the built-in work
            // is registered once and not wrapped around itself.
            super.setOnPositiveAnswer(mAuxOnPositiveAnswer);
        }


        /**
         * Each call replaces the previous caller listener instead of adding another. The built-in
         * work runs first, but because the capture is posted, the caller listener returns before
         * the PNG is written.
         */
        @Override
        public void setOnPositiveAnswer(MaterialDialog.SingleButtonCallback listener) {
            super.setOnPositiveAnswer((dialog, which) -> {
                mAuxOnPositiveAnswer.onClick(dialog, which);
                listener.onClick(dialog, which);
            });
        }

        /**
         * Hook with an empty default, called on click before the capture is posted.
         */
        protected void onPrepare() {
        }

        /**
         * Hook with an empty default, called at the end of the posted capture task.
         */
        protected void onFinish() {
        }
    }

    /**
     * Binds the image dialog to a SingleGraphFragment and captures the fragment's root view, which
     * getView supplies once, at construction.
     */
    public static class SaveImageSimpleGraphFragment extends SaveImageGraphDialog implements IDialog {
        private final SingleGraphFragment fragment;

        public SaveImageSimpleGraphFragment(final Context c, final SingleGraphFragment f, final ISample sample, final String type) {
            super(c, f.getView(), sample, type);
            fragment = f;
        }

        @Override
        protected void onPrepare() {
            // Parent hook first, then the fragment changes its graph for export.
            super.onPrepare();
            fragment.prepareExportImage();
        }

        @Override
        protected void onFinish() {
            super.onFinish();
            // The fragment undoes its export changes after the file has been written and tracked.
            fragment.restoreExportImage();
        }
    }

    /**
     * Same binding as SaveImageSimpleGraphFragment, for the SingleGraphFragmentV2 type.
     */
    public static class SaveImageSimpleGraphFragmentV2 extends SaveImageGraphDialog implements IDialog {
        private final SingleGraphFragmentV2 fragment;

        public SaveImageSimpleGraphFragmentV2(final Context c, final SingleGraphFragmentV2 f, final ISample sample, final String type) {
            super(c, f.getView(), sample, type);
            fragment = f;
        }

        @Override
        protected void onPrepare() {
            super.onPrepare();
            fragment.prepareExportImage();
        }

        @Override
        protected void onFinish() {
            super.onFinish();
            fragment.restoreExportImage();
        }
    }

    public static class ExportSampleCsvDialog {

        /**
         * Exports without showing any prompt. Everything runs synchronously on the caller's
         * thread: a visitor named after the sample builds the CSV, the file is opened with a
         * text/csv app, and then an export-selected event with export_type DATA is sent.
         */
        public static void doExportSampleCsvDialog(Context context, ISample sample) {
            ExportCSVSampleVisitor exportSampleVisitor = new ExportCSVSampleVisitor(sample.getName());
            exportSampleVisitor.buildExport(sample);
            Utils.openWithApp(context, exportSampleVisitor.getFile(), "text/csv");
            final ITracker currentALL = TrackerFactory.getCurrentALL();

            JSONObject propertyAnalytics = new JSONObject();

            try {

                propertyAnalytics.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                propertyAnalytics.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                propertyAnalytics.put(TrackerProperties.tool_id.name(), sample.getIdentifierTool());
                propertyAnalytics.put(TrackerProperties.tool_name.name(), EToolType.solveSubTypeFromId(sample.getIdentifierTool()));
                propertyAnalytics.put(TrackerProperties.export_type.name(), "DATA");

                TeamworkDataModel data = Lab4BCv2.getInstance().getDataTeamWork();

                // An id equal to the text "null" leaves the experiment and team fields out, the
                // same rule the image dialog uses.
                if (!Objects.equals(data.getIdExperiment(), "null")){
                    propertyAnalytics.put(TrackerProperties.experiment_id.name(), data.getIdExperiment());
                    propertyAnalytics.put(TrackerProperties.experiment_name.name(), data.getNameExperiment());
                }

                if (!Objects.equals(data.getIdTeam(), "null")){
                    propertyAnalytics.put(TrackerProperties.team_id.name(), data.getIdTeam());
                    propertyAnalytics.put(TrackerProperties.team_users_id.name(), data.getIdUsersTeam());
                }

                currentALL.track(TrackerEvents.TOOL_EXPORT_SAMPLE_SELECTED.name(), propertyAnalytics);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sound tool variant; the view it captures comes from getSaveSample rather than from the
     * fragment's root view.
     */
    public static class SaveImageSoundToolGraphFragment extends SaveImageGraphDialog implements IDialog {
        private final SoundToolGraphFragment fragment;

        public SaveImageSoundToolGraphFragment(final Context c, final SoundToolGraphFragment f, final ISample sample, final String type) {
            super(c, f.getSaveSample(), sample, type);
            fragment = f;
        }

        @Override
        protected void onPrepare() {
            super.onPrepare();
            // Parent hook first, then the sound fragment prepares its view for export.
            fragment.prepareExportImage();
        }

        @Override
        protected void onFinish() {
            super.onFinish();
            fragment.restoreExportImage();
        }
    }

    /**
     * Rename prompt that applies the validated name to a sample; unlike the save path, it sends no
     * analytics event.
     */
    public static class DialogUpdateSample extends EditDialog {
        private final MaterialDialog.SingleButtonCallback mAuxOnPositiveAnswer;

        public DialogUpdateSample(final Context c, final ISample sample) {
            super(c);
            // getName is evaluated at click time, so the visitor receives the last name that
            // passed validation.
            mAuxOnPositiveAnswer = (dialogL, which) -> sample.accept(new UpdateSampleVisitor(getName()));

            // Registered through the parent setter so the rename is not wrapped around itself.
            super.setOnPositiveAnswer(mAuxOnPositiveAnswer);
        }

        /**
         * Each call replaces the previous caller listener; the rename always runs before the
         * listener, so the listener sees the sample already updated.
         */
        @Override
        public void setOnPositiveAnswer(MaterialDialog.SingleButtonCallback listener) {
            super.setOnPositiveAnswer((dialog, which) -> {
                mAuxOnPositiveAnswer.onClick(dialog, which);
                listener.onClick(dialog, which);
            });
        }
    }

    /**
     * Save prompt that stores the sample under the validated name and then reports a
     * save-succeeded event.
     */
    public static class DialogSaveSample extends SaveDialog implements IDialog {
        private final ISample mSample;
        private final MaterialDialog.SingleButtonCallback mAuxOnPositiveAnswer;

        public DialogSaveSample(final Context c, final ISample sample) {
            super(c);
            mSample = sample;
            // Unlike the image dialog, the save and the event happen synchronously inside the
            // click, before any caller listener runs.
            mAuxOnPositiveAnswer = (dialogL, which) -> {
                SaveSampleV2Visitor saveSampleVisitor = new SaveSampleV2Visitor(getName());
                mSample.accept(saveSampleVisitor);

                final ITracker currentALL = TrackerFactory.getCurrentALL();

                JSONObject propertyAnalytics = new JSONObject();

                try {
                    propertyAnalytics.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                    propertyAnalytics.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                    // sample and mSample refer to the same object passed to the constructor.
                    propertyAnalytics.put(TrackerProperties.tool_id.name(), sample.getIdentifierTool());
                    propertyAnalytics.put(TrackerProperties.tool_name.name(), EToolType.solveSubTypeFromId(sample.getIdentifierTool()));
                    propertyAnalytics.put(TrackerProperties.export_type.name(), "DATA");

                    TeamworkDataModel data = Lab4BCv2.getInstance().getDataTeamWork();

                    // Applies the same "null" text rule to leave out experiment and team fields.
                    if (!Objects.equals(data.getIdExperiment(), "null")){
                        propertyAnalytics.put(TrackerProperties.experiment_id.name(), data.getIdExperiment());
                        propertyAnalytics.put(TrackerProperties.experiment_name.name(), data.getNameExperiment());
                    }

                    if (!Objects.equals(data.getIdTeam(), "null")){
                        propertyAnalytics.put(TrackerProperties.team_id.name(), data.getIdTeam());
                        propertyAnalytics.put(TrackerProperties.team_users_id.name(), data.getIdUsersTeam());
                    }

                    currentALL.track(TrackerEvents.TOOL_SAVE_SAMPLE_SUCCEEDED.name(), propertyAnalytics);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            };

            // Registered through the parent setter so a later override call wraps it exactly once.
            super.setOnPositiveAnswer(mAuxOnPositiveAnswer);
        }

        /**
         * The save always runs before the caller listener, and a new call replaces the previous
         * caller listener.
         */
        @Override
        public void setOnPositiveAnswer(MaterialDialog.SingleButtonCallback listener) {
            super.setOnPositiveAnswer((dialog, which) -> {
                mAuxOnPositiveAnswer.onClick(dialog, which);
                listener.onClick(dialog, which);
            });
        }
    }

    /**
     * Common contract for the prompt dialogs: set listeners, then show, and dismiss when done.
     * ExportSampleCsvDialog does not implement it.
     */
    public interface IDialog {
        void setOnPositiveAnswer(MaterialDialog.SingleButtonCallback listener);

        void setOnNegativeAnswer(MaterialDialog.SingleButtonCallback listener);

        void show();

        void dismiss();
    }
}
