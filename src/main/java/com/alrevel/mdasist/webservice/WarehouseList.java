/*
 * Builds a Vector of WarehouseItem from the child records of a SOAP response and exposes it to
 * ksoap2 as a positional property list. Each kept child becomes one WarehouseItem through its
 * SoapObject constructor, and the count and lookup methods read the live Vector, so later changes
 * to the list are what gets serialized.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class WarehouseList  extends Vector<WarehouseItem>  implements KvmSerializable{

    public WarehouseList(){
    }

    public WarehouseList(SoapObject soapObject){

        // A null response leaves the list empty rather than throwing.
        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.getProperty(i);
                // Children that are null or not exactly SoapObject are left out. The others become
                // WarehouseItem entries in the same order.
                if (obj != null && obj.getClass().equals(SoapObject.class)){
                    SoapObject child =(SoapObject) soapObject.getProperty(i);

                    WarehouseItem objWarehouse = new WarehouseItem(child);
                    this.add(objWarehouse);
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
        // An index outside 0..size()-1 makes Vector.get throw ArrayIndexOutOfBoundsException.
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
        // The index is ignored, so each entry serializes as Warehouse of type WarehouseItem.
        info.name = "Warehouse";
        info.type = WarehouseItem.class;
    }

	@Override
	public String getInnerText() {
		return null;
	}

}
