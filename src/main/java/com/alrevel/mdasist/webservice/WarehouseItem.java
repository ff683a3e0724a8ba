/*
 * Maps one warehouse record between a ksoap2 SoapObject and two public fields. The constructor
 * reads WarehouseID and WarehouseName by name, and the positional methods expose them back to
 * ksoap2 under the same names, so a parsed item can be serialized again.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * There are two fields by position, 0 warehouseId and 1 warehouseName. getPropertyCount(),
 * getProperty(int) and the info switch must agree on that order.
 */
public class WarehouseItem implements KvmSerializable {

    public int warehouseId;
    public String warehouseName;

    public WarehouseItem(){
    }

    public WarehouseItem(SoapObject soapObject){

        // With a null soapObject the item keeps warehouseId 0 and a null name, the same state as a
        // response that lacks both properties.
        if (soapObject == null)
            return;

        if (soapObject != null){

            if(soapObject.hasProperty("WarehouseID")){
            	Object obj = soapObject.getProperty("WarehouseID");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // Primitive text such as "3" parses to 3. Text that is not an integer throws
                    // NumberFormatException before the name is read.
                    warehouseId = Integer.parseInt(primitive.toString());
                }
                else if (obj != null && obj instanceof Number){
                	warehouseId = (Integer) obj;
                }
            }

            if(soapObject.hasProperty("WarehouseName")){
                Object obj = soapObject.getProperty("WarehouseName");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // A SoapPrimitive gives its text and a plain String is used directly. Any
                    // other value type leaves the name null.
                    warehouseName = primitive.toString();
                }
                else if (obj != null && obj instanceof String){
                	warehouseName = (String) obj;
                }
            }
        }
    }

    @Override
    public int getPropertyCount() {
        // Matches the two cases in getProperty and getPropertyInfo. getProperty returns null for
        // any position other than 0 or 1.
        return 2;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public Object getProperty(int index) {
        switch(index){
            case 0:
                return warehouseId;
            case 1:
                return warehouseName;
        }
        return null;
    }

    @Override
    public void setInnerText(String innerText) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {

        // Indexes other than 0 and 1 leave info unchanged.
        switch(index){
            case 0:
            	info.type = PropertyInfo.INTEGER_CLASS;
            	info.name = "WarehouseID";
                break;
            case 1:
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = "WarehouseName";
                break;
         }
    }

	@Override
	public String getInnerText() {
		return null;
	}
}
