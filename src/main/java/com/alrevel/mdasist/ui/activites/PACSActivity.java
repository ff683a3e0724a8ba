package com.alrevel.mdasist.ui.activites;

import com.alrevel.mdasist.backbone.BaseActivity;

// Placeholder for a later issue: PatientActivity starts this screen; its real content is written there.
public class PACSActivity extends BaseActivity {}
