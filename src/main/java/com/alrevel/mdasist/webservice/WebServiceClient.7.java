package com.alrevel.mdasist.webservice;

import android.os.AsyncTask;

import java.util.List;

// SOAP calls that fetch and save pathology, PACS, nurse and patient data, and their
// asynchronous wrappers that report to the events listener.
public class WebServiceClient {
    public String namespace = "http://tempuri.org/";
    /**
     * Read each time a transport is built, so a change applies only to calls made after it. Set it
     * before the first request.
     */
    public String url = "";
    /**
     * Handed unchanged to every transport; like url, it is read per call.
     */
    public int timeout = 60000;
    /**
     * The synchronous methods check this for null before reporting. The AsyncTask callbacks call
     * it directly, so it must be non-null before any async wrapper is started.
     */
    public ResponseCallback events;

    /**
     * Returns null on a fault, on any exception, or when the response has no properties. Faults
     * and exceptions go to events when it is set and are never thrown to the caller.
     */
    public LaboratoriesResult getPathologyLaboratories(String publicKey, List<org.a.a_2> headers)
    {
        // Each call builds its own envelope, request and transport, so calls share no state except
        // the public fields.
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","GetPathologyLaboratories");
        request.b("publicKey", publicKey);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
                androidHttpTransport.a("http://tempuri.org/GetPathologyLaboratories", envelope, headers);
            else
            androidHttpTransport.a("http://tempuri.org/GetPathologyLaboratories",
                    envelope);

            // A SOAP fault is reported to the listener; otherwise the first property holds the result
            Object result = envelope.a;
            // A fault is not thrown. Its fault.b text becomes the message of a plain Exception
            // that goes to the listener, and the method then returns null.
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                // Any result that is neither a fault nor an org.a.a.j makes this cast throw
                // ClassCastException, which the catch below reports like a transport error.
                org.a.a.j response = (org.a.a.j) result;

                // An empty response returns null with no listener call. From the return value
                // alone, a caller cannot tell this case from a fault or an exception.
                if (response.a() > 0) {
                    // Only the first property of the response is read; any others are ignored.
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new LaboratoriesResult(list);
                }
            }
        } catch (Exception e) {
            // When this method runs inside one of the AsyncTask wrappers, the listener gets this
            // call on the background thread, not the main thread.
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same return rules as getPathologyLaboratories; date and receptionID go to the service
     * unchecked.
     */
    public PatientOperationList getPatientPathologyOperations(String publicKey, int receptionID, String date, List<org.a.a_2> headers)
    {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","GetPatientPathologyOperations");
        request.b("publicKey", publicKey);
        request.b("receptionID", receptionID);
        request.b("date", date);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
            {
                androidHttpTransport.a("http://tempuri.org/GetPatientPathologyOperations", envelope, headers);
            }
            else
            {
                androidHttpTransport.a("http://tempuri.org/GetPatientPathologyOperations", envelope);
            }
            Object result = envelope.a;
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0)
                {
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new PatientOperationList(list);
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same return rules as getPathologyLaboratories; this operation is keyed by the receptionNo
     * string, not an integer receptionID.
     */
    public VerificationOperationList getPatientVerificationOperations(String publicKey, String receptionNo, List<org.a.a_2> headers)
    {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","GetPatientVerificationOperations");
        request.b("publicKey", publicKey);
        request.b("receptionNo", receptionNo);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
            {
                androidHttpTransport.a("http://tempuri.org/GetPatientVerificationOperations", envelope, headers);
            }
            else
            {
                androidHttpTransport.a("http://tempuri.org/GetPatientVerificationOperations", envelope);
            }
            Object result = envelope.a;
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0)
                {
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new VerificationOperationList(list);
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "" rather than null on a fault, an exception, an empty response, or a first property
     * that is neither an org.a.a.k nor a String. Callers should test for empty text, not null.
     */
    public String savePatientTriage(String publicKey, int userID , int receptionID, int triageCode, List<org.a.a_2> headers)
    {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","SavePatientTriage");
        request.b("publicKey", publicKey);
        request.b("userID", userID);
        request.b("receptionID", receptionID);
        request.b("triageCode", triageCode);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
            {
                androidHttpTransport.a("http://tempuri.org/SavePatientTriage", envelope, headers);
            }
            else
            {
                androidHttpTransport.a("http://tempuri.org/SavePatientTriage", envelope);
            }
            Object result = envelope.a;
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0)
                {
                    Object list = response.a(0);
                    // This is an exact class match, not instanceof, so a subclass of org.a.a.k is
                    // not accepted here. It then fails the String check too and the method returns
                    // "".
                    if (list != null && list.getClass().equals(org.a.a.k.class))
                        return ((org.a.a.k) list).toString();
                    else
                    if (list != null && list instanceof String)
                        return (String) list;
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same result rules as savePatientTriage: "" on a fault, an exception, an empty response, or
     * an unexpected first property.
     */
    public String deletePatientMaterial(String publicKey, int objectID, int userID, List<org.a.a_2> headers)
    {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","DeletePatientMaterial");
        request.b("publicKey", publicKey);
        request.b("objectID", objectID);
        request.b("userID", userID);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
            {
                androidHttpTransport.a("http://tempuri.org/DeletePatientMaterial", envelope, headers);
            }
            else
            {
                androidHttpTransport.a("http://tempuri.org/DeletePatientMaterial", envelope);
            }
            Object result = envelope.a;
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0)
                {
                    Object list = response.a(0);
                    // Same exact-class rule as in savePatientTriage: only org.a.a.k itself or a
                    // String yields text.
                    if (list != null && list.getClass().equals(org.a.a.k.class))
                        return ((org.a.a.k) list).toString();
                    else
                    if (list != null && list instanceof String)
                        return (String) list;
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Checks the listener before anything is scheduled, so a missing listener shows up here as an
     * exception rather than later inside a callback. The delegate gets null headers.
     */
    public void runPatientOperationAsync(String publicKey, int receptionID) throws Exception{
        if (this.events == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		getPatientConsultationsAsync(publicKey, receptionID, null);
	}

	/**
	 * Same listener check as runPatientOperationAsync, and the delegate gets null headers.
	 */
	public void getPatientPathologyOperationsAsync(String publicKey, int receptionID, String date) throws Exception{
		if (this.events == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		loadNurseObservationsAsync(publicKey, receptionID, date, null);
	}

    /**
     * Same listener check as runPatientOperationAsync, and the delegate gets null headers.
     */
    public void runExaminationResultsAsync(String publicKey, int receptionID) throws Exception{
        if (this.events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getConsultationDoctorsAsync(publicKey, receptionID, null);
    }

    /**
     * Runs getPacsOperationResult on a background thread, while onPreExecute and onPostExecute run
     * on the main thread. onRequestEnded comes after every outcome, but onRequestFinished comes
     * only for a non-null report. So a fault or error gives onRequestFailed from the worker
     * thread, then onRequestEnded on the main thread.
     */
    public void getPacsOperationResultAsync(final String publicKey, final int operationID, final int userID, final List<org.a.a_2> headers) throws Exception{
        AsyncTask<Void, Void, PacsReport> task = new AsyncTask<Void, Void, PacsReport>() {
        @Override
        protected PacsReport doInBackground(Void... voids) {
                PacsReport result = getPacsOperationResult(publicKey, operationID, userID, headers);
                return result;
            }

            @Override
            protected void onPostExecute(PacsReport result) {
                events.onRequestEnded();
                // The tag string is the only thing that tells the listener which call finished.
                // The tags are not uniform: most match the operation name, but
                // "startTransfusionAsync" keeps the Async suffix. Changing a tag changes what the
                // listener receives.
                if (result != null)
                    events.onRequestFinished("GetPACSOperationResult",result);
            }

            @Override
            protected void onPreExecute() {
                events.onRequestStarted();
            }
        };

        // Each call builds a new task because an AsyncTask can be executed only once. On API 11
        // and later, execute() puts it on AsyncTask's shared serial executor, so tasks started by
        // these wrappers queue behind one another.
        task.execute();
    }

    /**
     * Same callback order as getPacsOperationResultAsync: started, then possibly failed from the
     * worker thread, then ended, and finished only for a non-null result.
     */
    public void loadNurseFollowNotesAsync(final String publicKey, final int receptionID, final String date, final List<org.a.a_2> headers) throws Exception{
        AsyncTask<Void, Void, NurseFollowNotes> task = new AsyncTask<Void, Void, NurseFollowNotes>() {
            @Override
            protected NurseFollowNotes doInBackground(Void... voids) {
                NurseFollowNotes result = loadNurseFollowNotes(publicKey, receptionID, date, headers);
                return result;
            }

            @Override
            protected void onPostExecute(NurseFollowNotes result) {
                events.onRequestEnded();
                if (result != null)
                    events.onRequestFinished("loadNurseFollowNotes",result);
            }

            @Override
            protected void onPreExecute() {
                events.onRequestStarted();
            }
        };

        task.execute();
    }

    /**
     * Same callback order as getPacsOperationResultAsync, and no listener-null check before
     * scheduling.
     */
    public void getExaminationResultsAsync(final String publicKey, final int receptionID, final List<org.a.a_2> headers) throws Exception{
        AsyncTask<Void, Void, ExaminationResults> task = new AsyncTask<Void, Void, ExaminationResults>() {
            @Override
            protected ExaminationResults doInBackground(Void... voids) {
                ExaminationResults result = getExaminationResults(publicKey, receptionID, headers);
                return result;
            }
            @Override
            protected void onPostExecute(ExaminationResults result) {
                events.onRequestEnded();
                if (result != null)
                    events.onRequestFinished("GetExaminationResults",result);
            }
            @Override
            protected void onPreExecute() {
                events.onRequestStarted();
            }
        };
        task.execute();
    }

    /**
     * Same callback order as getPacsOperationResultAsync; this operation sends only publicKey.
     */
    public void loadNurseOrderDefinitionsAsync(final String publicKey, final List<org.a.a_2> headers) throws Exception{
        AsyncTask<Void, Void, NurseOrderDefinitions> task = new AsyncTask<Void, Void, NurseOrderDefinitions>() {
            @Override
            protected NurseOrderDefinitions doInBackground(Void... voids) {
                NurseOrderDefinitions result = loadNurseOrderDefinitions(publicKey, headers);
                return result;
            }
            @Override
            protected void onPostExecute(NurseOrderDefinitions result) {
                events.onRequestEnded();
                if (result != null)
                    events.onRequestFinished("loadNurseOrderDefinitions",result);
            }
            @Override
            protected void onPreExecute() {
                events.onRequestStarted();
            }
        };
        task.execute();
    }
    
    /**
     * Same return rules as getPathologyLaboratories; getPacsOperationResultAsync calls this on its
     * worker thread.
     */
    public PacsReport getPacsOperationResult(String publicKey, int operationID, int userID, List<org.a.a_2> headers) {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","GetPACSOperationResult");;
        request.b("publicKey", publicKey);
        request.b("operationID", operationID);
        request.b("userID", userID);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
            {
                androidHttpTransport.a("http://tempuri.org/GetPACSOperationResult", envelope, headers);
            }
            else
            {
                androidHttpTransport.a("http://tempuri.org/GetPACSOperationResult", envelope);
            }
            Object result = envelope.a;
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0) {
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new PacsReport(list);
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same return rules as getPathologyLaboratories; getExaminationResultsAsync calls this on its
     * worker thread.
     */
    public ExaminationResults getExaminationResults(String publicKey, int receptionID, List<org.a.a_2> headers) {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","GetExaminationResults");;
        request.b("publicKey", publicKey);
        request.b("receptionID", receptionID);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
                androidHttpTransport.a("http://tempuri.org/GetExaminationResults", envelope, headers);
            else
                androidHttpTransport.a("http://tempuri.org/GetExaminationResults", envelope);

            Object result = envelope.a;
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0) {
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new ExaminationResults(list);
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same return rules as getPathologyLaboratories; loadNurseFollowNotesAsync calls this on its
     * worker thread.
     */
    public NurseFollowNotes loadNurseFollowNotes(String publicKey, int receptionID, String date, List<org.a.a_2> headers) {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        // This operation name starts in lower case, and the same spelling is used in the action
        // string below.
        org.a.a.j request = new org.a.a.j("http://tempuri.org/","loadNurseFollowNotes");;
        request.b("publicKey", publicKey);
        request.b("receptionID", receptionID);
        request.b("date", date);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);

        try {
            if (headers != null)
                androidHttpTransport.a("http://tempuri.org/loadNurseFollowNotes", envelope, headers);
            else
                androidHttpTransport.a("http://tempuri.org/loadNurseFollowNotes", envelope);

            Object result = envelope.a;
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0) {
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new NurseFollowNotes(list);
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return null;
    }

    public NurseOrderDefinitions loadNurseOrderDefinitions(String publicKey, List<org.a.a_2> headers) {
        org.a.a.l envelope = new org.a.a.l(110);
        envelope.m = true;
        envelope.o= true;

        // Lower-case operation name, used identically in the request and the action; only
        // publicKey is sent.
        org.a.a.j request = new org.a.a.j("http://tempuri.org/","loadNurseOrderDefinitions");
        request.b("publicKey", publicKey);
        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
                androidHttpTransport.a("http://tempuri.org/loadNurseOrderDefinitions", envelope, headers);
            else
                androidHttpTransport.a("http://tempuri.org/loadNurseOrderDefinitions", envelope);

            Object result = envelope.a;
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0) {
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new NurseOrderDefinitions(list);
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same listener check as runPatientOperationAsync, and the delegate gets null headers.
     */
    public void runLaboratoryOperationsAsync(String publicKey, int receptionID) throws Exception{
        if (this.events == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		getLaboratoryOperationsAsync(publicKey, receptionID, null);
	}

    /**
     * Same listener check as runPatientOperationAsync, and the delegate gets null headers.
     */
    public void runTransfusionAsync(String publicKey, int receptionID) throws Exception{
        if (this.events == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		getRelatedClinicsAsync(publicKey, receptionID, null);
	}

    /**
     * The result is a String, so onRequestFinished fires for any non-null value, including "".
     */
    public void startTransfusionAsync(final String publicKey, final int userID, final int receptionID, final List<org.a.a_2> headers) throws Exception{
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String result = startTransfusion(publicKey, userID, receptionID, headers);
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                events.onRequestEnded();
                if (result != null)
                    events.onRequestFinished("startTransfusionAsync",result);
            }

            @Override
            protected void onPreExecute() {
                events.onRequestStarted();

            }
        };

        task.execute();
    }

    /**
     * Same callback order as getPacsOperationResultAsync; the date is passed through unchanged to
     * loadNurseOrder.
     */
    public void loadNurseOrderAsync(final String publicKey, final int receptionID, final String date, final List<org.a.a_2> headers) throws Exception{
        AsyncTask<Void, Void, NurseOrderResult> task = new AsyncTask<Void, Void, NurseOrderResult>() {
            @Override
            protected NurseOrderResult doInBackground(Void... voids) {
                NurseOrderResult result = loadNurseOrder(publicKey, receptionID, date, headers);
                return result;
            }

            @Override
            protected void onPostExecute(NurseOrderResult result) {
                events.onRequestEnded();
                if (result != null)
                    events.onRequestFinished("loadNurseOrder",result);
            }
            @Override
            protected void onPreExecute() {
                events.onRequestStarted();
            }
        };
        task.execute();
    }

    /**
     * Same callback order as getPacsOperationResultAsync, tagged "GetPatientDiagnosis".
     */
    public void getPatientDiagnosisAsync(final String publicKey, final int receptionID, final List<org.a.a_2> headers) throws Exception{
        AsyncTask<Void, Void, PatientDiagnosis> task = new AsyncTask<Void, Void, PatientDiagnosis>() {
            @Override
            protected PatientDiagnosis doInBackground(Void... voids) {
                PatientDiagnosis result = getPatientDiagnosis(publicKey, receptionID, headers);
                return result;
            }

            @Override
            protected void onPostExecute(PatientDiagnosis result) {
                events.onRequestEnded();
                if (result != null)
                    events.onRequestFinished("GetPatientDiagnosis",result);
            }
            @Override
            protected void onPreExecute() {
                events.onRequestStarted();
            }
        };
        task.execute();
    }

    /**
     * Same callback order as getPacsOperationResultAsync; the operation takes no reception, only
     * publicKey.
     */
    public void loadMedicineUsageAsync(final String publicKey,  final List<org.a.a_2> headers) throws Exception{
        AsyncTask<Void, Void, MedicineUsage> task = new AsyncTask<Void, Void, MedicineUsage>() {
            @Override
            protected MedicineUsage doInBackground(Void... voids) {
                MedicineUsage result = loadMedicineUsage(publicKey, headers);
                return result;
            }

            @Override
            protected void onPostExecute(MedicineUsage result) {
                events.onRequestEnded();
                if (result != null)
                    events.onRequestFinished("loadMedicineUsage",result);
            }
            @Override
            protected void onPreExecute() {
                events.onRequestStarted();
            }
        };
        task.execute();
    }

    /**
     * Same return rules as getPathologyLaboratories; only publicKey is sent.
     */
    public MedicineUsage loadMedicineUsage(String publicKey, List<org.a.a_2> headers) {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","loadMedicineUsage");
        request.b("publicKey", publicKey);
        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
                androidHttpTransport.a("http://tempuri.org/loadMedicineUsage", envelope, headers);
            else
                androidHttpTransport.a("http://tempuri.org/loadMedicineUsage", envelope);

            Object result = envelope.a;
            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0) {
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new MedicineUsage(list);
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same return rules as getPathologyLaboratories; the date string goes out as given, with no
     * parsing or checking here.
     */
    public NurseOrderResult loadNurseOrder(String publicKey, int receptionID, String date, List<org.a.a_2> headers) {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","loadNurseOrder");;
        request.b("publicKey", publicKey);
        request.b("receptionID", receptionID);
        request.b("date", date);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
                androidHttpTransport.a("http://tempuri.org/loadNurseOrder", envelope, headers);
            else
                androidHttpTransport.a("http://tempuri.org/loadNurseOrder", envelope);

            Object result = envelope.a;

            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);
            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0) {
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new NurseOrderResult(list);
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same return rules as getPathologyLaboratories; a fault is reported and the method returns
     * null.
     */
    public PatientDiagnosis getPatientDiagnosis(String publicKey, int receptionID, List<org.a.a_2> headers) {
        org.a.a.l envelope = new org.a.a.l(110);

        envelope.m = true;
        envelope.o= true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/","GetPatientDiagnosis");
        request.b("publicKey", publicKey);
        request.b("receptionID", receptionID);

        envelope.a(request);

        org.a.b.b androidHttpTransport = new org.a.b.b(url, timeout);
        try {
            if (headers != null)
            {
                androidHttpTransport.a("http://tempuri.org/GetPatientDiagnosis", envelope, headers);
            }
            else
            {
                androidHttpTransport.a("http://tempuri.org/GetPatientDiagnosis", envelope);
            }
            Object result = envelope.a;

            if (result instanceof org.a.c)
            {
                org.a.c fault = (org.a.c) result;
                Exception e = new Exception(fault.b);
                if (events != null)
                    events.onRequestFailed(e);

            }
            else {
                org.a.a.j response = (org.a.a.j) result;

                if (response.a() > 0) {
                    org.a.a.j list = (org.a.a.j) response.a(0);
                    return new PatientDiagnosis(list);
                }
            }
        } catch (Exception e) {
            if (events != null)
                events.onRequestFailed(e);
            e.printStackTrace();
        }

        return null;
    }
}
