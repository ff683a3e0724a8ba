/*
 * Holds a laboratory's integer id and name, filled from a SOAP element by key and handed back to
 * ksoap2 at indexes 0 and 1 under the same names. It is also Serializable, so both fields belong
 * to its java.io serialized form.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Laboratory implements KvmSerializable, Serializable {
  public int laboratoryId;
  public String laboratoryName;


  public Laboratory(){
  }

	/**
	 * Missing or mistyped elements leave laboratoryId at 0 and laboratoryName at null.
	 */
	public Laboratory(SoapObject tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.hasProperty("LaboratoryID")){
			Object objLaboratoryID =  tObj.getProperty("LaboratoryID");
			if(objLaboratoryID!=null && objLaboratoryID.getClass().equals(SoapPrimitive.class)){
				// A text such as "3" becomes 3; text that is not an integer throws
				// NumberFormatException, and no object is built.
				laboratoryId = Integer.parseInt(((SoapPrimitive)objLaboratoryID).toString());
			}else if (objLaboratoryID!=null && objLaboratoryID instanceof Number){
				laboratoryId = (Integer)objLaboratoryID;
			}		
		}
		if(tObj.hasProperty("LaboratoryName")){
			Object objLaboratoryName =  tObj.getProperty("LaboratoryName");
			if(objLaboratoryName!=null && objLaboratoryName.getClass().equals(SoapPrimitive.class)){
				laboratoryName = ((SoapPrimitive)objLaboratoryName).toString();
			}else if (objLaboratoryName!=null && objLaboratoryName instanceof String){
				laboratoryName = (String)objLaboratoryName;
			}		
		}
	}

	@Override
  public String getInnerText() {
    return null;
  }

	@Override
  public int getPropertyCount() {
		// Must stay in step with the two cases in getProperty and getPropertyInfo.
		return 2;
	}

	@Override
  public Object getProperty(int index) {
		switch(index){
		
		case 0:
			return laboratoryId;

		case 1:
			return laboratoryName;

		}
		return null;
	}

	@Override
  public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo pi) {
		switch(i){
		case 0:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "LaboratoryID";
			break;

		case 1:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "LaboratoryName";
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
