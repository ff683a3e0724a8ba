/*
 * Holds one patient row read from a SOAP element in five public fields, and serves them to ksoap2
 * by index 0 to 4. The id is parsed from a SoapPrimitive's text or taken from a Number; the four
 * strings come from a SoapPrimitive's text or a String, and an absent element leaves 0 or null.
 * Also implementing java.io.Serializable lets instances be written with Java object serialization;
 * all fields are int or String, which serialize directly.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One patient in a clinic or consultation list (ReceptionList element). recordId is the
 * reception id that GetReceptionDetails takes.
 */
public class PatientRecord implements KvmSerializable, Serializable
{
	public int recordId;
	public String recordNo;
	public String name;
	public String applicantNo;
	public String status;

	public PatientRecord()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public PatientRecord(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("RecordID"))
			{
				Object res = obj.getProperty("RecordID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// A value such as "301" sets 301; text that is not a whole number makes
					// parseInt throw NumberFormatException out of the constructor.
					this.recordId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					// intValue truncates, so a Number of 301.6 gives 301.
					this.recordId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("RecordNo"))
			{
				Object res = obj.getProperty("RecordNo");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// recordNo and applicantNo stay text, so a value such as "0042" keeps its
					// leading zeros, unlike recordId.
					this.recordNo = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.recordNo = (String) res;
				}
			}

			if (obj.hasProperty("Name"))
			{
				Object res = obj.getProperty("Name");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.name = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.name = (String) res;
				}
			}

			if (obj.hasProperty("ApplicantNo"))
			{
				Object res = obj.getProperty("ApplicantNo");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.applicantNo = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.applicantNo = (String) res;
				}
			}

			if (obj.hasProperty("Status"))
			{
				Object res = obj.getProperty("Status");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.status = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.status = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 4 in field order

	public int getPropertyCount()
	{
		// The serializer asks for this many indexes, so it must match the cases in both switches.
		return 5;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.recordId;
			case 1:
				return this.recordNo;
			case 2:
				return this.name;
			case 3:
				return this.applicantNo;
			case 4:
				return this.status;
		}
		// Any index other than 0 to 4 gives null.
		return null;
	}

	public void setProperty(int index, Object obj)
	{
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "RecordID";
			break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "RecordNo";
			break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Name";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ApplicantNo";
			break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Status";
			break;
		}
	}

	public void setInnerText(String innerText)
	{
	}

	public String getInnerText()
	{
		return null;
	}
}
