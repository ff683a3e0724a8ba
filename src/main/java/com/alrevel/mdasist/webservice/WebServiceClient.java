/*
 * Client for one SOAP web service built on ksoap2. Each blocking method wraps one operation: it
 * fills a SoapObject with named parameters, posts it over HttpTransportSE to url within the
 * configured timeout, and turns the first child of the reply body into a result object or a
 * string. Blocking methods are paired with AsyncTask wrappers that run them on a worker thread and
 * report through the shared events listener: onStart first, onError from inside the blocking call
 * when a fault or exception occurs, then onComplete and, for a non-null result, onProgress with a
 * tag naming the operation. Overloads without a header list check that events is set and then
 * delegate with null headers, which selects the transport call without extra HTTP headers. The
 * blocking methods catch failures from the transport call and from reply handling, report them,
 * and return null, or "" for most string operations.
 */
package com.alrevel.mdasist.webservice;

import android.os.AsyncTask;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.MarshalHashtable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

@SuppressWarnings("all")
public class WebServiceClient {
    public String namespace = "http://tempuri.org/";
    /**
     * Listener shared by every request. The blocking methods test it for null before calling
     * onError, but the AsyncTask callbacks call it directly. It must therefore be set before any
     * header-list overload starts a task; the short overloads enforce this by throwing.
     */
    public ResponseCallback events;
    /**
     * Endpoint address, read each time a transport is built. A change applies to the next request,
     * and the two-argument constructor sets it.
     */
    public String url = "";
    /**
     * Timeout in milliseconds handed to every HttpTransportSE; the default of 60000 allows 60
     * seconds per request.
     */
    public int timeout = 60000;

    /**
     * Leaves events null and url at its initial value. Both fields are public and can be assigned
     * after construction, before the first request.
     */
    public WebServiceClient() {
    }

    /**
     * Sets the listener and the endpoint in one step. That is what the short overloads need,
     * because they throw while events is null.
     */
    public WebServiceClient(ResponseCallback callback, String url) {
       this. events = callback;
        this.url = url;
    }

    /**
     * Entry point without headers for GetConsultationClinics. The ClinicList is not returned here;
     * it arrives later through onProgress under the tag "GetConsultationClinics".
     */
    public void getConsultationClinics(String key) throws Exception {
        // Checked here because the task callbacks dereference events without testing it.
        if (this.events != null) {
            // Passing null selects the two-argument overload that takes a header list, and that
            // overload builds and executes the task.
            this.getConsultationClinics(key, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }


    /**
     * Starts GetPathologicalDoctors for one reception without extra headers. The
     * ConsultationDoctors result arrives through onProgress under "GetPathologicalDoctors".
     */
    public void getPathologicalDoctors(final String key, final int receptionID) throws Exception {
        if (this.events != null) {
            // A null list picks the three-argument overload, which creates the AsyncTask.
            this.getPathologicalDoctors(key, receptionID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }


    /**
     * Starts GetPatientMedicines for a reception and a date. The PatientMedicineList arrives
     * through onProgress under "GetPatientMedicines".
     */
    public void getPatientMedicines(final String key, final int receptionID, final String date) throws Exception {
        if (this.events != null) {
            // date is forwarded as text without parsing or formatting; the server receives exactly
            // this string.
            this.getPatientMedicines(key, receptionID, date, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Starts ValidateUser on a worker thread and returns at once. A UserInfo reaches the listener
     * through onProgress under "ValidateUser", and a fault or exception reaches onError.
     */
    public UserInfo validateUser(final String key, final String username, final String password) throws Exception {
        if (this.events != null) {
            // The four-argument overload with a null list runs validateUser2 inside an AsyncTask.
            this.validateUser(key, username, password, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        // The task has only been started at this point, so the value returned is null; callers
        // read the user from onProgress instead.
        return null;
    }

    /**
     * Async entry for SaveAnemnesisDetails without headers. The listener gets the server's text
     * through onProgress under "SaveAnemnesisDetails".
     */
    public void saveAnemnesisDetails(final String key, final int receptionID, final Anamnesis anamnesis, final int userID) throws Exception {
        if (this.events != null) {
            // Delegates with a null header list, so the transport call sends no extra HTTP
            // headers.
            saveAnemnesisDetailsAsync(key, receptionID, anamnesis, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Runs the blocking saveAnemnesisDetails on an AsyncTask worker. The listener sees onStart,
     * then possibly onError from the worker, then onComplete and onProgress on the main thread.
     */
    public void saveAnemnesisDetailsAsync(final String key, final int receptionID, final Anamnesis anamnesis, final int userID, List<HeaderProperty> headers) throws Exception {
        // The task is created and executed in one expression, so each call sends its own request;
        // an AsyncTask instance cannot be executed twice.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Five arguments resolve to the blocking String overload, not the four-argument
                // void method. Any onError call made inside it happens here on the worker thread.
                return saveAnemnesisDetails(key, receptionID, anamnesis, userID, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // onComplete fires on every outcome, so a listener tells success apart by onError
                // and by whether onProgress follows.
                events.onComplete();
                // The blocking method returns "" rather than null after a fault or exception. This
                // test therefore passes, and onProgress receives an empty string right after
                // onError.
                if(result != null)
                    events.onProgress("SaveAnemnesisDetails", result);
            }

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before doInBackground starts, so onStart always precedes
                // the request.
                events.onStart();
            }
        }.execute();
    }

    /**
     * Async entry for SaveConsultation without headers. It throws before anything starts when no
     * listener is set.
     */
    public void saveConsultation(final String key, final int consultationID, final String consultationResult, final String consultationStatus, final int doctorID, final int userID) throws Exception {
        if (this.events != null) {
            // A null header list is passed on, and the seven-argument task method builds the
            // AsyncTask.
            saveConsultationAsync(key, consultationID, consultationResult, consultationStatus, doctorID, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Wraps the seven-argument blocking saveConsultation in an AsyncTask. The server text arrives
     * under "SaveConsultation".
     */
    public void saveConsultationAsync(final String key, final int consultationID, final String consultationResult, final String consultationStatus, final int doctorID, final int userID, List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // consultationResult and consultationStatus are both Strings and go through in
                // this order; swapping them would still compile.
                return saveConsultation(key, consultationID, consultationResult, consultationStatus, doctorID, userID, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Reached on the main thread after doInBackground returns, whatever the outcome.
                events.onComplete();
                // saveConsultation yields "" after a failure, so an empty string is still reported
                // here.
                if(result != null)
                    events.onProgress("SaveConsultation", result);
            }

            @Override
            protected void onPreExecute() {
                // Signals the start on the main thread before the request is sent.
                events.onStart();
            }
        }.execute();
    }

    /**
     * Async entry for UploadFile without headers. The server's reply text arrives through
     * onProgress under "UploadFile".
     */
    public void uploadFile(ByteVector fileByteArray, String fileNameLabel) throws Exception {
        if (this.events != null) {
            // The three-argument task method receives null headers.
            this.uploadFileAsync(fileByteArray, fileNameLabel, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Runs the three-argument blocking uploadFile on a worker thread.
     */
    public void uploadFileAsync(final ByteVector fileByteArray, final String fileNameLabel, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Three arguments pick the blocking overload. It returns "" on a fault, an
                // exception or an unrecognised reply, and that still triggers onProgress.
                return uploadFile(fileByteArray, fileNameLabel, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Main-thread completion signal; it is sent whether or not the upload succeeded.
                events.onComplete();
                // A non-null string, empty or not, is passed on under the "UploadFile" tag.
                if(result != null)
                    events.onProgress("UploadFile", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }


    /**
     * Async entry that asks the server to add a medicine to a reception. The operation called is
     * NewMedicine, and the tag reported is "NewMedicine".
     */
    public void createMedicine(String key, int receptionID, int medicineID, double amount, int userID) throws Exception {
        if (this.events != null) {
            // amount stays a double all the way to the request, where a MarshalFloat registration
            // lets the envelope write it.
            this.createMedicineAsync(key, receptionID, medicineID, amount, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper around the blocking newMedicine.
     */
    public void createMedicineAsync(final String key, final int receptionID, final int medicineID, final double amount, final int userID, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // The blocking call is newMedicine. There, amount becomes the medicineAmount
                // element on the wire.
                return newMedicine(key, receptionID, medicineID, amount, userID, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Completion is reported before the result so that a listener can end any progress
                // display first.
                events.onComplete();
                // newMedicine returns "" after failures, so this branch runs in those cases too.
                if (result != null)
                    events.onProgress("NewMedicine", result);
            }

            @Override
            protected void onPreExecute() {
                // onStart runs on the main thread before the worker begins.
                events.onStart();
            }
        }.execute();
    }


    /**
     * Async entry for GetPathologyOperationResult without headers. The PathologyResult arrives
     * under "GetPathologyOperationResult".
     */
    public void getPathologyOperationResult(String key, int operationID, int pathologyID, int userID) throws Exception {
        if (this.events != null) {
            // Null headers are forwarded to the five-argument task method.
            this.getPathologyOperationResultAsync(key, operationID, pathologyID, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }


    /**
     * Task wrapper typed to PathologyResult. The blocking method returns null on a fault, an empty
     * body or an exception, so onProgress is skipped in those cases.
     */
    public void getPathologyOperationResultAsync(final String key, final int operationID, final int pathologyID, final int userID, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, PathologyResult>() {
            @Override
            protected PathologyResult doInBackground(Void... voids) {
                // Five arguments select the blocking overload that returns PathologyResult, not
                // the void overload with four.
                return getPathologyOperationResult(key, operationID, pathologyID, userID, headers);
            }

            @Override
            protected void onPostExecute(PathologyResult result) {
                // Called on every outcome, on the main thread.
                events.onComplete();
                // Only a parsed PathologyResult is reported; a null from a failure leaves the
                // listener with onComplete alone.
                if (result != null)
                    events.onProgress("GetPathologyOperationResult", result);
            }

            @Override
            protected void onPreExecute() {
                // Runs before the worker starts.
                events.onStart();
            }
        }.execute();

    }


    /**
     * Task wrapper for GetOrderedMedicineDetails. A short overload without headers, further down,
     * checks the listener first.
     */
    public void getOrderedMedicineDetailsAsync(final String key, final int receptionID, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, MedicineOrderResult>() {
            @Override
            protected MedicineOrderResult doInBackground(Void... voids) {
                // Calls the blocking method. Its failures are reported through onError on this
                // worker thread.
                return getOrderedMedicineDetails(key, receptionID, headers);
            }

            @Override
            protected void onPostExecute(MedicineOrderResult result) {
                // Fires after every outcome, before any onProgress.
                events.onComplete();
                // A null MedicineOrderResult means failure or an empty reply, and it is not passed
                // on.
                if (result != null)
                    events.onProgress("GetOrderedMedicineDetails", result);
            }

            @Override
            protected void onPreExecute() {
                // Main-thread start notification.
                events.onStart();
            }
        }.execute();
    }


    /**
     * Blocking call of GetOrderedMedicineDetails. It returns a MedicineOrderResult built from the
     * first child of the reply body, or null on a fault, an empty body or any exception.
     */
    public MedicineOrderResult getOrderedMedicineDetails(String publicKey, int receptionID, List<HeaderProperty> headers) {
        // Each call builds a fresh SOAP 1.1 envelope, so calls share no request state.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // implicitTypes keeps type attributes off the written values, and dotNet switches ksoap2
        // to the encoding it uses for .NET-style services.
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;

        // The namespace and operation name here must match the SOAP action string used in the
        // transport call below.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetOrderedMedicineDetails");
        // publicKey and receptionID become child elements in the order they are added.
        request.addProperty("publicKey", publicKey);
        request.addProperty("receptionID", receptionID);

        soapEnvelope.setOutputSoapObject(request);
        // A new transport per call picks up the current url and timeout; with the default timeout
        // of 60000 the request may wait up to 60 seconds.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, timeout);
        try {
            // With a header list, the three-argument call adds those HTTP headers to the request;
            // null uses the plain two-argument call.
            if (headers != null) {
                androidHttpTransport.call("http://tempuri.org/GetOrderedMedicineDetails", soapEnvelope, headers);
            }
            else {
                androidHttpTransport.call("http://tempuri.org/GetOrderedMedicineDetails", soapEnvelope);
            }
            // bodyIn holds the parsed body, which is either a SoapFault or the SoapObject for the
            // response element.
            Object response = soapEnvelope.bodyIn;
            // A fault is not rethrown. Its faultstring becomes an Exception handed to the
            // listener, and the method falls through to return null.
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault)response;
                Exception ex = new Exception(fault.faultstring);
                if (events!= null)
                    events.onError(ex);
            }
            else
            {
                SoapObject result=(SoapObject)response;
                // An empty response element returns null without calling onError, so a caller sees
                // only the missing result. For a body with two children, getPropertyCount is 2 and
                // only child 0 is read.
                if (result.getPropertyCount() > 0) {

                    // The first child is cast to SoapObject; a primitive child throws
                    // ClassCastException into the catch below.
                    SoapObject root = (SoapObject) result.getProperty(0);
                    return new MedicineOrderResult(root);
                }
            }
        }
        catch (Exception e) {
            // Also catches the ClassCastException raised when the response is neither a fault nor
            // a SoapObject. Like the fault path, it reports through onError on the background
            // thread.
            if (events!= null)
                events.onError(e);
            // The stack trace is printed in addition to the listener report, so failures also
            // appear in the log.
            e.printStackTrace();
        }
        // Reached after a fault, an exception or an empty reply.
        return null;
    }

    /**
     * Task wrapper for GetTriageClinics. The ClinicList arrives under "GetTriageClinics".
     */
    public void getTriageClinicsAsync(final String key, final int userId, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, ClinicList>() {
            @Override
            protected ClinicList doInBackground(Void... voids) {
                // userId is sent as the userID request element by the blocking method.
                return getTriageClinics(key, userId, headers);
            }

            @Override
            protected void onPostExecute(ClinicList result) {
                // Completion on the main thread for every outcome.
                events.onComplete();
                // Skips onProgress when the blocking call reported failure by returning null.
                if (result != null)
                    events.onProgress("GetTriageClinics", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification before the worker runs.
                events.onStart();
            }
        }.execute();
    }


    /**
     * Blocking call of GetTriageClinics for one user. It returns a ClinicList from the first child
     * of the reply, or null after a fault, an empty body or an exception.
     */
    public ClinicList getTriageClinics(String publicKey, int userID, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;

        // Two elements are sent: publicKey, then userID.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetTriageClinics");
        request.addProperty("publicKey", publicKey);
        request.addProperty("userID", userID);

        soapEnvelope.setOutputSoapObject(request);
        // Built per call from the current url and timeout.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, timeout);
        try {
            // null means the request carries no extra HTTP headers.
            if (headers != null) {
                androidHttpTransport.call("http://tempuri.org/GetTriageClinics", soapEnvelope, headers);
            }
            else {
                androidHttpTransport.call("http://tempuri.org/GetTriageClinics", soapEnvelope);
            }
            // The reply is taken from the envelope after call returns, not from call's return
            // value.
            Object response = soapEnvelope.bodyIn;
            // A fault becomes a plain Exception carrying its text and goes to onError; nothing is
            // thrown to the caller.
            if (response instanceof SoapFault)
            {
                SoapFault fault = (SoapFault)response;
                Exception ex = new Exception(fault.faultstring);
                if (events!= null)
                    events.onError(ex);
            }
            else
            {
                // A body that is neither a fault nor a SoapObject throws ClassCastException here,
                // which the catch reports.
                SoapObject result=(SoapObject)response;
                // A reply with no children yields null and no onError.
                if (result.getPropertyCount() > 0) {

                    // The first child is assumed to be a complex element that ClinicList can read.
                    SoapObject root = (SoapObject) result.getProperty(0);
                    return new ClinicList(root);
                }
            }
        }
        catch (Exception e) {
            // events may be null when this method is used directly, so it is tested before
            // onError.
            if (events!= null)
                events.onError(e);
            e.printStackTrace();
        }
        // Shared exit for the fault, empty-reply and exception paths.
        return null;
    }

    /**
     * Async entry for SaveMedicine without headers. The server text arrives under "SaveMedicine".
     */
    public void saveMedicine(String key, int receptionID, int medicineID, int orderID, double amount, int userID) throws Exception {
        if (this.events != null) {
            // Null headers are forwarded.
            this.saveMedicineAsync(key, receptionID, medicineID, orderID, amount, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper around the blocking saveMedicine, which differs from newMedicine by also
     * sending orderID.
     */
    public void saveMedicineAsync(final String key, final int receptionID, final int medicineID, final int orderID, final double amount, final int userID, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Seven arguments, the last being the header list, resolve to the blocking String
                // overload.
                return saveMedicine(key, receptionID, medicineID, orderID, amount, userID, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // onComplete fires on every outcome.
                events.onComplete();
                // saveMedicine returns "" after a failure, so an empty string may be reported.
                if (result != null)
                    events.onProgress("SaveMedicine", result);
            }

            @Override
            protected void onPreExecute() {
                // Runs before the request on the main thread.
                events.onStart();
            }
        }.execute();  
    }


    /**
     * Async entry for AddDiagnosis. It throws when no listener is set.
     */
    public void addDiagnosis(String key, int receptionID, int diagnosisID, int diagnosisType, int userID) throws Exception {
        if (this.events != null) {
            // Forwards with null headers.
            this.addDiagnosisAsync(key, receptionID, diagnosisID, diagnosisType, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper whose onProgress tag is "AddDiagnosis".
     */
    public void addDiagnosisAsync(final String key, final int receptionID, final int diagnosisID, final int diagnosisType, final int userID, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // diagnosisID and diagnosisType are both ints sent in this order; the compiler
                // would accept them swapped.
                return addDiagnosis(key, receptionID, diagnosisID, diagnosisType, userID, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Main-thread completion for every outcome.
                events.onComplete();
                // The blocking call returns "" on failure, which passes this test.
                if(result != null)
                    events.onProgress("AddDiagnosis", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();
    }


    /**
     * userType is an int while orderType, date and tabType are passed as Strings. These types
     * must match the blocking overload.
     */
    public void loadPatientDiary(String key, int receptionID, int currentOrderID, int userType, String orderType, String date, String tabType) throws Exception {
        // Only the listener check happens here; the request itself is built on the worker thread.
        if (this.events != null) {
            // Null headers go to the task method.
            this.loadPatientDiaryAsync(key, receptionID, currentOrderID, userType, orderType, date, tabType, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper for loadPatientDiary. The PatientDiaryList arrives under the lower-case tag
     * "loadPatientDiary".
     */
    public void loadPatientDiaryAsync(final String key, final int receptionID, final int currentOrderID, final int userType, final String orderType, final String date, final String tabType, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, PatientDiaryList>() {
            @Override
            protected PatientDiaryList doInBackground(Void... voids) {
                // Eight arguments select the blocking overload that returns PatientDiaryList.
                return loadPatientDiary(key, receptionID, currentOrderID, userType, orderType, date, tabType, headers);
            }

            @Override
            protected void onPostExecute(PatientDiaryList result) {
                // Fires after every outcome.
                events.onComplete();
                // A null list means a fault, an empty reply or an exception.
                if(result != null)
                    events.onProgress("loadPatientDiary", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification on the main thread.
                events.onStart();
            }
        }.execute();

    }

    /**
     * Async entry for NewConsultation. Unlike most operations, userID is a String here and is sent
     * as text.
     */
    public void newConsultation(String key, int receptionID, int clinicID, int doctorID, String reason, boolean isUrgent, boolean isImmobile, String userID) throws Exception {
        if (this.events != null) {
            // Forwards to createConsultationAsync, which has a different name but the same
            // parameters plus a header list.
            this.createConsultationAsync(key, receptionID, clinicID, doctorID, reason, isUrgent, isImmobile, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper; the server text arrives under "NewConsultation", and as "" after a failure.
     */
    public void createConsultationAsync(final String key, final int receptionID, final int clinicID, final int doctorID, final String reason, final boolean isUrgent, final boolean isImmobile, final String userID, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // isUrgent and isImmobile are adjacent booleans, so their order must match the
                // blocking method's parameters.
                return newConsultation(key, receptionID, clinicID, doctorID, reason, isUrgent, isImmobile, userID, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Main-thread completion on every outcome.
                events.onComplete();
                // An empty string from a failed request still reaches onProgress.
                if(result != null)
                    events.onProgress("NewConsultation", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();
    }

    /**
     * Async entry for NewOperation. It forwards to createOperationAsync with a null header list.
     */
    public void newOperation(String key, int receptionID, int userID, int labID, int operationID, String operationDefinition, String operationDate, int operationAmount, int operationType) throws Exception {
        if (this.events != null) {
            // All nine values are passed on unchanged.
            this.createOperationAsync(key, receptionID, userID, labID, operationID, operationDefinition, operationDate, operationAmount, operationType, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper whose tag is "NewOperation".
     */
    public void createOperationAsync(final String key, final int receptionID, final int userID, final int labID, final int operationID, final String operationDefinition, final String operationDate, final int operationAmount, final int operationType, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // labID and operationID, and operationDefinition and operationDate, are same-typed
                // neighbours; the order here must match the blocking signature.
                return newOperation(key, receptionID, userID, labID, operationID, operationDefinition, operationDate, operationAmount, operationType, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Completion on the main thread.
                events.onComplete();
                // newOperation returns "" after failures, so this branch still runs then.
                if(result != null)
                    events.onProgress("NewOperation", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();
    }

    /**
     * Async entry for DeleteConsultation. objectID and userID are sent as elements of the same
     * names.
     */
    public void deleteConsultation(String key, int objectID, int userID) throws Exception {
        if (this.events != null) {
            // Forwards with null headers.
            this.deleteConsultationAsync(key, objectID, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper whose tag is "DeleteConsultation". The blocking method returns "" after a
     * failure.
     */
    public void deleteConsultationAsync(final String key, final int objectID, final int userID, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Four arguments resolve to the blocking String overload.
                return deleteConsultation(key, objectID, userID, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Fires for every outcome.
                events.onComplete();
                // Any non-null text, including "", is reported.
                if(result != null)
                    events.onProgress("DeleteConsultation", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();
    }


    /**
     * Async entry for GetConsultationPatientList. consStatus is the only parameter that
     * GetPatientList lacks.
     */
    public void getConsultationPatientList(String key, int userId, int clinicID, String receptionDate, String receptionNo, int consStatus) throws Exception {
        if (this.events != null) {
            // Null headers are forwarded.
            this.getConsultationPatientListAsync(key, userId, clinicID, receptionDate, receptionNo, consStatus, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper that reports a ReceptionList under "GetConsultationPatientList".
     */
    public void getConsultationPatientListAsync(final String key, final int userId, final int clinicID, final String receptionDate, final String receptionNo, final int consStatus, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, ReceptionList>() {
            @Override
            protected ReceptionList doInBackground(Void... voids) {
                // userId is sent as the userID element by the blocking method.
                return getConsultationPatientList(key, userId, clinicID, receptionDate, receptionNo, consStatus, headers);
            }

            @Override
            protected void onPostExecute(ReceptionList result) {
                // Completion on the main thread.
                events.onComplete();
                // A null list is not reported.
                if(result != null)
                    events.onProgress("GetConsultationPatientList", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();
    }

    /**
     * Async entry for GetPatientList. It shares the ReceptionList result type with
     * GetConsultationPatientList.
     */
    public void getPatientList(String key, int userId, int clinicID, String receptionDate, String receptionNo) throws Exception {
        if (this.events != null) {
            // Null headers are forwarded.
            this.getPatientListAsync(key, userId, clinicID, receptionDate, receptionNo, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper reporting under "GetPatientList".
     */
    public void getPatientListAsync(final String key, final int userId, final int clinicID, final String receptionDate, final String receptionNo, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, ReceptionList>() {
            @Override
            protected ReceptionList doInBackground(Void... voids) {
                // The blocking call sends receptionDate and receptionNo as text.
                return getPatientList(key, userId, clinicID, receptionDate, receptionNo, headers);
            }

            @Override
            protected void onPostExecute(ReceptionList result) {
                // Fires after every outcome.
                events.onComplete();
                // Null means failure or an empty reply.
                if(result != null)
                    events.onProgress("GetPatientList", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();
    }

    /**
     * Async entry for the nurse follow-note save. The wrapper's name differs from the operation
     * name, saveNurseFollowNote.
     */
    public void saveFollowNote(String key, int oldNurseFollowNoteId, int receptionID, String date, String time, String note, int userID) throws Exception {
        if (this.events != null) {
            // Null headers go to the task method.
            this.saveFollowNoteAsync(key, oldNurseFollowNoteId, receptionID, date, time, note, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper whose onProgress tag is "saveNurseFollowNote".
     */
    public void saveFollowNoteAsync(final String key, final int oldNurseFollowNoteId, final int receptionID, final String date, final String time, final String note, final int userID, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // saveNurseFollowNote returns null, not "", after a failure, so this task reports
                // only onComplete in that case.
                return saveNurseFollowNote(key, oldNurseFollowNoteId, receptionID, date, time, note, userID, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Main-thread completion on every outcome.
                events.onComplete();
                // Unlike most string tasks here, a failed save skips onProgress because the
                // blocking method returns null.
                if(result != null)
                    events.onProgress("saveNurseFollowNote", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();
    }


    /**
     * Async entry for loadNurseOrderDetail. fromWhere is an int, while tabType stays a String.
     */
    public void loadNurseOrderDetail(String key, int currentOrderID, String orderType, String date, int fromWhere, String tabType) throws Exception {
        if (this.events != null) {
            // Null headers are forwarded.
            this.loadNurseOrderDetailAsync(key, currentOrderID, orderType, date, fromWhere, tabType, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * orderType and date are both Strings and are passed in this order. Swapping them would still
     * compile.
     */
    public void loadNurseOrderDetailAsync(final String key, final int currentOrderID, final String orderType, final String date, final int fromWhere, final String tabType, List<HeaderProperty>headers) throws Exception {
        // Task wrapper reporting a NurseOrderDetail under "loadNurseOrderDetail".
        new AsyncTask<Void, Void, NurseOrderDetail>() {
            @Override
            protected NurseOrderDetail doInBackground(Void... voids) {
                // Seven arguments select the blocking overload.
                return loadNurseOrderDetail(key, currentOrderID, orderType, date, fromWhere, tabType, headers);
            }

            @Override
            protected void onPostExecute(NurseOrderDetail result) {
                // Completion for every outcome.
                events.onComplete();
                // A null detail is not passed on.
                if(result != null)
                    events.onProgress("loadNurseOrderDetail", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();

    }

    /**
     * Async entry for GetTriagePatients. barcode and keyword are two adjacent String filters.
     */
    public void getTriagePatients(String key, int userId, String date, int clinicID, int triageCode, String barcode, String keyword) throws Exception {
        if (this.events != null) {
            // Null headers are forwarded.
            this.getTriagePatientsAsync(key, userId, date, clinicID, triageCode, barcode, keyword, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Task wrapper reporting a TriagePatientList under "GetTriagePatients".
     */
    public void getTriagePatientsAsync(final String key, final int userId, final String date, final int clinicID, final int triageCode, final String barcode, final String keyword, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, TriagePatientList>() {
            @Override
            protected TriagePatientList doInBackground(Void... voids) {
                // Passes date before clinicID, the order the blocking method expects.
                return getTriagePatients(key, userId, date, clinicID, triageCode, barcode, keyword, headers);
            }

            @Override
            protected void onPostExecute(TriagePatientList result) {
                // Fires after every outcome.
                events.onComplete();
                // Null results from failures are not reported.
                if(result != null)
                    events.onProgress("GetTriagePatients", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();
    }

    /**
     * Async entry for the PACS operation list. It forwards to getPatientPacsOperationsAsync,
     * declared further down.
     */
    public void getPatientPacsOperations(String key, int receptionID, String date, int userID) throws Exception {
        if (this.events != null) {
            // Null headers are forwarded.
            this.getPatientPacsOperationsAsync(key, receptionID, date, userID, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }
    /**
     * Async entry for loadMedicineOrderDetail with a status filter. The result arrives as a
     * MedicineOrderDetail.
     */
    public void loadMedicineOrderDetail(String key, int currentOrderID, String orderType, String date, int fromWhere, String tabType, String status) throws Exception {
        if (this.events != null) {
            // Null headers are forwarded.
            this.loadMedicineOrderDetailAsync(key, currentOrderID, orderType, date, fromWhere, tabType, status, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }
    /**
     * tabType and status are passed as Strings, not numbers.
     */
    public void loadMedicineOrderDetailAsync(final String key, final int currentOrderID, final String orderType, final String date, final int fromWhere, final String tabType, final String status,  List<HeaderProperty>headers) throws Exception {
        // Task wrapper reporting under "loadMedicineOrderDetail".
        new AsyncTask<Void, Void, MedicineOrderDetail>() {
            @Override
            protected MedicineOrderDetail doInBackground(Void... voids) {
                // Eight arguments select the blocking overload.
                return loadMedicineOrderDetail(key, currentOrderID, orderType, date, fromWhere, tabType, status, headers);
            }

            @Override
            protected void onPostExecute(MedicineOrderDetail result) {
                // Completion on every outcome.
                events.onComplete();
                // Null means failure or an empty reply.
                if(result != null)
                    events.onProgress("loadMedicineOrderDetail", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();

    }

    /**
     * Task wrapper around getPatientPACSOperations, reporting under "GetPatientPACSOperations".
     */
    public void getPatientPacsOperationsAsync(final String key, final int receptionID, final String date, final int userID, List<HeaderProperty>headers) throws Exception {
        new AsyncTask<Void, Void, PatientPacsOperationList>() {
            @Override
            protected PatientPacsOperationList doInBackground(Void... voids) {
                // The blocking method's name uses upper-case PACS; the mixed-case
                // getPatientPacsOperations names only the wrappers.
                return getPatientPACSOperations(key, receptionID, date, userID, headers);
            }

            @Override
            protected void onPostExecute(PatientPacsOperationList result) {
                // Fires on the main thread for every outcome.
                events.onComplete();
                // A null list is not reported.
                if(result != null)
                    events.onProgress("GetPatientPACSOperations", result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        }.execute();
    }
	
	 /**
	  * Header-list overload for GetPatientMedicines. It declares Integer as the progress type,
	  * which is never published, and executes with an explicit empty array.
	  */
	 public void getPatientMedicines(String publicKey,int receptionID  ,String date ,  final List<HeaderProperty> headers ) throws Exception{
		  // The task is kept in a local only so that execute can be called on it afterwards.
		  AsyncTask<Void, Integer, PatientMedicineList > task= 
			 new  AsyncTask<Void, Integer, PatientMedicineList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Runs on the main thread before the worker starts.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(PatientMedicineList result) {
				    	// Fires after every outcome, before any onProgress.
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("GetPatientMedicines",result);
				    }
					@Override
					protected PatientMedicineList doInBackground(Void... params) {
					  // getPatientMedicines2 does the blocking work. It has this overload's
					  // parameter list with a different return type, so it cannot share the name.
					  return  getPatientMedicines2(publicKey,receptionID ,date  ,headers);
					}
			 };
		
			 // new Void[0] is the same as passing no arguments to the varargs execute.
			 task.execute(new Void[0]);
	 }

	 /**
	  * Header-list overload for GetPathologicalDoctors, reporting a ConsultationDoctors under
	  * "GetPathologicalDoctors".
	  */
	 public void getPathologicalDoctors(String publicKey,int receptionID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, ConsultationDoctors > task= 
			 new  AsyncTask<Void, Integer, ConsultationDoctors>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification on the main thread.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(ConsultationDoctors result) {
				    	// Completion for every outcome.
				    	events.onComplete();
				    	// Null from a failure is not reported.
				    	if(result!=null)
				    	events.onProgress("GetPathologicalDoctors",result);
				    }
					@Override
					protected ConsultationDoctors doInBackground(Void... params) {
					  // getPathologicalDoctors2 carries the blocking request; its parameters match
					  // this method's, so the two need different names.
					  return  getPathologicalDoctors2(publicKey,receptionID    ,headers);
					}
			 };
		
			 // Execution starts the worker at once.
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check plus null headers for SavePathologyOperationResult; the six-argument
	  * overload starts the task.
	  */
	 public void savePathologyOperationResult(String publicKey,PathologyResult operationResult,int objectID,String protocolNo,int userID ) throws Exception{
	         // Throws before any task exists when events is null.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         // A null list means the request carries no extra HTTP headers.
	         savePathologyOperationResult( publicKey, operationResult,objectID,protocolNo,userID ,null);
	 }
	 /**
	  * Task wrapper for SavePathologyOperationResult. The server text arrives under
	  * "SavePathologyOperationResult".
	  */
	 public void savePathologyOperationResult(String publicKey,PathologyResult operationResult,int objectID,String protocolNo,int userID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, String > task= 
			 new  AsyncTask<Void, Integer, String>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(String result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// savePathologyOperationResult2 returns "" after a failure, so onProgress
				    	// then receives an empty string.
				    	if(result!=null)
				    	events.onProgress("SavePathologyOperationResult",result);
				    }
					@Override
					protected String doInBackground(Void... params) {
					  // operationResult is serialized as the res element by the blocking method.
					  return  savePathologyOperationResult2(publicKey,operationResult ,objectID,protocolNo,userID    ,headers);
					}
			 };
		
			 // Executes immediately.
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for savePatientDiary. The reply is a PatientDiaryList rather than plain
	  * text.
	  */
	 public void savePatientDiary(String publicKey,PatientDiary patientDiary,int receptionID,int orderID,int userType,String orderType,String date,int userID ) throws Exception{
	         // Refuses to start without a listener.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         // Forwards with null headers.
	         savePatientDiary( publicKey, patientDiary,receptionID,orderID,userType,orderType,date,userID ,null);
	 }
	 /**
	  * Task wrapper reporting the returned PatientDiaryList under "savePatientDiary".
	  */
	 public void savePatientDiary(String publicKey,PatientDiary patientDiary,int receptionID,int orderID,int userType,String orderType,String date,int userID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, PatientDiaryList > task= 
			 new  AsyncTask<Void, Integer, PatientDiaryList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(PatientDiaryList result) {
				    	// Completion for every outcome.
				    	events.onComplete();
				    	// Null means the save failed or the reply was empty.
				    	if(result!=null)
				    	events.onProgress("savePatientDiary",result);
				    }
					@Override
					protected PatientDiaryList doInBackground(Void... params) {
					  // receptionID and orderID, and userType and userID, are int pairs; their
					  // order must match savePatientDiary2.
					  return  savePatientDiary2(publicKey,patientDiary ,receptionID,orderID,userType,orderType,date,userID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for saveMedicineOrderPlan. It delegates with null headers.
	  */
	 public void saveMedicineOrderPlan(String publicKey,MedicineOrderDetail medicineOrderArr,int orderID,String date,int fromWhere,String status,int userID ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveMedicineOrderPlan( publicKey, medicineOrderArr,orderID,date,fromWhere,status,userID ,null);
	 }
	 /**
	  * Task wrapper; the server answers with a MedicineOrderDetail reported under
	  * "saveMedicineOrderPlan".
	  */
	 public void saveMedicineOrderPlan(String publicKey,MedicineOrderDetail medicineOrderArr,int orderID,String date,int fromWhere,String status,int userID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, MedicineOrderDetail > task= 
			 new  AsyncTask<Void, Integer, MedicineOrderDetail>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(MedicineOrderDetail result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// Null results are not reported.
				    	if(result!=null)
				    	events.onProgress("saveMedicineOrderPlan",result);
				    }
					@Override
					protected MedicineOrderDetail doInBackground(Void... params) {
					  // Seven values plus headers go to the blocking saveMedicineOrderPlan2.
					  return  saveMedicineOrderPlan2(publicKey,medicineOrderArr ,orderID,date,fromWhere,status,userID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for saveNurseOrderPlan. It delegates with null headers.
	  */
	 public void saveNurseOrderPlan(String publicKey,NurseOrderDetail nurseOrderArr,int orderID,String date,int fromWhere,int userID ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveNurseOrderPlan( publicKey, nurseOrderArr,orderID,date,fromWhere,userID ,null);
	 }
	 /**
	  * Task wrapper reporting a NurseOrderDetail under "saveNurseOrderPlan".
	  */
	 public void saveNurseOrderPlan(String publicKey,NurseOrderDetail nurseOrderArr,int orderID,String date,int fromWhere,int userID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, NurseOrderDetail > task= 
			 new  AsyncTask<Void, Integer, NurseOrderDetail>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(NurseOrderDetail result) {
				    	// Completion for every outcome.
				    	events.onComplete();
				    	// A null detail is not reported.
				    	if(result!=null)
				    	events.onProgress("saveNurseOrderPlan",result);
				    }
					@Override
					protected NurseOrderDetail doInBackground(Void... params) {
					  // saveNurseOrderPlan2 sends nurseOrderArr as the element of the same name.
					  return  saveNurseOrderPlan2(publicKey,nurseOrderArr ,orderID,date,fromWhere,userID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for saveMedicineOrder. The order goes out as a MedicineOrder2 and comes back
	  * as a MedicineOrder.
	  */
	 public void saveMedicineOrder(String publicKey,MedicineOrder2 medicineOrder,int receptionID,String date,int userID ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveMedicineOrder( publicKey, medicineOrder,receptionID,date,userID ,null);
	 }
	 /**
	  * Task wrapper reporting the returned MedicineOrder under "saveMedicineOrder".
	  */
	 public void saveMedicineOrder(String publicKey,MedicineOrder2 medicineOrder,int receptionID,String date,int userID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, MedicineOrder > task= 
			 new  AsyncTask<Void, Integer, MedicineOrder>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(MedicineOrder result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// A null order means failure or an empty reply.
				    	if(result!=null)
				    	events.onProgress("saveMedicineOrder",result);
				    }
					@Override
					protected MedicineOrder doInBackground(Void... params) {
					  // The blocking saveMedicineOrder2 registers the class mapping and the float
					  // marshaller before sending.
					  return  saveMedicineOrder2(publicKey,medicineOrder ,receptionID,date,userID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for saveMedicineOrderDetail, which sends one Prescription2.
	  */
	 public void saveMedicineOrderDetail(String publicKey,Prescription2 medicineOrder,int orderID,String date,int fromWhere,String status,int userID ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveMedicineOrderDetail( publicKey, medicineOrder,orderID,date,fromWhere,status,userID ,null);
	 }
	 /**
	  * Task wrapper reporting a MedicineOrderDetail under "saveMedicineOrderDetail".
	  */
	 public void saveMedicineOrderDetail(String publicKey,Prescription2 medicineOrder,int orderID,String date,int fromWhere,String status,int userID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, MedicineOrderDetail > task= 
			 new  AsyncTask<Void, Integer, MedicineOrderDetail>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(MedicineOrderDetail result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// Null results are not reported.
				    	if(result!=null)
				    	events.onProgress("saveMedicineOrderDetail",result);
				    }
					@Override
					protected MedicineOrderDetail doInBackground(Void... params) {
					  // The blocking saveMedicineOrderDetail2 sends the prescription as the
					  // medicineOrder element.
					  return  saveMedicineOrderDetail2(publicKey,medicineOrder ,orderID,date,fromWhere,status,userID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for saveNurseOrder, whose input is a PatientOrder.
	  */
	 public void saveNurseOrder(String publicKey,PatientOrder nurseOrder,int receptionID,String date,int userID ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveNurseOrder( publicKey, nurseOrder,receptionID,date,userID ,null);
	 }
	 /**
	  * Task wrapper reporting a NurseOrderResult under "saveNurseOrder".
	  */
	 public void saveNurseOrder(String publicKey,PatientOrder nurseOrder,int receptionID,String date,int userID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, NurseOrderResult > task= 
			 new  AsyncTask<Void, Integer, NurseOrderResult>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(NurseOrderResult result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// A null result is not reported.
				    	if(result!=null)
				    	events.onProgress("saveNurseOrder",result);
				    }
					@Override
					protected NurseOrderResult doInBackground(Void... params) {
					  // The blocking saveNurseOrder2 sends the PatientOrder as the nurseOrder
					  // element.
					  return  saveNurseOrder2(publicKey,nurseOrder ,receptionID,date,userID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for UpdateNurseObservation. It delegates with null headers.
	  */
	 public void updateNurseObservation(String publicKey,NurseObservation nurseObservation,int receptionID,int userID ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         updateNurseObservation( publicKey, nurseObservation,receptionID,userID ,null);
	 }
	 /**
	  * Task wrapper; the server text arrives under "UpdateNurseObservation", or as "" after a
	  * failure.
	  */
	 public void updateNurseObservation(String publicKey,NurseObservation nurseObservation,int receptionID,int userID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, String > task= 
			 new  AsyncTask<Void, Integer, String>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(String result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// An empty string from a failure still passes this test.
				    	if(result!=null)
				    	events.onProgress("UpdateNurseObservation",result);
				    }
					@Override
					protected String doInBackground(Void... params) {
					  // The blocking method serializes nurseObservation as the element n.
					  return  updateNurseObservation2(publicKey,nurseObservation ,receptionID,userID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for saveNurseOrderDetail, which sends a NurseOrderDetail2.
	  */
	 public void saveNurseOrderDetail(String publicKey,NurseOrderDetail2 nurseOrder,int orderID,String date,int fromWhere,int userID ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveNurseOrderDetail( publicKey, nurseOrder,orderID,date,fromWhere,userID ,null);
	 }
	 /**
	  * Task wrapper reporting a NurseOrderDetail under "saveNurseOrderDetail".
	  */
	 public void saveNurseOrderDetail(String publicKey,NurseOrderDetail2 nurseOrder,int orderID,String date,int fromWhere,int userID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, NurseOrderDetail > task= 
			 new  AsyncTask<Void, Integer, NurseOrderDetail>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(NurseOrderDetail result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// Null is not reported.
				    	if(result!=null)
				    	events.onProgress("saveNurseOrderDetail",result);
				    }
					@Override
					protected NurseOrderDetail doInBackground(Void... params) {
					  // The blocking saveNurseOrderDetail2 maps NurseOrderDetail2 on its envelope
					  // before sending.
					  return  saveNurseOrderDetail2(publicKey,nurseOrder ,orderID,date,fromWhere,userID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for GetDiagnosis. The keyword search runs in the three-argument overload
	  * further down.
	  */
	 public void getDiagnosis(String publicKey,String keyword ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         // Null headers are forwarded.
	         getDiagnosis( publicKey, keyword ,null);
	 }
	 /**
	  * Listener check for GetMedicineDetails, which looks up by a QR code string for one
	  * reception.
	  */
	 public void getMedicineDetails(String publicKey,String qrCode,int receptionID ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         getMedicineDetails( publicKey, qrCode,receptionID ,null);
	 }
	 /**
	  * Task wrapper reporting a StatusResult under "GetMedicineDetails".
	  */
	 public void getMedicineDetails(String publicKey,String qrCode,int receptionID  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, StatusResult > task= 
			 new  AsyncTask<Void, Integer, StatusResult>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(StatusResult result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// A null StatusResult is not reported.
				    	if(result!=null)
				    	events.onProgress("GetMedicineDetails",result);
				    }
					@Override
					protected StatusResult doInBackground(Void... params) {
					  // qrCode is sent unchanged as the qrCode element.
					  return  getMedicineDetails2(publicKey,qrCode ,receptionID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Task wrapper for ValidateUser; the UserInfo arrives under "ValidateUser". It has no
	  * listener check of its own, so events must already be set.
	  */
	 public void validateUser(String publicKey,String userName,String password  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, UserInfo > task= 
			 new  AsyncTask<Void, Integer, UserInfo>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification on the main thread.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(UserInfo result) {
				    	// Completion for every outcome.
				    	events.onComplete();
				    	// A null UserInfo, from a fault, an empty reply or an exception, is not
				    	// reported.
				    	if(result!=null)
				    	events.onProgress("ValidateUser",result);
				    }
					@Override
					protected UserInfo doInBackground(Void... params) {
					  // The credentials go to validateUser2, which sends them as the userName and
					  // password elements.
					  return  validateUser2(publicKey,userName ,password    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Task wrapper for GetDiagnosis, reporting a DiagnosisList under "GetDiagnosis".
	  */
	 public void getDiagnosis(String publicKey,String keyword  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, DiagnosisList > task= 
			 new  AsyncTask<Void, Integer, DiagnosisList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(DiagnosisList result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// Null results are not reported.
				    	if(result!=null)
				    	events.onProgress("GetDiagnosis",result);
				    }
					@Override
					protected DiagnosisList doInBackground(Void... params) {
					  // keyword reaches the server as the keyWord element.
					  return  getDiagnosis2(publicKey,keyword    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Task wrapper for GetConsultationClinics, reporting a ClinicList under
	  * "GetConsultationClinics".
	  */
	 public void getConsultationClinics(String publicKey  , final List<HeaderProperty> headers ) throws Exception{
		  AsyncTask<Void, Integer, ClinicList > task= 
			 new  AsyncTask<Void, Integer, ClinicList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(ClinicList result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// A null ClinicList is not reported.
				    	if(result!=null)
				    	events.onProgress("GetConsultationClinics",result);
				    }
					@Override
					protected ClinicList doInBackground(Void... params) {
					  // publicKey is the only value the blocking call sends.
					  return  getConsultationClinics2(publicKey    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 /**
	  * Listener check for GetOperations. It delegates with null headers.
	  */
	 public void getOperations(String publicKey,boolean onlyShortList,int receptionID ) throws Exception{
	         // Throws when no listener is set.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         getOperations( publicKey, onlyShortList,receptionID ,null);
	 }
	 /**
	  * The boolean onlyShortList is captured like the other arguments and passed unchanged to
	  * getOperations2.
	  */
	 public void getOperations(String publicKey,boolean onlyShortList,int receptionID  , final List<HeaderProperty> headers ) throws Exception{
		  // Task typed to OperationList; results arrive under "GetOperations".
		  AsyncTask<Void, Integer, OperationList > task= 
			 new  AsyncTask<Void, Integer, OperationList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // Start notification.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(OperationList result) {
				    	// Completion on every outcome.
				    	events.onComplete();
				    	// Null is not reported.
				    	if(result!=null)
				    	events.onProgress("GetOperations",result);
				    }
					@Override
					protected OperationList doInBackground(Void... params) {
					  // getOperations2 sends the boolean as the onlyShortList element.
					  return  getOperations2(publicKey,onlyShortList ,receptionID    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

/**
 * Blocking call of GetPathologyOperationResult. It returns a PathologyResult from the first child
 * of the reply body, or null after a fault, an empty body or an exception; the fault and the
 * exception also reach onError.
 */
public PathologyResult getPathologyOperationResult(String publicKey,int operationID,int pathologyID,int userID  , final List<HeaderProperty> headers ){
         // A SOAP 1.1 envelope is built fresh for each call.
         SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
         // Same envelope flags as the other requests: no type attributes on values and .NET-style
         // encoding.
         envelope.implicitTypes=true;
 		 envelope.dotNet=true;		 
		 // Operation name and namespace must agree with the SOAP action used below.
		 SoapObject request=new SoapObject("http://tempuri.org/","GetPathologyOperationResult"); 
		request.addProperty("publicKey",publicKey);
		// Integer.valueOf gives the same boxed value autoboxing would; three int ids follow
		// publicKey in this order.
		request.addProperty("operationID",Integer.valueOf(operationID));
		request.addProperty("pathologyID",Integer.valueOf(pathologyID));
		request.addProperty("userID",Integer.valueOf(userID));
		
		 // The request becomes the outgoing body.
		 envelope.setOutputSoapObject(request);
		 // The transport reads url and timeout at this moment.
		 HttpTransportSE transport =new HttpTransportSE(url,timeout);
		 try {
             // headers null means no extra HTTP headers.
             if(headers!=null)
                 transport.call("http://tempuri.org/GetPathologyOperationResult",envelope,headers);
             else transport.call("http://tempuri.org/GetPathologyOperationResult",envelope);
             // The reply is read from the envelope, not from call's return value.
             Object result=envelope.bodyIn;
         if (result instanceof SoapFault) {
                 // a SOAP fault is passed on to the listener as an exception
                 SoapFault fault = (SoapFault)result;

                 Exception exception = new Exception(fault.faultstring );
            // Guarded because direct callers may leave events null.
            if(events!=null)
                events.onError(exception);
         }else{   
             // A body that is neither a fault nor a SoapObject throws ClassCastException here, and
             // the catch reports it.
             SoapObject response = (SoapObject) result;
            // Zero children returns null without onError.
            if (response.getPropertyCount() > 0) {
                 // The first child must be a complex element; a primitive makes this cast throw
                 // into the catch.
                 SoapObject result_sav =(SoapObject)response.getProperty(0);
                return new PathologyResult(result_sav);                 
                 }
         }
         }catch (Exception e) {
               // Transport, parse and cast failures all end here.
               if(events!=null)
                   events.onError(e);
        	   // The stack trace also goes to the log.
        	   e.printStackTrace();
         }
         // Shared exit for every failure path.
         return null;		 
}

/**
 * Blocking call of ValidateUser. It returns a UserInfo built from the first child of the reply, or
 * null when the server faults, the body is empty or any exception occurs.
 */
public UserInfo validateUser2(String publicKey,String userName,String password  , final List<HeaderProperty> headers ){
         SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
         envelope.implicitTypes=true;
 		 envelope.dotNet=true;		 
		 // Operation name used both for the request element and for the SOAP action below.
		 SoapObject request=new SoapObject("http://tempuri.org/","ValidateUser"); 
		// Three String elements are sent: publicKey, userName and password, in that order.
		request.addProperty("publicKey",publicKey);
		request.addProperty("userName",userName);
		request.addProperty("password",password);
		
		 envelope.setOutputSoapObject(request);
		 // Transport configured from the current url and timeout.
		 HttpTransportSE transport =new HttpTransportSE(url,timeout);
		 try {
             // Chooses between the calls with and without extra HTTP headers.
             if(headers!=null)
                 transport.call("http://tempuri.org/ValidateUser",envelope,headers);
             else transport.call("http://tempuri.org/ValidateUser",envelope);
             // Parsed reply body.
             Object result=envelope.bodyIn;
         // Only the fault's text, not the fault object, reaches the listener.
         if (result instanceof SoapFault) {
                 SoapFault fault = (SoapFault)result;

                 Exception exception = new Exception(fault.faultstring );
            if(events!=null)
                events.onError(exception);
         }else{   
             // A non-SoapObject body throws ClassCastException into the catch.
             SoapObject response = (SoapObject) result;
            // A reply with no child gives null and no onError, which the async wrapper turns into
            // onComplete alone.
            if (response.getPropertyCount() > 0) {
                 // The first child is handed to UserInfo to read.
                 SoapObject result_sav =(SoapObject)response.getProperty(0);
                return new UserInfo(result_sav);                 
                 }
         }
         }catch (Exception e) {
               // Reports transport and parse failures when a listener is present.
               if(events!=null)
                   events.onError(e);
        	   // The stack trace is logged.
        	   e.printStackTrace();
         }
         // Reached after any failure or an empty reply.
         return null;		 
}

/**
 * Blocking call of GetConsultationClinics; publicKey is the only request element. It returns a
 * ClinicList or null.
 */
public ClinicList getConsultationClinics2(String publicKey  , final List<HeaderProperty> headers ){
         SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
         envelope.implicitTypes=true;
 		 envelope.dotNet=true;		 
		 SoapObject request=new SoapObject("http://tempuri.org/","GetConsultationClinics"); 
		// The only parameter the operation takes.
		request.addProperty("publicKey",publicKey);
		
		 envelope.setOutputSoapObject(request);
		 // Per-call transport using url and timeout.
		 HttpTransportSE transport =new HttpTransportSE(url,timeout);
		 try {
             // Header list, if any, is sent as extra HTTP headers.
             if(headers!=null)
                 transport.call("http://tempuri.org/GetConsultationClinics",envelope,headers);
             else transport.call("http://tempuri.org/GetConsultationClinics",envelope);
             // Parsed body after the call.
             Object result=envelope.bodyIn;
         // Faults are turned into an Exception for onError.
         if (result instanceof SoapFault) {
                 SoapFault fault = (SoapFault)result;

                 Exception exception = new Exception(fault.faultstring );
            if(events!=null)
                events.onError(exception);
         }else{   
             // Any other non-SoapObject body fails the cast and is caught below.
             SoapObject response = (SoapObject) result;
            // Empty replies return null silently.
            if (response.getPropertyCount() > 0) {
                 SoapObject result_sav =(SoapObject)response.getProperty(0);
                // The first child is read by ClinicList.
                return new ClinicList(result_sav);                 
                 }
         }
         }catch (Exception e) {
               // Listener report for caught failures.
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         // Null for all failure paths.
         return null;		 
}

/**
 * Blocking call of GetDiagnosis. The keyword parameter is sent under the element name keyWord,
 * with a capital W.
 */
public DiagnosisList getDiagnosis2(String publicKey,String keyword  , final List<HeaderProperty> headers ){
         SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
         envelope.implicitTypes=true;
 		 envelope.dotNet=true;		 
		 SoapObject request=new SoapObject("http://tempuri.org/","GetDiagnosis"); 
		request.addProperty("publicKey",publicKey);
		// The element name differs from the Java parameter name; the server sees keyWord.
		request.addProperty("keyWord",keyword);
		
		 envelope.setOutputSoapObject(request);
		 // Per-call transport.
		 HttpTransportSE transport =new HttpTransportSE(url,timeout);
		 try {
             // Optional extra HTTP headers.
             if(headers!=null)
                 transport.call("http://tempuri.org/GetDiagnosis",envelope,headers);
             else transport.call("http://tempuri.org/GetDiagnosis",envelope);
             // Reply body.
             Object result=envelope.bodyIn;
         // A fault goes to onError and leads to null.
         if (result instanceof SoapFault) {
                 SoapFault fault = (SoapFault)result;

                 Exception exception = new Exception(fault.faultstring );
            if(events!=null)
                events.onError(exception);
         }else{   
             // Cast of the normal reply.
             SoapObject response = (SoapObject) result;
            // Zero children means null without onError.
            if (response.getPropertyCount() > 0) {
                 SoapObject result_sav =(SoapObject)response.getProperty(0);
                // DiagnosisList reads the first child.
                return new DiagnosisList(result_sav);                 
                 }
         }
         }catch (Exception e) {
               // Caught failures reach the listener.
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         // Null after any failure.
         return null;		 
}

/**
 * Blocking call of GetPathologicalDoctors for one reception. It returns a ConsultationDoctors or
 * null.
 */
public ConsultationDoctors getPathologicalDoctors2(String publicKey,int receptionID  , final List<HeaderProperty> headers ){
         SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
         envelope.implicitTypes=true;
 		 envelope.dotNet=true;		 
		 SoapObject request=new SoapObject("http://tempuri.org/","GetPathologicalDoctors"); 
		request.addProperty("publicKey",publicKey);
		// receptionID is boxed and sent after publicKey.
		request.addProperty("receptionID",Integer.valueOf(receptionID));
		
		 envelope.setOutputSoapObject(request);
		 // Per-call transport.
		 HttpTransportSE transport =new HttpTransportSE(url,timeout);
		 try {
             // Optional extra HTTP headers.
             if(headers!=null)
                 transport.call("http://tempuri.org/GetPathologicalDoctors",envelope,headers);
             else transport.call("http://tempuri.org/GetPathologicalDoctors",envelope);
             // Reply body after the call.
             Object result=envelope.bodyIn;
         // Fault handling mirrors the other operations.
         if (result instanceof SoapFault) {
                 SoapFault fault = (SoapFault)result;

                 Exception exception = new Exception(fault.faultstring );
            if(events!=null)
                events.onError(exception);
         }else{   
             // Cast of the normal reply.
             SoapObject response = (SoapObject) result;
            // An empty reply returns null.
            if (response.getPropertyCount() > 0) {
                 SoapObject result_sav =(SoapObject)response.getProperty(0);
                // ConsultationDoctors reads the first child; the same type is returned by
                // GetConsultationDoctors.
                return new ConsultationDoctors(result_sav);                 
                 }
         }
         }catch (Exception e) {
               // Caught failures are reported.
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         // Null on failure.
         return null;		 
}

/**
 * Blocking call of saveMedicineOrder. It sends a MedicineOrder2 and returns a MedicineOrder parsed
 * from the reply, or null after a fault, an empty body or an exception.
 */
public MedicineOrder saveMedicineOrder2(String publicKey,MedicineOrder2 medicineOrder,int receptionID,String date,int userID  , final List<HeaderProperty> headers ){
         SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
         envelope.implicitTypes=true;
 		 envelope.dotNet=true;		 
		 // The operation name starts lower-case here and in the SOAP action below; both must match
		 // the service exactly, since XML names are case-sensitive.
		 SoapObject request=new SoapObject("http://tempuri.org/","saveMedicineOrder"); 
		    envelope.addMapping("http://tempuri.org/","medicineOrder",new MedicineOrder2().getClass());// maps the medicineOrder element to its class
			// MarshalFloat is registered on this envelope only, so float, double and decimal
			// values can be written and read while this request is serialized.
			MarshalFloat rs=new MarshalFloat();rs.register(envelope);
		request.addProperty("publicKey",publicKey);
		// The order object is added as one property and is serialized by ksoap2 under the mapping
		// registered above.
		request.addProperty("medicineOrder",medicineOrder);
		// The remaining scalars follow the order object in this sequence.
		request.addProperty("receptionID",Integer.valueOf(receptionID));
		request.addProperty("date",date);
		request.addProperty("userID",Integer.valueOf(userID));
		
		 envelope.setOutputSoapObject(request);
		 // Per-call transport.
		 HttpTransportSE transport =new HttpTransportSE(url,timeout);
		 try {
             // Optional extra HTTP headers.
             if(headers!=null)
                 transport.call("http://tempuri.org/saveMedicineOrder",envelope,headers);
             else transport.call("http://tempuri.org/saveMedicineOrder",envelope);
             // Reply body.
             Object result=envelope.bodyIn;
         // A fault goes to onError and the method returns null.
         if (result instanceof SoapFault) {
                 SoapFault fault = (SoapFault)result;

                 Exception exception = new Exception(fault.faultstring );
            if(events!=null)
                events.onError(exception);
         }else{   
             // Cast of the normal reply.
             SoapObject response = (SoapObject) result;
            // An empty reply returns null without onError.
            if (response.getPropertyCount() > 0) {
                 SoapObject result_sav =(SoapObject)response.getProperty(0);
                // MedicineOrder reads the first child of the reply.
                return new MedicineOrder(result_sav);                 
                 }
         }
         }catch (Exception e) {
               // Caught failures reach the listener.
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         // Null on every failure path.
         return null;		 
}


	/**
	 * Blocking call of loadMedicineOrderDetail. It returns a MedicineOrderDetail or null; onError
	 * fires on a fault or an exception but not on an empty reply.
	 */
	public MedicineOrderDetail loadMedicineOrderDetail(String publicKey,
			int currentOrderID, String orderType, String date, int fromWhere,
			String tabType, String status, List<HeaderProperty> headerList) {

		// Fresh SOAP 1.1 envelope.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Lower-case operation name, matching the SOAP action below.
		SoapObject request = new SoapObject("http://tempuri.org/",
				"loadMedicineOrderDetail");

		// Seven elements in order: publicKey, currentOrderID, orderType, date, fromWhere, tabType,
		// status.
		request.addProperty("publicKey", publicKey);
		request.addProperty("currentOrderID", currentOrderID);
		request.addProperty("orderType", orderType);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("tabType", tabType);
		request.addProperty("status", status);
		// Request becomes the outgoing body.
		envelope.setOutputSoapObject(request);
		// Per-call transport from url and timeout.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// headerList null selects the call without extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/loadMedicineOrderDetail", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/loadMedicineOrderDetail", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Non-fault body cast to SoapObject.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Zero children returns null silently.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					// The first child must be complex for this cast.
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					MedicineOrderDetail result = new MedicineOrderDetail(s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported when a listener exists.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null after any failure.
		return null;
	}

	/**
	 * Blocking call of saveMedicineOrderPlan. It sends the whole MedicineOrderDetail and returns
	 * the server's MedicineOrderDetail, or null on failure.
	 */
	public MedicineOrderDetail saveMedicineOrderPlan2(String publicKey,
			MedicineOrderDetail medicineOrderArr, int orderID, String date,
			int fromWhere, String status, int userID,
			List<HeaderProperty> headerList) {
		// Fresh envelope.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"saveMedicineOrderPlan");
		// the order array is mapped to the single prescription type
		envelope.addMapping("http://tempuri.org/", "medicineOrderArr",
				new Prescription2().getClass());
		// MarshalHashtable adds Hashtable support to this envelope only; most other requests do
		// not register it.
		new MarshalHashtable().register(envelope);
		request.addProperty("publicKey", publicKey);
		// The detail object is added as one property under medicineOrderArr.
		request.addProperty("medicineOrderArr", medicineOrderArr);
		request.addProperty("orderID", orderID);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("status", status);
		// userID is the last element.
		request.addProperty("userID", userID);
		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/saveMedicineOrderPlan", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/saveMedicineOrderPlan", envelope);
			}

			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					// First child read as a complex element.
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					MedicineOrderDetail result = new MedicineOrderDetail(s);

					return result;

				}

			}

		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;

	}

	/**
	 * Blocking call of saveMedicineOrderDetail: one Prescription2 in, a MedicineOrderDetail out,
	 * or null on failure.
	 */
	public MedicineOrderDetail saveMedicineOrderDetail2(String publicKey,
			Prescription2 medicineOrder, int orderID, String date,
			int fromWhere, String status, int userID,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"saveMedicineOrderDetail");

		// Registers Prescription2 under the medicineOrder element name in the service namespace,
		// matching the property added below.
		envelope.addMapping("http://tempuri.org/", "medicineOrder",
				new Prescription2().getClass());

		// Hashtable marshalling on this envelope as well.
		new MarshalHashtable().register(envelope);

		request.addProperty("publicKey", publicKey);
		// The prescription is added under the mapped name.
		request.addProperty("medicineOrder", medicineOrder);
		request.addProperty("orderID", orderID);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("status", status);
		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/saveMedicineOrderDetail",
						envelope, headerList);
			} else {
				ht.call("http://tempuri.org/saveMedicineOrderDetail", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// MedicineOrderDetail reads the first child.
					MedicineOrderDetail result = new MedicineOrderDetail(s);
					return result;
				}

			}

		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;

	}

	/**
	 * Blocking call of saveNurseOrder. It sends a PatientOrder and returns a NurseOrderResult, or
	 * null after a fault, an empty body or an exception.
	 */
	public NurseOrderResult saveNurseOrder2(String publicKey,
			PatientOrder nurseOrder, int receptionID, String date, int userID,
			List<HeaderProperty> headerList) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"saveNurseOrder");

		// PatientOrder is registered under the nurseOrder element name used for the property
		// below.
		envelope.addMapping("http://tempuri.org/", "nurseOrder",
				new PatientOrder().getClass());

		request.addProperty("publicKey", publicKey);
		// The order object is serialized through that mapping.
		request.addProperty("nurseOrder", nurseOrder);
		request.addProperty("receptionID", receptionID);
		request.addProperty("date", date);
		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/saveNurseOrder", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/saveNurseOrder", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// NurseOrderResult reads the first child; loadNurseOrder returns the same
					// type.
					NurseOrderResult result = new NurseOrderResult(s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;

	}

	/**
	 * Blocking call of loadNurseOrderDetail. It takes the same parameters as
	 * loadMedicineOrderDetail minus status, and returns a NurseOrderDetail or null.
	 */
	public NurseOrderDetail loadNurseOrderDetail(String publicKey,
			int currentOrderID, String orderType, String date, int fromWhere,
			String tabType, List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"loadNurseOrderDetail");

		// Six elements, from publicKey to tabType, in this order.
		request.addProperty("publicKey", publicKey);
		request.addProperty("currentOrderID", currentOrderID);
		request.addProperty("orderType", orderType);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("tabType", tabType);
		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/loadNurseOrderDetail", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/loadNurseOrderDetail", envelope);
			}

			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// NurseOrderDetail reads the first child.
					NurseOrderDetail result = new NurseOrderDetail(s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of saveNurseOrderPlan. It sends the NurseOrderDetail as the nurseOrderArr
	 * element and returns a NurseOrderDetail or null.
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
		// The detail object is added as a single property.
		request.addProperty("nurseOrderArr", nurseOrderArr);
		request.addProperty("orderID", orderID);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("userID", userID);
		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/saveNurseOrderPlan", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/saveNurseOrderPlan", envelope);
			}

			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// NurseOrderDetail reads the first child.
					NurseOrderDetail result = new NurseOrderDetail(s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of saveNurseOrderDetail: a NurseOrderDetail2 in, a NurseOrderDetail out, or
	 * null on failure.
	 */
	public NurseOrderDetail saveNurseOrderDetail2(String publicKey,
			NurseOrderDetail2 nurseOrder, int orderID, String date,
			int fromWhere, int userID, List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"saveNurseOrderDetail");
		// Maps NurseOrderDetail2 to the nurseOrder element name added below.
		envelope.addMapping("http://tempuri.org/", "nurseOrder",
				new NurseOrderDetail2().getClass());
		request.addProperty("publicKey", publicKey);
		// The order detail is serialized under that mapping.
		request.addProperty("nurseOrder", nurseOrder);
		request.addProperty("orderID", orderID);
		request.addProperty("date", date);
		request.addProperty("fromWhere", fromWhere);
		request.addProperty("userID", userID);
		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/saveNurseOrderDetail", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/saveNurseOrderDetail", envelope);
			}

			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// NurseOrderDetail reads the first child.
					NurseOrderDetail result = new NurseOrderDetail(s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of GetOperations. onlyShortList is sent as a boolean element; the method
	 * returns an OperationList or null.
	 */
	public OperationList getOperations2(String publicKey,
			boolean onlyShortList, int receptionID,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetOperations");
		request.addProperty("publicKey", publicKey);
		// The boolean is boxed to Boolean by addProperty.
		request.addProperty("onlyShortList", onlyShortList);
		request.addProperty("receptionID", receptionID);
		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/GetOperations", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/GetOperations", envelope);
			}

			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// OperationList reads the first child.
					OperationList result = new OperationList(s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of loadPatientDiary. It returns a PatientDiaryList or null after a fault, an
	 * empty reply or an exception.
	 */
	public PatientDiaryList loadPatientDiary(String publicKey,
			int receptionID, int currentOrderID, int userType,
			String orderType, String date, String tabType,
			List<HeaderProperty> headerList) {
		// Fresh SOAP 1.1 envelope.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"loadPatientDiary");

		// Seven elements in this order, starting with publicKey and ending with tabType.
		request.addProperty("publicKey", publicKey);
		request.addProperty("receptionID", receptionID);
		request.addProperty("currentOrderID", currentOrderID);
		request.addProperty("userType", userType);
		request.addProperty("orderType", orderType);
		request.addProperty("date", date);
		request.addProperty("tabType", tabType);

		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/loadPatientDiary", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/loadPatientDiary", envelope);
			}

			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// PatientDiaryList reads the first child; savePatientDiary2 returns the same
					// type.
					PatientDiaryList result = new PatientDiaryList(s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of savePatientDiary. It sends one PatientDiary entry and gets back a
	 * PatientDiaryList, or null on failure.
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

		// PatientDiary is mapped under the patientDiary element name used for the property below.
		envelope.addMapping("http://tempuri.org/", "patientDiary",
				new PatientDiary().getClass());

		request.addProperty("publicKey", publicKey);
		// The diary entry is serialized through that mapping.
		request.addProperty("patientDiary", patientDiary);
		request.addProperty("receptionID", receptionID);
		request.addProperty("orderID", orderID);
		request.addProperty("userType", userType);
		request.addProperty("orderType", orderType);
		request.addProperty("date", date);
		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/savePatientDiary", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/savePatientDiary", envelope);
			}

			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// The returned list is parsed from the first child.
					PatientDiaryList result = new PatientDiaryList(s);
					return result;
				}

			}

		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of GetPatientMedicines for a reception and a date. It returns a
	 * PatientMedicineList or null.
	 */
	public PatientMedicineList getPatientMedicines2(String publicKey,
			int receptionID, String date, List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetPatientMedicines");

		// Three elements: publicKey, receptionID and date.
		request.addProperty("publicKey", publicKey);
		request.addProperty("receptionID", receptionID);
		request.addProperty("date", date);
		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/GetPatientMedicines", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/GetPatientMedicines", envelope);
			}

			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// PatientMedicineList reads the first child.
					PatientMedicineList result = new PatientMedicineList(s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of GetPatientPACSOperations. userID is added before date, so the elements go
	 * out in that order even though the parameter list names date first.
	 */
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
		// Added third, ahead of date.
		request.addProperty("userID", userID);
		request.addProperty("date", date);

		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/GetPatientPACSOperations",
						envelope, headerList);
			} else {
				ht.call("http://tempuri.org/GetPatientPACSOperations", envelope);
			}

			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// PatientPacsOperationList reads the first child.
					PatientPacsOperationList result = new PatientPacsOperationList(
							s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of GetConsultationPatientList. It returns a ReceptionList or null.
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

		// Six elements, from publicKey to consStatus.
		request.addProperty("publicKey", publicKey);
		request.addProperty("userID", userID);
		request.addProperty("clinicID", clinicID);
		request.addProperty("receptionDate", receptionDate);
		request.addProperty("receptionNo", receptionNo);
		// consStatus is the extra filter that GetPatientList does not send.
		request.addProperty("consStatus", consStatus);
		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/GetConsultationPatientList",
						envelope, headerList);
			} else {
				ht.call("http://tempuri.org/GetConsultationPatientList",
						envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// ReceptionList reads the first child.
					ReceptionList result = new ReceptionList(s);
					return result;
				}

			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;

	}

	/**
	 * Blocking call of GetPatientList. It returns a ReceptionList or null.
	 */
	public ReceptionList getPatientList(String publicKey, int userID,
			int clinicID, String receptionDate, String receptionNo,
			List<HeaderProperty> headerList) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetPatientList");

		// Five elements, from publicKey to receptionNo.
		request.addProperty("publicKey", publicKey);
		request.addProperty("userID", userID);
		request.addProperty("clinicID", clinicID);
		request.addProperty("receptionDate", receptionDate);
		request.addProperty("receptionNo", receptionNo);
		envelope.setOutputSoapObject(request);
		// Per-call transport.
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headerList != null) {
				ht.call("http://tempuri.org/GetPatientList", envelope,
						headerList);
			} else {
				ht.call("http://tempuri.org/GetPatientList", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;

			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;

				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject resultsRequestSOAP = (SoapObject) response;
				// Empty replies return null.
				if (resultsRequestSOAP.getPropertyCount() > 0) {
					SoapObject s = (SoapObject) resultsRequestSOAP
							.getProperty(0);
					// ReceptionList reads the first child, as in GetConsultationPatientList.
					ReceptionList result = new ReceptionList(s);
					return result;
				}

			}

		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}


	/**
	 * Blocking call of GetTriagePatients with seven filter elements. It returns a
	 * TriagePatientList or null.
	 */
	public TriagePatientList getTriagePatients(String publicKey, int userID, String date, int clinicID, int triageCode, String barcode, String keyword, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "GetTriagePatients");

		// Elements are written in the order they are added, from publicKey through keyword.
		request.addProperty("publicKey", publicKey);

		request.addProperty("userID", userID);

		request.addProperty("date", date);

		request.addProperty("clinicID", clinicID);

		request.addProperty("triageCode", triageCode);

		request.addProperty("barcode", barcode);

		request.addProperty("keyword", keyword);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/GetTriagePatients", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/GetTriagePatients", envelope);
			}
			Object response = envelope.bodyIn;
			// A null response fails this test. The cast below then passes,
			// result.getPropertyCount() throws a NullPointerException, and the catch reports it
			// through events.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				SoapObject result = (SoapObject) response;
				// Zero children returns null without onError.
				if (result.getPropertyCount() > 0) {
					// The raw first child is cast when the list is built; a primitive child throws
					// ClassCastException into the catch.
					Object obj = result.getProperty(0);
					return new TriagePatientList((SoapObject) obj);
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of GetMedicineDetails by QR code. It returns a StatusResult or null.
	 */
	public StatusResult getMedicineDetails2(String publicKey, String qrCode, int receptionID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "GetMedicineDetails");

		request.addProperty("publicKey", publicKey);

		// The QR text is sent unchanged.
		request.addProperty("qrCode", qrCode);

		request.addProperty("receptionID", receptionID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/GetMedicineDetails", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/GetMedicineDetails", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Empty replies return null.
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// StatusResult reads the first child.
					return new StatusResult((SoapObject) obj);
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/**
	 * Blocking call of UploadFile. The payload is sent as the string form of file under the
	 * element f; the method returns the server's text, or "" after a fault, an exception or an
	 * unexpected reply.
	 */
	public String uploadFile(ByteVector file, String fileName, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "UploadFile");

		// file must be non-null. A NullPointerException here is thrown before the try and is not
		// reported through events.
		request.addProperty("f", file.toString());

		// The label is sent as the fileName element.
		request.addProperty("fileName", fileName);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/UploadFile", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/UploadFile", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children falls through to "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact class test, so only a plain SoapPrimitive is turned into text here.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// An empty string, not null, marks failure, so the async wrapper still calls onProgress.
		return "";
	}

	/**
	 * Blocking call of NewMedicine. The amount parameter goes out as the medicineAmount element;
	 * the method returns the reply text or "".
	 */
	public String newMedicine(String publicKey, int receptionID, int medicineID, double amount, int userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "NewMedicine");

		// Registered on this envelope because medicineAmount is a double.
		new MarshalFloat().register(envelope);

		request.addProperty("publicKey", publicKey);

		request.addProperty("receptionID", receptionID);

		request.addProperty("medicineID", medicineID);

		// Element name differs from the Java parameter amount.
		request.addProperty("medicineAmount", amount);

		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/NewMedicine", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/NewMedicine", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class match for SoapPrimitive.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string on every failure path.
		return "";
	}

	/**
	 * Blocking call of SaveMedicine. Unlike NewMedicine, the double goes out as amount and an
	 * orderID is included.
	 */
	public String saveMedicine(String publicKey, int receptionID, int medicineID, int orderID, double amount, int userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "SaveMedicine");

		// Needed because amount is a double.
		new MarshalFloat().register(envelope);

		request.addProperty("publicKey", publicKey);

		request.addProperty("receptionID", receptionID);

		request.addProperty("medicineID", medicineID);

		// orderID comes between medicineID and amount.
		request.addProperty("orderID", orderID);

		request.addProperty("amount", amount);

		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/SaveMedicine", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/SaveMedicine", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string after any failure.
		return "";
	}

	/**
	 * Blocking call of NewOperation with nine elements. It returns the reply text, or "" after a
	 * failure.
	 */
	public String newOperation(String publicKey, int receptionID, int userID, int labID, int operationID, String operationDefinition, String operationDate, int operationAmount, int operationType, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "NewOperation");

		// Elements follow the parameter order exactly.
		request.addProperty("publicKey", publicKey);

		request.addProperty("receptionID", receptionID);

		request.addProperty("userID", userID);

		request.addProperty("labID", labID);

		request.addProperty("operationID", operationID);

		request.addProperty("operationDefinition", operationDefinition);

		request.addProperty("operationDate", operationDate);

		request.addProperty("operationAmount", operationAmount);

		request.addProperty("operationType", operationType);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/NewOperation", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/NewOperation", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string after any failure.
		return "";
	}

	/**
	 * Blocking call of AddDiagnosis. It returns the reply text or "".
	 */
	public String addDiagnosis(String publicKey, int receptionID, int diagnosisID, int diagnosisType, int userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "AddDiagnosis");

		// Five elements, from publicKey to userID.
		request.addProperty("publicKey", publicKey);

		request.addProperty("receptionID", receptionID);

		request.addProperty("diagnosisID", diagnosisID);

		request.addProperty("diagnosisType", diagnosisType);

		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/AddDiagnosis", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/AddDiagnosis", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string after any failure.
		return "";
	}

	/**
	 * Blocking call of NewConsultation. userID is a String element here while the other ids are
	 * ints; the method returns the reply text or "".
	 */
	public String newConsultation(String publicKey, int receptionID, int clinicID, int doctorID, String reason, boolean isUrgent, boolean isImmobile, String userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "NewConsultation");

		request.addProperty("publicKey", publicKey);

		request.addProperty("receptionID", receptionID);

		request.addProperty("clinicID", clinicID);

		request.addProperty("doctorID", doctorID);

		request.addProperty("reason", reason);

		// The booleans are boxed and sent as separate isUrgent and isImmobile elements.
		request.addProperty("isUrgent", isUrgent);

		request.addProperty("isImmobile", isImmobile);

		// Sent as text because the parameter is a String.
		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/NewConsultation", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/NewConsultation", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string after any failure.
		return "";
	}

	/**
	 * Blocking call of saveNurseFollowNote. It returns the reply text, or null, not "", after a
	 * fault, an exception or an unrecognised reply.
	 */
	public String saveNurseFollowNote(String publicKey, int oldNurseFollowNoteId, int receptionID, String date, String time, String note, int userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "saveNurseFollowNote");

		envelope.addMapping("http://tempuri.org/", "nurseOrder", new PatientOrder().getClass());

		request.addProperty("publicKey", publicKey);

		// date, time and note follow as three separate text elements.
		request.addProperty("oldNurseFollowNoteId", oldNurseFollowNoteId);

		request.addProperty("receptionID", receptionID);

		request.addProperty("date", date);

		request.addProperty("time", time);

		request.addProperty("note", note);

		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/saveNurseFollowNote", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/saveNurseFollowNote", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives null here.
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Null here makes the async wrapper skip onProgress after a failure.
		return null;
	}

	/**
	 * Blocking call of DeleteConsultation. It returns the reply text or "".
	 */
	public String deleteConsultation(String publicKey, int objectID, int userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "DeleteConsultation");

		// Three elements: publicKey, objectID, userID.
		request.addProperty("publicKey", publicKey);

		request.addProperty("objectID", objectID);

		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/DeleteConsultation", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/DeleteConsultation", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string after any failure.
		return "";
	}

	/**
	 * Blocking call of SaveAnemnesisDetails. The Anamnesis goes out as the element a, mapped to
	 * its class on this envelope; the method returns the reply text or "".
	 */
	public String saveAnemnesisDetails(String publicKey, int receptionID, Anamnesis a, int userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "SaveAnemnesisDetails");

		// The mapping name a must match the property name used below.
		envelope.addMapping("http://tempuri.org/", "a", new Anamnesis().getClass());

		request.addProperty("publicKey", publicKey);

		request.addProperty("receptionID", receptionID);

		// The anamnesis object is serialized under that mapping.
		request.addProperty("a", a);

		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/SaveAnemnesisDetails", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/SaveAnemnesisDetails", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string after any failure.
		return "";
	}

	/**
	 * Blocking call of SaveConsultation. It returns the reply text or "".
	 */
	public String saveConsultation(String publicKey, int consultationID, String consultationResult, String consultationStatus, int doctorID, int userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "SaveConsultation");

		// Six elements, from publicKey to userID.
		request.addProperty("publicKey", publicKey);

		request.addProperty("consultationID", consultationID);

		request.addProperty("consultationResult", consultationResult);

		request.addProperty("consultationStatus", consultationStatus);

		request.addProperty("doctorID", doctorID);

		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/SaveConsultation", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/SaveConsultation", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string after any failure.
		return "";
	}

	/**
	 * Blocking call of SavePathologyOperationResult. The PathologyResult is sent as the element
	 * res and the reply text is returned, or "" after a failure.
	 */
	public String savePathologyOperationResult2(String publicKey, PathologyResult res, int objectID, String protocolNo, int userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "SavePathologyOperationResult");

		// The mapping name res matches the property name below.
		envelope.addMapping("http://tempuri.org/", "res", new PathologyResult().getClass());

		request.addProperty("publicKey", publicKey);

		// The result object is serialized under that mapping.
		request.addProperty("res", res);

		request.addProperty("objectID", objectID);

		request.addProperty("protocolNo", protocolNo);

		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/SavePathologyOperationResult", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/SavePathologyOperationResult", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string after any failure.
		return "";
	}

	/**
	 * Blocking call of UpdateNurseObservation. The NurseObservation goes out as the element n; the
	 * method returns the reply text or "".
	 */
	public String updateNurseObservation2(String publicKey, NurseObservation n, int receptionID, int userID, java.util.List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
	    	SoapObject request = new SoapObject("http://tempuri.org/", "UpdateNurseObservation");

		// The mapping name n matches the property name below.
		envelope.addMapping("http://tempuri.org/", "n", new NurseObservation().getClass());

		request.addProperty("publicKey", publicKey);

		// The observation is serialized under that mapping.
		request.addProperty("n", n);

		request.addProperty("receptionID", receptionID);

		request.addProperty("userID", userID);

		envelope.setOutputSoapObject(request);

		// Per-call transport.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeout);
		try {
			// Optional extra HTTP headers.
			if (headers != null) {
				httpTransport.call("http://tempuri.org/UpdateNurseObservation", envelope, headers);
			} else {
				httpTransport.call("http://tempuri.org/UpdateNurseObservation", envelope);
			}
			// Parsed body.
			Object response = envelope.bodyIn;
			// Fault text goes to onError.
			if (response instanceof SoapFault) {
				SoapFault fault = (SoapFault) response;
				Exception ex = new Exception(fault.faultstring);
				if (events != null) {
					events.onError(ex);
				}
			} else {
				// Cast of the normal reply.
				SoapObject result = (SoapObject) response;
				// Zero children gives "".
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// Exact-class SoapPrimitive check.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return ((SoapPrimitive) obj).toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			// Caught failures are reported.
			if (events != null) {
				events.onError(e);
			}
			e.printStackTrace();
		}
		// Empty string after any failure.
		return "";
	}

	
	/**
	 * Listener check, then getRadiologyLaboratoriesAsync with null headers; the LaboratoriesResult
	 * arrives under "GetRadiologyLaboratories".
	 */
	public void loadRadiologyLaboratoriesAsync(String publicKey) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        this.getRadiologyLaboratoriesAsync(publicKey, null);
    }
	
	/**
	 * Listener check, then getMedicinesAsync; the OrderMedicines result arrives under
	 * "GetMedicines".
	 */
	public void loadMedicinesAsync(String publicKey, int receptionId) throws Exception {
	  if(events == null)
	      throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	  getMedicinesAsync(publicKey, receptionId, null);
	}
	
	/**
	 * Shares its name with the four-argument task method; the argument count picks the overload,
	 * so this one only checks the listener.
	 */
	public void deletePatientOperationAsync(String publicKey, int objectId, int userId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.deletePatientOperationAsync(publicKey, objectId, userId, null);
	}
	
	/**
	 * Listener check, then newConsumableAsync with null headers; amount stays a double.
	 */
	public void requestNewConsumableAsync(String publicKey, int receptionId, int consumableId, double amount, int userId) throws Exception {
	  if(events == null)
	      throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	  newConsumableAsync(publicKey,receptionId, consumableId,amount,userId, null);
	}
	
	/**
	 * Listener check, then deleteNurseFollowNoteAsync. A failed delete skips onProgress because
	 * the blocking call returns null.
	 */
	public void requestDeleteNurseFollowNoteAsync(String publicKey, int receptionId, int noteId, int userId) throws Exception{
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    deleteNurseFollowNoteAsync(publicKey, receptionId, noteId,userId,null);
	}
	
	/**
	 * Listener check, then deleteDiagnosisAsync; the text arrives under "DeleteDiagnosis".
	 */
	public void requestDeleteDiagnosisAsync(String publicKey, int receptionId, int diagnosisId, int diagnosisType, int userId) throws Exception{
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    deleteDiagnosisAsync(publicKey, receptionId, diagnosisId,diagnosisType,userId,null);
	}
	
	/**
	 * Listener check, then getPatientConsumablesAsync for a reception and a date.
	 */
	public void loadPatientConsumablesAsync(String publicKey, int receptionId, String date) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	  	getPatientConsumablesAsync(publicKey, receptionId, date, null);
	}
	
	/**
	 * Listener check, then getPatientLisOperationsAsync; the list arrives under
	 * "GetPatientLISOperations".
	 */
	public void loadPatientLisOperationsAsync(String publicKey, int receptionId, String date, int userId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.getPatientLisOperationsAsync(publicKey,receptionId,date,userId,null);
	}
	
	/**
	 * Listener check, then getConsultationDoctorsAsync with null headers.
	 */
	public void startConsultationDoctorsAsync(String publicKey, int clinicID) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.getConsultationDoctorsAsync(publicKey,clinicID,null);
	}
	
	/**
	 * The three-argument overload is picked by argument count; this one only checks the listener.
	 */
	public void loadDeliveredBloodRequestsAsync(String publicKey, String receptionNo) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.loadDeliveredBloodRequestsAsync(publicKey, receptionNo, null);
	}
	/**
	 * Listener check, then the header-list overload, which reports under "GetLISLaboratories".
	 */
	public void getLisLaboratoriesAsync(String publicKey) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.getLisLaboratoriesAsync(publicKey, null);
	}
	
	/**
	 * Listener check, then the three-argument getConsumablesAsync.
	 */
	public void getConsumablesAsync(String publicKey, int receptionId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    getConsumablesAsync(publicKey, receptionId, null);
	}
	
	/**
	 * Listener check, then the four-argument deletePatientMedicineAsync.
	 */
	public void deletePatientMedicineAsync(String publicKey, int objectId, int userId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.deletePatientMedicineAsync(publicKey,objectId,userId,null);
	}

	/**
	 * Task wrapper for NewConsumable built with two small helpers: doRequest does the blocking
	 * call and notifyResult sends the callbacks.
	 */
	public void newConsumableAsync(String publicKey, int receptionId, int consumableId, double amount, int userId, List<HeaderProperty> headers) throws Exception {

		AsyncTask<Void,Void,String> task = new AsyncTask<Void, Void, String>() {
			// Plain helper, not an AsyncTask override; doInBackground forwards to it on the worker
			// thread.
			protected String doRequest(Void... voids) {
			    return newConsumable(publicKey,receptionId,consumableId, amount,userId,headers);
			}

			@Override
			protected String doInBackground(Void[] params) {
			    return doRequest(params);
			}

			@Override
			protected void onPostExecute(String s) {
				// Hands the result to the helper on the main thread.
				notifyResult(s);
			}

			// Called from onPostExecute, so it runs on the main thread.
			protected void notifyResult(String o) {
            	events.onComplete();
            	if (o != null)
                	events.onProgress("NewConsumable",o);
            }

			@Override
			protected void onPreExecute() {
				// Start notification before the worker runs.
				events.onStart();
			}
		};

		// Starts the worker at once.
		task.execute();
	}
	
	/**
	 * Listener check, then the five-argument remandMedicineOrderAsync with null headers.
	 */
	public void remandMedicineOrderAsync(String publicKey, int receptionId, int orderId, int userId) throws Exception{
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    remandMedicineOrderAsync(publicKey, receptionId, orderId, userId,null);
	}

	/**
	 * Task wrapper for DeleteDiagnosis, using the doRequest and notifyResult helpers.
	 */
	public void deleteDiagnosisAsync(String publicKey, int receptionId, int diagnosisId, int diagnosisType, int userId, List<HeaderProperty> headers) throws Exception {

		AsyncTask<Void,Void,String> task = new AsyncTask<Void, Void, String>() {
			protected String doRequest(Void... voids) {
			    // Six arguments select the blocking deleteDiagnosis.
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
            	// deleteDiagnosis returns "" after a failure, so onProgress still fires with an
            	// empty string.
            	if (o != null)
                	events.onProgress("DeleteDiagnosis",o);
            }

			@Override
			protected void onPreExecute() {
				// Start notification.
				events.onStart();
			}
		};

		task.execute();
	}
	
	/**
	 * Task wrapper for deleteNurseFollowNote.
	 */
	public void deleteNurseFollowNoteAsync(String publicKey, int receptionId, int noteId,int userId, List<HeaderProperty> headers) throws Exception {

		AsyncTask<Void,Void,String> task = new AsyncTask<Void, Void, String>() {
			protected String doRequest(Void... voids) {
			    // Five arguments select the blocking String method.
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
            	// deleteNurseFollowNote returns null after a failure, so only onComplete reaches
            	// the listener then.
            	if (o != null)
                	events.onProgress("deleteNurseFollowNote",o);
            }

			@Override
			protected void onPreExecute() {
				// Start notification.
				events.onStart();
			}
		};

		task.execute();
	}
	
	/**
	 * Task wrapper for DeletePatientOperation; the reply text arrives under
	 * "DeletePatientOperation".
	 */
	public void deletePatientOperationAsync(String publicKey, int objectId,int userId, List<HeaderProperty> headers) throws Exception {

		AsyncTask<Void,Void,String> task = new AsyncTask<Void, Void, String>() {
			protected String doRequest(Void... voids) {
			    // The blocking call returns "" on failure.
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
            	// Empty text after a failure still passes this test.
            	if (o != null)
                	events.onProgress("DeletePatientOperation",o);
            }

			@Override
			protected void onPreExecute() {
				// Start notification.
				events.onStart();
			}
		};

		task.execute();
	}
	
	/**
	 * Listener check, then the four-argument getPatientOperationsAsync.
	 */
	public void getPatientOperationsAsync(String publicKey, int receptionId, String date) throws Exception{
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    getPatientOperationsAsync(publicKey, receptionId, date, null);
	}
	
	/**
	 * Listener check, then the five-argument verifyPatientAsync, which calls
	 * setPatientVerifiedOperations.
	 */
	public void verifyPatientAsync(String publicKey, int opPerformerId, String processType, int userId) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	  	verifyPatientAsync(publicKey, opPerformerId, processType,userId, null);
	}
	
	/**
	 * Task wrapper for GetPatientLISOperations, reporting its PatientOperationList under
	 * "GetPatientLISOperations".
	 */
	public void getPatientLisOperationsAsync(String publicKey, int receptionId, String date, int userId, List<HeaderProperty> headers) throws Exception {

		AsyncTask<Void,Void,PatientOperationList> task = new AsyncTask<Void, Void, PatientOperationList>() {
			protected PatientOperationList doRequest(Void... voids) {
			    // getPatientLisOperations returns null on failure.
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
            	// A null list is not reported.
            	if (o != null)
                	events.onProgress("GetPatientLISOperations",o);
            }

			@Override
			protected void onPreExecute() {
				// Start notification.
				events.onStart();
			}
		};

		task.execute();
	}
	
	/**
	 * Task wrapper for GetPatientConsumables, reporting under "GetPatientConsumables".
	 */
	public void getPatientConsumablesAsync(String publicKey, int receptionId, String date, List<HeaderProperty> headers) throws Exception {

		AsyncTask<Void,Void,PatientConsumables> task = new AsyncTask<Void, Void, PatientConsumables>() {
			protected PatientConsumables doRequest(Void... voids) {
			    // The blocking call returns null on failure.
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
				// Null is not reported.
				if (o != null)
					events.onProgress("GetPatientConsumables",o);
			}

			@Override
			protected void onPreExecute() {
				// Start notification.
				events.onStart();
			}
		};

		task.execute();
	}
	
	/**
	 * Task wrapper for GetMedicines for one reception, reporting under "GetMedicines".
	 */
	public void getMedicinesAsync(String publicKey, int receptionId, List<HeaderProperty> headers) throws Exception {

		AsyncTask<Void,Void,OrderMedicines> task = new AsyncTask<Void, Void, OrderMedicines>() {
			protected OrderMedicines doRequest(Void... voids) {
			    // getMedicines returns null on failure.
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
            	// Null is not reported.
            	if (o != null)
                	events.onProgress("GetMedicines",o);
            }

			@Override
			protected void onPreExecute() {
				// Start notification.
				events.onStart();
			}
		};

		task.execute();
	}
	
	/**
	 * Task wrapper for LoadDeliveredBloodRequests, keyed by reception number.
	 */
	public void loadDeliveredBloodRequestsAsync(String publicKey, String receptionNo, List<HeaderProperty> headers) throws Exception{
		AsyncTask<Void,Void,BloodRequestList> task = new AsyncTask<Void, Void, BloodRequestList>() {
			protected BloodRequestList doRequest(Void... voids) {
			    // The blocking call returns a BloodRequestList or null.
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
            	if (o != null)
                	events.onProgress("loadNurseFollowNotes",o);
            }

			@Override
			protected void onPreExecute() {
				// Start notification.
				events.onStart();
			}
		};

		task.execute();
	}
	
	/**
	 * Task wrapper for GetRadiologyLaboratories.
	 */
	public void getRadiologyLaboratoriesAsync(String publicKey, List<HeaderProperty> headers) throws Exception {

		AsyncTask<Void,Void,LaboratoriesResult> task = new AsyncTask<Void, Void, LaboratoriesResult>() {
			protected LaboratoriesResult doRequest(Void... voids) {
			    // The blocking call returns null on failure.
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
            	// A null LaboratoriesResult is not reported.
            	if (o != null)
                	events.onProgress("GetRadiologyLaboratories",o);
            }

			@Override
			protected void onPreExecute() {
				// Start notification.
				events.onStart();
			}
		};

		task.execute();
	}
	
	/**
	 * Blocking call of LoadDeliveredBloodRequests, keyed by a reception number string rather than
	 * a numeric id. It returns a BloodRequestList or null.
	 */
	public BloodRequestList loadDeliveredBloodRequests(String publicKey, String receptionNo, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/",
                       "LoadDeliveredBloodRequests");
        // Two String elements: publicKey and receptionNo.
        request.addProperty("publicKey",publicKey);
        request.addProperty("receptionNo",receptionNo);
        
        envelope.setOutputSoapObject(request);
        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        // Declared outside the try but only assigned and read inside the non-fault branch.
        SoapObject table;
        try {
        	if(headers != null)
        		androidHttpTransport.call("http://tempuri.org/LoadDeliveredBloodRequests",envelope, headers);
        	else
        		androidHttpTransport.call("http://tempuri.org/LoadDeliveredBloodRequests",envelope);
            // The reply is read back from the envelope after the transport call. A result of type
            // SoapFault is turned into an Exception and passed to onError, and the method then
            // returns null instead of throwing.
            Object result = envelope.bodyIn;
            if ( result instanceof SoapFault ){
            	SoapFault fault = (SoapFault) result;
    			Exception exception = new Exception(fault.faultstring);
    			if(events != null)
    				events.onError(exception);
            }
            else{
                table = (SoapObject) result;
                // Zero children returns null without onError.
                if(table.getPropertyCount() > 0){
                	// The first child must be complex for BloodRequestList.
                	SoapObject root = (SoapObject) table.getProperty(0);
                	return new BloodRequestList(root);
        		}
            }
        } catch (Exception exception) {
        	// Caught failures are reported.
        	if(events != null)
        		events.onError(exception);
        	exception.printStackTrace();
        }
        // Null on failure.
        return null;
	}
	
	/**
	 * Blocking call of GetRadiologyLaboratories; publicKey is the only element. It returns a
	 * LaboratoriesResult or null.
	 */
	public LaboratoriesResult getRadiologyLaboratories(String publicKey, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/",
                       "GetRadiologyLaboratories");
        request.addProperty("publicKey",publicKey);
        
        envelope.setOutputSoapObject(request);
        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        SoapObject table;
        try {
        	// Optional extra HTTP headers.
        	if(headers != null)
        		androidHttpTransport.call("http://tempuri.org/GetRadiologyLaboratories",envelope, headers);
        	else
        		androidHttpTransport.call("http://tempuri.org/GetRadiologyLaboratories",envelope);
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if ( result instanceof SoapFault ){
            	SoapFault fault = (SoapFault) result;
    			Exception exception = new Exception(fault.faultstring);
    			if(events != null)
    				events.onError(exception);
            }
            else{
                // Cast of the normal reply.
                table = (SoapObject) result;
                // Empty replies return null.
                if(table.getPropertyCount() > 0){
                	SoapObject root = (SoapObject) table.getProperty(0);
                	// LaboratoriesResult is also the type returned for LIS and pathology
                	// laboratories.
                	return new LaboratoriesResult(root);
        		}
            }
        } catch (Exception exception) {
        	// Caught failures are reported.
        	if(events != null)
        		events.onError(exception);
        	exception.printStackTrace();
        }
        // Null on failure.
        return null;
	}
	
	/**
	 * Blocking call of GetMedicines for one reception. It returns an OrderMedicines or null.
	 */
	public OrderMedicines getMedicines(String publicKey, int receptionID, List<HeaderProperty> headers){
	  SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	  envelope.implicitTypes = true;
	  envelope.dotNet = true;
	  SoapObject request = new SoapObject("http://tempuri.org/","GetMedicines");
	  request.addProperty("publicKey",publicKey);
	  request.addProperty("receptionID",receptionID);
      
	  envelope.setOutputSoapObject(request);
	  // Per-call transport.
	  HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
	  SoapObject table;
	  try {
	      // Optional extra HTTP headers.
	      if(headers != null)
	          androidHttpTransport.call("http://tempuri.org/GetMedicines",envelope, headers);
	      else
	          androidHttpTransport.call("http://tempuri.org/GetMedicines",envelope);
	      // Parsed body.
	      Object result = envelope.bodyIn;
	      // Fault text goes to onError.
	      if ( result instanceof SoapFault ){
	          	SoapFault fault = (SoapFault) result;
	  			Exception exception = new Exception(fault.faultstring);
	  			if(events != null)
	  				events.onError(exception);
	      }
	      else{
	          // Cast of the normal reply.
	          table = (SoapObject) result;
	          // Empty replies return null.
	          if(table.getPropertyCount() > 0){
	              SoapObject root = (SoapObject) table.getProperty(0);
	              // OrderMedicines is also built by getOrderMedicines.
	              return new OrderMedicines(root);
	    	  }
	      }
	  } catch (Exception exception) {
	      // Caught failures are reported.
	      if(events != null)
	    	  events.onError(exception);
	      exception.printStackTrace();
	    }
	    // Null on failure.
	    return null;
	}
	
	/**
	 * Blocking call of GetPatientConsumables for a reception and a date. It returns a
	 * PatientConsumables or null.
	 */
	public PatientConsumables getPatientConsumables(String publicKey, int receptionID, String date, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/","GetPatientConsumables");
        request.addProperty("publicKey",publicKey);
        request.addProperty("receptionID",receptionID);
        request.addProperty("date",date);
        
        envelope.setOutputSoapObject(request);
        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        SoapObject table;
        try {
        	// Optional extra HTTP headers.
        	if(headers != null)
        		androidHttpTransport.call("http://tempuri.org/GetPatientConsumables",envelope, headers);
        	else
        		androidHttpTransport.call("http://tempuri.org/GetPatientConsumables",envelope);
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if ( result instanceof SoapFault ){
	           	SoapFault fault = (SoapFault) result;
    			Exception exception = new Exception(fault.faultstring);
    			if(events != null)
        			events.onError(exception);
            }
            else{
            	// Cast of the normal reply.
            	table = (SoapObject) result;
                // Empty replies return null.
                if(table.getPropertyCount() > 0){
                	SoapObject root = (SoapObject) table.getProperty(0);
                	// PatientConsumables reads the first child.
                	return new PatientConsumables(root);
        		}
            }
        } catch (Exception exception) {
        	// Caught failures are reported.
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // Null on failure.
	    return null;
	}
	
	/**
	 * Blocking call of GetPatientLISOperations; the operation name uses upper-case LIS. It returns
	 * a PatientOperationList or null.
	 */
	public PatientOperationList getPatientLisOperations(String publicKey, int receptionID, String date, int userID,  List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/","GetPatientLISOperations");
        request.addProperty("publicKey",publicKey);
        request.addProperty("receptionID",receptionID);
        request.addProperty("date",date);
        request.addProperty("userID",userID);
        
        envelope.setOutputSoapObject(request);
        
        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        SoapObject table;
        try {
        	// Optional extra HTTP headers.
        	if(headers != null)
        		androidHttpTransport.call("http://tempuri.org/GetPatientLISOperations",envelope, headers);
        	else
        		androidHttpTransport.call("http://tempuri.org/GetPatientLISOperations",envelope);
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if ( result instanceof SoapFault ){
            	SoapFault fault = (SoapFault) result;
    			Exception exception = new Exception(fault.faultstring);
    			if(events != null)
    				events.onError(exception);
            }
            else{
            	// Cast of the normal reply.
            	table = (SoapObject) result;
                // Empty replies return null.
                if(table.getPropertyCount() > 0){
                	SoapObject root = (SoapObject) table.getProperty(0);
                	// The same list type is returned for general and pathology operations.
                	return new PatientOperationList(root);
        		}
            }
        } catch (Exception exception) {
        	// Caught failures are reported.
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // Null on failure.
	    return null;
    }
	
	/**
	 * Blocking call of NewConsumable. It returns the reply text or "".
	 */
	public String newConsumable(String publicKey, int receptionID, int consumableID, double consumableAmount, int userID, List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/",
                       "NewConsumable");
        // the request carries a double value, so a marshaller is registered on the envelope
        MarshalFloat pi = new MarshalFloat();
        pi.register(envelope);
        request.addProperty("publicKey",publicKey);
		request.addProperty("receptionID",receptionID);
		request.addProperty("consumableID",consumableID);
		// consumableAmount is the double that the marshaller registered above writes.
		request.addProperty("consumableAmount",consumableAmount);
		request.addProperty("userID",userID);

        envelope.setOutputSoapObject(request);
        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);

        SoapObject table;
        try {
        	// Optional extra HTTP headers.
        	if(headers != null)
        		androidHttpTransport.call("http://tempuri.org/NewConsumable",envelope, headers);
        	else
        		androidHttpTransport.call("http://tempuri.org/NewConsumable",envelope);
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if ( result instanceof SoapFault ){
            	SoapFault fault = (SoapFault) result;
            	Exception exception = new Exception(fault.faultstring);
            	if(events != null)
        			events.onError(exception);
            }
            else{
            	// Cast of the normal reply.
            	table = (SoapObject) result;
                // Zero children falls through to "".
                if(table.getPropertyCount() > 0){
                	Object res = table.getProperty(0);
            		// The class test is exact, so an instance of a subclass of SoapPrimitive skips
            		// this branch and is returned only if it is also a String; any other value
            		// falls through to the empty string at the end.
            		if(res != null && res.getClass().equals(SoapPrimitive.class))
            			return ((SoapPrimitive) res).toString();
            		else if(res != null && res instanceof String)
            			return (String) res;
                }
            }
        } catch (Exception exception) {
        	// Caught failures are reported.
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // A fault, a caught exception and a failed table.getPropertyCount() check all end here with
	    // an empty string, not null, so newConsumableAsync still calls onProgress("NewConsumable",
	    // "") right after onError has fired.
	    return "";
	}
	
	/**
	 * Blocking call of DeleteDiagnosis. It returns the reply text or "".
	 */
	public String deleteDiagnosis(String publicKey, int receptionID,int diagnosisID, int diagnosisType,  int userID, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/","DeleteDiagnosis");
		
		// Five elements, from publicKey to userID.
		request.addProperty("publicKey",publicKey);
		request.addProperty("receptionID",receptionID);
		request.addProperty("diagnosisID",diagnosisID);
		request.addProperty("diagnosisType",diagnosisType);
		request.addProperty("userID",userID);
        
        envelope.setOutputSoapObject(request);
        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        
        SoapObject table;
        try {
        	// Optional extra HTTP headers.
        	if(headers != null)
        		androidHttpTransport.call("http://tempuri.org/DeleteDiagnosis",envelope, headers);
        	else
        		androidHttpTransport.call("http://tempuri.org/DeleteDiagnosis",envelope);
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if ( result instanceof SoapFault ){
            	SoapFault fault = (SoapFault) result;
    			Exception exception = new Exception(fault.faultstring);
    			if(events != null)
        			events.onError(exception);
            }
            else{
            	// Cast of the normal reply.
            	table = (SoapObject) result;
                // Zero children gives "".
                if(table.getPropertyCount() > 0){
                	Object res = table.getProperty(0);
            		// Exact-class SoapPrimitive check, then a String check.
            		if(res != null && res.getClass().equals(SoapPrimitive.class))
            			return ((SoapPrimitive) res).toString();
            		else if(res != null && res instanceof String)
            			return (String) res;
                }
            }
        } catch (Exception exception) {
        	// Caught failures are reported.
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // Empty string after any failure.
	    return "";
	}
	
	/**
	 * Blocking call of deleteNurseFollowNote. It returns null, not "", after any failure.
	 */
	public String deleteNurseFollowNote(String publicKey, int receptionID,int noteID,  int userID, List<HeaderProperty> headers){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/",
                       "deleteNurseFollowNote");
        
        // Four elements, from publicKey to userID.
        request.addProperty("publicKey",publicKey);
        request.addProperty("receptionID",receptionID);
        request.addProperty("noteID",noteID);
        request.addProperty("userID",userID);
        
        envelope.setOutputSoapObject(request);
        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        
        SoapObject table;
        try {
        	// Optional extra HTTP headers.
        	if(headers != null)
        		androidHttpTransport.call("http://tempuri.org/deleteNurseFollowNote",envelope, headers);
        	else
        		androidHttpTransport.call("http://tempuri.org/deleteNurseFollowNote",envelope);
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if ( result instanceof SoapFault ){
            	SoapFault fault = (SoapFault) result;
	        	Exception exception = new Exception(fault.faultstring);
				if(events != null)
	    			events.onError(exception);
            }
            else{
            	// Cast of the normal reply.
            	table = (SoapObject) result;
                // Zero children gives null.
                if(table.getPropertyCount() > 0){
                	Object res = table.getProperty(0);
            		// Exact-class SoapPrimitive check, then a String check.
            		if(res != null && res.getClass().equals(SoapPrimitive.class))
            			return ((SoapPrimitive) res).toString();
            		else if(res != null && res instanceof String)
            			return (String) res;
                }
            }
        } catch (Exception exception) {
        	// Caught failures are reported.
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // Null lets the async wrapper skip onProgress.
	    return null;
	}
	
	/**
	 * Blocking call of DeletePatientOperation. It returns the text or "".
	 */
	public String deletePatientOperation(String publicKey, int objectID, int userID,List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/",
                       "DeletePatientOperation");
        // Three elements: publicKey, objectID, userID.
        request.addProperty("publicKey",publicKey);
        request.addProperty("objectID",objectID);
        request.addProperty("userID",userID);
        
        envelope.setOutputSoapObject(request);
        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        
        SoapObject table;
        try {
        	// Optional extra HTTP headers.
        	if(headers != null)
        		androidHttpTransport.call("http://tempuri.org/DeletePatientOperation",envelope, headers);
        	else
        		androidHttpTransport.call("http://tempuri.org/DeletePatientOperation",envelope);
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if ( result instanceof SoapFault ){
            	SoapFault fault = (SoapFault) result;
    			Exception exception = new Exception(fault.faultstring);
    			if(events != null)
        			events.onError(exception);
            }
            else{
            	// Cast of the normal reply.
            	table = (SoapObject) result;
                // Zero children gives "".
                if(table.getPropertyCount() > 0){
                	Object res = table.getProperty(0);
            		// Exact-class SoapPrimitive check, then a String check.
            		if(res != null && res.getClass().equals(SoapPrimitive.class))
            			return ((SoapPrimitive) res).toString();
            		else if(res != null && res instanceof String)
            			return (String) res;
                }
            }
        } catch (Exception exception) {
        	// Caught failures are reported.
        	if(events != null)
    			events.onError(exception);
	    	exception.printStackTrace();
	    }
	    // Empty string after any failure.
	    return "";
	}
	
	/**
	 * Synchronous shortcut: it runs SetPatientVerifiedOperations on the calling thread with no
	 * extra headers and returns its text, so it belongs off the main thread.
	 */
	public String setPatientVerifiedOperations(String publicKey, int opPerformerId, String processType,  int userID){
		return setPatientVerifiedOperations(publicKey,opPerformerId,processType,userID, null);
	}
	
	/**
	 * Listener check, then the header-list getPathologyLaboratoriesAsync.
	 */
	public void getPathologyLaboratoriesAsync(String publicKey) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    this.getPathologyLaboratoriesAsync(publicKey, null);
	}
	
	/**
	 * Listener check, then the three-argument getReceptionDetailsAsync.
	 */
	public void getReceptionDetailsAsync(String publicKey, int receptionID) throws Exception {
	    if(events == null)
	        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	    getReceptionDetailsAsync(publicKey, receptionID, null);
	}

    /**
     * Listener check, then deletePatientMaterialAsync with null headers.
     */
    public void deletePatientMaterial(final String publicKey, final int objectID, final int userID) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        deletePatientMaterialAsync(publicKey, objectID, userID, null);
    }

    /**
     * Listener check, then savePatientTriageAsync with null headers; userID comes before
     * receptionID.
     */
    public void savePatientTriage(final String publicKey, final int userID, final int receptionID, final int triageCode) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        savePatientTriageAsync(publicKey, userID, receptionID, triageCode, null);
    }

    /**
     * Listener check, then getPatientPathologyOperationsAsync with null headers.
     */
    public void getPatientPathologyOperations(final String publicKey, final int receptionID, final String date) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getPatientPathologyOperationsAsync(publicKey, receptionID, date, null);
    }

    /**
     * Listener check, then getPatientVerificationOperationsAsync; receptionNo is a String.
     */
    public void getPatientVerificationOperations(final String publicKey, final String receptionNo) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getPatientVerificationOperationsAsync(publicKey, receptionNo, null);
    }

    /**
     * Listener check, then the two-argument loadNurseOrderDefinitionsAsync.
     */
    public void loadNurseOrderDefinitionsAsync(final String publicKey) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadNurseOrderDefinitionsAsync(publicKey, null);
    }

    /**
     * Listener check, then the three-argument getExaminationResultsAsync.
     */
    public void getExaminationResultsAsync(final String publicKey, final int receptionId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getExaminationResultsAsync(publicKey, receptionId, null);
    }

    /**
     * Listener check, then the four-argument getPacsOperationResultAsync.
     */
    public void getPacsOperationResultAsync(final String publicKey, final int operationID, final int userId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getPacsOperationResultAsync(publicKey, operationID, userId, null);
    }

    /**
     * Task wrapper for RemandMedicineOrder; the text arrives under "remandMedicineOrder", or as ""
     * after a failure.
     */
    public void remandMedicineOrderAsync(final String publicKey, final int receptionId, final int orderId, final int userId, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                // Five arguments select the blocking remandMedicineOrder.
                return remandMedicineOrder(publicKey, receptionId, orderId, userId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Completion for every outcome.
                events.onComplete();
                // "" from a failure passes this test.
                if (result != null) {
                    events.onProgress("remandMedicineOrder", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for DeletePatientMedicine, reporting under "DeletePatientMedicine".
     */
    public void deletePatientMedicineAsync(final String publicKey, final int objectId, final int userId, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                // The blocking call returns "" after failures.
                return deletePatientMedicine(publicKey, objectId, userId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Completion for every outcome.
                events.onComplete();
                // Any non-null text is reported.
                if (result != null) {
                    events.onProgress("DeletePatientMedicine", result);
                }

            }

        }.execute();

    }

    /**
     * Listener check, then the four-argument loadNurseFollowNotesAsync.
     */
    public void loadNurseFollowNotesAsync(final String publicKey, final int receptionId, final String date) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadNurseFollowNotesAsync(publicKey, receptionId, date, null);
    }

    /**
     * Task wrapper whose blocking call is setPatientVerifiedOperations; the tag reported is
     * "VerifyPatient", not the operation name.
     */
    public void verifyPatientAsync(final String publicKey, final int opPerformerId, final String processType, final int userId, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                // Passes processType as text.
                return setPatientVerifiedOperations(publicKey, opPerformerId, processType, userId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Completion for every outcome.
                events.onComplete();
                // "" after a failure is still reported.
                if (result != null) {
                    events.onProgress("VerifyPatient", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for GetPatientOperations.
     */
    public void getPatientOperationsAsync(final String publicKey, final int receptionID, final String date, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, PatientOperationList>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected PatientOperationList doInBackground(Void... params) {
                // Returns null on failure.
                return getPatientOperations(publicKey, receptionID, date, headers);
            }

            @Override
            protected void onPostExecute(PatientOperationList result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null) {
                    events.onProgress("GetPatientOperations", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for GetConsumables, reporting a ConsumableList under "GetConsumables".
     */
    public void getConsumablesAsync(final String publicKey, final int receptionID, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, ConsumableList>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected ConsumableList doInBackground(Void... params) {
                // Returns null on failure.
                return getConsumables(publicKey, receptionID, headers);
            }

            @Override
            protected void onPostExecute(ConsumableList result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null) {
                    events.onProgress("GetConsumables", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for ValidateUserViaQRCode; the UserInfo arrives under "ValidateUserViaQRCode".
     */
    public void validateUserViaQRCodeAsync(final String publicKey, final String qrCode, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, UserInfo>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected UserInfo doInBackground(Void... params) {
                // The blocking call returns null on failure or an empty reply.
                return validateUserViaQRCode(publicKey, qrCode, headers);
            }

            @Override
            protected void onPostExecute(UserInfo result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null) {
                    events.onProgress("ValidateUserViaQRCode", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for GetLISLaboratories.
     */
    public void getLisLaboratoriesAsync(final String publicKey, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, LaboratoriesResult>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected LaboratoriesResult doInBackground(Void... params) {
                // Returns null on failure.
                return getLisLaboratories(publicKey, headers);
            }

            @Override
            protected void onPostExecute(LaboratoriesResult result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null) {
                    events.onProgress("GetLISLaboratories", result);
                }

            }

        }.execute();

    }

    /**
     * Blocking login by QR code. It returns a UserInfo from the first child of the reply, or null
     * after a fault, an empty reply or an exception.
     */
    public UserInfo validateUserViaQRCode(final String publicKey, final String qrCode, final List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "ValidateUserViaQRCode");

        // Two elements: publicKey and qrCode.
        request.addProperty("publicKey", publicKey);
        request.addProperty("qrCode", qrCode);
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE transportSE = new HttpTransportSE(url, timeout);

        try {
            // Optional extra HTTP headers.
            if(headers != null) {
                transportSE.call("http://tempuri.org/ValidateUserViaQRCode", envelope, headers);
            } else {
                transportSE.call("http://tempuri.org/ValidateUserViaQRCode",envelope);
            }
            // Parsed body, tested below.
            Object obj = envelope.bodyIn;
            if (obj instanceof SoapFault) {
                // Reads bodyIn again; it is the same object just tested.
                SoapFault fault = (SoapFault) envelope.bodyIn;
                Exception ex = new Exception(fault.faultstring);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                // A non-SoapObject body throws into the catch.
                SoapObject response = (SoapObject) envelope.bodyIn;
                // Empty replies return null without onError.
                if(response.getPropertyCount() > 0) {
                    SoapObject result = (SoapObject) response.getProperty(0);
                    // UserInfo is the same type ValidateUser returns.
                    return new UserInfo(result);
                }
            }
        } catch(Exception ex) {
            // Caught failures are reported.
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of GetConsumables for one reception. It returns a ConsumableList or null.
     */
    public ConsumableList getConsumables(final String publicKey, final int receptionID, final List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetConsumables");

        request.addProperty("publicKey", publicKey);
        // receptionID is boxed explicitly; autoboxing would give the same value.
        request.addProperty("receptionID", Integer.valueOf(receptionID));
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE transportSE = new HttpTransportSE(url, timeout);

        try {
            // Optional extra HTTP headers.
            if(headers != null) {
                transportSE.call("http://tempuri.org/GetConsumables", envelope, headers);
            } else {
                transportSE.call("http://tempuri.org/GetConsumables",envelope);
            }
            // Parsed body.
            Object obj = envelope.bodyIn;
            // Fault text goes to onError.
            if (obj instanceof SoapFault) {
                SoapFault fault = (SoapFault) envelope.bodyIn;
                Exception ex = new Exception(fault.faultstring);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) envelope.bodyIn;
                // Empty replies return null.
                if(response.getPropertyCount() > 0) {
                    SoapObject result = (SoapObject) response.getProperty(0);
                    // ConsumableList reads the first child.
                    return new ConsumableList(result);
                }
            }
        } catch(Exception ex) {
            // Caught failures are reported.
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of GetLISLaboratories. It returns a LaboratoriesResult or null.
     */
    public LaboratoriesResult getLisLaboratories(final String publicKey, final List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetLISLaboratories");

        request.addProperty("publicKey", publicKey);
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE transportSE = new HttpTransportSE(url, timeout);

        try {
            // Optional extra HTTP headers.
            if(headers != null) {
                transportSE.call("http://tempuri.org/GetLISLaboratories", envelope, headers);
            } else {
                transportSE.call("http://tempuri.org/GetLISLaboratories",envelope);
            }
            // Parsed body.
            Object obj = envelope.bodyIn;
            // Fault text goes to onError.
            if (obj instanceof SoapFault) {
                SoapFault fault = (SoapFault) envelope.bodyIn;
                Exception ex = new Exception(fault.faultstring);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) envelope.bodyIn;
                // Empty replies return null.
                if(response.getPropertyCount() > 0) {
                    SoapObject result = (SoapObject) response.getProperty(0);
                    // Same result type as the radiology and pathology laboratory calls.
                    return new LaboratoriesResult(result);
                }
            }
        } catch(Exception ex) {
            // Caught failures are reported.
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of GetPatientOperations for a reception and a date. It returns a
     * PatientOperationList or null.
     */
    public PatientOperationList getPatientOperations(final String publicKey, final int receptionID, final String date, final List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetPatientOperations");

        request.addProperty("publicKey", publicKey);
        request.addProperty("receptionID", Integer.valueOf(receptionID));
        request.addProperty("date", date);
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE transportSE = new HttpTransportSE(url, timeout);

        try {
            // Optional extra HTTP headers.
            if(headers != null) {
                transportSE.call("http://tempuri.org/GetPatientOperations", envelope, headers);
            } else {
                transportSE.call("http://tempuri.org/GetPatientOperations",envelope);
            }
            // Parsed body.
            Object obj = envelope.bodyIn;
            // Fault text goes to onError.
            if (obj instanceof SoapFault) {
                SoapFault fault = (SoapFault) envelope.bodyIn;
                Exception ex = new Exception(fault.faultstring);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) envelope.bodyIn;
                // Empty replies return null.
                if(response.getPropertyCount() > 0) {
                    SoapObject result = (SoapObject) response.getProperty(0);
                    // PatientOperationList reads the first child.
                    return new PatientOperationList(result);
                }
            }
        } catch(Exception ex) {
            // Caught failures are reported.
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of RemandMedicineOrder. It returns the reply text or "".
     */
    public String remandMedicineOrder(final String publicKey, final int receptionId, final int orderId, final int userId, final List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "RemandMedicineOrder");

        request.addProperty("publicKey", publicKey);
        // Ids are boxed explicitly; the element names end in upper-case ID while the Java
        // parameters end in Id.
        request.addProperty("receptionID", Integer.valueOf(receptionId));

        request.addProperty("orderID", Integer.valueOf(orderId));

        request.addProperty("userID", Integer.valueOf(userId));
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE transportSE = new HttpTransportSE(url, timeout);

        try {
            // Optional extra HTTP headers.
            if(headers != null) {
                transportSE.call("http://tempuri.org/RemandMedicineOrder", envelope, headers);
            } else {
                transportSE.call("http://tempuri.org/RemandMedicineOrder",envelope);
            }
            // Parsed body.
            Object obj = envelope.bodyIn;
            // Fault text goes to onError.
            if (obj instanceof SoapFault) {
                SoapFault fault = (SoapFault) envelope.bodyIn;
                Exception ex = new Exception(fault.faultstring);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) envelope.bodyIn;
                // Zero children gives "".
                if(response.getPropertyCount() > 0) {
                    Object result = response.getProperty(0);
                    // This is an exact class match, so a subclass of SoapPrimitive falls through to
                    // the String check and then to "".
                    if(result != null && result.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive)result;
                        return primitive.toString();
                    } else if(result != null && result instanceof String) {
                        return (String) result;
                    }
                }
            }
        } catch(Exception ex) {
            // Caught failures are reported.
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        // Empty string after any failure.
        return "";
    }

    /**
     * Blocking call of DeletePatientMedicine. It returns the reply text or "".
     */
    public String deletePatientMedicine(final String publicKey, final int objectID, final int userId, final List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "DeletePatientMedicine");

        request.addProperty("publicKey", publicKey);
        // objectID then userID follow publicKey.
        request.addProperty("objectID", Integer.valueOf(objectID));

        request.addProperty("userID", Integer.valueOf(userId));
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE transportSE = new HttpTransportSE(url, timeout);

        try {
            // Optional extra HTTP headers.
            if(headers != null) {
                transportSE.call("http://tempuri.org/DeletePatientMedicine", envelope, headers);
            } else {
                transportSE.call("http://tempuri.org/DeletePatientMedicine",envelope);
            }
            // Parsed body.
            Object obj = envelope.bodyIn;
            // Fault text goes to onError.
            if (obj instanceof SoapFault) {
                SoapFault fault = (SoapFault) envelope.bodyIn;
                Exception ex = new Exception(fault.faultstring);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) envelope.bodyIn;
                // Zero children gives "".
                if(response.getPropertyCount() > 0) {
                    Object result = response.getProperty(0);
                    // Exact-class SoapPrimitive check.
                    if(result != null && result.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive)result;
                        return primitive.toString();
                    } else if(result != null && result instanceof String) {
                        return (String) result;
                    }
                }
            }
        } catch(Exception ex) {
            // Caught failures are reported.
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        // Empty string after any failure.
        return "";
    }

    /**
     * Blocking call of SetPatientVerifiedOperations. It returns the reply text or "".
     */
    public String setPatientVerifiedOperations(final String publicKey, final int opPerformerId, final String processType, final int userId, final List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "SetPatientVerifiedOperations");

        request.addProperty("publicKey", publicKey);
        // Unlike the other operations, these element names start upper-case: OpPerformerId,
        // ProcessType and UserId. XML names are case-sensitive, so they must stay as written.
        request.addProperty("OpPerformerId", Integer.valueOf(opPerformerId));
        request.addProperty("ProcessType", processType);
        request.addProperty("UserId", Integer.valueOf(userId));
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE transportSE = new HttpTransportSE(url, timeout);

        try {
            // Optional extra HTTP headers.
            if(headers != null) {
                transportSE.call("http://tempuri.org/SetPatientVerifiedOperations", envelope, headers);
            } else {
                transportSE.call("http://tempuri.org/SetPatientVerifiedOperations",envelope);
            }
            // Parsed body.
            Object obj = envelope.bodyIn;
            // Fault text goes to onError.
            if (obj instanceof SoapFault) {
                SoapFault fault = (SoapFault) envelope.bodyIn;
                Exception ex = new Exception(fault.faultstring);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) envelope.bodyIn;
                // Zero children gives "".
                if(response.getPropertyCount() > 0) {
                    Object result = response.getProperty(0);
                    // Exact-class SoapPrimitive check.
                    if(result != null && result.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive)result;
                        return primitive.toString();
                    } else if(result != null && result instanceof String) {
                        return (String) result;
                    }
                }
            }
        } catch(Exception ex) {
            // Caught failures are reported.
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        // Empty string after any failure.
        return "";
    }

    /**
     * Listener check, then loadMedicineUsageAsync with null headers.
     */
    public void loadMedicineUsageAsync(final String publicKey) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadMedicineUsageAsync(publicKey, null);
    }

    /**
     * Listener check, then the three-argument getPatientDiagnosisAsync.
     */
    public void getPatientDiagnosisAsync(final String publicKey, final int receptionId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getPatientDiagnosisAsync(publicKey, receptionId, null);
    }

    /**
     * Listener check, then the four-argument startTransfusionAsync.
     */
    public void startTransfusionAsync(final String publicKey, final int bloodProductID, final int userId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        startTransfusionAsync(publicKey, bloodProductID, userId, null);
    }

    /**
     * Listener check, then the four-argument loadNurseOrderAsync.
     */
    public void loadNurseOrderAsync(final String publicKey, final int receptionId, final String date) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadNurseOrderAsync(publicKey, receptionId, date, null);
    }

    /**
     * Listener check, then the three-argument getAnemnesisDetailsAsync.
     */
    public void getAnemnesisDetailsAsync(final String publicKey, final int receptionId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getAnemnesisDetailsAsync(publicKey, receptionId, null);
    }

    /**
     * Listener check, then the four-argument endTransfusionAsync.
     */
    public void endTransfusionAsync(final String publicKey, final int bloodProductID, final int userId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        endTransfusionAsync(publicKey, bloodProductID, userId, null);
    }

    /**
     * Listener check, then the four-argument loadMedicineOrderAsync.
     */
    public void loadMedicineOrderAsync(final String publicKey, final int receptionId, final String date) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadMedicineOrderAsync(publicKey, receptionId, date, null);
    }

    /**
     * Task wrapper for SavePatientTriage, reporting under "SavePatientTriage".
     */
    public void savePatientTriageAsync(final String publicKey, final int userID, final int receptionID, final int triageCode, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                // userID comes before receptionID, matching savePatientTriage's parameter order.
                return savePatientTriage(publicKey, userID, receptionID, triageCode, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Completion for every outcome.
                events.onComplete();
                // "" after a failure is still reported.
                if (result != null) {
                    events.onProgress("SavePatientTriage", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for DeletePatientMaterial, reporting under "DeletePatientMaterial".
     */
    public void deletePatientMaterialAsync(final String publicKey, final int objectID, final int userID, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                // The blocking call returns "" after failures.
                return deletePatientMaterial(publicKey, objectID, userID,  headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Completion for every outcome.
                events.onComplete();
                // Any non-null text is reported.
                if (result != null) {
                    events.onProgress("DeletePatientMaterial", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for GetPatientPathologyOperations.
     */
    public void getPatientPathologyOperationsAsync(final String publicKey, final int receptionID, final String date, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, PatientOperationList>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected PatientOperationList doInBackground(Void... params) {
                // Returns null on failure.
                return getPatientPathologyOperations(publicKey, receptionID, date, headers);
            }

            @Override
            protected void onPostExecute(PatientOperationList result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null) {
                    events.onProgress("GetPatientPathologyOperations", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for GetReceptionDetails, reporting a ReceptionRecord.
     */
    public void getReceptionDetailsAsync(final String publicKey, final int receptionID, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, ReceptionRecord>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected ReceptionRecord doInBackground(Void... params) {
                // Returns null on failure.
                return getReceptionDetails(publicKey, receptionID, headers);
            }

            @Override
            protected void onPostExecute(ReceptionRecord result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null) {
                    events.onProgress("GetReceptionDetails", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for GetPatientVerificationOperations, keyed by a reception number string.
     */
    public void getPatientVerificationOperationsAsync(final String publicKey, final String receptionNo, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, VerificationOperationList>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected VerificationOperationList doInBackground(Void... params) {
                // Returns null on failure.
                return getPatientVerificationOperations(publicKey, receptionNo, headers);
            }

            @Override
            protected void onPostExecute(VerificationOperationList result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null) {
                    events.onProgress("GetPatientVerificationOperations", result);
                }

            }

        }.execute();

    }

    /**
     * Task wrapper for GetPathologyLaboratories.
     */
    public void getPathologyLaboratoriesAsync(final String publicKey, final List<HeaderProperty> headers ) throws Exception {
        new AsyncTask<Void, Void, LaboratoriesResult>() {

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }

            @Override
            protected LaboratoriesResult doInBackground(Void... params) {
                // Returns null on failure.
                return getPathologyLaboratories(publicKey, headers);
            }

            @Override
            protected void onPostExecute(LaboratoriesResult result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null) {
                    events.onProgress("GetPathologyLaboratories", result);
                }

            }

        }.execute();

    }

    /**
     * Blocking call of GetReceptionDetails for one reception. It returns a ReceptionRecord or
     * null.
     */
    public ReceptionRecord getReceptionDetails(final String publicKey, final int receptionID, final List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetReceptionDetails");

        request.addProperty("publicKey", publicKey);
        request.addProperty("receptionID", Integer.valueOf(receptionID));
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE transportSE = new HttpTransportSE(url, timeout);

        try {
            // Optional extra HTTP headers.
            if(headers != null) {
                transportSE.call("http://tempuri.org/GetReceptionDetails", envelope, headers);
            } else {
                transportSE.call("http://tempuri.org/GetReceptionDetails",envelope);
            }
            // Parsed body.
            Object obj = envelope.bodyIn;
            // Fault text goes to onError.
            if (obj instanceof SoapFault) {
                SoapFault fault = (SoapFault) envelope.bodyIn;
                Exception ex = new Exception(fault.faultstring);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) envelope.bodyIn;
                // Empty replies return null.
                if(response.getPropertyCount() > 0) {
                    SoapObject result = (SoapObject) response.getProperty(0);
                    // ReceptionRecord reads the first child.
                    return new ReceptionRecord(result);
                }
            }
        } catch(Exception ex) {
            // Caught failures are reported.
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        // Null on failure.
        return null;
    }


    /**
     * Blocking call of GetPathologyLaboratories. It returns a LaboratoriesResult or null.
     */
    public LaboratoriesResult getPathologyLaboratories(String publicKey, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","GetPathologyLaboratories");
        request.addProperty("publicKey", publicKey);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            if (headers != null)
                androidHttpTransport.call("http://tempuri.org/GetPathologyLaboratories", envelope, headers);
            else
            androidHttpTransport.call("http://tempuri.org/GetPathologyLaboratories",
                    envelope);

            // A SOAP fault is reported to the listener; otherwise the first property holds the
            // result
            Object result = envelope.bodyIn;
            // A fault is not thrown. Its fault.faultstring text becomes the message of a plain
            // Exception that goes to the listener, and the method then returns null.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Any result that is neither a fault nor a SoapObject makes this cast throw
                // ClassCastException, which the catch below reports like a transport error.
                SoapObject response = (SoapObject) result;

                // Empty replies return null without onError.
                if (response.getPropertyCount() > 0) {
                    // The first child must be a complex element.
                    SoapObject list = (SoapObject) response.getProperty(0);
                    return new LaboratoriesResult(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of GetPatientPathologyOperations for a reception and a date. It returns a
     * PatientOperationList or null.
     */
    public PatientOperationList getPatientPathologyOperations(String publicKey, int receptionID, String date, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","GetPatientPathologyOperations");
        request.addProperty("publicKey", publicKey);
        request.addProperty("receptionID", receptionID);
        request.addProperty("date", date);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
            {
                androidHttpTransport.call("http://tempuri.org/GetPatientPathologyOperations", envelope, headers);
            }
            else
            {
                androidHttpTransport.call("http://tempuri.org/GetPatientPathologyOperations", envelope);
            }
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Empty replies return null.
                if (response.getPropertyCount() > 0)
                {
                    // The first child is parsed into the list.
                    SoapObject list = (SoapObject) response.getProperty(0);
                    return new PatientOperationList(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of GetPatientVerificationOperations by reception number. It returns a
     * VerificationOperationList or null.
     */
    public VerificationOperationList getPatientVerificationOperations(String publicKey, String receptionNo, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","GetPatientVerificationOperations");
        request.addProperty("publicKey", publicKey);
        request.addProperty("receptionNo", receptionNo);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
            {
                androidHttpTransport.call("http://tempuri.org/GetPatientVerificationOperations", envelope, headers);
            }
            else
            {
                androidHttpTransport.call("http://tempuri.org/GetPatientVerificationOperations", envelope);
            }
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Empty replies return null.
                if (response.getPropertyCount() > 0)
                {
                    // The first child is parsed into the list.
                    SoapObject list = (SoapObject) response.getProperty(0);
                    return new VerificationOperationList(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Returns "" rather than null on a fault, an exception, an empty response, or a first property
     * that is neither a SoapPrimitive nor a String. Callers should test for empty text, not null.
     */
    public String savePatientTriage(String publicKey, int userID , int receptionID, int triageCode, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","SavePatientTriage");
        request.addProperty("publicKey", publicKey);
        // userID precedes receptionID, so the elements go out in that order.
        request.addProperty("userID", userID);
        request.addProperty("receptionID", receptionID);
        request.addProperty("triageCode", triageCode);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
            {
                androidHttpTransport.call("http://tempuri.org/SavePatientTriage", envelope, headers);
            }
            else
            {
                androidHttpTransport.call("http://tempuri.org/SavePatientTriage", envelope);
            }
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Zero children gives "".
                if (response.getPropertyCount() > 0)
                {
                    Object list = response.getProperty(0);
                    // This is an exact class match, not instanceof, so a subclass of SoapPrimitive
                    // is not accepted here. It then fails the String check too and the method
                    // returns "".
                    if (list != null && list.getClass().equals(SoapPrimitive.class))
                        return ((SoapPrimitive) list).toString();
                    else
                    if (list != null && list instanceof String)
                        return (String) list;
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Blocking call of DeletePatientMaterial. It returns the reply text or "".
     */
    public String deletePatientMaterial(String publicKey, int objectID, int userID, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","DeletePatientMaterial");
        request.addProperty("publicKey", publicKey);
        // objectID then userID follow publicKey.
        request.addProperty("objectID", objectID);
        request.addProperty("userID", userID);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
            {
                androidHttpTransport.call("http://tempuri.org/DeletePatientMaterial", envelope, headers);
            }
            else
            {
                androidHttpTransport.call("http://tempuri.org/DeletePatientMaterial", envelope);
            }
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Zero children gives "".
                if (response.getPropertyCount() > 0)
                {
                    Object list = response.getProperty(0);
                    // Same exact-class rule as in savePatientTriage: only SoapPrimitive itself or a
                    // String yields text.
                    if (list != null && list.getClass().equals(SoapPrimitive.class))
                        return ((SoapPrimitive) list).toString();
                    else
                    if (list != null && list instanceof String)
                        return (String) list;
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Empty string after any failure.
        return "";
    }
    /**
     * Listener check for GetPatientConsultations, then the three-argument task with null headers.
     */
    public void getPatientConsultationsAsync(String publicKey, int receptionID) throws Exception{
        if (this.events == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		// The PatientConsultations result arrives under "GetPatientConsultations".
		getPatientConsultationsAsync(publicKey, receptionID, null);
	}

	/**
	 * Same listener check as getPatientConsultationsAsync(String, int), and the delegate gets null
	 * headers.
	 */
	public void loadNurseObservationsAsync(String publicKey, int receptionID, String date) throws Exception{
		if (this.events == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		// Result arrives under "LoadNurseObservations".
		loadNurseObservationsAsync(publicKey, receptionID, date, null);
	}

    /**
     * Same listener check as getPatientConsultationsAsync(String, int), and the delegate gets null
     * headers.
     */
    public void getConsultationDoctorsAsync(String publicKey, int clinicID) throws Exception{
        if (this.events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        // Result arrives under "GetConsultationDoctors".
        getConsultationDoctorsAsync(publicKey, clinicID, null);
    }

    /**
     * Runs getPacsOperationResult on a background thread, while onPreExecute and onPostExecute run
     * on the main thread. onComplete comes after every outcome, but onProgress comes
     * only for a non-null report. So a fault or error gives onError from the worker
     * thread, then onComplete on the main thread.
     */
    public void getPacsOperationResultAsync(final String publicKey, final int operationID, final int userID, final List<HeaderProperty> headers) throws Exception{
        // The local variable only holds the task until execute is called.
        AsyncTask<Void, Void, PacsReport> task = new AsyncTask<Void, Void, PacsReport>() {
        @Override
        protected PacsReport doInBackground(Void... voids) {
                // Returns null on a fault, an empty reply or an exception.
                PacsReport result = getPacsOperationResult(publicKey, operationID, userID, headers);
                return result;
            }

            @Override
            protected void onPostExecute(PacsReport result) {
                // Completion for every outcome.
                events.onComplete();
                if (result != null)
                    events.onProgress("GetPACSOperationResult",result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        };

        // Starts the worker.
        task.execute();
    }

    /**
     * Task wrapper for loadNurseFollowNotes, reporting NurseFollowNotes under
     * "loadNurseFollowNotes".
     */
    public void loadNurseFollowNotesAsync(final String publicKey, final int receptionID, final String date, final List<HeaderProperty> headers) throws Exception{
        AsyncTask<Void, Void, NurseFollowNotes> task = new AsyncTask<Void, Void, NurseFollowNotes>() {
            @Override
            protected NurseFollowNotes doInBackground(Void... voids) {
                // Returns null on failure.
                NurseFollowNotes result = loadNurseFollowNotes(publicKey, receptionID, date, headers);
                return result;
            }

            @Override
            protected void onPostExecute(NurseFollowNotes result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null)
                    events.onProgress("loadNurseFollowNotes",result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        };

        task.execute();
    }

    /**
     * Task wrapper for GetExaminationResults.
     */
    public void getExaminationResultsAsync(final String publicKey, final int receptionID, final List<HeaderProperty> headers) throws Exception{
        AsyncTask<Void, Void, ExaminationResults> task = new AsyncTask<Void, Void, ExaminationResults>() {
            @Override
            protected ExaminationResults doInBackground(Void... voids) {
                // Returns null on failure.
                ExaminationResults result = getExaminationResults(publicKey, receptionID, headers);
                return result;
            }
            @Override
            protected void onPostExecute(ExaminationResults result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null)
                    events.onProgress("GetExaminationResults",result);
            }
            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        };
        task.execute();
    }

    /**
     * Task wrapper for loadNurseOrderDefinitions; publicKey is its only input.
     */
    public void loadNurseOrderDefinitionsAsync(final String publicKey, final List<HeaderProperty> headers) throws Exception{
        AsyncTask<Void, Void, NurseOrderDefinitions> task = new AsyncTask<Void, Void, NurseOrderDefinitions>() {
            @Override
            protected NurseOrderDefinitions doInBackground(Void... voids) {
                // Returns null on failure.
                NurseOrderDefinitions result = loadNurseOrderDefinitions(publicKey, headers);
                return result;
            }
            @Override
            protected void onPostExecute(NurseOrderDefinitions result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null)
                    events.onProgress("loadNurseOrderDefinitions",result);
            }
            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        };
        task.execute();
    }
    
    /**
     * Blocking call of GetPACSOperationResult. It returns a PacsReport or null.
     */
    public PacsReport getPacsOperationResult(String publicKey, int operationID, int userID, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","GetPACSOperationResult");;
        // Three elements: publicKey, operationID, userID.
        request.addProperty("publicKey", publicKey);
        request.addProperty("operationID", operationID);
        request.addProperty("userID", userID);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
            {
                androidHttpTransport.call("http://tempuri.org/GetPACSOperationResult", envelope, headers);
            }
            else
            {
                androidHttpTransport.call("http://tempuri.org/GetPACSOperationResult", envelope);
            }
            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Empty replies return null.
                if (response.getPropertyCount() > 0) {
                    SoapObject list = (SoapObject) response.getProperty(0);
                    // PacsReport reads the first child.
                    return new PacsReport(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of GetExaminationResults for one reception. It returns ExaminationResults or
     * null.
     */
    public ExaminationResults getExaminationResults(String publicKey, int receptionID, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","GetExaminationResults");;
        request.addProperty("publicKey", publicKey);
        request.addProperty("receptionID", receptionID);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
                androidHttpTransport.call("http://tempuri.org/GetExaminationResults", envelope, headers);
            else
                androidHttpTransport.call("http://tempuri.org/GetExaminationResults", envelope);

            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Empty replies return null.
                if (response.getPropertyCount() > 0) {
                    SoapObject list = (SoapObject) response.getProperty(0);
                    // ExaminationResults reads the first child.
                    return new ExaminationResults(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of loadNurseFollowNotes for a reception and a date. It returns
     * NurseFollowNotes or null.
     */
    public NurseFollowNotes loadNurseFollowNotes(String publicKey, int receptionID, String date, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","loadNurseFollowNotes");;
        request.addProperty("publicKey", publicKey);
        request.addProperty("receptionID", receptionID);
        request.addProperty("date", date);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);

        try {
            // Optional extra HTTP headers.
            if (headers != null)
                androidHttpTransport.call("http://tempuri.org/loadNurseFollowNotes", envelope, headers);
            else
                androidHttpTransport.call("http://tempuri.org/loadNurseFollowNotes", envelope);

            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Empty replies return null.
                if (response.getPropertyCount() > 0) {
                    SoapObject list = (SoapObject) response.getProperty(0);
                    // NurseFollowNotes reads the first child.
                    return new NurseFollowNotes(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of loadNurseOrderDefinitions. It returns NurseOrderDefinitions or null.
     */
    public NurseOrderDefinitions loadNurseOrderDefinitions(String publicKey, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","loadNurseOrderDefinitions");
        request.addProperty("publicKey", publicKey);
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
                androidHttpTransport.call("http://tempuri.org/loadNurseOrderDefinitions", envelope, headers);
            else
                androidHttpTransport.call("http://tempuri.org/loadNurseOrderDefinitions", envelope);

            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Empty replies return null.
                if (response.getPropertyCount() > 0) {
                    SoapObject list = (SoapObject) response.getProperty(0);
                    // NurseOrderDefinitions reads the first child.
                    return new NurseOrderDefinitions(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Same listener check as getPatientConsultationsAsync(String, int), and the delegate gets null
     * headers.
     */
    public void runLaboratoryOperationsAsync(String publicKey, int laboratoryID) throws Exception{
        if (this.events == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		// Result arrives under "GetLaboratoryOperations".
		getLaboratoryOperationsAsync(publicKey, laboratoryID, null);
	}

    /**
     * Same listener check as getPatientConsultationsAsync(String, int), and the delegate gets null
     * headers.
     */
    public void getRelatedClinicsAsync(String publicKey, int userID) throws Exception{
        if (this.events == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		// Result arrives under "GetRelatedClinics".
		getRelatedClinicsAsync(publicKey, userID, null);
	}

    /**
     * The result is a String, so onProgress fires for any non-null value, including "".
     */
    public void startTransfusionAsync(final String publicKey, final int bloodProductID, final int userID, final List<HeaderProperty> headers) throws Exception{
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // startTransfusion returns null, not "", after a failure, so onProgress is skipped
                // then.
                String result = startTransfusion(publicKey, bloodProductID, userID, headers);
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                // Completion for every outcome.
                events.onComplete();
                if (result != null)
                    events.onProgress("startTransfusionAsync",result);
            }

            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();

            }
        };

        task.execute();
    }

    /**
     * Task wrapper for loadNurseOrder, reporting a NurseOrderResult under "loadNurseOrder".
     */
    public void loadNurseOrderAsync(final String publicKey, final int receptionID, final String date, final List<HeaderProperty> headers) throws Exception{
        AsyncTask<Void, Void, NurseOrderResult> task = new AsyncTask<Void, Void, NurseOrderResult>() {
            @Override
            protected NurseOrderResult doInBackground(Void... voids) {
                // Returns null on failure.
                NurseOrderResult result = loadNurseOrder(publicKey, receptionID, date, headers);
                return result;
            }

            @Override
            protected void onPostExecute(NurseOrderResult result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null)
                    events.onProgress("loadNurseOrder",result);
            }
            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        };
        task.execute();
    }

    /**
     * Task wrapper for GetPatientDiagnosis.
     */
    public void getPatientDiagnosisAsync(final String publicKey, final int receptionID, final List<HeaderProperty> headers) throws Exception{
        AsyncTask<Void, Void, PatientDiagnosis> task = new AsyncTask<Void, Void, PatientDiagnosis>() {
            @Override
            protected PatientDiagnosis doInBackground(Void... voids) {
                // Returns null on failure.
                PatientDiagnosis result = getPatientDiagnosis(publicKey, receptionID, headers);
                return result;
            }

            @Override
            protected void onPostExecute(PatientDiagnosis result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null)
                    events.onProgress("GetPatientDiagnosis",result);
            }
            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        };
        task.execute();
    }

    /**
     * Task wrapper for loadMedicineUsage; publicKey is its only input.
     */
    public void loadMedicineUsageAsync(final String publicKey,  final List<HeaderProperty> headers) throws Exception{
        AsyncTask<Void, Void, MedicineUsage> task = new AsyncTask<Void, Void, MedicineUsage>() {
            @Override
            protected MedicineUsage doInBackground(Void... voids) {
                // Returns null on failure.
                MedicineUsage result = loadMedicineUsage(publicKey, headers);
                return result;
            }

            @Override
            protected void onPostExecute(MedicineUsage result) {
                // Completion for every outcome.
                events.onComplete();
                // Null is not reported.
                if (result != null)
                    events.onProgress("loadMedicineUsage",result);
            }
            @Override
            protected void onPreExecute() {
                // Start notification.
                events.onStart();
            }
        };
        task.execute();
    }

    /**
     * Blocking call of loadMedicineUsage. It returns a MedicineUsage or null.
     */
    public MedicineUsage loadMedicineUsage(String publicKey, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","loadMedicineUsage");
        request.addProperty("publicKey", publicKey);
        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
                androidHttpTransport.call("http://tempuri.org/loadMedicineUsage", envelope, headers);
            else
                androidHttpTransport.call("http://tempuri.org/loadMedicineUsage", envelope);

            // Parsed body.
            Object result = envelope.bodyIn;
            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Empty replies return null.
                if (response.getPropertyCount() > 0) {
                    SoapObject list = (SoapObject) response.getProperty(0);
                    // MedicineUsage reads the first child.
                    return new MedicineUsage(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of loadNurseOrder for a reception and a date. It returns a NurseOrderResult,
     * the same type saveNurseOrder returns, or null.
     */
    public NurseOrderResult loadNurseOrder(String publicKey, int receptionID, String date, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","loadNurseOrder");;
        request.addProperty("publicKey", publicKey);
        request.addProperty("receptionID", receptionID);
        request.addProperty("date", date);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
                androidHttpTransport.call("http://tempuri.org/loadNurseOrder", envelope, headers);
            else
                androidHttpTransport.call("http://tempuri.org/loadNurseOrder", envelope);

            // Parsed body.
            Object result = envelope.bodyIn;

            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);
            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Empty replies return null.
                if (response.getPropertyCount() > 0) {
                    SoapObject list = (SoapObject) response.getProperty(0);
                    // NurseOrderResult reads the first child.
                    return new NurseOrderResult(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * Blocking call of GetPatientDiagnosis for one reception. It returns a PatientDiagnosis or
     * null.
     */
    public PatientDiagnosis getPatientDiagnosis(String publicKey, int receptionID, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.implicitTypes = true;
        envelope.dotNet= true;

        SoapObject request = new SoapObject("http://tempuri.org/","GetPatientDiagnosis");
        request.addProperty("publicKey", publicKey);
        request.addProperty("receptionID", receptionID);

        envelope.setOutputSoapObject(request);

        // Per-call transport.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeout);
        try {
            // Optional extra HTTP headers.
            if (headers != null)
            {
                androidHttpTransport.call("http://tempuri.org/GetPatientDiagnosis", envelope, headers);
            }
            else
            {
                androidHttpTransport.call("http://tempuri.org/GetPatientDiagnosis", envelope);
            }
            // Parsed body.
            Object result = envelope.bodyIn;

            // Fault text goes to onError.
            if (result instanceof SoapFault)
            {
                SoapFault fault = (SoapFault) result;
                Exception e = new Exception(fault.faultstring);
                if (events != null)
                    events.onError(e);

            }
            else {
                // Cast of the normal reply.
                SoapObject response = (SoapObject) result;

                // Empty replies return null.
                if (response.getPropertyCount() > 0) {
                    SoapObject list = (SoapObject) response.getProperty(0);
                    // PatientDiagnosis reads the first child.
                    return new PatientDiagnosis(list);
                }
            }
        } catch (Exception e) {
            // Caught failures are reported.
            if (events != null)
                events.onError(e);
            e.printStackTrace();
        }

        // Null on failure.
        return null;
    }
	
	/// <summary>
	/// Start Transfusion
	/// </summary>
	public String startTransfusion(String publicKey, int bloodProductID, int userID, List<HeaderProperty> heads){
		// Returns the text of the first child of the response body. A SOAP fault, an empty body, a
		// child of another type or any exception all return null. Only the fault and the exception
		// also call onError.
		final String METHOD_NAME = "TransfusionStart";
		// Envelope creation, request building and the call all sit inside the try below, so
		// failures while building the request also reach onError.
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		Object resultVal = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("bloodProductID", bloodProductID);
			request.addProperty("userID", userID);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace with METHOD_NAME appended, which keeps it in step
			// with the request element name.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// bodyIn is read straight from the envelope each time rather than held in a local.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// A reply with no child sets resultVal to null. Both returns below are then
				// skipped, and the method ends at null without onError.
				resultVal = ((SoapObject) envelope.bodyIn).getPropertyCount() > 0 ? ((SoapObject) envelope.bodyIn).getProperty(0) : null;
				// getClass().equals matches SoapPrimitive, the parser's SoapPrimitive, itself and
				// not its subclasses.
				if(resultVal != null && resultVal.getClass().equals(SoapPrimitive.class)) return ((SoapPrimitive) resultVal).toString();
				// A String child is returned as it is.
				if(resultVal != null && resultVal instanceof String) return (String) resultVal;
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/// <summary>
	/// Get Order Warehouses
	/// </summary>
	public void getOrderWarehousesAsync(String publicKey, int receptionID) throws Exception{
		// Listener check, then the three-argument getOrderWarehousesAsync with null headers.
		if(events == null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		getOrderWarehousesAsync(publicKey, receptionID, null);
	}

	/// <summary>
	/// Get Order Medicines
	/// </summary>
	public void getOrderMedicinesAsync(String publicKey, int warehouseID) throws Exception{
		// Listener check, then the three-argument getOrderMedicinesAsync with null headers.
		if(events == null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		getOrderMedicinesAsync(publicKey, warehouseID, null);
	}

	
	/// <summary>
	/// End Transfusion
	/// </summary>
	public void endTransfusionAsync(String publicKey, int bloodProductID, int userID, List<HeaderProperty> heads) throws Exception{
		new AsyncTask<Void, Void, String>(){
			protected void onPreExecute(){
				// These methods carry no @Override annotations but still override AsyncTask's,
				// because their signatures match.
				events.onStart();
			}

			protected String doInBackground(Void... params){
				// A failure inside this call reaches onError from the worker thread,
				// before onComplete runs on the main thread.
				return endTransfusion(publicKey, bloodProductID, userID, heads);
			}

			protected void onPostExecute(String result){
				// onComplete fires even after a failure, but onProgress fires only for
				// a non-null result.
				events.onComplete();
				if(result != null) events.onProgress("endTransfusionAsync", result);
			}

		}.execute();
	}
	
	/// <summary>
	/// Load Medicine Order
	/// </summary>
	public void loadMedicineOrderAsync(String publicKey, int receptionID, String date, List<HeaderProperty> heads) throws Exception{
		// Task wrapper for loadMedicineOrder, reporting a MedicineOrder under "loadMedicineOrder".
		new AsyncTask<Void, Void, MedicineOrder>(){
			protected void onPreExecute(){
				// Start notification.
				events.onStart();
			}

			protected MedicineOrder doInBackground(Void... params){
				// Returns null on a fault, an empty body or an exception, so the task then reports
				// only onComplete.
				return loadMedicineOrder(publicKey, receptionID, date, heads);
			}

			protected void onPostExecute(MedicineOrder result){
				// Completion for every outcome.
				events.onComplete();
				if(result != null) events.onProgress("loadMedicineOrder", result);
			}

		}.execute();
	}
	
		
	/// <summary>
	/// Get Anemnesis Details
	/// </summary>
	/// <param name="receptionID">Reception ID</param>
	public void getAnemnesisDetailsAsync(String publicKey, int receptionID, List<HeaderProperty> heads) throws Exception{
		// Task wrapper reporting the Anamnesis under "GetAnemnesisDetails"; it is the same class
		// SaveAnemnesisDetails sends.
		new AsyncTask<Void, Void, Anamnesis>(){
			protected void onPreExecute(){
				// Start notification.
				events.onStart();
			}

			protected Anamnesis doInBackground(Void... params){
				// Returns null on a fault, an empty reply or an exception.
				return getAnemnesisDetails(publicKey, receptionID, heads);
			}

			protected void onPostExecute(Anamnesis result){
				// Completion for every outcome.
				events.onComplete();
				if(result != null) events.onProgress("GetAnemnesisDetails", result);
			}

		}.execute();
	}
	
	/// <summary>
	/// Get Anemnesis Details
	/// </summary>
	/// <param name="receptionID">Reception ID</param>
	public Anamnesis getAnemnesisDetails(String publicKey, int receptionID, List<HeaderProperty> heads){
		// Blocking call of GetAnemnesisDetails. It returns an Anamnesis or null, with the whole
		// request inside the try.
		final String METHOD_NAME = "GetAnemnesisDetails";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("receptionID", receptionID);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// Empty replies return null without onError.
				if(((SoapObject) envelope.bodyIn).getPropertyCount() > 0){
					// The first child must be complex for this cast.
					SoapObject obj = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
					return new Anamnesis((SoapObject) obj);
				}
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}
	
	
	/// <summary>
	/// Load Medicine Order
	/// </summary>
	public MedicineOrder loadMedicineOrder(String publicKey, int receptionID, String date, List<HeaderProperty> heads){
		// Blocking call of loadMedicineOrder for a reception and a date. It returns a
		// MedicineOrder or null.
		final String METHOD_NAME = "loadMedicineOrder";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("receptionID", receptionID);
			request.addProperty("date", date);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}else{
				// Empty bodies return null without calling onError, the same as a missing
				// order.
				if(((SoapObject) envelope.bodyIn).getPropertyCount() > 0){
					// The first child is parsed into a MedicineOrder.
					SoapObject o = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
					return new MedicineOrder(o);
				}
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}
	
	/// <summary>
	/// End Transfusion
	/// </summary>
	public String endTransfusion(String publicKey, int bloodProductID, int userID, List<HeaderProperty> heads){
		// Same flow as startTransfusion, but the operation sent is TransfusionEnd.
		final String METHOD_NAME = "TransfusionEnd";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		Object resultVal = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("bloodProductID", bloodProductID);
			request.addProperty("userID", userID);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// No child means resultVal stays null and the method returns null.
				resultVal = ((SoapObject) envelope.bodyIn).getPropertyCount() > 0 ? ((SoapObject) envelope.bodyIn).getProperty(0) : null;
				// Exact-class SoapPrimitive check.
				if(resultVal != null && resultVal.getClass().equals(SoapPrimitive.class)) return ((SoapPrimitive) resultVal).toString();
				// String child returned directly.
				if(resultVal != null && resultVal instanceof String) return (String) resultVal;
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null, not "", on every failure path.
		return null;
	}
	
	/// <summary>
	/// Calls getOrderedMedicineDetailsAsync without request headers
	/// </summary>
	public void getOrderedMedicineDetailsAsync(String publicKey, int receptionID) throws Exception{
		// Throws when no listener is set, since the task callbacks use it without a check.
		if(events == null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		getOrderedMedicineDetailsAsync(publicKey, receptionID, null);
	}
	
	/// <summary>
	/// Load Nurse Observations
	/// </summary>
	public void loadNurseObservationsAsync(String publicKey, int receptionID, String date, List<HeaderProperty> heads) throws Exception{
		// Task wrapper for LoadNurseObservations.
		new AsyncTask<Void, Void, NurseObservations>(){

			protected void onPreExecute(){
				// Start notification.
				events.onStart();
			}

			protected NurseObservations doInBackground(Void... params){
				// Returns null on failure.
				return loadNurseObservations(publicKey, receptionID, date, heads);
			}
			
			@Override
			protected void onPostExecute(NurseObservations result){
				// Completion for every outcome.
				events.onComplete();
				if(result != null) events.onProgress("LoadNurseObservations", result);
			}
			
		}.execute();
	}
	

	/// <summary>
	/// Calls getTriageClinicsAsync without request headers
	/// </summary>
	public void getTriageClinicsAsync(String publicKey, int userId) throws Exception{
		// Throws when no listener is set.
		if(events == null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		getTriageClinicsAsync(publicKey, userId, null);
	}
	
	/// <summary>
	/// Load Nurse Observations
	/// </summary>
	public NurseObservations loadNurseObservations(String publicKey, int receptionID, String date, List<HeaderProperty> heads){
		// Blocking call of LoadNurseObservations for a reception and a date. It returns
		// NurseObservations or null.
		final String METHOD_NAME = "LoadNurseObservations";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("receptionID", receptionID);
			request.addProperty("date", date);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// Empty replies return null.
				if(((SoapObject) envelope.bodyIn).getPropertyCount() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
					return new NurseObservations((SoapObject) obj);
				}
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}
	
	/// <summary>
	/// Get Patient Consultations
	/// </summary>
	/// <param name="receptionID">Patient Reception ID</param>
	public void getPatientConsultationsAsync(String publicKey, int receptionID, List<HeaderProperty> heads) throws Exception{
		// Task wrapper for GetPatientConsultations.
		new AsyncTask<Void, Void, PatientConsultations>(){
			protected void onPreExecute(){
				// Start notification.
				events.onStart();
			}

			protected PatientConsultations doInBackground(Void... params){
				// Returns null on failure.
				return getPatientConsultations(publicKey, receptionID, heads);
			}

			protected void onPostExecute(PatientConsultations result){
				// Completion for every outcome.
				events.onComplete();
				if(result != null) events.onProgress("GetPatientConsultations", result);
			}
			
		}.execute();
	}
	
	
	/// <summary>Get Patient Consultations</summary>
	/// <param name="receptionID">Patient Reception ID</param>
	public PatientConsultations getPatientConsultations(String publicKey, int receptionID, List<HeaderProperty> heads){
		// Blocking call of GetPatientConsultations for one reception. It returns
		// PatientConsultations or null.
		final String METHOD_NAME = "GetPatientConsultations";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("receptionID", receptionID);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// Empty replies return null.
				if(((SoapObject) envelope.bodyIn).getPropertyCount() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
					return new PatientConsultations((SoapObject) obj);
				}
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}

	/// <summary>
	/// Get Consultation Doctors
	/// </summary>
	/// <param name="clinicID">Clinic ID</param>
	public void getConsultationDoctorsAsync(String publicKey, int clinicID, List<HeaderProperty> heads) throws Exception{
		// Task wrapper for GetConsultationDoctors by clinic.
		new AsyncTask<Void, Void, ConsultationDoctors>(){
			protected void onPreExecute(){
				// Start notification.
				events.onStart();
			}

			protected ConsultationDoctors doInBackground(Void... params){
				// Returns null on failure.
				return getConsultationDoctors(publicKey, clinicID, heads);
			}

			protected void onPostExecute(ConsultationDoctors result){
				// Completion for every outcome.
				events.onComplete();
				if(result != null) events.onProgress("GetConsultationDoctors", result);
			}
			
		}.execute();
	}
	
	/// <summary>
	/// Get Consultation Doctors
	/// </summary>
	public ConsultationDoctors getConsultationDoctors(String publicKey, int clinicID, List<HeaderProperty> heads){
		// Blocking call of GetConsultationDoctors for one clinic. It returns a ConsultationDoctors
		// or null.
		final String METHOD_NAME = "GetConsultationDoctors";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("clinicID", clinicID);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// Empty replies return null.
				if(((SoapObject) envelope.bodyIn).getPropertyCount() > 0){
					SoapObject array = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
					return new ConsultationDoctors(array);
				}
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}
	
	/// <summary>
	/// Get Laboratory Operations
	/// </summary>
	public void getLaboratoryOperationsAsync(String publicKey, int laboratoryID, List<HeaderProperty> heads) throws Exception{
		// Task wrapper for GetLaboratoryOperations.
		new AsyncTask<Void, Void, LaboratoryOperations>(){
			protected void onPreExecute(){
				// Start notification.
				events.onStart();
			}

			protected LaboratoryOperations doInBackground(Void... params){
				// Returns null on failure.
				return getLaboratoryOperations(publicKey, laboratoryID, heads);
			}

			protected void onPostExecute(LaboratoryOperations result){
				// Completion for every outcome.
				events.onComplete();
				if(result != null) events.onProgress("GetLaboratoryOperations", result);
			}
			
		}.execute();
	}

	/// <summary>
	/// Get Laboratory Operations
	/// </summary>
	public LaboratoryOperations getLaboratoryOperations(String publicKey, int laboratoryID, List<HeaderProperty> heads){
		// Blocking call of GetLaboratoryOperations for one laboratory. It returns
		// LaboratoryOperations or null.
		final String METHOD_NAME = "GetLaboratoryOperations";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("laboratoryID", laboratoryID);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// Empty replies return null.
				if(((SoapObject) envelope.bodyIn).getPropertyCount() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
					return new LaboratoryOperations((SoapObject) obj);
				}
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}
	
	/// <summary>
	/// Returns List of Clinics related to specified User
	/// </summary>
	public void getRelatedClinicsAsync(String publicKey, int userID, List<HeaderProperty> heads) throws Exception{
		// Task wrapper for GetRelatedClinics.
		new AsyncTask<Void, Void, ClinicList>(){
			protected void onPreExecute(){
				// Start notification.
				events.onStart();
			}

			protected ClinicList doInBackground(Void... params){
				// Returns null on failure.
				return getRelatedClinics(publicKey, userID, heads);
			}

			protected void onPostExecute(ClinicList result){
				// Completion for every outcome.
				events.onComplete();
				if(result != null) events.onProgress("GetRelatedClinics", result);
			}

		}.execute();
	}
	
	/// <summary>
	/// Returns List of Clinics related to the specified User
	/// </summary>
	public ClinicList getRelatedClinics(String publicKey, int userID, List<HeaderProperty> heads){
		// Blocking call of GetRelatedClinics for one user. It returns a ClinicList, the type
		// GetTriageClinics also returns, or null.
		final String METHOD_NAME = "GetRelatedClinics";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("userID", userID);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// Empty replies return null.
				if(((SoapObject) envelope.bodyIn).getPropertyCount() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
					return new ClinicList((SoapObject) obj);
				}
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}
	
	/// <summary>
	/// Get Order Warehouses
	/// </summary>
	/// <param name="receptionID">Reception ID</param>
	public void getOrderWarehousesAsync(String publicKey, int receptionID, List<HeaderProperty> heads) throws Exception{
		// Task wrapper for GetOrderWarehouses.
		new AsyncTask<Void, Void, WarehouseList>(){
			protected void onPreExecute(){
				// Start notification.
				events.onStart();
			}

			protected WarehouseList doInBackground(Void... params){
				// Returns null on failure.
				return getOrderWarehouses(publicKey, receptionID, heads);
			}

			protected void onPostExecute(WarehouseList result){
				// Completion for every outcome.
				events.onComplete();
				if(result != null) events.onProgress("GetOrderWarehouses", result);
			}

		}.execute();
	}

	/// <summary>
	/// Get Order Warehouses
	/// </summary>
	/// <param name="receptionID">Reception ID</param>
	public WarehouseList getOrderWarehouses(String publicKey, int receptionID, List<HeaderProperty> heads){
		// Blocking call of GetOrderWarehouses for one reception. It returns a WarehouseList or
		// null.
		final String METHOD_NAME = "GetOrderWarehouses";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("receptionID", receptionID);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// Empty replies return null.
				if(((SoapObject) envelope.bodyIn).getPropertyCount() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
					return new WarehouseList((SoapObject) obj);
				}
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}
	
	/// <summary>
	/// Get Order Medicines
	/// </summary>
	public void getOrderMedicinesAsync(String publicKey, int warehouseID, List<HeaderProperty> heads) throws Exception{
		// Task wrapper for GetOrderMedicines by warehouse.
		new AsyncTask<Void, Void, OrderMedicines>(){
			protected void onPreExecute(){
				// Start notification.
				events.onStart();
			}

			protected OrderMedicines doInBackground(Void... params){
				// Returns null on failure.
				return getOrderMedicines(publicKey, warehouseID, heads);
			}

			protected void onPostExecute(OrderMedicines result){
				// Completion for every outcome.
				events.onComplete();
				if(result != null) events.onProgress("GetOrderMedicines", result);
			}

		}.execute();
	}

	/// <summary>
	/// Get Order Medicines
	/// </summary>
	public OrderMedicines getOrderMedicines(String publicKey, int warehouseID, List<HeaderProperty> heads){
		// Blocking call of GetOrderMedicines for one warehouse. It returns an OrderMedicines, the
		// type GetMedicines also returns, or null.
		final String METHOD_NAME = "GetOrderMedicines";
		SoapSerializationEnvelope envelope = null;
		SoapObject request = null;
		HttpTransportSE transport = null;
		try{
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			request.addProperty("publicKey", publicKey);
			request.addProperty("warehouseID", warehouseID);
			envelope.setOutputSoapObject(request);
			transport = new HttpTransportSE(url, timeout);
			// The SOAP action is the namespace plus METHOD_NAME.
			if(heads != null) transport.call("http://tempuri.org/" + METHOD_NAME, envelope, heads);
			else transport.call("http://tempuri.org/" + METHOD_NAME, envelope);
			// Fault text goes to onError.
			if(envelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) envelope.bodyIn;
				Exception exception = new Exception(fault.faultstring);
				if(events != null) events.onError(exception);
			}
			else{
				// Empty replies return null.
				if(((SoapObject) envelope.bodyIn).getPropertyCount() > 0){
					SoapObject obj = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0);
					return new OrderMedicines((SoapObject) obj);
				}
			}
		}catch(Exception e){
			// Caught failures are reported.
			if(events != null) events.onError(e);
			e.printStackTrace();
		}
		// Null on failure.
		return null;
	}
	
	
	
}
