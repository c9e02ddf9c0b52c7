package com.belsania.lab4physics.common.view.component.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.app.IOnChangeStateNetwork;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;

/**
 * Base activity of the legacy screens: shows one fragment at a time in {@code R.id.container},
 * each on the back stack. Back asks the current fragment first ({@link BelsaniaFragment#buttonBackPressed()}),
 * then goes to the previous fragment, or closes the activity at the first one.
 * While resumed it hears of network changes ({@link #onNetworkChange(byte)}).
 */
public class BelsaniaActivity extends AppCompatActivity implements IOnChangeStateNetwork {

    private final OnBackPressedCallback mBackCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            processBack();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, mBackCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Lab4BC.getInstance().registerListenerChangeStateNetwork(this);
    }

    @Override
    protected void onPause() {
        Lab4BC.getInstance().unregisterListenerChangeStateNetwork(this);
        super.onPause();
    }

    @Override
    public void onNetworkChange(byte typeConnect) {
    }

    public void changeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public Fragment getLastestFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Goes back to the previous fragment; closes the activity when there is none.
     */
    public void removeLastFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Removes every fragment shown so far (the next {@link #changeFragment(Fragment)} starts a new stack).
     */
    public void removeStackFragment() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void changeOrientation(BelsaniaFragment fragment) {
        setRequestedOrientation(fragment.getOrientation());
    }

    /**
     * Back requested by a tool opened inside another screen (an experiment).
     */
    public void onMyFragmentProcessBack(int hashCode) {
        removeLastFragment();
    }

    @Override
    public void onBackPressed() {
        processBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void processBack() {
        Fragment fragment = getLastestFragment();
        if (fragment instanceof BelsaniaFragment && ((BelsaniaFragment) fragment).buttonBackPressed()) {
            return;
        }
        removeLastFragment();
    }
}
