package com.alrevel.mdasist.webservice;

import android.os.AsyncTask;

import java.util.List;

import org.a.a.h;
import org.a.a.j;
import org.a.a.k;
import org.a.a.l;
import org.a.a_2;
import org.a.b.b;

/**
 * SOAP client for the web service. The asynchronous methods report
 * their start, end, results and errors through {@link #events}.
 */
public class WebServiceClient {
	/**
     * Interface to implement to handle events from this class.
     * May be null.
     *
     */
    public ResponseCallback events = null;

    /**
     * Base namespace of the WSDL document.
     *
     */
    public String  namespace = "http://tempuri.org/";

    /**
     * URL that points to the actual web service.
     *
     */
    public String  url = "";

    /**
     * A timeout value, in milliseconds.
     */
    public int timeout = 60000;
	
	/**
	 * Each start, load and request wrapper follows the same pattern: it checks the listener, then
	 * starts one request with null headers, so the transport call without headers is used.
	 */
	public void loadRadiologyLaboratoriesAsync(String publicKey) throws Exception {
        // The guard is needed because every task reports onStart and onComplete through events
        // without a null check. Throwing here fails before any task is created.
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        this.getRadiologyLaboratoriesAsync(publicKey, (List<a_2>) null);
    }
	
	public void loadMedicinesAsync(String publicKey, int receptionId) throws Exception {
	  if(events == null)
	      throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	  getMedicinesAsync(publicKey, receptionId, (List<a_2>) null);
	}
	
	public void loadPatientOperationsAsync(String publicKey, int objectId, int userId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.deletePatientOperationAsync(publicKey, objectId, userId, null);
	}
	
	public void requestNewConsumableAsync(String publicKey, int receptionId, int consumableId, double amount, int userId) throws Exception {
	  if(events == null)
	      throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	  newConsumableAsync(publicKey,receptionId, consumableId,amount,userId, (List<a_2>) null);
	}
	
	public void requestDeleteNurseFollowNoteAsync(String publicKey, int receptionId, int noteId, int userId) throws Exception{
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    deleteNurseFollowNoteAsync(publicKey, receptionId, noteId,userId,null);
	}
	
	public void requestDeleteDiagnosisAsync(String publicKey, int receptionId, int diagnosisId, int diagnosisType, int userId) throws Exception{
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    deleteDiagnosisAsync(publicKey, receptionId, diagnosisId,diagnosisType,userId,null);
	}
	
	public void loadPatientConsumablesAsync(String publicKey, int receptionId, String date) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	  	getPatientConsumablesAsync(publicKey, receptionId, date, null);
	}
	
	public void loadPatientLisOperationsAsync(String publicKey, int receptionId, String date, int userId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.getPatientLisOperationsAsync(publicKey,receptionId,date,userId,null);
	}
	
	public void startConsultationDoctorsAsync(String receptionId, String type) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.getConsultationDoctorsAsync(receptionId,type,null);
	}
	
	public void loadNurseFollowNotesAsync(String publicKey, String receptionNo) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.loadDeliveredBloodRequestsAsync(publicKey, receptionNo, null);
	}
	public void startRadiologyLaboratoriesAsync(String publicKey) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.getLisLaboratoriesAsync(publicKey, null);
	}
	
	public void startMedicinesAsync(String publicKey, int receptionId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    getConsumablesAsync(publicKey, receptionId, (List<a_2>) null);
	}
	
	public void startPatientOperationsAsync(String publicKey, int receptionId, int diagnosisId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.deletePatientMedicineAsync(publicKey,receptionId,diagnosisId,null);
	}

	public void newConsumableAsync(String publicKey, int receptionId, int consumableId, double amount, int userId, List<a_2> headers) throws Exception {

		AsyncTask<Void,Void,String> task = new AsyncTask<Void, Void, String>() {
			// doRequest runs inside doInBackground, off the main thread. It uses the enclosing
			// method's parameters, which the task captures when it is built.
			protected String doRequest(Void... voids) {
			    return newConsumable(publicKey,receptionId,consumableId, amount,userId,headers);
			}

			@Override
			protected String doInBackground(Void[] params) {
			    return doRequest(params);
			}

			@Override
			protected void onPostExecute(String s) {
				notifyResult(s);
			}

			protected void notifyResult(String o) {
            	// onComplete always fires, even after a failure, and onProgress follows only for a
            	// non-null result. A failed request therefore shows up as onError, raised on the
            	// worker thread, and then onComplete on the main thread.
            	events.onComplete();
            	if (o != null)
                	events.onProgress("NewConsumable",o);
            }

			@Override
			protected void onPreExecute() {
				// onPreExecute runs on the calling thread inside execute() and does not check
				// events for null. Calling this method directly with events unset throws a
				// NullPointerException from task.execute().
				events.onStart();
			}
		};

		// execute() must be called from the main thread. Each call builds a new task because an
		// AsyncTask instance can run only once.
		task.execute();
	}
	
	public void startDeleteNurseFollowNoteAsync(String publicKey, int receptionId, int noteId, int userId) throws Exception{
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    remandMedicineOrderAsync(publicKey, receptionId, noteId, userId,null);
	}

	public void deleteDiagnosisAsync(String publicKey, int receptionId, int diagnosisId, int diagnosisType, int userId, List<a_2> headers) throws Exception {

		AsyncTask<Void,Void,String> task = new AsyncTask<Void, Void, String>() {
			protected String doRequest(Void... voids) {
			    return deleteDiagnosis(publicKey,receptionId,diagnosisId, diagnosisType, userId,headers);
			}

			@Override
			protected String doInBackground(Void[] params) {
				return doRequest(params);
			}

			@Override
			protected void onPostExecute(String s) {
				notifyResult(s);
			}

			protected void notifyResult(String o) {
            	events.onComplete();
            	if (o != null)
                	events.onProgress("DeleteDiagnosis",o);
            }

			@Override
			protected void onPreExecute() {
				events.onStart();
			}
		};

		task.execute();
	}
	
	public void deleteNurseFollowNoteAsync(String publicKey, int receptionId, int noteId,int userId, List<a_2> headers) throws Exception {

		AsyncTask<Void,Void,String> task = new AsyncTask<Void, Void, String>() {
			protected String doRequest(Void... voids) {
			    return deleteNurseFollowNote(publicKey,receptionId,noteId,userId,headers);
			}

			@Override
			protected String doInBackground(Void[] params) {
				return doRequest(params);
			}

			@Override
			protected void onPostExecute(String s) {
				notifyResult(s);
			}

			protected void notifyResult(String o) {
            	events.onComplete();
            	if (o != null)
                	events.onProgress("deleteNurseFollowNote",o);
            }

			@Override
			protected void onPreExecute() {
				events.onStart();
			}
		};

		task.execute();
	}
	
	public void deletePatientOperationAsync(String publicKey, int objectId,int userId, List<a_2> headers) throws Exception {

		AsyncTask<Void,Void,String> task = new AsyncTask<Void, Void, String>() {
			protected String doRequest(Void... voids) {
			    return deletePatientOperation(publicKey,objectId,userId,headers);
			}

			@Override
			protected String doInBackground(Void[] params) {
				return doRequest(params);
			}

			@Override
			protected void onPostExecute(String s) {
				notifyResult(s);
			}

			protected void notifyResult(String o) {
				
            	events.onComplete();
            	if (o != null)
                	events.onProgress("DeletePatientOperation",o);
            }

			@Override
			protected void onPreExecute() {
				events.onStart();
			}
		};

		task.execute();
	}
	
	public void startPatientConsumablesAsync(String publicKey, int receptionId, String date) throws Exception{
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    getPatientOperationsAsync(publicKey, receptionId, date, null);
	}
	
	public void startPatientLisOperationsAsync(String publicKey, int receptionId, String date, int userId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	  	verifyPatientAsync(publicKey, receptionId, date,userId, null);
	}
	
	public void getPatientLisOperationsAsync(String publicKey, int receptionId, String date, int userId, List<a_2> headers) throws Exception {

		AsyncTask<Void,Void,PatientOperationList> task = new AsyncTask<Void, Void, PatientOperationList>() {
			protected PatientOperationList doRequest(Void... voids) {
			    return getPatientLisOperations(publicKey,receptionId,date, userId,headers);
			}

			@Override
			protected PatientOperationList doInBackground(Void[] params) {
			    return doRequest(params);
			}

			@Override
			protected void onPostExecute(PatientOperationList s) {
				notifyResult(s);
			}

			protected void notifyResult(PatientOperationList o) {
	
            	events.onComplete();
            	// A null result, whether from a fault, an exception or no data, leads to
            	// onComplete alone.
            	if (o != null)
                	events.onProgress("GetPatientLISOperations",o);
            }

			@Override
			protected void onPreExecute() {
				events.onStart();
			}
		};

		task.execute();
	}
	
	public void getPatientConsumablesAsync(String publicKey, int receptionId, String date, List<a_2> headers) throws Exception {

		AsyncTask<Void,Void,PatientConsumables> task = new AsyncTask<Void, Void, PatientConsumables>() {
			protected PatientConsumables doRequest(Void... voids) {
			    return getPatientConsumables(publicKey,receptionId,date,headers);
			}

			@Override
			protected PatientConsumables doInBackground(Void[] params) {
			    return doRequest(params);
			}

			@Override
			protected void onPostExecute(PatientConsumables s) {
				notifyResult(s);
			}

			protected void notifyResult(PatientConsumables o) {
				events.onComplete();
				if (o != null)
					events.onProgress("GetPatientConsumables",o);
			}

			@Override
			protected void onPreExecute() {
				events.onStart();
			}
		};

		task.execute();
	}
	
	public void getMedicinesAsync(String publicKey, int receptionId, List<a_2> headers) throws Exception {

		AsyncTask<Void,Void,OrderMedicines> task = new AsyncTask<Void, Void, OrderMedicines>() {
			protected OrderMedicines doRequest(Void... voids) {
			    return getMedicines(publicKey,receptionId,headers);
			}

			@Override
			protected OrderMedicines doInBackground(Void[] params) {
			    return doRequest(params);
			}

			@Override
			protected void onPostExecute(OrderMedicines s) {
				notifyResult(s);
			}

			protected void notifyResult(OrderMedicines o) {
	
            	events.onComplete();
            	if (o != null)
                	events.onProgress("GetMedicines",o);
            }

			@Override
			protected void onPreExecute() {
				events.onStart();
			}
		};

		task.execute();
	}
	
	public void loadDeliveredBloodRequestsAsync(String publicKey, String receptionNo, List<a_2> headers) throws Exception{

		AsyncTask<Void,Void,BloodRequestList> task = new AsyncTask<Void, Void, BloodRequestList>() {
			protected BloodRequestList doRequest(Void... voids) {
			    return loadDeliveredBloodRequests(publicKey,receptionNo,headers);
			}

			@Override
			protected BloodRequestList doInBackground(Void[] params) {
			    return doRequest(params);
			}

			@Override
			protected void onPostExecute(BloodRequestList s) {
				notifyResult(s);
			}

			protected void notifyResult(BloodRequestList o) {
	
            	events.onComplete();
            	// Listeners tell results apart by this tag, so the string they check for must
            	// equal "loadNurseFollowNotes" exactly.
            	if (o != null)
                	events.onProgress("loadNurseFollowNotes",o);
            }

			@Override
			protected void onPreExecute() {
				events.onStart();
			}
		};

		task.execute();
	}
	
	public void getRadiologyLaboratoriesAsync(String publicKey, List<a_2> headers) throws Exception {

		AsyncTask<Void,Void,LaboratoriesResult> task = new AsyncTask<Void, Void, LaboratoriesResult>() {
			protected LaboratoriesResult doRequest(Void... voids) {
			    return getRadiologyLaboratories(publicKey,headers);
			}

			@Override
			protected LaboratoriesResult doInBackground(Void[] params) {
			    return doRequest(params);
			}

			@Override
			protected void onPostExecute(LaboratoriesResult s) {
				notifyResult(s);
			}

			protected void notifyResult(LaboratoriesResult o) {
			
            	events.onComplete();
            	if (o != null)
                	events.onProgress("GetRadiologyLaboratories",o);
            }

			@Override
			protected void onPreExecute() {
				events.onStart();
			}
		};

		task.execute();
	}
	
	public BloodRequestList loadDeliveredBloodRequests(String publicKey, String receptionNo, List<a_2> headers){
		l envelope = new l(110);
        envelope.m = true;
        envelope.o = true;
        j request = new j("http://tempuri.org/",
                       "LoadDeliveredBloodRequests");
        // Parameter names become XML element names and are case-sensitive. This call sends
        // "receptionNo", while the other calls send "receptionID".
        request.b("publicKey",publicKey);
        request.b("receptionNo",receptionNo);
        
        envelope.a(request);
        // url and timeout are read each time a request is built, so changing them affects only
        // later calls. The default timeout of 60000 ms is one minute.
        b androidHttpTransport = new b(url, timeout);
        j table;
        try {
        	if(headers != null)
        		androidHttpTransport.a("http://tempuri.org/LoadDeliveredBloodRequests",envelope, headers);
        	else
        		androidHttpTransport.a("http://tempuri.org/LoadDeliveredBloodRequests",envelope);
            // The reply is read back from the envelope after the transport call. A result of type
            // org.a.c is turned into an Exception and passed to onError, and the method then
            // returns null instead of throwing.
            Object result = (Object) envelope.a;
            if ( result instanceof org.a.c ){
            	org.a.c fault = (org.a.c) result;
    			Exception exception = new Exception(fault.b);
    			if(events != null)
    				events.onError(exception);
            }
            else{
                table = (j) result;
                // Only the first child is turned into a BloodRequestList. When this check fails,
                // the method returns null without calling onError, so the async wrapper reports
                // only onComplete.
                if(table.a() > 0){
                	j root = (j) table.a(0);
                	return new BloodRequestList(root);
        		}
            }
        } catch (Exception exception) {
        	// Exceptions from the transport call or the casts are reported and logged here and
        	// never reach the caller. onError runs on whatever thread called this method, which is
        	// the worker thread for the async variants.
        	if(events != null)
        		events.onError(exception);
        	exception.printStackTrace();
        }
        return null;
	}
	
	public LaboratoriesResult getRadiologyLaboratories(String publicKey, List<a_2> headers){
		l envelope = new l(110);
        envelope.m = true;
        envelope.o = true;
        j request = new j("http://tempuri.org/",
                       "GetRadiologyLaboratories");
        request.b("publicKey",publicKey);
        
        envelope.a(request);
        b androidHttpTransport = new b(url, timeout);
        j table;
        try {
        	if(headers != null)
        		androidHttpTransport.a("http://tempuri.org/GetRadiologyLaboratories",envelope, headers);
        	else
        		androidHttpTransport.a("http://tempuri.org/GetRadiologyLaboratories",envelope);
            Object result = (Object) envelope.a;
            if ( result instanceof org.a.c ){
            	org.a.c fault = (org.a.c) result;
    			Exception exception = new Exception(fault.b);
    			if(events != null)
    				events.onError(exception);
            }
            else{
                table = (j) result;
                // Only the first child is used. When this check fails, null is returned without
                // calling onError.
                if(table.a() > 0){
                	j root = (j) table.a(0);
                	return new LaboratoriesResult(root);
        		}
            }
        } catch (Exception exception) {
        	if(events != null)
        		events.onError(exception);
        	exception.printStackTrace();
        }
        return null;
	}
	
	public OrderMedicines getMedicines(String publicKey, int receptionID, List<a_2> headers){
	  l envelope = new l(110);
	  envelope.m = true;
	  envelope.o = true;
	  j request = new j("http://tempuri.org/","GetMedicines");
	  request.b("publicKey",publicKey);
	  request.b("receptionID",receptionID);
      
	  envelope.a(request);
	  b androidHttpTransport = new b(url, timeout);
	  j table;
	  try {
	      if(headers != null)
	          androidHttpTransport.a("http://tempuri.org/GetMedicines",envelope, headers);
	      else
	          androidHttpTransport.a("http://tempuri.org/GetMedicines",envelope);
	      Object result = (Object) envelope.a;
	      if ( result instanceof org.a.c ){
	          	org.a.c fault = (org.a.c) result;
	  			Exception exception = new Exception(fault.b);
	  			if(events != null)
	  				events.onError(exception);
	      }
	      else{
	          table = (j) result;
	          // Only the first child is used. When this check fails, null is returned without
	          // calling onError.
	          if(table.a() > 0){
	              j root = (j) table.a(0);
	              return new OrderMedicines(root);
	    	  }
	      }
	  } catch (Exception exception) {
	      if(events != null)
	    	  events.onError(exception);
	      exception.printStackTrace();
	    }
	    return null;
	}
	
	public PatientConsumables getPatientConsumables(String publicKey, int receptionID, String date, List<a_2> headers){
		l envelope = new l(110);
		envelope.m = true;
		envelope.o = true;
        j request = new j("http://tempuri.org/","GetPatientConsumables");
        request.b("publicKey",publicKey);
        request.b("receptionID",receptionID);
        request.b("date",date);
        
        envelope.a(request);
        b androidHttpTransport = new b(url, timeout);
        j table;
        try {
        	if(headers != null)
        		androidHttpTransport.a("http://tempuri.org/GetPatientConsumables",envelope, headers);
        	else
        		androidHttpTransport.a("http://tempuri.org/GetPatientConsumables",envelope);
            Object result = (Object) envelope.a;
            if ( result instanceof org.a.c ){
	           	org.a.c fault = (org.a.c) result;
    			Exception exception = new Exception(fault.b);
    			if(events != null)
        			events.onError(exception);
            }
            else{
            	table = (j) result;
                // Only the first child is used. When this check fails, null is returned without
                // calling onError.
                if(table.a() > 0){
                	j root = (j) table.a(0);
                	return new PatientConsumables(root);
        		}
            }
        } catch (Exception exception) {
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    return null;
	}
	
	public PatientOperationList getPatientLisOperations(String publicKey, int receptionID, String date, int userID,  List<a_2> headers){
        l envelope = new l(110);
        envelope.m = true;
        envelope.o = true;
        // The operation name uses the upper-case "LIS", and the SOAP action below must match it
        // exactly.
        j request = new j("http://tempuri.org/","GetPatientLISOperations");
        request.b("publicKey",publicKey);
        request.b("receptionID",receptionID);
        request.b("date",date);
        request.b("userID",userID);
        
        envelope.a(request);
        
        b androidHttpTransport = new b(url, timeout);
        j table;
        try {
        	if(headers != null)
        		androidHttpTransport.a("http://tempuri.org/GetPatientLISOperations",envelope, headers);
        	else
        		androidHttpTransport.a("http://tempuri.org/GetPatientLISOperations",envelope);
            Object result = (Object) envelope.a;
            if ( result instanceof org.a.c ){
            	org.a.c fault = (org.a.c) result;
    			Exception exception = new Exception(fault.b);
    			if(events != null)
    				events.onError(exception);
            }
            else{
            	table = (j) result;
                // Only the first child is used. When this check fails, null is returned without
                // calling onError.
                if(table.a() > 0){
                	j root = (j) table.a(0);
                	return new PatientOperationList(root);
        		}
            }
        } catch (Exception exception) {
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    return null;
    }
	
	public String newConsumable(String publicKey, int receptionID, int consumableID, double consumableAmount, int userID, List<a_2> headers){
        l envelope = new l(110);
        envelope.m = true;
        envelope.o = true;
        j request = new j("http://tempuri.org/",
                       "NewConsumable");
        // the request carries a double value, so a marshaller is registered on the envelope
        h pi = new h();
        pi.a(envelope);
        request.b("publicKey",publicKey);
		request.b("receptionID",receptionID);
		request.b("consumableID",consumableID);
		// consumableAmount is the only double among the parameters, and it is the one the
		// marshaller registered above is needed for.
		request.b("consumableAmount",consumableAmount);
		request.b("userID",userID);

        envelope.a(request);
        b androidHttpTransport = new b(url, timeout);

        j table;
        try {
        	if(headers != null)
        		androidHttpTransport.a("http://tempuri.org/NewConsumable",envelope, headers);
        	else
        		androidHttpTransport.a("http://tempuri.org/NewConsumable",envelope);
            Object result = (Object) envelope.a;
            if ( result instanceof org.a.c ){
            	org.a.c fault = (org.a.c) result;
            	Exception exception = new Exception(fault.b);
            	if(events != null)
        			events.onError(exception);
            }
            else{
            	table = (j) result;
                if(table.a() > 0){
                	Object res = table.a(0);
            		// The class test is exact, so an instance of a subclass of k skips this branch
            		// and is returned only if it is also a String; any other value falls through
            		// to the empty string at the end.
            		if(res != null && res.getClass().equals(k.class))
            			return ((k) res).toString();
            		else if(res != null && res instanceof String)
            			return (String) res;
                }
            }
        } catch (Exception exception) {
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // A fault, a caught exception and a failed table.a() check all end here with an empty
	    // string, not null, so newConsumableAsync still calls onProgress("NewConsumable", "")
	    // right after onError has fired.
	    return "";
	}
	
	public String deleteDiagnosis(String publicKey, int receptionID,int diagnosisID, int diagnosisType,  int userID, List<a_2> headers){
		l envelope = new l(110);
		envelope.m = true;
		envelope.o = true;
		j request = new j("http://tempuri.org/","DeleteDiagnosis");
		
		request.b("publicKey",publicKey);
		request.b("receptionID",receptionID);
		request.b("diagnosisID",diagnosisID);
		request.b("diagnosisType",diagnosisType);
		request.b("userID",userID);
        
        envelope.a(request);
        b androidHttpTransport = new b(url, timeout);
        
        j table;
        try {
        	if(headers != null)
        		androidHttpTransport.a("http://tempuri.org/DeleteDiagnosis",envelope, headers);
        	else
        		androidHttpTransport.a("http://tempuri.org/DeleteDiagnosis",envelope);
            Object result = (Object) envelope.a;
            if ( result instanceof org.a.c ){
            	org.a.c fault = (org.a.c) result;
    			Exception exception = new Exception(fault.b);
    			if(events != null)
        			events.onError(exception);
            }
            else{
            	table = (j) result;
                if(table.a() > 0){
                	Object res = table.a(0);
            		if(res != null && res.getClass().equals(k.class))
            			return ((k) res).toString();
            		else if(res != null && res instanceof String)
            			return (String) res;
                }
            }
        } catch (Exception exception) {
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // An empty string, not null, is returned on every failure path, so deleteDiagnosisAsync
	    // still passes it to onProgress.
	    return "";
	}
	
	public String deleteNurseFollowNote(String publicKey, int receptionID,int noteID,  int userID, List<a_2> headers){
        l envelope = new l(110);
        envelope.m = true;
        envelope.o = true;
        j request = new j("http://tempuri.org/",
                       "deleteNurseFollowNote");
        
        request.b("publicKey",publicKey);
        request.b("receptionID",receptionID);
        request.b("noteID",noteID);
        request.b("userID",userID);
        
        envelope.a(request);
        b androidHttpTransport = new b(url, timeout);
        
        j table;
        try {
        	if(headers != null)
        		androidHttpTransport.a("http://tempuri.org/deleteNurseFollowNote",envelope, headers);
        	else
        		androidHttpTransport.a("http://tempuri.org/deleteNurseFollowNote",envelope);
            Object result = (Object) envelope.a;
            if ( result instanceof org.a.c ){
            	org.a.c fault = (org.a.c) result;
	        	Exception exception = new Exception(fault.b);
				if(events != null)
	    			events.onError(exception);
            }
            else{
            	table = (j) result;
                if(table.a() > 0){
                	Object res = table.a(0);
            		if(res != null && res.getClass().equals(k.class))
            			return ((k) res).toString();
            		else if(res != null && res instanceof String)
            			return (String) res;
                }
            }
        } catch (Exception exception) {
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // This returns null on failure rather than an empty string, so deleteNurseFollowNoteAsync
	    // then skips onProgress and the listener sees only onError followed by onComplete.
	    return null;
	}
	
	public String deletePatientOperation(String publicKey, int objectID, int userID,List<a_2> headers){
		l envelope = new l(110);
		envelope.m = true;
		envelope.o = true;
        j request = new j("http://tempuri.org/",
                       "DeletePatientOperation");
        request.b("publicKey",publicKey);
        request.b("objectID",objectID);
        request.b("userID",userID);
        
        envelope.a(request);
        b androidHttpTransport = new b(url, timeout);
        
        j table;
        try {
        	if(headers != null)
        		androidHttpTransport.a("http://tempuri.org/DeletePatientOperation",envelope, headers);
        	else
        		androidHttpTransport.a("http://tempuri.org/DeletePatientOperation",envelope);
            Object result = (Object) envelope.a;
            if ( result instanceof org.a.c ){
            	org.a.c fault = (org.a.c) result;
    			Exception exception = new Exception(fault.b);
    			if(events != null)
        			events.onError(exception);
            }
            else{
            	table = (j) result;
                if(table.a() > 0){
                	Object res = table.a(0);
            		if(res != null && res.getClass().equals(k.class))
            			return ((k) res).toString();
            		else if(res != null && res instanceof String)
            			return (String) res;
                }
            }
        } catch (Exception exception) {
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // An empty string, not null, is returned on every failure path, so
	    // deletePatientOperationAsync still passes it to onProgress.
	    return "";
	}
	
	/**
	 * This runs the request synchronously on the calling thread with no extra headers. Android
	 * rejects network I/O on the main thread, so call it from a background thread.
	 */
	public String queryByReceptionAndDate(String publicKey, int receptionID, String date,  int userID){
		return setPatientVerifiedOperations(publicKey,receptionID,date,userID, (List<a_2>) null);
	}
	
	public void startAsync(String publicKey) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.getPathologyLaboratoriesAsync(publicKey, (List<a_2>) null);
	}
	
	public void startAsyncWithId(String publicKey, int receptionID) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    getReceptionDetailsAsync(publicKey, receptionID, (List<a_2>) null);
	}
}
