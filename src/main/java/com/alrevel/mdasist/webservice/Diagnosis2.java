package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

/**
 * Property order is diagnosisId, diagnosisCode, diagnosisName. The constructor keys, a(int) and
 * a(int, Hashtable, i) must agree on it.
 */
public class Diagnosis2 implements org.a.a.f {
  public int diagnosisId;
  public String diagnosisCode;
  public String diagnosisName;


  public Diagnosis2(){
  }

	public Diagnosis2(org.a.a.j tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.e("DiagnosisID")){
			Object objDiagnosisID =  tObj.d("DiagnosisID");
			if(objDiagnosisID!=null && objDiagnosisID.getClass().equals(org.a.a.k.class)){
				// A non-numeric DiagnosisID text throws NumberFormatException out of the
				// constructor.
				diagnosisId = Integer.parseInt(((org.a.a.k)objDiagnosisID).toString());
			}else if (objDiagnosisID!=null && objDiagnosisID instanceof Number){
				diagnosisId = (Integer)objDiagnosisID;
			}		
		}
		if(tObj.e("DiagnosisCode")){
			Object objDiagnosisCode =  tObj.d("DiagnosisCode");
			if(objDiagnosisCode!=null && objDiagnosisCode.getClass().equals(org.a.a.k.class)){
				diagnosisCode = ((org.a.a.k)objDiagnosisCode).toString();
			}else if (objDiagnosisCode!=null && objDiagnosisCode instanceof String){
				diagnosisCode = (String)objDiagnosisCode;
			}		
		}
		if(tObj.e("DiagnosisName")){
			Object objDiagnosisName =  tObj.d("DiagnosisName");
			if(objDiagnosisName!=null && objDiagnosisName.getClass().equals(org.a.a.k.class)){
				diagnosisName = ((org.a.a.k)objDiagnosisName).toString();
			}else if (objDiagnosisName!=null && objDiagnosisName instanceof String){
				diagnosisName = (String)objDiagnosisName;
			}		
		}
	}

	@Override
  public String b() {
    return null;
  }

	@Override
  public int a() {
		// Equals the case count in both switches; 3 covers indices 0 to 2.
		return 3;
	}

	@Override
  public Object a(int arg0) {
		switch(arg0){
		
		case 0:
			return diagnosisId;

		case 1:
			return diagnosisCode;

		case 2:
			return diagnosisName;

		}
		return null;
	}

	@Override
  public void a(int i, Hashtable hashtable, org.a.a.i pi) {
		switch(i){
		case 0:
			pi.l = org.a.a.i.c;
			pi.h = "DiagnosisID";
			break;

		case 1:
			pi.l = org.a.a.i.b;
			pi.h = "DiagnosisCode";
			break;

		case 2:
			pi.l = org.a.a.i.b;
			pi.h = "DiagnosisName";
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
