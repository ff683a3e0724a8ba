/*
 * Copies four named child values of a SOAP element into public fields and exposes the same fields
 * to the ksoap2 serializer by index 0 to 3. Each field is read the same way: a SoapPrimitive is
 * parsed from its text, and a value already typed as Number or String is taken as it is.
 * getProperty and getPropertyInfo must keep the same index order so that each value is written
 * under its own name and type.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One consumable used for a patient (PatientConsumables element). objectId is the id
 * DeletePatientMaterial takes.
 */
public class PatientConsumable implements KvmSerializable
{
	public int objectId;
	public String consumableTitle;
	public double amount;
	public String date;

	public PatientConsumable()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public PatientConsumable(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("ObjectID"))
			{
				Object res = obj.getProperty("ObjectID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text that is not a whole number, such as "12.5" or an empty value, makes
					// parseInt throw NumberFormatException out of the constructor.
					this.objectId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					// A Number is truncated by intValue, so 7.9 becomes 7.
					this.objectId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("ConsumableTitle"))
			{
				Object res = obj.getProperty("ConsumableTitle");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.consumableTitle = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.consumableTitle = (String) res;
				}
			}

			if (obj.hasProperty("Amount"))
			{
				Object res = obj.getProperty("Amount");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text such as "2.5" or "1e3" parses; other text throws NumberFormatException.
					this.amount = Double.parseDouble(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.amount = ((Number) res).doubleValue();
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
				// The int and double fields come back boxed as Integer and Double.
				return this.objectId;
			case 1:
				return this.consumableTitle;
			case 2:
				return this.amount;
			case 3:
				return this.date;
		}
		// Any index other than 0 to 3 gives null.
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
				info.name = "ObjectID";
			break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ConsumableTitle";
			break;
			case 2:
				// Double.class matches the boxed Double that getProperty returns for index 2.
				info.type = Double.class;
				info.name = "Amount";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Date";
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
