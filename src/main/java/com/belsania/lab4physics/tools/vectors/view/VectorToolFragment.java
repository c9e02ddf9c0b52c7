/*
 * Android fragment for a vector calculator. Vectors are listed in a ListView through
 * VectorAdapter, with a header row and a footer that holds the operation buttons and the result
 * area. Each button asks the adapter for a result and shows it either as X/Y/Z components or as
 * one number. Vector results are also stored as Lab4BC's current value vector, which the
 * add-to-list button then hands back to the adapter. The result views are static fields so the
 * static printWeighingValue and hideVectorResult can update them without an instance;
 * onDestroyView clears those fields.
 */
package com.belsania.lab4physics.tools.vectors.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaniaDialog;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.model.vo.ValueVector;
import com.belsania.lab4physics.tools.vectors.view.adapters.VectorAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VectorToolFragment extends BelsaniaFragmentTool {

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment informationFragment) {
        informationFragment.setActionBarResourceImageTitle(R.mipmap.icon_vectores);
        informationFragment.setActionBarResourceTitle(R.string.title_vector_tool);
    }

    private Toolbar mToolbar;
    /**
     * These static views are assigned in onCreateView and nulled in onDestroyView. The public
     * static methods test vectorResult for null before touching any of them, relying on all six
     * being set and cleared together.
     */
    private static LinearLayout vectorResult;
    private static TextView tvX, tvY, tvZ;
    private static TextView tv_result;
    private static Button btnAddToList;
    private Button btnSum, btnSustraction, btnPointProduct, btnCrossProduct, btnWeighing, btnModule;
    private List<ValueVector> listValueVectors;
    private static ValueVector currentValueVector;
    /**
     * Pattern "0.######" prints up to six decimals and drops trailing zeros, so 2.0 becomes "2"
     * and 1.25 stays "1.25".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.######");
    private String d1, d2, d3;
    /**
     * Chooses between the 3-component and 2-component branches below; no shown code changes it
     * from 3.
     */
    private int dimens = 3;
    private RelativeLayout addNewVector;
    private ValueVector valueVectorResult;
    private ListView listView;
    private VectorAdapter vectorAdapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        super.onCreate(savedInstanceState);
        // When Lab4BC already holds a vector list, that reference is kept, so vectors entered
        // earlier reappear when the fragment is created again.
        if (Lab4BC.getInstance().getCurrentVectorList() != null) {
            this.listValueVectors = Lab4BC.getInstance().getCurrentVectorList();
        }
    }


    @Override
    public String getTagSaveSample() {
        return null;
    }

    @Override
    public void onCurrentArguments(Bundle bundle) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vector_tool, null);
        mToolbar = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar);
        listView = view.findViewById(R.id.vtf_listview);
        // With no stored list, the list is seeded with one zero vector marked not operable,
        // matching the current dimension.
        if (this.listValueVectors == null) {
            ValueVector valueVector;
            if (this.dimens == 3) {
                valueVector = new ValueVector(0.0f, 0.0f, 0.0f);
            } else {
                valueVector = new ValueVector(0.0f, 0.0f);
            }
            valueVector.setOperable(false);
            this.listValueVectors = new ArrayList<>();
            this.listValueVectors.add(0, valueVector);
        }

        View viewHeader = inflater.inflate(R.layout.item_header_vector, null, false);
        View viewFoot = inflater.inflate(R.layout.item_add_vector, null, false);
        addNewVector = viewFoot.findViewById(R.id.addNewMark);
        btnSum = viewFoot.findViewById(R.id.btn_sum);
        btnSustraction = viewFoot.findViewById(R.id.btn_subtraction);
        btnPointProduct = viewFoot.findViewById(R.id.btn_point_product);
        btnCrossProduct = viewFoot.findViewById(R.id.btn_cross_product);
        btnWeighing = viewFoot.findViewById(R.id.btn_weighting);
        btnModule = viewFoot.findViewById(R.id.btn_module);
        tv_result = viewFoot.findViewById(R.id.tv_result);
        tvX = viewFoot.findViewById(R.id.tvX);
        tvY = viewFoot.findViewById(R.id.tvY);
        tvZ = viewFoot.findViewById(R.id.tvZ);
        vectorResult = viewFoot.findViewById(R.id.vectorResult);
        btnAddToList = viewFoot.findViewById(R.id.addToList);

            // The header and footer are added before setAdapter, which older ListView versions
            // require.
            listView.addHeaderView(viewHeader);
            listView.addFooterView(viewFoot);
            listView.setItemsCanFocus(true);

            this.vectorAdapter = new VectorAdapter(getActivity(), this.listValueVectors, dimens);
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
            listView.setAdapter(vectorAdapter);
            buttons();
            setSupportActionBar(mToolbar);

        return view;
    }


    private void buttons() {
        addNewVector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCount includes the header and footer, so the last position is the footer. For
                // example, one header, three vectors and one footer give a count of 5, and
                // setSelection(4) scrolls to the footer with the buttons and result.
                listView.setSelection(listView.getCount() - 1);
                vectorAdapter.newVector();
            }
        });

        btnSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listView.setSelection(listView.getCount() - 1);
                // A null result means the adapter produced nothing. printResult then hides the
                // result area and no toast is shown.
                valueVectorResult = vectorAdapter.sum();

                printResult(valueVectorResult);
                if (valueVectorResult != null){
                    showToastResult();
                }

            }
        });
        btnSustraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setSelection(listView.getCount() - 1);
                valueVectorResult = vectorAdapter.sustraction();
                printResult(valueVectorResult);
                if (valueVectorResult != null){
                    showToastResult();
                }
            }
        });
        btnPointProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setSelection(listView.getCount() - 1);
                // The boxed Float can be null, which printResultOneValue treats as no result.
                Float pointProduct = vectorAdapter.pointProduct();
                printResultOneValue(pointProduct);
                if (pointProduct != null){
                    showToastResult();
                }
            }
        });
        btnCrossProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setSelection(listView.getCount() - 1);
                valueVectorResult = vectorAdapter.crossProduct();
                printResult(valueVectorResult);
                if (valueVectorResult != null){
                    showToastResult();
                }
            }
        });
        btnWeighing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setSelection(listView.getCount() - 1);
                // No result is printed here. printWeighingValue is static so it can fill the
                // result area without a reference to this fragment.
                BelsaniaDialog.vectorWeighing(VectorToolFragment.this, vectorAdapter);
            }
        });
        btnModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setSelection(listView.getCount() - 1);
                // module() is called once to print the value and again to decide whether the toast
                // appears.
                printResultModuleValue(vectorAdapter.module());
                if (vectorAdapter.module() != null){
                    showToastResult();
                }
            }
        });
        btnAddToList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setSelection(listView.getCount() - 1);
                // Adds the vector that printResult or printWeighingValue last stored in Lab4BC,
                // not one held by this fragment.
                vectorAdapter.addToList(Lab4BC.getInstance().getCurrentValueVector());
                Toast.makeText(getBelsaniaActivity(),getString(R.string.vector_added),Toast.LENGTH_SHORT ).show();

            }
        });
    }

    private void showToastResult(){
        Toast.makeText(getBelsaniaActivity(),getString(R.string.result_calculated) , Toast.LENGTH_SHORT).show();
    }

    /**
     * The value is rounded with Utils.round to two places before formatting; null clears the
     * result area instead.
     */
    private void printResultModuleValue(Double value) {
        if (value != null) {
            showOneResult();
            // A single number cannot be added as a vector, so the add button is disabled while it
            // is shown.
            btnAddToList.setEnabled(false);
            tv_result.setText(decimalFormat.format(Utils.round(value,2)));
        } else {
            hideVectorResult();
        }
    }

    private void printResultOneValue(Float value) {
        if (value != null) {
            btnAddToList.setEnabled(false);
            showOneResult();
            tv_result.setText(decimalFormat.format((value)));
        } else {
            hideVectorResult();
        }
    }

    /**
     * The add button is enabled before the branches. A null vector or an unexpected dimension
     * reaches hideVectorResult, which disables it again.
     */
    private void printResult(ValueVector valueVector) {
        showVectorResult();
        btnAddToList.setEnabled(true);
        if (this.dimens == 3 && valueVector != null) {
                // A new ValueVector built from the result's components becomes the current vector
                // and is published to Lab4BC for the add-to-list button.
                currentValueVector = new ValueVector(valueVector.getD1(), valueVector.getD2(), valueVector.getD3());
                // The 3D branch uses Float.toString, so 2.0 shows as "2.0", while the 2D branch
                // uses decimalFormat and shows "2".
                d1 = valueVector.getD1().toString();
                d2 = valueVector.getD2().toString();
                d3 = valueVector.getD3().toString();
                tvX.setText(d1);
                tvY.setText(d2);
                tvZ.setText(d3);
                Lab4BC.getInstance().setCurrentValueVector(currentValueVector);
        } else {
            if (dimens == 2 && valueVector != null) {
                currentValueVector = new ValueVector(valueVector.getD1(), valueVector.getD2());
                d1 = decimalFormat.format(Float.valueOf(valueVector.getD1()));
                d2 = decimalFormat.format(Float.valueOf(valueVector.getD2()));
                tvX.setText(d1);
                tvY.setText(d2);
                Lab4BC.getInstance().setCurrentValueVector(currentValueVector);
            } else {
                hideVectorResult();
            }
        }
    }

    /**
     * Returns silently when no fragment view exists, since vectorResult is null then. Otherwise it
     * works like printResult, with the dimension passed in instead of read from a field.
     */
    public static void printWeighingValue(ValueVector valueVector, int dimens) {
        if (vectorResult == null) {
            return;
        }
        // The private showVectorResult has no null check of its own, so it must run after the
        // guard above.
        showVectorResult();
        btnAddToList.setEnabled(true);
        if (dimens == 3 && valueVector != null) {
            currentValueVector = new ValueVector(valueVector.getD1(), valueVector.getD2(), valueVector.getD3());
            String d1 = valueVector.getD1().toString();
            String d2 = valueVector.getD2().toString();
            String d3 = valueVector.getD3().toString();
            tvX.setText(d1);
            tvY.setText(d2);
            tvZ.setText(d3);
            Lab4BC.getInstance().setCurrentValueVector(currentValueVector);
        } else {
            if (dimens == 2 && valueVector != null) {
                currentValueVector = new ValueVector(valueVector.getD1(), valueVector.getD2());
                String d1 = decimalFormat.format(Float.valueOf(valueVector.getD1()));
                String d2 = decimalFormat.format(Float.valueOf(valueVector.getD2()));
                tvX.setText(d1);
                tvY.setText(d2);
                Lab4BC.getInstance().setCurrentValueVector(currentValueVector);
            } else {
                hideVectorResult();
            }
        }
    }

    private static void showVectorResult() {
        vectorResult.setVisibility(View.VISIBLE);
        tv_result.setVisibility(View.GONE);

    }

    /**
     * Returns to the single-value layout with empty text and the add button disabled, so no stale
     * vector can be added.
     */
    public static void hideVectorResult() {
        if (vectorResult == null) {
            return;
        }
        vectorResult.setVisibility(View.GONE);
        tv_result.setVisibility(View.VISIBLE);
        tv_result.setText("");
        btnAddToList.setEnabled(false);
    }

    private void showOneResult() {
        tv_result.setVisibility(View.VISIBLE);
        vectorResult.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        // The static views are cleared only when vectorResult shares a root view with this
        // instance's addNewVector, meaning they belong to this fragment's own view tree. Views
        // that another instance assigned later are left in place.
        if (vectorResult != null && addNewVector != null
                && vectorResult.getRootView() == addNewVector.getRootView()) {
            vectorResult = null;
            tvX = null;
            tvY = null;
            tvZ = null;
            tv_result = null;
            btnAddToList = null;
        }
        super.onDestroyView();
    }

    // Action Bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is read but not used; all menu handling is left to the superclass.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
}
