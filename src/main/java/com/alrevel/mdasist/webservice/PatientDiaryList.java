package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds PatientDiary entries built from the children of an org.a.a.j.
 */
public class PatientDiaryList  extends Vector<PatientDiary>  implements org.a.a.f{

    public PatientDiaryList(){
    }

    public PatientDiaryList(org.a.a.j soapObject){

        // A null argument leaves the list empty instead of failing.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.a();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.a(i);
                // Only children of exactly class org.a.a.j become entries. Null, subclassed or
                // other children are skipped without error, and the rest keep their order.
                if (obj != null && obj.getClass().equals(org.a.a.j.class)){
                    org.a.a.j j =(org.a.a.j) soapObject.a(i);

                    PatientDiary objPatientDiary = new PatientDiary(j);
                    this.add(objPatientDiary);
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
        // The index is ignored, so every element gets the same values.
        info.h = "PatientDiary";
        info.l = PatientDiary.class;
    }

	@Override
	public String b() {
		return null;
	}

}
