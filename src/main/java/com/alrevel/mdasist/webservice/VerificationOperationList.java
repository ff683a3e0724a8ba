package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

public class VerificationOperationList  extends Vector<VerificationOperation>  implements org.a.a.f{

    public VerificationOperationList(){
    }

    public VerificationOperationList(org.a.a.j soapObject){

        // Null input yields an empty list.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.a();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.a(i);
                // getClass().equals rejects subclasses as well as other types. Such children and
                // nulls are skipped, so the result can hold fewer entries than there were
                // children.
                if (obj != null && obj.getClass().equals(org.a.a.j.class)){
                    org.a.a.j j =(org.a.a.j) soapObject.a(i);

                    VerificationOperation objOperation = new VerificationOperation(j);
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
        // The index is ignored, and every element gets these values.
        info.h = "verificationoperationsmodel";
        info.l = VerificationOperation.class;
    }

	@Override
	public String b() {
		return null;
	}

}
