package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One special-info entry of a patient (PatientInfoList element).
 */
public class Diagnosis implements f, Serializable
{
	public String name;

	public Diagnosis()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public Diagnosis(j obj)
	{
		if (obj != null)
		{
			if (obj.e("Name"))
			{
				Object res = obj.d("Name");
				if (res != null && res.getClass().equals(k.class))
				{
					this.name = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.name = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 0 in field order

	public int a()
	{
		return 1;
	}

	public Object a(int index)
	{
		switch (index)
		{
			case 0:
				return this.name;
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
				info.l = i.b;
				info.h = "Name";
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
