/*
 * Hosts the main menu screen for the currently selected subject. Its toolbar, status bar and logo
 * are themed from the Lab4BCv2 singleton, and a selection event is sent to the tracker. The drawer
 * fragment reports item choices back through onNavigationDrawerItemSelected. That method clears
 * the fragment stack and swaps in content built by BuilderFragment, while showOfflineOptions
 * switches the data layer to offline and shows the offline main page. The selected position
 * survives recreation through the saved instance state.
 */
package com.belsania.lab4physics.mainmenu.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntroFragment;
import com.google.android.material.snackbar.Snackbar;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.utils.NetworkUtil;
import com.belsania.lab4physics.common.view.component.activity.BelsaniaActivity;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.contracts.IMainMenuContract;
import com.belsania.lab4physics.dashboard.landingpage.code_activation.CodeActivationFragment;
import com.belsania.lab4physics.dashboard.offline.offlinemainpage.view.OfflineMainPageFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Principal view main menu Class
 */

public class MainMenuActivity extends BelsaniaActivity implements
		NavigationDrawerMainMenuFragment.NavigationDrawerCallbacks, IMainMenuContract.view {
	//Fragments
	/** Fragment managing the behaviors, interactions and presentation of the navigation drawer. */
	private NavigationDrawerMainMenuFragment mNavigationDrawerFragment;
	/**
	 * Public and also exposed through the getter and setter below.
	 */
	public Fragment PlaceholderFragment;
	View mRootView;
	/**
	 * Restored from the saved state in onCreate, or reset to 0 on a fresh start, and written back
	 * in onSaveInstanceState.
	 */
	Integer cPosition = -1;
	/**
	 * Bundle key under which cPosition is saved and restored.
	 */
	private final static String TAG_POSITION = "TAPO";
	/**
	 * Dismissed on every resume if set, so a network notice from an earlier session does not stay
	 * on screen.
	 */
	private Snackbar mInfoNetwork = null;

	/**
	 * Obtained once per activity instance when its fields are initialised, before onCreate runs.
	 */
	ITracker tracker = TrackerFactory.getCurrentMix();

	/**
	 * @return Placeholder Fragment
	 */
	public Fragment getPlaceholderFragment() {
		return PlaceholderFragment;
	}

	/**
	 * @param placeholderFragment Placeholder Fragment to set
	 */
	public void setPlaceholderFragment(Fragment placeholderFragment) {
		PlaceholderFragment = placeholderFragment;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		Toolbar menu = (Toolbar) AndroidUtils.findViewById(this, R.id.toolbar_main_science);
		menu.setBackgroundColor(Lab4BCv2.getInstance().getIdColorCurrentScience());

		ImageButton imageButton = (ImageButton) AndroidUtils.findViewById(this, R.id.btn_back_new_home);
		ImageView logoImage = (ImageView) AndroidUtils.findViewById(this, R.id.acv_image);
		Integer idColor = Lab4BCv2.getInstance().getIdColorCurrentScience();
		// The subject's color id is resolved to an actual color value, which is then used for the
		// status bar and, for subjects other than offline, the toolbar.
		Integer color = getResources().getColor(idColor);
		getWindow().setStatusBarColor(color);
		logoImage.setImageResource(Lab4BCv2.getInstance().getmIdDrawableNavBarCurrentScience());
		// For the offline subject the back button gets the back arrow drawable, and the logo and
		// toolbar are hidden but still take up their layout space.
		if("offline".equals(Lab4BCv2.getInstance().getNameCurrentScience())){
			imageButton.setImageResource(R.drawable.back_btn);
			logoImage.setVisibility(View.INVISIBLE);
			menu.setVisibility(View.INVISIBLE);
		}else{
			menu.setBackgroundColor(color);
		}

		// The toolbar is installed as the action bar even when it is invisible, so
		// onOptionsItemSelected still receives its items.
		setSupportActionBar(menu);
		JSONObject option_select = new JSONObject();
		try {
			// The subject name is sent in upper case. A JSONException is only printed, so a
			// failure to build the event never stops onCreate.
			option_select.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance()
					.getNameCurrentScience().toUpperCase());
			tracker.track(TrackerEvents.HOME_SUBJECT_LAB_SELECTED.name(), option_select);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent it = new Intent(MainMenuActivity.this, MainHomeV3.class);
				// CLEAR_TOP together with CLEAR_TASK starts the home screen in a fresh task, so
				// the back key cannot return to this menu.
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(it);
			}
		});

		mRootView = AndroidUtils.findViewById(this, R.id.container);

		if (savedInstanceState != null) {
			// getInt returns 0 when the key is missing, so a bundle saved without the key behaves
			// like a fresh start.
			cPosition = savedInstanceState.getInt(TAG_POSITION);
		} else {
			cPosition = 0;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The drawer fragment is looked up on every start. setMainview is called before setUp, so
		// the fragment already holds this activity when setUp runs.
		mNavigationDrawerFragment = (NavigationDrawerMainMenuFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);

		// Set up the drawer.
		mNavigationDrawerFragment.setMainview(this);

		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
	}

	//Metodo para la pulsacion de la tecla 'atras'.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and sent straight to super.onBackPressed; returning true stops the
		// default key handling from running as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			super.onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (null != mInfoNetwork) {
			mInfoNetwork.dismiss();
		}

		// The current connectivity status is read on each resume, and a status of 0 is passed on
		// to onNetworkChange.
		byte netType = NetworkUtil.getConnectivityStatus(this);

		if (netType == 0) {
			onNetworkChange(netType);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Save the current position.
		savedInstanceState.putInt(TAG_POSITION, cPosition);
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {
		// update the main content by replacing fragments
		removeStackFragment();
		// The code entry is handled here because BuilderFragment has no case for it and would
		// otherwise build a dashboard.
		if(position == R.id.nav_code){
			CodeActivationFragment fr = new CodeActivationFragment();
			changeFragment(fr);
		}else{
			changeFragment(BuilderFragment.newInstance(position, this, this));
		}
	}


	/**
	 * METODOS PROPIOS PARA ESTA ACTIVITY
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			// The toolbar back item follows the same path as the hardware back key.
			case R.id.button_back:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Método encargadado de gestionar el botón atrás
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Builds four intro slides in a fixed order, each with its own title, description and image on
	 * a white background. The method is static and needs only a Context to read resources.
	 */
	public static List<Fragment> getSlideAppIntro(Context context) {
		List<Fragment> fragments = new ArrayList<Fragment>();

		String title = context.getResources().getString(R.string.appintro_title_landingpage_1);
		String description = context.getResources().getString(R.string.appintro_description_landingpage_1);
		fragments.add(AppIntroFragment.newInstance(title, description,
				R.mipmap.elige, context.getResources().getColor(R.color.white)));

		title = context.getResources().getString(R.string.appintro_title_landingpage_2);
		description = context.getResources().getString(R.string.appintro_description_landingpage_2);
		fragments.add(AppIntroFragment.newInstance(title, description,
				R.mipmap.prepara, context.getResources().getColor(R.color.white)));

		title = context.getResources().getString(R.string.appintro_title_landingpage_3);
		description = context.getResources().getString(R.string.appintro_description_landingpage_3);
		fragments.add(AppIntroFragment.newInstance(title, description,
				R.mipmap.experimenta, context.getResources().getColor(R.color.white)));

		title = context.getResources().getString(R.string.appintro_title_landingpage_4);
		description = context.getResources().getString(R.string.appintro_description_landingpage_4);

		fragments.add(AppIntroFragment.newInstance(title, description,
				R.mipmap.aprende, context.getResources().getColor(R.color.white)));

		return fragments;
	}

	@Override
	public void onNetworkChange(byte netType) {

	}

	@Override
	public void showOfflineOptions() {
		removeStackFragment();
		// Turns off network access in the DAO layer before the offline page is built, so the data
		// it loads comes from offline sources.
		DAOFactory.setEnableNetwork(false);
		Bundle args = new Bundle();
		// The application context is passed instead of the activity, and the fragment gets an
		// empty arguments bundle.
		BelsaniaFragment fragment = OfflineMainPageFragment.newInstance(getApplicationContext());
		fragment.setArguments(args);
		changeFragment(fragment);
	}

}
