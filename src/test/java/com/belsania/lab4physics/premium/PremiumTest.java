package com.belsania.lab4physics.premium;

import static com.belsania.lab4physics.account.AccountFlowTest.home;
import static com.belsania.lab4physics.account.AccountFlowTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Collections;
import java.util.List;

import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.TestBackend;
import com.belsania.lab4physics.V3Clients;
import com.belsania.lab4physics.backend.BackendServer;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** E1, E2: the Compose paywall of a free student, from the home's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The server is kept to read the user's plan from its records.
        server = TestBackend.start();
    }

    /** E1: the store's answer to buy is unpaid (the user cancels), so the paywall shows the store's price, the app's
     *  loading dialog closes and the student stays FREEMIUM. */
    @Test
    public void buyingWithoutPayingKeepsTheStudentFree() throws Exception {
        Activity home = home("unpaid.student@school.example", "STUDENT");
        step(home, "Premium");
        // The price text comes from the store's answer, not from the app's resources.
        assertTrue(ScreenDump.texts(home).toString(), ScreenDump.texts(home).contains("$4.99 USD Premium"));
        step(home, home.getString(R.string.navbar_get_premium));
        AppFlow.runFor(2_000);
        // The loading dialog must be closed after the unpaid answer: no dialog may still be
        // showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(ScreenDump.texts(home).contains(home.getString(R.string.navbar_get_premium)));
        assertEquals("FREEMIUM", server.getEndpoints().user(V3Clients.storedUserId()).get("usergroup").getAsString());
    }

    /** E1: a purchase handed to the app's own purchase listener (as Play would after a payment) buys PREMIUM_6_MONTHS
     *  from the backend, and the home then has no paywall. */
    @Test
    public void purchaseMakesTheStudentPremium() throws Exception {
        MainHomeV3 home = (MainHomeV3) home("buyer.student@school.example", "STUDENT");
        step(home, "Premium");
        assertTrue(ScreenDump.texts(home).contains(home.getString(R.string.navbar_get_premium)));

        // This reads the view model's private field, so renaming purchasesUpdatedListener breaks
        // the test. It stands in for the store's payment flow.
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(home.getPremiumViewModel(), "purchasesUpdatedListener");
        listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"cl.belsania.lab4uapp.premium2023\",\"purchaseState\":0}", "")));
        AppFlow.runFor(2_000);
        assertEquals("PREMIUM_6_MONTHS", server.getEndpoints().user(V3Clients.storedUserId()).get("usergroup").getAsString());

        // A new home is opened because the bar of the one already shown is not rebuilt.
        Activity premiumHome = AppFlow.show(new Intent(home, MainHomeV3.class));
        AppFlow.runFor(3_000);
        List<String> bar = ScreenDump.texts(premiumHome);
        // With a paid or trial plan, the bar shows Support in place of Premium.
        assertTrue(bar.toString(), bar.contains("Support") && !bar.contains("Premium"));
    }

    /** E2: the free trial is taken once: the plan becomes TRIAL, the home comes back with the trial's bar (no paywall). */
    @Test
    public void freeTrialIsTakenOnce() throws Exception {
        Activity home = home("trial.student@school.example", "STUDENT");
        step(home, "Premium");
        step(home, home.getString(R.string.try_premium));
        // The trial is started from the offer. The confirmation dialog's button then brings the
        // home back.
        step(home, home.getString(R.string.start_trial));
        AppFlow.runFor(2_000);
        step(home, home.getString(R.string.premium_dialog_btn));
        Intent next = AppFlow.nextStartedActivity(3_000);
        assertEquals(MainHomeV3.class.getName(), next.getComponent().getClassName());
        // The id is the one the app stored at sign-in, so it is read after the home has signed the
        // student in.
        String id = V3Clients.storedUserId();
        assertEquals("TRIAL", server.getEndpoints().user(id).get("usergroup").getAsString());

        Activity trialHome = AppFlow.show(next);
        AppFlow.runFor(3_000);
        List<String> bar = ScreenDump.texts(trialHome);
        assertTrue(bar.toString(), bar.contains("Support") && !bar.contains("Premium"));
    }
}
