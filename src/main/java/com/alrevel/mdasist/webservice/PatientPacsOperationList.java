/*
 * Fills a Vector with PatientPacsOperation objects made from the child records of a SOAP response
 * and serves that Vector back to ksoap2 by position. Construction happens once in the constructor,
 * after which the count and lookup methods read the live Vector, so any entries added or removed
 * later are what gets serialized.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PatientPacsOperationList  extends Vector<PatientPacsOperation>  implements KvmSerializable{

    public PatientPacsOperationList(){
    }

    public PatientPacsOperationList(SoapObject soapObject){

        // A null response produces an empty list rather than an exception.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.getProperty(i);
                // Children that are null or not exactly SoapObject are skipped rather than
                // rejected. The rest are appended in child order.
                if (obj != null && obj.getClass().equals(SoapObject.class)){
                    SoapObject child =(SoapObject) soapObject.getProperty(i);
                    PatientPacsOperation objPacsOperation = new PatientPacsOperation(child);
                    this.add(objPacsOperation);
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
        // Vector.get throws ArrayIndexOutOfBoundsException when index is not within 0..size()-1.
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
        // One fixed name and class for all indexes, so every entry serializes as
        // patientpacsoperation.
        info.name = "patientpacsoperation";
        info.type = PatientPacsOperation.class;
    }

	@Override
	public String getInnerText() {
		return null;
	}
}
