/*
 * Fits trend curves to a sample's x-y points and turns the results into chart-ready string pairs,
 * plus an equation text and an R² text. generateGraph returns the raw points sorted by x. Each of
 * the three regression methods stores least-squares coefficients in shared fields, which a local
 * helper class reads to evaluate the curve at every point. Each then formats equation and
 * rSquared, which callers read afterwards through returnEquation and returnRSquared. setSample
 * must come before any generate call, and the Context is needed whenever a result is NaN.
 * Separately, the class tracks a two-state view toggle and sends a selected point's coordinates to
 * the view, reading from the list kept by generateGraph.
 */
package com.belsania.lab4physics.tools.plotter.presenter.graphconfig;

import android.content.Context;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.model.vo.ValuePlotter;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.tools.plotter.contracts.IPlotterToolGraphContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlotterToolGraphPresentation {


    /**
     * Set only by generateGraph and emptied by pause; ValueSelected reads it, so it must be
     * non-null when a selection arrives.
     */
    private List<List<ChartValue>> mList = null;
    /**
     * Starts as the contract's EMPTY instance, so pause and the toggles can call the view before
     * setView without a null check.
     */
    private IPlotterToolGraphContract mView =  IPlotterToolGraphContract.EMPTY ;
    private SamplePlotterTool mSample;
    private String title;
    /**
     * True selects the distance-time mode and false the velocity-time mode; the two change methods
     * flip it only from the matching state.
     */
    private boolean swGenerateValue = true;
    private int mCurrentPositionX, mCurrentPositionXAux = 0, mCurrentPositionY = 0, mSizeX = 1, mSizeY = 1;
    private Context context;
    /**
     * Written by each regression method and read by its local curve class, so the curve always
     * uses the coefficients of the latest fit.
     */
    private Double intercept = 0.0, slope = 0.0, quadraticCoefficient = 0.0;
    /**
     * Display strings that are overwritten by every generate method; they hold blanks after
     * generateGraph and a formula or the NaN message after a regression.
     */
    private String equation, rSquared;


    public PlotterToolGraphPresentation(Context context){
        this.context = context;
    }


    public boolean isSwGenerateValue() {
        return swGenerateValue;
    }

    public void setSwGenerateValue(boolean swGenerateValue) {
        this.swGenerateValue = swGenerateValue;
    }

    public void setTitle(String title) { this.title = title; }
    public String getTitle() {
        return title;
    }

    public void setView(IPlotterToolGraphContract view){
        mView = view;
    }
    public void setSample(SamplePlotterTool sample){
        mSample = sample;
    }



    /**
     * Produces one series whose positions run from 0 in ascending x order; equal x values keep
     * their relative order because Collections.sort is stable.
     */
    public List<List<ChartValue>> generateGraph(){
        List<List<ChartValue>> list = new ArrayList<>();
        List<ChartValue> valuesList = new ArrayList<>();
        List<ValuePlotter> list1 = mSample.getPointList();
        // Sorts the list returned by getPointList in place by x, using Double.compare so that NaN
        // and signed zeros get a total order.
        Collections.sort(list1, new Comparator<ValuePlotter>() {
            @Override
            public int compare(ValuePlotter lhs, ValuePlotter rhs) {
                return Double.compare(lhs.getxAxisPoint(),rhs.getxAxisPoint());
            }
        });
        int i =0;
        for (ValuePlotter xy :list1){
            ChartValue chartValue = new ChartValue(xy.getxAxisPoint().toString(),xy.getyAxisPoint().toString(),i);
            valuesList.add(chartValue);
            i++;
        }
        list.add(valuesList);
        mList = list;
        // Blank placeholders so that a graph without a trend still yields non-null text for the
        // caller to display.
        equation = "                 ";
        rSquared = "                 ";
        return list;
    }


    /**
     * Ordinary least squares for y = a + b·x. For example, the points (1,2), (2,4) and (3,6) give
     * n=3, Σx=6, Σy=12, Σx²=14 and Σxy=28, which yields slope (84−72)/(42−36)=2, intercept
     * (12−12)/3=0, and R² of 1.
     */
    public List<List<ChartValue>> generateLinearRegression() {
        List<List<ChartValue>> list = new ArrayList<>();
        List<ChartValue> valuesList = new ArrayList<>();
        Double sumXY = 0.0, sumX = 0.0, sumY = 0.0, sumXX = 0.0;
        Double meanX, meanY, stdX, stdY, r2;
        int n = mSample.getPointList().size();
        for (ValuePlotter xyMeasurement : mSample.getPointList()) {
            sumX = sumX + xyMeasurement.getxAxisPoint();
            sumY = sumY + xyMeasurement.getyAxisPoint();
            sumXX = sumXX + (xyMeasurement.getxAxisPoint() * xyMeasurement.getxAxisPoint());
            sumXY = sumXY + (xyMeasurement.getxAxisPoint() * xyMeasurement.getyAxisPoint());
        }
        // With n of zero this evaluates to 0/0 = NaN, and the isNaN check below then replaces the
        // equation with the localized message.
        slope = ((sumXY * n) - (sumX * sumY)) / ((sumXX * n) - (sumX * sumX));
        intercept = (sumY - slope * sumX) / n;
        // A local class that reads the current intercept and slope fields rather than copies of
        // them, so it must be used only after the two lines above.
        class EqLine {
            private Double eqLine(Double x) {
                return intercept + slope * x;
            }
        }
        EqLine eq = new EqLine();
        int i=0;
        // Adds every fitted point twice with the same x, y and position, so the returned series
        // has 2·n entries in the sample's current order.
        for (ValuePlotter xy1 : mSample.getPointList()) {
            ChartValue chartValue = new ChartValue(xy1.getxAxisPoint().toString(), eq.eqLine(xy1.getxAxisPoint()).toString(),i);
            valuesList.add(chartValue);
            ChartValue chartValue1 = new ChartValue(xy1.getxAxisPoint().toString(), eq.eqLine(xy1.getxAxisPoint()).toString(),i);
            valuesList.add(chartValue1);
            i++;
        }


        if(!intercept.isNaN() && !slope.isNaN()){
            equation = "y = " + Utils.round(slope, 2) + "x " + Utils.round(intercept, 2);
        }else{
            equation = context.getResources().getString(R.string.plotter_equation_nan);
        }

        // The second pass needs the means, so it cannot be merged into the summing loop above.
        meanX = sumX / n;
        meanY = sumY / n;
        Double varX = 0.0, varY = 0.0, covXY = 0.0;


        for (ValuePlotter xyMeasurement : mSample.getPointList()) {
            varX = varX + (Math.pow((xyMeasurement.getxAxisPoint() - meanX), 2));
            varY = varY + (Math.pow((xyMeasurement.getyAxisPoint() - meanY), 2));
            covXY = covXY + ((xyMeasurement.getxAxisPoint() - meanX) * (xyMeasurement.getyAxisPoint() - meanY));
        }


        stdX = Math.sqrt(varX / n);
        stdY = Math.sqrt(varY / n);
        // Squares the Pearson correlation (population covariance divided by the product of the
        // population standard deviations); zero spread in x or y makes this NaN.
        r2 = Math.pow((covXY / n) / (stdX * stdY), 2);
        if(r2.isNaN()){
            rSquared = context.getResources().getString(R.string.plotter_equation_nan);
        }else {
        rSquared = "R²" + " : " + Utils.round(r2, 4);}

        list.add(valuesList);
        return list;

    }



    /**
     * Fits y = c + b·x + a·x² by solving the two normal equations on centered moments with
     * Cramer's rule. For example, the points (0,0), (1,1) and (2,4) give a=1, b=0 and c=0.
     */
    public List<List<ChartValue>> generatePolyRegression() {
        // Resets the shared coefficients before the fit, so the local curve class never mixes
        // values from an earlier call.
        intercept = 0.0;
        slope = 0.0;
        quadraticCoefficient = 0.0;
        List<List<ChartValue>> list = new ArrayList<>();
        List<ChartValue> valuesList = new ArrayList<>();
        Double sumX = 0.0, sumXX = 0.0, sumY = 0.0, sumXY = 0.0, sumXXY = 0.0, sumXXX = 0.0, sumXXXX = 0.0, varX, kXX, kXY, QX2, QX2Y;
        Double r2, sT = 0.0, explainedVariance = 0.0;
        int n = mSample.getPointList().size();
        for (ValuePlotter x : mSample.getPointList()) {
            sumX = sumX + x.getxAxisPoint();
            sumY = sumY + x.getyAxisPoint();
            sumXY = sumXY + (x.getxAxisPoint() * x.getyAxisPoint());
            sumXX = sumXX + (x.getxAxisPoint() * x.getxAxisPoint());
            sumXXY = sumXXY + (x.getxAxisPoint() * x.getxAxisPoint() * x.getyAxisPoint());
            sumXXX = sumXXX + (x.getxAxisPoint() * x.getxAxisPoint() * x.getxAxisPoint());
            sumXXXX = sumXXXX + (x.getxAxisPoint() * x.getxAxisPoint() * x.getxAxisPoint() * x.getxAxisPoint());
        }


        // These are population moments: varX is var(x), kXY is cov(x,y), kXX is cov(x,x²), QX2 is
        // var(x²) and QX2Y is cov(x²,y).
        varX = (sumXX / n) - ((sumX / n) * (sumX / n));
        kXY = (sumXY / n) - ((sumX / n) * (sumY / n));
        kXX = (sumXXX / n) - ((sumX / n) * (sumXX / n));
        QX2 = (sumXXXX / n) - ((sumXX / n) * (sumXX / n));
        QX2Y = (sumXXY / n) - ((sumXX / n) * (sumY / n));
        // The shared denominator is the determinant var(x)·var(x²) − cov(x,x²)². It becomes zero
        // when the x values cannot pin down a parabola, for example when there are fewer than
        // three distinct values.
        slope = ((kXY * QX2) - (QX2Y * kXX)) / ((varX * QX2) - (kXX * kXX));
        quadraticCoefficient = ((QX2Y * varX) - (kXY * kXX)) / ((varX * QX2) - (kXX * kXX));
        // Places the curve through the mean point, using the mean of x² for the quadratic term.
        intercept = (sumY / n) - (slope * (sumX / n)) - (quadraticCoefficient * (sumXX / n));

        class PolyLine {
            public Double polyEq(Double x) {
                return intercept + slope * x + quadraticCoefficient * (x * x);
            }
        }

        PolyLine eq2 = new PolyLine();
        int i=0;
        for (ValuePlotter xy1 : mSample.getPointList()) {
            ChartValue chartValue = new ChartValue(xy1.getxAxisPoint().toString(), eq2.polyEq(xy1.getxAxisPoint()).toString(),i);
            valuesList.add(chartValue);
            ChartValue chartValue1 = new ChartValue(xy1.getxAxisPoint().toString(),eq2.polyEq(xy1.getxAxisPoint()).toString(),i);
            valuesList.add(chartValue1);
            i++;
        }

        if(!intercept.isNaN() && !slope.isNaN() && !quadraticCoefficient.isNaN()){
            equation = "y = " + Utils.round(quadraticCoefficient, 2) + "x² + " + Utils.round(slope, 2) + "x + " + Utils.round(intercept, 2);
        }else{
            equation = context.getResources().getString(R.string.plotter_equation_nan);
        }

        // sT is the total sum of squares around the mean of y; despite its name, explainedVariance
        // accumulates the squared residuals of the fitted curve.
        for (ValuePlotter x1 : mSample.getPointList()) {
            sT = sT + Math.pow((x1.getyAxisPoint() - (sumY / n)), 2);

            explainedVariance = explainedVariance + Math.pow((x1.getyAxisPoint() - eq2.polyEq(x1.getxAxisPoint())), 2);
        }
        // Computes 1 − SSres/SStot, so a poor fit can give a negative value, and n of zero gives
        // NaN.
        r2 = (sT - explainedVariance) / sT;
        if(r2.isNaN()){
            rSquared = context.getResources().getString(R.string.plotter_equation_nan);
        }else {
        rSquared = "R²" + " : " + Utils.round(r2, 4);}
        list.add(valuesList);
        return list;
    }


    /**
     * Least squares of y against ln x, giving y = c + b·ln x; the input x values must be positive
     * to produce finite results.
     */
    public List<List<ChartValue>> generateLogRegression(){
        intercept = 0.0;
        slope = 0.0;
        List<List<ChartValue>> list = new ArrayList<>();
        List<ChartValue> valuesList = new ArrayList<>();
        Double sumX = 0.0, sumY=0.0, sumLnX = 0.0, sumXlogX = 0.0, r2, sT=0.0, explainedVariance = 0.0;
        int n = mSample.getPointList().size();
        for (ValuePlotter g1: mSample.getPointList()){
            sumY = sumY + g1.getyAxisPoint();
            // Math.log returns NaN for negative x and −Infinity for zero, and either one
            // propagates into the coefficients.
            sumLnX = sumLnX + Math.log(g1.getxAxisPoint());
            sumXlogX = sumXlogX + Math.log(g1.getxAxisPoint())*g1.getyAxisPoint();
            // Despite its name, sumX accumulates (ln x)², which the slope formula uses in place of
            // Σx².
            sumX = sumX + Math.log(g1.getxAxisPoint())*Math.log(g1.getxAxisPoint());
        }
        // This is the linear slope formula with ln x substituted for x and sumXlogX used as Σ(ln
        // x·y).
        slope = ((sumXlogX*n)-(sumLnX*sumY))/((sumX*n)-(sumLnX*sumLnX));
        intercept = (sumY/n)-(slope*(sumLnX/n));

        class LogLine{
            public Double logLine(Double x){
                return intercept + slope*Math.log(x);

            }
        }

        LogLine eq3 = new LogLine();
        int i=0;
        for (ValuePlotter xy1 : mSample.getPointList()) {
            ChartValue chartValue = new ChartValue(xy1.getxAxisPoint().toString(), eq3.logLine(xy1.getxAxisPoint()).toString(),i);
            valuesList.add(chartValue);
            ChartValue chartValue1 = new ChartValue(xy1.getxAxisPoint().toString(),eq3.logLine(xy1.getxAxisPoint()).toString(),i);
            valuesList.add(chartValue1);
            i++;
        }

        if(!intercept.isNaN() && !slope.isNaN()){
            equation = "y = " + Utils.round(slope, 2) + "ln(x) + " + Utils.round(intercept, 2);
        }else{
            equation = context.getResources().getString(R.string.plotter_equation_nan);
        }

        for (ValuePlotter x1 : mSample.getPointList()) {
            sT = sT + Math.pow((x1.getyAxisPoint() - (sumY / n)), 2);

            explainedVariance = explainedVariance + Math.pow((x1.getyAxisPoint() - eq3.logLine(x1.getxAxisPoint())), 2);
        }
        // Uses the same 1 − SSres/SStot measure as the polynomial fit, computed on the original y
        // values.
        r2 = (sT - explainedVariance) / sT;
        if(r2.isNaN()){
            rSquared = context.getResources().getString(R.string.plotter_equation_nan);
        }else {
        rSquared = "R²" + " : " + Utils.round(r2, 4);}
        list.add(valuesList);

        return list;
    }



    public String returnEquation(){
        return equation;
    }
    public String returnRSquared(){ return rSquared; }


    /**
     * Clears the view and drops the kept point list; ValueSelected must not be called again until
     * generateGraph has run.
     */
    public void pause(){
        mView.clear();
        if (mList !=null){
            mList.clear();
            mList = null;
        }
    }

    /**
     * Acts only in distance-time mode: it switches to velocity-time and redraws, and otherwise it
     * does nothing.
     */
    public void changeVelocityTime() {
        if (swGenerateValue) {
            swGenerateValue = !swGenerateValue;
            mView.drawResourceVelocityTime();
        }
    }


    /**
     * This is the mirror of changeVelocityTime: it acts only in velocity-time mode.
     */
    public void changeDistanceTime() {
        if (!swGenerateValue) {
            swGenerateValue = !swGenerateValue;
            mView.drawResourceDistanceTime();
        }
    }

    public void ValueSelected(int x, int dataSetIndex) { //Recibe la posicion del valor en el grafico
        mCurrentPositionX = x;
        mCurrentPositionY = dataSetIndex;
        // Records the selection; these three fields are not read anywhere else in this class.
        mCurrentPositionXAux = x + dataSetIndex + 1;

        // In velocity-time mode the index is wrapped by mSizeX, with odd data sets shifted one
        // step ahead. With mSizeX at its initial 1, every index wraps to 0.
        if (!swGenerateValue) {
            if (dataSetIndex % 2 == 0)
                x = x % mSizeX;
            else {
                x = (x + 1) % mSizeX;
            }

        }
        // dataSetIndex selects the series in mList, so it must be 0 here because generateGraph
        // stores a single series.
        mView.drawLegend(mList.get(dataSetIndex).get(x).getX(), mList.get(dataSetIndex).get(x).getY());

    }

    /**
     * An immutable x-y pair kept as strings, with its position in the series; consumers parse the
     * strings back to numbers.
     */
    public static class ChartValue{

        private String y;
        private String x;
        private Integer position;

        public ChartValue(String x, String y, Integer position) {
            this.y = y;
            this.x = x;
            this.position = position;
        }

        public String getY() {
            return y;
        }

        public String getX() {
            return x;
        }

        public Integer getPosition() {
            return position;
        }
    }
}
