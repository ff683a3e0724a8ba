/*
 * Collects AnalysisOperation objects from the child records of a SOAP response into a Vector and
 * presents that Vector to ksoap2 as its properties. The constructor converts one child at a time,
 * and getPropertyCount and getProperty just forward to size and get, so later changes to the list
 * show up when it is serialized.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PatientOperationList  extends Vector<AnalysisOperation>  implements KvmSerializable{

    public PatientOperationList(){
    }

    public PatientOperationList(SoapObject soapObject){

        // With a null response the list stays empty.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.getProperty(i);
                // A child must be exactly SoapObject to be converted and everything else is
                // skipped. For example, three children with one null give two entries.
                if (obj != null && obj.getClass().equals(SoapObject.class)){
                    SoapObject child =(SoapObject) soapObject.getProperty(i);
                    AnalysisOperation objOperation = new AnalysisOperation(child);
                    this.add(objOperation);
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
        // Indexes outside 0..size()-1 throw ArrayIndexOutOfBoundsException from Vector.get.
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
        // Does not depend on index: each entry is named patientoperation with type
        // AnalysisOperation.
        info.name = "patientoperation";
        info.type = AnalysisOperation.class;
    }

	@Override
	public String getInnerText() {
		return null;
	}
}
