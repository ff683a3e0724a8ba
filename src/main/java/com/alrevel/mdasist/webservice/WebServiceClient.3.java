package com.alrevel.mdasist.webservice;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalHashtable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebServiceClient {
	/**
	 * Read each time a call builds its transport, so a change applies from the next call on. The
	 * empty default gives no usable endpoint until it is set.
	 */
	public String url = "";
	/**
	 * Milliseconds, passed to HttpTransportSE on every call: 60000 is 60 seconds.
	 */
	public int timeout = 60000;
	/**
	 * Optional. When null, failures are only printed and the caller sees just a null result.
	 */
	public ResponseCallback events = null;

	/**
	 * A null result means either an empty reply or a failure. Only the callback, if set, tells the
	 * two apart.
	 */
	public MedicineOrderDetail loadMedicineOrderDetail(String publicKey,
			int currentOrderID, String orderType, String date, int fromWhere,
			String tabType, String status, List<HeaderProperty> headerList) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// With implicitTypes set, the envelope omits xsi:type attributes on the parameters.
		envelope.implicitTypes = true;
		// dotNet makes ksoap2 write the parameter elements in the form a .NET service expects.
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"loadMedicineOrderDetail");

		// These names must match the service's parameter names exactly. They are written into the
		// request in the order they are added.
		request.addProperty("publicKey", publicKey);
		request.addProperty("currentOrderID", currentOrderID);
		request.addProperty("orderType", orderType);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("tabType", tabType);
		request.addProperty("status", status);
		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// A null list sends the request without extra HTTP headers. An empty list is passed
			// through as it is.
			if (headerList != null) {
				ht.call("http://tempuri.org/loadMedicineOrderDetail", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/loadMedicineOrderDetail", envelope);
			}
			// bodyIn is filled by call(). After a server fault it holds a SoapFault instead of a
			// SoapObject.
			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				// Only the fault string reaches the callback. The fault code and detail are
				// dropped.
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				// Any body that is not a SoapObject throws ClassCastException here, and the catch
				// below reports it like a transport failure.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// An empty body is not treated as a failure. No callback fires and the method
				// falls through to the null at the end.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					// Only the first child is read and any further children are ignored. The cast
					// throws, and is reported, if that child is a primitive value rather than a
					// SoapObject.
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					MedicineOrderDetail result = new MedicineOrderDetail(s);
					return result;
				}

			}
		} catch (Exception e) {
			// This catches network errors, timeouts, XML parse errors, the casts above and
			// anything thrown by the result constructor.
			if (events != null) {
				events.onFailure(e);
			}
			// The stack trace is printed whether or not a callback was notified.
			e.printStackTrace();
		}
		// Reached after a fault, an empty body or a caught exception.
		return null;
	}

	/**
	 * Sends the whole plan, and the reply is parsed as a MedicineOrderDetail, the same type
	 * loadMedicineOrderDetail returns.
	 */
	public MedicineOrderDetail saveMedicineOrderPlan2(String publicKey,
			MedicineOrderDetail medicineOrderArr, int orderID, String date,
			int fromWhere, String status, int userID,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"saveMedicineOrderPlan");
		// the order array is mapped to the single prescription type
		envelope.addMapping("http://tempuri.org/", "medicineOrderArr",
				new Prescription2().getClass());
		// Registers Hashtable marshalling on this envelope only. It must happen before call()
		// serializes the request, or Hashtable values in the order cannot be written.
		new MarshalHashtable().register(envelope);
		request.addProperty("publicKey", publicKey);
		request.addProperty("medicineOrderArr", medicineOrderArr);
		request.addProperty("orderID", orderID);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("status", status);
		request.addProperty("userID", userID);
		envelope.setOutputSoapObject(request);

		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/saveMedicineOrderPlan", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/saveMedicineOrderPlan", envelope);
			}

			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					MedicineOrderDetail result = new MedicineOrderDetail(s);

					return result;

				}

			}

		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;

	}

	public MedicineOrderDetail saveMedicineOrderDetail2(String publicKey,
			Prescription2 medicineOrder, int orderID, String date,
			int fromWhere, String status, int userID,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"saveMedicineOrderDetail");

		// Binds the "medicineOrder" element name in this namespace to Prescription2, so the object
		// is written with that name and type.
		envelope.addMapping("http://tempuri.org/", "medicineOrder",
				new Prescription2().getClass());

		// Same Hashtable registration as in saveMedicineOrderPlan2, again needed before call().
		new MarshalHashtable().register(envelope);

		request.addProperty("publicKey", publicKey);
		request.addProperty("medicineOrder", medicineOrder);
		request.addProperty("orderID", orderID);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("status", status);
		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/saveMedicineOrderDetail",
						envelope, headerList);
			} else {
				ht.call("http://tempuri.org/saveMedicineOrderDetail", envelope);
			}
			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					MedicineOrderDetail result = new MedicineOrderDetail(s);
					return result;
				}

			}

		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;

	}

	public NurseOrderResult saveNurseOrder2(String publicKey,
			PatientOrder nurseOrder, int receptionID, String date, int userID,
			List<HeaderProperty> headerList) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"saveNurseOrder");

		// Maps "nurseOrder" to PatientOrder for this envelope only. Each call builds a fresh
		// envelope, so mappings never carry over between methods.
		envelope.addMapping("http://tempuri.org/", "nurseOrder",
				new PatientOrder().getClass());

		request.addProperty("publicKey", publicKey);
		request.addProperty("nurseOrder", nurseOrder);
		request.addProperty("receptionID", receptionID);
		request.addProperty("date", date);
		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/saveNurseOrder", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/saveNurseOrder", envelope);
			}
			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					NurseOrderResult result = new NurseOrderResult(s);
					return result;
				}

			}
		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Same request shape as loadMedicineOrderDetail but without the status parameter, and the
	 * reply is parsed as a NurseOrderDetail.
	 */
	public NurseOrderDetail loadNurseOrderDetail(String publicKey,
			int currentOrderID, String orderType, String date, int fromWhere,
			String tabType, List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"loadNurseOrderDetail");

		request.addProperty("publicKey", publicKey);
		request.addProperty("currentOrderID", currentOrderID);
		request.addProperty("orderType", orderType);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("tabType", tabType);
		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/loadNurseOrderDetail", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/loadNurseOrderDetail", envelope);
			}

			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					NurseOrderDetail result = new NurseOrderDetail(s);
					return result;
				}

			}
		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The reply is parsed as a NurseOrderDetail, the same type loadNurseOrderDetail returns.
	 */
	public NurseOrderDetail saveNurseOrderPlan2(String publicKey,
			NurseOrderDetail nurseOrderArr, int orderID, String date,
			int fromWhere, int userID, List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"saveNurseOrderPlan");
		request.addProperty("publicKey", publicKey);
		request.addProperty("nurseOrderArr", nurseOrderArr);
		request.addProperty("orderID", orderID);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("userID", userID);
		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/saveNurseOrderPlan", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/saveNurseOrderPlan", envelope);
			}

			Object response = envelope.bodyIn;
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					NurseOrderDetail result = new NurseOrderDetail(s);
					return result;
				}

			}
		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The reply is a NurseOrderDetail even though the order sent is a NurseOrderDetail2.
	 */
	public NurseOrderDetail saveNurseOrderDetail2(String publicKey,
			NurseOrderDetail2 nurseOrder, int orderID, String date,
			int fromWhere, int userID, List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"saveNurseOrderDetail");
		// Here "nurseOrder" maps to NurseOrderDetail2, not to PatientOrder as in saveNurseOrder2.
		// Both are safe only because each mapping lives on its own envelope.
		envelope.addMapping("http://tempuri.org/", "nurseOrder",
				new NurseOrderDetail2().getClass());
		request.addProperty("publicKey", publicKey);
		request.addProperty("nurseOrder", nurseOrder);
		request.addProperty("orderID", orderID);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("userID", userID);
		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/saveNurseOrderDetail", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/saveNurseOrderDetail", envelope);
			}

			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					NurseOrderDetail result = new NurseOrderDetail(s);
					return result;
				}

			}
		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	public OperationList getOperations2(String publicKey,
			boolean onlyShortList, int receptionID,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetOperations");
		request.addProperty("publicKey", publicKey);
		request.addProperty("onlyShortList", onlyShortList);
		request.addProperty("receptionID", receptionID);
		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/GetOperations", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/GetOperations", envelope);
			}

			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					OperationList result = new OperationList(s);
					return result;
				}

			}
		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	public PatientDiaryList loadPatientDiary(String publicKey,
			int receptionID, int currentOrderID, int userType,
			String orderType, String date, String tabType,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"loadPatientDiary");

		request.addProperty("publicKey", publicKey);
		request.addProperty("receptionID", receptionID);
		request.addProperty("currentOrderID", currentOrderID);
		request.addProperty("userType", userType);
		request.addProperty("orderType", orderType);
		request.addProperty("date", date);
		request.addProperty("tabType", tabType);

		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/loadPatientDiary", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/loadPatientDiary", envelope);
			}

			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					PatientDiaryList result = new PatientDiaryList(s);
					return result;
				}

			}
		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The reply is parsed as a PatientDiaryList, the same type loadPatientDiary returns, rather
	 * than as the single saved entry.
	 */
	public PatientDiaryList savePatientDiary2(String publicKey,
			PatientDiary patientDiary, int receptionID, int orderID,
			int userType, String orderType, String date, int userID,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"savePatientDiary");

		envelope.addMapping("http://tempuri.org/", "patientDiary",
				new PatientDiary().getClass());

		request.addProperty("publicKey", publicKey);
		request.addProperty("patientDiary", patientDiary);
		request.addProperty("receptionID", receptionID);
		request.addProperty("orderID", orderID);
		request.addProperty("userType", userType);
		request.addProperty("orderType", orderType);
		request.addProperty("date", date);
		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/savePatientDiary", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/savePatientDiary", envelope);
			}

			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					PatientDiaryList result = new PatientDiaryList(s);
					return result;
				}

			}

		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	public PatientMedicineList getPatientMedicines2(String publicKey,
			int receptionID, String date, List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetPatientMedicines");

		request.addProperty("publicKey", publicKey);
		request.addProperty("receptionID", receptionID);
		request.addProperty("date", date);
		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/GetPatientMedicines", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/GetPatientMedicines", envelope);
			}

			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					PatientMedicineList result = new PatientMedicineList(s);
					return result;
				}

			}
		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	public PatientPacsOperationList getPatientPACSOperations(String publicKey,
			int receptionID, String date, int userID,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetPatientPACSOperations");
		request.addProperty("publicKey", publicKey);
		request.addProperty("receptionID", receptionID);
		// userID is added before date here, unlike the parameter order. The elements go out in the
		// order added, not the order of the method's parameters.
		request.addProperty("userID", userID);
		request.addProperty("date", date);

		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/GetPatientPACSOperations",
						envelope, headerList);
			} else {
				ht.call("http://tempuri.org/GetPatientPACSOperations", envelope);
			}

			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					PatientPacsOperationList result = new PatientPacsOperationList(
							s);
					return result;
				}

			}
		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same request as getPatientList plus consStatus, and the reply is parsed into the same
	 * ReceptionList type.
	 */
	public ReceptionList getConsultationPatientList(String publicKey,
			int userID, int clinicID, String receptionDate,
			String receptionNo, int consStatus,
			List<HeaderProperty> headerList) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetConsultationPatientList");

		request.addProperty("publicKey", publicKey);
		request.addProperty("userID", userID);
		request.addProperty("clinicID", clinicID);
		request.addProperty("receptionDate", receptionDate);
		request.addProperty("receptionNo", receptionNo);
		request.addProperty("consStatus", consStatus);
		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/GetConsultationPatientList",
						envelope, headerList);
			} else {
				ht.call("http://tempuri.org/GetConsultationPatientList",
						envelope);
			}
			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					ReceptionList result = new ReceptionList(s);
					return result;
				}

			}
		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;

	}

	public ReceptionList getPatientList(String publicKey, int userID,
			int clinicID, String receptionDate, String receptionNo,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetPatientList");

		request.addProperty("publicKey", publicKey);
		request.addProperty("userID", userID);
		request.addProperty("clinicID", clinicID);
		request.addProperty("receptionDate", receptionDate);
		request.addProperty("receptionNo", receptionNo);
		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			if (headerList != null) {
				ht.call("http://tempuri.org/GetPatientList", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/GetPatientList", envelope);
			}
			Object response = envelope.bodyIn;

			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onFailure(ex);
				}
			} else {
				SoapObject resultsRequestSOAP = (SoapObject) response;
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					ReceptionList result = new ReceptionList(s);
					return result;
				}

			}

		} catch (Exception e) {
			if (events != null) {
				events.onFailure(e);
			}
			e.printStackTrace();
		}
		return null;
	}

}
