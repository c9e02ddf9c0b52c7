/*
 * Forms the view side of the dashboard: onResume starts the presenter on every resume, and the
 * presenter calls back into the navigation and dialog methods here. Each navigation goes through
 * BelsaNiaAnimator with an IAnimateActions. Its doAnimation reveals mtheAnimatorView over the
 * pager, and its postAnimation opens the target screen, either at the end of the reveal or
 * directly through doWithOutAnimation. The reveal flag is read on the next onResume to undo the
 * reveal and restore the app bar. setPresenter must be called before the fragment resumes, and
 * setMainView before the offline list is shown.
 */
package com.belsania.lab4physics.dashboard.maindashboard.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.jaouan.revealator.Revealator;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.animators.IAnimateActions;
import com.belsania.lab4physics.common.view.animators.BelsaNiaAnimator;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTabs;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationRegisterFragment;
import com.belsania.lab4physics.dashboard.contracts.IDashboardViewContract;
import com.belsania.lab4physics.dashboard.contracts.IMainMenuContract;
import com.belsania.lab4physics.dashboard.maindashboard.presenter.IDashboardPresentation;
import com.belsania.lab4physics.dashboard.tool.view.IntroToolFragment;
import com.belsania.lab4physics.experiment.listexperiment.view.ExperimentListFragment;
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium;
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2;
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseDashboardFragment extends BelsaniaFragmentTabs implements IDashboardViewContract,
        View.OnClickListener {

    /**
     * Used as the request code for every startActivityForResult here, including the
     * experiment-list and tool screens, not only for registration.
     */
    public final static int REQUEST_CODE_REGISTER = 44;

    protected IDashboardPresentation mPresentation;
    protected MaterialDialog mDialog;
    protected LayoutInflater mInflater;
    protected View mViewDialogOnline;

    /**
     * Funcion de Animación
     */
    protected View mtheAnimatorView;
    protected BelsaNiaAnimator mAnimator;
    /**
     * Set to true when a reveal starts, so the next onResume knows the reveal was left over the
     * pager and must be undone.
     */
    protected boolean mtheAnimatorViewReveal = false;
    protected View rootView;
    protected AppBarLayout appBarLayout;
    protected IMainMenuContract.view mainView;

    /**
     * Returns this so the call can be chained when the fragment is created.
     */
    public BaseDashboardFragment setMainView(IMainMenuContract.view mainView) {
        this.mainView = mainView;
        return this;
    }

    public void setPresenter(IDashboardPresentation aPresent) {
        mPresentation = aPresent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes a reveal left over from a navigation before restarting the presenter, so
        // returning from a launched screen shows the pager and the app bar again.
        if (mtheAnimatorViewReveal) {
            unrevealTheAnimatorView();
            mtheAnimatorViewReveal = false;
            appBarLayout.setVisibility(View.VISIBLE);
        }
        // start() runs on every resume, not only the first, so mPresentation must already be set;
        // the ErrorApiGson it declares is only printed.
        try {
            mPresentation.start();
        } catch (ErrorApiGson gson) {
            gson.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Only the language "es" maps to the es-la banner; every other language, such as "fr",
        // falls back to en-us.
        String lang = Lab4BC.getInstance().getLanguageGlobal().equals("es") ? "es-la" : "en-us";
        String dens = getDensity().toString();
        // The online banner view is inflated each time the view is created, and Picasso fills its
        // image with a language- and density-specific banner, showing the placeholder until the
        // image loads.
        mViewDialogOnline = inflater.inflate(R.layout.banner_online_dialog, null, false);

        Picasso.with(getContext())
                .load(String.format("https://cdn.example/images/%s-mipmap-%s-premium_banner.png", lang, dens))
                .placeholder(R.mipmap.placeholder_ic)
                .into((ImageView) mViewDialogOnline.findViewById(R.id.image));

        mInflater = inflater;
        mtheAnimatorView = AndroidUtils.findViewById(rootView, R.id.the_animator_view);
        appBarLayout = (AppBarLayout) AndroidUtils.findViewById(rootView, R.id.appBarLayout);
        mAnimator = new BelsaNiaAnimator();
        return rootView;
    }

    public void showDialogOffline() {
        // Dismisses any dialog already held, so mDialog only references the latest one.
        if (mDialog != null) mDialog.dismiss();
        mDialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.dialog_error_premium_offline)
                .positiveText(R.string.yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, DialogAction which) {
                        // The positive button opens the generic host activity with the
                        // registration fragment named under "container" and the "SE" extra set.
                        Intent i = new Intent(getActivity(), GenericActivity.class);
                        i.putExtra("container", AuthenticationRegisterFragment.class.getCanonicalName());
                        i.putExtra("SE", true);
                        BaseDashboardFragment.this.startActivityForResult(i, REQUEST_CODE_REGISTER);
                    }
                })
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Subclasses adjust the animator background for the tapped view before the reveal starts.
     */
    abstract void checkAnimatorBackground(View elem);

    protected void animateCall(final IAnimateActions theStartActivity) {
        // The flag is set before the reveal so that onResume later undoes it; the app bar stays
        // hidden until then.
        mtheAnimatorViewReveal = true;
        appBarLayout.setVisibility(View.GONE);

        // The reveal grows from viewPager over 1000 ms, and postAnimation runs only in its end
        // action, so navigation waits for the animation to finish.
        Revealator.reveal(mtheAnimatorView)
                .from(viewPager)
                .withRevealDuration(1000)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        theStartActivity.postAnimation();
                    }
                })
                .start();
    }

    protected void playSoundDuringAnimateCall() {
        playingSound(R.raw.run);
    }

    public void showBlockDialog() {
        Intent intent = new Intent(getActivity(), MainPremium.class);
        startActivity(intent);
    }

    @Override
    public void callNextFragment(final View v, final CategoryVO2 elem) {
        mAnimator.animateAction(new IAnimateActions() {
            @Override
            public boolean preAnimation() {
                checkAnimatorBackground(v);
                return true;
            }

            @Override
            public boolean doAnimation() {
                // Returns false after handing itself to animateCall; navigation then happens from
                // the reveal's end action.
                animateCall(this);
                return false;
            }

            @Override
            public boolean playSound() {
                playSoundDuringAnimateCall();
                return true;
            }

            @Override
            public boolean postAnimation() {
                // The category's id and name travel as TIE and TTE in a bundle stored under TAF
                // for the experiment-list fragment.
                String tag_i = elem.getId();
                String tag_n = elem.getName();
                Bundle b = new Bundle();
                b.putString("TIE", tag_i);
                b.putString("TTE", tag_n);
                Intent i = new Intent(getActivity(), GenericActivity.class);
                i.putExtra("container", ExperimentListFragment.class.getCanonicalName());
                i.putExtra("TAF", b);
                BaseDashboardFragment.this.startActivityForResult(i, REQUEST_CODE_REGISTER);
                return true;
            }

            @Override
            public void doWithOutAnimation() {
                // Without animation, the same navigation runs immediately.
                postAnimation();
            }
        });
    }

    @Override
    public void callNextExperiment(final View v, final ElementVO2 element) {

        // Rechecks the enabled flag itself: a disabled experiment opens the premium screen for
        // logged-in users and the register invitation for guests.
        if (!element.getEnabled()) {
            if (Lab4BC.getAuthManager().isLogin())
                showBlockDialog();
            else
                showDialogInvitedRegister();
        } else {
            mAnimator.animateAction(new IAnimateActions() {
                @Override
                public boolean preAnimation() {
                    checkAnimatorBackground(v);
                    return true;
                }

                @Override
                public boolean doAnimation() {
                    animateCall(this);
                    return false;
                }

                @Override
                public boolean playSound() {
                    playSoundDuringAnimateCall();
                    return true;
                }

                @Override
                public boolean postAnimation() {
                    ITracker tracker = TrackerFactory.getCurrentMix();
                    JSONObject request = new JSONObject();

                    // A JSONException only skips the tracking event; the profile fragment is still
                    // opened.
                    try {
                        request.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                        request.put(TrackerProperties.experiment_category_id.name(), element.getId());
                        request.put(TrackerProperties.experiment_category_name.name(), element.getName().toUpperCase());


                        tracker.track(TrackerEvents.LABS_EXPERIMENT_CATEGORY_SELECTED.name(), request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Bundle b = new Bundle();
                    b.putString("TAG_I", element.getId());
                    b.putString("TAG_N", element.getName());
                    // Unlike categories and tools, the experiment opens inside this activity
                    // through changeFragment, with its id and name under TAG_I and TAG_N.
                    changeFragment(new ProfileExperimentFragment(), b);
                    return true;
                }

                @Override
                public void doWithOutAnimation() {
                    postAnimation();
                }
            });
        }
    }

    @Override
    public void callNextActivityTool(final View v, final ElementVO2 element) {

        mAnimator.animateAction(new IAnimateActions() {
            @Override
            public boolean preAnimation() {
                checkAnimatorBackground(v);
                return true;
            }

            @Override
            public boolean doAnimation() {
                animateCall(this);
                return false;
            }

            @Override
            public boolean playSound() {
                playSoundDuringAnimateCall();
                return true;
            }

            @Override
            public boolean postAnimation() {

                // Team-work values are cleared before any tool opens.
                Lab4BCv2.getInstance().getDataTeamWork().cleanValues();

                // Inspector and colorimeter open their own activities; other tools go through the intro screen
                switch (element.getId()) {
                    case "1ca1fed2-8572-4ac2-b337-47a16304f2f4":
                        Intent intentIns = new Intent(getActivity(), MainInspectorV2.class);
                        startActivity(intentIns);
                        break;
                    case "730d9ce6-8d18-4d60-ae5e-1e215ea8a77c":
                        Intent intentCol = new Intent(getActivity(), MainColorimeterV2.class);
                        startActivity(intentCol);
                        break;
                    default:
                        Bundle b = new Bundle();
                        b.putString("Tid", element.getId());
                        b.putString("Tname", element.getName());
                        // Among the intro-screen tools, one id gets the start label with the
                        // button visibility flag set to false, and another gets the new-experiment
                        // label; any other tool passes only Tid and Tname.
                        if ("EB166ECF-1780-4209-B817-DFD02346B185".equals(element.getId())) {
                            b.putInt("Btext", R.string.start);
                            b.putBoolean("Bvisibility", false);
                        } else if (element.getId().equals("9b9f521d-05c8-4806-8ce5-a7b2bcdffb53")) {
                            b.putInt("Btext", R.string.journal_new_experiment);
                        }
                        Intent i = new Intent(getActivity(), GenericActivity.class);
                        i.putExtra("container", IntroToolFragment.class.getCanonicalName());
                        i.putExtra("TAF", b);
                        BaseDashboardFragment.this.startActivityForResult(i, REQUEST_CODE_REGISTER);
                        break;
                }

                // Tracking runs after the tool screen is launched, whichever path was taken; the
                // tool name and id come from resolving the element id through EToolType.
                ITracker tracker = TrackerFactory.getCurrentMix();
                JSONObject request = new JSONObject();

                try {
                    request.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                    request.put(TrackerProperties.tool_name.name(), EToolType.solveSubTypeFromId(element.getId()).name());
                    request.put(TrackerProperties.tool_id.name(), EToolType.solveSubTypeFromId(element.getId()).getId());
                    request.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());

                    tracker.track(TrackerEvents.LABS_TOOL_SELECTED.name(), request);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return true;
            }

            @Override
            public void doWithOutAnimation() {
                postAnimation();
            }
        });
    }

    public void unrevealTheAnimatorView() {
        mtheAnimatorViewReveal = false;
        // Clears the flag, then reverses the reveal back into viewPager with a curved translation
        // over 1000 ms.
        Revealator.unreveal(mtheAnimatorView)
                .to(viewPager)
                .withCurvedTranslation()
                .withTranslateDuration(1000)
                .start();
    }

    @Override
    public void showOfflineExperimentList() {
        // Requires setMainView to have been called; the offline options are shown by the main menu
        // view, not by this fragment.
        mainView.showOfflineOptions();
    }
}
