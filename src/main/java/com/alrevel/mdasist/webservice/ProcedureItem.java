package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One nurse order definition (NurseOrderDefinitions element).
 */
public class ProcedureItem implements f
{
	public int id;
	public String code;
	public String name;

	public ProcedureItem()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public ProcedureItem(j obj)
	{
		if (obj != null)
		{
			if (obj.e("ID"))
			{
				Object res = obj.d("ID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.id = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.id = ((Number) res).intValue();
				}
			}

			if (obj.e("Code"))
			{
				Object res = obj.d("Code");
				if (res != null && res.getClass().equals(k.class))
				{
					this.code = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.code = (String) res;
				}
			}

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

	// Property access methods of the serialization interface, indexes 0 to 2 in field order

	public int a()
	{
		return 3;
	}

	public Object a(int index)
	{
		switch (index)
		{
			case 0:
				return this.id;
			case 1:
				return this.code;
			case 2:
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
				info.l = i.c;
				info.h = "ID";
			break;
			case 1:
				info.l = i.b;
				info.h = "Code";
			break;
			case 2:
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
