package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

/**
 * Index 0 is doctorId and index 1 is doctorFullName in every switch, and a() returns 2 to match.
 */
public class Doctor implements org.a.a.f {
  public int doctorId;
  public String doctorFullName;


  public Doctor(){
  }

	/**
	 * Missing keys or unmatched value types leave doctorId at 0 and doctorFullName null.
	 */
	public Doctor(org.a.a.j tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.e("DoctorID")){
			Object objDoctorID =  tObj.d("DoctorID");
			if(objDoctorID!=null && objDoctorID.getClass().equals(org.a.a.k.class)){
				doctorId = Integer.parseInt(((org.a.a.k)objDoctorID).toString());
			}else if (objDoctorID!=null && objDoctorID instanceof Number){
				doctorId = (Integer)objDoctorID;
			}		
		}
		if(tObj.e("DoctorFullName")){
			Object objDoctorFullName =  tObj.d("DoctorFullName");
			if(objDoctorFullName!=null && objDoctorFullName.getClass().equals(org.a.a.k.class)){
				doctorFullName = ((org.a.a.k)objDoctorFullName).toString();
			}else if (objDoctorFullName!=null && objDoctorFullName instanceof String){
				doctorFullName = (String)objDoctorFullName;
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
			return doctorId;

		case 1:
			return doctorFullName;

		}
		return null;
	}

	@Override
  public void a(int i, Hashtable hashtable, org.a.a.i pi) {
		switch(i){
		case 0:
			pi.l = org.a.a.i.c;
			pi.h = "DoctorID";
			break;

		case 1:
			pi.l = org.a.a.i.b;
			pi.h = "DoctorFullName";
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
