/*
 * Shows a list of saved samples in a swipeable Android list, one row per entry of the shared
 * iSamples list. BaseSwipeAdapter calls generateView to build a row and its ViewHolder, then
 * fillValues to bind that row's title, date and click handlers to one position. Tapping the row
 * opens the sample's screen through a visitor and sends a tracking event. Swiping the row right
 * shows edit and delete buttons, each behind a confirmation dialog. The play button appears only
 * when the screen-level flags in mInfoScreenSample say the samples have sound or media.
 */
package com.belsania.lab4physics.dashboard.view.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.view.component.activity.BelsaniaActivity;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaniaDialog;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.SoundReproduceStored;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;
import com.belsania.lab4physics.tools.common.visitor.DeleteSampleVisitor;
import com.belsania.lab4physics.tools.common.visitor.UpdateSampleVisitor;
import com.belsania.lab4physics.tools.common.visitor.ViewSampleV2Visitor;

import java.text.DateFormat;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleListViewAdapter extends BaseSwipeAdapter {

    /**
     * Hosting activity; it is used to inflate rows and dialogs and to switch to the fragment of
     * the sample that was opened.
     */
    private BelsaniaActivity context;
    private List<ISample> iSamples = null;
    private SoundReproduceStored soundReproduceStored = null;
    /**
     * Flags for the whole screen, not per row: they decide whether every row shows the play button
     * and what that button does.
     */
    private ScreenSampleFragment.InfoScreenSample mInfoScreenSample;

    /**
     * Keeps the child views found in generateView, so that fillValues can reach them through the
     * row's tag without searching the view tree again.
     */
    private static class ViewHolder{

        private View layout;
        private TextView txtTitleName,txtSubtitelDate;
        private ImageButton btnPlaySample,btnEditSample,btnDeleteSample;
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

        public TextView getTxtSubtitelDate() {
            return txtSubtitelDate;
        }

        public void setTxtSubtitelDate(TextView txtSubtitelDate) {
            this.txtSubtitelDate = txtSubtitelDate;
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

        public ImageButton getBtnEditSample() {
            return btnEditSample;

        }

        public void setBtnEditSample(ImageButton btnEditSample) {
            this.btnEditSample = btnEditSample;
        }

        public ImageButton getBtnDeleteSample() {
            return btnDeleteSample;
        }

        public void setBtnDeleteSample(ImageButton btnDeleteSample) {
            this.btnDeleteSample = btnDeleteSample;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * The list is kept as given and is not copied, so getCount, getItem and every position-based
     * handler read whatever the list holds at that moment.
     */
    public SampleListViewAdapter(BelsaniaActivity mContext, List<ISample> iSamples, ScreenSampleFragment.InfoScreenSample infoScreenSample) {
        context = mContext;
        this.iSamples = iSamples;
        this.mInfoScreenSample = infoScreenSample;
    }

    /**
     * Builds a row without data; fillValues must run afterwards, because it relies on the
     * ViewHolder stored in the tag here.
     */
    @Override
    public View generateView(int position, ViewGroup viewGroup) {

        final ViewHolder finalView = new ViewHolder();
        // The row is inflated with no parent, so the framework adds it to the list later.
        View view = LayoutInflater.from(context).inflate(R.layout.screen_sample_adapter,null);

        // getSwipeLayoutResourceId returns the same id for every position, so each row finds its
        // SwipeLayout the same way.
        finalView.setmSwipeLayout((SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position)));
        finalView.setBtnPlaySample((ImageButton) view.findViewById(R.id.view_play));
        finalView.setBtnEditSample((ImageButton) view.findViewById(R.id.edit_sample));
        finalView.setBtnDeleteSample((ImageButton) view.findViewById(R.id.delete_sample));
        finalView.setTxtTitleName((TextView) view.findViewById(R.id.ssa_title_name));
        finalView.setTxtSubtitelDate((TextView) view.findViewById(R.id.sample_time_stamp_tv));
        finalView.setLayout(view.findViewById(R.id.ssa_layout));
        finalView.setImageView((ImageView) view.findViewById(R.id.arrow_to_open));
        // The tag is how fillValues gets this holder back; without it the cast in fillValues would
        // fail.
        view.setTag (finalView);

        //swipe open & close pull

        finalView.getmSwipeLayout().setShowMode(SwipeLayout.ShowMode.PullOut);
        // The action buttons slide in from the right edge as the row is dragged.
        finalView.getmSwipeLayout().setDragEdge(SwipeLayout.DragEdge.Right);

        // Flips the arrow icon 180 degrees around Y while the row opens or is open, and back to 0
        // while it closes or is closed, so the arrow points the way the row can move next.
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
     * Runs each time a row is bound to a position and sets its listeners again, so each handler
     * captures the final position it was bound with.
     */
    @Override
    public void fillValues(final int position, View view) {

        final ViewHolder viewHolder = (ViewHolder) view.getTag ();
        // The date uses the FULL style of the device's default locale.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);

        viewHolder.getTxtTitleName().setText(iSamples.get(position).getInformation().getName());
        viewHolder.getTxtSubtitelDate().setText(dateFormat.format(iSamples.get(position).getInformation().getDate()));

        // Si posee algún sonido se agrega el boton play
        if (mInfoScreenSample.getmSound() || mInfoScreenSample.getmHaveMedia()) {

            // The play button is visible when either flag is true. If both are true, the media
            // listener set below replaces the sound listener, because a view keeps only its last
            // OnClickListener.
            if (mInfoScreenSample.getmSound()) {
                viewHolder.getBtnPlaySample().setVisibility(View.VISIBLE);

                viewHolder.getBtnPlaySample().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
            // Both checks read the screen-wide flags, so this branch runs for every row or for
            // none.
            if (mInfoScreenSample.getmHaveMedia()) {
                viewHolder.getBtnPlaySample().setVisibility(View.VISIBLE);
                viewHolder.getBtnPlaySample().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Requires every sample on a media screen to be a SampleCameraTool; any
                        // other ISample makes this cast throw ClassCastException.
                        SampleCameraTool tool = (SampleCameraTool) iSamples.get(position);
                        BelsaniaDialog.previewVideo(tool.getExtraInfo().getFile(),context);
                    }
                });
            }
        }else{
            // With neither flag set, the button is removed from the layout instead of only being
            // hidden.
            viewHolder.getBtnPlaySample().setVisibility(View.GONE);
        }



        // Opens the sample. The visitor runs first, so the fragment it picks is ready by the time
        // changeFragment runs at the end.
        viewHolder.getLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ViewSampleV2Visitor visitor = new ViewSampleV2Visitor();
                iSamples.get(position).accept(visitor);
                // The event properties are built in a JSONObject. If put throws a JSONException,
                // the trace is printed and the fragment still opens.
                ITracker mTracker = TrackerFactory.getCurrentALL();

                JSONObject json = new JSONObject();
                try {
                    json.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                    // The current science name is sent in upper case.
                    json.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                    json.put(TrackerProperties.tool_id.name(),iSamples.get(position).getIdentifierTool());
                    json.put(TrackerProperties.tool_name.name(),EToolType.solveSubTypeFromId(iSamples.get(position).getIdentifierTool()));
                    TeamworkDataModel dataModel = Lab4BCv2.getInstance().getDataTeamWork();
                    // The experiment fields are added unless the id equals the text "null". The
                    // team check below works the same way, so either pair can be missing from the
                    // event.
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

                // Camera samples are flagged as saved before their fragment is shown.
                if(iSamples.get(position) instanceof SampleCameraTool){
                    ((SampleCameraTool) iSamples.get(position)).setIsSaved(true);
                }

                // Swaps in the fragment that the visitor picked for this sample's type.
                context.changeFragment(visitor.getFragment());
            }
        });

        // Asks for a new name in a dialog with one text field, then applies it through a visitor.
        viewHolder.getBtnEditSample().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final View view2 = context.getLayoutInflater().inflate(R.layout.dialog_simple_input_text,null,false);
                final TextView input = (TextView) view2.findViewById(R.id.input_text);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setMessage(R.string.text_dialog_action_edit);
                builder.setView(view2);
                // The dialog can't be dismissed with back or an outside tap; only Save or Cancel
                // close it.
                builder.setCancelable(false);

                //seteo del boton de alerta y eventos de el
                builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Toast.makeText(context, R.string.edit_accepted, Toast.LENGTH_LONG).show();

                        // The text is read when Save is pressed, not when the dialog opens; an
                        // empty field is passed on as an empty string.
                        iSamples.get(position).accept(new UpdateSampleVisitor(input.getText().toString()));

                        // Rebinding makes rows show the name again through fillValues. The swipe
                        // row is then closed and the arrow turned back to its resting angle.
                        notifyDataSetChanged();

                        viewHolder.getmSwipeLayout().close();
                        viewHolder.getImageView().setRotationY(0f);

                    }
                });

                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();
            }
        });

        // Deletes the sample through a visitor after a yes/no confirmation that can't be dismissed
        // any other way.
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

                        //delete sample position
                        iSamples.get(position).accept(new DeleteSampleVisitor());

                        // The open row is closed before the list is rebound, so the rebuilt row
                        // starts closed.
                        viewHolder.getmSwipeLayout().close();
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

    /**
     * The row count follows the list's current size, so a change to iSamples shows after
     * notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return iSamples.size();
    }

    @Override
    public Object getItem(int i) {
        return iSamples.get(i);
    }

    /**
     * Returns 0 for every row, so item ids don't tell samples apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Used for each position, including the lookup in generateView.
     */
    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_layout;
    }
}
