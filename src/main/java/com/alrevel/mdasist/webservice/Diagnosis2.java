/*
 * Holds one diagnosis record read from a SOAP element: an integer id and two text fields. The
 * SoapObject constructor fills the fields by element name, and the indexed methods return them in
 * the same order with matching names and types for serialization.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Property order is diagnosisId, diagnosisCode, diagnosisName. The constructor keys,
 * getProperty(int) and getPropertyInfo(int, Hashtable, PropertyInfo) must agree on it.
 */
public class Diagnosis2 implements KvmSerializable {
  /**
   * Stays 0 if DiagnosisID is missing or its value is neither exactly a SoapPrimitive nor a
   * Number.
   */
  public int diagnosisId;
  public String diagnosisCode;
  public String diagnosisName;


  public Diagnosis2(){
  }

	/**
	 * A null argument or missing elements leave the defaults: 0 for the id and null for the two
	 * strings.
	 */
	public Diagnosis2(SoapObject tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.hasProperty("DiagnosisID")){
			Object objDiagnosisID =  tObj.getProperty("DiagnosisID");
			if(objDiagnosisID!=null && objDiagnosisID.getClass().equals(SoapPrimitive.class)){
				// A text such as "12" parses to 12; text that is not a plain integer throws
				// NumberFormatException out of the constructor.
				diagnosisId = Integer.parseInt(((SoapPrimitive)objDiagnosisID).toString());
			}else if (objDiagnosisID!=null && objDiagnosisID instanceof Number){
				diagnosisId = (Integer)objDiagnosisID;
			}		
		}
		if(tObj.hasProperty("DiagnosisCode")){
			Object objDiagnosisCode =  tObj.getProperty("DiagnosisCode");
			if(objDiagnosisCode!=null && objDiagnosisCode.getClass().equals(SoapPrimitive.class)){
				diagnosisCode = ((SoapPrimitive)objDiagnosisCode).toString();
			}else if (objDiagnosisCode!=null && objDiagnosisCode instanceof String){
				diagnosisCode = (String)objDiagnosisCode;
			}		
		}
		if(tObj.hasProperty("DiagnosisName")){
			Object objDiagnosisName =  tObj.getProperty("DiagnosisName");
			if(objDiagnosisName!=null && objDiagnosisName.getClass().equals(SoapPrimitive.class)){
				diagnosisName = ((SoapPrimitive)objDiagnosisName).toString();
			}else if (objDiagnosisName!=null && objDiagnosisName instanceof String){
				diagnosisName = (String)objDiagnosisName;
			}		
		}
	}

	@Override
  public String getInnerText() {
    return null;
  }

	@Override
  public int getPropertyCount() {
		// Matches the three cases below; raising it without adding cases would make getProperty
		// return null for the new index.
		return 3;
	}

	@Override
  public Object getProperty(int index) {
		switch(index){
		
		case 0:
			return diagnosisId;

		case 1:
			return diagnosisCode;

		case 2:
			return diagnosisName;

		}
		// Indexes other than 0, 1 and 2 return null, and getPropertyInfo leaves pi untouched for
		// them.
		return null;
	}

	@Override
  public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo pi) {
		switch(i){
		case 0:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "DiagnosisID";
			break;

		case 1:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "DiagnosisCode";
			break;

		case 2:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "DiagnosisName";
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
