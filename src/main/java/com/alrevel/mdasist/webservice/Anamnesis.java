package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

// Anamnesis data, serialized property by property index.
public class Anamnesis
	implements f
{

	public Anamnesis()
	{
	}

	/**
	 * Copies each known key from data into its field. If data is null, or a key is missing, or its
	 * value is null or of another type, that field keeps its default: null for text, false for the
	 * two flags.
	 */
	public Anamnesis(j data)
	{
		if (data != null) 
		{
			if (data.e("ChiefComplaint")) { 
				Object value = data.d("ChiefComplaint");
				// This is an exact class match, so a subclass of k skips this branch and falls
				// through to the String check.
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					chiefComplaint = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					chiefComplaint = text;
				}
			}
			if (data.e("HistoryOfPresentIllness")) { 
				Object value = data.d("HistoryOfPresentIllness");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					historyOfPresentIllness = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					historyOfPresentIllness = text;
				}
			}
			if (data.e("FamilyDiseases")) { 
				Object value = data.d("FamilyDiseases");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					familyDiseases = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					familyDiseases = text;
				}
			}
			if (data.e("PastMedicalHistory")) { 
				Object value = data.d("PastMedicalHistory");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					pastMedicalHistory = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					pastMedicalHistory = text;
				}
			}
			if (data.e("PresentMedication")) { 
				Object value = data.d("PresentMedication");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					presentMedication = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					presentMedication = text;
				}
			}
			if (data.e("UsingTobacco")) { 
				Object value = data.d("UsingTobacco");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					// Boolean.parseBoolean gives true only for "true" in any letter case; text
					// such as "1" or "yes" gives false.
					usingTobacco = Boolean.parseBoolean(primitive.toString());
				} else if (value != null && value instanceof Boolean) {
					Boolean flag = (Boolean) value;
					usingTobacco = flag;
				}
			}
			if (data.e("UsingAlcohol")) { 
				Object value = data.d("UsingAlcohol");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					usingAlcohol = Boolean.parseBoolean(primitive.toString());
				} else if (value != null && value instanceof Boolean) {
					Boolean flag = (Boolean) value;
					usingAlcohol = flag;
				}
			}
			if (data.e("ExaminationDetail")) { 
				Object value = data.d("ExaminationDetail");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
					examinationDetail = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					examinationDetail = text;
				}
			}
			if (data.e("ExaminationResult")) { 
				Object value = data.d("ExaminationResult");
				if (value != null && value.getClass().equals(org.a.a.k.class)) { 
					k primitive = (k)value;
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
	public int a()
	{
		// Must equal the number of cases in both index switches below. Indices run from 0 to 8.
		return 9;
	}

	// Property value by index.
	@Override
	public Object a(int index)
	{
		Object result;
		// Index order must match the type-and-name switch below; for example, index 5 is
		// UsingTobacco in both. Any index outside 0..8 returns null.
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
			// The flags are boxed here because the method returns Object.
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
		// Each name must equal the key the constructor reads for the same field. An index outside
		// 0..8 leaves info unchanged.
		switch (index)
		{
		case 0:
			info.l = i.b;
			info.h = "ChiefComplaint";
			break;

		case 1:
			info.l = i.b;
			info.h = "HistoryOfPresentIllness";
			break;

		case 2:
			info.l = i.b;
			info.h = "FamilyDiseases";
			break;

		case 3:
			info.l = i.b;
			info.h = "PastMedicalHistory";
			break;

		case 4:
			info.l = i.b;
			info.h = "PresentMedication";
			break;

		case 5:
			// The two flag properties use i.e, while every text property uses i.b.
			info.l = i.e;
			info.h = "UsingTobacco";
			break;

		case 6:
			info.l = i.e;
			info.h = "UsingAlcohol";
			break;

		case 7:
			info.l = i.b;
			info.h = "ExaminationDetail";
			break;

		case 8:
			info.l = i.b;
			info.h = "ExaminationResult";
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

	public String chiefComplaint;
	public String historyOfPresentIllness;
	public String familyDiseases;
	public String pastMedicalHistory;
	public String presentMedication;
	public boolean usingTobacco;
	public boolean usingAlcohol;
	public String examinationDetail;
	public String examinationResult;
}
