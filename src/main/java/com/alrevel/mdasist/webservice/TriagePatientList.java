/*
 * Gathers ReceptionSummary objects built from the child records of a SOAP response into a Vector
 * and lets ksoap2 walk that Vector by position. The constructor does all conversion up front, and
 * getPropertyCount and getProperty read the current Vector, so serialization follows any later
 * edits to the list.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TriagePatientList  extends Vector<ReceptionSummary>  implements KvmSerializable{

    public TriagePatientList(){
    }

    public TriagePatientList(SoapObject soapObject){

        // A null response is accepted and leaves the list empty.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.getProperty(i);
                // Only exact SoapObject children are converted. Nulls and other types are dropped
                // silently, and the order is kept.
                if (obj != null && obj.getClass().equals(SoapObject.class)){
                    SoapObject child =(SoapObject) soapObject.getProperty(i);

                    ReceptionSummary objTriagePatient = new ReceptionSummary(child);
                    this.add(objTriagePatient);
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
        // Throws ArrayIndexOutOfBoundsException through Vector.get for an index outside
        // 0..size()-1.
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
        // Gives the same name and class for every index, so all entries appear as TriagePatient
        // elements of type ReceptionSummary.
        info.name = "TriagePatient";
        info.type = ReceptionSummary.class;
    }

	@Override
	public String getInnerText() {
		return null;
	}

}
