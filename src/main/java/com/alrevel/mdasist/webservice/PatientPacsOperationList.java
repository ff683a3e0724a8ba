package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

public class PatientPacsOperationList  extends Vector<PatientPacsOperation>  implements org.a.a.f{

    public PatientPacsOperationList(){
    }

    public PatientPacsOperationList(org.a.a.j soapObject){

        // With null input the list stays empty.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.a();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.a(i);
                // Children that are null or not exactly org.a.a.j are skipped rather than
                // rejected. The rest are appended in child order.
                if (obj != null && obj.getClass().equals(org.a.a.j.class)){
                    org.a.a.j j =(org.a.a.j) soapObject.a(i);
                    PatientPacsOperation objPacsOperation = new PatientPacsOperation(j);
                    this.add(objPacsOperation);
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
        // These values are the same for every index.
        info.h = "patientpacsoperation";
        info.l = PatientPacsOperation.class;
    }

	@Override
	public String b() {
		return null;
	}
}
