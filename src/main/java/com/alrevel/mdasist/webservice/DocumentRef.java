/*
 * Wraps a document reference read from SOAP as an integer object id and a title, and exposes both
 * to the ksoap2 serializer at indexes 0 and 1 under the names ObjectID and Title. The SoapObject
 * constructor fills the fields by those same names.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DocumentRef implements KvmSerializable {
  public int objectId;
  public String title;


  public DocumentRef(){
  }

	/**
	 * Elements are read one at a time, so a missing Title still leaves objectId set, and a missing
	 * ObjectID leaves it at 0.
	 */
	public DocumentRef(SoapObject tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.hasProperty("ObjectID")){
			Object objObjectID =  tObj.getProperty("ObjectID");
			if(objObjectID!=null && objObjectID.getClass().equals(SoapPrimitive.class)){
				objectId = Integer.parseInt(((SoapPrimitive)objObjectID).toString());
			}else if (objObjectID!=null && objObjectID instanceof Number){
				objectId = (Integer)objObjectID;
			}		
		}
		if(tObj.hasProperty("Title")){
			Object objTitle =  tObj.getProperty("Title");
			if(objTitle!=null && objTitle.getClass().equals(SoapPrimitive.class)){
				title = ((SoapPrimitive)objTitle).toString();
			}else if (objTitle!=null && objTitle instanceof String){
				title = (String)objTitle;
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
			return objectId;

		case 1:
			return title;

		}
		// Indexes other than 0 and 1 return null.
		return null;
	}

	@Override
  public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo pi) {
		switch(i){
		case 0:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "ObjectID";
			break;

		case 1:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "Title";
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
