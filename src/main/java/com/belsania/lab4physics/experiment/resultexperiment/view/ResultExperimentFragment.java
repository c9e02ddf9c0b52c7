/*
 * Fragment for the end of an experiment. It reads the experiment title, id, team id and team user
 * ids from its arguments, and shows one of four image, title and subtitle sets picked at random.
 * It offers retry and home buttons. Each button sends a tracking event with the experiment and
 * subject names in upper case. It then sets the activity result, 2 for retry and 1 for home, and
 * finishes the activity. The click handlers read the argument fields only when a button is
 * pressed.
 */
package com.belsania.lab4physics.experiment.resultexperiment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultExperimentFragment extends BelsaniaFragment {



    /**
     * Bundle keys read in onCurrentArguments; TAG_TEAM_ID_USERS holds a string ArrayList, the
     * others plain strings.
     */
    public static final String TAG_TITLE_ELEMENT = "SD";
    public static final String TAG_ID_ELEMENT = "ID";
    public static final String TAG_TEAM_ID = "T_ID";
    public static final String TAG_TEAM_ID_USERS = "T_ID_USERS";


    /**
     * Parallel lists: the same index selects a matching drawable, title and subtitle.
     */
    private ArrayList<Integer> listDrawable, listTitle, listSubTitle;




    private TextView title;
    private TextView subTitle;
    private ImageView imgRandom;
    private Button btnRetry;
    private Button btnHome;
    private Toolbar toolbar;


    private String mTitle;
    private String mId;
    private ArrayList<String> mIdUsersTeam;
    private String mIdTeam;


    public ResultExperimentFragment(){


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowInformation(true);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout_* attributes from the XML are not applied, and the
        // view is returned unattached for the fragment to add.
        View root = inflater.inflate(R.layout.activity_finish_experiment,null,false);


        toolbar = AndroidUtils.findViewById(root, R.id.toolbar);
        imgRandom = AndroidUtils.findViewById(root, R.id.img_random);
        title = AndroidUtils.findViewById(root, R.id.title_finish);
        subTitle = AndroidUtils.findViewById(root, R.id.sub_title_finish);
        btnRetry = AndroidUtils.findViewById(root, R.id.btn_retry);
        btnHome = AndroidUtils.findViewById(root, R.id.btn_home);
        return root;
    }


    @Override
    public void onCurrentArguments(Bundle bundle) {


        // A key missing from the bundle leaves its field null. mTitle is used both as the action
        // bar title and in upper case in the tracking payloads.
        mTitle = bundle.getString(TAG_TITLE_ELEMENT);
        mId = bundle.getString(TAG_ID_ELEMENT);
        mIdTeam = bundle.getString(TAG_TEAM_ID);
        mIdUsersTeam = bundle.getStringArrayList(TAG_TEAM_ID_USERS);


    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar(toolbar);

        // The lists are created anew each time the view is created, because random() appends four
        // entries per call and would otherwise pile up duplicates.
        listDrawable = new ArrayList<>();
        listTitle = new ArrayList<>();
        listSubTitle = new ArrayList<>();
        random();

        clicks();
    }


    @Override
    public void onRequestInformation(InformationFragment info) {
        super.onRequestInformation(info);
        // The action bar shows the experiment title taken from the arguments.
        info.setActionBarStringTitle(mTitle);

    }

    private void random() {
        listDrawable.add(R.drawable.finish_4);
        listDrawable.add(R.drawable.finish_1);
        listDrawable.add(R.drawable.finish_2);
        listDrawable.add(R.drawable.finish_3);

        listTitle.add(R.string.finish_0_title);
        listTitle.add(R.string.finish_1_title);
        listTitle.add(R.string.finish_2_title);
        listTitle.add(R.string.finish_3_title);

        listSubTitle.add(R.string.finish_0_subtitle);
        listSubTitle.add(R.string.finish_1_subtitle);
        listSubTitle.add(R.string.finish_2_subtitle);
        listSubTitle.add(R.string.finish_3_subtitle);

        // nextDouble() is in [0, 1), so times 4 the value is in [0, 4), and the int cast truncates
        // it to 0..3, one per list entry. For example, 0.73 gives 2.92 and then 2, which shows
        // finish_2 with finish_2_title and finish_2_subtitle. A value of 0.1 gives 0, which pairs
        // drawable finish_4 with finish_0_title.
        double rand = 0 + (new Random().nextDouble()) * (4);

        int finaleRand = (int) rand;


        imgRandom.setImageResource(listDrawable.get(finaleRand));
        title.setText(listTitle.get(finaleRand));
        subTitle.setText(listSubTitle.get(finaleRand));

    }


    private void clicks() {
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Team user ids are copied into a JSONArray. They are sent only when mIdTeam is
                // not the literal string "null", which SteppersVM stores when there is no team.
                String[] items = mIdUsersTeam.toArray(new String[0]);
                JSONArray jsonArray = new JSONArray();
                for (String item : items) {
                    jsonArray.put(item);
                }

                // The retry event carries the source, the subject and the experiment id and name,
                // plus team fields when present.
                ITracker tracker = TrackerFactory.getCurrentMix();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                    jsonObject.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                    jsonObject.put(TrackerProperties.experiment_id.name(), mId);
                    jsonObject.put(TrackerProperties.experiment_name.name(), mTitle.toUpperCase());
                    if (!Objects.equals(mIdTeam, "null")) {
                        jsonObject.put(TrackerProperties.team_id.name(), mIdTeam);
                        jsonObject.put(TrackerProperties.team_users_id.name(), jsonArray);
                    }
                    tracker.track(TrackerEvents.EXPERIMENT_RETRY_SELECTED.name(), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                onClickRepeat();

            }
        });
        // The home event has the same fields as the retry event, without team data.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ITracker tracker = TrackerFactory.getCurrentMix();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                    jsonObject.put(TrackerProperties.experiment_id.name(), mId);
                    jsonObject.put(TrackerProperties.experiment_name.name(), mTitle.toUpperCase());
                    jsonObject.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                    tracker.track(TrackerEvents.EXPERIMENT_GOTOLABS_SELECTED.name(), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                onClickHome();

            }
        });

    }

    void onClickRepeat() {

        // Result code 2 tells the calling activity that the user chose to retry.
        backRequestActivity(2);


    }

    void onClickHome() {
        // Result code 1 tells the calling activity that the user chose to go home.
        backRequestActivity(1);

    }
    /**
     * Sets the result code with an empty intent, then closes the host activity through the base
     * class's finishActivity.
     */
    private void backRequestActivity(int type) {
        Intent intent = new Intent();
        getActivity().setResult(type, intent);
        finishActivity();
    }
}
