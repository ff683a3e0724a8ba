package com.alrevel.mdasist.ui.activites;

import com.alrevel.mdasist.webservice.Consumable;
import com.alrevel.mdasist.webservice.PatientConsumable;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

/**
 * Consumables used for the reception (extra "reception"), all dates. A consumable picked from
 * the stock list is added with the amount typed; a long tap deletes one.
 */
public class ConsumablesActivity extends GivenItemsActivity<PatientConsumable, Consumable> {

	@Override
	protected int layoutId() {
		return R.layout.activity_consumables;
	}

	@Override
	protected int pickContainerId() {
		return R.id.consumableContainer;
	}

	@Override
	protected int pickTextId() {
		return R.id.consumableText;
	}

	@Override
	protected String givenTitle(PatientConsumable consumable) {
		return consumable.consumableTitle;
	}

	@Override
	protected double givenAmount(PatientConsumable consumable) {
		return consumable.amount;
	}

	@Override
	protected String givenDate(PatientConsumable consumable) {
		return consumable.date;
	}

	@Override
	protected String offeredName(Consumable consumable) {
		return consumable.consumableTitle;
	}

	@Override
	protected String pickedText(Consumable consumable) {
		return consumable.consumableTitle + " (Stok : "
				+ amountFormat.format(consumable.stockAmount) + ")";
	}

	@Override
	protected int offeredId(Consumable consumable) {
		return consumable.consumableId;
	}

	/** The stock changes, so the list is fetched again on the next tap. */
	@Override
	protected boolean offeredChangesWithUse() {
		return true;
	}

	@Override
	protected String loadingGivenText() {
		return "Sarf malzemeler alınıyor...";
	}

	@Override
	protected String loadingOfferedText() {
		return "Malzeme listesi alınıyor...";
	}

	@Override
	protected String noneOfferedText() {
		return "Malzeme bulunamadı";
	}

	@Override
	protected String offeredTitle() {
		return "Sarf Malzeme";
	}

	@Override
	protected String pickPromptText() {
		return "Lütfen malzeme seçiniz.";
	}

	@Override
	protected String addingText() {
		return "Malzeme ekleniyor...";
	}

	@Override
	protected String addedText() {
		return "Malzeme eklendi";
	}

	@Override
	protected String deleteQuestionText() {
		return "İlgili malzemeyi silmek istediğinize emin misiniz?";
	}

	@Override
	protected String deletingText() {
		return "Malzeme siliniyor...";
	}

	@Override
	protected void requestGiven(WebServiceClient webServiceClient) throws Exception {
		webServiceClient.loadPatientConsumablesAsync("YOUR_SERVICE_KEY",
				reception.receptionId, "01.01.2000");
	}

	@Override
	protected void requestOffered(WebServiceClient webServiceClient) throws Exception {
		webServiceClient.getConsumablesAsync("YOUR_SERVICE_KEY", reception.receptionId);
	}

	@Override
	protected void requestAdd(WebServiceClient webServiceClient, int consumableId, double amount) throws Exception {
		webServiceClient.requestNewConsumableAsync("YOUR_SERVICE_KEY",
				reception.receptionId, consumableId, amount, getUserId());
	}

	@Override
	protected void requestDelete(WebServiceClient webServiceClient, PatientConsumable consumable) throws Exception {
		webServiceClient.deletePatientMaterial("YOUR_SERVICE_KEY",
				consumable.objectId, getUserId());
	}
}
