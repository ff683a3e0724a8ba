package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Holds PatientDiary entries built from the children of a SoapObject.
 */
public class PatientDiaryList  extends Vector<PatientDiary>  implements KvmSerializable{

    public PatientDiaryList(){
    }

    public PatientDiaryList(SoapObject soapObject){

        // A null argument leaves the list empty instead of failing.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.getProperty(i);
                // Only children of exactly class SoapObject become entries. Null, subclassed or
                // other children are skipped without error, and the rest keep their order.
                if (obj != null && obj.getClass().equals(SoapObject.class)){
                    SoapObject child =(SoapObject) soapObject.getProperty(i);

                    PatientDiary objPatientDiary = new PatientDiary(child);
                    this.add(objPatientDiary);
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
        // The index is ignored, so every element gets the same values.
        info.name = "PatientDiary";
        info.type = PatientDiary.class;
    }

	@Override
	public String getInnerText() {
		return null;
	}

}
