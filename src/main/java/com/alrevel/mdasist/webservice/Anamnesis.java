/*
 * Decodes an anamnesis record from a ksoap2 SoapObject into nine public fields and hands them back
 * through the KvmSerializable index protocol. The constructor looks up each property by name. It
 * turns SoapPrimitive text into a string or boolean, or takes a value that is already typed.
 * getPropertyCount, getProperty and getPropertyInfo share one index order from 0 to 8, so index i
 * yields both a field's value and its SOAP name and type. Fields the input lacks keep their Java
 * defaults.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// Anamnesis data, serialized property by property index.
public class Anamnesis
	implements KvmSerializable
{

	public Anamnesis()
	{
	}

	/**
	 * Properties are matched by name, so their order in the incoming object does not matter. A
	 * property that is missing, null or of another type leaves its field at the default: null for
	 * text, false for the flags.
	 */
	public Anamnesis(SoapObject data)
	{
		// A null argument gives the same result as the no-argument constructor, with every field
		// left at its default.
		if (data != null) 
		{
			if (data.hasProperty("ChiefComplaint")) { 
				Object value = data.getProperty("ChiefComplaint");
				// This is an exact class match, so a subclass of SoapPrimitive skips this branch
				// and falls through to the String check.
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					chiefComplaint = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					chiefComplaint = text;
				}
			}
			if (data.hasProperty("HistoryOfPresentIllness")) { 
				Object value = data.getProperty("HistoryOfPresentIllness");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					historyOfPresentIllness = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					historyOfPresentIllness = text;
				}
			}
			if (data.hasProperty("FamilyDiseases")) { 
				Object value = data.getProperty("FamilyDiseases");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					familyDiseases = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					familyDiseases = text;
				}
			}
			if (data.hasProperty("PastMedicalHistory")) { 
				Object value = data.getProperty("PastMedicalHistory");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					pastMedicalHistory = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pastMedicalHistory = text;
				}
			}
			if (data.hasProperty("PresentMedication")) { 
				Object value = data.getProperty("PresentMedication");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					presentMedication = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					presentMedication = text;
				}
			}
			if (data.hasProperty("UsingTobacco")) { 
				Object value = data.getProperty("UsingTobacco");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					// Boolean.parseBoolean returns true only for the text "true" in any letter
					// case. For example, "TRUE" gives true, while "1" or "yes" give false.
					usingTobacco = Boolean.parseBoolean(primitive.toString());
				} else if (value != null && value instanceof Boolean) {
					Boolean flag = (Boolean) value;
					usingTobacco = flag;
				}
			}
			if (data.hasProperty("UsingAlcohol")) { 
				Object value = data.getProperty("UsingAlcohol");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					usingAlcohol = Boolean.parseBoolean(primitive.toString());
				} else if (value != null && value instanceof Boolean) {
					Boolean flag = (Boolean) value;
					usingAlcohol = flag;
				}
			}
			if (data.hasProperty("ExaminationDetail")) { 
				Object value = data.getProperty("ExaminationDetail");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					examinationDetail = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					examinationDetail = text;
				}
			}
			if (data.hasProperty("ExaminationResult")) { 
				Object value = data.getProperty("ExaminationResult");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					examinationResult = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					examinationResult = text;
				}
			}
		}
	}

	// Number of serialized properties.
	@Override
	public int getPropertyCount()
	{
		// Must equal the number of cases in getProperty and getPropertyInfo, because the
		// serializer reads indices 0 up to this count minus one.
		return 9;
	}

	// Property value by index.
	@Override
	public Object getProperty(int index)
	{
		Object result;
		// The index order must match getPropertyInfo. Index 5 yields the tobacco flag here and the
		// name UsingTobacco there, so reordering one switch without the other pairs values with
		// the wrong names.
		switch (index)
		{
		case 0:
			result = chiefComplaint;
			break;

		case 1:
			result = historyOfPresentIllness;
			break;

		case 2:
			result = familyDiseases;
			break;

		case 3:
			result = pastMedicalHistory;
			break;

		case 4:
			result = presentMedication;
			break;

		case 5:
			// The primitive flags are boxed because the interface returns Object.
			result = Boolean.valueOf(usingTobacco);
			break;

		case 6:
			result = Boolean.valueOf(usingAlcohol);
			break;

		case 7:
			result = examinationDetail;
			break;

		case 8:
			result = examinationResult;
			break;

		// Indices outside 0..8 give null instead of throwing.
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
		// An index with no case leaves info unchanged, so the caller keeps whatever type and name
		// it already held.
		switch (index)
		{
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ChiefComplaint";
			break;

		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "HistoryOfPresentIllness";
			break;

		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FamilyDiseases";
			break;

		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PastMedicalHistory";
			break;

		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PresentMedication";
			break;

		case 5:
			// The two flag properties use PropertyInfo.BOOLEAN_CLASS, while every text property
			// uses PropertyInfo.STRING_CLASS.
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "UsingTobacco";
			break;

		case 6:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "UsingAlcohol";
			break;

		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ExaminationDetail";
			break;

		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ExaminationResult";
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
	 * These public fields are the state shared between the constructor, which fills them, and
	 * getProperty, which reads them. Assigning them directly changes what getProperty reports.
	 */
	public String chiefComplaint;
	public String historyOfPresentIllness;
	public String familyDiseases;
	public String pastMedicalHistory;
	public String presentMedication;
	/**
	 * A flag the source omits stays false, which cannot be told apart from an explicit false.
	 */
	public boolean usingTobacco;
	public boolean usingAlcohol;
	public String examinationDetail;
	public String examinationResult;
}
