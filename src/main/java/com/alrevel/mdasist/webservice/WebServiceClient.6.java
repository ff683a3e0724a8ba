package com.alrevel.mdasist.webservice;

import android.os.AsyncTask;

import java.util.List;

// SOAP client for the hospital web service. The synchronous calls return the parsed response
// (or null / "" on failure); the asynchronous wrappers report through the events callback.
public class WebServiceClient {

    public String NAMESPACE = "http://tempuri.org/";
    /**
     * Must be set before any call, because each call hands this value to a new transport.
     */
    public String url = "";
    /**
     * Read when each call builds its transport, so a change takes effect on the next call and not
     * on one already running.
     */
    public int timeout = 60000;

    /**
     * Every ...Async method calls events.onStart() and events.onComplete() without a null check,
     * so this must be set before any of them runs. The synchronous methods check it and only skip
     * error reporting when it is null.
     */
    public ResponseCallback events;

    /**
     * This check throws before any task starts. The async method would otherwise hit a
     * NullPointerException in onPreExecute on the UI thread. Passing null headers makes the
     * transport send no extra SOAP headers.
     */
    public void deletePatientMaterial(final String publicKey, final int receptionId, final int materialId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        deletePatientMaterialAsync(publicKey, receptionId, materialId, null);
    }

    public void savePatientTriage(final String publicKey, final int receptionId, final int triageId, final int preTriageId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        savePatientTriageAsync(publicKey, receptionId, triageId, preTriageId, null);
    }

    public void getPatientPathologyOperations(final String publicKey, final int patientId, final String date) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getPatientPathologyOperationsAsync(publicKey, patientId, date, null);
    }

    public void getPatientVerificationOperations(final String publicKey, final String userId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getPatientVerificationOperationsAsync(publicKey, userId, null);
    }

    public void loadByKey(final String publicKey) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadNurseOrderDefinitionsAsync(publicKey, null);
    }

    public void loadByKeyAndId(final String publicKey, final int receptionId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getExaminationResultsAsync(publicKey, receptionId, null);
    }

    public void loadByKeyAndTwoIds(final String publicKey, final int receptionId, final int userId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getPacsOperationResultAsync(publicKey, receptionId, userId, null);
    }

    /**
     * Run from the UI thread, as AsyncTask requires. The order is onStart, then the request on a
     * worker thread, then onComplete, then onProgress only if there is a result.
     */
    public void remandMedicineOrderAsync(final String publicKey, final int receptionId, final int orderId, final int userId, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the request starts. If events is null, this throws.
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                // This runs on the worker thread. Any events.onError raised inside the synchronous
                // call also fires on this thread, not on the UI thread, and always before
                // onComplete.
                return remandMedicineOrder(publicKey, receptionId, orderId, userId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Fires on every outcome, including faults and exceptions. Listeners should clear
                // progress state here rather than in onProgress.
                events.onComplete();
                // remandMedicineOrder returns "" instead of null on failure, so this check always
                // passes. A failed call reaches onProgress with an empty string, right after
                // onError.
                if (result != null) {
                    // Listeners match this tag exactly, including its lowercase first letter.
                    events.onProgress("remandMedicineOrder", result);
                }

            }

        }.execute();

    }

    public void deletePatientMedicineAsync(final String publicKey, final int objectId, final int userId, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                return deletePatientMedicine(publicKey, objectId, userId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if (result != null) {
                    // As with the other String calls, a failure arrives here as "" and not as a
                    // skipped callback.
                    events.onProgress("DeletePatientMedicine", result);
                }

            }

        }.execute();

    }

    public void loadByKeyAndName(final String publicKey, final int receptionId, final String userName) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadNurseFollowNotesAsync(publicKey, receptionId, userName, null);
    }

    public void verifyPatientAsync(final String publicKey, final int OpPerformerId, final String ProcessType, final int UserId, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                return queryByReceptionAndDate(publicKey, OpPerformerId, ProcessType, UserId);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if (result != null) {
                    events.onProgress("VerifyPatient", result);
                }

            }

        }.execute();

    }

    /**
     * The result is null after a fault, an exception or an empty response. In those cases only
     * onComplete fires, plus onError for the first two.
     */
    public void getPatientOperationsAsync(final String publicKey, final int receptionID, final String date, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, PatientOperationList>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected PatientOperationList doInBackground(Void... params) {
                return getPatientOperations(publicKey, receptionID, date, headers);
            }

            @Override
            protected void onPostExecute(PatientOperationList result) {
                events.onComplete();
                if (result != null) {
                    // The tag is the SOAP operation name. Listeners use it to tell which result
                    // type to cast.
                    events.onProgress("GetPatientOperations", result);
                }

            }

        }.execute();

    }

    public void getConsumablesAsync(final String publicKey, final int receptionID, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, ConsumableList>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected ConsumableList doInBackground(Void... params) {
                return getConsumables(publicKey, receptionID, headers);
            }

            @Override
            protected void onPostExecute(ConsumableList result) {
                events.onComplete();
                if (result != null) {
                    events.onProgress("GetConsumables", result);
                }

            }

        }.execute();

    }

    public void validateUserViaQRCodeAsync(final String publicKey, final String qrCode, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, UserInfo>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected UserInfo doInBackground(Void... params) {
                return validateUserViaQRCode(publicKey, qrCode, headers);
            }

            @Override
            protected void onPostExecute(UserInfo result) {
                events.onComplete();
                if (result != null) {
                    events.onProgress("ValidateUserViaQRCode", result);
                }

            }

        }.execute();

    }

    public void getLisLaboratoriesAsync(final String publicKey, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, LaboratoriesResult>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected LaboratoriesResult doInBackground(Void... params) {
                return getLisLaboratories(publicKey, headers);
            }

            @Override
            protected void onPostExecute(LaboratoriesResult result) {
                events.onComplete();
                if (result != null) {
                    events.onProgress("GetLISLaboratories", result);
                }

            }

        }.execute();

    }

    /**
     * Blocking call that must not run on the UI thread. It returns null after a fault, an
     * exception or a response with no children, so null alone does not say which of these
     * happened.
     */
    public UserInfo validateUserViaQRCode(final String publicKey, final String qrCode, final List<org.a.a_2> headers) {
        // A new envelope is built per call, so concurrent calls share no request state. They share
        // only url, timeout and events.
        org.a.a.l request = new org.a.a.l(110);
        request.m = true;
        request.o = true;

        // The operation name must match the service exactly. The SOAP action below is the
        // namespace followed by this same name, so rename both together.
        org.a.a.j rpc = new org.a.a.j("http://tempuri.org/", "ValidateUserViaQRCode");

        // Property names are sent as written and must match the service's parameter names,
        // including case.
        rpc.b("publicKey", publicKey);
        rpc.b("qrCode", qrCode);
        request.a(rpc);

        // A new transport is created per call, so it picks up the current url and timeout.
        org.a.b.b transportSE = new org.a.b.b(url, timeout);

        try {
            // Null headers selects the overload without a header list. An empty list goes through
            // the header overload.
            if(headers != null) {
                transportSE.a("http://tempuri.org/ValidateUserViaQRCode", request, headers);
            } else {
                transportSE.a("http://tempuri.org/ValidateUserViaQRCode",request);
            }
            // After the call, the envelope holds either a SOAP fault or the response object.
            Object obj = request.a;
            // A server fault does not throw. It is wrapped in an Exception and reported through
            // onError, and the method falls through to return null.
            if (obj instanceof org.a.c) {
                org.a.c fault = (org.a.c) request.a;
                Exception ex = new Exception(fault.b);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                org.a.a.j response = (org.a.a.j) request.a;
                // A response with no children returns null without any onError.
                if(response.a() > 0) {
                    // If the first child is not of this type, the cast throws and the catch below
                    // reports it through onError.
                    org.a.a.j result = (org.a.a.j) response.a(0);
                    return new UserInfo(result);
                }
            }
        } catch(Exception ex) {
            // The catch covers transport failures, timeouts and cast errors alike. Each is
            // reported once and then printed, and the method returns null.
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        return null;
    }

    public ConsumableList getConsumables(final String publicKey, final int receptionID, final List<org.a.a_2> headers) {
        org.a.a.l request = new org.a.a.l(110);
        request.m = true;
        request.o = true;

        org.a.a.j rpc = new org.a.a.j("http://tempuri.org/", "GetConsumables");

        rpc.b("publicKey", publicKey);
        // Properties take objects, so ints are boxed.
        rpc.b("receptionID", Integer.valueOf(receptionID));
        request.a(rpc);

        org.a.b.b transportSE = new org.a.b.b(url, timeout);

        try {
            if(headers != null) {
                transportSE.a("http://tempuri.org/GetConsumables", request, headers);
            } else {
                transportSE.a("http://tempuri.org/GetConsumables",request);
            }
            Object obj = request.a;
            if (obj instanceof org.a.c) {
                org.a.c fault = (org.a.c) request.a;
                Exception ex = new Exception(fault.b);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                org.a.a.j response = (org.a.a.j) request.a;
                // As in validateUserViaQRCode, an empty response yields null silently, while a
                // fault or exception also fires onError.
                if(response.a() > 0) {
                    org.a.a.j result = (org.a.a.j) response.a(0);
                    return new ConsumableList(result);
                }
            }
        } catch(Exception ex) {
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        return null;
    }

    public LaboratoriesResult getLisLaboratories(final String publicKey, final List<org.a.a_2> headers) {
        org.a.a.l request = new org.a.a.l(110);
        request.m = true;
        request.o = true;

        org.a.a.j rpc = new org.a.a.j("http://tempuri.org/", "GetLISLaboratories");

        rpc.b("publicKey", publicKey);
        request.a(rpc);

        org.a.b.b transportSE = new org.a.b.b(url, timeout);

        try {
            if(headers != null) {
                transportSE.a("http://tempuri.org/GetLISLaboratories", request, headers);
            } else {
                transportSE.a("http://tempuri.org/GetLISLaboratories",request);
            }
            Object obj = request.a;
            if (obj instanceof org.a.c) {
                org.a.c fault = (org.a.c) request.a;
                Exception ex = new Exception(fault.b);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                org.a.a.j response = (org.a.a.j) request.a;
                // The service answers with a single result element, and only child 0 is read.
                if(response.a() > 0) {
                    org.a.a.j result = (org.a.a.j) response.a(0);
                    return new LaboratoriesResult(result);
                }
            }
        } catch(Exception ex) {
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        return null;
    }

    public PatientOperationList getPatientOperations(final String publicKey, final int receptionID, final String date, final List<org.a.a_2> headers) {
        org.a.a.l request = new org.a.a.l(110);
        request.m = true;
        request.o = true;

        org.a.a.j rpc = new org.a.a.j("http://tempuri.org/", "GetPatientOperations");

        rpc.b("publicKey", publicKey);
        rpc.b("receptionID", Integer.valueOf(receptionID));
        rpc.b("date", date);
        request.a(rpc);

        org.a.b.b transportSE = new org.a.b.b(url, timeout);

        try {
            if(headers != null) {
                transportSE.a("http://tempuri.org/GetPatientOperations", request, headers);
            } else {
                transportSE.a("http://tempuri.org/GetPatientOperations",request);
            }
            Object obj = request.a;
            if (obj instanceof org.a.c) {
                org.a.c fault = (org.a.c) request.a;
                Exception ex = new Exception(fault.b);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                org.a.a.j response = (org.a.a.j) request.a;
                // Only the first child becomes the list. Any further children are ignored.
                if(response.a() > 0) {
                    org.a.a.j result = (org.a.a.j) response.a(0);
                    return new PatientOperationList(result);
                }
            }
        } catch(Exception ex) {
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a String and never null. The result is "" on a fault, an exception, an empty
     * response, or a first child that is neither type checked below.
     */
    public String remandMedicineOrder(final String publicKey, final int receptionId, final int orderId, final int userId, final List<org.a.a_2> headers) {
        org.a.a.l request = new org.a.a.l(110);
        request.m = true;
        request.o = true;

        org.a.a.j rpc = new org.a.a.j("http://tempuri.org/", "RemandMedicineOrder");

        rpc.b("publicKey", publicKey);
        // The service parameter is spelled receptionID and orderID with capital ID, which differs
        // from the Java parameter names.
        rpc.b("receptionID", Integer.valueOf(receptionId));

        rpc.b("orderID", Integer.valueOf(orderId));

        rpc.b("userID", Integer.valueOf(userId));
        request.a(rpc);

        org.a.b.b transportSE = new org.a.b.b(url, timeout);

        try {
            if(headers != null) {
                transportSE.a("http://tempuri.org/RemandMedicineOrder", request, headers);
            } else {
                transportSE.a("http://tempuri.org/RemandMedicineOrder",request);
            }
            Object obj = request.a;
            if (obj instanceof org.a.c) {
                org.a.c fault = (org.a.c) request.a;
                Exception ex = new Exception(fault.b);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                org.a.a.j response = (org.a.a.j) request.a;
                if(response.a() > 0) {
                    // The first child may be a primitive wrapper or a plain String, and both
                    // become the returned text.
                    Object result = response.a(0);
                    // This is an exact class match, so a subclass of org.a.a.k falls through to
                    // the String check and then to "".
                    if(result != null && result.getClass().equals(org.a.a.k.class)) {
                        org.a.a.k primitive = (org.a.a.k)result;
                        return primitive.toString();
                    } else if(result != null && result instanceof String) {
                        return (String) result;
                    }
                }
            }
        } catch(Exception ex) {
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        // Every failure path ends here. Callers cannot tell an error from an empty reply by value,
        // only by whether onError fired.
        return "";
    }

    /**
     * Same contract as remandMedicineOrder: "" on every failure, never null.
     */
    public String deletePatientMedicine(final String publicKey, final int objectID, final int userId, final List<org.a.a_2> headers) {
        org.a.a.l request = new org.a.a.l(110);
        request.m = true;
        request.o = true;

        org.a.a.j rpc = new org.a.a.j("http://tempuri.org/", "DeletePatientMedicine");

        rpc.b("publicKey", publicKey);
        // The service parameter is objectID, and userId is sent as userID.
        rpc.b("objectID", Integer.valueOf(objectID));

        rpc.b("userID", Integer.valueOf(userId));
        request.a(rpc);

        org.a.b.b transportSE = new org.a.b.b(url, timeout);

        try {
            if(headers != null) {
                transportSE.a("http://tempuri.org/DeletePatientMedicine", request, headers);
            } else {
                transportSE.a("http://tempuri.org/DeletePatientMedicine",request);
            }
            Object obj = request.a;
            if (obj instanceof org.a.c) {
                org.a.c fault = (org.a.c) request.a;
                Exception ex = new Exception(fault.b);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                org.a.a.j response = (org.a.a.j) request.a;
                if(response.a() > 0) {
                    Object result = response.a(0);
                    // Same exact-class check as in remandMedicineOrder, with the same fallback to
                    // "".
                    if(result != null && result.getClass().equals(org.a.a.k.class)) {
                        org.a.a.k primitive = (org.a.a.k)result;
                        return primitive.toString();
                    } else if(result != null && result instanceof String) {
                        return (String) result;
                    }
                }
            }
        } catch(Exception ex) {
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Same contract as remandMedicineOrder: "" on every failure.
     */
    public String setPatientVerifiedOperations(final String publicKey, final int receptionID, final String date, final int userId, final List<org.a.a_2> headers) {
        org.a.a.l request = new org.a.a.l(110);
        request.m = true;
        request.o = true;

        org.a.a.j rpc = new org.a.a.j("http://tempuri.org/", "SetPatientVerifiedOperations");

        rpc.b("publicKey", publicKey);
        // The service takes OpPerformerId and ProcessType. receptionID fills the first slot and
        // date fills the second, so callers pass values in that meaning.
        rpc.b("OpPerformerId", Integer.valueOf(receptionID));
        rpc.b("ProcessType", date);
        // UserId is spelled this way here, unlike userID in the other operations.
        rpc.b("UserId", Integer.valueOf(userId));
        request.a(rpc);

        org.a.b.b transportSE = new org.a.b.b(url, timeout);

        try {
            if(headers != null) {
                transportSE.a("http://tempuri.org/SetPatientVerifiedOperations", request, headers);
            } else {
                transportSE.a("http://tempuri.org/SetPatientVerifiedOperations",request);
            }
            Object obj = request.a;
            if (obj instanceof org.a.c) {
                org.a.c fault = (org.a.c) request.a;
                Exception ex = new Exception(fault.b);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                org.a.a.j response = (org.a.a.j) request.a;
                if(response.a() > 0) {
                    Object result = response.a(0);
                    if(result != null && result.getClass().equals(org.a.a.k.class)) {
                        org.a.a.k primitive = (org.a.a.k)result;
                        return primitive.toString();
                    } else if(result != null && result instanceof String) {
                        return (String) result;
                    }
                }
            }
        } catch(Exception ex) {
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Same guard as the other wrappers, starting the async call with no headers.
     */
    public void fetchByKey(final String publicKey) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadMedicineUsageAsync(publicKey, null);
    }

    public void fetchByKeyAndId(final String publicKey, final int receptionId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getPatientDiagnosisAsync(publicKey, receptionId, null);
    }

    public void fetchByKeyAndTwoIds(final String publicKey, final int receptionId, final int userId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        startTransfusionAsync(publicKey, receptionId, userId, null);
    }

    public void fetchByKeyAndName(final String publicKey, final int receptionId, final String userName) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadNurseOrderAsync(publicKey, receptionId, userName, null);
    }

    public void syncById(final String publicKey, final int receptionId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        getAnemnesisDetailsAsync(publicKey, receptionId, null);
    }

    public void syncByIdAndTwoIds(final String publicKey, final int receptionId, final int userId) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        endTransfusionAsync(publicKey, receptionId, userId, null);
    }

    public void syncByIdAndName(final String publicKey, final int receptionId, final String userName) throws Exception {
        if(events == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        loadMedicineOrderAsync(publicKey, receptionId, userName, null);
    }

    /**
     * Same callback order as the other async methods. A String result means onProgress always
     * fires, with "" after a failure.
     */
    public void savePatientTriageAsync(final String publicKey, final int receptionID, final int triageId, final int preTriageId, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                return savePatientTriage(publicKey, receptionID, triageId, preTriageId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                // Fires before onProgress, so a listener that tears down on onComplete will not
                // see the result.
                events.onComplete();
                if (result != null) {
                    events.onProgress("SavePatientTriage", result);
                }

            }

        }.execute();

    }

    public void deletePatientMaterialAsync(final String publicKey, final int receptionID, final int materialId, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected String doInBackground(Void... params) {
                return deletePatientMaterial(publicKey, receptionID, materialId,  headers);
            }

            @Override
            protected void onPostExecute(String result) {
                events.onComplete();
                if (result != null) {
                    events.onProgress("DeletePatientMaterial", result);
                }

            }

        }.execute();

    }

    /**
     * A null result skips onProgress, so a listener that waits only for onProgress never hears of
     * a failed load.
     */
    public void getPatientPathologyOperationsAsync(final String publicKey, final int receptionID, final String date, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, PatientOperationList>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected PatientOperationList doInBackground(Void... params) {
                return getPatientPathologyOperations(publicKey, receptionID, date, headers);
            }

            @Override
            protected void onPostExecute(PatientOperationList result) {
                events.onComplete();
                if (result != null) {
                    events.onProgress("GetPatientPathologyOperations", result);
                }

            }

        }.execute();

    }

    /**
     * events must be non-null, because this method does not check it before onPreExecute uses it.
     */
    public void getReceptionDetailsAsync(final String publicKey, final int receptionID, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, ReceptionRecord>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected ReceptionRecord doInBackground(Void... params) {
                return getReceptionDetails(publicKey, receptionID, headers);
            }

            @Override
            protected void onPostExecute(ReceptionRecord result) {
                // Runs on the UI thread, while any onError from the same call already ran on the
                // worker thread.
                events.onComplete();
                if (result != null) {
                    events.onProgress("GetReceptionDetails", result);
                }

            }

        }.execute();

    }

    /**
     * userId is a String here, unlike the int ids elsewhere.
     */
    public void getPatientVerificationOperationsAsync(final String publicKey, final String userId, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, VerificationOperationList>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected VerificationOperationList doInBackground(Void... params) {
                return getPatientVerificationOperations(publicKey, userId, headers);
            }

            @Override
            protected void onPostExecute(VerificationOperationList result) {
                events.onComplete();
                if (result != null) {
                    events.onProgress("GetPatientVerificationOperations", result);
                }

            }

        }.execute();

    }

    public void getPathologyLaboratoriesAsync(final String publicKey, final List<org.a.a_2> headers ) throws Exception {
        new AsyncTask<Void, Void, LaboratoriesResult>() {

            @Override
            protected void onPreExecute() {
                events.onStart();
            }

            @Override
            protected LaboratoriesResult doInBackground(Void... params) {
                return getPathologyLaboratories(publicKey, headers);
            }

            @Override
            protected void onPostExecute(LaboratoriesResult result) {
                events.onComplete();
                if (result != null) {
                    events.onProgress("GetPathologyLaboratories", result);
                }

            }

        }.execute();

    }

    /**
     * Blocking call with the same null-on-failure contract as validateUserViaQRCode.
     */
    public ReceptionRecord getReceptionDetails(final String publicKey, final int opPerformerId, final List<org.a.a_2> headers) {
        org.a.a.l request = new org.a.a.l(110);
        request.m = true;
        request.o = true;

        org.a.a.j rpc = new org.a.a.j("http://tempuri.org/", "GetReceptionDetails");

        rpc.b("publicKey", publicKey);
        // The value of opPerformerId is sent under the service name receptionID.
        rpc.b("receptionID", Integer.valueOf(opPerformerId));
        request.a(rpc);

        org.a.b.b transportSE = new org.a.b.b(url, timeout);

        try {
            if(headers != null) {
                transportSE.a("http://tempuri.org/GetReceptionDetails", request, headers);
            } else {
                transportSE.a("http://tempuri.org/GetReceptionDetails",request);
            }
            Object obj = request.a;
            if (obj instanceof org.a.c) {
                org.a.c fault = (org.a.c) request.a;
                Exception ex = new Exception(fault.b);
                if(events != null) {
                    events.onError(ex);
                }
            } else {
                org.a.a.j response = (org.a.a.j) request.a;
                // An empty response returns null without onError, the same as the other
                // object-returning calls.
                if(response.a() > 0) {
                    org.a.a.j result = (org.a.a.j) response.a(0);
                    return new ReceptionRecord(result);
                }
            }
        } catch(Exception ex) {
            if(events != null) {
                events.onError(ex);
            }
            ex.printStackTrace();
        }
        return null;
    }

}
