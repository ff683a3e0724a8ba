/*
 * Reads one follow note from a SOAP element: an ID plus date, time, note text and nurse name, each
 * kept as a separate string. It returns the five fields to the ksoap2 serializer in index order.
 * Date and time are stored exactly as received, without parsing.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One nurse follow note (NurseFollowNotes element).
 */
public class FollowNote implements KvmSerializable, Serializable
{
	/**
	 * Stays 0 when ID is missing or of another type.
	 */
	public int id;
	/**
	 * Date and time come from separate elements and are not combined or checked here.
	 */
	public String date;
	public String time;
	public String note;
	public String nurseName;

	public FollowNote()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public FollowNote(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("ID"))
			{
				Object res = obj.getProperty("ID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Non-numeric ID text throws NumberFormatException from the constructor.
					this.id = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					// A Number that is not an Integer is narrowed by intValue; for example, a Long
					// of 5000000000 becomes 705032704.
					this.id = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("Date"))
			{
				Object res = obj.getProperty("Date");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.date = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.date = (String) res;
				}
			}

			if (obj.hasProperty("Time"))
			{
				Object res = obj.getProperty("Time");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.time = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.time = (String) res;
				}
			}

			if (obj.hasProperty("Note"))
			{
				Object res = obj.getProperty("Note");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.note = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.note = (String) res;
				}
			}

			if (obj.hasProperty("NurseName"))
			{
				Object res = obj.getProperty("NurseName");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.nurseName = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.nurseName = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 4 in field order

	public int getPropertyCount()
	{
		// Must equal the number of cases in getProperty and getPropertyInfo.
		return 5;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.id;
			case 1:
				return this.date;
			case 2:
				return this.time;
			case 3:
				return this.note;
			case 4:
				return this.nurseName;
		}
		// Any index outside 0 to 4 gives null.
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
				info.name = "ID";
			break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Date";
			break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Time";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Note";
			break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NurseName";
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
