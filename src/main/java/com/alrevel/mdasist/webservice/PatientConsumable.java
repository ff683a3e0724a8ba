package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One consumable used for a patient (PatientConsumables element). objectId is the id
 * DeletePatientMaterial takes.
 */
public class PatientConsumable implements f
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
	public PatientConsumable(j obj)
	{
		if (obj != null)
		{
			if (obj.e("ObjectID"))
			{
				Object res = obj.d("ObjectID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.objectId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.objectId = ((Number) res).intValue();
				}
			}

			if (obj.e("ConsumableTitle"))
			{
				Object res = obj.d("ConsumableTitle");
				if (res != null && res.getClass().equals(k.class))
				{
					this.consumableTitle = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.consumableTitle = (String) res;
				}
			}

			if (obj.e("Amount"))
			{
				Object res = obj.d("Amount");
				if (res != null && res.getClass().equals(k.class))
				{
					this.amount = Double.parseDouble(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.amount = ((Number) res).doubleValue();
				}
			}

			if (obj.e("Date"))
			{
				Object res = obj.d("Date");
				if (res != null && res.getClass().equals(k.class))
				{
					this.date = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.date = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 3 in field order

	public int a()
	{
		return 4;
	}

	public Object a(int index)
	{
		switch (index)
		{
			case 0:
				return this.objectId;
			case 1:
				return this.consumableTitle;
			case 2:
				return this.amount;
			case 3:
				return this.date;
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
				info.h = "ObjectID";
			break;
			case 1:
				info.l = i.b;
				info.h = "ConsumableTitle";
			break;
			case 2:
				info.l = Double.class;
				info.h = "Amount";
			break;
			case 3:
				info.l = i.b;
				info.h = "Date";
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
