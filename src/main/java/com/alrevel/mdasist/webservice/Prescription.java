package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * The medicine found for a scanned code (StatusResult.result) and its orders for the patient,
 * read from the Orders element; orders is null when it is absent.
 */
public class Prescription implements f
{
	public int medicineId;
	public Vector<MedicationOrder> orders;

	public Prescription()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public Prescription(j obj)
	{
		if (obj != null)
		{
			if (obj.e("MedicineID"))
			{
				Object res = obj.d("MedicineID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.medicineId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.medicineId = ((Number) res).intValue();
				}
			}

			if (obj.e("Orders"))
			{
				Object res = obj.d("Orders");
				if (res != null && res.getClass().equals(j.class))
				{
					j list = (j) res;
					this.orders = new Vector<MedicationOrder>();
					for (int n = 0; n < list.a(); n++)
					{
						Object item = list.a(n);
						if (item != null && item.getClass().equals(j.class))
						{
							this.orders.add(new MedicationOrder((j) item));
						}
					}
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 1 in field order

	public int a()
	{
		return 2;
	}

	public Object a(int index)
	{
		switch (index)
		{
			case 0:
				return this.medicineId;
			case 1:
				return this.orders;
		}
		return null;
	}

	public void a(int index, Object obj)
	{
	}

	public void a(int index, Hashtable properties, i info)
	{
		switch (index)
		{
			case 0:
				info.l = i.c;
				info.h = "MedicineID";
			break;
			case 1:
				info.l = i.f;
				info.h = "Orders";
			break;
		}
	}

	public void a(String namespace)
	{
	}

	public String b()
	{
		return null;
	}
}
