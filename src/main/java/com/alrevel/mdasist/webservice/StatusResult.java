/*
 * Reads a status string and a nested Prescription from a SOAP element, and reports both to ksoap2
 * at indexes 0 and 1. The Result element is passed as a child SoapObject to the Prescription
 * constructor.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class StatusResult implements KvmSerializable {
  public String status;
  public Prescription result;


  public StatusResult(){
  }

	/**
	 * If Result is absent, result stays null; Status is read first and is set either way.
	 */
	public StatusResult(SoapObject tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.hasProperty("Status")){
			Object objStatus =  tObj.getProperty("Status");
			if(objStatus!=null && objStatus.getClass().equals(SoapPrimitive.class)){
				status = ((SoapPrimitive)objStatus).toString();
			}else if (objStatus!=null && objStatus instanceof String){
				status = (String)objStatus;
			}		
		}
		if(tObj.hasProperty("Result")){
			// The cast throws ClassCastException if Result holds anything other than a SoapObject.
			// A null value passes straight to the Prescription constructor.
			SoapObject mResult = (SoapObject) tObj.getProperty("Result");
			result = new Prescription(mResult);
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
			return status;

		case 1:
			return result;

		}
		// Indexes other than 0 and 1 return null.
		return null;
	}

	@Override
  public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo pi) {
		switch(i){
		case 0:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "Status";
			break;

		case 1:
			// Typed by the Prescription class instead of a PropertyInfo constant, which matches
			// the Prescription object getProperty returns at index 1.
			pi.type = Prescription.class;
			pi.name = "Result";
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
