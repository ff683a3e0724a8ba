package com.alrevel.mdasist.ui.activites;

import com.alrevel.mdasist.backbone.BaseActivity;

import java.io.Serializable;

// Placeholder for a later issue: the host of OperationEditFragment; its real content is written there.
public class PathologyOpsOrganizeActivty extends BaseActivity {

    // A pathology operation as OperationEditFragment edits it.
    public static class PathologyOperation implements Serializable {
        public String date;
        public int count;
        public String description;
    }
}
