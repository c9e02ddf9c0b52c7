/*
 * Turns a camera-tool sample into chart data and opens the graph screen for it.
 * setTypeFormulaGraph picks which quantity is charted; changeToGraph then calls the getData
 * builders for position, velocity and acceleration against time and hands their Information
 * objects to a GraphSampleFragment. The sample is fetched lazily through getSample and cached in
 * the inherited mSample field until onDestroy clears it. The type must be set before changeToGraph
 * runs, because the switch reads the stored value and that value starts at 0.
 */
package com.belsania.lab4physics.tools.camera.presenter;

import android.os.Bundle;
import android.view.MenuItem;

import com.github.mikephil.charting.data.Entry;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.GraphUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentSample;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.model.vo.ValueCamera;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;
import com.belsania.lab4physics.tools.camera.view.CameraToolCapture;
import com.belsania.lab4physics.tools.camera.view.CameraToolVisualizerFragment;
import com.belsania.lab4physics.tools.common.view.GraphSampleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the operation listener for the sample screen opened from the menu and for the graph
 * screen built in changeToGraph.
 */
public class CameraToolGraphController extends BelsaniaFragmentTool implements ScreenSampleFragment.IOperationScreenSample {

    /**
     * Key returned by getTagSaveSample, under which the base fragment stores this tool's samples.
     */
    private static final String TAG_SAMPLE_CAMERA = "AT_SA";
    public static final float VALUE_CM_IN_METER = 0.01f;

    /**
     * Action bar title resource set on every Information the builders return, so every graph
     * screen shows the same title.
     */
    private static final int ID_STRING_ACTIONBAR = R.string.title_camera_tool;

    private String mIdSample;
    /**
     * Allowed values of typeFormulaGraph; changeToGraph's switch chooses which series lists to
     * build and in what order from them.
     */
    public static final int TAG_GRAPH_P_VS_P = 0;
    public static final int TAG_GRAPH_P_VS_T = 1;
    public static final int TAG_GRAPH_V_VS_T = 2;
    public static final int TAG_GRAPH_A_VS_T = 3;

    /**
     * Holds one of the TAG_GRAPH values; it keeps its default of 0 until setTypeFormulaGraph is
     * called.
     */
    private int typeFormulaGraph;

    @Override
    public Class getScreenToolLoadData() {
        return CameraToolVisualizerFragment.class;
    }

    @Override
    public Class getScreenToolNewData() {
        return CameraToolCapture.class;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCurrentArguments(Bundle mArgs) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The load-mark item opens a ScreenSampleFragment for the current element held by the
        // Lab4BC singleton, with this fragment passed in both listener slots.
        if (item.getItemId() == R.id.action_load_mark) {
            ScreenSampleFragment fragment = new ScreenSampleFragment();
            fragment.setInformationScreen(this, this, Lab4BC.getInstance().getCurrentElementV2());
            getBelsaniaActivity().changeFragment(fragment);
        }
        // The parent still runs for every item, this one included, so its own menu handling is not
        // skipped.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cache makes the next getSample call fetch the sample again from the base
        // class.
        mSample = null;
    }

    /**
     * Se encarga de cargar cualquier tipo de muestra en una pantalla (*Fragment)
     *
     * @param fragment
     */
    protected void changeFragment(BelsaniaFragmentSample fragment) {
        // The sample is loaded into the target screen before the switch, so the new fragment has
        // its data when the activity shows it.
        fragment.load(getSample());
        getBelsaniaActivity().changeFragment(fragment);
    }

    /**
     * Builds the list of graphs for the chosen type and shows it; the chosen quantity goes first
     * and the other two follow in the cyclic order position, velocity, acceleration.
     */
    protected void changeToGraph() {
        GraphSampleFragment fragment = new GraphSampleFragment();
        fragment.setOffSetTime(10);

        ArrayList<GraphUtils.Information> list = new ArrayList();
        // A value that matches no case leaves the list empty, and the graph screen is then opened
        // with no series.
        switch (typeFormulaGraph) {
            //Posición vs Posición
            case TAG_GRAPH_P_VS_P:
                break;
            // Pos vs Time
            case TAG_GRAPH_P_VS_T:
                list.add(getDataPositionVsTime());
                list.add(getDataVelocityVsTime());
                list.add(getDataAccelerationVsTime());
                break;
            //Velocidad vs Tiempo
            case TAG_GRAPH_V_VS_T:
                list.add(getDataVelocityVsTime());
                list.add(getDataAccelerationVsTime());
                list.add(getDataPositionVsTime());
                break;
            //Aceleracion vs tiempo
            case TAG_GRAPH_A_VS_T:
                list.add(getDataAccelerationVsTime());
                list.add(getDataPositionVsTime());
                list.add(getDataVelocityVsTime());
                break;
        }
        // By the time of the load below, the getData builders have already filled mSample through
        // getSample.
        fragment.setInformation(list);

        fragment.setOperationSample(this);
        fragment.load(mSample);
        changeFragment(fragment);
    }

    private GraphUtils.Information<String, GraphUtils.Series> getDataPositionVsPosition() {
        final List<ValueCamera> list = getSample().getValueCameraList();
        GraphUtils.Series positionY = new GraphUtils.Series() {
            @Override
            public ArrayList<Entry> getListEntry() {
                ArrayList<Entry> lista = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    lista.add(new Entry(list.get(i).getY().floatValue(), i));
                }
                return lista;
            }
        }.setSerieInformation(new GraphUtils.SeriesInformation()
                .setResourceImageXSymbol(R.mipmap.t_symbol)
                .setResourceImageXUnit(R.mipmap.seg_symbol)
                .setResourceImageYSymbol(R.mipmap.x_symbol)
                .setResourceImageYUnit(R.mipmap.m_symbol));

        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) xVals.add(String.valueOf(list.get(i).getX()));
        return new GraphUtils.Information<String, GraphUtils.Series>() {
            @Override
            public ArrayList<GraphUtils.Series> getYValuesSeries() {
                ArrayList<GraphUtils.Series> r = new ArrayList();
                r.add(positionY);
                return r;
            }
        }
                .setXValues(xVals)
                .setResourceStringActionBar(ID_STRING_ACTIONBAR)
                .setTitle(getResources().getString(R.string.title_button_p_vs_t))
                .setLegendX(getResources().getString(R.string.fctg_legend_time))
                .setLegendY(getResources().getString(R.string.fctg_legend_position))
                .setResourceImageFloatMenu(R.mipmap.pxy_vs_t);
    }

    /**
     * Builds position against time with one series for X and one for Y, both indexed from the
     * first sample, so each point i lines up with time label i.
     */
    private GraphUtils.Information<String, GraphUtils.Series> getDataPositionVsTime() {
        // The array reference is read once here; getListEntry rebuilds its entry list from that
        // same array on every call.
        final float[] lx = getSample().getPositionsX();
        GraphUtils.Series positionX = new GraphUtils.Series() {
            @Override
            public ArrayList<Entry> getListEntry() {
                ArrayList<Entry> lista = new ArrayList<>();
                // Each Entry pairs a position with its sample index, which the chart uses as the x
                // slot of the matching time label.
                for (int i = 0; i < lx.length; i++) lista.add(new Entry(lx[i], i));
                return lista;
            }
        }.setSerieInformation(new GraphUtils.SeriesInformation()
                .setResourceImageXSymbol(R.mipmap.t_symbol)
                .setResourceImageXUnit(R.mipmap.seg_symbol)
                .setResourceImageYSymbol(R.mipmap.x_symbol)
                .setResourceImageYUnit(R.mipmap.m_symbol));
        final float[] ly = getSample().getPositionsY();
        GraphUtils.Series positionY = new GraphUtils.Series() {
            @Override
            public ArrayList<Entry> getListEntry() {
                ArrayList<Entry> lista = new ArrayList<>();
                for (int i = 0; i < ly.length; i++) lista.add(new Entry(ly[i], i));
                return lista;
            }
        }.setSerieInformation(new GraphUtils.SeriesInformation()
                .setResourceImageXSymbol(R.mipmap.t_symbol)
                .setResourceImageXUnit(R.mipmap.seg_symbol)
                .setResourceImageYSymbol(R.mipmap.y_symbol)
                .setResourceImageYUnit(R.mipmap.m_symbol));
        ArrayList<String> xVals = new ArrayList<>();
        // Each stored time is divided by 1000 and passed to Utils.round with two places before it
        // becomes a label, so a stored 1500 gives the label 1.5.
        Long[] aux = getSample().getTimes();
        for (long l : aux) {
            xVals.add(String.valueOf(Utils.round(l / 1000f, 2)));
        }
        return new GraphUtils.Information<String, GraphUtils.Series>() {
            @Override
            public ArrayList<GraphUtils.Series> getYValuesSeries() {
                ArrayList<GraphUtils.Series> r = new ArrayList();
                r.add(positionX);
                r.add(positionY);
                return r;
            }
        }
                .setXValues(xVals)
                .setResourceStringActionBar(ID_STRING_ACTIONBAR)
                .setTitle(getResources().getString(R.string.title_button_p_vs_t))
                .setLegendX(getResources().getString(R.string.fctg_legend_time))
                .setLegendY(getResources().getString(R.string.fctg_legend_position))
                .setResourceImageFloatMenu(R.mipmap.pxy_vs_t);
    }


    /**
     * Velocity series skip the first sample and shift the index down by one, so entry j holds
     * velocity[j+1] and lines up with the label built from times[j+1].
     */
    private GraphUtils.Information<String, GraphUtils.Series> getDataVelocityVsTime() {
        final float[] lvx = getSample().getVelocitiesX();
        getSample();
        GraphUtils.Series positionX = new GraphUtils.Series() {
            @Override
            public ArrayList<Entry> getListEntry() {
                ArrayList<Entry> lista = new ArrayList<>();
                // With five samples, velocities 1 to 4 land on x slots 0 to 3.
                for (int i = 1; i < lvx.length; i++)
                    lista.add(new Entry(lvx[i], i - 1));
                return lista;
            }
        }.setSerieInformation(new GraphUtils.SeriesInformation()
                .setResourceImageXSymbol(R.mipmap.t_symbol)
                .setResourceImageXUnit(R.mipmap.seg_symbol)
                .setResourceImageYSymbol(R.mipmap.vx_symbol)
                .setResourceImageYUnit(R.mipmap.ms_symbol));
        final float[] lvy = getSample().getVelocitiesY();
        GraphUtils.Series positionY = new GraphUtils.Series() {
            @Override
            public ArrayList<Entry> getListEntry() {
                ArrayList<Entry> lista = new ArrayList<>();
                for (int i = 1; i < lvy.length; i++)
                    lista.add(new Entry(lvy[i], i - 1));
                return lista;
            }
        }.setSerieInformation(new GraphUtils.SeriesInformation()
                .setResourceImageXSymbol(R.mipmap.t_symbol)
                .setResourceImageXUnit(R.mipmap.seg_symbol)
                .setResourceImageYSymbol(R.mipmap.vy_symbol)
                .setResourceImageYUnit(R.mipmap.ms_symbol));
        ArrayList<String> xVals = new ArrayList<>();
        // Labels also start at index 1 so their count matches the shortened series; for times of
        // 0, 100, 200, 300 and 400 the labels are 0.1, 0.2, 0.3 and 0.4.
        Long[] aux = getSample().getTimes();
        for (int i = 1; i < aux.length; i++) {
            xVals.add(String.valueOf(Utils.round(aux[i] / 1000f, 2)));
        }
        return new GraphUtils.Information<String, GraphUtils.Series>() {
            @Override
            public ArrayList<GraphUtils.Series> getYValuesSeries() {
                ArrayList<GraphUtils.Series> r = new ArrayList();
                r.add(positionX);
                r.add(positionY);
                return r;
            }
        }
                .setXValues(xVals)
                .setResourceStringActionBar(ID_STRING_ACTIONBAR)
                .setTitle(getResources().getString(R.string.title_button_v_vs_t))
                .setLegendX(getResources().getString(R.string.fctg_legend_time))
                .setLegendY(getResources().getString(R.string.fctg_legend_velocity))
                .setResourceImageFloatMenu(R.mipmap.vxy_vs_t);
    }


    /**
     * Acceleration series skip the first two samples, with entry j holding acceleration[j+2]; a
     * sample with fewer than three points yields empty series and no labels.
     */
    private GraphUtils.Information<String, GraphUtils.Series> getDataAccelerationVsTime() {
        final float[] lax = getSample().getAccelerationsX();
        GraphUtils.Series positionX = new GraphUtils.Series() {
            @Override
            public ArrayList<Entry> getListEntry() {
                ArrayList<Entry> lista = new ArrayList<>();
                // The same two-place shift is used for both axes, so X and Y points stay paired at
                // each slot.
                for (int i = 2; i < lax.length; i++)
                    lista.add(new Entry(lax[i], i - 2));
                return lista;
            }
        }.setSerieInformation(new GraphUtils.SeriesInformation()
                .setResourceImageXSymbol(R.mipmap.t_symbol)
                .setResourceImageXUnit(R.mipmap.seg_symbol)
                .setResourceImageYSymbol(R.mipmap.ax_symbol)
                .setResourceImageYUnit(R.mipmap.ms2_symbol));
        final float[] lay = getSample().getAccelerationsY();
        GraphUtils.Series positionY = new GraphUtils.Series() {
            @Override
            public ArrayList<Entry> getListEntry() {
                ArrayList<Entry> lista = new ArrayList<>();
                for (int i = 2; i < lay.length; i++) lista.add(new Entry(lay[i], i - 2));
                return lista;
            }
        }.setSerieInformation(new GraphUtils.SeriesInformation()
                .setResourceImageXSymbol(R.mipmap.t_symbol)
                .setResourceImageXUnit(R.mipmap.seg_symbol)
                .setResourceImageYSymbol(R.mipmap.ay_symbol)
                .setResourceImageYUnit(R.mipmap.ms2_symbol));
        ArrayList<String> xVals = new ArrayList<>();
        Long[] aux = getSample().getTimes();
        // Labels start at index 2 to match; times of 0, 100, 200, 300 and 400 give the labels 0.2,
        // 0.3 and 0.4.
        for (int i = 2; i < aux.length; i++) {
            xVals.add(String.valueOf(Utils.round(aux[i] / 1000f, 2)));
        }
        return new GraphUtils.Information<String, GraphUtils.Series>() {
            @Override
            public ArrayList<GraphUtils.Series> getYValuesSeries() {
                ArrayList<GraphUtils.Series> r = new ArrayList();
                r.add(positionX);
                r.add(positionY);
                return r;
            }
        }
                .setXValues(xVals)
                .setResourceStringActionBar(ID_STRING_ACTIONBAR)
                .setTitle(getResources().getString(R.string.title_button_a_vs_t))
                .setLegendX(getResources().getString(R.string.fctg_legend_time))
                .setLegendY(getResources().getString(R.string.fctg_legend_aceleration))
                .setResourceImageFloatMenu(R.mipmap.axy_vs_t);
    }

    /**
     * Define el tipo de gráfico a mostrar
     *
     * @param mTypeFormulaGraph type of Graph to show
     */
    public void setTypeFormulaGraph(int mTypeFormulaGraph) {
        // No range check is made here; an unknown value only makes changeToGraph build an empty
        // list.
        this.typeFormulaGraph = mTypeFormulaGraph;
    }

    @Override
    public String getTagSaveSample() {
        // Returned to the base fragment as the save key for camera samples.
        return TAG_SAMPLE_CAMERA;
    }

    @Override
    public SampleCameraTool getSample() {
        // The base sample is fetched only while the cache is empty, then cast to SampleCameraTool
        // on each return, so the stored sample must be of that type.
        if (mSample == null) mSample = super.getSample();
        return (SampleCameraTool) mSample;
    }
}
