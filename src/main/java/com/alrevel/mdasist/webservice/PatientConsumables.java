package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;

/**
 * The consumables used for a patient (GetPatientConsumables).
 */
public class PatientConsumables extends Vector<PatientConsumable> implements f
{
	public PatientConsumables()
	{
	}

	/**
	 * Every child that is exactly of class j becomes an entry, in order; other children are skipped.
	 */
	public PatientConsumables(j obj)
	{
		if (obj != null)
		{
			int count = obj.a();
			for (int n = 0; n < count; n++)
			{
				Object item = obj.a(n);
				if (item != null && item.getClass().equals(j.class))
				{
					this.add(new PatientConsumable((j) item));
				}
			}
		}
	}

	// Property access methods of the serialization interface

	public int a()
	{
		return this.size();
	}

	public Object a(int index)
	{
		return this.get(index);
	}

	public void a(int index, Object obj)
	{
	}

	public void a(int index, Hashtable properties, i info)
	{
		// Every entry gets the same name and type.
		info.h = "PatientConsumable";
		info.l = PatientConsumable.class;
	}

	public void a(String namespace)
	{
	}

	public String b()
	{
		return null;
	}
}
