package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

public class PatientMedicineList  extends Vector<PatientMedicine>  implements org.a.a.f{

    public PatientMedicineList(){
    }

    public PatientMedicineList(org.a.a.j soapObject){

        // Null input gives an empty list.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.a();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.a(i);
                // Exact class match: subclasses of org.a.a.j, nulls and other values are dropped
                // without error, and the remaining entries keep their order.
                if (obj != null && obj.getClass().equals(org.a.a.j.class)){
                    org.a.a.j j =(org.a.a.j) soapObject.a(i);
                    PatientMedicine objMedicine = new PatientMedicine(j);
                    this.add(objMedicine);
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
        // Throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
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
        info.h = "patientmedicine";
        info.l = PatientMedicine.class;
    }

	@Override
	public String b() {
		return null;
	}
}
