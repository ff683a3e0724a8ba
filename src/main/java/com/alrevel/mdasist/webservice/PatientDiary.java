/*
 * Maps a diary entry between a SOAP element and five public fields in both directions: the
 * SoapObject constructor fills the fields, and getProperty with getPropertyInfo let ksoap2 write
 * them out again under the same element names. The two integer ids are parsed from a
 * SoapPrimitive's text or taken from a Number; the three strings come from a SoapPrimitive or a
 * String. Since index n of getProperty and getPropertyInfo must name the same field, a new field
 * needs a new index in both switches and a larger count.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One patient diary entry (PatientDiaryList element). Also sent as the patientDiary argument of
 * savePatientDiary, so every field is a property.
 */
public class PatientDiary implements KvmSerializable
{
	public int diaryId;
	/**
	 * Stays 0 when OrderID is absent or null, and an instance made with the no-argument
	 * constructor returns 0 for it until it is set.
	 */
	public int orderId;
	public String recordDate;
	public String recordTime;
	public String description;

	public PatientDiary()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public PatientDiary(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("DiaryID"))
			{
				Object res = obj.getProperty("DiaryID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// A value such as "42" sets 42; text such as " 42" or "" makes parseInt throw
					// NumberFormatException out of the constructor.
					this.diaryId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.diaryId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("OrderID"))
			{
				Object res = obj.getProperty("OrderID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.orderId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.orderId = ((Number) res).intValue();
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

	// Property access methods of the serialization interface, indexes 0 to 4 in field order

	public int getPropertyCount()
	{
		// The serializer asks for this many indexes, so it must match the cases in both switches
		// below.
		return 5;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.diaryId;
			case 1:
				return this.orderId;
			case 2:
				return this.recordDate;
			case 3:
				return this.recordTime;
			case 4:
				return this.description;
		}
		// Indexes outside 0 to 4 return null here and leave info untouched in getPropertyInfo.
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
				info.name = "DiaryID";
			break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "OrderID";
			break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "RecordDate";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "RecordTime";
			break;
			case 4:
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
