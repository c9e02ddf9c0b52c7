/*
 * Shows the upgrade screen for a user without premium access. One button starts an in-app purchase
 * of a single product, and another opens a trial screen unless the current account has already
 * used its trial. The pay button goes through onPurchaseButtonClicked, which connects the
 * BillingClient if needed, to initiatePurchase, which looks up the product and launches the
 * billing flow. The billing library reports results to onPurchasesUpdated. Matching completed
 * purchases are consumed in handlePurchases, and only a successful consume upgrades the account on
 * the server and locally, then opens the home screen.
 */
package com.belsania.lab4physics.dashboard.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.billing.Security;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.auth.BelsaNiaAccountManager;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.loaders.BelsaNiaLoaderHelperV3;
import com.belsania.lab4physics.dashboard.authentication.presenter.AuthenticationCodePresentation;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.User;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, as the code-validation listener handed to the presenter it
 * creates, and as the PurchasesUpdatedListener set on every BillingClient it builds, so all
 * purchase results come back to onPurchasesUpdated.
 */
public class PremiumBlockedFragment extends BelsaniaFragment implements View.OnClickListener,
        IViewAuthenticationCodeListener, PurchasesUpdatedListener {
    /**
     * Tag used after recreation from saved state to find the BlockedFragment again in the
     * activity's fragment manager.
     */
    private static final String DIALOG_TAG = "dialog";


    private View mTryPremiumButtom;

    private View mPayPremiumButtom;

    private Toolbar mToolbar;

    /**
     * Created lazily by mySubPresenter and then reused.
     */
    private AuthenticationCodeFragment.OperationCode mCodeSubPresentation;

    /**
     * Created lazily by myPresenter and then reused.
     */
    private AuthenticationCodePresentation mCodePresentation;

    private BlockedFragment mInAppContentFragment;

    private static final String TAG = "PremiumBlockedFragment";

    private MaterialDialog mDialog;
    /**
     * Holds the product ID sold here; the detail query, the purchase matching in handlePurchases
     * and the tracking payloads all read its first entry.
     */
    private static ArrayList<String> purchaseItemIDs = new ArrayList<String>() {
        {
            add("cl.belsania.lab4physics.premium2016");
        }
    };
    /**
     * Built unconnected in onCreate, replaced by a connected client in onPurchaseButtonClicked
     * when not ready, and released in onDestroy.
     */
    private BillingClient billingClient;

    private BelsaNiaLoaderHelperV3 mLoaderHelper;
    private MultiAsyncTaskLoader mThread;
    /**
     * Read from the current account in onCreate, which runs before onCreateView, where it decides
     * whether the trial button is shown.
     */
    private boolean trial;

    public PremiumBlockedFragment() {
        startActivity(new Intent(getActivity(), MainPremium.class));
    }

    @Override
    public void onCurrentArguments(Bundle currentArguments) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation (true);
        super.onCreate(savedInstanceState);
        // This loader is cancelled in onPause, so background work stops when the fragment leaves
        // the foreground.
        mThread = MultiAsyncTaskLoader.Build();

        TrackerFactory.getCurrentALL().track(TrackerEvents.show_get_premium.name());
        trial = DAOFactory.getAccountDAO().getmAuthManager().getCurrentAccount().isTrialConsumed();
        Log.e("TRIAL PREMIUM ", Boolean.toString(trial));
        // On recreation, the reference to the previously added BlockedFragment is recovered by its
        // tag instead of creating a new one.
        if (savedInstanceState != null) {
            mInAppContentFragment = (BlockedFragment) getActivity().getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        }
        // Only built here, not connected, so isReady stays false until onPurchaseButtonClicked
        // starts a connection; enablePendingPurchases allows purchases in the PENDING state to be
        // delivered.
        billingClient = BillingClient.newBuilder(getContext()).enablePendingPurchases().setListener(this).build();
    }

    @Override
    public void onRequestInformation(InformationFragment info) {
        info.setActionBarResourceTitle(R.string.navbar_get_premium);
    }

    @Override
    public void onPause() {
        super.onPause();
        super.onStop();
        mThread.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_premium, container, false);
        mToolbar = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar);

        mPayPremiumButtom = AndroidUtils.findViewById(view, R.id.btn_pay_premium);
        mTryPremiumButtom = AndroidUtils.findViewById(view, R.id.btn_try_premium);

        // the trial option is hidden once the trial has been consumed
        if (trial) {
            // INVISIBLE keeps the button's space in the layout, so the pay button does not move
            // when the trial is already consumed.
            mTryPremiumButtom.setVisibility(View.INVISIBLE);
        } else {
            mTryPremiumButtom.setVisibility(View.VISIBLE);
        }

        // Attached to the inflated root; showLoading and hideLoading use it, so they only work
        // after onCreateView has run.
        mLoaderHelper = BelsaNiaLoaderHelperV3.build((ViewGroup) view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the toolbar found in onCreateView as the action bar.
        setSupportActionBar(mToolbar);

        mPayPremiumButtom.setOnClickListener(this);
        mTryPremiumButtom.setOnClickListener(this);

        // Sets the first visible state by hiding the loader; updateUi currently only logs.
        showRefreshedUi();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Destroying helper.");
        super.onDestroy();
        // The client is built in onCreate, so it is normally set here; endConnection drops the
        // connection to the billing service.
        if (billingClient != null) {
            billingClient.endConnection();
        }

    }

    /**
     * Hides the loader and refreshes the UI.
     */
    public void showRefreshedUi() {

        hideLoading();
        updateUi();

    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, and a view whose id matches neither case is ignored.
        switch (v.getId()) {
            case R.id.btn_pay_premium:
                onPurchaseButtonClicked(getView());
                break;
            case R.id.btn_try_premium:
                onClickTryPremium();
                break;
        }
    }

    private void onClickTryPremium() {
        TrackerFactory.getCurrentALL().track(TrackerEvents.button_trial.name());

        // The trial path only swaps in a BlockedFragment and never touches billing.
        changeFragment(new BlockedFragment());
    }

    private AuthenticationCodePresentation myPresenter() {
        if (mCodePresentation == null) {
            mCodePresentation = new AuthenticationCodePresentation(this);
        }
        return mCodePresentation;
    }

    private AuthenticationCodeFragment.OperationCode mySubPresenter() {
        if (mCodeSubPresentation == null) {
            mCodeSubPresentation = new AuthenticationCodeFragment.OperationCode(getActivity(), myPresenter());
        }
        return mCodeSubPresentation;
    }

    /**
     * Keeps at most one dialog on screen by dismissing the previous one before the new dialog is
     * built and stored.
     */
    public void showError(String error) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new MaterialDialog.Builder(getActivity())
                .negativeText(R.string.yes)
                .content(error)
                .show();
    }

    /**
     * Same replacement rule as the one-argument version, with a title; used for failed or
     * cancelled purchases.
     */
    public void showError(String title, String error) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(error)
                .positiveText(R.string.error_dialog_purchase_ok)
                .show();
    }

    public void showLoading() {
        BelsaNiaLoaderHelperV3.show(mLoaderHelper);
    }

    public void hideLoading() {
        BelsaNiaLoaderHelperV3.hide(mLoaderHelper);
    }

    @Override
    public void onCompleteCodeValidation(String succesCode) {
        // The code itself is not used; a successful validation just closes the hosting activity.
        getActivity().finish();
    }

    private void updateUi() {
        Log.d(TAG, "Updating the UI. Thread: " + Thread.currentThread().getName());
    }

    /**
     * Inside this class it is reached only after a consumed purchase has upgraded the account; it
     * opens the home screen and then calls finishActivity.
     */
    public void navigateToMainActivity() {
        Intent intent = new Intent(getActivity(), MainHomeV3.class);
        startActivity(intent);
        finishActivity();
    }

    public void onPurchaseButtonClicked(final View arg0) {
        Log.d(TAG, "Purchase button clicked.");
        TrackerFactory.getCurrentALL().track(TrackerEvents.button_premium_six_month.name());
        // A connected client goes straight to the product lookup. Otherwise a fresh client is
        // built and connected, and the purchase starts in the setup callback only on OK; any other
        // setup result shows a toast with the debug message. The disconnect callback does nothing,
        // so a dropped connection is picked up by the next click, which finds isReady false and
        // reconnects.
        if (billingClient.isReady()) {
            initiatePurchase(purchaseItemIDs.get(0));
        } else {
            // Replaces the client from onCreate; it keeps this fragment as the listener, so
            // results still reach onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(getContext()).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(final BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        initiatePurchase(purchaseItemIDs.get(0));
                    } else {
                        Toast.makeText(Lab4BC.getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    /**
     * Queries details for one INAPP product (not a subscription) and launches the billing flow
     * with the first returned entry. The outcome of that flow arrives later in onPurchasesUpdated,
     * not here.
     */
    private void initiatePurchase(final String PRODUCT_ID) {
        List<String> skuList = new ArrayList<>();
        skuList.add(PRODUCT_ID);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Response code 0 is the billing library's OK; a null or empty list means
                        // the store did not return the product, which leads to the not-found
                        // toast.
                        if (billingResult.getResponseCode() == 0) {
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                billingClient.launchBillingFlow(getActivity(), flowParams);

                            } else {
                                Toast.makeText(Lab4BC.getApplicationContext(), "Purchase Item " + PRODUCT_ID + " not Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Lab4BC.getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * OK with a non-null list and ITEM_ALREADY_OWNED both go to handlePurchases, so an owned item
     * is still consumed and granted. USER_CANCELED and every other code track a failed
     * processing_payment_store event for the plan and show the same failure dialog. For example,
     * OK with a null list fails the first test and matches neither later code, so it ends in the
     * error branch.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        ITracker trackerAll = TrackerFactory.getCurrentALL();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            handlePurchases(list);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            handlePurchases(list);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            JSONObject dataCancel = new JSONObject();

            try {
                // If building the payload throws, the exception is printed and the event is not
                // sent, but the failure dialog below is still shown.
                dataCancel.put(TrackerProperties.store.name(), "Play Store");
                dataCancel.put(TrackerProperties.plan.name(), purchaseItemIDs.get(0));
                dataCancel.put(TrackerProperties.code.name(), "failed");
                trackerAll.track(TrackerEvents.processing_payment_store.name(), dataCancel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Handle an error caused by a user cancelling the purchase flow.
            showError(getString(R.string.failed_purchase_title_dialog), getString(R.string.failed_purchase_body_message_dialog));
        } else {
            JSONObject dataError = new JSONObject();

            try {
                dataError.put(TrackerProperties.store.name(), "Play Store");
                dataError.put(TrackerProperties.plan.name(), purchaseItemIDs.get(0));
                dataError.put(TrackerProperties.code.name(), "failed");
                trackerAll.track(TrackerEvents.processing_payment_store.name(), dataError);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Handle any other error codes.
            showError(getString(R.string.failed_purchase_title_dialog), getString(R.string.failed_purchase_body_message_dialog));
        }
    }

    /**
     * Handles only purchases whose SKU list contains the product. PENDING and UNSPECIFIED_STATE
     * purchases just show a toast and grant nothing. Any other state is consumed, and the account
     * is upgraded only in the consume callback.
     */
    void handlePurchases(List<Purchase> purchases) {

        for (Purchase purchase : purchases) {
            // indexOf gives -1 when the product is absent; for example, a purchase with SKUs
            // ["other"] is skipped.
            int index = purchase.getSkus().indexOf(purchaseItemIDs.get(0));
            if (index > -1) {
                //if the purchase contains our product
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    Toast.makeText(Lab4BC.getApplicationContext(), purchaseItemIDs.get(index) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    Toast.makeText(Lab4BC.getApplicationContext(), purchaseItemIDs.get(index) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                } else {

                    // Consuming by purchase token uses up the one-time product, which lets it be
                    // bought again later.
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    ConsumeResponseListener listener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            // Only an OK consume result grants premium; any other result leaves
                            // the account unchanged with no message.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                try {
                                    // The server update runs first. If it throws ErrorApiGson, the
                                    // exception is printed and the reset, tracking, local group
                                    // change and navigation are all skipped.
                                    DAOFactory.getAuthenticationDAO().buyOrRenew(DAOFactory.getAccountDAO().getUserId(), User.USER_GROUP.PREMIUM_6_MONTHS.name());
                                    DAOFactory.reset();
                                    TrackerFactory.getCurrentALL().track(TrackerEvents.upgrade_premium_six_month.name());

                                    BelsaNiaAccountManager accountManager = Lab4BC.getAuthManager();
                                    User user = accountManager.getCurrentAccount();
                                    // The locally stored account gets the PREMIUM_6_MONTHS group
                                    // and is saved through the account manager before the home
                                    // screen opens.
                                    user.setUserGroup(User.USER_GROUP.PREMIUM_6_MONTHS);
                                    accountManager.updateAccount(user);

                                    navigateToMainActivity();

                                } catch (ErrorApiGson e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };

                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        }
    }

    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }
}
