package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One medicine order of an inpatient (MedicineOrder element). Also sent as the medicineOrder
 * argument of saveMedicineOrder, so every field is a property. statusCode 1 is a new order
 * that may still be changed; statusText is its text.
 */
public class MedicineOrder2 implements f, Serializable
{
	public int orderId;
	public int receptionId;
	public int medicineId;
	public String medicineName;
	public int selectedMedicineId;
	public int usageId;
	public String orderDate;
	public String orderTime;
	public String createDate;
	public int amountPerDay;
	public double dose;
	public int validForDays;
	public boolean ifNecessary;
	public String description;
	public int personnelId;
	public int statusCode;
	public String statusText;

	public MedicineOrder2()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public MedicineOrder2(j obj)
	{
		if (obj != null)
		{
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

			if (obj.e("ReceptionID"))
			{
				Object res = obj.d("ReceptionID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.receptionId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.receptionId = ((Number) res).intValue();
				}
			}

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

			if (obj.e("MedicineName"))
			{
				Object res = obj.d("MedicineName");
				if (res != null && res.getClass().equals(k.class))
				{
					this.medicineName = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.medicineName = (String) res;
				}
			}

			if (obj.e("SelectedMedicineID"))
			{
				Object res = obj.d("SelectedMedicineID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.selectedMedicineId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.selectedMedicineId = ((Number) res).intValue();
				}
			}

			if (obj.e("UsageID"))
			{
				Object res = obj.d("UsageID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.usageId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.usageId = ((Number) res).intValue();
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

			if (obj.e("CreateDate"))
			{
				Object res = obj.d("CreateDate");
				if (res != null && res.getClass().equals(k.class))
				{
					this.createDate = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.createDate = (String) res;
				}
			}

			if (obj.e("AmountPerDay"))
			{
				Object res = obj.d("AmountPerDay");
				if (res != null && res.getClass().equals(k.class))
				{
					this.amountPerDay = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.amountPerDay = ((Number) res).intValue();
				}
			}

			if (obj.e("Dose"))
			{
				Object res = obj.d("Dose");
				if (res != null && res.getClass().equals(k.class))
				{
					this.dose = Double.parseDouble(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.dose = ((Number) res).doubleValue();
				}
			}

			if (obj.e("ValidForDays"))
			{
				Object res = obj.d("ValidForDays");
				if (res != null && res.getClass().equals(k.class))
				{
					this.validForDays = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.validForDays = ((Number) res).intValue();
				}
			}

			if (obj.e("IfNecessary"))
			{
				Object res = obj.d("IfNecessary");
				if (res != null && res.getClass().equals(k.class))
				{
					this.ifNecessary = Boolean.parseBoolean(((k) res).toString());
				}
				else if (res != null && res instanceof Boolean)
				{
					this.ifNecessary = (Boolean) res;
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

			if (obj.e("PersonnelID"))
			{
				Object res = obj.d("PersonnelID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.personnelId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.personnelId = ((Number) res).intValue();
				}
			}

			if (obj.e("StatusCode"))
			{
				Object res = obj.d("StatusCode");
				if (res != null && res.getClass().equals(k.class))
				{
					this.statusCode = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.statusCode = ((Number) res).intValue();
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
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 16 in field order

	public int a()
	{
		return 17;
	}

	public Object a(int index)
	{
		switch (index)
		{
			case 0:
				return this.orderId;
			case 1:
				return this.receptionId;
			case 2:
				return this.medicineId;
			case 3:
				return this.medicineName;
			case 4:
				return this.selectedMedicineId;
			case 5:
				return this.usageId;
			case 6:
				return this.orderDate;
			case 7:
				return this.orderTime;
			case 8:
				return this.createDate;
			case 9:
				return this.amountPerDay;
			case 10:
				return this.dose;
			case 11:
				return this.validForDays;
			case 12:
				return this.ifNecessary;
			case 13:
				return this.description;
			case 14:
				return this.personnelId;
			case 15:
				return this.statusCode;
			case 16:
				return this.statusText;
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
				info.h = "OrderID";
			break;
			case 1:
				info.l = i.c;
				info.h = "ReceptionID";
			break;
			case 2:
				info.l = i.c;
				info.h = "MedicineID";
			break;
			case 3:
				info.l = i.b;
				info.h = "MedicineName";
			break;
			case 4:
				info.l = i.c;
				info.h = "SelectedMedicineID";
			break;
			case 5:
				info.l = i.c;
				info.h = "UsageID";
			break;
			case 6:
				info.l = i.b;
				info.h = "OrderDate";
			break;
			case 7:
				info.l = i.b;
				info.h = "OrderTime";
			break;
			case 8:
				info.l = i.b;
				info.h = "CreateDate";
			break;
			case 9:
				info.l = i.c;
				info.h = "AmountPerDay";
			break;
			case 10:
				info.l = Double.class;
				info.h = "Dose";
			break;
			case 11:
				info.l = i.c;
				info.h = "ValidForDays";
			break;
			case 12:
				info.l = i.e;
				info.h = "IfNecessary";
			break;
			case 13:
				info.l = i.b;
				info.h = "Description";
			break;
			case 14:
				info.l = i.c;
				info.h = "PersonnelID";
			break;
			case 15:
				info.l = i.c;
				info.h = "StatusCode";
			break;
			case 16:
				info.l = i.b;
				info.h = "StatusText";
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
