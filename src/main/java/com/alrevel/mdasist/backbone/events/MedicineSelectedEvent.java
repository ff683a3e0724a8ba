package com.alrevel.mdasist.backbone.events;

import com.alrevel.mdasist.webservice.Medicine;

/**
 * Bus event: the medicine picked in SelectMedicineActivity, received by AddMedicineOrderActivity.
 */
public class MedicineSelectedEvent {
	Medicine medicine;
	int selectedMedicineId;

	public MedicineSelectedEvent(Medicine medicine, int selectedMedicineId) {
		this.medicine = medicine;
		this.selectedMedicineId = selectedMedicineId;
	}

	public Medicine getMedicine() {
		return medicine;
	}

	public int getSelectedMedicineId() {
		return selectedMedicineId;
	}
}
