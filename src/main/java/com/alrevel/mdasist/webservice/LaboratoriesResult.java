/*
 * Turns a SOAP list of laboratory elements into Laboratory entries and exposes them to the ksoap2
 * serializer as one property per entry.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The laboratories (GetLISLaboratories, GetRadiologyLaboratories, GetPathologyLaboratories).
 */
public class LaboratoriesResult extends Vector<Laboratory> implements KvmSerializable
{
	public LaboratoriesResult()
	{
	}

	/**
	 * Every child that is exactly of class SoapObject becomes an entry, in order; other children
	 * are skipped.
	 */
	public LaboratoriesResult(SoapObject obj)
	{
		if (obj != null)
		{
			int count = obj.getPropertyCount();
			for (int n = 0; n < count; n++)
			{
				Object item = obj.getProperty(n);
				// Primitive children and SoapObject subclasses fail this exact class test and are
				// skipped, so the size can be smaller than the child count.
				if (item != null && item.getClass().equals(SoapObject.class))
				{
					this.add(new Laboratory((SoapObject) item));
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
		// An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException.
		return this.get(index);
	}

	public void setProperty(int index, Object obj)
	{
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Every entry gets the same name and type.
		info.name = "Laboratory";
		// Every index reports the same name and type, so all entries are expected to be Laboratory
		// objects.
		info.type = Laboratory.class;
	}

	public void setInnerText(String innerText)
	{
	}

	public String getInnerText()
	{
		return null;
	}
}
