package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds ReceptionSummary objects under the element name "TriagePatient".
 */
public class TriagePatientList  extends Vector<ReceptionSummary>  implements org.a.a.f{

    public TriagePatientList(){
    }

    public TriagePatientList(org.a.a.j soapObject){

        // Null input yields an empty list.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.a();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.a(i);
                // Only exact org.a.a.j children are converted. Nulls and other types are dropped
                // silently, and the order is kept.
                if (obj != null && obj.getClass().equals(org.a.a.j.class)){
                    org.a.a.j j =(org.a.a.j) soapObject.a(i);

                    ReceptionSummary objTriagePatient = new ReceptionSummary(j);
                    this.add(objTriagePatient);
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
        // These values apply to every index alike.
        info.h = "TriagePatient";
        info.l = ReceptionSummary.class;
    }

	@Override
	public String b() {
		return null;
	}

}
