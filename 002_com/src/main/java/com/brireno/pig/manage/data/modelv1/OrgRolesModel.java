/*
 * Pairs an organisation with a role, by id and name, plus a uid and a _parent string. The object
 * is a DBData row that can also pass through an Android Parcel. writeToParcel lets the superclass
 * write its part first, then writes the six strings. The Parcel constructor reads them back in the
 * same order, and CREATOR calls that constructor. A new field must go at the same place in both
 * lists, or every field after it is read into the wrong slot.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;

import com.torradex.app.basic.androidboot.utils.DBData;

public class OrgRolesModel extends DBData {
    private String uid;
    private String orgId;
    private String orgName;
    private String roleId;
    private String roleName;
    private String _parent;

    /**
     * Overrides the superclass's getUid, so code holding this object as a DBData gets the uid
     * field.
     */
    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String get_parent() {
        return _parent;
    }

    public void set_parent(String _parent) {
        this._parent = _parent;
    }

    /**
     * Zero, because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.uid);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this._parent);
    }

    public OrgRolesModel() {
    }

    /**
     * Must mirror writeToParcel: super(in) first, then the same six reads in the same order.
     */
    protected OrgRolesModel(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.roleId = in.readString();
        this.roleName = in.readString();
        this._parent = in.readString();
    }

    public static final Creator<OrgRolesModel> CREATOR = new Creator<OrgRolesModel>() {
        @Override
        public OrgRolesModel createFromParcel(Parcel source) {
            return new OrgRolesModel(source);
        }

        @Override
        public OrgRolesModel[] newArray(int size) {
            return new OrgRolesModel[size];
        }
    };
}
