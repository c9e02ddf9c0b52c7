/*
 * Builds and shows the app's modal AlertDialogs for tool fragments. A menu dispatcher routes
 * toolbar items to the new-sample confirmation, sample loading, CSV export and image export, and
 * other entry points preview a video, weight vectors and save a sample under a typed name. Input
 * dialogs check their input in the positive handler; on bad input they call their own method again
 * so a fresh dialog appears, and static flags carry which alert text that new dialog must show.
 * Valid exports run a visitor over the fragment's sample or render the fragment's view to a file,
 * then open the file with another app. The generateDialog overloads supply the shared
 * non-cancelable yes/no shell that the other methods fill with their own view and positive action.
 */
package com.belsania.lab4physics.common.view.component.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.utils.FileUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.activity.BelsaniaActivity;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.ETypeData;
import com.belsania.lab4physics.integration.model.vo.ExportCamera;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;
import com.belsania.lab4physics.tools.acceleration.view.AccelerationResultTabFragment;
import com.belsania.lab4physics.tools.camera.view.CameraToolTable;
import com.belsania.lab4physics.tools.common.visitor.ExportCSVSampleVisitor;
import com.belsania.lab4physics.tools.common.visitor.SaveSampleVisitor;
import com.belsania.lab4physics.tools.vectors.view.VectorToolFragment;
import com.belsania.lab4physics.tools.vectors.view.adapters.VectorAdapter;

import java.io.File;

/**
 * The only state here is the three static flags below. They live on the class, not on any dialog,
 * so their values outlast a dialog and are seen by the next dialog of the same kind, from whatever
 * fragment opens it.
 */
public class BelsaniaDialog {


    /**
     * Alert selector shared by exportCSV, exportImage and vectorWeighing. 0 clears the alert, 1
     * shows the invalid-name or invalid-number text, and 2 shows the file-exists text. As an int
     * field it starts at 0, and each successful path resets it to 0 so the next dialog opens
     * without an alert.
     */
    private static int validate;
    /**
     * Alert selector for the camera column dialog. It is 1 when no column was ticked, 2 when
     * columns were ticked without time and without both X and Y, and 0 once an export goes ahead.
     */
    private static int validateCheckCamera = 0;
    /**
     * Set when the acceleration column dialog was confirmed with nothing ticked, so that the
     * re-shown dialog displays the validation text.
     */
    private static Boolean validateCheck = false;


    public static void switchOptionMenu(final BelsaniaFragmentTool aFragment, final MenuItem aItem) {
        // The analytics event is sent before the dispatch. Every menu click is therefore tracked,
        // including item ids that fall to the default case and do nothing else.
        Lab4BC.getInstance().getManagerAnalytics().sendTracker(new BelsaniaAnalytics
                .InfoTracker("Event:Click", aFragment.getClass().getSimpleName(),
                "Menu:" + String.valueOf(aItem.getTitle())));
        switch (aItem.getItemId()) {
            case R.id.action_new_mark:
                newSample(aFragment);
                break;

            case R.id.action_load_mark:
                // The fragment must implement ScreenSampleFragment.IOperationScreenSample, or the
                // cast below throws ClassCastException. The fragment is first asked for its
                // information through onRequestInformation, then the sample screen is configured
                // with the current element and swapped in.
                ScreenSampleFragment fragmentScreen = new ScreenSampleFragment();

                aFragment.onRequestInformation(BelsaniaFragment.InformationFragment.builder(aFragment.getActivity()));

                fragmentScreen.setInformationScreen(aFragment,
                        (ScreenSampleFragment.IOperationScreenSample) aFragment,
                        Lab4BC.getInstance().getCurrentElementV2());

                aFragment.getBelsaniaActivity().changeFragment(fragmentScreen);

                break;
            case R.id.action_export_csv:
                // Comparing class name strings matches only these exact classes. A subclass of
                // either fragment falls through to the plain export, which asks only for a name.
                if (aFragment.getClass().toString().equalsIgnoreCase(
                        AccelerationResultTabFragment.class.toString())) {
                    exportDataSelectedCSV(aFragment);
                } else if (aFragment.getClass().toString().equalsIgnoreCase(
                        CameraToolTable.class.toString())) {
                    exportDataSelectedCSVCamera(aFragment);
                } else {
                    exportCSV(aFragment);
                }
                break;
            case R.id.action_export_graph_acel:
                exportImage(aFragment);
                break;
            default:
                break;
        }
    }


    /**
     * Lets the user pick camera table columns for CSV export: time, X and Y position, velocity and
     * acceleration. Every checkbox listener updates one shared ExportCamera in place, and the
     * positive handler checks that selection before passing it on.
     */
    private static void exportDataSelectedCSVCamera(final BelsaniaFragmentTool aFragment) {
        LayoutInflater factory = aFragment.getBelsaniaActivity().getLayoutInflater();

        // The layout must provide all seven column boxes, the all box and the alert view.
        // findViewById returns null for an id that is not there, and the first use of that view
        // would then throw.
        final View dialogSaveView = factory.inflate(R.layout.dialog_data_selected_csv_camera, null, false);
        final CheckBox checkT = (CheckBox) dialogSaveView.findViewById(R.id.check_t);
        final CheckBox checkX = (CheckBox) dialogSaveView.findViewById(R.id.check_x);
        final CheckBox checkY = (CheckBox) dialogSaveView.findViewById(R.id.check_y);
        final CheckBox checkVX = (CheckBox) dialogSaveView.findViewById(R.id.check_vx);
        final CheckBox checkVY = (CheckBox) dialogSaveView.findViewById(R.id.check_vy);
        final CheckBox checkAX = (CheckBox) dialogSaveView.findViewById(R.id.check_ax);
        final CheckBox checkAY = (CheckBox) dialogSaveView.findViewById(R.id.check_ay);
        final CheckBox checkAll = (CheckBox) dialogSaveView.findViewById(R.id.check_all);
        final TextView textViewAlert = (TextView) dialogSaveView.findViewById(R.id.tvAlert);

        // validateCheckCamera was set by the previous dialog's positive handler, so the fresh
        // dialog can explain why it reappeared.
        if (validateCheckCamera == 1) {
            textViewAlert.setText(R.string.validate_check);
        } else if (validateCheckCamera == 2) {
            textViewAlert.setText(R.string.validate_check_without_time);
        } else {
            textViewAlert.setText("");
        }

        // Each call creates a new ExportCamera, so a re-shown dialog starts again from the default
        // selection and earlier ticks are not carried over.
        final ExportCamera exportCameras = new ExportCamera();

        // Time is ticked before any listener is attached, so this call does not run the checkT
        // listener. The flag is set by hand to match, and checkAll keeps its enabled state from
        // the layout.
        checkT.setChecked(true);
        exportCameras.setT(true);

        // Each single-column listener follows the same pattern. Ticking clears the alert, disables
        // checkAll and sets that column's flag; unticking re-enables checkAll and clears the flag.
        checkT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkAll.setEnabled(false);
                    exportCameras.setT(true);
                } else {
                    checkAll.setEnabled(true);
                    exportCameras.setT(false);
                }
            }
        });

        checkX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkAll.setEnabled(false);
                    exportCameras.setX(true);
                } else {
                    checkAll.setEnabled(true);
                    exportCameras.setX(false);
                }
            }
        });

        checkY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkAll.setEnabled(false);
                    exportCameras.setY(true);
                } else {
                    checkAll.setEnabled(true);
                    exportCameras.setY(false);
                }
            }
        });

        checkVX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkAll.setEnabled(false);
                    exportCameras.setVx(true);
                } else {
                    checkAll.setEnabled(true);
                    exportCameras.setVx(false);
                }
            }
        });

        checkVY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkAll.setEnabled(false);
                    exportCameras.setVy(true);
                } else {
                    checkAll.setEnabled(true);
                    exportCameras.setVy(false);
                }
            }
        });

        checkAX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkAll.setEnabled(false);
                    exportCameras.setAx(true);
                } else {
                    checkAll.setEnabled(true);
                    exportCameras.setAx(false);
                }
            }
        });

        checkAY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkAll.setEnabled(false);
                    exportCameras.setAy(true);
                } else {
                    checkAll.setEnabled(true);
                    exportCameras.setAy(false);
                }
            }
        });

        // Ticking or unticking checkAll drives every column box, and each setChecked that changes
        // a box also fires that box's own listener. The setters that follow set all seven flags
        // even for boxes whose state did not change, because setChecked fires no callback in that
        // case.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkT.setChecked(true);
                    checkX.setChecked(true);
                    checkY.setChecked(true);
                    checkVX.setChecked(true);
                    checkVY.setChecked(true);
                    checkAX.setChecked(true);
                    checkAY.setChecked(true);

                    exportCameras.setT(true);
                    exportCameras.setX(true);
                    exportCameras.setY(true);
                    exportCameras.setVx(true);
                    exportCameras.setVy(true);
                    exportCameras.setAx(true);
                    exportCameras.setAy(true);
                } else {

                    checkT.setChecked(false);
                    checkX.setChecked(false);
                    checkY.setChecked(false);
                    checkVX.setChecked(false);
                    checkVY.setChecked(false);
                    checkAX.setChecked(false);
                    checkAY.setChecked(false);

                    exportCameras.setT(false);
                    exportCameras.setX(false);
                    exportCameras.setY(false);
                    exportCameras.setVx(false);
                    exportCameras.setVy(false);
                    exportCameras.setAx(false);
                    exportCameras.setAy(false);
                }
            }
        });

        // The dialog has no message, only the inflated view. All validation happens in the
        // positive handler.
        AlertDialog.Builder builderExport = generateDialog(aFragment, null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // With nothing ticked, the code becomes 1 and the dialog is shown again.
                        // Because && binds tighter than ||, the next test reads as "all six
                        // non-time columns unticked, or T ticked". Example: T and VX ticked pass
                        // through T. X and Y without T fail that test and pass the next one. X
                        // alone without T fails both.
                        if (!checkT.isChecked() && !checkX.isChecked() && !checkY.isChecked() &&
                                !checkVX.isChecked() && !checkVY.isChecked() &&
                                !checkAX.isChecked() && !checkAY.isChecked()) {
                            validateCheckCamera = 1;
                            exportDataSelectedCSVCamera(aFragment);
                        } else if (!checkX.isChecked() && !checkY.isChecked() && !checkVX.isChecked() &&
                                !checkVY.isChecked() && !checkAX.isChecked() && !checkAY.isChecked() ||
                                checkT.isChecked()) {
                            validateCheckCamera = 0;

                            // The selection goes to SampleCameraTool's static setter and also
                            // straight to exportCSV, which hands it to the CSV visitor.
                            SampleCameraTool.setExportCamera(exportCameras);
                            exportCSV(aFragment, exportCameras);
                        } else if (checkX.isChecked() && checkY.isChecked()) {
                            validateCheckCamera = 0;

                            SampleCameraTool.setExportCamera(exportCameras);
                            exportCSV(aFragment, exportCameras);
                        } else {
                            validateCheckCamera = 2;
                            // Example: Y and AX ticked, without T and without X, give code 2. The
                            // re-shown dialog then uses R.string.validate_check_without_time.
                            exportDataSelectedCSVCamera(aFragment);
                        }
                    }
                }, dialogSaveView);

        builderExport.show();
    }


    /**
     * Method that create the dialog to export the data
     */
    private static void exportDataSelectedCSV(final BelsaniaFragmentTool aFragment) {
        //inflate a dialog
        LayoutInflater factory = aFragment.getBelsaniaActivity().getLayoutInflater();

        // Offers four boxes. A, B and C stand for acceleration, velocity and position, each
        // against time, and D for all data. While ticked, A, B or C disable D, and D disables the
        // other three, so the two sides exclude each other.
        final View dialogSaveView = factory.inflate(R.layout.dialog_data_selected_csv, null, false);
        final CheckBox checkA = (CheckBox) dialogSaveView.findViewById(R.id.check_a);
        final CheckBox checkB = (CheckBox) dialogSaveView.findViewById(R.id.check_b);
        final CheckBox checkC = (CheckBox) dialogSaveView.findViewById(R.id.check_c);
        final CheckBox checkD = (CheckBox) dialogSaveView.findViewById(R.id.check_d);
        final TextView textViewAlert = (TextView) dialogSaveView.findViewById(R.id.tvAlert);

        if (validateCheck) {
            textViewAlert.setText(R.string.validate_check);
        } else {
            textViewAlert.setText("");
        }

        // A one-element array lets the anonymous listeners write the chosen type, since they may
        // only capture effectively final locals. Each tick of a single box overwrites it with that
        // box's type.
        final ETypeData[] mCurrentEtype = new ETypeData[1];

        checkA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkD.setEnabled(false);
                    mCurrentEtype[0] = ETypeData.ACCELERATION_TIME;
                } else {
                    checkD.setEnabled(true);
                }
            }
        });

        checkB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkD.setEnabled(false);
                    mCurrentEtype[0] = ETypeData.VELOCITY_TIME;
                } else {
                    checkD.setEnabled(true);
                }
            }
        });

        checkC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkD.setEnabled(false);
                    mCurrentEtype[0] = ETypeData.POSITION_TIME;
                } else {
                    checkD.setEnabled(true);
                }
            }
        });

        // D is the all-data choice: ticking it stores ALL and disables the three single boxes
        // until it is unticked.
        checkD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewAlert.setText("");
                    checkA.setEnabled(false);
                    checkB.setEnabled(false);
                    checkC.setEnabled(false);
                    mCurrentEtype[0] = ETypeData.ALL;
                } else {
                    checkA.setEnabled(true);
                    checkB.setEnabled(true);
                    checkC.setEnabled(true);
                }
            }
        });

        AlertDialog.Builder builderExport = generateDialog(aFragment, null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Two or three ticked boxes map to a combined type here, replacing
                        // whatever the last listener stored; with one box ticked, the listener's
                        // value stands. Example: A and C ticked, B not, gives ACCE_POCITION_TIME.
                        if (checkA.isChecked() && checkB.isChecked() && !checkC.isChecked()) {
                            mCurrentEtype[0] = ETypeData.ACCE_VELOCITY_TIME;
                        } else if (checkA.isChecked() && checkC.isChecked() && !checkB.isChecked()) {
                            mCurrentEtype[0] = ETypeData.ACCE_POCITION_TIME;
                        } else if (checkB.isChecked() && checkC.isChecked() && !checkA.isChecked()) {
                            mCurrentEtype[0] = ETypeData.VELO_POSITION_TIME;
                        } else if (checkA.isChecked() && checkB.isChecked() && checkC.isChecked()) {
                            mCurrentEtype[0] = ETypeData.ALL;
                        }

                        // With nothing ticked, the dialog is rebuilt with the validation text.
                        // Otherwise the flag is cleared and the name dialog opens with the chosen
                        // type.
                        if (!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked()) {
                            validateCheck = true;
                            exportDataSelectedCSV(aFragment);
                        } else {
                            validateCheck = false;
                            exportCSV(aFragment, mCurrentEtype[0]);
                        }
                    }
                }, dialogSaveView);

        builderExport.show();
    }


    /**
     * Method that create the dialog to export the data
     */
    public static void exportCSV(final BelsaniaFragmentTool aFragment) {
        // Plain export with no column filter: both the type and the camera selection stay null,
        // and those nulls are what reach the visitor.
        exportCSV(aFragment, null, null);
    }

    /**
     * Method that create the dialog to export the data
     */
    public static void exportCSV(final BelsaniaFragmentTool aFragment, final ETypeData aTypeData) {
        // Export limited by a data type chosen in the acceleration column dialog, with no camera
        // selection.
        exportCSV(aFragment, aTypeData, null);
    }

    /**
     * Method that create the dialog to export the data
     */
    public static void exportCSV(final BelsaniaFragmentTool aFragment, ExportCamera exportCamera) {
        // Export limited by a camera column selection, with no data type.
        exportCSV(aFragment, null, exportCamera);
    }

    /**
     * Method that create the dialog to export the data
     */
    public static void exportCSV(final BelsaniaFragmentTool aFragment, final ETypeData aTypeData, final ExportCamera exportCamera) {
        //inflate a dialog
        LayoutInflater factory = aFragment.getBelsaniaActivity().getLayoutInflater();

        // Asks for a file name, then writes the fragment's sample as CSV into the public export
        // directory under that name plus .csv.
        final View dialogSaveView = factory.inflate(R.layout.dialog_simple_input_text, null, false);
        final TextView textViewAlert = (TextView) dialogSaveView.findViewById(R.id.tvAlert);
        final EditText etNameGraph = (EditText) dialogSaveView.findViewById(R.id.input_text);

        // validate comes from the previous attempt's positive handler. It is 1 for a name that
        // failed Utils.validateInputRegularExpression and 2 for a name whose file already exists.
        if (validate == 1) {
            textViewAlert.setText(R.string.text_dialog_action_not_success_save);
        } else if (validate == 2) {
            textViewAlert.setText(R.string.validate_Exist);
        } else {
            textViewAlert.setText("");
        }

        // Any touch on the input clears the alert. Returning false leaves the event to the
        // EditText, so focus and cursor handling still work.
        etNameGraph.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                textViewAlert.setText("");
                return false;
            }
        });

        //Generate dialog
        AlertDialog.Builder builderExport =
                generateDialog(aFragment, R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nameFile = etNameGraph.getText().toString();

                        // The name is checked against the pattern first, then for an existing
                        // file, and only then is the file written, so an existing file is never
                        // overwritten. Example: a valid name whose .csv already exists sets
                        // validate to 2 and re-opens this dialog with the same type and camera
                        // arguments.
                        if (Utils.validateInputRegularExpression(nameFile)) {
                            //Validate if exist file
                            File file = new File(Lab4BC.getInstance().getPublicExportCsvDirectory()
                                    .getPath().concat("/").concat(nameFile).concat(".csv"));

                            if (!file.exists()) {
                                ExportCSVSampleVisitor visit = new ExportCSVSampleVisitor(nameFile);
                                visit.setTypeData(aTypeData);
                                visit.setExportCamera(exportCamera);
                                // The visitor writes the file. Its getFile result replaces the
                                // probe path, so the file that is opened is the one the visitor
                                // reports.
                                aFragment.getSample().accept(visit);
                                file = visit.getFile();
                                Toast.makeText(aFragment.getBelsaniaActivity(),
                                        R.string.text_dialog_action_success_save,
                                        Toast.LENGTH_LONG).show();
                                // Reset before opening the file, so the next export dialog starts
                                // without an alert.
                                validate = 0;
                                Utils.openWithApp(aFragment.getActivity(), file, "text/csv");
                            } else {
                                validate = 2;
                                // The recursive call shows a new dialog; the current one has
                                // already closed, since a click on an AlertDialog button dismisses
                                // it.
                                exportCSV(aFragment, aTypeData, exportCamera);
                            }
                        } else {
                            validate = 1;
                            exportCSV(aFragment, aTypeData, exportCamera);
                        }
                    }
                }, dialogSaveView);

        builderExport.show();
    }


    /**
     * Method that create the dialog to export the image
     */
    public static void exportImage(final BelsaniaFragmentTool aFragment) {
        //inflate a dialog
        LayoutInflater factory = aFragment.getBelsaniaActivity().getLayoutInflater();

        // Same flow as the CSV export, with the same shared validate codes. Here the fragment's
        // view is saved as a PNG in the public image directory.
        final View dialogSaveView = factory.inflate(R.layout.dialog_simple_input_text, null, false);
        final TextView textViewAlert = (TextView) dialogSaveView.findViewById(R.id.tvAlert);
        final EditText etNameGraph = (EditText) dialogSaveView.findViewById(R.id.input_text);

        if (validate == 1) {
            textViewAlert.setText(R.string.text_dialog_action_not_success_save);
        } else if (validate == 2) {
            textViewAlert.setText(R.string.validate_Exist);
        } else {
            textViewAlert.setText("");
        }

        etNameGraph.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                textViewAlert.setText("");
                return false;
            }
        });

        //Generate dialog
        AlertDialog.Builder builderExport =
                generateDialog(aFragment, R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the field again through the dialog view; this is the same EditText
                        // as etNameGraph.
                        String nameFile =
                                ((EditText) dialogSaveView.findViewById(R.id.input_text)).getText()
                                        .toString();
                        Boolean validName = Utils.validateInputRegularExpression(nameFile);
                        // The path is built before the name is checked, but it is only tested for
                        // existence when the name is valid.
                        File filePng =
                                new File(Lab4BC.getInstance().getPublicExportImageDirectory().getAbsolutePath()
                                        .concat("/").concat(nameFile).concat(".png"));

                        if (validName) {
                            // An existing PNG is never overwritten: code 2 re-opens the dialog. A
                            // free name is saved through FileUtils.saveToPath, confirmed with a
                            // toast and opened as image/png.
                            if (filePng.exists()) {
                                validate = 2;
                                exportImage(aFragment);
                            } else {
                                FileUtils.saveToPath(aFragment.getView(), filePng);
                                Toast.makeText(aFragment.getBelsaniaActivity(),
                                        R.string.text_dialog_action_success_save,
                                        Toast.LENGTH_LONG).show();
                                validate = 0;
                                Utils.openWithApp(aFragment.getActivity(), filePng, "image/png");
                            }
                        } else {
                            validate = 1;
                            exportImage(aFragment);
                        }
                    }
                }, dialogSaveView);

        builderExport.show();
    }


    /**
     * Confirms with a yes/no dialog, then replaces the current tool screen with a fresh instance
     * of the class that getScreenToolNewData returns.
     */
    private static void newSample(final BelsaniaFragmentTool aFragment) {
        BelsaniaDialog.generateDialog(aFragment, R.string.text_dialog_action_new_mark,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Class.newInstance needs an accessible no-argument constructor. If it
                            // fails, the exception is only logged and the current screen stays as
                            // it is.
                            BelsaniaFragmentTool screenFragmentNewData =
                                    (BelsaniaFragmentTool)
                                            ((ScreenSampleFragment.IOperationScreenSample) aFragment)
                                                    .getScreenToolNewData().newInstance();
                            aFragment.removeStackFragment();
                            // Sample.buildSample receives the current sample's class, so the new
                            // screen is loaded, before it is shown, with a new sample of the same
                            // concrete type.
                            screenFragmentNewData.load(Sample.buildSample(aFragment.getSample().getClass()));
                            aFragment.getBelsaniaActivity().changeFragment(screenFragmentNewData);
                        } catch (InstantiationException e) {
                            Log.e("InstantiationException", e.getMessage());
                        } catch (IllegalAccessException e) {
                            Log.e("IllegalAccessException", e.getMessage());
                        }
                    }
                }).show();
    }


    /**
     * Method that generates a dialog
     *
     * @param aFragment The father fragment that shows the dialog.
     * @param aMessage  Message value that shows the dialog.
     * @param aListener Listener value to action of the dialog
     */
    public static AlertDialog.Builder generateDialog(final BelsaniaFragment aFragment,
                                                     final Integer aMessage,
                                                     final DialogInterface.OnClickListener aListener) {
        // Delegates with no custom view, so the dialog shows only the message and the two buttons.
        return generateDialog(aFragment, aMessage, aListener, null);
    }


    /**
     * Method that generates a dialog
     *
     * @param aFragment The father fragment that shows the dialog.
     * @param aMessage  Message value that shows the dialog.
     * @param aListener Listener value to action of the dialog
     */
    public static AlertDialog.Builder generateDialog(final BelsaniaFragment aFragment,
                                                     final Integer aMessage,
                                                     final DialogInterface.OnClickListener aListener,
                                                     View aView) {
        // The dialog is non-cancelable, so back presses and outside taps do nothing and the user
        // must pick a button; the negative button only cancels. A null aMessage leaves the dialog
        // without text, which the column dialogs use when they pass only their own view.
        AlertDialog.Builder builderAlert = new AlertDialog.Builder(aFragment.getBelsaniaActivity());

        if (aMessage != null) {
            builderAlert.setMessage(aMessage);
        }
        if (aView != null) {
            builderAlert.setView(aView);
        }
        builderAlert.setCancelable(false);
        builderAlert.setPositiveButton(R.string.yes, aListener);
        builderAlert.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );
        return builderAlert;
    }

    /**
     * Same shell as above but without a message parameter, so the view is the only content.
     */
    public static AlertDialog.Builder generateDialog(final BelsaniaFragment aFragment,
                                                     final DialogInterface.OnClickListener aListener,
                                                     View aView) {
        AlertDialog.Builder builderAlert = new AlertDialog.Builder(aFragment.getBelsaniaActivity());

        if (aView != null) {
            builderAlert.setView(aView);
        }
        builderAlert.setCancelable(false);
        builderAlert.setPositiveButton(R.string.yes, aListener);
        builderAlert.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );
        return builderAlert;
    }


    /**
     * Method that generates a dialog
     *
     * @param aActivity The activity that shows the dialog.
     * @param aMessage  Message value that shows the dialog.
     * @param aListener Listener value to action of the dialog
     */
    public static AlertDialog.Builder generateDialog(final BelsaniaActivity aActivity,
                                                     final Integer aMessage,
                                                     final DialogInterface.OnClickListener aListener,
                                                     View aView) {

        // Activity-based version of the fragment overload, for callers that hold an activity
        // instead of a fragment.
        AlertDialog.Builder builderAlert = new AlertDialog.Builder(aActivity);

        if (aMessage != null) {
            builderAlert.setMessage(aMessage);
        }

        if (aView != null) {
            builderAlert.setView(aView);
        }

        builderAlert.setCancelable(false);
        builderAlert.setPositiveButton(R.string.yes, aListener);
        builderAlert.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );

        return builderAlert;
    }


    /**
     * Method that generates a dialog
     *
     * @param aActivity      The activity that shows the dialog.
     * @param isButtonYES    Whether the dialog has the positive button.
     * @param aOptionMessage Text of the negative button.
     * @param aListener      Listener value to action of the dialog
     */
    public static AlertDialog.Builder generateDialog(final BelsaniaActivity aActivity,
                                                     final Boolean isButtonYES,final Integer aOptionMessage,
                                                     final DialogInterface.OnClickListener aListener,
                                                     View aView) {

        // isButtonYES is unboxed, so a null value throws NullPointerException. When it is false
        // the dialog has only the negative button, labelled by aOptionMessage, and aListener is
        // never attached.
        AlertDialog.Builder builderAlert = new AlertDialog.Builder(aActivity);
        if (aView != null) {
            builderAlert.setView(aView);
        }
        builderAlert.setCancelable(false);
        if(isButtonYES){
            builderAlert.setPositiveButton(R.string.yes, aListener);
        }
        builderAlert.setNegativeButton(aOptionMessage,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );

        return builderAlert;
    }

    /**
     * One-button dialog whose single negative button runs aListener and then cancels. aListener
     * must not be null, because it is called without a check.
     */
    public static AlertDialog.Builder generateDialogSingle(final BelsaniaActivity aActivity,
                                                     final Integer aOptionMessage,
                                                     final DialogInterface.OnClickListener aListener,
                                                     View aView) {

        AlertDialog.Builder builderAlert = new AlertDialog.Builder(aActivity);
        if (aView != null) {
            builderAlert.setView(aView);
        }
        builderAlert.setCancelable(false);
        builderAlert.setNegativeButton(aOptionMessage,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        aListener.onClick(dialog,id);
                        dialog.cancel();
                    }
                }
        );

        return builderAlert;
    }

    /**
     * Shows a non-cancelable dialog with a VideoView and a play button; only its close button
     * dismisses it.
     */
    public static void previewVideo(File file, BelsaniaActivity context) {
        //inflate a dialog
        LayoutInflater factory = context.getLayoutInflater();

        final VideoView videoView;
        Button btnPlay;

        //Init view
        final View dialogView = factory.inflate(R.layout.dialog_preview_video, null, false);
        //Controls
        videoView = (VideoView) dialogView.findViewById(R.id.video);
        btnPlay = (Button) dialogView.findViewById(R.id.btnPlay);

        Uri uri = null;
        if (file != null) {
            // The URI is parsed from the file's path string. With a null file, no URI is set and
            // playback is not started.
            uri = Uri.parse(file.toString());
        }

        if (uri != null) {
            videoView.setVideoURI(uri);
            videoView.start();
        }

        // Play calls start again, so the user can play the video from the dialog once the
        // automatic start has run.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
            }
        });

        // false drops the yes button. The empty listener fills the signature but is never
        // attached, because only the positive button would use it.
        AlertDialog.Builder builder = generateDialog(context, false, R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        }, dialogView);

        builder.show();
    }

    /**
     * Asks for a number and passes it to the vector adapter's weighing. The entry must be
     * non-empty and pass vectorAdapter.isNumeric; otherwise validate becomes 1 and the dialog is
     * rebuilt with the invalid-number text.
     */
    public static void vectorWeighing(final VectorToolFragment aFragment, final VectorAdapter vectorAdapter) {
        //inflate a dialog
        LayoutInflater factory = aFragment.getBelsaniaActivity().getLayoutInflater();

        final View dialogSaveView = factory.inflate(R.layout.dialog_vector_weighing, null, false);
        final TextView textViewAlert = (TextView) dialogSaveView.findViewById(R.id.tvAlert);
        final EditText numberWithout = (EditText) dialogSaveView.findViewById(R.id.input_number);

        // Only code 1 shows text here, so a 2 left over from an export dialog just clears the
        // alert.
        if (validate == 1) {
            textViewAlert.setText(R.string.text_dialog_action_invalid_number);
        } else {
            textViewAlert.setText("");
        }

        numberWithout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                textViewAlert.setText("");
                return false;
            }
        });

        AlertDialog.Builder builderExport =
                generateDialog(aFragment, R.string.title_dialog_weighing,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EditText number = (EditText) dialogSaveView.findViewById(R.id.input_number);

                                // Only text that is non-empty and accepted by isNumeric reaches
                                // Float.valueOf. The reset to 0 keeps the next weighing dialog
                                // free of the alert.
                                if (!number.getText().toString().equalsIgnoreCase("") && vectorAdapter.isNumeric(number.getText().toString())) {
                                    validate = 0;
                                    String numberWithout = number.getText().toString();
                                    vectorAdapter.weighing(Float.valueOf(numberWithout));
                                } else {
                                    validate = 1;
                                    vectorWeighing(aFragment, vectorAdapter);
                                }
                            }
                        }, dialogSaveView);

        builderExport.show();
    }

    /**
     * Dialog that asks for a name and saves the sample with it.
     **/
    public static class DialogSaveSample implements TextWatcher {
        //View xml
        EditText mEditText;
        /**
         * Shown only while the typed name fails Utils.validateInputRegularExpression.
         */
        TextView mErrorMessage;

        /**
         * Built once in the constructor; it would stay null only if preference returned true, and
         * show and dismiss check for that case.
         */
        private androidx.appcompat.app.AlertDialog mAlert;
        private androidx.appcompat.app.AlertDialog.Builder mBuilder;
        private DialogInterface.OnClickListener mListenerPositive;
        private DialogInterface.OnClickListener mListenerNegative;

        private boolean mValidName;
        /**
         * Holds the last name that passed validation. An invalid edit leaves the previous valid
         * name here while the positive button is disabled.
         */
        private String mName = "";
        private ISample mSample;

        SharedPreferences mSharedPreference;


        /**
         * Builds the dialog once. It inflates the layout, registers this object as the EditText's
         * TextWatcher, and wires yes to save the sample with a SaveSampleVisitor before running
         * the caller's optional listener.
         */
        public DialogSaveSample(Context context, ISample sample) {
            // preference returns false in the shown code, so construction goes on to the end. If
            // it returned true, mAlert would stay null and show and dismiss would do nothing.
            if (preference(context)) {
                return;
            }

            mBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);

            mSample = sample;

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.dialog_save_sample, null);

            //Init controls
            mErrorMessage = (TextView) AndroidUtils.findViewById(view, R.id.text_view);
            mEditText = (EditText) AndroidUtils.findViewById(view, R.id.edit_text);
            // Registering this object sends each edit to onTextChanged and so to onChangeText,
            // which keeps mName and the positive button in step with the text.
            mEditText.addTextChangedListener(this);
            mErrorMessage.setVisibility(View.GONE);
            mBuilder.setView(view);

            mBuilder.setTitle(R.string.dialog_savescreen_title);

            mBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The visitor gets the name held at click time. The sample is saved before the
                    // caller's positive listener runs, so that listener sees a saved sample.
                    SaveSampleVisitor sampleVisitor = new SaveSampleVisitor(mName);
                    mSample.accept(sampleVisitor);
                    if (mListenerPositive != null) {
                        mListenerPositive.onClick(dialog, which);
                    }
                }
            });
            mBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismisses explicitly, then notifies the optional caller listener.
                    dismiss();

                    if (mListenerNegative != null) {
                        mListenerNegative.onClick(dialog, which);
                    }
                }
            });

            // Created here rather than at show time, so onChangeText can reach the dialog's
            // buttons through mAlert once the dialog is on screen, before any typing.
            mAlert = mBuilder.create();
        }

        private boolean preference(Context context) {
            return false;
        }

        /**
         * Optional; runs after the save, with the dialog and button index from the click.
         */
        public void setOnPositiveAnswer(DialogInterface.OnClickListener positive) {
            mListenerPositive = positive;
        }

        public void setOnNegativeAnswer(DialogInterface.OnClickListener negative) {
            mListenerNegative = negative;
        }

        /**
         * Example: when the typed text fails the pattern, the error shows and yes is disabled.
         * Typing until it passes hides the error, stores the text as mName and enables yes again.
         */
        void onChangeText(CharSequence s) {

            mValidName = Utils.validateInputRegularExpression(s.toString());

            if (mValidName) {
                mErrorMessage.setVisibility(View.GONE);
                mName = s.toString();
                mAlert.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            } else {
                mErrorMessage.setVisibility(View.VISIBLE);
                mAlert.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            }

        }

        /**
         * Does nothing when mAlert was never built.
         */
        public void show() {
            if (mAlert != null) {
                mAlert.show();
            }
        }

        /**
         * Also called by the no button; does nothing when mAlert is null.
         */
        public void dismiss() {
            if (mAlert != null)
                mAlert.dismiss();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Validation runs from onTextChanged alone; the before and after callbacks are left empty.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onChangeText(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
