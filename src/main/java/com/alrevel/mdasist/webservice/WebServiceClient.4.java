package com.alrevel.mdasist.webservice;

/**
 * Each method sends one remote operation synchronously on the calling thread and returns only the
 * first element of the result. Errors from the send and from reading the reply are not thrown.
 * They go to events, and the method returns its fallback value (null or ""), so the return value
 * alone cannot tell a failure from an empty result.
 */
public class WebServiceClient {
	/**
	 * This is read when each call creates its transport, so a new value affects only calls that
	 * start afterwards.
	 */
	public String url = "";
	/**
	 * Passed unchanged to every transport this class creates.
	 */
	public int timeout = 60000;
	/**
	 * Optional. When null, a server fault leaves no trace, while a caught exception is still
	 * printed.
	 */
	public ResponseCallback events;

	/**
	 * Returns null on a fault, on an exception, or when the result holds no elements.
	 */
	public TriagePatientList getTriagePatients(String publicKey, int userID, String date, int clinicID, int triageCode, String barcode, String keyword, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	// The action string passed to the transport is this namespace followed by the
	    	// operation name, so change both together.
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "GetTriagePatients");

		request.b("publicKey", publicKey);

		request.b("userID", userID);

		request.b("date", date);

		request.b("clinicID", clinicID);

		request.b("triageCode", triageCode);

		request.b("barcode", barcode);

		request.b("keyword", keyword);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		// Only the send and the response handling are inside the try. An exception while building
		// the request above reaches the caller directly.
		try {
			// An empty but non-null list still takes the overload that carries the list.
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/GetTriagePatients", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/GetTriagePatients", envelope);
			}
			// Read only after the send returns, when it holds the reply to this call.
			Object response = envelope.a;
			// A null response fails this test. The cast below then passes, result.a() throws a
			// NullPointerException, and the catch reports it through events.
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				// Only the fault's message is kept. It is reported through events but not printed,
				// unlike the exceptions in the catch below.
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				// A zero count is not treated as an error: nothing is reported and null is
				// returned.
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					return new TriagePatientList((org.a.a.j) obj);
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			// Printed even when events has already received the exception.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The method name has a suffix, but the operation and action names stay GetMedicineDetails.
	 * Returns null on a fault, an exception or an empty result.
	 */
	public StatusResult getMedicineDetails2(String publicKey, String qrCode, int receptionID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "GetMedicineDetails");

		request.b("publicKey", publicKey);

		request.b("qrCode", qrCode);

		request.b("receptionID", receptionID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/GetMedicineDetails", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/GetMedicineDetails", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					return new StatusResult((org.a.a.j) obj);
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns "" on a fault, an exception, an empty result, or a first element that is neither of
	 * the two accepted types.
	 */
	public String uploadFile(ByteVector b, String fileName, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "UploadFile");

		// b must be non-null. A NullPointerException here is thrown before the try and is not
		// reported through events.
		request.b("f", b.toString());

		request.b("fileName", fileName);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/UploadFile", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/UploadFile", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					// getClass().equals matches that exact class only. An instance of a subclass
					// falls through to the String check and, failing that, to "".
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns the first result element as a string, or "" in every other case.
	 */
	public String newMedicine(String publicKey, int receptionID, int medicineID, double amount, int userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "NewMedicine");

		// Applied to the envelope before the request is attached. Only this method and
		// saveMedicine do this, and both send a double amount.
		new org.a.a.h().a(envelope);

		request.b("publicKey", publicKey);

		request.b("receptionID", receptionID);

		request.b("medicineID", medicineID);

		// The Java parameter is amount, but it is sent under the name medicineAmount. saveMedicine
		// sends it as amount.
		request.b("medicineAmount", amount);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/NewMedicine", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/NewMedicine", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Uses the same result mapping and "" fallback as newMedicine.
	 */
	public String saveMedicine(String publicKey, int receptionID, int medicineID, int orderID, double amount, int userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "SaveMedicine");

		new org.a.a.h().a(envelope);

		request.b("publicKey", publicKey);

		request.b("receptionID", receptionID);

		request.b("medicineID", medicineID);

		request.b("orderID", orderID);

		request.b("amount", amount);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/SaveMedicine", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/SaveMedicine", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns "" on a fault, an exception or an empty result. operationDate is passed as the
	 * caller's string without any parsing here.
	 */
	public String newOperation(String publicKey, int receptionID, int userID, int labID, int operationID, String operationDefinition, String operationDate, int operationAmount, int operationType, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "NewOperation");

		request.b("publicKey", publicKey);

		request.b("receptionID", receptionID);

		request.b("userID", userID);

		request.b("labID", labID);

		request.b("operationID", operationID);

		request.b("operationDefinition", operationDefinition);

		request.b("operationDate", operationDate);

		request.b("operationAmount", operationAmount);

		request.b("operationType", operationType);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/NewOperation", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/NewOperation", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns "" on a fault, an exception or an empty result.
	 */
	public String addDiagnosis(String publicKey, int receptionID, int diagnosisID, int diagnosisType, int userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "AddDiagnosis");

		request.b("publicKey", publicKey);

		request.b("receptionID", receptionID);

		request.b("diagnosisID", diagnosisID);

		request.b("diagnosisType", diagnosisType);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/AddDiagnosis", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/AddDiagnosis", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * userID is sent as a String in this operation, and the two flags are added as booleans.
	 * Returns "" on failure or an empty result.
	 */
	public String newConsultation(String publicKey, int receptionID, int clinicID, int doctorID, String reason, boolean isUrgent, boolean isImmobile, String userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "NewConsultation");

		request.b("publicKey", publicKey);

		request.b("receptionID", receptionID);

		request.b("clinicID", clinicID);

		request.b("doctorID", doctorID);

		request.b("reason", reason);

		request.b("isUrgent", isUrgent);

		request.b("isImmobile", isImmobile);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/NewConsultation", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/NewConsultation", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Unlike the other string-returning operations, this one returns null rather than "" on a
	 * fault, an exception or an empty result.
	 */
	public String saveNurseFollowNote(String publicKey, int oldNurseFollowNoteId, int receptionID, String date, String time, String note, int userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	// The operation name starts with a lowercase letter, and the action string below must
	    	// match it exactly.
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "saveNurseFollowNote");

		envelope.a("http://tempuri.org/", "nurseOrder", new PatientOrder().getClass());

		request.b("publicKey", publicKey);

		request.b("oldNurseFollowNoteId", oldNurseFollowNoteId);

		request.b("receptionID", receptionID);

		request.b("date", date);

		request.b("time", time);

		request.b("note", note);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/saveNurseFollowNote", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/saveNurseFollowNote", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns "" on a fault, an exception or an empty result.
	 */
	public String deleteConsultation(String publicKey, int objectID, int userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "DeleteConsultation");

		request.b("publicKey", publicKey);

		request.b("objectID", objectID);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/DeleteConsultation", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/DeleteConsultation", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns "" on a fault, an exception or an empty result.
	 */
	public String saveAnemnesisDetails(String publicKey, int receptionID, Anamnesis a, int userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "SaveAnemnesisDetails");

		// The name "a" registered here matches the property name added below, so rename both
		// together. new Anamnesis() requires an accessible no-argument constructor.
		envelope.a("http://tempuri.org/", "a", new Anamnesis().getClass());

		request.b("publicKey", publicKey);

		request.b("receptionID", receptionID);

		request.b("a", a);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/SaveAnemnesisDetails", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/SaveAnemnesisDetails", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns "" on a fault, an exception or an empty result. consultationStatus is sent as the
	 * caller's string.
	 */
	public String saveConsultation(String publicKey, int consultationID, String consultationResult, String consultationStatus, int doctorID, int userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "SaveConsultation");

		request.b("publicKey", publicKey);

		request.b("consultationID", consultationID);

		request.b("consultationResult", consultationResult);

		request.b("consultationStatus", consultationStatus);

		request.b("doctorID", doctorID);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/SaveConsultation", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/SaveConsultation", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Sends the operation SavePathologyOperationResult despite the method's suffix. Returns "" on
	 * failure or an empty result.
	 */
	public String savePathologyOperationResult2(String publicKey, PathologyResult res, int objectID, String protocolNo, int userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "SavePathologyOperationResult");

		// The name "res" registered here matches the property added below, so rename both
		// together. PathologyResult needs an accessible no-argument constructor.
		envelope.a("http://tempuri.org/", "res", new PathologyResult().getClass());

		request.b("publicKey", publicKey);

		request.b("res", res);

		request.b("objectID", objectID);

		request.b("protocolNo", protocolNo);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/SavePathologyOperationResult", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/SavePathologyOperationResult", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Sends the operation UpdateNurseObservation despite the method's suffix. Returns "" on
	 * failure or an empty result.
	 */
	public String updateNurseObservation2(String publicKey, NurseObservation n, int receptionID, int userID, java.util.List<org.a.a_2> aCooks) {
		org.a.a.l envelope = new org.a.a.l(110);
		envelope.m = true;
		envelope.o = true;
	    	org.a.a.j request = new org.a.a.j("http://tempuri.org/", "UpdateNurseObservation");

		// The name "n" registered here matches the property added below, so rename both together.
		// NurseObservation needs an accessible no-argument constructor.
		envelope.a("http://tempuri.org/", "n", new NurseObservation().getClass());

		request.b("publicKey", publicKey);

		request.b("n", n);

		request.b("receptionID", receptionID);

		request.b("userID", userID);

		envelope.a(request);

		org.a.b.b httpTransport = new org.a.b.b(url, timeout);
		try {
			if (aCooks != null) {
				httpTransport.a("http://tempuri.org/UpdateNurseObservation", envelope, aCooks);
			} else {
				httpTransport.a("http://tempuri.org/UpdateNurseObservation", envelope);
			}
			Object response = envelope.a;
			if (response instanceof org.a.c) {
				org.a.c fault = (org.a.c) response;
				Exception ex = new Exception(fault.b);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				org.a.a.j result = (org.a.a.j) response;
				if (result.a() > 0) {
					Object obj = (Object) result.a(0);
					if (obj != null && obj.getClass().equals(org.a.a.k.class)) {
						return ((org.a.a.k) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		return "";
	}

}
