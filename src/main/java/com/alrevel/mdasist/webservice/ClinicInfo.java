/*
 * Holds a clinic ID and name, set either directly or from a SOAP ClinicList element, and gives the
 * same two fields back to the ksoap2 serializer by index.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One clinic of the user (ClinicList element). Its text in lists is the clinic name.
 */
public class ClinicInfo implements KvmSerializable
{
	public int clinicId;
	public String clinicName;

	public ClinicInfo()
	{
	}

	/**
	 * Stores both values as given, without checks; a null name is kept as null.
	 */
	public ClinicInfo(int clinicId, String clinicName)
	{
		this.clinicId = clinicId;
		this.clinicName = clinicName;
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public ClinicInfo(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("ClinicID"))
			{
				Object res = obj.getProperty("ClinicID");
				// This is an exact class match, so any other value type, including a SoapPrimitive
				// subclass, goes on to the Number test.
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Non-numeric text such as "7x" throws NumberFormatException from the
					// constructor.
					this.clinicId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.clinicId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("ClinicName"))
			{
				Object res = obj.getProperty("ClinicName");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.clinicName = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.clinicName = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 1 in field order

	public int getPropertyCount()
	{
		return 2;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.clinicId;
			case 1:
				return this.clinicName;
		}
		// Any index other than 0 or 1 gives null.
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
				info.name = "ClinicID";
			break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ClinicName";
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

	@Override
	public String toString()
	{
		// Returns null when no name was set, for example after the no-argument constructor or when
		// the ClinicName element was missing.
		return clinicName;
	}
}
