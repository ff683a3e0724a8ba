/*
 * Maps one medicine between a SOAP element and two Java fields for the ksoap2 library. The
 * SoapObject constructor reads the ID and Name children into id and name. The property methods
 * then expose the same two fields by index, and getPropertyInfo gives each index its element name
 * and type, so a serializer can write the values back under the names they were read from.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One medicine that can be ordered (OrderMedicines element).
 */
public class Medicine implements KvmSerializable
{
	public int id;
	public String name;

	public Medicine()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public Medicine(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("ID"))
			{
				Object res = obj.getProperty("ID");
				// The class must be exactly SoapPrimitive; a subclass of it falls through to the
				// Number test below.
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text that is not a decimal int, such as "12a", makes Integer.parseInt throw
					// NumberFormatException out of the constructor.
					this.id = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					// A fractional Number is truncated by intValue, so 7.9 becomes 7.
					this.id = ((Number) res).intValue();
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
				// The int is autoboxed, so callers receive an Integer, not a primitive.
				return this.id;
			case 1:
				return this.name;
		}
		// Any index other than 0 or 1 yields null.
		return null;
	}

	public void setProperty(int index, Object obj)
	{
	}

	/**
	 * Index n must describe the same field that getProperty returns for n, so the two switches
	 * have to change together; an index outside 0 to 1 leaves info untouched.
	 */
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
