/*
 * Reads a status text and a nested OrderedMedicineList from a SOAP element, and exposes both to
 * ksoap2 by index. Status is read like the other string fields, while OrderedMedicines is passed
 * on as a child SoapObject to the OrderedMedicineList constructor.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MedicineOrderResult implements KvmSerializable {
  public String status;
  public OrderedMedicineList orderedMedicines;


  public MedicineOrderResult(){
  }

	/**
	 * Without an OrderedMedicines element, orderedMedicines stays null and no list object is
	 * built.
	 */
	public MedicineOrderResult(SoapObject tObj){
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
		if(tObj.hasProperty("OrderedMedicines")){
			// Unlike Status, there is no type check here. A value that is not a SoapObject throws
			// ClassCastException, and a null is handed to OrderedMedicineList.
			SoapObject mOrderedMedicines = (SoapObject) tObj.getProperty("OrderedMedicines");
			orderedMedicines = new OrderedMedicineList(mOrderedMedicines);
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
			return orderedMedicines;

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
			// Index 1 is typed by the OrderedMedicineList class rather than by a PropertyInfo
			// constant, which matches the object getProperty returns there.
			pi.type = OrderedMedicineList.class;
			pi.name = "OrderedMedicines";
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
