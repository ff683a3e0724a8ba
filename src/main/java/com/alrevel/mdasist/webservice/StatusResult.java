package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

public class StatusResult implements org.a.a.f {
  public String status;
  public Prescription result;


  public StatusResult(){
  }

	public StatusResult(org.a.a.j tObj){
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
		if(tObj.e("Result")){
			// The cast throws ClassCastException if Result holds anything other than an org.a.a.j.
			// A null value passes straight to the Prescription constructor.
			org.a.a.j mResult = (org.a.a.j) tObj.d("Result");
			result = new Prescription(mResult);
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
			return result;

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
			// Declared as Prescription.class, so index 1 must keep returning that type.
			pi.l = Prescription.class;
			pi.h = "Result";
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
