package com.belsania.lab4physics.integration.model.vo.tool.converter.velocity;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * La definición de las medidas de velocidad
 * 
 *
 */
public enum VelocityMeasure implements IMeasure {
	CM_S(0, new BigDecimal("1")), // cm/segundo
	M_S(1, new BigDecimal("100")), // m/segundo
	KM_H(2, new BigDecimal("27.77778")), // km/hora
	KM_S(3, new BigDecimal("100000")), // km/segundo
	MILL_H(4, new BigDecimal("44.704")); // milla/hora

	private int level = 0;
	private BigDecimal factor = BigDecimal.ZERO;

	/**
	 * Constructor de VelocityMeasure
	 * @param level
	 * @param factor
	 */
	private VelocityMeasure(int level, BigDecimal factor) {
		this.level = level;
		this.factor = factor;
	}

	/**
	 * Compara si otra medida es mayor, igual o menor
	 */
	public int compareWith(IMeasure m) {
		int i = m.getLevel();
		int j = this.getLevel();
		return i < j ? -1 : i == j ? 0 : 1;
	}

	/**
	 * Obtiene el nivel de una medida
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Obtiene el factor fijo de una medida
	 */
	public BigDecimal getFactor() {
		return factor;
	}

	/**
	 * Obtiene la medida por un nivel
	 */
	@Override
	public IMeasure getMeasureLevel(int level) {
		VelocityMeasure[] values = VelocityMeasure.values();
		return values.length > level && level > -1 ? values[level] : values[0];
	}

	/**
	 * Obtiene el nivel de una medida
	 */
	@Override
	public int getLevelMeasure(IMeasure measure) {
		return Arrays.asList(values()).indexOf(measure);
	}
}
