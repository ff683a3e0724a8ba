package com.alrevel.mdasist.ui.activites.order;

import com.alrevel.mdasist.backbone.BaseActivity;

// Placeholder for a later issue: NurseOrderFragment and OrderActivity start this screen; its real content is written there.
public class AddNewNurseOrderActivity extends BaseActivity {}
