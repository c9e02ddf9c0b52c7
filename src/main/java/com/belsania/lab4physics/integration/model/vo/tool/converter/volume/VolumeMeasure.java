package com.belsania.lab4physics.integration.model.vo.tool.converter.volume;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * La definición de las medidas de volumen
 * 
 *
 */
public enum VolumeMeasure implements IMeasure {
	MM_3(0, new BigDecimal("1")), // milimetro cubico
	CM_3(1, new BigDecimal("1000")), // centimetro cubico
	M_3(2, new BigDecimal("1000000000")), // metro cubico
	KM_3(3, new BigDecimal("1000000000000000000")), // kilometro cubico
	L(4, new BigDecimal("1000000")); // litro

	private int level = 0;
	private BigDecimal factor = BigDecimal.ZERO;

	/**
	 * Constructor de VolumeMeasure
	 * @param level
	 * @param factor
	 */
	private VolumeMeasure(int level, BigDecimal factor) {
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
		VolumeMeasure[] values = VolumeMeasure.values();
		return values.length > level && level > -1 ? values[level] : values[0];
	}

	/**
	 * Obtiene el nivel de una medida
	 */
	public int getLevelMeasure(IMeasure measure) {
		return Arrays.asList(values()).indexOf(measure);
	}
}
