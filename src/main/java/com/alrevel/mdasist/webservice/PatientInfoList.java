/*
 * Turns the children of a SOAP response into a Vector of Diagnosis objects and hands the same list
 * back to ksoap2 by position. Each Diagnosis is built from one child SoapObject, and
 * getPropertyCount and getProperty read straight from the Vector, so serialization reflects any
 * later add or remove.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PatientInfoList  extends Vector<Diagnosis>  implements KvmSerializable{

    public PatientInfoList(){
    }

    public PatientInfoList(SoapObject soapObject){

        // A null response gives an empty list, not an exception.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.getProperty(i);
                // Only children of exactly class SoapObject are converted. Nulls and anything else
                // are skipped, so size() can be smaller than the child count.
                if (obj != null && obj.getClass().equals(SoapObject.class)){
                    SoapObject child =(SoapObject) soapObject.getProperty(i);

                    Diagnosis objPatientInfo = new Diagnosis(child);
                    this.add(objPatientInfo);
                }
            }
        }
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0..size()-1.
        return this.get(index);
    }

    @Override
    public void setInnerText(String innerText) {
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // index is ignored, so every entry is described as PatientInfo of type Diagnosis.
        info.name = "PatientInfo";
        info.type = Diagnosis.class;
    }

	@Override
	public String getInnerText() {
		return null;
	}

}
