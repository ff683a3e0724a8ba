/*
 * Maps a shorter reception entry of twelve fields, among them triage name and colour code, between
 * a ksoap2 SoapObject and public fields. The constructor reads each named property, parsing
 * SoapPrimitive text to int for ReceptionID, PatientID and Age and storing the text for the rest.
 * getPropertyCount, getProperty and getPropertyInfo describe the same twelve fields by index 0 to
 * 11 for writing, so the three must change together. Unlike ReceptionRecord, PatientID is an int
 * here and there is no nested list.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReceptionSummary implements KvmSerializable
{
	/** Propoerty name : ReceptionID (int) */
	public int receptionId ;
	
	/** Propoerty name : PatientID (int) */
	public int patientId ;
	
	/** Propoerty name : PatientNameSurname (String) */
	public String patientNameSurname ;
	
	/** Propoerty name : ReceptionNo (String) */
	public String receptionNo ;
	
	/** Propoerty name : ReceptionDateTime (String) */
	public String receptionDateTime ;
	
	/** Propoerty name : Reason (String) */
	public String reason ;
	
	/** Propoerty name : Priority (String) */
	public String priority ;
	
	/** Propoerty name : Age (int) */
	public int age ;
	
	/** Propoerty name : Gender (String) */
	public String gender ;
	
	/** Propoerty name : FatherName (String) */
	public String fatherName ;
	
	/** Propoerty name : TriageName (String) */
	public String triageName ;
	
	/** Propoerty name : TriageColorCode (String) */
	public String triageColorCode ;
	
	// Constructors

	public ReceptionSummary()
	{
		
	}

	/**
	 * A null soap, an absent name, or a value that is neither SoapPrimitive nor the expected type
	 * leaves the field at its default: 0 for int, null for String.
	 */
	public ReceptionSummary(SoapObject soap)
	{
		if(soap != null)
		{
			// One scratch reference is reused; each block assigns it from getProperty before
			// testing it, so a value read for one key never reaches another field.
			Object  obj = null;

			if (soap.hasProperty("ReceptionID") )
			{
				obj = soap.getProperty("ReceptionID");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					// Decimal text is parsed: "42" gives 42, while "42.0", letters or a value
					// beyond Integer.MAX_VALUE throw NumberFormatException and no summary is
					// produced.
					receptionId =Integer.parseInt(((SoapPrimitive) obj).toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					// Only an Integer survives this cast; another Number such as a Long passes the
					// instanceof test and then throws ClassCastException.
					receptionId = (Integer) obj;
				}
			}

			if (soap.hasProperty("PatientID") )
			{
				obj = soap.getProperty("PatientID");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					// PatientID is parsed as an int here: "1050" gives 1050, while text containing
					// letters throws NumberFormatException and aborts construction.
					patientId =Integer.parseInt(((SoapPrimitive) obj).toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					patientId = (Integer) obj;
				}
			}

			if (soap.hasProperty("PatientNameSurname") )
			{
				obj = soap.getProperty("PatientNameSurname");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					patientNameSurname =((SoapPrimitive) obj).toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					patientNameSurname = (String) obj;
				}
			}
			
			if (soap.hasProperty("ReceptionNo") )
			{
				obj = soap.getProperty("ReceptionNo");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					receptionNo =((SoapPrimitive) obj).toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					receptionNo = (String) obj;
				}
			}

			if (soap.hasProperty("ReceptionDateTime") )
			{
				obj = soap.getProperty("ReceptionDateTime");
				if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
				{
					receptionDateTime =((SoapPrimitive) obj).toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					receptionDateTime = (String) obj;
				}
			}
			
			if (soap.hasProperty("Reason") )
			{
				obj = soap.getProperty("Reason");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					this.reason = ((SoapPrimitive) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.reason = (String) obj;
				}
			}
			
			if (soap.hasProperty("Priority") )
			{
				obj = soap.getProperty("Priority");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					// Priority is kept as text; no value check or ordering is applied here.
					this.priority = ((SoapPrimitive) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.priority = (String) obj;
				}
			}
			
			if (soap.hasProperty("Age") )
			{
				obj = soap.getProperty("Age");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					// Age must be whole-number text: "35" gives 35 and "35.5" throws
					// NumberFormatException; an absent element leaves 0.
					age = Integer.parseInt(((SoapPrimitive) obj).toString());
					
				}
				else if (obj != null && obj instanceof Number)
				{
					// Same Integer-only cast as the other int fields.
					this.age = (Integer) obj;
				}
			}
			
			if (soap.hasProperty("Gender") )
			{
				obj = soap.getProperty("Gender");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					this.gender = ((SoapPrimitive) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.gender = (String) obj;
				}
			}
			
			if (soap.hasProperty("FatherName") )
			{
				obj = soap.getProperty("FatherName");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					this.fatherName = ((SoapPrimitive) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.fatherName = (String) obj;
				}
			}
			
			if (soap.hasProperty("TriageName") )
			{
				obj = soap.getProperty("TriageName");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					this.triageName = ((SoapPrimitive) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.triageName = (String) obj;
				}
			}
			
			if (soap.hasProperty("TriageColorCode") )
			{
				obj = soap.getProperty("TriageColorCode");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					this.triageColorCode = ((SoapPrimitive) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.triageColorCode = (String) obj;
				}
			}
											
		}
	}
	
	// Property access methods of the serialization interface
	
	public Object getProperty(int index) 
	{
		// An index outside 0 to 11 matches no case and returns null.
		Object result = null;
		
		switch(index)
		{
			case 0:
				result = this.receptionId;
			break;
			case 1:
				result = this.patientId;
			break;
			case 2:
				result = this.patientNameSurname;
			break;
			case 3:
				result = this.receptionNo;
			break;
			case 4:
				result = this.receptionDateTime;
			break;
			case 5:
				result = this.reason;
			break;
			case 6:
				result = this.priority;
			break;
			case 7:
				// age is boxed to Integer, and is Integer 0 when the constructor never set it.
				result = this.age;
			break;
			case 8:
				result = this.gender;
			break;
			case 9:
				result = this.fatherName;
			break;
			case 10:
				result = this.triageName;
			break;
			case 11:
				result = this.triageColorCode;
			break;
		}
		
		return result;
	}
	
	/**
	 * Leaves the summary unchanged for every index and value; fields change only through the
	 * SoapObject constructor or direct assignment.
	 */
	public void setProperty(int index,Object obj) 
	{ 
		
	}
	
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Element names match the keys the constructor reads. Int fields use
		// PropertyInfo.INTEGER_CLASS and String fields PropertyInfo.STRING_CLASS. An index outside
		// 0 to 11 leaves info untouched.
		switch(index)
		{
			// Case order must match getProperty: index 0 here names and types the value
			// getProperty returns at index 0.
			case 0:
				info.type =  PropertyInfo.INTEGER_CLASS;
				info.name = "ReceptionID";
			break;
			case 1:
				info.type =  PropertyInfo.INTEGER_CLASS;
				info.name = "PatientID";
			break;
			case 2:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "PatientNameSurname";
			break;
			case 3:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "ReceptionNo";
			break;
			case 4:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "ReceptionDateTime";
			break;
			case 5:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "Reason";
			break;
			case 6:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "Priority";
			break;
			case 7:
				info.type =  PropertyInfo.INTEGER_CLASS;
				info.name = "Age";
			break;
			case 8:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "Gender";
			break;
			case 9:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "FatherName";
			break;
			case 10:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "TriageName";
			break;
			case 11:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "TriageColorCode";
			break;
		}
	}
	
	public int getPropertyCount()
	{
		// Must equal the number of cases in getProperty and getPropertyInfo; a new field needs
		// this raised to 13 and a case 12 in both switches.
		return 12;
	}
	
	public void setInnerText(String innerText)
	{
	}

	public String getInnerText()
	{
		// Always null, since setInnerText keeps nothing.
		return null;
	}
}
