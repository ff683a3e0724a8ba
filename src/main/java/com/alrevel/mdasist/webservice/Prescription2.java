/*
 * Holds one prescription record read from a ksoap2 SoapObject and offers it back to the serializer
 * as 21 indexed properties. The constructor fetches each element by name and converts it. Integer
 * fields accept SOAP text or any Number, boolean fields accept text or a Boolean, and Dose accepts
 * text or a Double; absent elements leave their fields at the defaults. getPropertyCount,
 * getProperty and getPropertyInfo share one order, index 0 for EUExplanation through 20 for
 * InCaseOfNecessity. compareTo and compareStatus rank records by status, while setProperty and
 * setInnerText discard what they are given.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("rawtypes")
public class Prescription2 implements KvmSerializable, Comparable {

	/**
	 * Filled from the EUExplanation element and serialized at index 0.
	 */
	public String explanation;
	public String usage;
	public String patientName;
	public int objectId;
	public int ownerId;
	public int childCount;
	public boolean deleted;
	public String orderDate;
	public String orderTime;
	/**
	 * Sort key for compareStatus and compareTo.
	 */
	public int status;
	public String nurseObservation;
	public boolean patientApproved;
	public String medicineText;
	public int amountPerDay;
	public int validFor;
	/**
	 * Parsed with Double.parseDouble, so text like "2.5" gives 2.5.
	 */
	public double dose;
	public String receipt;
	public String doctorText;
	public int medicineId;
	public String changeStatus;
	public boolean inCaseOfNecessity;

	/**
	 * Leaves every field at its Java default; getProperty reads no nested object, so it works on
	 * an instance built this way.
	 */
	public Prescription2() {
	}

	/**
	 * A null response returns immediately with all fields at defaults; otherwise the 21 elements
	 * are checked in the same order as the property indices.
	 */
	public Prescription2(SoapObject resp) {
		if (resp == null)
			return;

		// toParse is reassigned for each element, and every block tests for a SoapPrimitive before
		// the typed fallback, which only runs when the parser has already produced a Java value.
		Object toParse;
		if (resp.hasProperty("EUExplanation")) {
			toParse = resp.getProperty("EUExplanation");
			// Any SoapPrimitive, the parser's subclass too, takes this branch. toString yields the
			// element's text.
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				explanation = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				explanation = (String) toParse;
			}
		}

		if (resp.hasProperty("KullanimSekli")) {
			toParse = resp.getProperty("KullanimSekli");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				usage = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				usage = (String) toParse;
			}
		}

		if (resp.hasProperty("PatientName")) {
			toParse = resp.getProperty("PatientName");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				patientName = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				patientName = (String) toParse;
			}
		}

		if (resp.hasProperty("ObjectID")) {
			toParse = resp.getProperty("ObjectID");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				objectId = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				// Any Number is narrowed with intValue, e.g. a Long 7 becomes 7 and a Double 3.9
				// becomes 3.
				objectId = ((Number) toParse).intValue();
			}
		}

		if (resp.hasProperty("OwnerOID")) {
			toParse = resp.getProperty("OwnerOID");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				ownerId = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				ownerId = ((Number) toParse).intValue();
			}
		}

		if (resp.hasProperty("NoOfChildren")) {
			toParse = resp.getProperty("NoOfChildren");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				childCount = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				childCount = ((Number) toParse).intValue();
			}
		}

		if (resp.hasProperty("IsDeleted")) {
			toParse = resp.getProperty("IsDeleted");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				// parseBoolean gives true only for "true" in any letter case; any other text,
				// including "1", gives false.
				deleted = Boolean.parseBoolean(primitive.toString());
			} else if (toParse != null && toParse instanceof Boolean) {
				deleted = (Boolean) toParse;
			}
		}

		// OrderDate and OrderTime are kept as raw text from the response, with no date parsing.
		if (resp.hasProperty("OrderDate")) {
			toParse = resp.getProperty("OrderDate");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				orderDate = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				orderDate = (String) toParse;
			}
		}

		if (resp.hasProperty("OrderTime")) {
			toParse = resp.getProperty("OrderTime");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				orderTime = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				orderTime = (String) toParse;
			}
		}

		if (resp.hasProperty("Status")) {
			toParse = resp.getProperty("Status");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				status = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				status = ((Number) toParse).intValue();
			}
		}

		// String fields take either the primitive's text or a String value; any other type leaves
		// the field null.
		if (resp.hasProperty("NurseObservation")) {
			toParse = resp.getProperty("NurseObservation");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				nurseObservation = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				nurseObservation = (String) toParse;
			}
		}

		if (resp.hasProperty("PatientApproved")) {
			toParse = resp.getProperty("PatientApproved");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				patientApproved = Boolean.parseBoolean(primitive.toString());
			} else if (toParse != null && toParse instanceof Boolean) {
				patientApproved = (Boolean) toParse;
			}
		}

		if (resp.hasProperty("MedicineText")) {
			toParse = resp.getProperty("MedicineText");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				medicineText = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				medicineText = (String) toParse;
			}
		}

		if (resp.hasProperty("AmountPerDay")) {
			toParse = resp.getProperty("AmountPerDay");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				amountPerDay = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				amountPerDay = ((Number) toParse).intValue();
			}
		}

		if (resp.hasProperty("ValidFor")) {
			toParse = resp.getProperty("ValidFor");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				validFor = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				validFor = ((Number) toParse).intValue();
			}
		}

		// Unlike the integer fields, only a Double is accepted as a typed value here; another
		// Number type matches neither branch and dose stays 0.0.
		if (resp.hasProperty("Dose")) {
			toParse = resp.getProperty("Dose");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				dose = Double.parseDouble(primitive.toString());
			} else if (toParse != null && toParse instanceof Double) {
				dose = (Double) toParse;
			}
		}

		if (resp.hasProperty("Receipt")) {
			toParse = resp.getProperty("Receipt");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				receipt = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				receipt = (String) toParse;
			}
		}

		if (resp.hasProperty("DoctorText")) {
			toParse = resp.getProperty("DoctorText");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				doctorText = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				doctorText = (String) toParse;
			}
		}

		if (resp.hasProperty("MedicineID")) {
			toParse = resp.getProperty("MedicineID");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				// Non-numeric text throws NumberFormatException out of the constructor, so one bad
				// integer element loses the whole record.
				medicineId = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				medicineId = ((Number) toParse).intValue();
			}
		}
		// ChangeStatus is kept as text, separate from the integer status used for sorting.
		if (resp.hasProperty("ChangeStatus")) {
			toParse = resp.getProperty("ChangeStatus");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				changeStatus = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				changeStatus = (String) toParse;
			}
		}
		if (resp.hasProperty("InCaseOfNecessity")) {
			toParse = resp.getProperty("InCaseOfNecessity");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				inCaseOfNecessity = Boolean.parseBoolean(primitive.toString());
			} else if (toParse != null && toParse instanceof Boolean) {
				inCaseOfNecessity = (Boolean) toParse;
			}
		}

	}

	/**
	 * Must equal the number of cases, 0 to 20, in getProperty and getPropertyInfo.
	 */
	@Override
	public int getPropertyCount() {
		return 21;
	}

	/**
	 * Ignores both arguments, so nothing can be written by index; fields change only through the
	 * constructor or direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	/**
	 * Subtracts the statuses, e.g. status 1 against status 4 gives -3, so the lower status sorts
	 * first; o must not be null.
	 */
	public int compareStatus(Prescription2 o) {
		return this.status - o.status;
	}

	/**
	 * The cast throws ClassCastException when o is not a Prescription2.
	 */
	@Override
	public int compareTo(Object o) {
		return this.compareStatus((Prescription2) o);
	}

	/**
	 * Gives the wire name and type for each index. Names must match the element names read in the
	 * constructor, and indices must match the order in getProperty, or serialized values land
	 * under the wrong names. KullanimSekli is the element behind usage. An unknown index leaves
	 * info unchanged.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EUExplanation";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "KullanimSekli";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PatientName";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ObjectID";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OwnerOID";
			break;
		case 5:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "NoOfChildren";
			break;
		case 6:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsDeleted";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OrderDate";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OrderTime";
			break;
		case 9:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Status";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "NurseObservation";
			break;
		case 11:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "PatientApproved";
			break;
		case 12:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MedicineText";
			break;
		case 13:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "AmountPerDay";
			break;
		case 14:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ValidFor";
			break;
		case 15:
			// Dose is the only fractional number and is declared with Double.class directly.
			info.type = Double.class;
			info.name = "Dose";
			break;
		case 16:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Receipt";
			break;
		case 17:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DoctorText";
			break;
		case 18:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MedicineID";
			break;
		case 19:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ChangeStatus";
			break;
		case 20:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "InCaseOfNecessity";
			break;
		}
	}

	@Override
	public Object getProperty(int index) {
		// Returns the field for the index with primitives boxed, e.g. dose 0.5 comes back as
		// Double 0.5; indices outside 0 to 20 return null.
		Object res = null;
		switch (index) {
		case 0:
			res = explanation;
			break;
		case 1:
			res = usage;
			break;
		case 2:
			res = patientName;
			break;
		case 3:
			res = objectId;
			break;
		case 4:
			res = ownerId;
			break;
		case 5:
			res = childCount;
			break;
		case 6:
			res = deleted;
			break;
		case 7:
			res = orderDate;
			break;
		case 8:
			res = orderTime;
			break;
		case 9:
			res = status;
			break;
		case 10:
			res = nurseObservation;
			break;
		case 11:
			res = patientApproved;
			break;
		case 12:
			res = medicineText;
			break;
		case 13:
			res = amountPerDay;
			break;
		case 14:
			res = validFor;
			break;
		case 15:
			res = dose;
			break;
		case 16:
			res = receipt;
			break;
		case 17:
			res = doctorText;
			break;
		case 18:
			res = medicineId;
			break;
		case 19:
			res = changeStatus;
			break;
		case 20:
			res = inCaseOfNecessity;
			break;
		default:
			break;
		}
		return res;

	}

	/**
	 * Stores nothing, so getInnerText has no text to return.
	 */
	@Override
	public void setInnerText(String innerText) {
	}

	/**
	 * Always null, because setInnerText stores nothing.
	 */
	@Override
	public String getInnerText() {
		return null;
	}
}
