/*
 * Runs the main dashboard screen, which shows two list pages, experiments and tools, and the
 * dialogs around the user's session. The DashboardPresentation built in the constructor does the
 * work and calls back through the view-contract methods here: loading states go to both list
 * fragments, drawLandingPage turns the landing data into adapters, and the dialog methods prompt
 * the user. The inherited mDialog field holds the current dialog; most dialog methods dismiss it
 * before making a new one, so only one is tracked at a time. The two list fragments exist only
 * from onViewCreated to onDestroyView, and callbacks that touch them depend on that window.
 */
package com.belsania.lab4physics.dashboard.maindashboard.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationInitFragment;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationLogInFragment;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationRegisterFragment;
import com.belsania.lab4physics.dashboard.contracts.IDashboardViewContract;
import com.belsania.lab4physics.dashboard.landingpage.view.adapters.CategoriesAdapterV2;
import com.belsania.lab4physics.dashboard.landingpage.view.adapters.ElementsAdapterV2;
import com.belsania.lab4physics.dashboard.maindashboard.presenter.DashboardPresentation;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium;
import com.belsania.lab4physics.tools.common.view.SimpleListFragment;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that acts as the presenter's view, listens for category-adapter notifications and
 * handles clicks on its own buttons.
 */
public class DashboardFragment extends BaseDashboardFragment
        implements IDashboardViewContract, CategoriesAdapterV2.INotifyCategoriesAdapter, View.OnClickListener {
    /**
     * Returned by getNameScreen to identify this screen.
     */
    public static final String NAME_SCREEN = "Dashboard";
    public static final String TAG_EXPERIMENT = "EXPERIMENT";
    public static final String TAG_TOOL = "TOOL";
    /**
     * Key of the argument that tells each SimpleListFragment which list it holds; its value is
     * TAG_EXPERIMENT or TAG_TOOL.
     */
    public static final String TAG_NAME = "TAG";
    private SimpleListFragment mExperimentFragment;
    private SimpleListFragment mToolsFragment;

    /**
     * The presenter gets this fragment so it can call the contract methods back; mPresentation is
     * then used for every user action.
     */
    public DashboardFragment() {
        super.setPresenter( new DashboardPresentation( this ) );
    }

    @Override
    public String getNameScreen() {
        return NAME_SCREEN;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.setShowInformation( true );
        super.onCreate( savedInstanceState );

        // Restores any Icepick-managed fields saved in onSaveInstanceState.
        Icepick.restoreInstanceState( this, savedInstanceState );
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );

        List<Fragment> fragments = getFragmentManager().getFragments();

        for ( Fragment fragment : fragments ) {
            if( fragment instanceof DashboardFragment ) {
                List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
            }
        }

        // Created only when missing; onDestroyView clears both fields, so each new view hierarchy
        // gets fresh list fragments.
        if ( mExperimentFragment == null ) {
            mExperimentFragment = new SimpleListFragment();
            // Set a name to identify TAG
            Bundle args = new Bundle();
            args.putString( TAG_NAME, TAG_EXPERIMENT );
            mExperimentFragment.setArguments( args );
        }

        if ( mToolsFragment == null ) {
            mToolsFragment = new SimpleListFragment();
            // Set a name to identify TAG
            Bundle args = new Bundle();
            args.putString( TAG_NAME, TAG_TOOL );
            mToolsFragment.setArguments( args );
        }

        // Experiments are added before tools, and both must be added before the pager is set up.
        addFragment( mExperimentFragment, R.string.experiments );
        addFragment( mToolsFragment, R.string.tools );

        setupViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, contract callbacks that reach the list fragments (loading, error,
        // drawLandingPage) would find null fields, so they must arrive while the view exists.
        mExperimentFragment = null;
        mToolsFragment = null;
        mDialog = null;
        mInflater = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's ongoing work whenever the screen leaves the foreground.
        mPresentation.stop();
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );

        Icepick.saveInstanceState( this, outState );
    }

    @Override
    public void onRequestInformation( BelsaniaFragment.InformationFragment info ) {
        // Action bar shows the logo as its title and a menu icon as the home button.
        info.setActionBarResourceImageTitle( R.drawable.logo_navbar ).setActionBarResourceHome( R.drawable.ic_menu_white );
    }

    @Override
    public void onCurrentArguments( Bundle bundle ) {
    }

    /* -------------------------------------------
        IDashboardViewContract implementation
     ---------------------------------------------*/
    @Override
    public void successLoadingLandingPage() {
        mExperimentFragment.hideLoading();
        mToolsFragment.hideLoading();
    }

    @Override
    public void errorLoadingLandingPage() {
        mExperimentFragment.errorLoading();
        mToolsFragment.errorLoading();
    }

    @Override
    public void showLoadingLandingPage() {
        mExperimentFragment.showLoading();
        mToolsFragment.showLoading();
    }

    @Override
    public void showError( short code ) {
        // Code 0 shows the no-internet message and any other code shows the internal-error
        // message; for example showError((short) 0) ends in
        // showError(getString(R.string.dialog_nointernet)).
        this.showError( getString( ( code != 0 )
                ? R.string.dialog_error_internal
                : R.string.dialog_nointernet ) );
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: the positive button marks the
     * session as logged and reruns onResume directly, and the negative button goes to
     * navigateToAuthenticationView, which logs out.
     */
    @Override
	public void showUsedToken() {
        // Positive: keep this session; negative: log out
		mDialog = new MaterialDialog.Builder( getActivity() )
                .title( R.string.dialog_opensession_title)
                .cancelable( false )
                .negativeText( R.string.dialog_opensession_cancelAction )
                .content( R.string.dialog_opensession_message )
                .positiveText( R.string.dialog_opensession_continue )
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {
                        DAOFactory.setLogged( true );
                        onResume();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {
                        navigateToAuthenticationView();
                    }
                })
                .show();
        // disable the positive button during the countdown
		new CountDownTimer( 1000, 1000 ) {

			// The label is the continue string formatted with whole seconds left; integer division
			// turns 999 ms into 0.
			public void onTick( long millisUntilFinished ) {
                // mDialog may be cleared by onDestroyView before the timer fires, so each tick
                // checks it first.
                if( mDialog != null ) {
                    mDialog.getActionButton( DialogAction.POSITIVE ).setEnabled( false );

                    String text = String.format(
                            getResources().getString( R.string.dialog_opensession_continue ),
                            millisUntilFinished / 1000 );

                    mDialog.setActionButton( DialogAction.POSITIVE, text );
                }
			}

			// When the countdown ends the label changes to the OK text and the positive button is
			// enabled again.
			public void onFinish() {
                if( mDialog != null ) {
				    mDialog.setActionButton( DialogAction.POSITIVE, R.string.dialog_opensession_okAction );
				    mDialog.getActionButton( DialogAction.POSITIVE ).setEnabled( true );
                }
			}
		}.start();
	}

    @Override
    public void drawLandingPage( LandingPageVO2 landing ) {
        // The first category (index 0) fills the tools list and every later category becomes one
        // entry in the experiments list, so at least one category is expected.
        List<CategoryVO2> categories = landing.getCategories();
        List<ElementsAdapterV2.Model> experimentModels = new ArrayList<>();
        List<ElementsAdapterV2.Model> toolsModels = new ArrayList<>();

        try{
            List<ElementVO2> categoriesA = categories.get( 0 ).getElements();
            // Tools are sorted by name: the names are collected and sorted, then each sorted name
            // is matched to the first element with that name; with "Timer" and "Ruler" the tools
            // list becomes Ruler, Timer.
            List<String> nameElementss = new ArrayList<>();
            for( int i = 0; i < categoriesA.size(); i++ ){
                nameElementss.add(categoriesA.get( i ).getName());
            }
            Collections.sort(nameElementss);
            for( int i = 0; i < nameElementss.size(); i++ ){
                for( int j = 0; j < categoriesA.size(); j++ ){
                    if(nameElementss.get( i ).equals( categoriesA.get( j ).getName() )){
                        toolsModels.add(
                            new ElementsAdapterV2.Model(
                                (Object) categoriesA.get( j ),
                                categoriesA.get( j ).getName(),
                                categoriesA.get( j ).thumbnailUri,
                                categoriesA.get( j ).getEnabled(),
                                onClickToolListener
                            )
                        );
                        // Stops at the first match; if two elements share a name, both sorted
                        // copies match that first element, so it appears twice and the other
                        // element is left out.
                        break;
                    }
                }
            }
        }
        catch(ErrorApiGson io){
            // If ErrorApiGson is thrown, only the stack trace is printed; the tools list keeps
            // what was added so far and drawing goes on with the experiments.
            io.printStackTrace();
        }

        // set experiments
        for( short i = 1, len = (short) categories.size(); i < len; i++){
            CategoryVO2 category = categories.get(i);
            experimentModels.add(
                new ElementsAdapterV2.Model( (Object) category, category.getName(), category.getImage(), true, onClickExperimentListener )
            );
        }

        // The two adapters differ only in their models and the boolean third argument.
        ElementsAdapterV2 experimentsAdapter = new ElementsAdapterV2( experimentModels, getContext(), false );
        ElementsAdapterV2 toolsAdapter = new ElementsAdapterV2( toolsModels, getContext(), true );

        mExperimentFragment.setAdapter( experimentsAdapter );
        mToolsFragment.setAdapter( toolsAdapter );
    }

    @Override
    public void successLoadElementsToCategory( int positionCategory ) {
    }

    @Override
    public void errorLoadElementsToCategory( CategoryVO2 category ) {

    }

    @Override
    public void successRefreshLandingPage() {
    }

    @Override
    public void errorRefreshData() {
    }

    @Override
    public void showDialogOnline() {
        // Opens the MainPremium activity rather than showing a dialog.
        Intent intent = new Intent( getActivity(), MainPremium.class );

        startActivity( intent );
    }

    @Override
    public void showDialogLoading() {
        // Dismisses the previous dialog so it does not stay on screen once mDialog is replaced.
        if( mDialog != null )
            mDialog.dismiss();

        mDialog = new MaterialDialog.Builder( getActivity() )
                .title( R.string.dialog_verifying )
                .content( R.string.please_wait_suspensive )
                .cancelable( false )
                .progress( true, 0 )
                .show();
    }

    @Override
    public void showDialogInvitedRegister() {
        if( mDialog != null )
            mDialog.dismiss();

        mDialog = new MaterialDialog.Builder( getActivity() )
                .title( R.string.dialog_register_invite_title )
                .content( R.string.dialog_register_invite_description )
                .positiveText( R.string.dialog_register_invite_option_positive )
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {
                        // GenericActivity is told which fragment to host by its canonical class
                        // name in the "container" extra; the result comes back to onActivityResult
                        // with request code 44.
                        Intent i = new Intent( getActivity(), GenericActivity.class );
                        i.putExtra( "container", AuthenticationRegisterFragment.class.getCanonicalName() );
                        i.putExtra( "SE", true );
                        startActivityForResult( i, 44 );
                    }
                })
                .negativeText( R.string.dialog_register_invite_option_negative )
                .show();
    }

    @Override
    public void showDialogInvitedConfirmAccount() {
        if( mDialog != null )
            mDialog.dismiss();

        mDialog = new MaterialDialog.Builder( getActivity() )
                .title( R.string.dialog_validatedaccount_title )
                .content( R.string.dialog_validatedaccount_message )
                .positiveText( R.string.dialog_validatedaccount_resend )
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {
                        // The presenter handles resending the account confirmation.
                        mPresentation.onClickConfirmAccount();
                    }
                })
                .negativeText( R.string.cancel )
                .show();
    }

    @Override
    public void hideDialog() {
        // Dismisses the dialog but keeps the reference in mDialog.
        if( mDialog != null )
            mDialog.dismiss();
    }

    @Override
    public void showError( String error ) {
        if( mDialog != null )
            mDialog.dismiss();

        // A plain dialog with the error text and a single button, labelled with the "yes" string.
        mDialog = new MaterialDialog.Builder( getActivity() )
                .negativeText( R.string.yes )
                .content( error )
                .show();
    }

    @Override
    public void showMessage( String msn ) {
        if( mDialog != null )
            mDialog.dismiss();

        mDialog = new MaterialDialog.Builder( getActivity() )
                .positiveText( R.string.ok )
                .content( msn )
                .show();
    }

    @Override
    public void navigateToAuthenticationView() {
        // Logs out before leaving, then picks the start screen: AuthenticationInitFragment if no
        // successful register or login is recorded, otherwise AuthenticationLogInFragment.
        Lab4BC.getAuthManager().logOut();

        Intent i = new Intent( getActivity(), GenericActivity.class );

        Class clazz = ( !Lab4BC.getSuccessRegisterOrLogint() )
                ? AuthenticationInitFragment.class
                : AuthenticationLogInFragment.class;

        i.putExtra( "container", clazz.getCanonicalName() );
        startActivity( i );
        // Finishing the activity takes the dashboard off the back stack.
        getActivity().finish();
    }

    @Override
    public void checkAnimatorBackground(View view ) {
        // Only circular images are handled; the cast assumes the drawable is a BitmapDrawable, and
        // the animator view takes that bitmap's dominant color as its background.
        if( view instanceof CircularImageView ) {
            CircularImageView frag = (CircularImageView)view;
            Bitmap bitmap = ((BitmapDrawable)frag.getDrawable()).getBitmap();
            mtheAnimatorView.setBackgroundColor( getDominantColor( bitmap ) );
        }
    }

    @Override
    public void loadExperimentToCategory( CategoryVO2 category ) {
        // Loading is handed to the presenter's asynchronous method.
        mPresentation.loadExperimentAsync( category );
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        // Only the result code is checked, so a result of 123 from any started activity deletes
        // the stored landing page and recreates the activity to load it again.
        if( resultCode == 123 ) {
            mPresentation.deleteLandingPage();
            getActivity().recreate();
        }
    }

    @Override
    public void onClick( View view ) {
        // The trial-premium button hides the current dialog, keeping the reference, and reruns
        // onResume.
        if( view.getId() == R.id.button_trial_premium ) {
            if ( mDialog != null )
                mDialog.hide();
            onResume();
        }
    }


    /**
     * Tool entries pass the clicked ElementVO2 straight to the presenter.
     */
    CategoriesAdapterV2.IOnClickElementListener<ElementVO2> onClickToolListener =
            new CategoriesAdapterV2.IOnClickElementListener<ElementVO2>() {
                @Override
                public void onClick( View view, ElementVO2 category ) {
                    mPresentation.onClickElement( view, category );
                }
            };

    /**
     * Experiment clicks first send a tracking event with the source, the current science name and
     * the category id and name, all upper-cased where text.
     */
    CategoriesAdapterV2.IOnClickElementListener<CategoryVO2> onClickExperimentListener =
            new CategoriesAdapterV2.IOnClickElementListener<CategoryVO2>() {
                @Override
                public void onClick( View view, CategoryVO2 category ) {
                    ITracker tracker = TrackerFactory.getCurrentMix();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put( TrackerProperties.source_name.name(), "LAB4UAPP" );
                        jsonObject.put( TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase() );
                        jsonObject.put(TrackerProperties.experiment_category_id.name(), category.getId());
                        jsonObject.put(TrackerProperties.experiment_category_name.name(), category.getName().toUpperCase());
                        tracker.track(TrackerEvents.LABS_EXPERIMENT_CATEGORY_SELECTED.name(), jsonObject);
                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    }
                    // Called outside the try block, so the presenter gets the click even if
                    // building the tracking JSON fails.
                    mPresentation.onClickCategory( view, category );
                }
            };
}
