package com.alrevel.mdasist.backbone.realm;

import com.alrevel.mdasist.webservice.ClinicInfo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A clinic of the logged-in user, kept in "clinics.realm" between logins.
 */
public class RClinic extends RealmObject {

    @PrimaryKey
    private int clinicID;
    private String clinicName;

    public RClinic() {
    }

    public RClinic(ClinicInfo clinicInfo) {
        this.clinicID = clinicInfo.clinicId;
        this.clinicName = clinicInfo.clinicName;
    }

    public int getClinicID() {
        return clinicID;
    }

    public void setClinicID(int clinicID) {
        this.clinicID = clinicID;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }
}
