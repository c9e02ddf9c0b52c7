package com.belsania.lab4physics.integration.model.vo.tool.converter.time;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMagnitude;
import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Contiene valores y operaciones para las medidas de tiempo
 *
 */
public class TimeValue implements IMagnitude {
	private BigDecimal value;// Valor
	private IMeasure measure;// Medida

	/**
	 * Metodo para ingresar el valor
	 */
	public void setValue(BigDecimal value) {
		this.value = value;
	}

	/**
	 * Metodo para ingresar la medida
	 */
	public void setMeasure(IMeasure measure) {
		this.measure = measure;
	}

	/**
	 * Contructor de TimeValue
	 * @param value
	 * @param measure
	 */
	public TimeValue(BigDecimal value, IMeasure measure) {
		this.value = value;
		this.measure = measure;
	}

	/**
	 * Obtiene el valor
	 */
	public BigDecimal getValue() {
		return value;
	}

	/**
	 * Obtiene la medida
	 */
	public IMeasure getMeasure() {
		return measure;
	}

	/**
	 * Convierte una medida a otra usando el factor de medida
	 */
	public IMagnitude convertTo(IMeasure m) {
		int i = this.measure.compareWith(m);
		IMagnitude mm = new TimeValue(BigDecimal.ZERO, m);
		if (i != 0)
			mm.setValue(
					this.value.multiply(this.measure.getFactor()).divide(m.getFactor(), 15, BigDecimal.ROUND_HALF_UP));
		else
			mm.setValue(this.getValue());
		return mm;
	}

	/**
	 * Metodo para evaluar si un objeto es igual
	 */
	public boolean equals(Object o) {
		if (o instanceof IMagnitude) {
			return this.equals((IMagnitude) o);
		}
		return false;
	}

	/**
	 * Metodo para evaluar si una magnitud es igual a otra
	 */
	public boolean equals(IMagnitude m) {
		return this.getValue().compareTo(m.getValue()) == 0
				&& (this.getMeasure().getLevel() == m.getMeasure().getLevel());
	}

	/**
	 * Imprime el valor y la medida
	 */
	@Override
	public String toString() {
		return "" + this.getValue() + this.getMeasure();
	}

	/**
	 * Retorna todas las conversiones de resultado
	 * 
	 */
	public Collection<IMagnitude> getAllConvertions() {
		Collection<IMagnitude> list = new ArrayList<IMagnitude>();
		for (TimeMeasure timeMeasure : TimeMeasure.values()) {
			list.add(this.convertTo(timeMeasure));
		}
		return list;
	}
}
