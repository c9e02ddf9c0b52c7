/*
 * Tablet dashboard screen that shows one list page per landing-page category, passes loading and
 * error state down to those pages, and turns presenter events into dialogs or into moves to the
 * authentication and premium screens. A DashboardTabletPresentation bound to this view is set in
 * the constructor, started in onResume and stopped in onPause, and it reports back through the
 * contract methods here. Pages are rebuilt on each drawLandingPage call. The mDialog field tracks
 * the dialog last shown, and most show methods dismiss it before opening a new one.
 */
package com.belsania.lab4physics.dashboard.maindashboard.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationInitFragment;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationLogInFragment;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationRegisterFragment;
import com.belsania.lab4physics.dashboard.contracts.IDashboardViewContract;
import com.belsania.lab4physics.dashboard.landingpage.view.adapters.CategoriesAdapterV2;
import com.belsania.lab4physics.dashboard.maindashboard.presenter.DashboardTabletPresentation;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium;
import com.belsania.lab4physics.tools.common.view.SimpleListFragment;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;

public class DashboardTabletFragment extends BaseDashboardFragment implements IDashboardViewContract, CategoriesAdapterV2.INotifyCategoriesAdapter, View.OnClickListener {
    public static final String NAME_SCREEN = "Dashboard";
    public static final String TAG_NAME = "TAG";
    private LayoutInflater mInflater;
    /**
     * Child pages that the loading and error methods loop over. It is empty until drawLandingPage
     * runs, so those methods do nothing before then.
     */
    private List<SimpleListFragment> mlstSimpleListFragment = new ArrayList<>();
    /**
     * Dialog last shown. Show methods dismiss it before replacing it, so normally only one is
     * visible.
     */
    private MaterialDialog mDialog;

    /**
     * Sent with the register request. onActivityResult ignores the request code and checks only
     * the result code.
     */
    public static final int REQUEST_CODE_REGISTER = 44;

    public DashboardTabletFragment() {
        // The presenter is set before any lifecycle callback, so onResume and onPause can use it.
        setPresenter(new DashboardTabletPresentation(this));
    }

    @Override
    public String getNameScreen() {
        return NAME_SCREEN;
    }

    @Override
    public void onCurrentArguments(Bundle args) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        super.onCreate(savedInstanceState);
        // Paired with Icepick.saveInstanceState in onSaveInstanceState.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle
            savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the pager is built on the created view.
        setupViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the old view's pages and dialog. drawLandingPage refills the list
        // later.
        mlstSimpleListFragment.clear();
        mDialog = null;
        mInflater = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // If start throws ErrorApiGson, the trace is printed and the screen stays as it is.
        try {
            mPresentation.start();
        } catch (ErrorApiGson errorApiGson) {
            errorApiGson.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with start in onResume, so presenter work is bound to the resumed state.
        mPresentation.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment info) {
        info.setActionBarResourceImageTitle(R.drawable.logo_navbar).setActionBarResourceHome(R.drawable.ic_menu_white);
    }

    @Override
    public void showLoadingLandingPage() {
        for (SimpleListFragment aLstSimpleListFragment : mlstSimpleListFragment) {
            aLstSimpleListFragment.showLoading();
        }
    }

    @Override
    public void successRefreshLandingPage() {

    }

    @Override
    public void successLoadingLandingPage() {
        for (SimpleListFragment aLstSimpleListFragment : mlstSimpleListFragment) {
            aLstSimpleListFragment.hideLoading();
        }
    }


    @Override
    public void errorLoadingLandingPage() {
        for (SimpleListFragment aLstSimpleListFragment : mlstSimpleListFragment) {
            aLstSimpleListFragment.errorLoading();
        }
    }

    @Override
    public void errorRefreshData() {

    }

    @Override
    public void showError(short ERROR) {
        // Any nonzero code shows the internal-error text. Zero shows the no-internet text; for
        // example, 0 gives dialog_nointernet. Both go through showError(String).
        showError(getString(ERROR != 0 ? R.string.dialog_error_internal : R.string.dialog_nointernet));
    }

    @Override
    public void showUsedToken() {
        // Cannot be cancelled, so the user must pick an action. Continue marks the session as
        // logged in and runs onResume again to restart the presenter. Cancel logs out through
        // navigateToAuthenticationView. The previous mDialog is not dismissed here.
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_opensession_title)
                .cancelable(false).negativeText(R.string.dialog_opensession_cancelAction)
                .content(R.string.dialog_opensession_message)
                .positiveText(R.string.dialog_opensession_continue)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        DAOFactory.setLogged(true);
                        onResume();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        navigateToAuthenticationView();
                    }
                }).show();

        // Final copy for the timer's anonymous class, which stays fixed even if mDialog is
        // reassigned later.
        final MaterialDialog usedTokenDialog = mDialog;
        // Total and interval are both 1000 ms. The first tick disables Continue and shows about 1
        // second left (1000 / 1000 = 1). onFinish then enables it under the ok label.
        CountDownTimer timer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long length) {
                usedTokenDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                // The continue string is used as a format pattern, filled with the whole seconds
                // left.
                String format = String.format(usedTokenDialog.getContext().getResources().getString(R.string.dialog_opensession_continue), length / 1000);
                usedTokenDialog.setActionButton(DialogAction.POSITIVE, format);
            }

            @Override
            public void onFinish() {
                usedTokenDialog.setActionButton(DialogAction.POSITIVE, R.string.dialog_opensession_okAction);
                usedTokenDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
            }
        };
        timer.start();
    }


    /**
     * Builds a page for one category. Its arguments hold the name under TAG_NAME ("TAG") and the
     * id under "TAG_ID". It receives the same presenter, so all pages share this screen's
     * presenter.
     */
    private SimpleListDashboardFragment createSLF(CategoryVO2 categoryVO2) {
        String text = categoryVO2.getName();
        String id = categoryVO2.getId();
        Context con = getContext();
        SimpleListDashboardFragment fragment = new SimpleListDashboardFragment(con);
        Bundle bundle = new Bundle();
        bundle.putString(TAG_NAME, text);
        bundle.putString("TAG_ID", id);
        fragment.setArguments(bundle);
        fragment.setCategory(categoryVO2);
        fragment.setPresentation(mPresentation);
        return fragment;
    }

    @Override
    public void drawLandingPage(LandingPageVO2 landingPageVO2) {
        try {
            List<CategoryVO2> categories = landingPageVO2.getCategories();
            // Replaces the list rather than appending to it. The old pages are dropped here, and
            // clearFragments removes them from the pager before the new ones are added.
            mlstSimpleListFragment = new ArrayList<>(categories.size());
            SimpleListDashboardFragment fragment;
            clearFragments();
            for (CategoryVO2 category : categories) {
                // A category without id holds the tools
                if (category.getId() == null) {
                    // Changes the category object itself, so any later use of it sees the id
                    // "TOOL" and the localized tools title.
                    category.setId("TOOL");
                    category.setName(getString(R.string.tools));
                }
                fragment = createSLF(category);
                mlstSimpleListFragment.add(fragment);
                // Pages are added in the order the categories arrive, each titled with its
                // category name.
                addFragment(fragment, category.getName());
            }

        } catch (Exception e) {
            // Any failure, such as a null category list, is only logged. Pages added before the
            // failure stay in place.
            e.printStackTrace();
            Log.e("drawLandingPage", e.getMessage());
        }
    }

    @Override
    public void successLoadElementsToCategory(int position) {
    }

    @Override
    public void errorLoadElementsToCategory(CategoryVO2 category) {

    }

    @Override
    public void showDialogOnline() {
        // Opens the premium screen as its own activity. showBlockDialog does the same.
        startActivity(new Intent(getActivity(), MainPremium.class));
    }

    @Override
    public void showDialogLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Indeterminate spinner that cannot be cancelled. It stays open until hideDialog or
        // another dialog replaces it.
        mDialog = new MaterialDialog.Builder(getActivity()).title(R.string.dialog_verifying).content(R.string.please_wait_suspensive).cancelable(false).progress(true, 0).show();
    }

    @Override
    public void showDialogInvitedRegister() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_register_invite_title)
                .content(R.string.dialog_register_invite_description)
                .positiveText(R.string.dialog_register_invite_option_positive)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // GenericActivity hosts the fragment class named in "container". The extra
                        // "SE" is set to true. It starts for a result so that onActivityResult can
                        // react to the outcome.
                        Intent intent = new Intent(getActivity(), GenericActivity.class);
                        intent.putExtra("container", AuthenticationRegisterFragment.class.getCanonicalName());
                        intent.putExtra("SE", true);
                        startActivityForResult(intent, REQUEST_CODE_REGISTER);
                    }
                })
                .negativeText(R.string.dialog_register_invite_option_negative)
                .show();

    }

    @Override
    public void showDialogInvitedConfirmAccount() {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        mDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_validatedaccount_title)
                .content(R.string.dialog_validatedaccount_message)
                .positiveText(R.string.dialog_validatedaccount_resend)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Resending the confirmation is left to the presenter.
                        mPresentation.onClickConfirmAccount();
                    }
                }).negativeText(R.string.cancel)

                .show();
    }

    @Override
    public void hideDialog() {
        // Dismisses the dialog but keeps the reference. A later show method will call dismiss on
        // it again.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        // Error dialog whose only button is the negative one, labelled with R.string.yes.
        mDialog = new MaterialDialog.Builder(getActivity()).negativeText(R.string.yes).content(error).show();
    }


    @Override
    public void showMessage(String o) {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        mDialog = new MaterialDialog.Builder(getActivity())
                .positiveText(R.string.ok)
                .content(o)
                .show();
    }

    @Override
    public void navigateToAuthenticationView() {
        // Logs out first. If getSuccessRegisterOrLogint is false, the start authentication screen
        // opens; otherwise the login screen opens. Finishing the host activity removes the
        // dashboard from the back stack.
        Lab4BC.getAuthManager().logOut();
        Intent intent = new Intent(getActivity(), GenericActivity.class);
        String namefragment = (!Lab4BC.getSuccessRegisterOrLogint() ? AuthenticationInitFragment.class : AuthenticationLogInFragment.class).getCanonicalName();
        intent.putExtra("container", namefragment);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showBlockDialog() {
        startActivity(new Intent(getActivity(), MainPremium.class));
    }


    @Override
    public void loadExperimentToCategory(CategoryVO2 category) {
        mPresentation.loadExperimentAsync(category);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 123 from any request makes the presenter delete the landing page. The
        // activity is then recreated so the dashboard rebuilds.
        if (resultCode == 123) {
            mPresentation.deleteLandingPage();
            getActivity().recreate();
        }
    }

    @Override
    public void onClick(View v) {
        // The premium trial button hides the dialog, without dismissing it, and then recreates the
        // activity.
        if (v.getId() == R.id.button_trial_premium) {
            if (mDialog != null) {
                mDialog.hide();
            }
            getActivity().recreate();
        }
    }

    @Override
    public void checkAnimatorBackground(View v) {
        // Colors mtheAnimatorView with the dominant color of the tapped image's bitmap. Only
        // circular and rounded image views are handled; other views leave the color unchanged. The
        // image's drawable must be a BitmapDrawable, or the cast throws.
        if (v instanceof CircularImageView) {
            Bitmap bmp = ((BitmapDrawable) ((CircularImageView) v).getDrawable()).getBitmap();
            mtheAnimatorView.setBackgroundColor(getDominantColor(bmp));

        } else if (v instanceof RoundedImageView) {

            Bitmap bmp = ((BitmapDrawable) ((RoundedImageView) v).getDrawable()).getBitmap();
            mtheAnimatorView.setBackgroundColor(getDominantColor(bmp));
        }

    }

}
