package com.belsania.lab4physics.integration.model.vo.tool.converter.time;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * La definición de las medidas de tiempo
 * 
 *
 */
public enum TimeMeasure implements IMeasure {
	/**
	 * Levels must equal declaration position, because getMeasureLevel indexes values() by level.
	 * Factors count seconds, for example DAY is 24*60*60 = 86400.
	 */
	SECOND(0, new BigDecimal(1)), 
	MINUTE(1, new BigDecimal(60)), 
	HOUR(2, new BigDecimal(3600)),
	DAY(3, new BigDecimal(24 * 60 * 60)), 
	YEAR(4, new BigDecimal(31556926));

	private int level = 0;
	private BigDecimal factor = BigDecimal.ZERO;

	/**
	 * Constructor de TimeMeasure
	 * @param level
	 * @param factor
	 */
	private TimeMeasure(int level, BigDecimal factor) {
		this.level = level;
		this.factor = factor;
	}

	/**
	 * Compara si otra medida es mayor, igual o menor
	 */
	public int compareWith(IMeasure m) {
		int i = m.getLevel();
		int j = this.getLevel();
		// Returns 1 when the other measure has a higher level and -1 when it has a lower one.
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
		TimeMeasure[] values = TimeMeasure.values();
		// A level outside 0 to 4 falls back to SECOND.
		return values.length > level && level > -1 ? values[level] : values[0];
	}

	/**
	 * Obtiene el nivel de una medida
	 */
	public int getLevelMeasure(IMeasure measure) {
		// Gives -1 for a measure that is not a TimeMeasure.
		return Arrays.asList(values()).indexOf(measure);
	}
}
