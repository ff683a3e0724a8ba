/*
 * Reads one diagnosis entry from a SOAP element: its ID, type code, type text and diagnosis text.
 * It gives them back to the ksoap2 serializer as four indexed properties. Both IDs are parsed from
 * text, so a non-numeric value in either one stops construction.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One diagnosis of a patient (PatientDiagnosis element). diagnosisTypeId is the type code
 * AddDiagnosis and DeleteDiagnosis take; diagnosisType is its text.
 */
public class DiagnosisItem implements KvmSerializable, Serializable
{
	/**
	 * Stays 0 when DiagnosisID is missing or of another type.
	 */
	public int diagnosisId;
	/**
	 * Read separately from diagnosisType; nothing here ties the code to its text.
	 */
	public int diagnosisTypeId;
	public String diagnosisType;
	public String diagnosis;

	public DiagnosisItem()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public DiagnosisItem(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("DiagnosisID"))
			{
				Object res = obj.getProperty("DiagnosisID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text such as "4b" throws NumberFormatException out of the constructor.
					this.diagnosisId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.diagnosisId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("DiagnosisTypeID"))
			{
				Object res = obj.getProperty("DiagnosisTypeID");
				// The same exact-class rule applies; a plain Number goes through intValue, which
				// cuts a Double such as 2.9 down to 2.
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.diagnosisTypeId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.diagnosisTypeId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("DiagnosisType"))
			{
				Object res = obj.getProperty("DiagnosisType");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.diagnosisType = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.diagnosisType = (String) res;
				}
			}

			if (obj.hasProperty("Diagnosis"))
			{
				Object res = obj.getProperty("Diagnosis");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.diagnosis = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.diagnosis = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 3 in field order

	public int getPropertyCount()
	{
		// Keep this equal to the number of cases below whenever fields change.
		return 4;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.diagnosisId;
			case 1:
				return this.diagnosisTypeId;
			case 2:
				return this.diagnosisType;
			case 3:
				return this.diagnosis;
		}
		// Any index outside 0 to 3 gives null.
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
				info.name = "DiagnosisID";
			break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "DiagnosisTypeID";
			break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "DiagnosisType";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Diagnosis";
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
