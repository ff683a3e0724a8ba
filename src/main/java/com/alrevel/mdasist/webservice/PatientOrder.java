/*
 * Carries one patient order record between a ksoap2 SoapObject and the serializer's indexed
 * property model, and compares records by status. The SoapObject constructor fetches thirteen
 * elements by name. It parses SOAP text with Integer.parseInt or Boolean.parseBoolean, or takes an
 * already-typed value by cast, and skips any element that is absent. getPropertyCount, getProperty
 * and getPropertyInfo present the same thirteen values at indices 0 to 12 in one fixed order.
 * compareTo delegates to compareStatus, and setProperty and setInnerText store nothing.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("rawtypes")
public class PatientOrder implements KvmSerializable, Serializable, Comparable {
	public int objectId;
	public int ownerId;
	public int childCount;
	public boolean deleted;
	public int orderId;
	public String orderDate;
	public int amountPerDay;
	public int validFor;
	public String description;
	public int doctorId;
	/**
	 * Sort key used by compareStatus and compareTo.
	 */
	public int status;
	public String recordDate;
	public String statusText;
	
	public PatientOrder() {
		
	}
	
	/**
	 * A null argument returns at once with every field at its default of 0, false or null; the
	 * same holds per field when its element is missing.
	 */
	public PatientOrder(SoapObject sp) {
		if (sp == null)
			return;
		// toParse is reused for every element; each block tests for a SoapPrimitive first and only
		// then for a value the parser already typed.
		Object toParse;
		if (sp.hasProperty("ObjectID")) {
			toParse = sp.getProperty("ObjectID");
			// Text such as "42" parses to 42; text that is not a whole number makes parseInt throw
			// NumberFormatException, which ends construction.
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				objectId = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				objectId = (Integer) toParse;
			}
		}
		if (sp.hasProperty("OwnerOID")) {
			toParse = sp.getProperty("OwnerOID");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				ownerId = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				ownerId = (Integer) toParse;
			}
		}
		if (sp.hasProperty("NoOfChildren")) {
			toParse = sp.getProperty("NoOfChildren");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				childCount = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				childCount = (Integer) toParse;
			}
		}
		if (sp.hasProperty("IsDeleted")) {
			toParse = sp.getProperty("IsDeleted");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				// Boolean.parseBoolean yields true only for "true" ignoring case, so "1" gives
				// false.
				deleted = Boolean.parseBoolean(primitive.toString());
			} else if (toParse != null && toParse instanceof Boolean) {
				deleted = (Boolean) toParse;
			}
		}
		if (sp.hasProperty("OrderID")) {
			toParse = sp.getProperty("OrderID");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				orderId = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				orderId = (Integer) toParse;
			}
		}
		// Dates stay as the raw element text; no date parsing is done here.
		if (sp.hasProperty("OrderDate")) {
			toParse = sp.getProperty("OrderDate");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				orderDate = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				orderDate = (String) toParse;
			}
		}
		if (sp.hasProperty("AmountPerDay")) {
			toParse = sp.getProperty("AmountPerDay");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				amountPerDay = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				amountPerDay = (Integer) toParse;
			}
		}
		if (sp.hasProperty("ValidFor")) {
			toParse = sp.getProperty("ValidFor");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				validFor = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				validFor = (Integer) toParse;
			}
		}
		if (sp.hasProperty("Description")) {
			toParse = sp.getProperty("Description");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				description = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				description = (String) toParse;
			}
		}
		if (sp.hasProperty("DoctorID")) {
			toParse = sp.getProperty("DoctorID");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				doctorId = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				doctorId = (Integer) toParse;
			}
		}
		if (sp.hasProperty("Status")) {
			toParse = sp.getProperty("Status");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				status = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				status = (Integer) toParse;
			}
		}
		if (sp.hasProperty("RecordDate")) {
			toParse = sp.getProperty("RecordDate");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				recordDate = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				recordDate = (String) toParse;
			}
		}
		if (sp.hasProperty("StatusText")) {
			toParse = sp.getProperty("StatusText");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				statusText = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				statusText = (String) toParse;
			}
		}
		
	}
	
	/**
	 * Must match the thirteen cases, 0 to 12, in getProperty and getPropertyInfo.
	 */
	@Override
	public int getPropertyCount() {
		return 13;
	}
	
	/**
	 * Returns the difference of the two statuses, e.g. 2 against 5 gives -3, so the lower status
	 * sorts first; o must not be null.
	 */
	public int compareStatus(PatientOrder o) {
		return this.status - o.status;
	}

	/**
	 * Casts the argument, so comparing with anything that is not a PatientOrder throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object o) {
		return this.compareStatus((PatientOrder) o);
	}

	@Override
	public Object getProperty(int index) {
		// Indices follow the constructor's read order, 0 for ObjectID through 12 for StatusText;
		// any other index returns null.
		Object res = null;
		switch (index) {
		case 0:
			res = this.objectId;
			break;
		case 1:
			res = this.ownerId;
			break;
		case 2:
			res = this.childCount;
			break;
		case 3:
			res = this.deleted;
			break;
		case 4:
			res = this.orderId;
			break;
		case 5:
			res = this.orderDate;
			break;
		case 6:
			res = this.amountPerDay;
			break;
		case 7:
			res = this.validFor;
			break;
		case 8:
			res = this.description;
			break;
		case 9:
			res = this.doctorId;
			break;
		case 10:
			res = this.status;
			break;
		case 11:
			res = this.recordDate;
			break;
		case 12:
			res = this.statusText;
			break;
		default:
			break;
		}
		return res;

	}

	/**
	 * Ignores its arguments; fields are set only by the constructor or by direct assignment.
	 */
	@Override
	public void setProperty(int paramInt, Object paramObject) {
	}

	/**
	 * Names must match the element names read in the constructor, at the same indices as
	 * getProperty. An unknown index leaves info unchanged.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ObjectID";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OwnerOID";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "NoOfChildren";
			break;
		case 3:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsDeleted";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OrderID";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OrderDate";
			break;
		case 6:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "AmountPerDay";
			break;
		case 7:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ValidFor";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Description";
			break;
		case 9:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "DoctorID";
			break;
		case 10:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Status";
			break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RecordDate";
			break;
		case 12:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "StatusText";
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps nothing, which is why getInnerText returns null.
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
