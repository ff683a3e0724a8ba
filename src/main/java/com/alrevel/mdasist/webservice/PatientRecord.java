package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One patient in a clinic or consultation list (ReceptionList element). recordId is the
 * reception id that GetReceptionDetails takes.
 */
public class PatientRecord implements f, Serializable
{
	public int recordId;
	public String recordNo;
	public String name;
	public String applicantNo;
	public String status;

	public PatientRecord()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public PatientRecord(j obj)
	{
		if (obj != null)
		{
			if (obj.e("RecordID"))
			{
				Object res = obj.d("RecordID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.recordId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.recordId = ((Number) res).intValue();
				}
			}

			if (obj.e("RecordNo"))
			{
				Object res = obj.d("RecordNo");
				if (res != null && res.getClass().equals(k.class))
				{
					this.recordNo = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.recordNo = (String) res;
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

			if (obj.e("ApplicantNo"))
			{
				Object res = obj.d("ApplicantNo");
				if (res != null && res.getClass().equals(k.class))
				{
					this.applicantNo = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.applicantNo = (String) res;
				}
			}

			if (obj.e("Status"))
			{
				Object res = obj.d("Status");
				if (res != null && res.getClass().equals(k.class))
				{
					this.status = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.status = (String) res;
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
				return this.recordId;
			case 1:
				return this.recordNo;
			case 2:
				return this.name;
			case 3:
				return this.applicantNo;
			case 4:
				return this.status;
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
				info.h = "RecordID";
			break;
			case 1:
				info.l = i.b;
				info.h = "RecordNo";
			break;
			case 2:
				info.l = i.b;
				info.h = "Name";
			break;
			case 3:
				info.l = i.b;
				info.h = "ApplicantNo";
			break;
			case 4:
				info.l = i.b;
				info.h = "Status";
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
