package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.j;
import org.a.a.k;

/**
 * There are two fields by position, 0 warehouseId and 1 warehouseName. a(), a(int) and the info
 * switch must agree on that order.
 */
public class WarehouseItem implements f {

    public int warehouseId;
    public String warehouseName;

    public WarehouseItem(){
    }

    public WarehouseItem(j soapObject){

        if (soapObject == null)
            return;

        if (soapObject != null){

            // A missing key or an unhandled value type leaves warehouseId at 0. Non-numeric text
            // throws NumberFormatException, and a Number that is not an Integer throws
            // ClassCastException.
            if(soapObject.e("WarehouseID")){
            	Object obj = soapObject.d("WarehouseID");
                if (obj != null && obj.getClass().equals(k.class)){
                    k j = (k) obj;
                    warehouseId = Integer.parseInt(j.toString());
                }
                else if (obj != null && obj instanceof Number){
                	warehouseId = (Integer) obj;
                }
            }

            if(soapObject.e("WarehouseName")){
                Object obj = soapObject.d("WarehouseName");
                if (obj != null && obj.getClass().equals(k.class)){
                    k j = (k) obj;
                    warehouseName = j.toString();
                }
                else if (obj != null && obj instanceof String){
                	warehouseName = (String) obj;
                }
            }
        }
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public void a(int index, Object value) {
    }

    @Override
    public Object a(int index) {
        switch(index){
            case 0:
                return warehouseId;
            case 1:
                return warehouseName;
        }
        return null;
    }

    @Override
    public void a(String name) {
    }

    @Override
    public void a(int index, Hashtable n, org.a.a.i info)
    {

        // The names must match the keys the constructor reads. Other indexes leave info unchanged.
        switch(index){
            case 0:
            	info.l = org.a.a.i.c;
            	info.h = "WarehouseID";
                break;
            case 1:
            	info.l = org.a.a.i.b;
            	info.h = "WarehouseName";
                break;
         }
    }

	@Override
	public String b() {
		return null;
	}
}
