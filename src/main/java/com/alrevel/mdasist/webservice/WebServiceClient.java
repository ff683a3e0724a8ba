package com.alrevel.mdasist.webservice;

import android.os.AsyncTask;

import java.util.List;

/**
 * Client for SOAP calls to the service at url. Most calls come in two public forms: a wrapper
 * without headers that checks events and then starts an Async variant, and an Async variant that
 * runs a blocking call on an AsyncTask. Results never come back from the wrapper; they arrive
 * through events: onStart, then onComplete, then onProgress with a name tag if the result is
 * non-null, and onError on failure.
 */
public class WebServiceClient {
    public String namespace = "http://tempuri.org/";
    public ResponseCallback events;
    public String url = "";
    /**
     * Passed to every transport built by the blocking calls, so a change affects only calls made
     * after it.
     */
    public int timeout = 60000;

    /**
     * Leaves events null, so every wrapper throws until events is set.
     */
    public WebServiceClient() {
    }

    public WebServiceClient(ResponseCallback callback, String url) {
       this. events = callback;
        this.url = url;
    }

    /**
     * Checking events here makes a missing listener fail at once on the caller's thread, before
     * any background work starts. The same check repeats in every wrapper below.
     */
    public void fetchAll(String key) throws Exception {
        if (this.events != null) {
            this.getConsultationClinics(key, (List<org.a.a_2>) null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }


    public void fetchById(final String key, final int index) throws Exception {
        if (this.events != null) {
            this.getPathologicalDoctors(key, index, (List<org.a.a_2>) null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }


    public void fetchByName(final String key, final int index, final String name) throws Exception {
        if (this.events != null) {
            this.getPatientMedicines(key, index, name, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * The value returned here is always null. Any result must come through events.
     */
    public UserValidationResult fetchByKeys(final String key, final String username, final String password) throws Exception {
        if (this.events != null) {
            this.validateUser(key, username, password, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        return null;
    }

    public void saveAnemnesisDetails(final String key, final int userId, final Anemnesis anamnesis, final int receptionId) throws Exception {
        if (this.events != null) {
            saveAnemnesisDetailsAsync(key, userId, anamnesis, receptionId, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * Async variants do not check events themselves. onPreExecute calls events.onStart() directly,
     * so events must be non-null before calling one of these.
     */
    public void saveAnemnesisDetailsAsync(final String key, final int userId, final Anemnesis anamnesis, final int receptionId, List<org.a.a_2> headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Passing headers makes this resolve to the blocking overload that returns a
                // String. The overload without headers is the void wrapper that starts another
                // task, so dropping the argument would not compile here.
                return saveAnemnesisDetails(key, userId, anamnesis, receptionId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // onComplete always fires before onProgress. On a null result, from a fault, an
                // exception or an empty reply in the blocking calls shown, the listener gets
                // onComplete alone.
                events.onComplete();
                // The tag is how the listener tells calls apart. Each tag is matched as written,
                // including case.
                if(result != null)
                    events.onProgress("SaveAnemnesisDetails", result);
            }

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before doInBackground, so onStart always precedes the
                // network call.
                events.onStart();
            }
        }.execute();
    }

    public void saveConsultation(final String key, final int userId, final String sessionId, final String details, final int clinicId, final int patientReceptionId) throws Exception {
        if (this.events != null) {
            saveConsultationAsync(key, userId, sessionId, details, clinicId, patientReceptionId, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void saveConsultationAsync(final String key, final int userId, final String sessionId, final String details, final int clinicId, final int patientReceptionId, List<org.a.a_2> headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return saveConsultation(key, userId, sessionId, details, clinicId, patientReceptionId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("SaveConsultation", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }

    public void uploadFile(ByteVector fileByteArray, String fileNameLabel) throws Exception {
        if (this.events != null) {
            this.uploadFileAsync(fileByteArray, fileNameLabel, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void uploadFileAsync(final ByteVector fileByteArray, final String fileNameLabel, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return uploadFile(fileByteArray, fileNameLabel, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("UploadFile", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }


    public void createMedicine(String key, int packetID, int medicineCode, double amount, int numberPrescribed) throws Exception {
        if (this.events != null) {
            this.createMedicineAsync(key, packetID, medicineCode, amount, numberPrescribed, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void createMedicineAsync(final String key, final int packetID, final int medicineCode, final double amount, final int numberPrescribed, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // The blocking call is newMedicine, and its tag is "NewMedicine", not the name of
                // this method.
                return newMedicine(key, packetID, medicineCode, amount, numberPrescribed, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if (result != null)
                    events.onProgress("NewMedicine", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }


    public void getPathologyOperationResult(String key, int index1, int receptionId, int operationId) throws Exception {
        if (this.events != null) {
            this.getPathologyOperationResultAsync(key, index1, receptionId, operationId, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }


    /**
     * Result type is PathologyResult rather than String. A listener reading the
     * "GetPathologyOperationResult" tag gets that object.
     */
    public void getPathologyOperationResultAsync(final String key, final int index1, final int receptionId, final int operationId, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, PathologyResult>() {
            @Override
            protected PathologyResult doInBackground(Void... voids) {
                return getPathologyOperationResult(key, index1, receptionId, operationId, headers);
            }

            @Override
            protected void onPostExecute(PathologyResult result) {
                events.onComplete();
                if (result != null)
                    events.onProgress("GetPathologyOperationResult", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();

    }


    /**
     * No wrapper checks events for this call. The caller must set events first.
     */
    public void getOrderedMedicineDetailsAsync(final String key, final int index1, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, MedicineOrderResult>() {
            @Override
            protected MedicineOrderResult doInBackground(Void... voids) {
                return getOrderedMedicineDetails(key, index1, headers);
            }

            @Override
            protected void onPostExecute(MedicineOrderResult result) {
                events.onComplete();
                if (result != null)
                    events.onProgress("GetOrderedMedicineDetails", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }


    /**
     * Blocks the calling thread for the whole round trip, so it is called from doInBackground.
     * Returns null on a SOAP fault, on any exception, or when the reply has no children. Only the
     * first two cases call onError.
     */
    public MedicineOrderResult getOrderedMedicineDetails(String publicKey, int receptionID, List<org.a.a_2> headers) {
        org.a.a.l soapEnvelope = new org.a.a.l(110);
        soapEnvelope.m = true;
        soapEnvelope.o = true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/", "GetOrderedMedicineDetails");
        request.b("publicKey", publicKey);
        request.b("receptionID", receptionID);

        soapEnvelope.a(request);
        // A new transport is built on each call from the current url and timeout. Changing either
        // between calls takes effect on the next request.
        org.a.b.b androidHttpTransport = new org.a.b.b(this.url, timeout);
        try {
            // A null headers list selects the overload without headers. Callers pass null for no
            // extra headers.
            if (headers != null) {
                androidHttpTransport.a("http://tempuri.org/GetOrderedMedicineDetails", soapEnvelope, headers);
            }
            else {
                androidHttpTransport.a("http://tempuri.org/GetOrderedMedicineDetails", soapEnvelope);
            }
            // After the call, the envelope holds either a fault object or the response object.
            Object response = soapEnvelope.a;
            if (response instanceof org.a.c)
            {
                org.a.c fault = (org.a.c)response;
                // A fault is turned into an Exception and sent to onError, then execution falls
                // through to return null. Called from doInBackground, onError runs on the
                // background thread, unlike onStart and onComplete.
                Exception ex = new Exception(fault.b);
                if (events!= null)
                    events.onError(ex);
            }
            else
            {
                org.a.a.j result=(org.a.a.j)response;
                // A reply with zero children returns null without calling onError, so the listener
                // sees only onComplete.
                if (result.a() > 0) {

                    // Only the first child is used. Any further children are ignored.
                    org.a.a.j root = (org.a.a.j) result.a(0);
                    return new MedicineOrderResult(root);
                }
            }
        }
        catch (Exception e) {
            // Also catches the ClassCastException raised when the response is neither a fault nor
            // an org.a.a.j. Like the fault path, it reports through onError on the background
            // thread.
            if (events!= null)
                events.onError(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No wrapper checks events for this call. The caller must set events first.
     */
    public void getTriageClinicsAsync(final String key, final int userId, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, ClinicList>() {
            @Override
            protected ClinicList doInBackground(Void... voids) {
                return getTriageClinics(key, userId, headers);
            }

            @Override
            protected void onPostExecute(ClinicList result) {
                events.onComplete();
                if (result != null)
                    events.onProgress("GetTriageClinics", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }


    /**
     * Same flow as getOrderedMedicineDetails. Returns null on a fault, on an exception, or on an
     * empty reply, and only the first child becomes the ClinicList.
     */
    public ClinicList getTriageClinics(String publicKey, int userID, List<org.a.a_2> headers) {
        org.a.a.l soapEnvelope = new org.a.a.l(110);
        soapEnvelope.m = true;
        soapEnvelope.o = true;

        org.a.a.j request = new org.a.a.j("http://tempuri.org/", "GetTriageClinics");
        request.b("publicKey", publicKey);
        request.b("userID", userID);

        soapEnvelope.a(request);
        org.a.b.b androidHttpTransport = new org.a.b.b(this.url, timeout);
        try {
            if (headers != null) {
                androidHttpTransport.a("http://tempuri.org/GetTriageClinics", soapEnvelope, headers);
            }
            else {
                androidHttpTransport.a("http://tempuri.org/GetTriageClinics", soapEnvelope);
            }
            Object response = soapEnvelope.a;
            if (response instanceof org.a.c)
            {
                org.a.c fault = (org.a.c)response;
                Exception ex = new Exception(fault.b);
                if (events!= null)
                    events.onError(ex);
            }
            else
            {
                org.a.a.j result=(org.a.a.j)response;
                // A reply with zero children returns null without onError.
                if (result.a() > 0) {

                    org.a.a.j root = (org.a.a.j) result.a(0);
                    return new ClinicList(root);
                }
            }
        }
        catch (Exception e) {
            if (events!= null)
                events.onError(e);
            e.printStackTrace();
        }
        return null;
    }

    public void saveMedicine(String key, int packetID, int receptionID, int userID, double amount, int numberPrescribed) throws Exception {
        if (this.events != null) {
            this.saveMedicineAsync(key, packetID, receptionID, userID, amount, numberPrescribed, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void saveMedicineAsync(final String key, final int packetID, final int receptionID, final int userID, final double amount, final int numberPrescribed, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Passing headers resolves to the blocking overload rather than this class's void
                // wrapper.
                return saveMedicine(key, packetID, receptionID, userID, amount, numberPrescribed, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if (result != null)
                    events.onProgress("SaveMedicine", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();  
    }


    public void addDiagnosis(String key, int userId, int receptionId, int diagnosisId, int therapiesId) throws Exception {
        if (this.events != null) {
            this.addDiagnosisAsync(key, userId, receptionId, diagnosisId, therapiesId, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void addDiagnosisAsync(final String key, final int userId, final int receptionId, final int diagnosisId, final int therapiesId, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return addDiagnosis(key, userId, receptionId, diagnosisId, therapiesId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("AddDiagnosis", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }


    /**
     * diagnosisId is an int while consultationId, operationId and medicineId are passed as
     * Strings. These types must match the blocking overload.
     */
    public void loadPatientDiary(String key, int userId, int receptionId, int diagnosisId, String consultationId, String operationId, String medicineId) throws Exception {
        if (this.events != null) {
            this.loadPatientDiaryAsync(key, userId, receptionId, diagnosisId, consultationId, operationId, medicineId, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void loadPatientDiaryAsync(final String key, final int userId, final int receptionId, final int diagnosisId, final String consultationId, final String operationId, final String medicineId, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, PatientDiaryList>() {
            @Override
            protected PatientDiaryList doInBackground(Void... voids) {
                return loadPatientDiary(key, userId, receptionId, diagnosisId, consultationId, operationId, medicineId, headers);
            }

            @Override
            protected void onPostExecute(PatientDiaryList result) {
                events.onComplete();
                // The tag starts with a lower-case letter, unlike most others. A listener must
                // match "loadPatientDiary" exactly.
                if(result != null)
                    events.onProgress("loadPatientDiary", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();

    }

    /**
     * The wrapper is named newConsultation but starts createConsultationAsync. The blocking call
     * shares this name and is told apart only by the trailing headers argument.
     */
    public void newConsultation(String key, int userId, int receptionId, int priority, String orderNotes, boolean ordinaryFollowUp, boolean ownerFollowUp, String followUpDate) throws Exception {
        if (this.events != null) {
            this.createConsultationAsync(key, userId, receptionId, priority, orderNotes, ordinaryFollowUp, ownerFollowUp, followUpDate, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void createConsultationAsync(final String key, final int userId, final int receptionId, final int priority, final String orderNotes, final boolean ordinaryFollowUp, final boolean ownerFollowUp, final String followUpDate, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Passing headers is what selects the blocking newConsultation instead of this
                // void wrapper.
                return newConsultation(key, userId, receptionId, priority, orderNotes, ordinaryFollowUp, ownerFollowUp, followUpDate, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("NewConsultation", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }

    /**
     * The wrapper is named newOperation but starts createOperationAsync. The blocking overload
     * differs only by the trailing headers argument.
     */
    public void newOperation(String key, int userId, int receptionId, int categoryId, int doctorId, String leftScar, String rightScar, int status, int isVenous) throws Exception {
        if (this.events != null) {
            this.createOperationAsync(key, userId, receptionId, categoryId, doctorId, leftScar, rightScar, status, isVenous, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void createOperationAsync(final String key, final int userId, final int receptionId, final int categoryId, final int doctorId, final String leftScar, final String rightScar, final int status, final int isVenous, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Passing headers is what selects the blocking newOperation instead of this void
                // wrapper.
                return newOperation(key, userId, receptionId, categoryId, doctorId, leftScar, rightScar, status, isVenous, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("NewOperation", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }

    public void deleteConsultation(String key, int userId, int consultationId) throws Exception {
        if (this.events != null) {
            this.deleteConsultationAsync(key, userId, consultationId, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void deleteConsultationAsync(final String key, final int userId, final int consultationId, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return deleteConsultation(key, userId, consultationId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("DeleteConsultation", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }


    public void getConsultationPatientList(String key, int userId, int receptionId, String fromDate, String toDate, int severity) throws Exception {
        if (this.events != null) {
            this.getConsultationPatientListAsync(key, userId, receptionId, fromDate, toDate, severity, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void getConsultationPatientListAsync(final String key, final int userId, final int receptionId, final String fromDate, final String toDate, final int severity, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, ReceptionList>() {
            @Override
            protected ReceptionList doInBackground(Void... voids) {
                return getConsultationPatientList(key, userId, receptionId, fromDate, toDate, severity, headers);
            }

            @Override
            protected void onPostExecute(ReceptionList result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("GetConsultationPatientList", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }

    public void getPatientList(String key, int userId, int receptionId, String fromDate, String toDate) throws Exception {
        if (this.events != null) {
            this.getPatientListAsync(key, userId, receptionId, fromDate, toDate, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    public void getPatientListAsync(final String key, final int userId, final int receptionId, final String fromDate, final String toDate, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, ReceptionList>() {
            @Override
            protected ReceptionList doInBackground(Void... voids) {
                return getPatientList(key, userId, receptionId, fromDate, toDate, headers);
            }

            @Override
            protected void onPostExecute(ReceptionList result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("GetPatientList", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }

    public void saveFollowNote(String key, int userId, int consultationId, String date, String followNote, String milestone, int tblNurseId) throws Exception {
        if (this.events != null) {
            this.saveFollowNoteAsync(key, userId, consultationId, date, followNote, milestone, tblNurseId, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * The blocking call is saveNurseFollowNote, not saveFollowNote, and the tag uses that name.
     */
    public void saveFollowNoteAsync(final String key, final int userId, final int consultationId, final String date, final String followNote, final String milestone, final int tblNurseId, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return saveNurseFollowNote(key, userId, consultationId, date, followNote, milestone, tblNurseId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                // The tag "saveNurseFollowNote" starts with a lower-case letter and differs from
                // this method's name.
                if(result != null)
                    events.onProgress("saveNurseFollowNote", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }


    public void loadNurseOrderDetail(String key, int userId, String orderID, String orderIDSave, int patientsId, String nursingNotes) throws Exception {
        if (this.events != null) {
            this.loadNurseOrderDetailAsync(key, userId, orderID, orderIDSave, patientsId, nursingNotes, (List<org.a.a_2>) null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * orderID and orderIDSave are both Strings and are passed in this order. Swapping them would
     * still compile.
     */
    public void loadNurseOrderDetailAsync(final String key, final int userId, final String orderID, final String orderIDSave, final int patientsId, final String nursingNotes, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, NurseOrderDetail>() {
            @Override
            protected NurseOrderDetail doInBackground(Void... voids) {
                return loadNurseOrderDetail(key, userId, orderID, orderIDSave, patientsId, nursingNotes, headers);
            }

            @Override
            protected void onPostExecute(NurseOrderDetail result) {
                events.onComplete();
                // The tag starts with a lower-case letter: "loadNurseOrderDetail".
                if(result != null)
                    events.onProgress("loadNurseOrderDetail", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();

    }

    public void getTriagePatients(String key, int userId, String clinicId, int index1, int index2, String fromDate, String toDate) throws Exception {
        if (this.events != null) {
            this.getTriagePatientsAsync(key, userId, clinicId, index1, index2, fromDate, toDate, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * clinicId is a String here, although clinic ids elsewhere in this class are ints.
     */
    public void getTriagePatientsAsync(final String key, final int userId, final String clinicId, final int index1, final int index2, final String fromDate, final String toDate, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, TriagePatientList>() {
            @Override
            protected TriagePatientList doInBackground(Void... voids) {
                return getTriagePatients(key, userId, clinicId, index1, index2, fromDate, toDate, headers);
            }

            @Override
            protected void onPostExecute(TriagePatientList result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("GetTriagePatients", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }

    public void getPatientPacsOperations(String key, int userId, String orderId, int patientId) throws Exception {
        if (this.events != null) {
            this.getPatientPacsOperationsAsync(key, userId, orderId, patientId, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }
    public void loadMedicineOrderDetail(String key, int userId, String orderId, String medicineObjID, int patientId, String orderPlaced, String numOfOrders) throws Exception {
        if (this.events != null) {
            this.loadMedicineOrderDetailAsync(key, userId, orderId, medicineObjID, patientId, orderPlaced, numOfOrders, null);
        }
        else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }
    /**
     * orderPlaced and numOfOrders are passed as Strings, not numbers.
     */
    public void loadMedicineOrderDetailAsync(final String key, final int userId, final String orderId, final String medicineObjID, final int patientId, final String orderPlaced, final String numOfOrders,  List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, MedicineOrderDetail>() {
            @Override
            protected MedicineOrderDetail doInBackground(Void... voids) {
                return loadMedicineOrderDetail(key, userId, orderId, medicineObjID, patientId, orderPlaced, numOfOrders, headers);
            }

            @Override
            protected void onPostExecute(MedicineOrderDetail result) {
                events.onComplete();
                // The tag starts with a lower-case letter: "loadMedicineOrderDetail".
                if(result != null)
                    events.onProgress("loadMedicineOrderDetail", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();

    }

    public void getPatientPacsOperationsAsync(final String key, final int userId, final String orderId, final int patientId, List<org.a.a_2>headers) throws Exception {
        new AsyncTask<Void, Void, PatientPacsOperationList>() {
            @Override
            protected PatientPacsOperationList doInBackground(Void... voids) {
                // The blocking call spells PACS in upper case, unlike this method. The tag follows
                // the blocking call's spelling.
                return getPatientPACSOperations(key, userId, orderId, patientId, headers);
            }

            @Override
            protected void onPostExecute(PatientPacsOperationList result) {
                events.onComplete();
                if(result != null)
                    events.onProgress("GetPatientPACSOperations", result);
            }

            @Override
            protected void onPreExecute() {
                events.onStart();
            }
        }.execute();
    }
}
