/*
 * Holds one lab test result as five text fields read from a SOAP element and given back by index
 * to ksoap2. The constructor reads each element by name, and getProperty and getPropertyInfo list
 * the same fields in the same order, each typed as a string. The class is also Serializable, and
 * since every field is a String, each one is part of that serialized form.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LabTestResult implements KvmSerializable, Serializable {
  /**
   * Each field stays null until set, since the no-argument constructor assigns nothing.
   */
  public String testName;
  public String testUnit;
  public String testResult;
  public String testResultRange;
  public String reportDoctorFullName;


  public LabTestResult(){
  }

	/**
	 * All five fields are strings. A value that is neither exactly SoapPrimitive nor a String is
	 * ignored, and the field stays null.
	 */
	public LabTestResult(SoapObject tObj){
		// A null source returns at once, giving the same all-null object as the no-argument
		// constructor.
		if(tObj == null) {
			return;
		}
		if(tObj.hasProperty("TestName")){
			Object objTestName =  tObj.getProperty("TestName");
			if(objTestName!=null && objTestName.getClass().equals(SoapPrimitive.class)){
				// Even numeric text stays a string here; nothing is parsed or trimmed.
				testName = ((SoapPrimitive)objTestName).toString();
			}else if (objTestName!=null && objTestName instanceof String){
				testName = (String)objTestName;
			}		
		}
		if(tObj.hasProperty("TestUnit")){
			Object objTestUnit =  tObj.getProperty("TestUnit");
			if(objTestUnit!=null && objTestUnit.getClass().equals(SoapPrimitive.class)){
				testUnit = ((SoapPrimitive)objTestUnit).toString();
			}else if (objTestUnit!=null && objTestUnit instanceof String){
				testUnit = (String)objTestUnit;
			}		
		}
		if(tObj.hasProperty("TestResult")){
			Object objTestResult =  tObj.getProperty("TestResult");
			if(objTestResult!=null && objTestResult.getClass().equals(SoapPrimitive.class)){
				testResult = ((SoapPrimitive)objTestResult).toString();
			}else if (objTestResult!=null && objTestResult instanceof String){
				testResult = (String)objTestResult;
			}		
		}
		if(tObj.hasProperty("TestResultRange")){
			Object objTestResultRange =  tObj.getProperty("TestResultRange");
			if(objTestResultRange!=null && objTestResultRange.getClass().equals(SoapPrimitive.class)){
				testResultRange = ((SoapPrimitive)objTestResultRange).toString();
			}else if (objTestResultRange!=null && objTestResultRange instanceof String){
				testResultRange = (String)objTestResultRange;
			}		
		}
		if(tObj.hasProperty("ReportDoctorFullName")){
			Object objReportDoctorFullName =  tObj.getProperty("ReportDoctorFullName");
			if(objReportDoctorFullName!=null && objReportDoctorFullName.getClass().equals(SoapPrimitive.class)){
				reportDoctorFullName = ((SoapPrimitive)objReportDoctorFullName).toString();
			}else if (objReportDoctorFullName!=null && objReportDoctorFullName instanceof String){
				reportDoctorFullName = (String)objReportDoctorFullName;
			}		
		}
	}

	@Override
  public String getInnerText() {
    return null;
  }

	@Override
  public int getPropertyCount() {
		// Five properties at indexes 0 to 4, matching the cases in getProperty and
		// getPropertyInfo.
		return 5;
	}

	@Override
  public Object getProperty(int index) {
		switch(index){
		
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
		// An index below 0 or above 4 returns null.
		return null;
	}

	@Override
  public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo pi) {
		// The names set here are the keys the constructor reads, so writing and reading use one
		// naming for every field.
		switch(i){
		case 0:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "TestName";
			break;

		case 1:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "TestUnit";
			break;

		case 2:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "TestResult";
			break;

		case 3:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "TestResultRange";
			break;

		case 4:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "ReportDoctorFullName";
			break;
		}
	
	}

	@Override
  public void setInnerText(String innerText) {
	}

	@Override
  public void setProperty(int index, Object value) {
	}


}
