package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds AnalysisOperation objects under the element name "patientoperation".
 */
public class PatientOperationList  extends Vector<AnalysisOperation>  implements org.a.a.f{

    public PatientOperationList(){
    }

    public PatientOperationList(org.a.a.j soapObject){

        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.a();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.a(i);
                // A child must be exactly org.a.a.j to be converted and everything else is
                // skipped. For example, three children with one null give two entries.
                if (obj != null && obj.getClass().equals(org.a.a.j.class)){
                    org.a.a.j j =(org.a.a.j) soapObject.a(i);
                    AnalysisOperation objOperation = new AnalysisOperation(j);
                    this.add(objOperation);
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
        info.h = "patientoperation";
        info.l = AnalysisOperation.class;
    }

	@Override
	public String b() {
		return null;
	}
}
