package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * As a Serializable class, its default serialized form depends on its fields. Adding, removing or
 * retyping one may stop previously stored instances from loading.
 */
public class LabTestResult implements org.a.a.f, Serializable {
  public String testName;
  public String testUnit;
  public String testResult;
  public String testResultRange;
  public String reportDoctorFullName;


  public LabTestResult(){
  }

	/**
	 * All five fields are strings. A value that is neither exactly org.a.a.k nor a String is
	 * ignored, and the field stays null.
	 */
	public LabTestResult(org.a.a.j tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.e("TestName")){
			Object objTestName =  tObj.d("TestName");
			if(objTestName!=null && objTestName.getClass().equals(org.a.a.k.class)){
				testName = ((org.a.a.k)objTestName).toString();
			}else if (objTestName!=null && objTestName instanceof String){
				testName = (String)objTestName;
			}		
		}
		if(tObj.e("TestUnit")){
			Object objTestUnit =  tObj.d("TestUnit");
			if(objTestUnit!=null && objTestUnit.getClass().equals(org.a.a.k.class)){
				testUnit = ((org.a.a.k)objTestUnit).toString();
			}else if (objTestUnit!=null && objTestUnit instanceof String){
				testUnit = (String)objTestUnit;
			}		
		}
		if(tObj.e("TestResult")){
			Object objTestResult =  tObj.d("TestResult");
			if(objTestResult!=null && objTestResult.getClass().equals(org.a.a.k.class)){
				testResult = ((org.a.a.k)objTestResult).toString();
			}else if (objTestResult!=null && objTestResult instanceof String){
				testResult = (String)objTestResult;
			}		
		}
		if(tObj.e("TestResultRange")){
			Object objTestResultRange =  tObj.d("TestResultRange");
			if(objTestResultRange!=null && objTestResultRange.getClass().equals(org.a.a.k.class)){
				testResultRange = ((org.a.a.k)objTestResultRange).toString();
			}else if (objTestResultRange!=null && objTestResultRange instanceof String){
				testResultRange = (String)objTestResultRange;
			}		
		}
		if(tObj.e("ReportDoctorFullName")){
			Object objReportDoctorFullName =  tObj.d("ReportDoctorFullName");
			if(objReportDoctorFullName!=null && objReportDoctorFullName.getClass().equals(org.a.a.k.class)){
				reportDoctorFullName = ((org.a.a.k)objReportDoctorFullName).toString();
			}else if (objReportDoctorFullName!=null && objReportDoctorFullName instanceof String){
				reportDoctorFullName = (String)objReportDoctorFullName;
			}		
		}
	}

	@Override
  public String b() {
    return null;
  }

	@Override
  public int a() {
		// Matches the five cases in each switch. Adding a field means a new key read in the
		// constructor, a new case in both switches and raising this count.
		return 5;
	}

	@Override
  public Object a(int arg0) {
		switch(arg0){
		
		case 0:
			return testName;

		case 1:
			return testUnit;

		case 2:
			return testResult;

		case 3:
			return testResultRange;

		case 4:
			return reportDoctorFullName;

		}
		return null;
	}

	@Override
  public void a(int i, Hashtable hashtable, org.a.a.i pi) {
		switch(i){
		case 0:
			pi.l = org.a.a.i.b;
			pi.h = "TestName";
			break;

		case 1:
			pi.l = org.a.a.i.b;
			pi.h = "TestUnit";
			break;

		case 2:
			pi.l = org.a.a.i.b;
			pi.h = "TestResult";
			break;

		case 3:
			pi.l = org.a.a.i.b;
			pi.h = "TestResultRange";
			break;

		case 4:
			pi.l = org.a.a.i.b;
			pi.h = "ReportDoctorFullName";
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
