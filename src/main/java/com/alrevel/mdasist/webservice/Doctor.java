/*
 * Carries a doctor's numeric id and full name between a SOAP element and the ksoap2 serializer.
 * The constructor reads DoctorID and DoctorFullName by key, and the indexed methods expose the
 * same two fields with matching names and types.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Index 0 is doctorId and index 1 is doctorFullName in every switch, and getPropertyCount() returns
 * 2 to match.
 */
public class Doctor implements KvmSerializable {
  public int doctorId;
  public String doctorFullName;


  public Doctor(){
  }

	/**
	 * A null input or absent elements leave doctorId at 0 and doctorFullName at null.
	 */
	public Doctor(SoapObject tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.hasProperty("DoctorID")){
			Object objDoctorID =  tObj.getProperty("DoctorID");
			if(objDoctorID!=null && objDoctorID.getClass().equals(SoapPrimitive.class)){
				// Integer.parseInt accepts only an optional sign followed by digits, so "7" gives
				// 7 and "7.0" throws NumberFormatException.
				doctorId = Integer.parseInt(((SoapPrimitive)objDoctorID).toString());
			}else if (objDoctorID!=null && objDoctorID instanceof Number){
				doctorId = (Integer)objDoctorID;
			}		
		}
		if(tObj.hasProperty("DoctorFullName")){
			Object objDoctorFullName =  tObj.getProperty("DoctorFullName");
			if(objDoctorFullName!=null && objDoctorFullName.getClass().equals(SoapPrimitive.class)){
				doctorFullName = ((SoapPrimitive)objDoctorFullName).toString();
			}else if (objDoctorFullName!=null && objDoctorFullName instanceof String){
				doctorFullName = (String)objDoctorFullName;
			}		
		}
	}

	@Override
  public String getInnerText() {
    return null;
  }

	@Override
  public int getPropertyCount() {
		return 2;
	}

	@Override
  public Object getProperty(int index) {
		switch(index){
		
		case 0:
			// The int is autoboxed to an Integer, which matches INTEGER_CLASS in getPropertyInfo.
			return doctorId;

		case 1:
			return doctorFullName;

		}
		// Any index other than 0 or 1 returns null.
		return null;
	}

	@Override
  public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo pi) {
		switch(i){
		case 0:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "DoctorID";
			break;

		case 1:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "DoctorFullName";
			break;
		}
	
	}

	@Override
  public void setInnerText(String innerText) {
	}

	@Override
  public void setProperty(int index, Object value) {
	}


}
