package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds PatientRecord objects under the element name "reception".
 */
public class ReceptionList  extends Vector<PatientRecord>  implements org.a.a.f{

    public ReceptionList(){
    }

    public ReceptionList(org.a.a.j soapObject){

        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.a();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.a(i);
                // Skips null children and any whose class is not exactly org.a.a.j, so size() can
                // be smaller than soapObject.a().
                if (obj != null && obj.getClass().equals(org.a.a.j.class)){
                    org.a.a.j j =(org.a.a.j) soapObject.a(i);
                    PatientRecord model = new PatientRecord(j);
                    this.add(model);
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
        // An out-of-range index throws ArrayIndexOutOfBoundsException.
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
        info.h = "reception";
        info.l = PatientRecord.class;
    }

	@Override
	public String b() {
		return null;
	}
}
