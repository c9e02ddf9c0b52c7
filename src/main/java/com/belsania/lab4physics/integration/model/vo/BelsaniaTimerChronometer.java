package com.belsania.lab4physics.integration.model.vo;

import android.os.SystemClock;

import com.belsania.lab4physics.integration.model.interfaces.IBelsaniaTimerChronometerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Clase que mantiene el tiempo total de una cronometro.
 */
public class BelsaniaTimerChronometer 
{

	private enum EState 
	{
		RUN, PAUSE, STOP, RESET
	}

	private Timer timer;
	private TimerTask timerTask;

	private EState onRun = EState.STOP;

	//---//

	/** TIME: total en MS */
	private Long tIni = SystemClock.uptimeMillis();
	private Long tActual = 0L;
	private Long tActualAux = 0L;
	
	/* Delay */
	private long delay = 1l;

	/* Listener when update time. */
	private IBelsaniaTimerChronometerListener listener = IBelsaniaTimerChronometerListener.TIMER_LISTENER_DO_NOTHING;

	/** Saved times. */
	private List<BelsaniaTimeVO> belsaniaTimeVOList = null;

	//---//

	public BelsaniaTimerChronometer()
	{
		super();
		
		// record list
		belsaniaTimeVOList = new ArrayList<BelsaniaTimeVO>();
	}

	/**
	 * Starts or resumes the chronometer with the current listener.
	 */
	public void start() 
	{
		// stores the current status
		final EState onRun = this.onRun;

		// initialize time
		tIni = SystemClock.uptimeMillis();
		this.onRun = EState.RUN;

		if((timerTask == null) || 
				(onRun.equals(EState.STOP))) 
		{
			// create a new task per maintaining timeline with millisecond resolution.
			timer = new Timer();
			
			// map TimerTask
			timerTask = new TimerTask() 
			{
				@Override
				public void run() 
				{
					try 
					{	
						boolean stopCondition = BelsaniaTimerChronometer.this.onRun.equals(EState.PAUSE);
						
						if(!stopCondition) 
						{
							// delta of time
							tActual = (SystemClock.uptimeMillis() - tIni) + tActualAux;

							// notify the listener
							listener.update(
									new BelsaniaTimeVO(tActual));
						}
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			};
			
			// schedule a new task with delay and period.
			timer.scheduleAtFixedRate(timerTask, delay, 10l);
		} 
		else 
		{
			// pausing case

			// check condition
			if(onRun.equals(EState.STOP))
			{
				// create a new task per maintaining timeline with millisecond resolution.
				timer = new Timer();
				
				// schedule a new task with delay and period.
				timer.scheduleAtFixedRate(timerTask, delay, 10l);
			}
		}

	}

	/**
	 * @param listener listener to attach before starting
	 */
	public void start(IBelsaniaTimerChronometerListener listener) 
	{
		// listener
		this.listener = listener;
		
		// execute
		this.start();
	}

	public void setDelay(long delay) 
	{
		// set delay
		this.delay = delay;
	}

	public void stop() 
	{
		boolean stopCondition = !onRun.equals(EState.STOP);

		if(stopCondition) 
		{
			onRun = EState.STOP;
			tIni = 0L;
			tActual = 0L;
			tActualAux = 0L;

			if(timerTask != null) 
			{
				timerTask.cancel();
			}

			if(timer != null) 
			{
				timer.cancel();
				timer.purge();
			}
		}
	}

	public boolean isStart() 
	{
		return this.onRun.equals(EState.RUN);
	}

	public void reset()
	{
		// status
		this.onRun = EState.RESET;
		
		// record list
		belsaniaTimeVOList = new ArrayList<BelsaniaTimeVO>();
		
		// stop
		this.stop();
		
		// start
		this.start();
	}

	public void pause() 
	{
		if(!onRun.equals(EState.STOP)) 
		{
			// update status
			this.onRun = EState.PAUSE;

			// delta time ...
			tActualAux = tActual;
		}
	}

	public Long saveTime() 
	{
		belsaniaTimeVOList.add(
				new BelsaniaTimeVO(
						tActual));

		return tActual;
	}

	public Long getTime() {
		return tActual;
	}

	public List<BelsaniaTimeVO> getTimes() 
	{
		return belsaniaTimeVOList;
	}
}
