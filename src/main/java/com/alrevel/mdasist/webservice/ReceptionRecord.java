package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * Holds 17 properties at indexes 0 to 16. The getter, the property info method and the count must
 * keep the same order and total, so a new field needs a case in all three.
 */
public class ReceptionRecord implements Serializable,f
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
		 * Fills fields by property name. A null soap, an absent name, or a value that is neither k
		 * nor the expected type leaves the field at its default: 0 for int, null for String.
		 */
		public ReceptionRecord(j soap)
		{
			if(soap != null)
			{
				Object  obj = null;

				if (soap.e("ReceptionID") )
				{
					obj = soap.d("ReceptionID");
					// Exact class test, so a subclass of k falls through to the instanceof branch.
					if (obj!= null && obj.getClass().equals(k.class))
					{
						// Text that is not a decimal int, such as "12a" or "", makes parseInt
						// throw NumberFormatException out of the constructor. The same holds for
						// the other int properties.
						receptionId =Integer.parseInt(((k) obj).toString());
					}
					else if (obj!= null && obj instanceof Number)
					{
						receptionId = (Integer) obj;
					}
				}

				if (soap.e("ReceptionNo") )
				{
					obj = soap.d("ReceptionNo");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						receptionNo =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionNo = (String) obj;
					}
				}

				if (soap.e("PatientFullName") )
				{
					obj = soap.d("PatientFullName");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						patientFullName =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						patientFullName = (String) obj;
					}
				}
				
				if (soap.e("PatientGender") )
				{
					obj = soap.d("PatientGender");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						patientGender =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						patientGender = (String) obj;
					}
				}

				if (soap.e("PatientAge") )
				{
					obj = soap.d("PatientAge");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						patientAge =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						patientAge = (String) obj;
					}
				}
				
				if (soap.e("PatientAgeGroup") )
				{
					obj = soap.d("PatientAgeGroup");
					if (obj != null && obj.getClass().equals(k.class))
					{
						patientAgeGroup = Integer.parseInt(((k) obj).toString());	
						
					}
					else if (obj != null && obj instanceof Number)
					{
						patientAgeGroup = (Integer) obj;
					}
				}
			
				if (soap.e("InsuranceType") )
				{
					obj = soap.d("InsuranceType");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						insuranceType =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						insuranceType = (String) obj;
					}
				}
								
				if (soap.e("ReceptionDate") )
				{
					obj = soap.d("ReceptionDate");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						receptionDate =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionDate = (String) obj;
					}
				}
									
				if (soap.e("ReceptionDoctor") )
				{
					obj = soap.d("ReceptionDoctor");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						receptionDoctor =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionDoctor = (String) obj;
					}
				}
				
				if (soap.e("ReceptionClinic") )
				{
					obj = soap.d("ReceptionClinic");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						receptionClinic =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionClinic = (String) obj;
					}
				}
				
				if (soap.e("ReceptionType") )
				{
					obj = soap.d("ReceptionType");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						receptionType =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionType = (String) obj;
					}
				}
				
				if (soap.e("ReceptionStatus") )
				{
					obj = soap.d("ReceptionStatus");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						receptionStatus =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionStatus = (String) obj;
					}
				}
				
				if (soap.e("ReceptionDoctorID") )
				{
					obj = soap.d("ReceptionDoctorID");
					if (obj != null && obj.getClass().equals(k.class))
					{
						receptionDoctorId = Integer.parseInt(((k) obj).toString());	
						
					}
					else if (obj != null && obj instanceof Number)
					{
						receptionDoctorId = (Integer) obj;
					}
				}
				
				if (soap.e("ReceptionReason") )
				{
					obj = soap.d("ReceptionReason");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						receptionReason =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						receptionReason = (String) obj;
					}
				}
				
				if (soap.e("PatientID") )
				{
					obj = soap.d("PatientID");
					if (obj != null && obj.getClass().equals(k.class))
					{
						this.patientId = ((k) obj).toString();
					}
					else if (obj != null && obj instanceof String)
					{
						this.patientId = (String) obj;
					}
				}

				if (soap.e("PatientDebitStatus") )
				{
					obj = soap.d("PatientDebitStatus");
					if (obj!= null && obj.getClass().equals(k.class))
					{
						patientDebitStatus =((k) obj).toString();
					}
					else if (obj!= null && obj instanceof String)
					{
						patientDebitStatus = (String) obj;
					}
				}
				
				if (soap.e("PatientSpecialInfo")) {					
					// Unlike the other properties, no null or type test precedes this cast, so a
					// value that is not a j throws ClassCastException.
					j m = (j) soap.d("PatientSpecialInfo");
					PatientInfoList ml = new PatientInfoList(m);
					this.patientSpecialInfo = ml;
				}
									
			}
		}
		
		// Property access methods of the serialization interface
		
		public Object a(int index) {

			// Any index outside 0 to 16 returns null. Int fields come back boxed as Integer.
			Object result = null;
			switch(index)
			{
				case 0:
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
					result = this.patientSpecialInfo;
				break;
			}
			return result;
		}
		
		public void a(int index,Object obj) 
		{ 
			
		}
		
		public void a(int index, Hashtable properties, i info)
		{
			// Element names here match the keys the constructor reads. Int fields use i.c, String
			// fields i.b and the list i.f, and a new field should follow that pairing. An index
			// outside 0 to 16 leaves info untouched.
			switch(index)
			{
				case 0:
					info.l =  i.c;
					info.h = "ReceptionID";
				break;
				case 1:
					info.l =  i.b;
					info.h = "ReceptionNo";
				break;
				case 2:
					info.l =  i.b;
					info.h = "PatientFullName";
				break;
				case 3:
					info.l =  i.b;
					info.h = "PatientGender";
				break;
				case 4:
					info.l =  i.b;
					info.h = "PatientAge";
				break;
				case 5:
					info.l =  i.c;
					info.h = "PatientAgeGroup";
				break;
				case 6:
					info.l =  i.b;
					info.h = "InsuranceType";
				break;
				case 7:
					info.l =  i.b;
					info.h = "ReceptionDate";
				break;
				case 8:
					info.l =  i.b;
					info.h = "ReceptionDoctor";
				break;
				case 9:
					info.l =  i.b;
					info.h = "ReceptionClinic";
				break;
				case 10:
					info.l =  i.b;
					info.h = "ReceptionType";
				break;
				case 11:
					info.l =  i.b;
					info.h = "ReceptionStatus";
				break;
				case 12:
					info.l =  i.c;
					info.h = "ReceptionDoctorID";
				break;
				case 13:
					info.l =  i.b;
					info.h = "ReceptionReason";
				break;
				case 14:
					info.l =  i.b;
					info.h = "PatientID";
				break;
				case 15:
					info.l =  i.b;
					info.h = "PatientDebitStatus";
				break;
				case 16:
					info.l =  i.f;
					info.h = "PatientSpecialInfo";
				break;
			}
		}
		
		public int a()
		{
			// Must equal the number of cases in both switches: 17 covers indexes 0 to 16.
			return 17;
		}
		
		public void a(String namespace)
		{
		}

		public String b()
		{
			return null;
		}
}
