/*
 * Builds a unit-converter screen as a TabHost with one tab per physical quantity: length, mass,
 * time, velocity, area and volume. For each tab, ControllerTab creates a ConvertController seeded
 * with a value of one in a base unit and with that quantity's unit names. It then lets the MODE
 * strategy inflate and wire an input layout holding a unit spinner and a result list. Text edits
 * and spinner picks wrap the input in a HelperView, pass it to the controller through
 * setMagnitude, and call notifyDataSetChanged, so AdapterMeasure re-reads the converted values.
 * The mode is read in onCreate before onCreateView uses it, and the header views kept in
 * mTabSpecList drive the dimming of unselected tabs.
 */
package com.belsania.lab4physics.tools.uconverter.view.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.model.vo.tool.converter.IMagnitude;
import com.belsania.lab4physics.integration.model.vo.tool.converter.area.AreaMeasure;
import com.belsania.lab4physics.integration.model.vo.tool.converter.area.AreaValue;
import com.belsania.lab4physics.integration.model.vo.tool.converter.length.LengthMeasure;
import com.belsania.lab4physics.integration.model.vo.tool.converter.length.LengthValue;
import com.belsania.lab4physics.integration.model.vo.tool.converter.mass.MassMeasure;
import com.belsania.lab4physics.integration.model.vo.tool.converter.mass.MassValue;
import com.belsania.lab4physics.integration.model.vo.tool.converter.time.TimeMeasure;
import com.belsania.lab4physics.integration.model.vo.tool.converter.time.TimeValue;
import com.belsania.lab4physics.integration.model.vo.tool.converter.velocity.VelocityMeasure;
import com.belsania.lab4physics.integration.model.vo.tool.converter.velocity.VelocityValue;
import com.belsania.lab4physics.integration.model.vo.tool.converter.volume.VolumeMeasure;
import com.belsania.lab4physics.integration.model.vo.tool.converter.volume.VolumeValue;
import com.belsania.lab4physics.tools.uconverter.converter.ConvertController;
import com.belsania.lab4physics.tools.uconverter.view.HelperView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConverterToolFragment extends BelsaniaFragment {

    /**
     * Argument key for the display mode: true, or absent, selects NORMAL and false selects
     * NOTATION.
     */
    public static final String TAG_SAVE_MODE = "TSM";
    private MODE mode;

    /**
     * Tab header views, appended in the same order as the tabs are added, so list position n is
     * the header of the tab whose id is String.valueOf(n); both alpha loops rely on this.
     */
    private List<View> mTabSpecList;

    /**
     * onCreate reassigns mode from the arguments, so a value set here before onCreate is replaced.
     */
    public void setMode(MODE mode) {
        this.mode = mode;
    }


    @Override
    public void onCreate(Bundle inSavedInstanceState) {
        super.onCreate(inSavedInstanceState);
        // getArguments() must return a bundle here, or this line throws; a missing key defaults to
        // true, which gives NORMAL.
        mode = getArguments().getBoolean(TAG_SAVE_MODE, true) ? MODE.NORMAL : MODE.NOTATION;
        mTabSpecList = new ArrayList<>();
    }

    @Override
    public void onCurrentArguments(Bundle inSavedInstanceState) {

    }

    @Override
    public void onRequestInformation(final InformationFragment inInformationFragment) {
        inInformationFragment.setActionBarResourceImageTitle(R.mipmap.icon_converter)
                .setActionBarResourceTitle(R.string.converter_tool_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the fragment machinery attaches the returned view itself.
        View mRootView = inflater.inflate(R.layout.fragment_converter_tool, null);

        // All tabs, adapters and listeners are built here, once per created view, using the mode
        // chosen in onCreate.
        ControllerTab(getActivity(), getActivity().getResources(), inflater, mRootView, mode);

        return mRootView;
    }


    public MODE getMode() {
        return mode;
    }

    /**
     * Works on three parallel arrays indexed by the same position: header icon and label,
     * unit-name string array, and starting magnitude. Adding a quantity means appending to all
     * three at the same index, otherwise a tab would pair the wrong units with its magnitude.
     */
    public void ControllerTab(final Activity inActivity, Resources inResources, final LayoutInflater inflater,
                                       View inView, MODE inMode) {

        TabHost mTabHost;

        // The TabHost is found by its view tag rather than an id, so the layout must keep the tag
        // "tabh".
        mTabHost = (TabHost) inView.findViewWithTag("tabh");
        // setup() must run before any addTab call when the TabHost is not hosted by a TabActivity.
        mTabHost.setup();

        Resources mResources = inActivity.getResources();

        // Each entry: {icon, label}, in the same order as the magnitude arrays below

        int[][] mArrayTagContent =
                {
                        {R.mipmap.btn_length, R.string.converter_tool_physics_legth},
                        {R.mipmap.btn_weight, R.string.converter_tool_physics_mass},
                        {R.mipmap.btn_time, R.string.converter_tool_physics_time},
                        {R.mipmap.btn_velocity, R.string.converter_tool_physics_velocity},
                        {R.mipmap.btn_area, R.string.converter_tool_physics_area},
                        {R.mipmap.btn_volume, R.string.converter_tool_physics_volume}
                };

        String[][] mArraysHelperContent =
                {
                        getResources().getStringArray(R.array.magnitudes_length),
                        getResources().getStringArray(R.array.magnitudes_mass),
                        getResources().getStringArray(R.array.magnitudes_time),
                        getResources().getStringArray(R.array.magnitudes_velocity),
                        getResources().getStringArray(R.array.magnitudes_area),
                        getResources().getStringArray(R.array.magnitudes_volume)
                };

        // Each quantity starts as a value of one in its smallest listed unit; the controller takes
        // this as its initial magnitude before any user input.
        IMagnitude[] mMagnitudes =
                {
                        new LengthValue(BigDecimal.ONE, LengthMeasure.NM),
                        new MassValue(BigDecimal.ONE, MassMeasure.UG),
                        new TimeValue(BigDecimal.ONE, TimeMeasure.SECOND),
                        new VelocityValue(BigDecimal.ONE, VelocityMeasure.CM_S),
                        new AreaValue(BigDecimal.ONE, AreaMeasure.MM_2),
                        new VolumeValue(BigDecimal.ONE, VolumeMeasure.MM_3)
                };

        int mCountAlphaIndicator = 0;

        // onCountLoop and onTagPosition advance together and are always equal, so both index the
        // same quantity.
        for (int onCountLoop = 0, onTagPosition = 0; onCountLoop < mArrayTagContent.length; onCountLoop++, onTagPosition++) {

            IMagnitude mMagnitude = mMagnitudes[onCountLoop];

            // The last argument is true only in NORMAL mode; the controller gets the unit names
            // for this quantity and the default locale.
            final ConvertController mHelperMeasuresRenderConvert = new ConvertController(mMagnitude, mArraysHelperContent[onTagPosition], Locale.getDefault(), inMode ==  MODE.NORMAL);//Delegate the magnitudes to the view

            // Each tab gets its own inflated input view, chosen by the mode, so tabs share no
            // widgets.
            final View mConvertToolView = inflater.inflate(inMode.getAdapterView().getLayoutInput(), null);

            // The tab id is the loop position as a string; onTabChanged parses it back to an int
            // to index mTabSpecList.
            TabHost.TabSpec mTab = mTabHost.newTabSpec(String.valueOf(onTagPosition));

            // The factory always returns the single prebuilt view, so switching tabs keeps its
            // typed text and list state.
            mTab.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String s) {
                    return mConvertToolView;
                }
            });

            // Also appends the header view to mTabSpecList, which keeps list order equal to tab
            // order.
            procedureConfigureHeaderTab(mTab, inflater, mArrayTagContent[onTagPosition][0],
                    mArrayTagContent[onTagPosition][1]);

            // Hands the view, a list adapter over this tab's controller and a spinner adapter over
            // the same unit names to the mode's adapter, which binds the widgets and input
            // listeners.
            inMode.getAdapterView().renderViewInput(
                    mConvertToolView,
                    functionAdapterMeasure(inActivity, inMode.getAdapterView(), mHelperMeasuresRenderConvert),
                    functionArrayAdapter(inActivity, Arrays.asList(mArraysHelperContent[onTagPosition])));

            mTabHost.addTab(mTab);

        }

        // The listener is registered after every tab is added, so it is not called during
        // construction; the loop below sets the starting alpha values instead.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                int currentTab = Integer.parseInt(tabId);
                float alphCurrent;
                View mTabAux;

                for (int onCurrent = 0; mTabSpecList.size() > onCurrent; onCurrent++) {

                    // The selected tab's icon and label are fully opaque and the rest are drawn at
                    // 0.7; for example, with tab 2 selected, headers 0, 1, 3, 4 and 5 get 0.7.
                    alphCurrent = onCurrent == currentTab ? 1.f : 0.7f;

                    mTabAux = mTabSpecList.get(onCurrent);

                    mTabAux.findViewById(R.id.image_indicator).setAlpha(alphCurrent);
                    mTabAux.findViewById(R.id.text_indicator).setAlpha(alphCurrent);
                }
            }
        });


        // The TabHost starts on the first tab added, so header 0 is shown as selected and the
        // others are dimmed to match.
        float alphCurrent;
        for (int onCurrent = 0; mTabSpecList.size() > onCurrent; onCurrent++) {

            alphCurrent = onCurrent == 0 ? 1.f : 0.7f;

            mTabSpecList.get(onCurrent).findViewById(R.id.image_indicator).setAlpha(alphCurrent);
            mTabSpecList.get(onCurrent).findViewById(R.id.text_indicator).setAlpha(alphCurrent);

        }
    }

    private AdapterMeasure functionAdapterMeasure(Activity inActivity, AdapterViewNotation inAdapterViewNotation, ConvertController inConvertController) {
        return new AdapterMeasure(inActivity, inConvertController, inAdapterViewNotation);
    }

    private ArrayAdapter<String> functionArrayAdapter(final Activity inActivity, final List<String> inValues) {

        // The spinner's closed view uses the app's item layout with centred text, and its dropdown
        // rows use the platform's simple dropdown item.
        ArrayAdapter<String> mDropArrayAdapter = new ArrayAdapter<String>(inActivity, R.layout.spinner_converttool_item, inValues) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The cast holds only while spinner_converttool_item's root view is a TextView,
                // since ArrayAdapter's default getView returns that root.
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };

        mDropArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return mDropArrayAdapter;
    }

    private void procedureConfigureHeaderTab(TabHost.TabSpec inTabSpec, LayoutInflater inLayoutInflater, int mServiceID, int mTextIndicator) {
        // The inflated layout wraps the real indicator; only the tabSuperIndicator child is kept
        // and used as the tab header.
        View mHeaderView = inLayoutInflater.inflate(R.layout.indicator_converter_tool_view, null);
        mHeaderView = mHeaderView.findViewById(R.id.tabSuperIndicator);
        mTabSpecList.add(mHeaderView);//Storage header view
        ((TextView) mHeaderView.findViewById(R.id.text_indicator)).setText(mTextIndicator);
        ((ImageView) mHeaderView.findViewById(R.id.image_indicator)).setImageResource(mServiceID);
        inTabSpec.setIndicator(mHeaderView);
    }

    /**
     * List adapter that shows one row per converted value from the controller, laying out each row
     * through the mode's AdapterViewNotation.
     */
    static public class AdapterMeasure extends BaseAdapter {

        private LayoutInflater mInflater;
        private ConvertController measureList;
        private AdapterViewNotation mAdapterViewNotation;

        public AdapterMeasure(Activity inActivity, ConvertController inMeasureGroupList, AdapterViewNotation inAdapterViewNotation) {
            this.measureList = inMeasureGroupList;
            this.mInflater = inActivity.getLayoutInflater();
            this.mAdapterViewNotation = inAdapterViewNotation;
        }

        public ConvertController getMeasureGroup() {
            return measureList;
        }

        @Override
        public int getCount() {
            // The placeholder strategy, with layout EMPTY_VALUE, yields zero rows, so getView is
            // never asked to inflate the -1 layout.
            return mAdapterViewNotation.getLayout() != AdapterViewNotation.EMPTY_VALUE ? measureList.getSubsequentMagnitudeConvert().length : 0;
        }


        /**
         * Rows are built straight from the controller's array, so getItem and getItemId are not
         * used and return placeholders.
         */
        public Object getItem(int position) {
            return null;
        }


        public long getItemId(int position) {
            return 0;
        }


        /**
         * Reads the controller's current results on every call, which is why notifyDataSetChanged
         * after setMagnitude is enough to show new values. A fresh row is inflated each time, and
         * convertView is ignored.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            List<HelperView> mSubsequentMagnitudeConvert = Arrays.asList(measureList.getSubsequentMagnitudeConvert());
            View mConvertToolView = mInflater.inflate(mAdapterViewNotation.getLayout(), null);
            mAdapterViewNotation.renderView(mConvertToolView, mSubsequentMagnitudeConvert.get(position));
            return mConvertToolView;
        }
    }

    /**
     * Scientific-notation strategy: input is a mantissa field plus an exponent field, and each
     * result row shows mantissa, exponent and unit apart.
     */
    static public class NotationViewAdapter implements AdapterViewNotation {


        /**
         * Hides the soft keyboard for the window that holds the given view.
         */
        public void hideKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        @Override
        public void renderView(View inView, HelperView inHelperView) {

            TextView textValue = (TextView) inView.findViewById(R.id.ict_text_value);
            TextView textExp = (TextView) inView.findViewById(R.id.ict_text_exponenent);
            TextView textMagnitude = (TextView) inView.findViewById(R.id.ict_text_measure);

            try {
                String mCompoundMagnitude = inHelperView.getValue();
                // Splits at the first 'E': "1.5E3" gives mantissa "1.5" and exponent "3".
                String mValue = mCompoundMagnitude.substring(0, mCompoundMagnitude.indexOf('E'));
                String mExp = mCompoundMagnitude.substring(mCompoundMagnitude.indexOf('E') + 1, mCompoundMagnitude.length());

                textValue.setText(mValue);
                textExp.setText(mExp);
                textMagnitude.setText(inHelperView.getMeasure());

            } catch (Exception e) {
                textValue.setText(inHelperView.getValue());
                textExp.setText("0");
                textMagnitude.setText(inHelperView.getMeasure());
            }
        }

        @Override
        public void renderViewInput(View inView, AdapterMeasure adapterMeasure, ArrayAdapter<String> inArrayAdapter) {
            procedureConfigList(inView, adapterMeasure, inArrayAdapter);
        }

        @Override
        public int getLayout() {
            return R.layout.item_notationscien_convertertool;
        }

        @Override
        public int getLayoutInput() {
            return R.layout.fragment_converter_tool_base_notation;
        }

        /**
         * Binds the result list and the unit spinner, then attaches the spinner and text
         * listeners; all of them recompute through procedureChangeValue.
         */
        private void procedureConfigList(View inView, final AdapterMeasure inAdapterMeasure, final ArrayAdapter<String> inArrayAdapter) {
            final EditText mEditTextMeasure = (EditText) inView.findViewById(R.id.ict_input_value);
            final EditText mEditTextExponentMeasure = (EditText) inView.findViewById(R.id.ict_input_exponenent);
            final Spinner mSpinnerSelect = (Spinner) inView.findViewById(R.id.spinner);
            final ListView mListView = (ListView) inView.findViewById(R.id.listView);

            // Hides the keyboard when focus leaves the mantissa field.
            mEditTextMeasure.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        hideKeyboard(v);
                    }
                }
            });

            // Same for the exponent field, so the keyboard also closes when the user leaves the
            // exponent.
            mEditTextExponentMeasure.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        hideKeyboard(v);
                    }
                }
            });

            mListView.setAdapter(inAdapterMeasure);

            mSpinnerSelect.setAdapter(inArrayAdapter);

            procedureConfigureSpinner(mEditTextMeasure, mEditTextExponentMeasure, mSpinnerSelect, inAdapterMeasure);
            procedureConfigureInput(mEditTextMeasure, mEditTextExponentMeasure, mSpinnerSelect, inAdapterMeasure);
        }

        private void procedureConfigureInput(final EditText inEditTextMeasure,
                                             final EditText inEditTextExponentMeasure, final Spinner inSpinner,
                                             final AdapterMeasure inAdapterMeasure) {

            // A single watcher serves both fields; a keystroke in either one rebuilds the full
            // value from both.
            TextWatcher mTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    procedureChangeValue(inEditTextMeasure, inEditTextExponentMeasure, inSpinner, inAdapterMeasure);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };

            inEditTextMeasure.addTextChangedListener(mTextWatcher);

            inEditTextExponentMeasure.addTextChangedListener(mTextWatcher);

        }

        private void procedureConfigureSpinner(final EditText inEditTextMeasure, final EditText inEditTextExponentMeasure,
                                               final Spinner inSpinner, final AdapterMeasure inAdapterMeasure) {

            // Android also reports the spinner's initial selection once it is laid out, so this
            // runs once without user action and fills the list from the current fields.
            inSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    procedureChangeValue(inEditTextMeasure, inEditTextExponentMeasure, inSpinner, inAdapterMeasure);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }


        private void procedureChangeValue(final EditText inEditTextMeasure,
                                          final EditText inEditTextExponentMeasure, final Spinner inSpinner,
                                          final AdapterMeasure inAdapterMeasure) {
            // Both fields are read as raw text; empty or partial input goes to the controller
            // unchanged.
            String mValue = inEditTextMeasure.getText().toString();
            String mExp = inEditTextExponentMeasure.getText().toString();

            // Rebuilds the value as mantissa + "E" + exponent, for example "2.5" and "3" giving
            // "2.5E3". The unit is the spinner's selected name cast to String, which the
            // ArrayAdapter<String> guarantees.
            inAdapterMeasure.getMeasureGroup()
                    .setMagnitude(
                            new HelperView(
                                    mValue.concat("E")
                                            .concat(mExp), (String) inSpinner.getSelectedItem()));

            // Makes the list call getView again, which now reads the controller's recomputed
            // results.
            inAdapterMeasure.notifyDataSetChanged();
        }
    }

    /**
     * Plain decimal strategy: a single value field and result rows showing value and unit.
     */
    static public class NormalViewAdapter implements AdapterViewNotation {

        @Override
        public void renderView(View inView, HelperView inHelperView) {
            TextView textValue = (TextView) inView.findViewById(R.id.ict_text_value);
            TextView textMagnitude = (TextView) inView.findViewById(R.id.ict_text_measure);

            // The value is shown as the controller returns it, with no splitting into mantissa and
            // exponent.
            textValue.setText(String.valueOf(inHelperView.getValue()));
            textMagnitude.setText(inHelperView.getMeasure());
        }

        @Override
        public void renderViewInput(View inView, AdapterMeasure adapterMeasure, ArrayAdapter<String> inArrayAdapter) {
            procedureConfigList(inView, adapterMeasure, inArrayAdapter);
        }

        @Override
        public int getLayout() {
            return R.layout.item_standard_convertertool;
        }

        @Override
        public int getLayoutInput() {
            return R.layout.fragment_converter_tool_base_standard;
        }


        /**
         * Hides the soft keyboard for the window that holds the given view.
         */
        public void hideKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        /**
         * Same wiring as the notation strategy, but with one input field, found under the id
         * editText.
         */
        private void procedureConfigList(View inView, final AdapterMeasure inAdapterMeasure, final ArrayAdapter<String> inArrayAdapter) {
            final EditText mEditTextMeasure = (EditText) inView.findViewById(R.id.editText);
            final Spinner mSpinnerSelect = (Spinner) inView.findViewById(R.id.spinner);
            final ListView mListView = (ListView) inView.findViewById(R.id.listView);

            mEditTextMeasure.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        hideKeyboard(v);
                    }
                }
            });

            mListView.setAdapter(inAdapterMeasure);

            mSpinnerSelect.setAdapter(inArrayAdapter);

            procedureConfigureSpinner(mEditTextMeasure, mSpinnerSelect, inAdapterMeasure);
            procedureConfigureInput(mEditTextMeasure, mSpinnerSelect, inAdapterMeasure);
        }

        private void procedureConfigureInput(final EditText inEditTextMeasure,
                                             final Spinner inSpinner, final AdapterMeasure inAdapterMeasure) {
            // Each text change recomputes the results at once, through the same path as a spinner
            // pick.
            inEditTextMeasure.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    procedureChangeValue(inEditTextMeasure, inSpinner, inAdapterMeasure);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        private void procedureConfigureSpinner(final EditText inEditTextMeasure, final Spinner inSpinner,
                                               final AdapterMeasure inAdapterMeasure) {

            // Runs as the spinner reports its first selection too, so the list fills from the
            // field's starting text.
            inSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    procedureChangeValue(inEditTextMeasure, inSpinner, inAdapterMeasure);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }

        private void procedureChangeValue(final EditText inEditTextMeasure, final Spinner inSpinner,
                                          final AdapterMeasure inAdapterMeasure) {
            // The field text and the selected unit name go to the controller as they are; the
            // controller parses them.
            inAdapterMeasure.getMeasureGroup().setMagnitude(new HelperView(inEditTextMeasure.getText().toString(), inSpinner
                    .getSelectedItem().toString()));

            inAdapterMeasure.notifyDataSetChanged();
        }

    }

    /**
     * Strategy for a mode: layouts for the input screen and for result rows, plus how each is
     * filled.
     */
    static public interface AdapterViewNotation {

        void renderView(View inView, HelperView inHelperMeasure);

        void renderViewInput(View inView, AdapterMeasure inAdapterMeasure, ArrayAdapter<String> inArrayAdapter);

        int getLayout();

        int getLayoutInput();

        /**
         * Layout id returned by EMPTY; AdapterMeasure treats it as having no rows.
         */
        int EMPTY_VALUE = -1;
        /**
         * Placeholder strategy whose methods do nothing, with both layouts set to EMPTY_VALUE.
         */
        AdapterViewNotation EMPTY = new AdapterViewNotation() {

            @Override
            public void renderView(View inView, HelperView inHelperMeasure) {

            }

            @Override
            public int getLayout() {
                return EMPTY_VALUE;
            }

            @Override
            public void renderViewInput(View inView, AdapterMeasure adapterMeasure, ArrayAdapter<String> inArrayAdapter) {

            }

            @Override
            public int getLayoutInput() {
                return EMPTY_VALUE;
            }
        };
    }

    /**
     * Display modes, each pairing a title string with one shared strategy instance that is reused
     * for every tab. This works because the strategies keep no fields and each tab's state lives
     * in its own listeners and controller.
     */
    public enum MODE {
        NORMAL(R.string.converter_tool_title_standard, new NormalViewAdapter()),
        NOTATION(R.string.converter_tool_title_scientific_notation, new NotationViewAdapter());

        private int mResourceString;
        private AdapterViewNotation mAdapter;

        MODE(int inValueResource, AdapterViewNotation inAdapterViewNotation) {
            mResourceString = inValueResource;
            mAdapter = inAdapterViewNotation;
        }

        /**
         * String resource id of this mode's title.
         */
        public int getIdTitle() {
            return mResourceString;
        }

        public AdapterViewNotation getAdapterView() {
            return mAdapter;
        }


    }

}
