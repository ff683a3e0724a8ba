/*
 * Holds an ordered list of NamedCode entries built from a SOAP response, and exposes them to
 * ksoap2 as one property per entry. The constructor wraps each child whose class is exactly
 * SoapObject; the property methods return the entries by list index under the single name
 * NamedCode. The list starts empty when built without an argument or from null.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The ways a medicine can be used (loadMedicineUsage).
 */
public class MedicineUsage extends Vector<NamedCode> implements KvmSerializable
{
	public MedicineUsage()
	{
	}

	/**
	 * Every child that is exactly of class SoapObject becomes an entry, in order; other children
	 * are skipped.
	 */
	public MedicineUsage(SoapObject obj)
	{
		if (obj != null)
		{
			int count = obj.getPropertyCount();
			// Children that are primitives or null are skipped, so entry n need not be child n.
			for (int n = 0; n < count; n++)
			{
				Object item = obj.getProperty(n);
				if (item != null && item.getClass().equals(SoapObject.class))
				{
					this.add(new NamedCode((SoapObject) item));
				}
			}
		}
	}

	// Property access methods of the serialization interface

	public int getPropertyCount()
	{
		return this.size();
	}

	public Object getProperty(int index)
	{
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size() - 1.
		return this.get(index);
	}

	public void setProperty(int index, Object obj)
	{
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Every entry gets the same name and type.
		info.name = "NamedCode";
		info.type = NamedCode.class;
	}

	public void setInnerText(String innerText)
	{
	}

	public String getInnerText()
	{
		return null;
	}
}
