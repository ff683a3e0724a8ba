package com.alrevel.mdasist.ui.activites.order;

import com.alrevel.mdasist.backbone.BaseActivity;

// Placeholder for a later issue: NurseOrderFragment starts this screen; its real content is written there.
public class ListPlannedNurseOrdersActivity extends BaseActivity {}
