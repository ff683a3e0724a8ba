package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One nurse observation (NurseObservations element). Also sent as the argument of
 * UpdateNurseObservation, so every field is a property.
 */
public class NurseObservation implements f, Serializable
{
	public int observationId;
	public String recordDate;
	public String recordTime;
	public String description;

	public NurseObservation()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public NurseObservation(j obj)
	{
		if (obj != null)
		{
			if (obj.e("ObservationID"))
			{
				Object res = obj.d("ObservationID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.observationId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.observationId = ((Number) res).intValue();
				}
			}

			if (obj.e("RecordDate"))
			{
				Object res = obj.d("RecordDate");
				if (res != null && res.getClass().equals(k.class))
				{
					this.recordDate = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.recordDate = (String) res;
				}
			}

			if (obj.e("RecordTime"))
			{
				Object res = obj.d("RecordTime");
				if (res != null && res.getClass().equals(k.class))
				{
					this.recordTime = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.recordTime = (String) res;
				}
			}

			if (obj.e("Description"))
			{
				Object res = obj.d("Description");
				if (res != null && res.getClass().equals(k.class))
				{
					this.description = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.description = (String) res;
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
				return this.observationId;
			case 1:
				return this.recordDate;
			case 2:
				return this.recordTime;
			case 3:
				return this.description;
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
				info.h = "ObservationID";
			break;
			case 1:
				info.l = i.b;
				info.h = "RecordDate";
			break;
			case 2:
				info.l = i.b;
				info.h = "RecordTime";
			break;
			case 3:
				info.l = i.b;
				info.h = "Description";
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
