/*
 * STAND-IN for the hospital's HIS web service (not part of the app): one small handler per SOAP operation,
 * each answering from HisData and the request's parameters (names as the app's WebServiceClient sends them).
 * A handler returns a String ("1" = success, any other text is the message the app shows), a JsonObject (an
 * object result; its upper-case fields become elements), Xml.Items (a list result, one element per row), or
 * throws HisOps.Fault for a SOAP fault.
 */
package his;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static his.HisData.arr;
import static his.HisData.eq;
import static his.HisData.has;
import static his.HisData.num;
import static his.HisData.pick;
import static his.HisData.sameDay;
import static his.HisData.since;
import static his.HisData.str;

/**
 * Maps SOAP operation names to handlers, which the static block registers once, in order. Each
 * handler reads its parameters from HisServer.Req, looks up rows in HisData tables with find and
 * where, and either edits those rows or shapes them into reply objects and item lists through the
 * private view helpers. Many write handlers check the referenced reception, record or status
 * before changing anything; when a check fails they return a message text instead of OK, while a
 * few order saves and unknown lookups throw Fault instead. Medicine and nurse orders can be
 * changed only while their status code is 1. Saving a day's plans drops that order's plans for the
 * date, inserts the ones sent and sets the order's status to 2. The save handlers for orders,
 * plans and the diary reply with the reloaded list for the same reception or order and date.
 */
final class HisOps {
    private HisOps() {}

    interface Op { Object run(HisData d, HisServer.Req r) throws Exception; }

    /** A SOAP fault (unknown record and the like). */
    static final class Fault extends Exception {
        private static final long serialVersionUID = 1L;

        Fault(String msg) { super(msg); }

        @Override public String toString() { return getMessage(); }
    }

    static final Map<String, Op> OPS = new LinkedHashMap<>();
    static final String OK = "1";
    static final Locale TR = new Locale("tr", "TR");

    private static void op(String name, Op op) { OPS.put(name, op); }

    private static Xml.Items items(String item, List<JsonObject> rows) { return new Xml.Items(item, rows); }

    private static List<JsonObject> map(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(f.apply(r));
        return out;
    }

    /** Case-insensitive, Turkish letters included (I/ı and İ/i compare equal). */
    private static boolean contains(String text, String part) {
        return text.toLowerCase(TR).replace('ı', 'i').contains(part.toLowerCase(TR).replace('ı', 'i'));
    }

    // ---- lookups ----
    private static JsonObject reception(HisData d, int id) throws Fault {
        JsonObject r = d.find("receptions", "ReceptionID", id);
        if (r == null) throw new Fault("Kabul bulunamadı: " + id);
        return r;
    }

    private static JsonObject patient(HisData d, JsonObject rec) { return d.find("patients", "id", num(rec, "patientId")); }

    private static String userName(HisData d, int userId) {
        JsonObject u = d.find("users", "UserID", userId);
        return u == null ? "" : str(u, "UserFullName");
    }

    private static int personnelId(HisData d, int userId) {
        JsonObject u = d.find("users", "UserID", userId);
        return u == null ? 0 : num(u, "PersonnelID");
    }

    private static String doctorName(HisData d, int id) {
        JsonObject doc = d.find("doctors", "DoctorID", id);
        return doc == null ? "" : str(doc, "DoctorFullName");
    }

    private static String name(HisData d, String table, String idField, Object id, String nameField) {
        JsonObject r = d.find(table, idField, id);
        return r == null ? "" : str(r, nameField);
    }

    private static int age(HisData d, JsonObject p) { return d.today.getYear() - num(p, "birthYear"); }

    /** Copies the sent object's upper-case fields (except the id field) onto the row. */
    private static void copy(JsonObject sent, JsonObject row, String idField) {
        for (Map.Entry<String, JsonElement> e : sent.entrySet())
            if (Character.isUpperCase(e.getKey().charAt(0)) && !e.getKey().equals(idField) && !e.getValue().isJsonNull())
                row.add(e.getKey(), e.getValue().deepCopy());
    }

    /** Updates the row with the sent object's id, or adds a new row when the id is 0 or unknown; returns the row. */
    private static JsonObject upsert(HisData d, String table, String idField, JsonObject sent) {
        JsonObject row = num(sent, idField) == 0 ? null : d.find(table, idField, num(sent, idField));
        if (row == null) { row = new JsonObject(); copy(sent, row, idField); d.insert(table, idField, row); }
        else copy(sent, row, idField);
        return row;
    }

    // ---- views: a row as the reply class reads it ----
    private static JsonObject userInfo(JsonObject u) {
        return pick(u, "UserID", "UserFullName", "Title", "UserType", "PersonnelID", "PermATTMobil");
    }

    /** The UserInfo of a failed login: no name and title, which the login screen reports as a wrong user. */
    private static JsonObject noUser() {
        JsonObject o = new JsonObject();
        o.addProperty("UserID", 0);
        o.addProperty("UserType", 0);
        o.addProperty("PersonnelID", 0);
        o.addProperty("PermATTMobil", false);
        return o;
    }

    private static Xml.Items clinics(HisData d, JsonArray ids) {
        return items("ClinicInfo", map(d.where("clinics", c -> has(ids, num(c, "ClinicID"))), c -> pick(c, "ClinicID", "ClinicName")));
    }

    private static JsonObject patientRecord(HisData d, JsonObject rec, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("RecordID", num(rec, "ReceptionID"));
        o.addProperty("RecordNo", str(rec, "ReceptionNo"));
        o.addProperty("Name", str(patient(d, rec), "name"));
        o.addProperty("ApplicantNo", str(rec, "ReceptionType"));
        o.addProperty("Status", status);
        return o;
    }

    private static JsonObject receptionRecord(HisData d, JsonObject rec) {
        JsonObject p = patient(d, rec), o = pick(rec, "ReceptionID", "ReceptionNo");
        int age = age(d, p);
        o.addProperty("PatientFullName", str(p, "name"));
        o.addProperty("PatientGender", str(p, "gender"));
        o.addProperty("PatientAge", String.valueOf(age));
        o.addProperty("PatientAgeGroup", age < 18 ? 0 : age < 65 ? 1 : 2);
        o.addProperty("InsuranceType", str(p, "insurance"));
        o.addProperty("ReceptionDate", str(rec, "ReceptionDate"));
        o.addProperty("ReceptionDoctor", doctorName(d, num(rec, "doctorId")));
        o.addProperty("ReceptionClinic", name(d, "clinics", "ClinicID", num(rec, "clinicId"), "ClinicName"));
        o.add("ReceptionType", rec.get("ReceptionType"));
        o.add("ReceptionStatus", rec.get("ReceptionStatus"));
        o.addProperty("ReceptionDoctorID", num(rec, "doctorId"));
        o.add("ReceptionReason", rec.get("ReceptionReason"));
        o.addProperty("PatientID", str(p, "id"));
        o.addProperty("PatientDebitStatus", str(p, "debit"));
        o.add("PatientSpecialInfo", arr(p, "specialInfo").deepCopy());
        return o;
    }

    private static JsonObject triageLevel(HisData d, int code) { return d.find("triageLevels", "code", code); }

    private static JsonObject receptionSummary(HisData d, JsonObject rec) {
        JsonObject p = patient(d, rec), t = triageLevel(d, num(rec, "triageCode"));
        JsonObject o = pick(rec, "ReceptionID");
        o.addProperty("PatientID", num(p, "id"));
        o.addProperty("PatientNameSurname", str(p, "name"));
        o.addProperty("ReceptionNo", str(rec, "ReceptionNo"));
        o.addProperty("ReceptionDateTime", str(rec, "ReceptionDate"));
        o.addProperty("Reason", str(rec, "ReceptionReason"));
        o.addProperty("Priority", str(rec, "priority"));
        o.addProperty("Age", age(d, p));
        o.addProperty("Gender", str(p, "gender"));
        o.addProperty("FatherName", str(p, "fatherName"));
        o.addProperty("TriageName", t == null ? "" : str(t, "name"));
        o.addProperty("TriageColorCode", t == null ? "" : str(t, "color"));
        return o;
    }

    /** A consultation's state as the consultation queue shows it. */
    private static String queueStatus(JsonObject c) {
        String s = str(c, "Status");
        if (s.equalsIgnoreCase("Reddedildi")) return "Reddedildi";
        if (s.equalsIgnoreCase("Bitirildi")) return "Tamamlandı";
        boolean urgent = c.get("Urgent").getAsBoolean(), onSite = c.get("OnSite").getAsBoolean();
        return urgent && onSite ? "Acil & Yerinde" : urgent ? "Acil" : onSite ? "Yerinde" : "Bekliyor";
    }

    private static JsonObject consultation(HisData d, JsonObject c) {
        JsonObject o = pick(c, "ConsultationID", "ClinicID");
        o.addProperty("Clinic", name(d, "clinics", "ClinicID", num(c, "ClinicID"), "ClinicName"));
        o.addProperty("Doctor", doctorName(d, num(c, "doctorId")));
        o.addProperty("SenderDoctor", doctorName(d, num(c, "senderId")));
        for (String f : new String[] {"Date", "Status", "Result", "Urgent", "OnSite"}) o.add(f, c.get(f));
        return o;
    }

    private static String operationTitle(HisData d, JsonObject op) {
        String t = "OP".equals(str(op, "kind")) ? name(d, "operations", "OperationID", num(op, "operationId"), "OperationTitle")
                : name(d, "labOperations", "LabOperationID", num(op, "operationId"), "LabOperationName");
        return t.isEmpty() ? str(op, "description") : t;
    }

    private static JsonObject analysisOperation(HisData d, HisServer.Req r, JsonObject op) {
        JsonObject o = new JsonObject();
        o.addProperty("OperationID", num(op, "id"));
        o.addProperty("OperationTitle", operationTitle(d, op));
        for (String f : new String[] {"RequestDate", "OperationDate", "Status", "SampleNo"}) o.addProperty(f, str(op, f));
        if (!str(op, "reportFile").isEmpty()) o.addProperty("ReportUrl", r.storageUrl() + str(op, "reportFile"));
        o.add("TestResults", arr(op, "TestResults").deepCopy());
        return o;
    }

    private static List<JsonObject> patientOps(HisData d, HisServer.Req r, String kind) {
        return d.where("patientOperations", o -> eq(o, "kind", kind) && eq(o, "receptionId", r.num("receptionID"))
                && since(o, "RequestDate", r.str("date")));
    }

    private static JsonObject patientOp(HisData d, int id, String kind) throws Fault {
        JsonObject op = d.find("patientOperations", "id", id);
        if (op == null || !eq(op, "kind", kind)) throw new Fault("İşlem bulunamadı: " + id);
        return op;
    }

    private static boolean pathologist(HisData d, int userId) {
        JsonObject doc = d.find("doctors", "DoctorID", personnelId(d, userId));
        return doc != null && doc.has("pathologist") && doc.get("pathologist").getAsBoolean();
    }

    private static String medicineName(HisData d, int id) { return name(d, "medicines", "ID", id, "Name"); }

    private static JsonObject orderedMedicine(HisData d, JsonObject dose) {
        JsonObject o = pick(dose, "MedicineID");
        boolean waiting = eq(dose, "OrderStatus", "Bekliyor");
        o.addProperty("MedicineName", medicineName(d, num(dose, "MedicineID")));
        for (String f : new String[] {"OrderID", "Dose", "Usage", "OrderTime"}) o.add(f, dose.get(f));
        o.addProperty("IsApplicable", waiting);
        o.addProperty("IsReturnable", waiting);
        o.add("OrderStatus", dose.get("OrderStatus"));
        return o;
    }

    /** True when the order's validity (from its date, for its number of days) covers the date sent (or none was sent, or the app's "all dates" 01.01.2000). */
    private static boolean activeOn(JsonObject order, String dateField, String daysField, String date) {
        java.time.LocalDate d = HisData.parseDate(date), from = HisData.parseDate(str(order, dateField));
        return d == null || from == null || d.equals(java.time.LocalDate.of(2000, 1, 1)) || (!d.isBefore(from) && d.isBefore(from.plusDays(Math.max(1, num(order, daysField)))));
    }

    private static JsonObject medicineOrder(HisData d, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("MedicineName", medicineName(d, num(o, "MedicineID")));
        v.addProperty("StatusText", name(d, "medicineOrderStatuses", "code", num(o, "StatusCode"), "name"));
        return v;
    }

    private static Xml.Items medicineOrders(HisData d, int receptionId, String date) {
        return items("MedicineOrder2", map(d.where("medicineOrders", o -> eq(o, "ReceptionID", receptionId)
                && activeOn(o, "OrderDate", "ValidForDays", date)), o -> medicineOrder(d, o)));
    }

    private static Xml.Items medicinePlans(HisData d, int orderId, String date) {
        JsonObject order = d.find("medicineOrders", "OrderID", orderId);
        List<JsonObject> rows = d.where("medicinePlans", p -> eq(p, "OwnerOID", orderId) && sameDay(p, "OrderDate", date));
        rows.sort(Comparator.comparing((JsonObject p) -> str(p, "OrderDate")).thenComparing(p -> str(p, "OrderTime")));
        return items("Prescription2", map(rows, p -> {
            JsonObject v = p.deepCopy();
            v.addProperty("NoOfChildren", 0);
            v.addProperty("IsDeleted", false);
            if (order != null) {
                JsonObject rec = d.find("receptions", "ReceptionID", num(order, "ReceptionID"));
                v.addProperty("EUExplanation", str(order, "Description"));
                v.addProperty("KullanimSekli", name(d, "medicineUsage", "Code", num(order, "UsageID"), "Name"));
                v.addProperty("PatientName", rec == null ? "" : str(patient(d, rec), "name"));
                v.addProperty("MedicineText", medicineName(d, num(order, "MedicineID")));
                v.addProperty("AmountPerDay", num(order, "AmountPerDay"));
                v.addProperty("ValidFor", num(order, "ValidForDays"));
                v.addProperty("DoctorText", doctorName(d, num(order, "PersonnelID")));
                v.addProperty("MedicineID", num(order, "MedicineID"));
                v.add("InCaseOfNecessity", order.get("IfNecessary"));
            }
            v.addProperty("PatientApproved", false);
            if (!v.has("Dose") && order != null) v.add("Dose", order.get("Dose"));
            return v;
        }));
    }

    private static Xml.Items nurseOrders(HisData d, int receptionId, String date) {
        return items("PatientOrder", map(d.where("nurseOrders", o -> eq(o, "OwnerOID", receptionId) && !eq(o, "IsDeleted", true)
                && activeOn(o, "OrderDate", "ValidFor", date)), o -> {
            JsonObject v = o.deepCopy();
            v.addProperty("NoOfChildren", d.where("nursePlans", p -> eq(p, "OrderID", num(o, "ObjectID"))).size());
            v.addProperty("StatusText", name(d, "nurseOrderStatuses", "code", num(o, "Status"), "name"));
            if (str(v, "Description").isEmpty()) v.addProperty("Description", name(d, "nurseOrderDefinitions", "ID", num(o, "OrderID"), "Name"));
            return v;
        }));
    }

    private static Xml.Items nursePlans(HisData d, int orderId, String date) {
        List<JsonObject> rows = d.where("nursePlans", p -> eq(p, "OrderID", orderId) && sameDay(p, "OrderDate", date));
        rows.sort(Comparator.comparing((JsonObject p) -> str(p, "OrderDate")).thenComparing(p -> str(p, "OrderTime")));
        return items("NurseOrderDetail2", map(rows, p -> {
            JsonObject v = p.deepCopy();
            v.addProperty("StatusText", name(d, "planStatuses", "code", num(p, "Status"), "name"));
            return v;
        }));
    }

    private static Xml.Items diary(HisData d, int receptionId, int orderId, String date) {
        return items("PatientDiary", d.where("patientDiary", p -> eq(p, "receptionId", receptionId)
                && (orderId == 0 || eq(p, "OrderID", orderId)) && sameDay(p, "RecordDate", date)));
    }

    private static String notFound(String what) { return what + " bulunamadı."; }

    static {
        // ---- login and clinics ----
        op("ValidateUser", (d, r) -> {
            for (JsonObject u : d.where("users", u -> str(u, "userName").equalsIgnoreCase(r.str("userName").trim())))
                if (str(u, "password").equals(r.str("password"))) return userInfo(u);
            return noUser();
        });
        op("ValidateUserViaQRCode", (d, r) -> {
            JsonObject u = d.find("users", "qrCode", r.str("qrCode").trim());
            return u == null ? noUser() : userInfo(u);
        });
        op("GetRelatedClinics", (d, r) -> {
            JsonObject u = d.find("users", "UserID", r.num("userID"));
            return clinics(d, u == null ? new JsonArray() : arr(u, "clinics"));
        });
        op("GetTriageClinics", (d, r) -> {
            JsonObject u = d.find("users", "UserID", r.num("userID"));
            return clinics(d, u == null ? new JsonArray() : arr(u, "triageClinics"));
        });
        op("GetConsultationClinics", (d, r) -> items("ClinicInfo",
                map(d.where("clinics", c -> c.get("consultation").getAsBoolean()), c -> pick(c, "ClinicID", "ClinicName"))));

        // ---- patient lists and the reception ----
        op("GetPatientList", (d, r) -> {
            int clinic = r.num("clinicID");
            String no = r.str("receptionNo").trim();
            JsonObject u = d.find("users", "UserID", r.num("userID"));
            JsonArray mine = u == null ? new JsonArray() : arr(u, "clinics");
            return items("PatientRecord", map(d.where("receptions", x -> (clinic != 0 ? eq(x, "clinicId", clinic) : !no.isEmpty() || has(mine, num(x, "clinicId")))
                    && (no.isEmpty() || eq(x, "ReceptionNo", no)) && sameDay(x, "ReceptionDate", r.str("receptionDate"))),
                    x -> patientRecord(d, x, str(x, "ReceptionStatus"))));
        });
        op("GetConsultationPatientList", (d, r) -> {
            int clinic = r.num("clinicID"), status = r.num("consStatus");
            String no = r.str("receptionNo").trim();
            String[] codes = {"", "Sırada", "Takipte", "Bitirildi", "Reddedildi"};
            JsonObject u = d.find("users", "UserID", r.num("userID"));
            JsonArray mine = u == null ? new JsonArray() : arr(u, "clinics");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : d.where("consultations", c -> (clinic != 0 ? eq(c, "ClinicID", clinic) : has(mine, num(c, "ClinicID")))
                    && sameDay(c, "Date", r.str("receptionDate")) && (status < 1 || status > 4 || eq(c, "Status", codes[status])))) {
                JsonObject rec = d.find("receptions", "ReceptionID", num(c, "receptionId"));
                if (rec != null && (no.isEmpty() || eq(rec, "ReceptionNo", no))) out.add(patientRecord(d, rec, queueStatus(c)));
            }
            return items("PatientRecord", out);
        });
        op("GetReceptionDetails", (d, r) -> receptionRecord(d, reception(d, r.num("receptionID"))));
        op("UploadFile", (d, r) -> {
            String f = r.str("f"), name = r.str("fileName").trim();
            if (name.isEmpty() || name.contains("/") || name.contains("..")) return "Geçersiz dosya adı";
            byte[] body;
            // The app sends the bytes as Base64 with line breaks (ByteVector.toString); other text is stored as is.
            try { body = Base64.getDecoder().decode(f.replaceAll("\\s", "")); } catch (IllegalArgumentException e) { body = f.getBytes(StandardCharsets.UTF_8); }
            d.putFile(name, body);
            return OK;
        });

        // ---- triage ----
        op("GetTriagePatients", (d, r) -> {
            JsonObject u = d.find("users", "UserID", r.num("userID"));
            JsonArray units = u == null ? new JsonArray() : arr(u, "triageClinics");
            int clinic = r.num("clinicID"), code = r.num("triageCode");
            String barcode = r.str("barcode").trim(), key = r.str("keyword").trim();
            return items("ReceptionSummary", map(d.where("receptions", x -> {
                JsonObject p = patient(d, x);
                return (clinic == -1 ? has(units, num(x, "clinicId")) : eq(x, "clinicId", clinic))
                        && (code == -1 || eq(x, "triageCode", code)) && sameDay(x, "ReceptionDate", r.str("date"))
                        && (barcode.isEmpty() || eq(x, "ReceptionNo", barcode) || eq(p, "id", barcode))
                        && (key.isEmpty() || contains(str(p, "name"), key) || str(x, "ReceptionNo").contains(key) || str(p, "id").contains(key));
            }), x -> receptionSummary(d, x)));
        });
        op("SavePatientTriage", (d, r) -> {
            JsonObject x = d.find("receptions", "ReceptionID", r.num("receptionID"));
            if (x == null) return notFound("Kabul");
            if (triageLevel(d, r.num("triageCode")) == null) return "Geçersiz triaj kodu: " + r.num("triageCode");
            if (eq(x, "ReceptionStatus", "Taburcu")) return "Taburcu olan hastanın triajı değiştirilemez.";
            x.addProperty("triageCode", r.num("triageCode"));
            return OK;
        });

        // ---- anamnesis and diagnoses ----
        op("GetAnemnesisDetails", (d, r) -> {
            reception(d, r.num("receptionID"));
            JsonObject a = d.find("anamnesis", "receptionId", r.num("receptionID"));
            return a == null ? new JsonObject() : a;
        });
        op("SaveAnemnesisDetails", (d, r) -> {
            if (d.find("receptions", "ReceptionID", r.num("receptionID")) == null) return notFound("Kabul");
            JsonObject a = d.find("anamnesis", "receptionId", r.num("receptionID"));
            if (a == null) { a = new JsonObject(); a.addProperty("receptionId", r.num("receptionID")); d.rows("anamnesis").add(a); }
            copy(r.obj("a"), a, "");
            return OK;
        });
        op("GetDiagnosis", (d, r) -> {
            String k = r.str("keyWord").trim();
            return items("Diagnosis2", d.where("diagnoses", x -> contains(str(x, "DiagnosisCode"), k) || contains(str(x, "DiagnosisName"), k)));
        });
        op("GetPatientDiagnosis", (d, r) -> items("DiagnosisItem", map(d.where("patientDiagnoses", x -> eq(x, "receptionId", r.num("receptionID"))), x -> {
            JsonObject g = d.find("diagnoses", "DiagnosisID", num(x, "diagnosisId")), o = new JsonObject();
            o.addProperty("DiagnosisID", num(x, "diagnosisId"));
            o.addProperty("DiagnosisTypeID", num(x, "typeId"));
            o.addProperty("DiagnosisType", name(d, "diagnosisTypes", "id", num(x, "typeId"), "name"));
            o.addProperty("Diagnosis", g == null ? "" : str(g, "DiagnosisCode") + " - " + str(g, "DiagnosisName"));
            return o;
        })));
        op("AddDiagnosis", (d, r) -> {
            int rec = r.num("receptionID"), id = r.num("diagnosisID"), type = r.num("diagnosisType");
            if (d.find("receptions", "ReceptionID", rec) == null) return notFound("Kabul");
            if (d.find("diagnoses", "DiagnosisID", id) == null) return notFound("Tanı");
            if (d.find("diagnosisTypes", "id", type) == null) return "Geçersiz tanı türü.";
            if (!d.where("patientDiagnoses", x -> eq(x, "receptionId", rec) && eq(x, "diagnosisId", id) && eq(x, "typeId", type)).isEmpty())
                return "Bu tanı zaten ekli.";
            JsonObject x = new JsonObject();
            x.addProperty("receptionId", rec);
            x.addProperty("diagnosisId", id);
            x.addProperty("typeId", type);
            x.addProperty("userId", r.num("userID"));
            d.rows("patientDiagnoses").add(x);
            return OK;
        });
        op("DeleteDiagnosis", (d, r) -> {
            List<JsonObject> l = d.where("patientDiagnoses", x -> eq(x, "receptionId", r.num("receptionID"))
                    && eq(x, "diagnosisId", r.num("diagnosisID")) && eq(x, "typeId", r.num("diagnosisType")));
            if (l.isEmpty()) return notFound("Tanı");
            d.rows("patientDiagnoses").remove(l.get(0));
            return OK;
        });

        // ---- consultations ----
        op("GetPatientConsultations", (d, r) -> items("Consultation",
                map(d.where("consultations", c -> eq(c, "receptionId", r.num("receptionID"))), c -> consultation(d, c))));
        op("GetConsultationDoctors", (d, r) -> items("Doctor",
                map(d.where("doctors", x -> has(arr(x, "clinics"), r.num("clinicID"))), x -> pick(x, "DoctorID", "DoctorFullName"))));
        op("GetPathologicalDoctors", (d, r) -> items("Doctor",
                map(d.where("doctors", x -> x.has("pathologist") && x.get("pathologist").getAsBoolean()), x -> pick(x, "DoctorID", "DoctorFullName"))));
        op("NewConsultation", (d, r) -> {
            if (d.find("receptions", "ReceptionID", r.num("receptionID")) == null) return notFound("Kabul");
            if (d.find("clinics", "ClinicID", r.num("clinicID")) == null) return notFound("Klinik");
            JsonObject c = new JsonObject();
            c.addProperty("receptionId", r.num("receptionID"));
            c.addProperty("ClinicID", r.num("clinicID"));
            c.addProperty("doctorId", r.num("doctorID"));
            c.addProperty("senderId", personnelId(d, r.num("userID")));
            c.addProperty("Date", d.now());
            c.addProperty("Status", "Sırada");
            c.addProperty("Result", "");
            c.addProperty("Urgent", r.bool("isUrgent"));
            c.addProperty("OnSite", r.bool("isImmobile"));
            c.addProperty("reason", r.str("reason"));
            d.insert("consultations", "ConsultationID", c);
            return OK;
        });
        op("SaveConsultation", (d, r) -> {
            JsonObject c = d.find("consultations", "ConsultationID", r.num("consultationID"));
            if (c == null) return notFound("Konsültasyon");
            c.addProperty("Result", r.str("consultationResult"));
            c.addProperty("Status", r.str("consultationStatus"));
            if (r.num("doctorID") != 0) c.addProperty("doctorId", r.num("doctorID"));
            return OK;
        });
        op("DeleteConsultation", (d, r) -> {
            JsonObject c = d.find("consultations", "ConsultationID", r.num("objectID"));
            if (c == null) return notFound("Konsültasyon");
            if (!eq(c, "Status", "Sırada")) return str(c, "Status") + " durumundaki konsültasyonlar silinemez.";
            d.rows("consultations").remove(c);
            return OK;
        });

        // ---- laboratory, radiology, pathology and other operations ----
        for (String[] k : new String[][] {{"GetLISLaboratories", "LIS"}, {"GetRadiologyLaboratories", "PACS"}, {"GetPathologyLaboratories", "PAT"}})
            op(k[0], (d, r) -> items("Laboratory", map(d.where("laboratories", l -> eq(l, "kind", k[1])), l -> pick(l, "LaboratoryID", "LaboratoryName"))));
        op("GetLaboratoryOperations", (d, r) -> items("LabOperation",
                map(d.where("labOperations", o -> eq(o, "laboratoryId", r.num("laboratoryID"))), o -> pick(o, "LabOperationID", "LabOperationName"))));
        op("GetOperations", (d, r) -> items("Operation",
                map(d.where("operations", o -> !r.bool("onlyShortList") || o.get("short").getAsBoolean()), o -> pick(o, "OperationID", "OperationTitle"))));
        op("NewOperation", (d, r) -> {
            if (d.find("receptions", "ReceptionID", r.num("receptionID")) == null) return notFound("Kabul");
            JsonObject lab = d.find("laboratories", "LaboratoryID", r.num("labID"));
            String kind = lab != null ? str(lab, "kind") : "OP";
            boolean known = lab != null ? !d.where("labOperations", o -> eq(o, "LabOperationID", r.num("operationID")) && eq(o, "laboratoryId", r.num("labID"))).isEmpty()
                    : d.find("operations", "OperationID", r.num("operationID")) != null;
            if (!known) return notFound("İşlem");
            JsonObject o = new JsonObject();
            o.addProperty("receptionId", r.num("receptionID"));
            o.addProperty("kind", kind);
            o.addProperty("labId", r.num("labID"));
            o.addProperty("operationId", r.num("operationID"));
            o.addProperty("description", r.str("operationDefinition"));
            o.addProperty("amount", Math.max(1, r.num("operationAmount")));
            o.addProperty("operationType", r.num("operationType"));
            o.addProperty("userId", r.num("userID"));
            o.addProperty("RequestDate", r.str("operationDate").trim().isEmpty() ? d.now() : d.dateText(r.str("operationDate")) + d.now().substring(10));
            o.addProperty("OperationDate", "");
            o.addProperty("Status", kind.equals("LIS") || kind.equals("OP") ? "Başlanmadı" : "İstendi");
            o.addProperty("SampleNo", "0");
            o.add("TestResults", new JsonArray());
            if (kind.equals("PACS")) { o.addProperty("AccessionNumber", "ACC-" + (770000 + d.rows("patientOperations").size())); o.addProperty("OperationStatus", 0); }
            d.insert("patientOperations", "id", o);
            return OK;
        });
        op("DeletePatientOperation", (d, r) -> {
            JsonObject o = d.find("patientOperations", "id", r.num("objectID"));
            if (o == null) return notFound("İşlem");
            if (!eq(o, "Status", "Başlanmadı") && !eq(o, "Status", "İstendi")) return str(o, "Status") + " durumundaki işlemler silinemez.";
            d.rows("patientOperations").remove(o);
            return OK;
        });
        op("GetPatientLISOperations", (d, r) -> items("AnalysisOperation", map(patientOps(d, r, "LIS"), o -> analysisOperation(d, r, o))));
        op("GetPatientOperations", (d, r) -> items("AnalysisOperation", map(patientOps(d, r, "OP"), o -> analysisOperation(d, r, o))));
        op("GetPatientPathologyOperations", (d, r) -> items("AnalysisOperation", map(patientOps(d, r, "PAT"), o -> analysisOperation(d, r, o))));
        op("GetPatientPACSOperations", (d, r) -> items("PatientPacsOperation", map(patientOps(d, r, "PACS"), o -> {
            JsonObject v = new JsonObject();
            v.addProperty("OperationID", num(o, "id"));
            v.addProperty("OperationTitle", operationTitle(d, o));
            v.addProperty("RequestDate", str(o, "RequestDate"));
            v.addProperty("Status", str(o, "Status"));
            return v;
        })));
        op("GetPACSOperationResult", (d, r) -> {
            JsonObject o = patientOp(d, r.num("operationID"), "PACS"), v = new JsonObject();
            v.addProperty("PacsOperationID", num(o, "id"));
            v.addProperty("ReportDoctorID", num(o, "reportDoctorId"));
            v.addProperty("ReportDoctorFullName", str(o, "reportDoctor"));
            v.addProperty("ReportDataText", str(o, "reportText"));
            v.addProperty("ReportDataHTML", str(o, "reportText").isEmpty() ? "" : "<p>" + Xml.esc(str(o, "reportText")) + "</p>");
            v.addProperty("AccessionNumber", str(o, "AccessionNumber"));
            v.addProperty("OperationStatus", num(o, "OperationStatus"));
            return v;
        });
        op("GetPathologyOperationResult", (d, r) -> {
            JsonObject o = patientOp(d, r.num("operationID"), "PAT");
            JsonObject v = o.has("pathology") ? o.getAsJsonObject("pathology").deepCopy() : new JsonObject();
            v.addProperty("PathologyObjectID", num(o, "id"));
            v.addProperty("UserCanEditResult", pathologist(d, r.num("userID")));
            return v;
        });
        op("SavePathologyOperationResult", (d, r) -> {
            JsonObject o = d.find("patientOperations", "id", r.num("objectID"));
            if (o == null || !eq(o, "kind", "PAT")) return notFound("Patoloji işlemi");
            if (!pathologist(d, r.num("userID"))) return "Bu sonucu düzenleme yetkiniz yok.";
            if (!o.has("pathology")) o.add("pathology", new JsonObject());
            JsonObject p = o.getAsJsonObject("pathology"), sent = r.obj("res");
            sent.remove("UserCanEditResult");
            sent.remove("PathologyObjectID");
            copy(sent, p, "");
            if (!r.str("protocolNo").trim().isEmpty()) p.addProperty("PathologyProtocolNo", r.str("protocolNo").trim());
            if (num(p, "OperationStatus") >= 2) { o.addProperty("Status", "Sonuçlandı"); o.addProperty("OperationDate", d.now()); }
            return OK;
        });
        op("GetExaminationResults", (d, r) -> items("DocumentRef", map(d.where("patientOperations", o -> eq(o, "receptionId", r.num("receptionID"))
                && (!str(o, "reportFile").isEmpty() || !str(o, "reportText").isEmpty())), o -> {
            JsonObject v = new JsonObject();
            v.addProperty("ObjectID", num(o, "id"));
            v.addProperty("Title", operationTitle(d, o) + " - " + str(o, "OperationDate"));
            return v;
        })));

        // ---- consumables and medicines given ----
        op("GetConsumables", (d, r) -> items("Consumable", d.where("consumables", c -> true)));
        op("GetPatientConsumables", (d, r) -> items("PatientConsumable", map(d.where("patientConsumables",
                c -> eq(c, "receptionId", r.num("receptionID")) && since(c, "Date", r.str("date"))), c -> {
            JsonObject v = pick(c, "ObjectID");
            v.addProperty("ConsumableTitle", name(d, "consumables", "ConsumableID", num(c, "consumableId"), "ConsumableTitle"));
            v.add("Amount", c.get("Amount"));
            v.add("Date", c.get("Date"));
            return v;
        })));
        op("NewConsumable", (d, r) -> {
            JsonObject c = d.find("consumables", "ConsumableID", r.num("consumableID"));
            double amount = r.decimal("consumableAmount");
            if (c == null) return notFound("Malzeme");
            if (d.find("receptions", "ReceptionID", r.num("receptionID")) == null) return notFound("Kabul");
            if (amount <= 0) return "Miktar sıfırdan büyük olmalı.";
            if (amount > c.get("StockAmount").getAsDouble()) return "Yetersiz stok: " + c.get("StockAmount").getAsString();
            c.addProperty("StockAmount", c.get("StockAmount").getAsDouble() - amount);
            JsonObject x = new JsonObject();
            x.addProperty("receptionId", r.num("receptionID"));
            x.addProperty("consumableId", r.num("consumableID"));
            x.addProperty("Amount", amount);
            x.addProperty("Date", d.now());
            x.addProperty("userId", r.num("userID"));
            d.insert("patientConsumables", "ObjectID", x);
            return OK;
        });
        op("DeletePatientMaterial", (d, r) -> {
            JsonObject x = d.find("patientConsumables", "ObjectID", r.num("objectID"));
            if (x == null) return notFound("Malzeme kaydı");
            JsonObject c = d.find("consumables", "ConsumableID", num(x, "consumableId"));
            if (c != null) c.addProperty("StockAmount", c.get("StockAmount").getAsDouble() + x.get("Amount").getAsDouble());
            d.rows("patientConsumables").remove(x);
            return OK;
        });
        op("GetMedicines", (d, r) -> items("Medicine", map(d.where("medicines", m -> true), m -> pick(m, "ID", "Name"))));
        op("GetOrderWarehouses", (d, r) -> items("WarehouseItem", d.where("warehouses", w -> true)));
        op("GetOrderMedicines", (d, r) -> items("Medicine",
                map(d.where("medicines", m -> has(arr(m, "warehouses"), r.num("warehouseID"))), m -> pick(m, "ID", "Name"))));
        op("GetPatientMedicines", (d, r) -> items("PatientMedicine", map(d.where("patientMedicines",
                m -> eq(m, "receptionId", r.num("receptionID")) && since(m, "Date", r.str("date"))), m -> {
            JsonObject v = pick(m, "ObjectID");
            v.addProperty("MedicineName", medicineName(d, num(m, "medicineId")));
            v.add("Amount", m.get("Amount"));
            v.add("Date", m.get("Date"));
            return v;
        })));
        op("NewMedicine", (d, r) -> {
            if (d.find("medicines", "ID", r.num("medicineID")) == null) return notFound("İlaç");
            if (d.find("receptions", "ReceptionID", r.num("receptionID")) == null) return notFound("Kabul");
            if (r.decimal("medicineAmount") <= 0) return "Miktar sıfırdan büyük olmalı.";
            JsonObject x = new JsonObject();
            x.addProperty("receptionId", r.num("receptionID"));
            x.addProperty("medicineId", r.num("medicineID"));
            x.addProperty("Amount", r.decimal("medicineAmount"));
            x.addProperty("Date", d.now());
            x.addProperty("userId", r.num("userID"));
            d.insert("patientMedicines", "ObjectID", x);
            return OK;
        });
        op("DeletePatientMedicine", (d, r) -> d.remove("patientMedicines", "ObjectID", r.num("objectID")) ? OK : notFound("İlaç kaydı"));

        // ---- blood transfusion ----
        op("LoadDeliveredBloodRequests", (d, r) -> {
            JsonObject rec = d.find("receptions", "ReceptionNo", r.str("receptionNo").trim());
            return items("BloodTransfusionRequest", rec == null ? new ArrayList<>()
                    : d.where("bloodRequests", b -> eq(b, "receptionId", num(rec, "ReceptionID"))));
        });
        op("TransfusionStart", (d, r) -> {
            JsonObject b = d.find("bloodRequests", "BloodProductID", r.num("bloodProductID"));
            if (b == null) return notFound("Kan ürünü");
            if (b.has("TransfusionStartTime")) return "Transfüzyon zaten başlatılmış.";
            b.addProperty("TransfusionStartTime", d.now());
            return OK;
        });
        op("TransfusionEnd", (d, r) -> {
            JsonObject b = d.find("bloodRequests", "BloodProductID", r.num("bloodProductID"));
            if (b == null) return notFound("Kan ürünü");
            if (!b.has("TransfusionStartTime")) return "Transfüzyon başlatılmamış.";
            if (b.has("TransfusionEndTime")) return "Transfüzyon zaten bitirilmiş.";
            b.addProperty("TransfusionEndTime", d.now());
            return OK;
        });

        // ---- verification of requested operations ----
        op("GetPatientVerificationOperations", (d, r) -> {
            JsonObject rec = d.find("receptions", "ReceptionNo", r.str("receptionNo").trim());
            return items("VerificationOperation", rec == null ? new ArrayList<>()
                    : d.where("verificationOperations", v -> eq(v, "receptionId", num(rec, "ReceptionID"))));
        });
        op("SetPatientVerifiedOperations", (d, r) -> {
            JsonObject v = d.find("verificationOperations", "OpPerformerId", r.num("OpPerformerId"));
            if (v == null) return notFound("İşlem");
            String t = r.str("ProcessType").trim();
            if (!t.equals("verified") && !t.equals("reject")) return "Geçersiz işlem tipi: " + t;
            v.addProperty("IsVerified", t.equals("verified"));
            return OK;
        });

        // ---- medicine application (scheduled doses) ----
        op("GetOrderedMedicineDetails", (d, r) -> {
            JsonObject v = new JsonObject();
            if (d.find("receptions", "ReceptionID", r.num("receptionID")) == null) { v.addProperty("Status", "0"); return v; }
            v.addProperty("Status", OK);
            JsonArray list = new JsonArray();
            for (JsonObject x : d.where("doses", x -> eq(x, "receptionId", r.num("receptionID")))) list.add(orderedMedicine(d, x));
            v.add("OrderedMedicines", list);
            return v;
        });
        op("GetMedicineDetails", (d, r) -> {
            JsonObject m = d.find("medicines", "barcode", r.str("qrCode").trim()), v = new JsonObject();
            if (m == null || d.find("receptions", "ReceptionID", r.num("receptionID")) == null) { v.addProperty("Status", "0"); return v; }
            v.addProperty("Status", OK);
            JsonObject p = new JsonObject();
            p.addProperty("MedicineID", num(m, "ID"));
            JsonArray orders = new JsonArray();
            for (JsonObject x : d.where("doses", x -> eq(x, "receptionId", r.num("receptionID")) && eq(x, "MedicineID", num(m, "ID"))))
                orders.add(pick(x, "OrderID", "Dose", "Usage", "OrderTime", "OrderStatus"));
            p.add("Orders", orders);
            v.add("Result", p);
            return v;
        });
        op("SaveMedicine", (d, r) -> {
            List<JsonObject> l = d.where("doses", x -> eq(x, "OrderID", r.num("orderID")) && eq(x, "receptionId", r.num("receptionID")));
            if (l.isEmpty()) return notFound("Order");
            JsonObject x = l.get(0);
            if (!eq(x, "MedicineID", r.num("medicineID"))) return "Okutulan ilaç bu order ile eşleşmiyor.";
            if (!eq(x, "OrderStatus", "Bekliyor")) return str(x, "OrderStatus") + " order uygulanamaz.";
            x.addProperty("OrderStatus", "Uygulandı");
            x.addProperty("appliedAmount", r.decimal("amount"));
            x.addProperty("userId", r.num("userID"));
            return OK;
        });
        op("RemandMedicineOrder", (d, r) -> {
            List<JsonObject> l = d.where("doses", x -> eq(x, "OrderID", r.num("orderID")) && eq(x, "receptionId", r.num("receptionID")));
            if (l.isEmpty()) return notFound("Order");
            if (!eq(l.get(0), "OrderStatus", "Bekliyor")) return str(l.get(0), "OrderStatus") + " order iade edilemez.";
            l.get(0).addProperty("OrderStatus", "İade Edildi");
            return OK;
        });

        // ---- medicine orders and their plans ----
        op("loadMedicineOrder", (d, r) -> medicineOrders(d, r.num("receptionID"), r.str("date")));
        op("saveMedicineOrder", (d, r) -> {
            JsonObject sent = r.obj("medicineOrder");
            JsonObject old = num(sent, "OrderID") == 0 ? null : d.find("medicineOrders", "OrderID", num(sent, "OrderID"));
            if (old != null && num(old, "StatusCode") != 1)
                throw new Fault(name(d, "medicineOrderStatuses", "code", num(old, "StatusCode"), "name") + " order değiştirilemez.");
            sent.remove("MedicineName");
            sent.remove("StatusText");
            if (old == null) {
                sent.addProperty("StatusCode", 1);
                if (num(sent, "PersonnelID") == 0) sent.addProperty("PersonnelID", personnelId(d, r.num("userID")));
            } else sent.remove("StatusCode");
            sent.addProperty("ReceptionID", r.num("receptionID"));
            upsert(d, "medicineOrders", "OrderID", sent);
            return medicineOrders(d, r.num("receptionID"), r.str("date"));
        });
        op("loadMedicineOrderDetail", (d, r) -> medicinePlans(d, r.num("currentOrderID"), r.str("date")));
        op("saveMedicineOrderPlan", (d, r) -> {
            JsonObject order = d.find("medicineOrders", "OrderID", r.num("orderID"));
            if (order == null) throw new Fault(notFound("Order"));
            for (JsonObject p : d.where("medicinePlans", p -> eq(p, "OwnerOID", r.num("orderID")) && sameDay(p, "OrderDate", r.str("date")))) d.rows("medicinePlans").remove(p);
            for (JsonElement e : r.list("medicineOrderArr")) {
                JsonObject p = new JsonObject();
                copy(e.getAsJsonObject(), p, "ObjectID");
                p.addProperty("OwnerOID", r.num("orderID"));
                if (str(p, "OrderDate").isEmpty()) p.addProperty("OrderDate", d.dateText(r.str("date")));
                if (num(p, "Status") == 0) p.addProperty("Status", 1);
                d.insert("medicinePlans", "ObjectID", p);
            }
            order.addProperty("StatusCode", 2);
            return medicinePlans(d, r.num("orderID"), r.str("date"));
        });
        op("saveMedicineOrderDetail", (d, r) -> {
            JsonObject sent = r.obj("medicineOrder");
            sent.addProperty("OwnerOID", r.num("orderID"));
            upsert(d, "medicinePlans", "ObjectID", sent);
            return medicinePlans(d, r.num("orderID"), r.str("date"));
        });

        // ---- nurse orders, their plans and the patient diary ----
        op("loadNurseOrderDefinitions", (d, r) -> items("ProcedureItem", d.where("nurseOrderDefinitions", x -> true)));
        op("loadMedicineUsage", (d, r) -> items("NamedCode", d.where("medicineUsage", x -> true)));
        op("loadNurseOrder", (d, r) -> nurseOrders(d, r.num("receptionID"), r.str("date")));
        op("saveNurseOrder", (d, r) -> {
            JsonObject sent = r.obj("nurseOrder");
            JsonObject old = num(sent, "ObjectID") == 0 ? null : d.find("nurseOrders", "ObjectID", num(sent, "ObjectID"));
            if (old != null && num(old, "Status") != 1)
                throw new Fault(name(d, "nurseOrderStatuses", "code", num(old, "Status"), "name") + " order değiştirilemez.");
            for (String f : new String[] {"NoOfChildren", "StatusText", "Status"}) sent.remove(f);
            sent.addProperty("OwnerOID", r.num("receptionID"));
            if (old == null) {
                sent.addProperty("Status", 1);
                sent.addProperty("RecordDate", d.now());
                sent.addProperty("DoctorID", personnelId(d, r.num("userID")));
            } else for (String f : new String[] {"RecordDate", "DoctorID", "IsDeleted"}) sent.remove(f);
            upsert(d, "nurseOrders", "ObjectID", sent);
            return nurseOrders(d, r.num("receptionID"), r.str("date"));
        });
        op("loadNurseOrderDetail", (d, r) -> nursePlans(d, r.num("currentOrderID"), r.str("date")));
        op("saveNurseOrderPlan", (d, r) -> {
            JsonObject order = d.find("nurseOrders", "ObjectID", r.num("orderID"));
            if (order == null) throw new Fault(notFound("Order"));
            for (JsonObject p : d.where("nursePlans", p -> eq(p, "OrderID", r.num("orderID")) && sameDay(p, "OrderDate", r.str("date")))) d.rows("nursePlans").remove(p);
            for (JsonElement e : r.list("nurseOrderArr")) {
                JsonObject p = new JsonObject();
                copy(e.getAsJsonObject(), p, "ObjectID");
                p.remove("StatusText");
                p.addProperty("OrderID", r.num("orderID"));
                if (str(p, "OrderDate").isEmpty()) p.addProperty("OrderDate", d.dateText(r.str("date")));
                if (num(p, "Status") == 0) p.addProperty("Status", 1);
                d.insert("nursePlans", "ObjectID", p);
            }
            order.addProperty("Status", 2);
            return nursePlans(d, r.num("orderID"), r.str("date"));
        });
        op("saveNurseOrderDetail", (d, r) -> {
            JsonObject sent = r.obj("nurseOrder");
            sent.remove("StatusText");
            sent.addProperty("OrderID", r.num("orderID"));
            upsert(d, "nursePlans", "ObjectID", sent);
            return nursePlans(d, r.num("orderID"), r.str("date"));
        });
        op("loadPatientDiary", (d, r) -> diary(d, r.num("receptionID"), r.num("currentOrderID"), r.str("date")));
        op("savePatientDiary", (d, r) -> {
            JsonObject sent = r.obj("patientDiary");
            sent.addProperty("receptionId", r.num("receptionID"));
            if (num(sent, "OrderID") == 0) sent.addProperty("OrderID", r.num("orderID"));
            if (str(sent, "RecordDate").isEmpty()) sent.addProperty("RecordDate", d.dateText(r.str("date")));
            sent.addProperty("userId", r.num("userID"));
            upsert(d, "patientDiary", "DiaryID", sent).addProperty("receptionId", r.num("receptionID"));
            return diary(d, r.num("receptionID"), r.num("orderID"), r.str("date"));
        });

        // ---- nurse observations and follow notes ----
        op("LoadNurseObservations", (d, r) -> items("NurseObservation", d.where("nurseObservations",
                o -> eq(o, "receptionId", r.num("receptionID")) && sameDay(o, "RecordDate", r.str("date")))));
        op("UpdateNurseObservation", (d, r) -> {
            if (d.find("receptions", "ReceptionID", r.num("receptionID")) == null) return notFound("Kabul");
            JsonObject sent = r.obj("n");
            if (str(sent, "Description").trim().isEmpty()) return "Gözlem boş olamaz.";
            JsonObject row = upsert(d, "nurseObservations", "ObservationID", sent);
            row.addProperty("receptionId", r.num("receptionID"));
            if (str(row, "RecordDate").isEmpty()) row.addProperty("RecordDate", d.today.format(HisData.TR));
            row.addProperty("userId", r.num("userID"));
            return OK;
        });
        op("loadNurseFollowNotes", (d, r) -> items("FollowNote", map(d.where("followNotes",
                n -> eq(n, "receptionId", r.num("receptionID")) && sameDay(n, "Date", r.str("date"))), n -> {
            JsonObject v = n.deepCopy();
            v.addProperty("NurseName", userName(d, num(n, "userId")));
            return v;
        })));
        op("saveNurseFollowNote", (d, r) -> {
            if (d.find("receptions", "ReceptionID", r.num("receptionID")) == null) return notFound("Kabul");
            if (r.str("note").trim().isEmpty()) return "Not boş olamaz.";
            JsonObject n = r.num("oldNurseFollowNoteId") == 0 ? null : d.find("followNotes", "ID", r.num("oldNurseFollowNoteId"));
            if (r.num("oldNurseFollowNoteId") != 0 && n == null) return notFound("İzlem notu");
            if (n == null) { n = new JsonObject(); n.addProperty("receptionId", r.num("receptionID")); d.insert("followNotes", "ID", n); }
            n.addProperty("Date", d.dateText(r.str("date")));
            n.addProperty("Time", r.str("time"));
            n.addProperty("Note", r.str("note"));
            n.addProperty("userId", r.num("userID"));
            return OK;
        });
        op("deleteNurseFollowNote", (d, r) -> {
            List<JsonObject> l = d.where("followNotes", n -> eq(n, "ID", r.num("noteID")) && eq(n, "receptionId", r.num("receptionID")));
            if (l.isEmpty()) return notFound("İzlem notu");
            d.rows("followNotes").remove(l.get(0));
            return OK;
        });
    }
}
