package com.alrevel.mdasist.ui.activites;

import com.alrevel.mdasist.webservice.Medicine;
import com.alrevel.mdasist.webservice.PatientMedicine;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

/**
 * Medicines given to the reception (extra "reception"), all dates. A medicine picked from the
 * ones offered for the reception is added with the amount typed; a long tap deletes one.
 */
public class MedicinesActivity extends GivenItemsActivity<PatientMedicine, Medicine> {

	@Override
	protected int layoutId() {
		return R.layout.activity_medicines;
	}

	@Override
	protected int pickContainerId() {
		return R.id.medicineContainer;
	}

	@Override
	protected int pickTextId() {
		return R.id.medicineText;
	}

	@Override
	protected String givenTitle(PatientMedicine medicine) {
		return medicine.medicineName;
	}

	@Override
	protected double givenAmount(PatientMedicine medicine) {
		return medicine.amount;
	}

	@Override
	protected String givenDate(PatientMedicine medicine) {
		return medicine.date;
	}

	@Override
	protected String offeredName(Medicine medicine) {
		return medicine.name;
	}

	@Override
	protected String pickedText(Medicine medicine) {
		return medicine.name;
	}

	@Override
	protected int offeredId(Medicine medicine) {
		return medicine.id;
	}

	/** The medicine list is fetched on the first tap and kept for the later ones. */
	@Override
	protected boolean offeredChangesWithUse() {
		return false;
	}

	@Override
	protected String loadingGivenText() {
		return "İlaçlar alınıyor...";
	}

	@Override
	protected String loadingOfferedText() {
		return "İlaç listesi alınıyor...";
	}

	@Override
	protected String noneOfferedText() {
		return "İlaç bulunamadı";
	}

	@Override
	protected String offeredTitle() {
		return "İlaç";
	}

	@Override
	protected String pickPromptText() {
		return "Lütfen ilaç seçiniz.";
	}

	@Override
	protected String addingText() {
		return "İlaç ekleniyor...";
	}

	@Override
	protected String addedText() {
		return "İlaç eklendi";
	}

	@Override
	protected String deleteQuestionText() {
		return "İlgili ilacı silmek istediğinize emin misiniz?";
	}

	@Override
	protected String deletingText() {
		return "İlaç siliniyor...";
	}

	@Override
	protected void requestGiven(WebServiceClient webServiceClient) throws Exception {
		webServiceClient.getPatientMedicines("YOUR_SERVICE_KEY",
				reception.receptionId, "01.01.2000");
	}

	@Override
	protected void requestOffered(WebServiceClient webServiceClient) throws Exception {
		webServiceClient.loadMedicinesAsync("YOUR_SERVICE_KEY", reception.receptionId);
	}

	@Override
	protected void requestAdd(WebServiceClient webServiceClient, int medicineId, double amount) throws Exception {
		webServiceClient.createMedicine("YOUR_SERVICE_KEY",
				reception.receptionId, medicineId, amount, getUserId());
	}

	@Override
	protected void requestDelete(WebServiceClient webServiceClient, PatientMedicine medicine) throws Exception {
		webServiceClient.deletePatientMedicineAsync("YOUR_SERVICE_KEY",
				medicine.objectId, getUserId());
	}
}
