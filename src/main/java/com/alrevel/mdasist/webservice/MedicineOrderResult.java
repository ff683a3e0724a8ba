package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

public class MedicineOrderResult implements org.a.a.f {
  public String status;
  public OrderedMedicineList orderedMedicines;


  public MedicineOrderResult(){
  }

	public MedicineOrderResult(org.a.a.j tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.e("Status")){
			Object objStatus =  tObj.d("Status");
			if(objStatus!=null && objStatus.getClass().equals(org.a.a.k.class)){
				status = ((org.a.a.k)objStatus).toString();
			}else if (objStatus!=null && objStatus instanceof String){
				status = (String)objStatus;
			}		
		}
		if(tObj.e("OrderedMedicines")){
			// Unlike Status, there is no type check here. A value that is not an org.a.a.j throws
			// ClassCastException, and a null is handed to OrderedMedicineList.
			org.a.a.j mOrderedMedicines = (org.a.a.j) tObj.d("OrderedMedicines");
			orderedMedicines = new OrderedMedicineList(mOrderedMedicines);
		}
	}

	@Override
  public String b() {
    return null;
  }

	@Override
  public int a() {
		return 2;
	}

	@Override
  public Object a(int arg0) {
		switch(arg0){
		
		case 0:
			return status;

		case 1:
			return orderedMedicines;

		}
		return null;
	}

	@Override
  public void a(int i, Hashtable hashtable, org.a.a.i pi) {
		switch(i){
		case 0:
			pi.l = org.a.a.i.b;
			pi.h = "Status";
			break;

		case 1:
			// Index 1 pairs the OrderedMedicines key with the OrderedMedicineList type built in
			// the constructor.
			pi.l = OrderedMedicineList.class;
			pi.h = "OrderedMedicines";
			break;
		}
	
	}

	@Override
  public void a(String arg0) {
	}

	@Override
  public void a(int arg0, Object arg1) {
	}


}
