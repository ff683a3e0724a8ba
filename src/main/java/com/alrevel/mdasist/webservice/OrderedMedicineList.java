package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;

/**
 * The ordered medicines of a patient (MedicineOrderResult.orderedMedicines).
 */
public class OrderedMedicineList extends Vector<MedicineOrder3> implements f
{
	public OrderedMedicineList()
	{
	}

	/**
	 * Every child that is exactly of class j becomes an entry, in order; other children are skipped.
	 */
	public OrderedMedicineList(j obj)
	{
		if (obj != null)
		{
			int count = obj.a();
			for (int n = 0; n < count; n++)
			{
				Object item = obj.a(n);
				if (item != null && item.getClass().equals(j.class))
				{
					this.add(new MedicineOrder3((j) item));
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
		info.h = "MedicineOrder3";
		info.l = MedicineOrder3.class;
	}

	public void a(String namespace)
	{
	}

	public String b()
	{
		return null;
	}
}
