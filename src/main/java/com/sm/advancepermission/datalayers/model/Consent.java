/*
 * Holder of a Data payload and a Boolean error flag. Both stay null until set, so a caller must
 * check isError for null before unboxing it.
 */
package com.sm.advancepermission.datalayers.model;

public class Consent {
    private Data data;
    private Boolean isError;

    public Data getData() {
        return data;
    }

    public Boolean getIsError() {
        return isError;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setIsError(Boolean isError) {
        this.isError = isError;
    }
}
