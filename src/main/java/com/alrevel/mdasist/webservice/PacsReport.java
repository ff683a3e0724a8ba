package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

// PACS report, serialized property by property index.
public class PacsReport
	implements f
{

	public PacsReport()
	{
	}

	/**
	 * Copies each known key from data into its field. If a key is absent, null, or of another
	 * type, the field keeps its default: 0 for the two IDs and the status, null for text. A stored
	 * 0 therefore cannot be told apart from a missing value.
	 */
	public PacsReport(j data)
	{
		if (data != null) 
		{
			if (data.e("PacsOperationID")) { 
				Object value = data.d("PacsOperationID");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					// Integer.parseInt does not trim, so text such as " 42" with a leading space
					// throws NumberFormatException and ends construction.
					pacsOperationId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					pacsOperationId = number;
				}
			}
			if (data.e("ReportDoctorID")) { 
				Object value = data.d("ReportDoctorID");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					reportDoctorId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					reportDoctorId = number;
				}
			}
			if (data.e("ReportDoctorFullName")) { 
				Object value = data.d("ReportDoctorFullName");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					reportDoctorFullName = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					reportDoctorFullName = text;
				}
			}
			if (data.e("ReportDataText")) { 
				Object value = data.d("ReportDataText");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					reportDataText = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					reportDataText = text;
				}
			}
			if (data.e("ReportDataHTML")) { 
				Object value = data.d("ReportDataHTML");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					reportDataHtml = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					reportDataHtml = text;
				}
			}
			if (data.e("AccessionNumber")) { 
				Object value = data.d("AccessionNumber");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					accessionNumber = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					accessionNumber = text;
				}
			}
			if (data.e("OperationStatus")) { 
				Object value = data.d("OperationStatus");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					operationStatus = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					operationStatus = number;
				}
			}
		}
	}

	// Number of serialized properties.
	@Override
	public int a()
	{
		// There are seven properties, indices 0 to 6, and they must keep the same order in both
		// switches below.
		return 7;
	}

	// Property value by index.
	@Override
	public Object a(int index)
	{
		Object result;
		switch (index)
		{
		case 0:
			// The int fields are boxed with Integer.valueOf; index 6 returns operationStatus the
			// same way.
			result = Integer.valueOf(pacsOperationId);
			break;

		case 1:
			result = Integer.valueOf(reportDoctorId);
			break;

		case 2:
			result = reportDoctorFullName;
			break;

		case 3:
			result = reportDataText;
			break;

		case 4:
			result = reportDataHtml;
			break;

		case 5:
			result = accessionNumber;
			break;

		case 6:
			result = Integer.valueOf(operationStatus);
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
		// An index outside 0..6 leaves info as it was passed in.
		switch (index)
		{
		case 0:
			info.l = i.c;
			info.h = "PacsOperationID";
			break;

		case 1:
			info.l = i.c;
			info.h = "ReportDoctorID";
			break;

		case 2:
			info.l = i.b;
			info.h = "ReportDoctorFullName";
			break;

		case 3:
			info.l = i.b;
			info.h = "ReportDataText";
			break;

		case 4:
			info.l = i.b;
			// The key is ReportDataHTML while the field is reportDataHtml. This name must match
			// the key the constructor reads, not the field name.
			info.h = "ReportDataHTML";
			break;

		case 5:
			info.l = i.b;
			info.h = "AccessionNumber";
			break;

		case 6:
			info.l = i.c;
			info.h = "OperationStatus";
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

	public int pacsOperationId;
	public int reportDoctorId;
	public String reportDoctorFullName;
	public String reportDataText;
	public String reportDataHtml;
	public String accessionNumber;
	public int operationStatus;
}
