package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One nurse follow note (NurseFollowNotes element).
 */
public class FollowNote implements f, Serializable
{
	public int id;
	public String date;
	public String time;
	public String note;
	public String nurseName;

	public FollowNote()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public FollowNote(j obj)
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

			if (obj.e("Time"))
			{
				Object res = obj.d("Time");
				if (res != null && res.getClass().equals(k.class))
				{
					this.time = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.time = (String) res;
				}
			}

			if (obj.e("Note"))
			{
				Object res = obj.d("Note");
				if (res != null && res.getClass().equals(k.class))
				{
					this.note = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.note = (String) res;
				}
			}

			if (obj.e("NurseName"))
			{
				Object res = obj.d("NurseName");
				if (res != null && res.getClass().equals(k.class))
				{
					this.nurseName = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.nurseName = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 4 in field order

	public int a()
	{
		return 5;
	}

	public Object a(int index)
	{
		switch (index)
		{
			case 0:
				return this.id;
			case 1:
				return this.date;
			case 2:
				return this.time;
			case 3:
				return this.note;
			case 4:
				return this.nurseName;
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
				info.h = "Date";
			break;
			case 2:
				info.l = i.b;
				info.h = "Time";
			break;
			case 3:
				info.l = i.b;
				info.h = "Note";
			break;
			case 4:
				info.l = i.b;
				info.h = "NurseName";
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
