/*
 * Value holding 16-bit audio samples as a boxed Short array; the primitive setData overload first
 * boxes each sample into a new array.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

// Complement for physics experiments with audio effects
public class DataSound16 extends AbsValue  {

	
	private Short[] mData=null;
	

	public DataSound16() {
		super();
		mData= null;
	}

	public Short[] getData() {
		return mData;
	}

	public void setData(Short[] data) {
		mData = data;
	}
	public void setData(short[] data) {
		Short newData[]=new Short[data.length];
		for (int i = 0; i < data.length; i++) {
			newData[i]=data[i];
		}
		setData(newData);
	}
	@Override
	public DataSound16 clone() {

			DataSound16 result = null;
			try {
				// Object.clone is shallow, so the copy shares the same mData array; if cloning
				// failed, null would be returned.
				result = (DataSound16) super.clone();
			} catch (CloneNotSupportedException e) {
				System.out.println(" no se puede duplicar");
			}
			
			return result;
	}
	
	
	
	
	
	
}
