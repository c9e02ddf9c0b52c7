/*
 * Shows saved samples in a swipeable Android list, one row per entry of iSamples. BaseSwipeAdapter
 * calls generateView to create a row and store a ViewHolder in its tag, and fillValues to bind a
 * position's name, date and handlers. Tapping a row sends a tracking event and opens the sample's
 * fragment, which a visitor picks. Swiping right shows edit and delete buttons: edit opens an
 * update dialog, and delete confirms, runs a delete visitor and removes the sample from the shared
 * list.
 */
package com.belsania.lab4physics.dashboard.view.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.view.component.activity.BelsaniaActivity;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel;
import com.belsania.lab4physics.tools.common.visitor.DeleteSampleV2Visitor;
import com.belsania.lab4physics.tools.common.visitor.ViewSampleV2Visitor;

import java.text.DateFormat;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleListViewAdapterV2 extends BaseSwipeAdapter implements MaterialDialog.SingleButtonCallback {

    /**
     * Hosting activity; it is used to inflate rows, build dialogs and switch fragments.
     */
    private BelsaniaActivity context;
    /**
     * Backing list, kept without copying; the delete handler removes entries from it directly, so
     * the caller's list shrinks too.
     */
    private List<ISample> iSamples = null;


    /**
     * Does nothing; the dialogs created here pass their own anonymous callbacks instead.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

    }

    /**
     * Holds a row's child views; it is filled once in generateView and read back from the tag in
     * fillValues.
     */
    private static class ViewHolder{

        private View layout;
        private TextView txtTitleName,txtSubtitleDate;
        private ImageButton btnPlaySample;
        private Button btnEditSample,btnDeleteSample;
        private SwipeLayout mSwipeLayout;
        private ImageView imageView;

        public View getLayout() {
            return layout;
        }

        public void setLayout(View layout) {
            this.layout = layout;
        }

        public TextView getTxtTitleName() {
            return txtTitleName;
        }

        public void setTxtTitleName(TextView txtTitleName) {
            this.txtTitleName = txtTitleName;
        }

        public TextView getTxtSubtitleDate() {
            return txtSubtitleDate;
        }

        public void setTxtSubtitleDate(TextView txtSubtitleDate){
            this.txtSubtitleDate = txtSubtitleDate;
        }

        public ImageButton getBtnPlaySample() {
            return btnPlaySample;
        }

        public void setBtnPlaySample(ImageButton btnPlaySample) {
            this.btnPlaySample = btnPlaySample;
        }

        public SwipeLayout getmSwipeLayout() {
            return mSwipeLayout;
        }

        public void setmSwipeLayout(SwipeLayout mSwipeLayout) {
            this.mSwipeLayout = mSwipeLayout;
        }

        public Button getBtnEditSample() {
            return btnEditSample;
        }

        /**
         * Assigning the button also paints its background red, so this setter needs a non-null
         * view.
         */
        public void setBtnEditSample(Button btnEditSample) {
            this.btnEditSample = btnEditSample;

            this.btnEditSample.setBackgroundColor(Color.RED);
        }

        public Button getBtnDeleteSample() {
            return btnDeleteSample;
        }

        /**
         * Like the edit setter, this paints the delete button red when it is assigned.
         */
        public void setBtnDeleteSample(Button btnDeleteSample) {
            this.btnDeleteSample = btnDeleteSample;
            this.btnDeleteSample.setBackgroundColor(Color.RED);
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * Stores the activity and list as given; every handler indexes into this same list.
     */
    public SampleListViewAdapterV2(BelsaniaActivity mContext, List<ISample> iSamples) {
        context = mContext;
        this.iSamples = iSamples;
    }

    /**
     * Builds an empty row and its holder; fillValues fills it later through the tag set here.
     */
    @Override
    public View generateView(int position, ViewGroup viewGroup) {

        final ViewHolder finalView = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.screen_sample_adapter,null);

        // Every position uses the same SwipeLayout id from getSwipeLayoutResourceId.
        finalView.setmSwipeLayout((SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position)));
        finalView.setBtnPlaySample((ImageButton) view.findViewById(R.id.view_play));
        finalView.setBtnEditSample((Button) view.findViewById(R.id.edit_sample));
        finalView.setBtnDeleteSample((Button) view.findViewById(R.id.delete_sample));
        finalView.setTxtTitleName((TextView) view.findViewById(R.id.ssa_title_name));
        finalView.setTxtSubtitleDate((TextView) view.findViewById(R.id.ssa_subtitle_date));
        finalView.setLayout((LinearLayout) view.findViewById(R.id.ssa_layout));
        finalView.setImageView((ImageView) view.findViewById(R.id.arrow_to_open));
        // fillValues depends on this tag to get the holder back.
        view.setTag (finalView);

        //swipe open & close pull

        finalView.getmSwipeLayout().setShowMode(SwipeLayout.ShowMode.PullOut);
        // The action buttons slide in from the right edge.
        finalView.getmSwipeLayout().setDragEdge(SwipeLayout.DragEdge.Right);

        // Turns the arrow 180 degrees around Y while the row opens and back to 0 while it closes,
        // so the arrow always shows the direction the row can move.
        finalView.getmSwipeLayout().addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                finalView.getImageView().setRotationY(180f);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                finalView.getImageView().setRotationY(180f);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                finalView.getImageView().setRotationY(0f);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                finalView.getImageView().setRotationY(0f);
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });



        return view;
    }

    /**
     * Runs on every bind and replaces all three click listeners, which capture this call's final
     * position.
     */
    @Override
    public void fillValues(final int position, View view) {

        final ViewHolder viewHolder = (ViewHolder) view.getTag ();
        // FULL date style in the default locale.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);

        viewHolder.getTxtTitleName().setText(iSamples.get(position).getInformation().getName());
        viewHolder.getTxtSubtitleDate().setText(dateFormat.format(iSamples.get(position).getInformation().getDate()));



        // Opens the sample. The visitor runs first so that getFragment has a result when
        // changeFragment is called.
        viewHolder.getLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ViewSampleV2Visitor visitor = new ViewSampleV2Visitor();
                iSamples.get(position).accept(visitor);
                // Builds the tracking properties. A JSONException is printed and skipped, and
                // navigation still happens.
                ITracker mTracker = TrackerFactory.getCurrentALL();

                JSONObject json = new JSONObject();
                try {
                    json.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                    json.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                    json.put(TrackerProperties.tool_id.name(),iSamples.get(position).getIdentifierTool());
                    json.put(TrackerProperties.tool_name.name(),EToolType.solveSubTypeFromId(iSamples.get(position).getIdentifierTool()));
                    TeamworkDataModel dataModel = Lab4BCv2.getInstance().getDataTeamWork();
                    // Experiment and team fields are left out when their id equals the text
                    // "null", so an event can have neither, one or both pairs.
                    if(!Objects.equals(dataModel.getIdExperiment(), "null")){
                        json.put(TrackerProperties.experiment_id.name(),dataModel.getIdExperiment());
                        json.put(TrackerProperties.experiment_name.name(),dataModel.getNameExperiment());
                    }
                    if(!Objects.equals(dataModel.getIdTeam(), "null")) {
                        json.put(TrackerProperties.team_id.name(),dataModel.getIdTeam());
                        json.put(TrackerProperties.team_users_id.name(),dataModel.getIdUsersTeam());
                    }

                    mTracker.track(TrackerEvents.TOOL_OPEN_SAVED_SAMPLE_SELECTED.name(),json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Camera samples are marked saved before they are opened.
                if(iSamples.get(position) instanceof SampleCameraTool){
                    ((SampleCameraTool) iSamples.get(position)).setIsSaved(true);
                }

                context.changeFragment(visitor.getFragment());
            }
        });

        viewHolder.getBtnEditSample().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the sample itself rather than its index.
                final BelsaNiaDialogV2.IDialog dialogUpdateSample = new BelsaNiaDialogV2.DialogUpdateSample(context,iSamples.get(position));

                // This callback does not change the sample itself; it refreshes the rows so they
                // re-read names from iSamples, closes the swipe and resets the arrow.
                dialogUpdateSample.setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Toast.makeText(context, R.string.edit_accepted, Toast.LENGTH_LONG).show();
                        SampleListViewAdapterV2.this.notifyDataSetChanged();

                        viewHolder.getmSwipeLayout().close();
                        viewHolder.getImageView().setRotationY(0f);
                    }
                });
                dialogUpdateSample.show();
            }
        });

        // Deletes after a yes/no confirmation that can't be dismissed with back or an outside tap.
        viewHolder.getBtnDeleteSample().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setMessage(R.string.text_dialog_action_delete);
                builder.setCancelable(false);

                //seteo del boton de alerta y eventos de el
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Toast.makeText(context, R.string.delete_accepted, Toast.LENGTH_LONG).show();
                        // The sample is read by position once, before the list changes. The same
                        // reference is given to the visitor and then removed, so both steps act on
                        // one object.
                        final ISample sample = iSamples.get(position);

                        sample.accept(new DeleteSampleV2Visitor());
                        // Removes by object, not index. For example, with 3 samples, deleting
                        // position 1 leaves getCount at 2, and the rows after it move up one
                        // position on the next rebind.
                        iSamples.remove(sample);
                        viewHolder.getmSwipeLayout().close();
                        // Runs after the removal, so the rebuilt list no longer has the deleted
                        // row.
                        notifyDataSetChanged();
                    }
                });

                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();
            }
        });
    }

    @Override
    public int getCount() {
        // Follows the list's current size, including removals made by the delete handler.
        return iSamples.size();
    }

    @Override
    public Object getItem(int i) {
        return iSamples.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row gets id 0.
        return 0;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // The same id is used for all positions; generateView looks up the SwipeLayout with it.
        return R.id.swipe_layout;
    }
}
