/*
 * Builds a Vector of PatientMedicine from the child records of a SOAP response and exposes it to
 * ksoap2 as a positional property list. Each kept child becomes one PatientMedicine, and the count
 * and lookup methods delegate to the Vector, so the serialized view always matches the current
 * contents.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PatientMedicineList  extends Vector<PatientMedicine>  implements KvmSerializable{

    public PatientMedicineList(){
    }

    public PatientMedicineList(SoapObject soapObject){

        // A null response leaves the list empty instead of failing.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.getProperty(i);
                // Exact class match: subclasses of SoapObject, nulls and other values are dropped
                // without error, and the remaining entries keep their order.
                if (obj != null && obj.getClass().equals(SoapObject.class)){
                    SoapObject child =(SoapObject) soapObject.getProperty(i);
                    PatientMedicine objMedicine = new PatientMedicine(child);
                    this.add(objMedicine);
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
        // An index outside 0..size()-1 makes Vector.get throw ArrayIndexOutOfBoundsException.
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
        // The same lowercase name and class are given for every index, so all entries are written
        // as patientmedicine elements.
        info.name = "patientmedicine";
        info.type = PatientMedicine.class;
    }

	@Override
	public String getInnerText() {
		return null;
	}
}
