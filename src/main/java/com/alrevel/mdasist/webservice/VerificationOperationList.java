/*
 * Converts the child records of a SOAP response into a Vector of VerificationOperation and
 * presents that Vector to ksoap2 as a positional list. The constructor does the conversion once,
 * and the count and lookup methods forward to the Vector, so serialization shows whatever the list
 * holds at that time.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VerificationOperationList  extends Vector<VerificationOperation>  implements KvmSerializable{

    public VerificationOperationList(){
    }

    public VerificationOperationList(SoapObject soapObject){

        // A null response gives an empty list.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.getProperty(i);
                // Only children whose class is exactly SoapObject are converted. Nulls and other
                // values are skipped in order, so three children with one null give two entries.
                if (obj != null && obj.getClass().equals(SoapObject.class)){
                    SoapObject child =(SoapObject) soapObject.getProperty(i);

                    VerificationOperation objOperation = new VerificationOperation(child);
                    this.add(objOperation);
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
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0..size()-1.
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
        // Every index gets the same name and class.
        info.name = "verificationoperationsmodel";
        info.type = VerificationOperation.class;
    }

	@Override
	public String getInnerText() {
		return null;
	}

}
