/*
 * Holds one name read from a SOAP element and offers it to the ksoap2 serializer as its single
 * property, Name.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One special-info entry of a patient (PatientInfoList element).
 */
public class Diagnosis implements KvmSerializable, Serializable
{
	/**
	 * Stays null when Name is missing or is neither a SoapPrimitive nor a String.
	 */
	public String name;

	public Diagnosis()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public Diagnosis(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("Name"))
			{
				Object res = obj.getProperty("Name");
				// SoapPrimitive is matched by exact class, and its text becomes the name.
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.name = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.name = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 0 in field order

	public int getPropertyCount()
	{
		return 1;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.name;
		}
		// Any index other than 0 gives null.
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
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Name";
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
