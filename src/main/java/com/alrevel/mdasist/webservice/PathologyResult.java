package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

// Pathology result, serialized property by property index.
public class PathologyResult
	implements f
{

	public PathologyResult()
	{
	}

	/**
	 * Copies each known key from data into its field. If a key is absent, null, or of another
	 * type, the field keeps its default: null for text, 0 for the three int fields, false for
	 * userCanEditResult. A 0 ID or status is therefore indistinguishable from a missing one.
	 */
	public PathologyResult(j data)
	{
		if (data != null) 
		{
			if (data.e("Material")) { 
				Object value = data.d("Material");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					material = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					material = text;
				}
			}
			if (data.e("Organ")) { 
				Object value = data.d("Organ");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					organ = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					organ = text;
				}
			}
			if (data.e("Findings")) { 
				Object value = data.d("Findings");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					findings = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					findings = text;
				}
			}
			if (data.e("MacroscopicalResult")) { 
				Object value = data.d("MacroscopicalResult");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					macroscopicalResult = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					macroscopicalResult = text;
				}
			}
			if (data.e("MicroscopicalResult")) { 
				Object value = data.d("MicroscopicalResult");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					microscopicalResult = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					microscopicalResult = text;
				}
			}
			if (data.e("PathologicalDiagnosis")) { 
				Object value = data.d("PathologicalDiagnosis");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					pathologicalDiagnosis = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pathologicalDiagnosis = text;
				}
			}
			if (data.e("PathologicalEpicrisis")) { 
				Object value = data.d("PathologicalEpicrisis");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					pathologicalEpicrisis = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pathologicalEpicrisis = text;
				}
			}
			if (data.e("PathologicalSpecialist")) { 
				Object value = data.d("PathologicalSpecialist");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					pathologicalSpecialist = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pathologicalSpecialist = text;
				}
			}
			if (data.e("PathologicalSpecialistID")) { 
				Object value = data.d("PathologicalSpecialistID");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					// Integer.parseInt throws NumberFormatException on text such as "7.0" or " 7",
					// which aborts the rest of the copying.
					pathologicalSpecialistId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					pathologicalSpecialistId = number;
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
			if (data.e("PathologyObjectID")) { 
				Object value = data.d("PathologyObjectID");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					pathologyObjectId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					pathologyObjectId = number;
				}
			}
			if (data.e("PathologyProtocolNo")) { 
				Object value = data.d("PathologyProtocolNo");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					pathologyProtocolNo = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pathologyProtocolNo = text;
				}
			}
			if (data.e("UserCanEditResult")) { 
				Object value = data.d("UserCanEditResult");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					// Only "true" in any letter case gives true. Any other text leaves the user
					// unable to edit, the same as a missing key.
					userCanEditResult = Boolean.parseBoolean(primitive.toString());
				} else if (value != null && value instanceof Boolean) {
					Boolean flag = (Boolean) value;
					userCanEditResult = flag;
				}
			}
		}
	}

	// Number of serialized properties.
	@Override
	public int a()
	{
		// There are 13 properties, indices 0 to 12. Adding a field means raising this count and
		// adding a case at the same index in both switches.
		return 13;
	}

	// Property value by index.
	@Override
	public Object a(int index)
	{
		Object result;
		// Layout: eight text fields at 0 to 7, three ints at 8 to 10, text at 11, and the flag at
		// 12. The type switch below must follow the same layout.
		switch (index)
		{
		case 0:
			result = material;
			break;

		case 1:
			result = organ;
			break;

		case 2:
			result = findings;
			break;

		case 3:
			result = macroscopicalResult;
			break;

		case 4:
			result = microscopicalResult;
			break;

		case 5:
			result = pathologicalDiagnosis;
			break;

		case 6:
			result = pathologicalEpicrisis;
			break;

		case 7:
			result = pathologicalSpecialist;
			break;

		case 8:
			result = Integer.valueOf(pathologicalSpecialistId);
			break;

		case 9:
			result = Integer.valueOf(operationStatus);
			break;

		case 10:
			result = Integer.valueOf(pathologyObjectId);
			break;

		case 11:
			result = pathologyProtocolNo;
			break;

		case 12:
			result = Boolean.valueOf(userCanEditResult);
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
		// Any index outside 0..12 leaves info as it was passed in.
		switch (index)
		{
		case 0:
			info.l = i.b;
			info.h = "Material";
			break;

		case 1:
			info.l = i.b;
			info.h = "Organ";
			break;

		case 2:
			info.l = i.b;
			info.h = "Findings";
			break;

		case 3:
			info.l = i.b;
			info.h = "MacroscopicalResult";
			break;

		case 4:
			info.l = i.b;
			info.h = "MicroscopicalResult";
			break;

		case 5:
			info.l = i.b;
			info.h = "PathologicalDiagnosis";
			break;

		case 6:
			info.l = i.b;
			info.h = "PathologicalEpicrisis";
			break;

		case 7:
			info.l = i.b;
			info.h = "PathologicalSpecialist";
			break;

		case 8:
			// Indices 8, 9 and 10 are the int fields and use i.c, matching the Integer values that
			// a(int) returns for them.
			info.l = i.c;
			info.h = "PathologicalSpecialistID";
			break;

		case 9:
			info.l = i.c;
			info.h = "OperationStatus";
			break;

		case 10:
			info.l = i.c;
			info.h = "PathologyObjectID";
			break;

		case 11:
			info.l = i.b;
			info.h = "PathologyProtocolNo";
			break;

		case 12:
			// This is the only flag property here, and it uses i.e like the flags in Anamnesis.
			info.l = i.e;
			info.h = "UserCanEditResult";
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

	public String material;
	public String organ;
	public String findings;
	public String macroscopicalResult;
	public String microscopicalResult;
	public String pathologicalDiagnosis;
	public String pathologicalEpicrisis;
	public String pathologicalSpecialist;
	public int pathologicalSpecialistId;
	public int operationStatus;
	public int pathologyObjectId;
	public String pathologyProtocolNo;
	public boolean userCanEditResult;
}
