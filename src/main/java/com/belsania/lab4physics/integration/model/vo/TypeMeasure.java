package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.R;

/*
 * Measure unit enum to identify the measure unit when executing the calculations according to the sensor measure.
 * Every sample object is configured with its corresponding measure unit.
 * */

public enum TypeMeasure {

	/**
	 * Factors are per metre: MTS is 1.0, so 2 m is 200 cm or 78.74 in.
	 */
	CM(100.0f,R.string.cm_description), MTS(1.0f,R.string.mt_description), INCH(39.37f,R.string.inch_description), FOOT(3.2808f,R.string.foot_description);
	
	//cm ( factor 100), mts(Factor 1), inches (39.37), foot (3.2808)
	private float mFactor = 0.0f;
	
	private int id = 0;
	
	
	private TypeMeasure(float factor, int id){
		mFactor = factor;
		this.id = id;
	}
	
	public float getFactor(){
		return mFactor;
	}
	
	public int getResourceStringId(){
		return id;
	}
	
	public int getResourceStringAbr(TypeMeasure measure){
		switch (measure){
		case CM:
			return R.string.cm_unit;
		case MTS:
			return R.string.mt_unit;
		case INCH:
			return R.string.inch_unit;
		case FOOT:
			return R.string.foot_unit;
		}
		// Reached only by a constant without its own case, which then gets the centimetre
		// abbreviation.
		return R.string.cm_unit;
		
	}
	
	/**
	 * Positions 0 to 3 match getPositionMeasure and declaration order; any other position falls
	 * back to CM.
	 */
	public static TypeMeasure getMeasurePosition(int pos){
		switch (pos)
		{
		case 0: return CM;
		case 1: return MTS;
		case 2: return INCH;
		case 3: return FOOT;
		default: return CM;
		}
	}
	
	public static int getPositionMeasure(TypeMeasure measure){
		switch (measure)
		{
		case CM: return 0;
		case MTS: return 1;
		case INCH: return 2;
		case FOOT: return 3;
		default: return 0;
		}
	}

}
