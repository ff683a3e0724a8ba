package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds WarehouseItem objects under the element name "Warehouse".
 */
public class WarehouseList  extends Vector<WarehouseItem>  implements org.a.a.f{

    public WarehouseList(){
    }

    public WarehouseList(org.a.a.j soapObject){

        if (soapObject == null)
            return;

        if (soapObject != null){
            int size = soapObject.a();
            for (int i = 0; i < size; i++){
                Object obj = soapObject.a(i);
                // Children that are null or not exactly org.a.a.j are left out. The others become
                // WarehouseItem entries in the same order.
                if (obj != null && obj.getClass().equals(org.a.a.j.class)){
                    org.a.a.j j =(org.a.a.j) soapObject.a(i);

                    WarehouseItem objWarehouse = new WarehouseItem(j);
                    this.add(objWarehouse);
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
        // Throws ArrayIndexOutOfBoundsException outside 0 to size()-1.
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
        info.h = "Warehouse";
        info.l = WarehouseItem.class;
    }

	@Override
	public String b() {
		return null;
	}

}
