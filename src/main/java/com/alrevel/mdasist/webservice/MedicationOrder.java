package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

// Medication order, serialized property by property index.
public class MedicationOrder
	implements f
{

	public MedicationOrder()
	{
	}

	/**
	 * Copies each known key from data into its field. If a key is missing, null, or of another
	 * type, the field keeps its default: 0 for orderId and dose, null for text.
	 */
	public MedicationOrder(j data)
	{
		if (data != null) 
		{
			if (data.e("OrderID")) { 
				Object value = data.d("OrderID");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					// Integer.parseInt throws NumberFormatException on text such as "12.5", so
					// construction fails instead of leaving orderId at 0.
					orderId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					orderId = number;
				}
			}
			if (data.e("Dose")) { 
				Object value = data.d("Dose");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					// Double.parseDouble accepts forms such as "2.5" or "1e-1". Text it cannot
					// parse throws NumberFormatException.
					dose = Double.parseDouble(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Double number = (Double) value;
					dose = number;
				}
			}
			if (data.e("Usage")) { 
				Object value = data.d("Usage");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					usage = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					usage = text;
				}
			}
			if (data.e("OrderTime")) { 
				Object value = data.d("OrderTime");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					orderTime = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					orderTime = text;
				}
			}
			if (data.e("OrderStatus")) { 
				Object value = data.d("OrderStatus");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					orderStatus = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					orderStatus = text;
				}
			}
		}
	}

	// Number of serialized properties.
	@Override
	public int a()
	{
		// Indices run from 0 to 4, in the same order in both switches below.
		return 5;
	}

	// Property value by index.
	@Override
	public Object a(int index)
	{
		Object result;
		switch (index)
		{
		case 0:
			result = Integer.valueOf(orderId);
			break;

		case 1:
			// Boxed because the method returns Object. Index 0 boxes orderId the same way with
			// Integer.valueOf.
			result = Double.valueOf(dose);
			break;

		case 2:
			result = usage;
			break;

		case 3:
			result = orderTime;
			break;

		case 4:
			result = orderStatus;
			break;

		default:
			result = null;
			break;
		}
		return result;
	}

	@Override
	public void a(int index, Object value)
	{
	}

	// Type and name of the property at the given index.
	@Override
	public void a(int index, Hashtable properties, i info)
	{
		switch (index)
		{
		case 0:
			info.l = i.c;
			info.h = "OrderID";
			break;

		case 1:
			// Dose is the only property in these classes typed with Double.class rather than a
			// constant of i.
			info.l = Double.class;
			info.h = "Dose";
			break;

		case 2:
			info.l = i.b;
			info.h = "Usage";
			break;

		case 3:
			info.l = i.b;
			info.h = "OrderTime";
			break;

		case 4:
			info.l = i.b;
			info.h = "OrderStatus";
			break;
		}
	}

	@Override
	public void a(String value)
	{
	}

	@Override
	public String b()
	{
		return null;
	}

	public int orderId;
	public double dose;
	public String usage;
	public String orderTime;
	public String orderStatus;
}
