/*
 * Holds a millisecond duration with its text form, which is rebuilt whenever the time or the
 * format changes. The formatter uses UTC so the value prints as elapsed time, not local clock
 * time.
 */
package com.belsania.lab4physics.integration.model.vo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * VO para la descripcion del tiempo total.<br>
 * Usado por la clase {@link BelsaniaTimerChronometer}  <br>
 */
public class BelsaniaTimeVO implements Cloneable 
{

	public static final BelsaniaTimeVO ZERO = new BelsaniaTimeVO( 0L );

	private long time;

	private static final String PRET_FORMAT = "mm:ss:SSS";

	private String sTime;

	private SimpleDateFormat mSimpleDateFormat;

	//---//



	public BelsaniaTimeVO(long timerLimit)
	{
		this(timerLimit, PRET_FORMAT);
	}

	public BelsaniaTimeVO(Long timerLimit, String format)
	{
		// The formatter must exist before setTime formats with it; setFormat first formats the
		// default zero time, and the next line replaces it.
		setFormat(format);
		setTime(timerLimit);
	}

	public void setFormat(String format)
	{
		mSimpleDateFormat = new SimpleDateFormat(format);
		mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		setTime(time);
	}

	// Getters and Setters

	public long getTime()
	{
		return time;
	}

	public void setTime(long timerLimit)
	{
		this.time = timerLimit;
		// With "mm:ss:SSS", 65123 ms gives "01:05:123"; minutes wrap, so 3600000 ms gives
		// "00:00:000".
		setsTime(mSimpleDateFormat.format(new Date(timerLimit)));
	}

	public String getsTime()
	{
		return sTime;
	}

	public void setsTime(String sTime)
	{
		this.sTime = sTime;
	}

	// Otros

	@Override
	public String toString()
	{
		return this.getsTime();
	}

	@SuppressWarnings("deprecation")
	public BelsaniaTimeVO clone() throws CloneNotSupportedException
	{

		// The copy shares this object's formatter instance.
		BelsaniaTimeVO clone = (BelsaniaTimeVO) super.clone();

		return clone;
	}

}
