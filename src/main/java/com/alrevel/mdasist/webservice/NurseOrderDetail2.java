package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One planned application of a nurse order (NurseOrderDetail element). Also sent as the
 * nurseOrder argument of saveNurseOrderDetail, so every field is a property.
 */
public class NurseOrderDetail2 implements f
{
	public int objectId;
	public int orderId;
	public String orderDate;
	public String orderTime;
	public int status;
	public String statusText;
	public String nurseObservation;

	public NurseOrderDetail2()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public NurseOrderDetail2(j obj)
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

			if (obj.e("OrderID"))
			{
				Object res = obj.d("OrderID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.orderId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.orderId = ((Number) res).intValue();
				}
			}

			if (obj.e("OrderDate"))
			{
				Object res = obj.d("OrderDate");
				if (res != null && res.getClass().equals(k.class))
				{
					this.orderDate = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.orderDate = (String) res;
				}
			}

			if (obj.e("OrderTime"))
			{
				Object res = obj.d("OrderTime");
				if (res != null && res.getClass().equals(k.class))
				{
					this.orderTime = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.orderTime = (String) res;
				}
			}

			if (obj.e("Status"))
			{
				Object res = obj.d("Status");
				if (res != null && res.getClass().equals(k.class))
				{
					this.status = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.status = ((Number) res).intValue();
				}
			}

			if (obj.e("StatusText"))
			{
				Object res = obj.d("StatusText");
				if (res != null && res.getClass().equals(k.class))
				{
					this.statusText = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.statusText = (String) res;
				}
			}

			if (obj.e("NurseObservation"))
			{
				Object res = obj.d("NurseObservation");
				if (res != null && res.getClass().equals(k.class))
				{
					this.nurseObservation = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.nurseObservation = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 6 in field order

	public int a()
	{
		return 7;
	}

	public Object a(int index)
	{
		switch (index)
		{
			case 0:
				return this.objectId;
			case 1:
				return this.orderId;
			case 2:
				return this.orderDate;
			case 3:
				return this.orderTime;
			case 4:
				return this.status;
			case 5:
				return this.statusText;
			case 6:
				return this.nurseObservation;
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
				info.l = i.c;
				info.h = "OrderID";
			break;
			case 2:
				info.l = i.b;
				info.h = "OrderDate";
			break;
			case 3:
				info.l = i.b;
				info.h = "OrderTime";
			break;
			case 4:
				info.l = i.c;
				info.h = "Status";
			break;
			case 5:
				info.l = i.b;
				info.h = "StatusText";
			break;
			case 6:
				info.l = i.b;
				info.h = "NurseObservation";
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
