package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Serializable, so renaming or retyping laboratoryId or laboratoryName changes the serialized form
 * and may break reading previously stored instances.
 */
public class Laboratory implements org.a.a.f, Serializable {
  public int laboratoryId;
  public String laboratoryName;


  public Laboratory(){
  }

	public Laboratory(org.a.a.j tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.e("LaboratoryID")){
			Object objLaboratoryID =  tObj.d("LaboratoryID");
			if(objLaboratoryID!=null && objLaboratoryID.getClass().equals(org.a.a.k.class)){
				// Throws NumberFormatException when the LaboratoryID text is not an int, aborting
				// the whole constructor.
				laboratoryId = Integer.parseInt(((org.a.a.k)objLaboratoryID).toString());
			}else if (objLaboratoryID!=null && objLaboratoryID instanceof Number){
				laboratoryId = (Integer)objLaboratoryID;
			}		
		}
		if(tObj.e("LaboratoryName")){
			Object objLaboratoryName =  tObj.d("LaboratoryName");
			if(objLaboratoryName!=null && objLaboratoryName.getClass().equals(org.a.a.k.class)){
				laboratoryName = ((org.a.a.k)objLaboratoryName).toString();
			}else if (objLaboratoryName!=null && objLaboratoryName instanceof String){
				laboratoryName = (String)objLaboratoryName;
			}		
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
			return laboratoryId;

		case 1:
			return laboratoryName;

		}
		return null;
	}

	@Override
  public void a(int i, Hashtable hashtable, org.a.a.i pi) {
		switch(i){
		case 0:
			pi.l = org.a.a.i.c;
			pi.h = "LaboratoryID";
			break;

		case 1:
			pi.l = org.a.a.i.b;
			pi.h = "LaboratoryName";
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
