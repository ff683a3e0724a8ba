/*
 * Decodes a pathology result from a SoapObject into thirteen public fields and exposes them
 * through ksoap2's KvmSerializable index protocol. The constructor matches properties by name and
 * converts each one to its field type. SoapPrimitive text is parsed into an int or a boolean where
 * the field needs one; otherwise a value of the expected type is taken as is. getPropertyCount,
 * getProperty and getPropertyInfo share one index order from 0 to 12. Each index therefore names,
 * types and supplies the same field. Properties missing from the input leave their fields at Java
 * defaults.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// Pathology result, serialized property by property index.
public class PathologyResult
	implements KvmSerializable
{

	public PathologyResult()
	{
	}

	/**
	 * Lookups go by name, so the incoming property order is irrelevant. A missing, null or
	 * unexpectedly typed property leaves its field unchanged: null for text, 0 for ints and false
	 * for the flag.
	 */
	public PathologyResult(SoapObject data)
	{
		// With a null argument the object matches one built by the no-argument constructor.
		if (data != null) 
		{
			if (data.hasProperty("Material")) { 
				Object value = data.getProperty("Material");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					material = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					material = text;
				}
			}
			if (data.hasProperty("Organ")) { 
				Object value = data.getProperty("Organ");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					organ = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					organ = text;
				}
			}
			if (data.hasProperty("Findings")) { 
				Object value = data.getProperty("Findings");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					findings = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					findings = text;
				}
			}
			if (data.hasProperty("MacroscopicalResult")) { 
				Object value = data.getProperty("MacroscopicalResult");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					macroscopicalResult = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					macroscopicalResult = text;
				}
			}
			if (data.hasProperty("MicroscopicalResult")) { 
				Object value = data.getProperty("MicroscopicalResult");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					microscopicalResult = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					microscopicalResult = text;
				}
			}
			if (data.hasProperty("PathologicalDiagnosis")) { 
				Object value = data.getProperty("PathologicalDiagnosis");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					pathologicalDiagnosis = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pathologicalDiagnosis = text;
				}
			}
			if (data.hasProperty("PathologicalEpicrisis")) { 
				Object value = data.getProperty("PathologicalEpicrisis");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					pathologicalEpicrisis = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pathologicalEpicrisis = text;
				}
			}
			if (data.hasProperty("PathologicalSpecialist")) { 
				Object value = data.getProperty("PathologicalSpecialist");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					pathologicalSpecialist = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pathologicalSpecialist = text;
				}
			}
			if (data.hasProperty("PathologicalSpecialistID")) { 
				Object value = data.getProperty("PathologicalSpecialistID");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					// Integer.parseInt turns "42" into 42. Blank or non-numeric text throws
					// NumberFormatException and aborts the constructor, so fields after this point
					// are not filled.
					pathologicalSpecialistId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					pathologicalSpecialistId = number;
				}
			}
			if (data.hasProperty("OperationStatus")) { 
				Object value = data.getProperty("OperationStatus");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					operationStatus = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					operationStatus = number;
				}
			}
			if (data.hasProperty("PathologyObjectID")) { 
				Object value = data.getProperty("PathologyObjectID");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					pathologyObjectId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					pathologyObjectId = number;
				}
			}
			// The protocol number is kept as text while the object ID is parsed as an int, so a
			// protocol number with leading zeros or letters keeps its exact form.
			if (data.hasProperty("PathologyProtocolNo")) { 
				Object value = data.getProperty("PathologyProtocolNo");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					pathologyProtocolNo = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pathologyProtocolNo = text;
				}
			}
			if (data.hasProperty("UserCanEditResult")) { 
				Object value = data.getProperty("UserCanEditResult");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					// The flag is true only for the text "true" in any letter case. For example,
					// "True" gives true, while "1" gives false.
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
	public int getPropertyCount()
	{
		// Thirteen must match the cases 0 to 12 in both getProperty and getPropertyInfo. A
		// serializer reading this count would otherwise ask for indices with no value or skip
		// fields.
		return 13;
	}

	// Property value by index.
	@Override
	public Object getProperty(int index)
	{
		Object result;
		// Indices line up with getPropertyInfo. Index 9 yields operationStatus here and the name
		// OperationStatus there, so the two switches must be edited together.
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
			// The int fields are boxed for the Object return, and each reads 0 when its property
			// was absent.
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
			// The flag is boxed, so a result decoded without UserCanEditResult reports
			// Boolean.FALSE.
			result = Boolean.valueOf(userCanEditResult);
			break;

		// Indices outside 0..12 give null instead of throwing.
		default:
			result = null;
			break;
		}
		return result;
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	// Type and name of the property at the given index.
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// An index with no case leaves info with the type and name it already held.
		switch (index)
		{
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Material";
			break;

		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Organ";
			break;

		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Findings";
			break;

		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MacroscopicalResult";
			break;

		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MicroscopicalResult";
			break;

		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PathologicalDiagnosis";
			break;

		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PathologicalEpicrisis";
			break;

		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PathologicalSpecialist";
			break;

		case 8:
			// Indices 8, 9 and 10 are the int fields and use PropertyInfo.INTEGER_CLASS, matching
			// the Integer values that getProperty(int) returns for them.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PathologicalSpecialistID";
			break;

		case 9:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OperationStatus";
			break;

		case 10:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PathologyObjectID";
			break;

		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PathologyProtocolNo";
			break;

		case 12:
			// This is the only flag property here, and it uses PropertyInfo.BOOLEAN_CLASS like the
			// flags in Anamnesis.
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "UserCanEditResult";
			break;
		}
	}

	@Override
	public void setInnerText(String innerText)
	{
	}

	@Override
	public String getInnerText()
	{
		return null;
	}

	/**
	 * The constructor fills these public fields and getProperty reads them back. Assigning them
	 * directly changes what later serialization reports.
	 */
	public String material;
	public String organ;
	public String findings;
	public String macroscopicalResult;
	public String microscopicalResult;
	public String pathologicalDiagnosis;
	public String pathologicalEpicrisis;
	public String pathologicalSpecialist;
	/**
	 * The three ints share one default of 0, so a missing ID cannot be told apart from a real 0.
	 */
	public int pathologicalSpecialistId;
	public int operationStatus;
	public int pathologyObjectId;
	public String pathologyProtocolNo;
	/**
	 * Stays false when the source omits it, the same as an explicit false.
	 */
	public boolean userCanEditResult;
}
