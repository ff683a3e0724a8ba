/*
 * Reads one radiology operation of a patient from a SOAP element into an integer id and three
 * strings, and hands the same four fields to ksoap2 by index 0 to 3. The id is parsed from a
 * SoapPrimitive's text or taken from a Number; each string comes from a SoapPrimitive's text or a
 * String. A field missing from the element keeps its default: 0 for the id, null for the strings.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One radiology (PACS) operation of a patient (PatientPacsOperationList element). operationId
 * is the id GetPACSOperationResult takes.
 */
public class PatientPacsOperation implements KvmSerializable
{
	public int operationId;
	public String operationTitle;
	public String requestDate;
	public String status;

	public PatientPacsOperation()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public PatientPacsOperation(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("OperationID"))
			{
				Object res = obj.getProperty("OperationID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text such as "15" parses; text that is not a whole number makes parseInt
					// throw NumberFormatException out of the constructor.
					this.operationId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					// intValue truncates a fractional Number, so 15.8 gives 15.
					this.operationId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("OperationTitle"))
			{
				Object res = obj.getProperty("OperationTitle");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.operationTitle = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.operationTitle = (String) res;
				}
			}

			if (obj.hasProperty("RequestDate"))
			{
				Object res = obj.getProperty("RequestDate");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.requestDate = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.requestDate = (String) res;
				}
			}

			if (obj.hasProperty("Status"))
			{
				Object res = obj.getProperty("Status");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Kept as the raw text; no check is made on which values it may hold.
					this.status = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.status = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 3 in field order

	public int getPropertyCount()
	{
		return 4;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				// Returned boxed as an Integer.
				return this.operationId;
			case 1:
				return this.operationTitle;
			case 2:
				return this.requestDate;
			case 3:
				return this.status;
		}
		// Any index other than 0 to 3 gives null.
		return null;
	}

	public void setProperty(int index, Object obj)
	{
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Cases follow the same index order as getProperty, so each value is written under its own
		// name and type.
		switch (index)
		{
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "OperationID";
			break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OperationTitle";
			break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "RequestDate";
			break;
			case 3:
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
