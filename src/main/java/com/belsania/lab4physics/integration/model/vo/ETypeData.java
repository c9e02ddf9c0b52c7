/*
 * Plain constants naming kinds of data series, with no fields or behavior.
 */
package com.belsania.lab4physics.integration.model.vo;

public enum ETypeData {
	
	ACCELERATION_TIME, VELOCITY_TIME, POSITION_TIME, ALL, ACCE_VELOCITY_TIME, ACCE_POCITION_TIME, VELO_POSITION_TIME

}
