package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * Holds 12 properties at indexes 0 to 11. The getter, the property info method and the count share
 * this order, so any change must reach all three.
 */
public class ReceptionSummary implements f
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
	 * A null soap, an absent name, or a value that is neither k nor the expected type leaves the
	 * field at its default: 0 for int, null for String.
	 */
	public ReceptionSummary(j soap)
	{
		if(soap != null)
		{
			Object  obj = null;

			if (soap.e("ReceptionID") )
			{
				obj = soap.d("ReceptionID");
				if (obj!= null && obj.getClass().equals(k.class))
				{
					receptionId =Integer.parseInt(((k) obj).toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					receptionId = (Integer) obj;
				}
			}

			if (soap.e("PatientID") )
			{
				obj = soap.d("PatientID");
				// PatientID is read as an int here, so a missing value leaves 0. Non-numeric text
				// makes parseInt throw NumberFormatException out of the constructor.
				if (obj!= null && obj.getClass().equals(k.class))
				{
					patientId =Integer.parseInt(((k) obj).toString());
				}
				else if (obj!= null && obj instanceof Number)
				{
					patientId = (Integer) obj;
				}
			}

			if (soap.e("PatientNameSurname") )
			{
				obj = soap.d("PatientNameSurname");
				if (obj!= null && obj.getClass().equals(k.class))
				{
					patientNameSurname =((k) obj).toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					patientNameSurname = (String) obj;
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

			if (soap.e("ReceptionDateTime") )
			{
				obj = soap.d("ReceptionDateTime");
				if (obj!= null && obj.getClass().equals(k.class))
				{
					receptionDateTime =((k) obj).toString();
				}
				else if (obj!= null && obj instanceof String)
				{
					receptionDateTime = (String) obj;
				}
			}
			
			if (soap.e("Reason") )
			{
				obj = soap.d("Reason");
				if (obj != null && obj.getClass().equals(k.class))
				{
					this.reason = ((k) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.reason = (String) obj;
				}
			}
			
			if (soap.e("Priority") )
			{
				obj = soap.d("Priority");
				if (obj != null && obj.getClass().equals(k.class))
				{
					this.priority = ((k) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.priority = (String) obj;
				}
			}
			
			if (soap.e("Age") )
			{
				obj = soap.d("Age");
				// Age follows the same rule: text like "42" parses to 42, while "42 y" throws
				// NumberFormatException.
				if (obj != null && obj.getClass().equals(k.class))
				{
					age = Integer.parseInt(((k) obj).toString());
					
				}
				else if (obj != null && obj instanceof Number)
				{
					this.age = (Integer) obj;
				}
			}
			
			if (soap.e("Gender") )
			{
				obj = soap.d("Gender");
				if (obj != null && obj.getClass().equals(k.class))
				{
					this.gender = ((k) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.gender = (String) obj;
				}
			}
			
			if (soap.e("FatherName") )
			{
				obj = soap.d("FatherName");
				if (obj != null && obj.getClass().equals(k.class))
				{
					this.fatherName = ((k) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.fatherName = (String) obj;
				}
			}
			
			if (soap.e("TriageName") )
			{
				obj = soap.d("TriageName");
				if (obj != null && obj.getClass().equals(k.class))
				{
					this.triageName = ((k) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.triageName = (String) obj;
				}
			}
			
			if (soap.e("TriageColorCode") )
			{
				obj = soap.d("TriageColorCode");
				if (obj != null && obj.getClass().equals(k.class))
				{
					this.triageColorCode = ((k) obj).toString();
				}
				else if (obj != null && obj instanceof String)
				{
					this.triageColorCode = (String) obj;
				}
			}
											
		}
	}
	
	// Property access methods of the serialization interface
	
	public Object a(int index) 
	{
		// Any index outside 0 to 11 returns null. Int fields come back boxed as Integer.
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
	
	public void a(int index,Object obj) 
	{ 
		
	}
	
	public void a(int index, Hashtable properties, i info)
	{
		// Element names match the keys the constructor reads. Int fields use i.c and String fields
		// i.b. An index outside 0 to 11 leaves info untouched.
		switch(index)
		{
			case 0:
				info.l =  i.c;
				info.h = "ReceptionID";
			break;
			case 1:
				info.l =  i.c;
				info.h = "PatientID";
			break;
			case 2:
				info.l =  i.b;
				info.h = "PatientNameSurname";
			break;
			case 3:
				info.l =  i.b;
				info.h = "ReceptionNo";
			break;
			case 4:
				info.l =  i.b;
				info.h = "ReceptionDateTime";
			break;
			case 5:
				info.l =  i.b;
				info.h = "Reason";
			break;
			case 6:
				info.l =  i.b;
				info.h = "Priority";
			break;
			case 7:
				info.l =  i.c;
				info.h = "Age";
			break;
			case 8:
				info.l =  i.b;
				info.h = "Gender";
			break;
			case 9:
				info.l =  i.b;
				info.h = "FatherName";
			break;
			case 10:
				info.l =  i.b;
				info.h = "TriageName";
			break;
			case 11:
				info.l =  i.b;
				info.h = "TriageColorCode";
			break;
		}
	}
	
	public int a()
	{
		// Must equal the number of cases in both switches: 12 covers indexes 0 to 11.
		return 12;
	}
	
	public void a(String namespace)
	{
	}

	public String b()
	{
		return null;
	}
}
