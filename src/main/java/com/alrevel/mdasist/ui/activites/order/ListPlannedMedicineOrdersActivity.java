package com.alrevel.mdasist.ui.activites.order;

import com.alrevel.mdasist.backbone.BaseActivity;

// Placeholder for a later issue: MedicineOrderListFragment starts this screen; its real content is written there.
public class ListPlannedMedicineOrdersActivity extends BaseActivity {}
