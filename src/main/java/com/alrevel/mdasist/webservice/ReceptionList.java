/*
 * Reads a SOAP response whose children are patient records into a Vector of PatientRecord and
 * exposes that Vector to ksoap2 as a positional list. Each kept child is converted by the
 * PatientRecord constructor, and the count and lookup methods delegate to the Vector, so what is
 * serialized is the list as it stands at that moment.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ReceptionList  extends Vector<PatientRecord>  implements KvmSerializable{

    public ReceptionList(){
    }

    public ReceptionList(SoapObject soapObject){

        // A null response returns an empty list.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.getProperty(i);
                // Skips null children and any whose class is not exactly SoapObject, so size() can
                // be smaller than soapObject.getPropertyCount().
                if (obj != null && obj.getClass().equals(SoapObject.class)){
                    SoapObject child =(SoapObject) soapObject.getProperty(i);
                    PatientRecord model = new PatientRecord(child);
                    this.add(model);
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
        // An out-of-range index throws ArrayIndexOutOfBoundsException from Vector.get.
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
        // The index is not used, so every element is written as reception of type PatientRecord.
        info.name = "reception";
        info.type = PatientRecord.class;
    }

	@Override
	public String getInnerText() {
		return null;
	}
}
