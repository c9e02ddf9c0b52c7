package com.belsania.lab4physics.integration.model.vo.tool.converter.mass;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * La definición de las medidas de masa
 * 
 *
 */
public enum MassMeasure implements IMeasure {
	UG(0, new BigDecimal("1")), // Microgramos
	MG(1, new BigDecimal("1000")), // Miligramos
	G(2, new BigDecimal("1000000")), // Gramos
	KG(3, new BigDecimal("1000000000")), // Kilogramos
	T(4, new BigDecimal("1000000000000")), // Tonelada
	LB(5, new BigDecimal("453592370")), // Libras
	OZ(6, new BigDecimal("28349523.1")); // Onzas

	private int level = 0;
	private BigDecimal factor = BigDecimal.ZERO;

	/**
	 * Constructor de MassMeasure
	 * @param level
	 * @param factor
	 */
	private MassMeasure(int level, BigDecimal factor) {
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
	public IMeasure getMeasureLevel(int level) {
		MassMeasure[] values = MassMeasure.values();
		return values.length > level && level > -1 ? values[level] : values[0];
	}

	/**
	 * Obtiene el nivel de una medida
	 */
	public int getLevelMeasure(IMeasure measure) {
		return Arrays.asList(values()).indexOf(measure);
	}
}
