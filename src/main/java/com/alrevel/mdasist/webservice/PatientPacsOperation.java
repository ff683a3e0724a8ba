package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One radiology (PACS) operation of a patient (PatientPacsOperationList element). operationId
 * is the id GetPACSOperationResult takes.
 */
public class PatientPacsOperation implements f
{
	public int operationId;
	public String operationTitle;
	public String requestDate;
	public String status;

	public PatientPacsOperation()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public PatientPacsOperation(j obj)
	{
		if (obj != null)
		{
			if (obj.e("OperationID"))
			{
				Object res = obj.d("OperationID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.operationId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.operationId = ((Number) res).intValue();
				}
			}

			if (obj.e("OperationTitle"))
			{
				Object res = obj.d("OperationTitle");
				if (res != null && res.getClass().equals(k.class))
				{
					this.operationTitle = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.operationTitle = (String) res;
				}
			}

			if (obj.e("RequestDate"))
			{
				Object res = obj.d("RequestDate");
				if (res != null && res.getClass().equals(k.class))
				{
					this.requestDate = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.requestDate = (String) res;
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
				return this.operationId;
			case 1:
				return this.operationTitle;
			case 2:
				return this.requestDate;
			case 3:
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
				info.h = "OperationID";
			break;
			case 1:
				info.l = i.b;
				info.h = "OperationTitle";
			break;
			case 2:
				info.l = i.b;
				info.h = "RequestDate";
			break;
			case 3:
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
