/*
 * Maps one nurse observation between a SOAP element and four Java fields, in both directions. The
 * SoapObject constructor reads ObservationID, RecordDate, RecordTime and Description into their
 * fields. For sending, the property methods expose the same four fields by index 0 to 3, and
 * getPropertyInfo names each index after the element it came from. All fields are primitives or
 * Strings, so java.io serialization covers the whole object.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One nurse observation (NurseObservations element). Also sent as the argument of
 * UpdateNurseObservation, so every field is a property.
 */
public class NurseObservation implements KvmSerializable, Serializable
{
	/**
	 * Stays 0 when ObservationID is absent or the no-argument constructor is used.
	 */
	public int observationId;
	/**
	 * Date and time are kept as the text the service sent; nothing here parses or checks them.
	 */
	public String recordDate;
	public String recordTime;
	public String description;

	public NurseObservation()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public NurseObservation(SoapObject obj)
	{
		// A null obj leaves observationId at 0 and the three strings null.
		if (obj != null)
		{
			if (obj.hasProperty("ObservationID"))
			{
				Object res = obj.getProperty("ObservationID");
				// The class must be exactly SoapPrimitive; a subclass falls through to the Number
				// test.
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text such as "15" becomes 15; text that is not a decimal int throws
					// NumberFormatException out of the constructor, so none of the later fields
					// are read.
					this.observationId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					// A fractional Number is truncated by intValue, so 4.9 becomes 4.
					this.observationId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("RecordDate"))
			{
				Object res = obj.getProperty("RecordDate");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.recordDate = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.recordDate = (String) res;
				}
			}

			if (obj.hasProperty("RecordTime"))
			{
				Object res = obj.getProperty("RecordTime");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.recordTime = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.recordTime = (String) res;
				}
			}

			if (obj.hasProperty("Description"))
			{
				Object res = obj.getProperty("Description");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.description = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.description = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 3 in field order

	public int getPropertyCount()
	{
		// Must equal the number of cases in getProperty and getPropertyInfo, or the extra indexes
		// return null with no name.
		return 4;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.observationId;
			case 1:
				return this.recordDate;
			case 2:
				return this.recordTime;
			case 3:
				return this.description;
		}
		// Any index outside 0 to 3 yields null; observationId comes back autoboxed as an Integer.
		return null;
	}

	public void setProperty(int index, Object obj)
	{
	}

	/**
	 * Index n must describe the same field that getProperty returns for n, so both switches change
	 * together; an unknown index leaves info untouched.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "ObservationID";
			break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "RecordDate";
			break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "RecordTime";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Description";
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
