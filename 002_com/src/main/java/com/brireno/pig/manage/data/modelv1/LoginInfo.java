/*
 * Holds the logged-in user's identity, token, own organization and role lists, and tracks which
 * organization and which org role the user is working in now. Those two current choices live in
 * transient fields and are remembered by uid in the "user" SharedPreferences file. The getters
 * resolve a stored uid lazily against serviceDepts or orgRoles. A miss is not cached, so the
 * lookup repeats on each call until a match appears. The class extends DBData and is a Parcelable;
 * the parcel carries every field except the two current selections.
 */
package com.brireno.pig.manage.data.modelv1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Ignore;

public class LoginInfo extends DBData {
    private String uid;
    private String account;
    private String name;
    private String mobile;
    private String email;
    private String tenantId;
    private String token;
    @Ignore
    private OrganizeModel organize;
    @Ignore
    private List<RolesModel> roles;
    @Ignore
    private List<OrganizeModel> serviceDepts;
    @Ignore
    private List<OrgRolesModel> orgRoles;
    /**
     * Transient, and skipped by writeToParcel, so after unparceling or on a new instance the
     * current selections come back only from SharedPreferences, on first use.
     */
    @Ignore
    private transient OrganizeModel currentOrganize;
    @Ignore
    private transient OrgRolesModel currentOrgRolesModel;

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public OrganizeModel getOrganize() {
        return organize;
    }

    public void setOrganize(OrganizeModel organize) {
        this.organize = organize;
    }

    public List<RolesModel> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesModel> roles) {
        this.roles = roles;
    }

    public List<OrganizeModel> getServiceDepts() {
        return serviceDepts;
    }

    public void setServiceDepts(List<OrganizeModel> serviceDepts) {
        this.serviceDepts = serviceDepts;
    }

    public List<OrgRolesModel> getOrgRoles() {
        return orgRoles;
    }

    public void setOrgRoles(List<OrgRolesModel> orgRoles) {
        this.orgRoles = orgRoles;
    }

    /** The organization the user works in now (a service department, or the own one). */
    public OrganizeModel getOrganize(Context context) {
        // Searches only while nothing is cached. If the stored uid matches no service department,
        // or serviceDepts is still null, the cache stays null and the next call tries again.
        if (currentOrganize == null) {
            String id = prefs(context).getString(KEY_ORGANIZE, null);
            if (id != null && serviceDepts != null) {
                for (OrganizeModel dept : serviceDepts) {
                    if (id.equals(dept.getUid())) {
                        currentOrganize = dept;
                        break;
                    }
                }
            }
        }
        // For example, a stored id "d2" with serviceDepts [d1, d2] returns d2, while a stored id
        // that is absent from the list falls back to the user's own organize.
        return currentOrganize != null ? currentOrganize : organize;
    }

    /**
     * Caches the choice and saves its uid with apply(), which writes asynchronously. A null stores
     * a null string, which SharedPreferences treats as removing the key. A department outside
     * serviceDepts lasts only while this instance keeps its cache.
     */
    public void setOrganize(OrganizeModel organize, Context context) {
        this.currentOrganize = organize;
        prefs(context).edit().putString(KEY_ORGANIZE, organize != null ? organize.getUid() : null).apply();
    }

    /** The role (and its organization) the user works in now; null when the user has none. */
    public OrgRolesModel getOrgRolesModel(Context context) {
        // The same lazy lookup as getOrganize, but against orgRoles and with no fallback, so the
        // result stays null until the stored uid matches a role.
        if (currentOrgRolesModel == null) {
            String id = prefs(context).getString(KEY_ORG_ROLE, null);
            if (id != null && orgRoles != null) {
                for (OrgRolesModel role : orgRoles) {
                    if (id.equals(role.getUid())) {
                        currentOrgRolesModel = role;
                        break;
                    }
                }
            }
        }
        return currentOrgRolesModel;
    }

    public void setOrgRolesModel(OrgRolesModel orgRolesModel, Context context) {
        this.currentOrgRolesModel = orgRolesModel;
        prefs(context).edit().putString(KEY_ORG_ROLE, orgRolesModel != null ? orgRolesModel.getUid() : null).apply();
    }

    /** Every organization the user may switch to: those of the roles, then the service departments. */
    public List<orgModel> getAllOrgModel() {
        // ids records each org id already added, so an organization shared by several roles, or by
        // a role and a department, appears once. Roles in A, A, B with departments B, C give A, B,
        // C, each with its first-seen name. Null ids are skipped.
        List<orgModel> all = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        if (orgRoles != null) {
            for (OrgRolesModel role : orgRoles) {
                if (role.getOrgId() != null && !ids.contains(role.getOrgId())) {
                    ids.add(role.getOrgId());
                    all.add(new orgModel(role.getOrgId(), role.getOrgName()));
                }
            }
        }
        if (serviceDepts != null) {
            for (OrganizeModel dept : serviceDepts) {
                if (dept.getUid() != null && !ids.contains(dept.getUid())) {
                    ids.add(dept.getUid());
                    all.add(new orgModel(dept.getUid(), dept.getName()));
                }
            }
        }
        return all;
    }

    /**
     * The SharedPreferences file, and the keys that hold the uids of the current organization and
     * org role.
     */
    private static final String PREFERENCES = "user";
    private static final String KEY_ORGANIZE = "organizeId";
    private static final String KEY_ORG_ROLE = "orgRolesId";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The DBData state is written first, and super(in) in the constructor reads it first,
        // which keeps both sides in step.
        super.writeToParcel(dest, flags);
        dest.writeString(this.uid);
        dest.writeString(this.account);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.tenantId);
        dest.writeString(this.token);
        // writeParcelable records the class name, so readParcelable needs a class loader. The
        // typed lists store no class names and are rebuilt with each element type's CREATOR; a
        // null list comes back null.
        dest.writeParcelable(this.organize, flags);
        dest.writeTypedList(this.roles);
        dest.writeTypedList(this.serviceDepts);
        dest.writeTypedList(this.orgRoles);
    }

    public LoginInfo() {
    }

    protected LoginInfo(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.account = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.tenantId = in.readString();
        this.token = in.readString();
        this.organize = in.readParcelable(OrganizeModel.class.getClassLoader());
        this.roles = in.createTypedArrayList(RolesModel.CREATOR);
        this.serviceDepts = in.createTypedArrayList(OrganizeModel.CREATOR);
        this.orgRoles = in.createTypedArrayList(OrgRolesModel.CREATOR);
    }

    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel source) {
            return new LoginInfo(source);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    /**
     * A plain id-and-name pair built by getAllOrgModel; toString returns the name, so the name
     * shows as its text.
     */
    public static class orgModel {
        private String orgId;
        private String orgName;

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

        public orgModel(String orgId, String orgName) {
            this.orgId = orgId;
            this.orgName = orgName;
        }

        @Override
        public String toString() {
            return orgName;
        }
    }
}
