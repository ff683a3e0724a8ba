package com.alrevel.mdasist.webservice;

import android.os.AsyncTask;

import java.util.List;

import org.a.a_2;

/**
 * Client for the service's operations. Each async method wraps a synchronous *2 method in an
 * AsyncTask and reports through events in this order: onStart, then onError for faults or
 * exceptions, then onComplete, then onProgress with a tag and the parsed result when it is
 * non-null.
 */
public class WebServiceClient{

	/**
	 * The request builders below use the namespace literal, not this field, so changing it does
	 * not change what they send.
	 */
	public String namespace="http://tempuri.org/",url="";
	/**
	 * 60*1000 = 60000, handed to every transport as it is built.
	 */
	public int timeout=60*1000;
	/**
	 * Listener for every async call. The async overloads that take headers use it without a null
	 * check.
	 */
	public ResponseCallback events;
	
	 /**
	  * Starts GetPatientMedicines in the background and returns at once. The result arrives only
	  * through events, never as a return value.
	  */
	 public void getPatientMedicines(String publicKey,int hospitalCode  ,String nationalCode ,  final List<a_2> headers ) throws Exception{
		  
		 // The final copies let the anonymous task read the arguments. They are taken before
		 // execute, so the task sees this call's values.
		 final String publicKeyl=publicKey;
		 final int hospitalCodel=hospitalCode;
		 final String nationalCodel=nationalCode;
		 
		 
		  AsyncTask<Void, Integer, PatientMedicineList > task= 
			 new  AsyncTask<Void, Integer, PatientMedicineList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     // onPreExecute runs on the thread that called execute, before any network
				     // work. events is dereferenced without a check, so it must be set before this
				     // overload is called.
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(PatientMedicineList result) {
				    	// onComplete always fires first, even when the call failed. onProgress
				    	// follows only for a non-null result. After a fault or exception the
				    	// listener sees onError from the worker thread, then onComplete here, and
				    	// no onProgress.
				    	events.onComplete();
				    	// The tag identifies the call to the listener. Tags differ in case between
				    	// methods, as GetPatientMedicines against savePatientDiary do, so match
				    	// them exactly.
				    	if(result!=null)
				    	events.onProgress("GetPatientMedicines",result);
				    }
					@Override
					protected PatientMedicineList doInBackground(Void... params) {
					  // Runs on a worker thread, so any onError raised inside getPatientMedicines2
					  // reaches the listener off the thread that started the task.
					  return  getPatientMedicines2(publicKeyl,hospitalCodel ,nationalCodel  ,headers);
					}
			 };
		
			 // AsyncTask.execute runs tasks one at a time on a shared background thread, so a slow
			 // call here delays every task queued after it. The task is not kept, so the caller
			 // has no handle to cancel it.
			 task.execute(new Void[0]);
	 }

	 public void getPathologicalDoctors(String publicKey,int hospitalCode  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;
		 final int hospitalCodel=hospitalCode;
		 
		 
		  AsyncTask<Void, Integer, ConsultationDoctors > task= 
			 new  AsyncTask<Void, Integer, ConsultationDoctors>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(ConsultationDoctors result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("GetPathologicalDoctors",result);
				    }
					@Override
					protected ConsultationDoctors doInBackground(Void... params) {
					  return  getPathologicalDoctors2(publicKeyl,hospitalCodel    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void savePathologyOperationResult(String publicKey,PathologyResult operationResult,int pathologyID,String resultContent,int userID ) throws Exception{
	         // Only the overloads without headers check events before starting. They pass null
	         // headers, which selects the transport call without headers.
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         savePathologyOperationResult( publicKey, operationResult,pathologyID,resultContent,userID ,null);
	 }
	 /**
	  * events must be non-null here as well. This overload calls it in onPreExecute without the
	  * check done by the overload above.
	  */
	 public void savePathologyOperationResult(String publicKey,PathologyResult operationResult,int pathologyID,String resultContent,int userID  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final PathologyResult operationResultl=operationResult ;
		 final int pathologyIDl=pathologyID;final String resultContentl=resultContent;
		 final int userIDl=userID;
		 
		 
		  AsyncTask<Void, Integer, String > task= 
			 new  AsyncTask<Void, Integer, String>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(String result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("SavePathologyOperationResult",result);
				    }
					@Override
					protected String doInBackground(Void... params) {
					  return  savePathologyOperationResult2(publicKeyl,operationResultl ,pathologyIDl,resultContentl,userIDl    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void savePatientDiary(String publicKey,PatientDiary patientDiary,int hospitalCode,int pathologyID,int userID,String zoneID,String types,int isInitial ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         savePatientDiary( publicKey, patientDiary,hospitalCode,pathologyID,userID,zoneID,types,isInitial ,null);
	 }
	 /**
	  * The eight arguments are copied in order and passed to savePatientDiary2 in the same order,
	  * so changes to the parameter list must be mirrored there.
	  */
	 public void savePatientDiary(String publicKey,PatientDiary patientDiary,int hospitalCode,int pathologyID,int userID,String zoneID,String types,int isInitial  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final PatientDiary patientDiaryl=patientDiary ;
		 final int hospitalCodel=hospitalCode;final int pathologyIDl=pathologyID;
		 final int userIDl=userID;final String zoneIDl=zoneID;final String typesl=types;final int isInitiall=isInitial;
		 
		 
		  AsyncTask<Void, Integer, PatientDiaryList > task= 
			 new  AsyncTask<Void, Integer, PatientDiaryList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(PatientDiaryList result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("savePatientDiary",result);
				    }
					@Override
					protected PatientDiaryList doInBackground(Void... params) {
					  return  savePatientDiary2(publicKeyl,patientDiaryl ,hospitalCodel,pathologyIDl,userIDl,zoneIDl,typesl,isInitiall    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void saveMedicineOrderPlan(String publicKey,MedicineOrderDetail medicineOrderDetail,int hospitalCode,String PlanCode,int userID,String zoneID,int mode ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveMedicineOrderPlan( publicKey, medicineOrderDetail,hospitalCode,PlanCode,userID,zoneID,mode ,null);
	 }
	 public void saveMedicineOrderPlan(String publicKey,MedicineOrderDetail medicineOrderDetail,int hospitalCode,String PlanCode,int userID,String zoneID,int mode  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final MedicineOrderDetail medicineOrderDetaill=medicineOrderDetail ;
		 final int hospitalCodel=hospitalCode;final String PlanCodel=PlanCode;
		 final int userIDl=userID;final String zoneIDl=zoneID;final int model=mode;
		 
		 
		  AsyncTask<Void, Integer, MedicineOrderDetail > task= 
			 new  AsyncTask<Void, Integer, MedicineOrderDetail>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(MedicineOrderDetail result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("saveMedicineOrderPlan",result);
				    }
					@Override
					protected MedicineOrderDetail doInBackground(Void... params) {
					  return  saveMedicineOrderPlan2(publicKeyl,medicineOrderDetaill ,hospitalCodel,PlanCodel,userIDl,zoneIDl,model    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void saveNurseOrderPlan(String publicKey,NurseOrderDetail nurseOrderDetail,int hospitalCode,String PlanCode,int userID,int mode ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveNurseOrderPlan( publicKey, nurseOrderDetail,hospitalCode,PlanCode,userID,mode ,null);
	 }
	 public void saveNurseOrderPlan(String publicKey,NurseOrderDetail nurseOrderDetail,int hospitalCode,String PlanCode,int userID,int mode  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final NurseOrderDetail nurseOrderDetaill=nurseOrderDetail ;
		 final int hospitalCodel=hospitalCode;final String PlanCodel=PlanCode;
		 final int userIDl=userID;final int model=mode;
		 
		 
		  AsyncTask<Void, Integer, NurseOrderDetail > task= 
			 new  AsyncTask<Void, Integer, NurseOrderDetail>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(NurseOrderDetail result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("saveNurseOrderPlan",result);
				    }
					@Override
					protected NurseOrderDetail doInBackground(Void... params) {
					  return  saveNurseOrderPlan2(publicKeyl,nurseOrderDetaill ,hospitalCodel,PlanCodel,userIDl,model    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void saveMedicineOrder(String publicKey,MedicineOrder2 medicineOrder,int hospitalCode,String Remark,int userID ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveMedicineOrder( publicKey, medicineOrder,hospitalCode,Remark,userID ,null);
	 }
	 public void saveMedicineOrder(String publicKey,MedicineOrder2 medicineOrder,int hospitalCode,String Remark,int userID  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final MedicineOrder2 medicineOrderl=medicineOrder ;
		 final int hospitalCodel=hospitalCode;final String Remarkl=Remark;
		 final int userIDl=userID;
		 
		 
		  AsyncTask<Void, Integer, MedicineOrder > task= 
			 new  AsyncTask<Void, Integer, MedicineOrder>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(MedicineOrder result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("saveMedicineOrder",result);
				    }
					@Override
					protected MedicineOrder doInBackground(Void... params) {
					  return  saveMedicineOrder2(publicKeyl,medicineOrderl ,hospitalCodel,Remarkl,userIDl    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void saveMedicineOrderDetail(String publicKey,Prescription2 prescription,int hospitalCode,String Remark,int userID,String PlanCode,int Mode ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveMedicineOrderDetail( publicKey, prescription,hospitalCode,Remark,userID,PlanCode,Mode ,null);
	 }
	 public void saveMedicineOrderDetail(String publicKey,Prescription2 prescription,int hospitalCode,String Remark,int userID,String PlanCode,int Mode  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final Prescription2 prescriptionl=prescription ;
		 final int hospitalCodel=hospitalCode;final String Remarkl=Remark;
		 final int userIDl=userID;final String PlanCodel=PlanCode;final int Model=Mode;
		 
		 
		  AsyncTask<Void, Integer, MedicineOrderDetail > task= 
			 new  AsyncTask<Void, Integer, MedicineOrderDetail>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(MedicineOrderDetail result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("saveMedicineOrderDetail",result);
				    }
					@Override
					protected MedicineOrderDetail doInBackground(Void... params) {
					  return  saveMedicineOrderDetail2(publicKeyl,prescriptionl ,hospitalCodel,Remarkl,userIDl,PlanCodel,Model    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void saveNurseOrder(String publicKey,PatientOrder patientOrder,int hospitalCode,String zoneID,int userID ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveNurseOrder( publicKey, patientOrder,hospitalCode,zoneID,userID ,null);
	 }
	 public void saveNurseOrder(String publicKey,PatientOrder patientOrder,int hospitalCode,String zoneID,int userID  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final PatientOrder patientOrderl=patientOrder ;
		 final int hospitalCodel=hospitalCode;final String zoneIDl=zoneID;
		 final int userIDl=userID;
		 
		 
		  AsyncTask<Void, Integer, NurseOrderResult > task= 
			 new  AsyncTask<Void, Integer, NurseOrderResult>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(NurseOrderResult result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("saveNurseOrder",result);
				    }
					@Override
					protected NurseOrderResult doInBackground(Void... params) {
					  return  saveNurseOrder2(publicKeyl,patientOrderl ,hospitalCodel,zoneIDl,userIDl    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void updateNurseObservation(String publicKey,NurseObservation nurseObservation,int diaryID,int userID ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         updateNurseObservation( publicKey, nurseObservation,diaryID,userID ,null);
	 }
	 public void updateNurseObservation(String publicKey,NurseObservation nurseObservation,int diaryID,int userID  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final NurseObservation nurseObservationl=nurseObservation ;
		 final int diaryIDl=diaryID;
		 final int userIDl=userID;
		 
		 
		  AsyncTask<Void, Integer, String > task= 
			 new  AsyncTask<Void, Integer, String>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(String result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("UpdateNurseObservation",result);
				    }
					@Override
					protected String doInBackground(Void... params) {
					  return  updateNurseObservation2(publicKeyl,nurseObservationl ,diaryIDl,userIDl    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void saveNurseOrderDetail(String publicKey,NurseOrderDetail2 NurseOrderDetail,int hospitalCode,String Remark,int userID,String PlanCode ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         saveNurseOrderDetail( publicKey, NurseOrderDetail,hospitalCode,Remark,userID,PlanCode ,null);
	 }
	 public void saveNurseOrderDetail(String publicKey,NurseOrderDetail2 NurseOrderDetail,int hospitalCode,String Remark,int userID,String PlanCode  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final NurseOrderDetail2 NurseOrderDetaill=NurseOrderDetail ;
		 final int hospitalCodel=hospitalCode;final String Remarkl=Remark;
		 final int userIDl=userID;final String PlanCodel=PlanCode;
		 
		 
		  AsyncTask<Void, Integer, NurseOrderDetail > task= 
			 new  AsyncTask<Void, Integer, NurseOrderDetail>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(NurseOrderDetail result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("saveNurseOrderDetail",result);
				    }
					@Override
					protected NurseOrderDetail doInBackground(Void... params) {
					  return  saveNurseOrderDetail2(publicKeyl,NurseOrderDetaill ,hospitalCodel,Remarkl,userIDl,PlanCodel    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void getDiagnosis(String publicKey,String keyword ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         getDiagnosis( publicKey, keyword ,(List<a_2>)null);
	 }
	 public void getMedicineDetails(String publicKey,String orderPlanID,int hospitalCode ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         getMedicineDetails( publicKey, orderPlanID,hospitalCode ,null);
	 }
	 /**
	  * The result type is StatusResult, and onProgress receives it under the tag
	  * GetMedicineDetails.
	  */
	 public void getMedicineDetails(String publicKey,String orderPlanID,int hospitalCode  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final String orderPlanIDl=orderPlanID ;
		 final int hospitalCodel=hospitalCode;
		 
		 
		  AsyncTask<Void, Integer, StatusResult > task= 
			 new  AsyncTask<Void, Integer, StatusResult>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(StatusResult result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("GetMedicineDetails",result);
				    }
					@Override
					protected StatusResult doInBackground(Void... params) {
					  return  getMedicineDetails2(publicKeyl,orderPlanIDl ,hospitalCodel    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void validateUser(String publicKey,String userName,String password  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final String userNamel=userName ;
		 final String passwordl=password;
		 
		 
		  AsyncTask<Void, Integer, UserInfo > task= 
			 new  AsyncTask<Void, Integer, UserInfo>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(UserInfo result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("ValidateUser",result);
				    }
					@Override
					protected UserInfo doInBackground(Void... params) {
					  return  validateUser2(publicKeyl,userNamel ,passwordl    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void getDiagnosis(String publicKey,String keyword  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final String keywordl=keyword ;
		 
		 
		  AsyncTask<Void, Integer, DiagnosisList > task= 
			 new  AsyncTask<Void, Integer, DiagnosisList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(DiagnosisList result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("GetDiagnosis",result);
				    }
					@Override
					protected DiagnosisList doInBackground(Void... params) {
					  return  getDiagnosis2(publicKeyl,keywordl    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void getConsultationClinics(String publicKey  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey ;
		 
		 
		  AsyncTask<Void, Integer, ClinicList > task= 
			 new  AsyncTask<Void, Integer, ClinicList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(ClinicList result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("GetConsultationClinics",result);
				    }
					@Override
					protected ClinicList doInBackground(Void... params) {
					  return  getConsultationClinics2(publicKeyl    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

	 public void getOperations(String publicKey,boolean isEvent,int patientCode ) throws Exception{
	         if(events==null)
	                throw new Exception("Async Methods Requires IWsdl2CodeEvents");
	         getOperations( publicKey, isEvent,patientCode ,null);
	 }
	 /**
	  * The boolean isEvent is captured like the other arguments and passed unchanged to
	  * getOperations2.
	  */
	 public void getOperations(String publicKey,boolean isEvent,int patientCode  , final List<a_2> headers ) throws Exception{
		  
		 final String publicKeyl=publicKey;final boolean isEventl=isEvent ;
		 final int patientCodel=patientCode;
		 
		 
		  AsyncTask<Void, Integer, OperationList > task= 
			 new  AsyncTask<Void, Integer, OperationList>()
			 {
				    @Override
				    protected void onPreExecute() {
				     events.onStart();
				    }
				    @Override
				    protected void onPostExecute(OperationList result) {
				    	events.onComplete();
				    	if(result!=null)
				    	events.onProgress("GetOperations",result);
				    }
					@Override
					protected OperationList doInBackground(Void... params) {
					  return  getOperations2(publicKeyl,isEventl ,patientCodel    ,headers);
					}
			 };
		
			 task.execute(new Void[0]);
	 }

/**
 * Synchronous: builds, sends and parses on the calling thread, so it must not be called from the
 * main thread, where Android rejects network access. Returns null on a fault, an exception or an
 * empty response. Errors also go to onError when events is set.
 */
public PathologyResult getPathologyOperationResult(String publicKey,int operationID,int pathologyID,int userID  , final List<a_2> headers ){
         org.a.a.l envelope=new org.a.a.l(110);
         envelope.m=true;
 		 envelope.o=true;		 
		 // The action string below is the namespace followed by this operation name, so change
		 // both together.
		 org.a.a.j request=new org.a.a.j("http://tempuri.org/","GetPathologyOperationResult"); 
		request.b("publicKey",publicKey);
		request.b("operationID",Integer.valueOf(operationID));
		request.b("pathologyID",Integer.valueOf(pathologyID));
		request.b("userID",Integer.valueOf(userID));
		
		 envelope.a(request);
		 // A new transport is built per call and reads url and timeout at this point. Changes to
		 // either apply to later calls, including queued tasks that have not started yet.
		 org.a.b.b transport =new org.a.b.b(url,timeout);
		 try {
             // Null headers select the two-argument form. The header-less overloads rely on this.
             if(headers!=null)
                 transport.a("http://tempuri.org/GetPathologyOperationResult",envelope,headers);
             else transport.a("http://tempuri.org/GetPathologyOperationResult",envelope);
             Object result=envelope.a;
         if (result instanceof org.a.c) {
                 // a SOAP fault is passed on to the listener as an exception
                 org.a.c fault = (org.a.c)result;

                 // The fault is reported, not thrown, so control falls through to the null return
                 // below.
                 Exception exception = new Exception(fault.b );
            if(events!=null)
                events.onError(exception);
         }else{   
             // A result that is neither a fault nor this type fails the cast. The
             // ClassCastException lands in the catch below and goes to onError.
             org.a.a.j response = (org.a.a.j) result;
            // Only the first child of the response is read. A response with no children is not an
            // error: null is returned and no onError fires, so the listener gets only onComplete.
            if (response.a() > 0) {
                 org.a.a.j result_sav =(org.a.a.j)response.a(0);
                return new PathologyResult(result_sav);                 
                 }
         }
         }catch (Exception e) {
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         return null;		 
}

/**
 * Same request and response flow as getPathologyOperationResult. The async validateUser runs it on
 * a worker thread, so onError comes from there.
 */
public UserInfo validateUser2(String publicKey,String userName,String password  , final List<a_2> headers ){
         org.a.a.l envelope=new org.a.a.l(110);
         envelope.m=true;
 		 envelope.o=true;		 
		 org.a.a.j request=new org.a.a.j("http://tempuri.org/","ValidateUser"); 
		request.b("publicKey",publicKey);
		request.b("userName",userName);
		request.b("password",password);
		
		 envelope.a(request);
		 org.a.b.b transport =new org.a.b.b(url,timeout);
		 try {
             if(headers!=null)
                 transport.a("http://tempuri.org/ValidateUser",envelope,headers);
             else transport.a("http://tempuri.org/ValidateUser",envelope);
             Object result=envelope.a;
         if (result instanceof org.a.c) {
                 org.a.c fault = (org.a.c)result;

                 Exception exception = new Exception(fault.b );
            if(events!=null)
                events.onError(exception);
         }else{   
             org.a.a.j response = (org.a.a.j) result;
            if (response.a() > 0) {
                 org.a.a.j result_sav =(org.a.a.j)response.a(0);
                return new UserInfo(result_sav);                 
                 }
         }
         }catch (Exception e) {
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         return null;		 
}

/**
 * Same flow as getPathologyOperationResult, with publicKey as the only property.
 */
public ClinicList getConsultationClinics2(String publicKey  , final List<a_2> headers ){
         org.a.a.l envelope=new org.a.a.l(110);
         envelope.m=true;
 		 envelope.o=true;		 
		 org.a.a.j request=new org.a.a.j("http://tempuri.org/","GetConsultationClinics"); 
		request.b("publicKey",publicKey);
		
		 envelope.a(request);
		 org.a.b.b transport =new org.a.b.b(url,timeout);
		 try {
             if(headers!=null)
                 transport.a("http://tempuri.org/GetConsultationClinics",envelope,headers);
             else transport.a("http://tempuri.org/GetConsultationClinics",envelope);
             Object result=envelope.a;
         if (result instanceof org.a.c) {
                 org.a.c fault = (org.a.c)result;

                 Exception exception = new Exception(fault.b );
            if(events!=null)
                events.onError(exception);
         }else{   
             org.a.a.j response = (org.a.a.j) result;
            if (response.a() > 0) {
                 org.a.a.j result_sav =(org.a.a.j)response.a(0);
                return new ClinicList(result_sav);                 
                 }
         }
         }catch (Exception e) {
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         return null;		 
}

/**
 * Same flow as getPathologyOperationResult. A null result means a fault, an exception or an empty
 * reply, and the first two have already gone to onError.
 */
public DiagnosisList getDiagnosis2(String publicKey,String keyword  , final List<a_2> headers ){
         org.a.a.l envelope=new org.a.a.l(110);
         envelope.m=true;
 		 envelope.o=true;		 
		 org.a.a.j request=new org.a.a.j("http://tempuri.org/","GetDiagnosis"); 
		request.b("publicKey",publicKey);
		// The element is sent as keyWord, with a capital W, whatever the Java parameter is called.
		request.b("keyWord",keyword);
		
		 envelope.a(request);
		 org.a.b.b transport =new org.a.b.b(url,timeout);
		 try {
             if(headers!=null)
                 transport.a("http://tempuri.org/GetDiagnosis",envelope,headers);
             else transport.a("http://tempuri.org/GetDiagnosis",envelope);
             Object result=envelope.a;
         if (result instanceof org.a.c) {
                 org.a.c fault = (org.a.c)result;

                 Exception exception = new Exception(fault.b );
            if(events!=null)
                events.onError(exception);
         }else{   
             org.a.a.j response = (org.a.a.j) result;
            if (response.a() > 0) {
                 org.a.a.j result_sav =(org.a.a.j)response.a(0);
                return new DiagnosisList(result_sav);                 
                 }
         }
         }catch (Exception e) {
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         return null;		 
}

/**
 * Same flow as getPathologyOperationResult. Called from the async getPathologicalDoctors on a
 * worker thread.
 */
public ConsultationDoctors getPathologicalDoctors2(String publicKey,int hospitalCode  , final List<a_2> headers ){
         org.a.a.l envelope=new org.a.a.l(110);
         envelope.m=true;
 		 envelope.o=true;		 
		 org.a.a.j request=new org.a.a.j("http://tempuri.org/","GetPathologicalDoctors"); 
		request.b("publicKey",publicKey);
		// The value of hospitalCode is sent under the element name receptionID.
		request.b("receptionID",Integer.valueOf(hospitalCode));
		
		 envelope.a(request);
		 org.a.b.b transport =new org.a.b.b(url,timeout);
		 try {
             if(headers!=null)
                 transport.a("http://tempuri.org/GetPathologicalDoctors",envelope,headers);
             else transport.a("http://tempuri.org/GetPathologicalDoctors",envelope);
             Object result=envelope.a;
         if (result instanceof org.a.c) {
                 org.a.c fault = (org.a.c)result;

                 Exception exception = new Exception(fault.b );
            if(events!=null)
                events.onError(exception);
         }else{   
             org.a.a.j response = (org.a.a.j) result;
            if (response.a() > 0) {
                 org.a.a.j result_sav =(org.a.a.j)response.a(0);
                return new ConsultationDoctors(result_sav);                 
                 }
         }
         }catch (Exception e) {
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         return null;		 
}

/**
 * This builder, unlike the others, registers the mapping for the medicineOrder element before the
 * properties are added. The reply is built as MedicineOrder, a different type from the
 * MedicineOrder2 argument.
 */
public MedicineOrder saveMedicineOrder2(String publicKey,MedicineOrder2 medicineOrder,int hospitalCode,String Remark,int userID  , final List<a_2> headers ){
         org.a.a.l envelope=new org.a.a.l(110);
         envelope.m=true;
 		 envelope.o=true;		 
		 org.a.a.j request=new org.a.a.j("http://tempuri.org/","saveMedicineOrder"); 
		    envelope.a("http://tempuri.org/","medicineOrder",new MedicineOrder2().getClass());// maps the medicineOrder element to its class
			org.a.a.h rs=new org.a.a.h();rs.a(envelope);
		request.b("publicKey",publicKey);
		request.b("medicineOrder",medicineOrder);
		request.b("receptionID",Integer.valueOf(hospitalCode));
		request.b("date",Remark);
		request.b("userID",Integer.valueOf(userID));
		
		 envelope.a(request);
		 org.a.b.b transport =new org.a.b.b(url,timeout);
		 try {
             if(headers!=null)
                 transport.a("http://tempuri.org/saveMedicineOrder",envelope,headers);
             else transport.a("http://tempuri.org/saveMedicineOrder",envelope);
             Object result=envelope.a;
         if (result instanceof org.a.c) {
                 org.a.c fault = (org.a.c)result;

                 Exception exception = new Exception(fault.b );
            if(events!=null)
                events.onError(exception);
         }else{   
             org.a.a.j response = (org.a.a.j) result;
            if (response.a() > 0) {
                 org.a.a.j result_sav =(org.a.a.j)response.a(0);
                return new MedicineOrder(result_sav);                 
                 }
         }
         }catch (Exception e) {
               if(events!=null)
                   events.onError(e);
        	   e.printStackTrace();
         }
         return null;		 
}

}
