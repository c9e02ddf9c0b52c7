/*
 * Holds one motion sample as a 16-slot Float array indexed by the named constants: a time,
 * acceleration, velocity, position and two further xyz triples. Construction zeroes every slot
 * except acceleration and time, and the add methods overwrite one triple plus the shared time
 * slot, returning this for chaining. calculateAllValues fills velocity and position from a
 * preceding sample, so samples must be processed in order, each after its predecessor. Samples
 * sort by their float time slot.
 */
package com.belsania.lab4physics.integration.model.vo2;

import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.model.interfaces.IValue;

public class ValueAccelerometerVO2 implements IValue,Comparable<ValueAccelerometerVO2> {
	
	/**
	 * Slot 0 keeps the time as a float, so millisecond values above 16,777,216 can no longer be
	 * stored exactly.
	 */
	private Float[] values=new Float[16];
	/**
	 * Kept apart from the time slot; nothing in this class sets one from the other.
	 */
	private Long eventTimeStamp=0L;
	
	private static final int tt=0;
	
	private static final int ax=1;
	private static final int ay=2;
	private static final int az=3;
	
	private static final int vx=4;
	private static final int vy=5;
	private static final int vz=6;
	
	private static final int px=7;
	private static final int py=8;
	private static final int pz=9;
	
	private static final int gx=10;
	private static final int gy=11;
	private static final int gz=12;
	
	private static final int lax=13;
	private static final int lay=14;
	private static final int laz=15;
	
	public ValueAccelerometerVO2(){
		build(0F,0F,0F,0L);
	}
	
	public ValueAccelerometerVO2(Float x, Float y, Float z, Long time){
		build(x,y,z,time);
	}
	
	/**
	 * Building the ValueAccelerometerVO2
	 * @param x acceleration on X
	 * @param y acceleration on Y
	 * @param z acceleration on Z
	 * @param time in ms
	 */
	private void build (Float x,Float y,Float z,Long time){
		values[ax]=x;
		values[ay]=y;
		values[az]=z;
		// Only the time and acceleration slots take arguments; every derived slot starts at zero.
		values[tt]=(float)time;
		values[vx]=0F;
		values[vy]=0F;
		values[vz]=0F;
		values[px]=0F;
		values[py]=0F;
		values[pz]=0F;
		values[gx]=0F;
		values[gy]=0F;
		values[gz]=0F;
		values[lax]=0F;
		values[lay]=0F;
		values[laz]=0F;
	}

	public Float getGx() {
		return values[gx];
	}

	public Float getGy() {
		return values[gy];
	}

	public Float getGz() {
		return values[gz];
	}

	public Long getEventTimeStamp() {
		return eventTimeStamp;
	}

	public void setEventTimeStamp(Long eventTimeStamp) {
		this.eventTimeStamp = eventTimeStamp;
	}

	public ValueAccelerometerVO2 addA(Float x, Float y, Float z,Long time) {
		this.values[ax]=x;
		this.values[ay]=y;
		this.values[az]=z;
		this.values[tt]=(float)time;
		return this;
	}
	
	public ValueAccelerometerVO2 addG(Float x, Float y, Float z,Long time) {
		this.values[gx]=x;
		this.values[gy]=y;
		this.values[gz]=z;
		this.values[tt]=(float)time;
		return this;
	}

	/**
	 * Unlike addA and addG, these take primitive floats, which are autoboxed into the array.
	 */
	public ValueAccelerometerVO2 addLA(float x, float y, float z, Long time) {
		this.values[lax]=x;
		this.values[lay]=y;
		this.values[laz]=z;
		this.values[tt]=(float)time;
		return this;
	}

	public Float getPx() {
		return values[px];
	}

	public Float getPy() {
		return values[py];
	}

	public Float getPz() {
		return values[pz];
	}

	public Float getVx() {
		return values[vx];
	}

	public Float getVy() {
		return values[vy];
	}

	public Float getVz() {
		return values[vz];
	}

	/**
	 * Accessing to the acceleration for X
	 * @return acceleration for X
	 */
	public Float getX() {
		return values[ax];
	}

	public void setX(Float x) {
		this.values[ax] = x;
	}

	/**
	 * Accessing to the acceleration for Y
	 * @return acceleration for Y
	 */
	public Float getY() {
		return values[ay];
	}

	public void setY(Float y) {
		this.values[ay] = y;
	}

	/**
	 * Accessing to the acceleration for Z
	 * @return acceleration for Z
	 */
	public Float getZ() {
		return values[az];
	}

	public void setZ(Float z) {
		this.values[az] = z;
	}

	/**
	 * @return Time in ms
	 */
	public Long getTime() {
		// Truncates the stored float time toward zero.
		return values[tt].longValue();
	}
	
	public Float getFTime() {
		return values[tt];
	}
	
	/**
	 * @param time Time in ms
	 */
	public void setTime(Long time) {
		this.values[tt] = (float)time;
	}
	
	@Override
	public ValueAccelerometerVO2 clone(){
		ValueAccelerometerVO2 out=null;
		try{
			out=(ValueAccelerometerVO2) super.clone();
			// Copies the array so the clone's slots change independently; super.clone alone would
			// share it.
			out.values=this.values.clone();
		}catch(CloneNotSupportedException e){
			System.out.println(" no se puede duplicar");
		}
		return out;
	}
	
	public void calculateAllValues(ValueAccelerometerVO2 ant){
		// With no predecessor, velocity and position keep their current values.
		if (ant==null)
			return;
		// The time gap between the two samples is converted by Utils.convertMilliSeconds before
		// integrating.
		float dt=Utils.convertMilliSeconds(this.values[tt]-ant.values[tt]);
		
		// New velocity is the previous velocity plus this sample's acceleration times dt: prior vx
		// 2, ax 3, dt 0.5 gives 3.5.
		this.values[vx]=ant.values[vx]+this.values[ax]*dt;
		this.values[vy]=ant.values[vy]+this.values[ay]*dt;
		this.values[vz]=ant.values[vz]+this.values[az]*dt;
		
		// Position uses the previous velocity plus half this acceleration times dt squared: px 1,
		// vx 2, ax 3, dt 0.5 gives 1 + 1 + 0.375 = 2.375.
		this.values[px]=ant.values[px]+ant.values[vx]*dt+this.values[ax]*(float)Math.pow(dt, 2)*(0.5F);
		this.values[py]=ant.values[py]+ant.values[vy]*dt+this.values[ay]*(float)Math.pow(dt, 2)*(0.5F);
		this.values[pz]=ant.values[pz]+ant.values[vz]*dt+this.values[az]*(float)Math.pow(dt, 2)*(0.5F);
		
		
	}
	
	public String getLabelTimeInS(){
		// 1234 ms becomes 1.234 before being passed to Utils.round with 2.
		return String.valueOf(Utils.round((this.getTime()/1000F),2));
	}

	@Override
	public Float[] getValues() {
		// Returns the internal array itself, so writes by a caller change this sample.
		return values;
	}


	@Override
	public int compareTo(ValueAccelerometerVO2 another) {
		return this.getFTime().compareTo(another.getFTime());
	}
	
}
