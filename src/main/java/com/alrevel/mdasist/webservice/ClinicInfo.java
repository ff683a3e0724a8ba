package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One clinic of the user (ClinicList element). Its text in lists is the clinic name.
 */
public class ClinicInfo implements f
{
	public int clinicId;
	public String clinicName;

	public ClinicInfo()
	{
	}

	public ClinicInfo(int clinicId, String clinicName)
	{
		this.clinicId = clinicId;
		this.clinicName = clinicName;
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public ClinicInfo(j obj)
	{
		if (obj != null)
		{
			if (obj.e("ClinicID"))
			{
				Object res = obj.d("ClinicID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.clinicId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.clinicId = ((Number) res).intValue();
				}
			}

			if (obj.e("ClinicName"))
			{
				Object res = obj.d("ClinicName");
				if (res != null && res.getClass().equals(k.class))
				{
					this.clinicName = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.clinicName = (String) res;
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
				return this.clinicId;
			case 1:
				return this.clinicName;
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
				info.h = "ClinicID";
			break;
			case 1:
				info.l = i.b;
				info.h = "ClinicName";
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

	@Override
	public String toString()
	{
		return clinicName;
	}
}
