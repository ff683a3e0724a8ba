package com.alrevel.mdasist.webservice;

import android.os.AsyncTask;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

// SOAP client for the hospital web service. Each call has a synchronous form and an
// AsyncTask wrapper that reports its result through the callback.
@SuppressWarnings("all")
public class WebServiceClient{

	public String namespace = "http://tempuri.org/";

	/**
	 * Every call reads this endpoint when its request is sent. It starts empty, so it must be set
	 * before the first call. Async calls read it on the worker thread, so a change made just after
	 * starting one can still reach that request.
	 */
	public String url = "";

	/**
	 * Passed to HttpTransportSE in milliseconds, so 60000 allows one minute per call.
	 */
	public int timeout = 60000;
	/// <summary>
	/// Receives request start, end, result and error notifications
	/// </summary>
	public ResponseCallback events;
	
	/// <summary>
	/// Start Transfusion
	/// </summary>
	public String startTransfusion(String publicKey, int bloodProductID, int userID, List<HeaderProperty> heads){
		// Returns the text of the first child of the response body. A SOAP fault, an empty body, a
		// child of another type or any exception all return null. Only the fault and the exception
		// also call onRequestFailed.
		final String METHOD_NAME = "TransfusionStart";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		Object resultVal = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("bloodProductID", bloodProductID);
			request.b("userID", userID);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			// Caller-supplied HTTP headers are sent only when the list is non-null; null uses the
			// overload without headers.
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			// A fault becomes a plain Exception so listeners get one failure type. The method then
			// falls through to return null.
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				// This is null when the body has no children, so an empty reply returns null with
				// no failure callback.
				resultVal = ((SoapObject) envelope.a).a() > 0 ? ((SoapObject) envelope.a).a(0) : null;
				// getClass().equals matches SoapPrimitive itself and not its subclasses.
				if(resultVal != null && resultVal.getClass().equals(SoapPrimitive.class)) return ((SoapPrimitive) resultVal).toString();
				if(resultVal != null && resultVal instanceof String) return (String) resultVal;
			}
		}catch(Exception e){
			// Every exception is reported and swallowed here, including a ClassCastException when
			// the body is not a SoapObject. On the async path this callback runs on the worker
			// thread.
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/// <summary>
	/// Get Order Warehouses
	/// </summary>
	public void getOrderWarehousesAsync(String publicKey, int receptionID) throws Exception{
		// Fails fast when no listener is set. The task started by the three-argument overload
		// calls events without a null check.
		if(events == null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		// Passes null headers, so the request goes out with no extra HTTP headers.
		getOrderWarehousesAsync(publicKey, receptionID, null);
	}

	/// <summary>
	/// Get Order Medicines
	/// </summary>
	public void getOrderMedicinesAsync(String publicKey, int warehouseID) throws Exception{
		if(events == null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		getOrderMedicinesAsync(publicKey, warehouseID, null);
	}

	
	/// <summary>
	/// End Transfusion
	/// </summary>
	public void endTransfusionAsync(String publicKey, int bloodProductID, int userID, List<HeaderProperty> heads) throws Exception{
		// Start this on the main thread. onPreExecute and onPostExecute run there and
		// doInBackground runs on a worker thread. Each call starts its own task, so overlapping
		// calls send overlapping requests.
		new AsyncTask<Void, Void, String>(){
			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected String doInBackground(Void... params){
				// A failure inside this call reaches onRequestFailed from the worker thread,
				// before onRequestEnded runs on the main thread.
				return endTransfusion(publicKey, bloodProductID, userID, heads);
			}

			protected void onPostExecute(String result){
				// onRequestEnded fires even after a failure, but onRequestFinished fires only for
				// a non-null result.
				events.onRequestEnded();
				// The result tag here is "endTransfusionAsync", not the service operation name
				// used by most other tasks, and receivers get exactly this string.
				if(result != null) events.onRequestFinished("endTransfusionAsync", result);
			}

		}.execute();
	}
	
	/// <summary>
	/// Load Medicine Order
	/// </summary>
	public void loadMedicineOrderAsync(String publicKey, int receptionID, String date, List<HeaderProperty> heads) throws Exception{
		new AsyncTask<Void, Void, MedicineOrder>(){
			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected MedicineOrder doInBackground(Void... params){
				// Returns null on a fault, an empty body or an exception, so the task then reports
				// only onRequestEnded.
				return loadMedicineOrder(publicKey, receptionID, date, heads);
			}

			protected void onPostExecute(MedicineOrder result){
				events.onRequestEnded();
				// The tag is the lower-case operation name, matching METHOD_NAME in
				// loadMedicineOrder.
				if(result != null) events.onRequestFinished("loadMedicineOrder", result);
			}

		}.execute();
	}
	
		
	/// <summary>
	/// Get Anemnesis Details
	/// </summary>
	/// <param name="receptionID">Reception ID</param>
	public void getAnemnesisDetailsAsync(String publicKey, int receptionID, List<HeaderProperty> heads) throws Exception{
		// events must be set before calling, because onPreExecute uses it straight away.
		new AsyncTask<Void, Void, Anamnesis>(){
			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected Anamnesis doInBackground(Void... params){
				return getAnemnesisDetails(publicKey, receptionID, heads);
			}

			protected void onPostExecute(Anamnesis result){
				events.onRequestEnded();
				if(result != null) events.onRequestFinished("GetAnemnesisDetails", result);
			}

		}.execute();
	}
	
	/// <summary>
	/// Get Anemnesis Details
	/// </summary>
	/// <param name="receptionID">Reception ID</param>
	public Anamnesis getAnemnesisDetails(String publicKey, int receptionID, List<HeaderProperty> heads){
		// This spelling is the service operation name and forms both the request element and the
		// SOAP action, so it cannot follow the Anamnesis class name.
		final String METHOD_NAME = "GetAnemnesisDetails";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("receptionID", receptionID);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				// Only the first child of the body is used. It is cast to SoapObject for the
				// Anamnesis constructor, so a primitive reply ends in a reported
				// ClassCastException.
				if(((SoapObject) envelope.a).a() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.a).a(0);
					return new Anamnesis(obj);
				}
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	
	/// <summary>
	/// Load Medicine Order
	/// </summary>
	public MedicineOrder loadMedicineOrder(String publicKey, int receptionID, String date, List<HeaderProperty> heads){
		// This operation name is lower case, unlike the others, and forms both the request element
		// and the SOAP action.
		final String METHOD_NAME = "loadMedicineOrder";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("receptionID", receptionID);
			// date is sent exactly as the caller passes it; no format is applied here.
			request.b("date", date);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}else{
				// Empty bodies return null without calling onRequestFailed, the same as a missing
				// order.
				if(((SoapObject) envelope.a).a() > 0){
					SoapObject o = (SoapObject) ((SoapObject) envelope.a).a(0);
					return new MedicineOrder(o);
				}
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/// <summary>
	/// End Transfusion
	/// </summary>
	public String endTransfusion(String publicKey, int bloodProductID, int userID, List<HeaderProperty> heads){
		final String METHOD_NAME = "TransfusionEnd";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		Object resultVal = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("bloodProductID", bloodProductID);
			request.b("userID", userID);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				// Same result handling as startTransfusion: text from the first child, otherwise
				// null.
				resultVal = ((SoapObject) envelope.a).a() > 0 ? ((SoapObject) envelope.a).a(0) : null;
				if(resultVal != null && resultVal.getClass().equals(SoapPrimitive.class)) return ((SoapPrimitive) resultVal).toString();
				if(resultVal != null && resultVal instanceof String) return (String) resultVal;
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/// <summary>
	/// Calls getOrderedMedicineDetailsAsync without request headers
	/// </summary>
	public void getOrderedMedicineDetailsAsync(String publicKey, int receptionID) throws Exception{
		// Fails fast when no listener is set, then sends the request with null headers.
		if(events == null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		getOrderedMedicineDetailsAsync(publicKey, receptionID, null);
	}
	
	/// <summary>
	/// Load Nurse Observations
	/// </summary>
	public void loadNurseObservationsAsync(String publicKey, int receptionID, String date, List<HeaderProperty> heads) throws Exception{
		// events must be non-null. None of the task callbacks below check it.
		new AsyncTask<Void, Void, NurseObservations>(){

			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected NurseObservations doInBackground(Void... params){
				return loadNurseObservations(publicKey, receptionID, date, heads);
			}
			
			@Override
			protected void onPostExecute(NurseObservations result){
				events.onRequestEnded();
				// The tag is the service operation name, the same string as METHOD_NAME in
				// loadNurseObservations.
				if(result != null) events.onRequestFinished("LoadNurseObservations", result);
			}
			
		}.execute();
	}
	

	/// <summary>
	/// Calls getTriageClinicsAsync without request headers
	/// </summary>
	public void getTriageClinicsAsync(String publicKey, int receptionID) throws Exception{
		// Fails fast when no listener is set, then sends the request with null headers.
		if(events == null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		getTriageClinicsAsync(publicKey, receptionID, null);
	}
	
	/// <summary>
	/// Load Nurse Observations
	/// </summary>
	public NurseObservations loadNurseObservations(String publicKey, int receptionID, String date, List<HeaderProperty> heads){
		final String METHOD_NAME = "LoadNurseObservations";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("receptionID", receptionID);
			request.b("date", date);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				if(((SoapObject) envelope.a).a() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.a).a(0);
					return new NurseObservations(obj);
				}
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/// <summary>
	/// Get Patient Consultations
	/// </summary>
	/// <param name="receptionID">Patient Reception ID</param>
	public void getPatientConsultationsAsync(String publicKey, int receptionID, List<HeaderProperty> heads) throws Exception{
		// The worker thread reads url and timeout when it runs, not when this method is called.
		new AsyncTask<Void, Void, PatientConsultations>(){
			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected PatientConsultations doInBackground(Void... params){
				return getPatientConsultations(publicKey, receptionID, heads);
			}

			protected void onPostExecute(PatientConsultations result){
				events.onRequestEnded();
				if(result != null) events.onRequestFinished("GetPatientConsultations", result);
			}
			
		}.execute();
	}
	
	
	/// <summary>Get Patient Consultations</summary>
	/// <param name="receptionID">Patient Reception ID</param>
	public PatientConsultations getPatientConsultations(String publicKey, int receptionID, List<HeaderProperty> heads){
		final String METHOD_NAME = "GetPatientConsultations";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("receptionID", receptionID);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				// A reply whose body has no children gives null, which callers cannot tell apart
				// from a fault by the return value.
				if(((SoapObject) envelope.a).a() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.a).a(0);
					return new PatientConsultations(obj);
				}
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}

	/// <summary>
	/// Get Consultation Doctors
	/// </summary>
	/// <param name="clinicID">Clinic ID</param>
	public void getConsultationDoctorsAsync(String publicKey, int clinicID, List<HeaderProperty> heads) throws Exception{
		// clinicID is sent as the only key besides publicKey.
		new AsyncTask<Void, Void, ConsultationDoctors>(){
			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected ConsultationDoctors doInBackground(Void... params){
				return getConsultationDoctors(publicKey, clinicID, heads);
			}

			protected void onPostExecute(ConsultationDoctors result){
				events.onRequestEnded();
				if(result != null) events.onRequestFinished("GetConsultationDoctors", result);
			}
			
		}.execute();
	}
	
	/// <summary>
	/// Get Consultation Doctors
	/// </summary>
	public ConsultationDoctors getConsultationDoctors(String publicKey, int clinicID, List<HeaderProperty> heads){
		final String METHOD_NAME = "GetConsultationDoctors";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("clinicID", clinicID);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				// The first child is handed whole to ConsultationDoctors, which receives the array
				// element itself.
				if(((SoapObject) envelope.a).a() > 0){
					SoapObject array = (SoapObject) ((SoapObject) envelope.a).a(0);
					return new ConsultationDoctors(array);
				}
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/// <summary>
	/// Get Laboratory Operations
	/// </summary>
	public void getLaboratoryOperationsAsync(String publicKey, int laboratoryID, List<HeaderProperty> heads) throws Exception{
		new AsyncTask<Void, Void, LaboratoryOperations>(){
			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected LaboratoryOperations doInBackground(Void... params){
				return getLaboratoryOperations(publicKey, laboratoryID, heads);
			}

			protected void onPostExecute(LaboratoryOperations result){
				events.onRequestEnded();
				if(result != null) events.onRequestFinished("GetLaboratoryOperations", result);
			}
			
		}.execute();
	}

	/// <summary>
	/// Get Laboratory Operations
	/// </summary>
	public LaboratoryOperations getLaboratoryOperations(String publicKey, int laboratoryID, List<HeaderProperty> heads){
		final String METHOD_NAME = "GetLaboratoryOperations";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("laboratoryID", laboratoryID);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				if(((SoapObject) envelope.a).a() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.a).a(0);
					return new LaboratoryOperations(obj);
				}
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/// <summary>
	/// Returns List of Clinics related to specified User
	/// </summary>
	public void getRelatedClinicsAsync(String publicKey, int userID, List<HeaderProperty> heads) throws Exception{
		// events must be set before calling, because onPreExecute uses it straight away.
		new AsyncTask<Void, Void, ClinicList>(){
			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected ClinicList doInBackground(Void... params){
				return getRelatedClinics(publicKey, userID, heads);
			}

			protected void onPostExecute(ClinicList result){
				events.onRequestEnded();
				if(result != null) events.onRequestFinished("GetRelatedClinics", result);
			}

		}.execute();
	}
	
	/// <summary>
	/// Returns List of Clinics related to the specified User
	/// </summary>
	public ClinicList getRelatedClinics(String publicKey, int userID, List<HeaderProperty> heads){
		final String METHOD_NAME = "GetRelatedClinics";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("userID", userID);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				if(((SoapObject) envelope.a).a() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.a).a(0);
					return new ClinicList(obj);
				}
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/// <summary>
	/// Get Order Warehouses
	/// </summary>
	/// <param name="receptionID">Reception ID</param>
	public void getOrderWarehousesAsync(String publicKey, int receptionID, List<HeaderProperty> heads) throws Exception{
		// Started by the two-argument overload with null headers, once it has checked events.
		new AsyncTask<Void, Void, WarehouseList>(){
			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected WarehouseList doInBackground(Void... params){
				return getOrderWarehouses(publicKey, receptionID, heads);
			}

			protected void onPostExecute(WarehouseList result){
				events.onRequestEnded();
				if(result != null) events.onRequestFinished("GetOrderWarehouses", result);
			}

		}.execute();
	}

	/// <summary>
	/// Get Order Warehouses
	/// </summary>
	/// <param name="receptionID">Reception ID</param>
	public WarehouseList getOrderWarehouses(String publicKey, int receptionID, List<HeaderProperty> heads){
		final String METHOD_NAME = "GetOrderWarehouses";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("receptionID", receptionID);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				if(((SoapObject) envelope.a).a() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.a).a(0);
					return new WarehouseList(obj);
				}
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/// <summary>
	/// Get Order Medicines
	/// </summary>
	public void getOrderMedicinesAsync(String publicKey, int warehouseID, List<HeaderProperty> heads) throws Exception{
		// Started by the two-argument overload with null headers, once it has checked events.
		new AsyncTask<Void, Void, OrderMedicines>(){
			protected void onPreExecute(){
				events.onRequestStarted();
			}

			protected OrderMedicines doInBackground(Void... params){
				return getOrderMedicines(publicKey, warehouseID, heads);
			}

			protected void onPostExecute(OrderMedicines result){
				events.onRequestEnded();
				if(result != null) events.onRequestFinished("GetOrderMedicines", result);
			}

		}.execute();
	}

	/// <summary>
	/// Get Order Medicines
	/// </summary>
	public OrderMedicines getOrderMedicines(String publicKey, int warehouseID, List<HeaderProperty> heads){
		// The parameter is warehouseID, not receptionID, and its name must match the service's
		// element name.
		final String METHOD_NAME = "GetOrderMedicines";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.m = true;
			envelope.o = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.b("publicKey", publicKey);
			request.b("warehouseID", warehouseID);
			envelope.a(request);
			transport = new HttpTransportSE(url, timeout);
			if(heads != null) transport.a("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.a("http://tempuri.org/" + METHOD_NAME, envelope);
			if(envelope.a instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.a;
				Exception exception = new Exception(fault.b);
				if(events != null) events.onRequestFailed(exception);
			}
			else{
				// Only the first child of the body is used. Any further children are ignored.
				if(((SoapObject) envelope.a).a() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.a).a(0);
					return new OrderMedicines(obj);
				}
			}
		}catch(Exception e){
			if(events != null) events.onRequestFailed(e);
			e.printStackTrace();
		}
		return null;
	}
	
	
	
}
