/*
 * Maps one reception entry between a ksoap2 SoapObject and seventeen public fields. The SoapObject
 * constructor copies each named property into its field, parsing SoapPrimitive text with
 * Integer.parseInt for the int fields and building a PatientInfoList from the nested
 * PatientSpecialInfo object. For writing, getPropertyCount, getProperty and getPropertyInfo
 * describe the same fields by index 0 to 16. Those three must stay in step: the count, the value
 * at each index, and the name and type at that index.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReceptionRecord implements Serializable,KvmSerializable
{
	/** Propoerty name : ReceptionID (int) */
	public int receptionId ;
	
	/** Propoerty name : ReceptionNo (String) */
	public String receptionNo ;
	
	/** Propoerty name : PatientFullName (String) */
	public String patientFullName ;
	
	/** Propoerty name : PatientGender (String) */
	public String patientGender ;
	
	/** Propoerty name : PatientAge (String) */
	public String patientAge ;
	
	/** Propoerty name : PatientAgeGroup (int) */
	public int patientAgeGroup ;
	
	/** Propoerty name : InsuranceType (String) */
	public String insuranceType ;
	
	/** Propoerty name : ReceptionDate (String) */
	public String receptionDate ;
	
	/** Propoerty name : ReceptionDoctor (String) */
	public String receptionDoctor ;
	
	/** Propoerty name : ReceptionClinic (String) */
	public String receptionClinic ;
	
	/** Propoerty name : ReceptionType (String) */
	public String receptionType ;
	
	/** Propoerty name : ReceptionStatus (String) */
	public String receptionStatus ;
	
	/** Propoerty name : ReceptionDoctorID (int) */
	public int receptionDoctorId ;
	
	/** Propoerty name : ReceptionReason (String) */
	public String receptionReason ;
	
	/** Propoerty name : PatientID (String) */
	public String patientId ;
	
	/** Propoerty name : PatientDebitStatus (String) */
	public String patientDebitStatus ;
	
	/** Propoerty name : PatientSpecialInfo (PatientInfoList) */
	public PatientInfoList patientSpecialInfo ;
	
	// Constructors

		public ReceptionRecord()
		{
			
		}

		/**
		 * Fills fields by property name. A null soap, an absent name, or a value that is neither
		 * SoapPrimitive nor the expected type leaves the field at its default: 0 for int, null for
		 * String.
		 */
		public ReceptionRecord(SoapObject soap)
		{
			if(soap != null)
			{
				// One scratch reference serves every property; each block assigns it from
				// getProperty before testing it, so a value read for one key is never used for
				// another.
				Object  obj = null;

				// Each hasProperty guard is independent, so the properties may arrive in any order
				// and in any subset; a missing key only skips its own field.
				if (soap.hasProperty("ReceptionID") )
				{
					obj = soap.getProperty("ReceptionID");
					// Exact class test, so a subclass of SoapPrimitive falls through to the
					// instanceof branch.
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						// Text is parsed as a decimal int: "42" gives 42, while "42.0", letters or
						// a number beyond Integer.MAX_VALUE throw NumberFormatException, which
						// leaves the constructor and yields no record.
						receptionId =Integer.parseInt(((SoapPrimitive) obj).toString());
					}
					else if (obj!= null && obj instanceof Number)
					{
						// Only an Integer survives this cast; a Long or Double passes the
						// instanceof Number test and then throws ClassCastException.
						receptionId = (Integer) obj;
					}
				}

				if (soap.hasProperty("ReceptionNo") )
				{
					obj = soap.getProperty("ReceptionNo");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						// String fields store the primitive's text as toString returns it, without
						// trimming or conversion.
						receptionNo =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionNo = (String) obj;
					}
				}

				if (soap.hasProperty("PatientFullName") )
				{
					obj = soap.getProperty("PatientFullName");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						patientFullName =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						patientFullName = (String) obj;
					}
				}
				
				if (soap.hasProperty("PatientGender") )
				{
					obj = soap.getProperty("PatientGender");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						patientGender =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						patientGender = (String) obj;
					}
				}

				if (soap.hasProperty("PatientAge") )
				{
					obj = soap.getProperty("PatientAge");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						// PatientAge stays text, so any value is kept as sent, unlike
						// PatientAgeGroup below, which must parse as an int.
						patientAge =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						patientAge = (String) obj;
					}
				}
				
				if (soap.hasProperty("PatientAgeGroup") )
				{
					obj = soap.getProperty("PatientAgeGroup");
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						// Parsed like ReceptionID: "3" gives 3, and non-numeric text throws
						// NumberFormatException.
						patientAgeGroup = Integer.parseInt(((SoapPrimitive) obj).toString());	
						
					}
					else if (obj != null && obj instanceof Number)
					{
						patientAgeGroup = (Integer) obj;
					}
				}
			
				if (soap.hasProperty("InsuranceType") )
				{
					obj = soap.getProperty("InsuranceType");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						insuranceType =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						insuranceType = (String) obj;
					}
				}
								
				if (soap.hasProperty("ReceptionDate") )
				{
					obj = soap.getProperty("ReceptionDate");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						receptionDate =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionDate = (String) obj;
					}
				}
									
				if (soap.hasProperty("ReceptionDoctor") )
				{
					obj = soap.getProperty("ReceptionDoctor");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						receptionDoctor =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionDoctor = (String) obj;
					}
				}
				
				if (soap.hasProperty("ReceptionClinic") )
				{
					obj = soap.getProperty("ReceptionClinic");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						receptionClinic =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionClinic = (String) obj;
					}
				}
				
				if (soap.hasProperty("ReceptionType") )
				{
					obj = soap.getProperty("ReceptionType");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						receptionType =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionType = (String) obj;
					}
				}
				
				if (soap.hasProperty("ReceptionStatus") )
				{
					obj = soap.getProperty("ReceptionStatus");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						receptionStatus =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionStatus = (String) obj;
					}
				}
				
				if (soap.hasProperty("ReceptionDoctorID") )
				{
					obj = soap.getProperty("ReceptionDoctorID");
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						// Same int parsing as ReceptionID; an absent element leaves 0, which
						// cannot be told apart from a sent 0.
						receptionDoctorId = Integer.parseInt(((SoapPrimitive) obj).toString());	
						
					}
					else if (obj != null && obj instanceof Number)
					{
						receptionDoctorId = (Integer) obj;
					}
				}
				
				if (soap.hasProperty("ReceptionReason") )
				{
					obj = soap.getProperty("ReceptionReason");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						receptionReason =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionReason = (String) obj;
					}
				}
				
				if (soap.hasProperty("PatientID") )
				{
					obj = soap.getProperty("PatientID");
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						// PatientID is held as text in this class, so any value, numeric or not,
						// is stored without parsing.
						this.patientId = ((SoapPrimitive) obj).toString();
					}
					else if (obj != null && obj instanceof String)
					{
						this.patientId = (String) obj;
					}
				}

				if (soap.hasProperty("PatientDebitStatus") )
				{
					obj = soap.getProperty("PatientDebitStatus");
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						patientDebitStatus =((SoapPrimitive) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						patientDebitStatus = (String) obj;
					}
				}
				
				if (soap.hasProperty("PatientSpecialInfo")) {					
					// Unlike the other properties, no null or type test precedes this cast, so a
					// value that is not a SoapObject throws ClassCastException.
					SoapObject specialInfo = (SoapObject) soap.getProperty("PatientSpecialInfo");
					// The list is built only when the element exists; otherwise patientSpecialInfo
					// stays null, and getProperty(16) then returns null.
					this.patientSpecialInfo = new PatientInfoList(specialInfo);
				}
									
			}
		}
		
		// Property access methods of the serialization interface
		
		public Object getProperty(int index) {

			// An index outside 0 to 16 matches no case and returns null.
			Object result = null;
			switch(index)
			{
				case 0:
					// Int fields are autoboxed, so a receptionId of 7 comes back as Integer 7, and
					// an unset one as Integer 0.
					result = this.receptionId;
				break;
				case 1:
					result = this.receptionNo;
				break;
				case 2:
					result = this.patientFullName;
				break;
				case 3:
					result = this.patientGender;
				break;
				case 4:
					result = this.patientAge;
				break;
				case 5:
					result = this.patientAgeGroup;
				break;	
				case 6:
					result = this.insuranceType;
				break;
				case 7:
					result = this.receptionDate;
				break;	
				case 8:
					result = this.receptionDoctor;
				break;
				case 9:
					result = this.receptionClinic;
				break;
				case 10:
					result = this.receptionType;
				break;	
				case 11:
					result = this.receptionStatus;
				break;
				case 12:
					result = this.receptionDoctorId;
				break;
				case 13:
					result = this.receptionReason;
				break;
				case 14:
					result = this.patientId;
				break;
				case 15:
					result = this.patientDebitStatus;
				break;
				case 16:
					// Returns the record's own list object, so changes made through it show in
					// this record.
					result = this.patientSpecialInfo;
				break;
			}
			return result;
		}
		
		/**
		 * Leaves the record unchanged for every index and value; fields change only through the
		 * SoapObject constructor or direct assignment.
		 */
		public void setProperty(int index,Object obj) 
		{ 
			
		}
		
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			// Element names here match the keys the constructor reads. Int fields use
			// PropertyInfo.INTEGER_CLASS, String fields PropertyInfo.STRING_CLASS and the list
			// PropertyInfo.VECTOR_CLASS, and a new field should follow that pairing. An index
			// outside 0 to 16 leaves info untouched.
			switch(index)
			{
				// Case order must match getProperty: index 0 here names and types the value that
				// getProperty returns at index 0.
				case 0:
					info.type =  PropertyInfo.INTEGER_CLASS;
					info.name = "ReceptionID";
				break;
				case 1:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "ReceptionNo";
				break;
				case 2:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "PatientFullName";
				break;
				case 3:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "PatientGender";
				break;
				case 4:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "PatientAge";
				break;
				case 5:
					info.type =  PropertyInfo.INTEGER_CLASS;
					info.name = "PatientAgeGroup";
				break;
				case 6:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "InsuranceType";
				break;
				case 7:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "ReceptionDate";
				break;
				case 8:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "ReceptionDoctor";
				break;
				case 9:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "ReceptionClinic";
				break;
				case 10:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "ReceptionType";
				break;
				case 11:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "ReceptionStatus";
				break;
				case 12:
					info.type =  PropertyInfo.INTEGER_CLASS;
					info.name = "ReceptionDoctorID";
				break;
				case 13:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "ReceptionReason";
				break;
				case 14:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "PatientID";
				break;
				case 15:
					info.type =  PropertyInfo.STRING_CLASS;
					info.name = "PatientDebitStatus";
				break;
				case 16:
					// Index 16 is the only non-primitive entry; its value is the PatientInfoList
					// from getProperty, which is null when the element was absent.
					info.type =  PropertyInfo.VECTOR_CLASS;
					info.name = "PatientSpecialInfo";
				break;
			}
		}
		
		public int getPropertyCount()
		{
			// Must equal the number of cases in getProperty and getPropertyInfo; a new field needs
			// this raised to 18 and a case 17 added to both switches at the same index.
			return 17;
		}
		
		public void setInnerText(String innerText)
		{
		}

		/**
		 * Always null, since setInnerText keeps nothing.
		 */
		public String getInnerText()
		{
			return null;
		}
}
