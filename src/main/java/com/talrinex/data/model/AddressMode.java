/*
 * Delivery address read from JSON by Gson, with the street details split into a nested bean. Each
 * getter only returns what was parsed, and there are no setters.
 */
package com.talrinex.data.model;

import java.io.Serializable;

/**
 * A delivery address; title is the consignee. Serializable because it is passed back in an Intent.
 */
public class AddressMode implements Serializable {
    private String id;
    private String title;
    private String rejectPhone;
    /**
     * The nested bean implements Serializable too; otherwise serializing an AddressMode into an
     * Intent would fail on this field with NotSerializableException.
     */
    private RejectaddressBean rejectaddress;
    private String houseInfo;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRejectPhone() {
        return rejectPhone;
    }

    public RejectaddressBean getRejectaddress() {
        return rejectaddress;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    /**
     * Gson fills this from the JSON key isDefault, and it stays false when the key is absent.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public static class RejectaddressBean implements Serializable {
        private String province;
        private String city;
        private String path;
        private String address;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getPath() {
            return path;
        }

        public String getAddress() {
            return address;
        }
    }
}
