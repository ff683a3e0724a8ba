package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds Diagnosis objects, although the element name set below is "PatientInfo".
 */
public class PatientInfoList  extends Vector<Diagnosis>  implements org.a.a.f{

    public PatientInfoList(){
    }

    public PatientInfoList(org.a.a.j soapObject){

        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.a();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.a(i);
                // Only children of exactly class org.a.a.j are converted. Nulls and anything else
                // are skipped, so size() can be smaller than the child count.
                if (obj != null && obj.getClass().equals(org.a.a.j.class)){
                    org.a.a.j j =(org.a.a.j) soapObject.a(i);

                    Diagnosis objPatientInfo = new Diagnosis(j);
                    this.add(objPatientInfo);
                }
            }
        }
    }

    @Override
    public int a() {
        return this.size();
    }

    @Override
    public Object a(int index) {
        return this.get(index);
    }

    @Override
    public void a(String name) {
    }

    @Override
    public void a(int index, Object value) {
    }

    @Override
    public void a(int index, Hashtable n, org.a.a.i info)
    {
        info.h = "PatientInfo";
        info.l = Diagnosis.class;
    }

	@Override
	public String b() {
		return null;
	}

}
